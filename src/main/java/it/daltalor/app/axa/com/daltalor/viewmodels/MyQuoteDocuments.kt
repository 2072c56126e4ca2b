/*
 * Wraps a mutable list of quote documents; Parcelize generates its parceling code.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyQuoteDocuments(
    val documents: MutableList<QuoteDocument>,
) : Parcelable {

}

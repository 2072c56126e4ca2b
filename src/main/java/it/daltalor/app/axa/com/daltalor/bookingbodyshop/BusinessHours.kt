/*
 * Parcelable record of opening times whose four fields are all nullable, so partial data can still
 * be passed.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessHours(
        val saturday : TimeDay?,
        val morning : TimeDay?,
        val afternoon : TimeDay?,
        val hours : List<String>?
) : Parcelable

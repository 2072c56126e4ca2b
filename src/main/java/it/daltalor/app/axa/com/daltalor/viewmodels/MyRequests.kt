/*
 * Groups MyRequest items into opened and closed claim lists, both mutable, non-null and
 * Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MyRequests(
    val openedClaims: MutableList<MyRequest>,
    val closedClaims: MutableList<MyRequest>
) : Parcelable

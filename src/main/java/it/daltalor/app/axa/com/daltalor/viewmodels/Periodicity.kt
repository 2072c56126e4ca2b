/*
 * Wraps an optional period name; Parcelize generates its parcel code.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Periodicity(
        val name : String?
): Parcelable

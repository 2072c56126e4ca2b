/*
 * Holds one doctor record in which every field, including the list, may be null.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code for all five fields.
 */
@Parcelize
data class Doctor(val codMedico: String?,
                  val cognomeMedico: String?,
                  val nomeMedico: String?,
                  val qualifica: String?,
                  val specializzaioni: List<String>?): Parcelable

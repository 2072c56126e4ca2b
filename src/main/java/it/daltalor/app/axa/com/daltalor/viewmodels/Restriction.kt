/*
 * Parcelable record of one restriction's values, codes, labels and residual figures, passable
 * between Android components.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so any subset may be given.
 */
@Parcelize
data class Restriction(val value: Double? = null, val unitCode: String? = null, val description: String? = null,
                       val type: String? = null, val priority: Double? = null, val shortDescription: String? = null,
                       val label: String? = null, val restrictionCode: String? = null,
                       val residualValue: Double? = null, val residualIsAlert: Boolean? = null,
                       val residualLabel: String? = null) : Parcelable

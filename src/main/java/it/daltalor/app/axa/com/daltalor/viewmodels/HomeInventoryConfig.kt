/*
 * Parcelable inventory setting: an enabled flag with optional theft and fire massimale, where
 * @Parcelize generates the parcel code.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeInventoryConfig(
    val isEnabled: Boolean,
    val theftMassimale: Double?,
    val fireMassimale: Double?
) : Parcelable

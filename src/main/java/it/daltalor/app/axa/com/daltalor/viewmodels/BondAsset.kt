/*
 * Holds one bond asset's string fields, and @Parcelize generates its Parcel writing, reading and
 * CREATOR.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class BondAsset(
    val bondAssetFactor: String?,
    val bondAssetClause: String?, // Clausola
    val bondAssetMotive: String?, // Motivazione
    val bondAssetVat: String?, // Iva
    val bondAssetComputed: String?

) : Parcelable

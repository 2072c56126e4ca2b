/*
 * Parcelable holder for a single nullable asset detail string.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetData(val assetDetail: String?) : Parcelable

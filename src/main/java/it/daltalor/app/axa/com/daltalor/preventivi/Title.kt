/*
 * Parcelable holder of three nullable strings that can pass between Android components;
 * annotations fix each field's JSON key.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title(
    @SerializedName("amountValue") val amountValue: String?,
    @SerializedName("subTypeLoad") val subTypeLoad: String?,
    @SerializedName("titleId") val titleId: String?,
): Parcelable

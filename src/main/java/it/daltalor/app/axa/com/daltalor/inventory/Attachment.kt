/*
 * Parcelable attachment record whose four nullable fields map to JSON keys of the same names
 * through Gson, so any of them may be absent.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    @SerializedName("resourceId") val
    resourceId: String?,

    @SerializedName("mimeType") val
    mimeType: String?,

    @SerializedName("label") val
    label: String?,

    @SerializedName("imageURL") val
    imageURL: String?
) : Parcelable

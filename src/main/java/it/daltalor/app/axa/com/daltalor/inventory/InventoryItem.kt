/*
 * Holds one inventory entry, with fields mapped from JSON keys by Gson's @SerializedName, and
 * through @Parcelize it can be written to a Parcel to pass between components. Nearly every field
 * is nullable; policyId, publicId and isChecked can be changed after creation.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equals and hashCode cover every field, including the mutable ones, so toggling
 * isChecked changes equality.
 */
@Parcelize
data class InventoryItem(
    @SerializedName("id") val id: String?,
    @SerializedName("policyId")
    var policyId: String?,
    @SerializedName("publicId")
    var publicId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("warrantyEndDate") val warrantyEndDate: String?,
    @SerializedName("estimatedValue") val estimatedValue: Double?,
    @SerializedName("attachments") val attachments: List<Attachment>?,
    @SerializedName("category") val category: Category?,
    @SerializedName("itemAmount") val itemAmount: Int?,
    @SerializedName("isChecked") var isChecked: Boolean
) : Parcelable

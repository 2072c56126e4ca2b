/*
 * Gson-mapped body for saving one KYC contact: the contact value, its hyphenated type keys and an
 * ndg.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCSaveRequest(
    @SerializedName("contact") val contact: String?,
    @SerializedName("contact-type") val contact_type: String?,
    @SerializedName("contact-type-id") val contact_type_id: String?,
    @SerializedName("ndg") val ndg: String?
)

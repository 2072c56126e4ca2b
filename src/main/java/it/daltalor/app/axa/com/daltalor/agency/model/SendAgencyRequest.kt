/*
 * Carries the eight string fields of an agency contact submission; Gson writes each one under a
 * JSON key identical to its property name.
 */
package it.daltalor.app.axa.com.daltalor.agency.model

import com.google.gson.annotations.SerializedName

data class SendAgencyRequest(
        @SerializedName("name") var name: String,
        @SerializedName("surname") var surname: String,
        @SerializedName("email") var email: String,
        @SerializedName("description") var description: String,
        @SerializedName("productName") var productName: String,
        @SerializedName("ndg") var ndg: String,
        @SerializedName("codAgency") var codAgency: String,
        @SerializedName("phone") var phone: String
)

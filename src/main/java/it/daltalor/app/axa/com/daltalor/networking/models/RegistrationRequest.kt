/*
 * Gson registration request body with three non-null string identifiers, each serialized under a
 * key matching its property name.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("personId")
    val personId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("publicId")
    val publicId: String
)

/*
 * Gson model of the password-change reply, with optional identifiers and an optional code that
 * defaults to null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Data class equality compares the attributes array by reference, not by its elements.
 */
data class ChangePasswordResponse(
    @SerializedName("personId")
    var personId: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("attributes")
    var attributes: Array<Attribute>,
    @SerializedName("code")
    var code: String? = null
)

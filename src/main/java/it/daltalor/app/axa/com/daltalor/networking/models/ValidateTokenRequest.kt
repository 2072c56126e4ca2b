/*
 * Gson request body carrying userId and code, with personId allowed to be null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ValidateTokenRequest(
    @SerializedName("userId")var userId: String, @SerializedName("personId")var personId: String?,
    @SerializedName("code")var code: String
)

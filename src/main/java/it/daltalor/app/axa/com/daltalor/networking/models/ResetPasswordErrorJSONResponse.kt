/*
 * Gson model for the nested error JSON, holding only a nullable message.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordErrorJSONResponse(
    @SerializedName("message")
    val message: String?
)

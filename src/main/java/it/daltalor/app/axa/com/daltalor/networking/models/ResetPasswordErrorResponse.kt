/*
 * Gson error response for password reset; status, code and the nested message object may each be
 * null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordErrorResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("json")
    val json: ResetPasswordErrorJSONResponse?,
    @SerializedName("code")
    val code: String?
)

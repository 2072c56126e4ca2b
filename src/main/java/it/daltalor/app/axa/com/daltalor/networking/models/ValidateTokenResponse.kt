/*
 * Gson model whose fields are all nullable, so JSON keys missing from a parsed body come back as
 * null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ValidateTokenResponse(
    @SerializedName("personId")var personId: String?, @SerializedName("userId")var userId: String?,
    @SerializedName("publicId")var publicId: String?, @SerializedName("completed")var completed: Boolean?,
    @SerializedName("validated")var validated: Boolean?, @SerializedName("code")var code: String?=null
)

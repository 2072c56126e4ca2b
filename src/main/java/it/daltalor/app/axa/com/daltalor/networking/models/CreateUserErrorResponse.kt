package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * An object representation of a create-user error response.
 */
data class CreateUserErrorResponse(
    @SerializedName("status") var status: Int,
    @SerializedName("url") var url: String?,
    @SerializedName("statusText") var statusText: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("developerMessage") var developerMessage: String?
)

/*
 * Gson-mapped pair of a code and a developer-facing message, both required strings.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class DataPayload(
    @SerializedName("code")
    val code:String,
    @SerializedName("developerMessage")
    val developerMessage:String
)

/*
 * Gson reply for CAI data, holding a token and a URL.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CaiDataResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("url")
    val url: String
)

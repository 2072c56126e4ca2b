/*
 * Gson target for a save reply: status text and an optional numeric statusCode.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCSaveResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?,
)

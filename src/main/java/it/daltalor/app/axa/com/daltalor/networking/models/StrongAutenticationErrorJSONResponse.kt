/*
 * Gson model of the inner error payload, where message and redirectUrl stay null when absent.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class StrongAutenticationErrorJSONResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?
)

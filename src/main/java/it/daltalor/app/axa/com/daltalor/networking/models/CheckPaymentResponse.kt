/*
 * Gson model pairing an integer status with the payment check's data payload.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CheckPaymentResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: DataPayload
)

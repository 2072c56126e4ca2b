/*
 * Gson-mapped reply to payment creation, carrying the status, payment URL, payment id and a
 * DataPayload body.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CreatePaymentResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("urlPayment") val urlPayment: String,
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("data") val data: DataPayload
)

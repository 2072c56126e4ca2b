/*
 * Gson request body that checks one payment against a policy and its titles.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The property titlesId is written under the singular JSON key titleId.
 */
data class CheckPaymentRequest(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("titleId")
    val titlesId: List<String>,
    @SerializedName("policyId")
    val policyId: String
)

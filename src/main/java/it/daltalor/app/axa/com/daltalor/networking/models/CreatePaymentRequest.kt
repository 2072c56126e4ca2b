/*
 * Gson-mapped request body for creating a payment. It has three required identifiers and optional
 * fields that default to null, and Gson omits null fields by default.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreatePaymentRequest(
    @SerializedName("titlesId") val titlesId: List<String>,
    @SerializedName("policyId") val policyId: String,
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("publicId") val publicId: String? = null,
    @SerializedName("paymentType") val paymentType: PaymentType? = null,
    @SerializedName("accountManagerId") val accountManagerId: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("substitutedPublicId") val substitutedPublicId: String? = null,
    @SerializedName("expirationDate") val expirationDate: Date? = null
){
    /**
     * Gson writes each constant by its name, so NEW serializes as "NEW". The constructor argument
     * is not kept as a property.
     */
    enum class PaymentType(value: String) {
        NEW("NEW"),
        RENEW("RENEW")
    }
}

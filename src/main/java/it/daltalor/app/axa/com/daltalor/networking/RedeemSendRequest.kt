/*
 * Carries the amount, previewed policy value and policy id, serialized by Gson under the JSON keys
 * named in the annotations.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.annotations.SerializedName

data class RedeemSendRequest(
    @SerializedName("amount") val amount:Double,
    @SerializedName("previewPolicyValue") val previewPolicyValue:Double,
    @SerializedName("policyId") val policyId:String
) { }

/*
 * Carries the body of a regulatory acknowledgment call, with each field written by Gson under its
 * hyphenated JSON key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.regulatory

import com.google.gson.annotations.SerializedName

data class RegulatoryAcknowledgmentRequest(
    @SerializedName("operation-type") val operationType: RegulatoryAcknowledgmentOperationType,
    @SerializedName("branch") val branch: String,
    @SerializedName("account-manager-id") val accountManagerId: String,
    @SerializedName("proposal-number") val proposalNumber: String?,
    @SerializedName("policy-number") val policyNumber: String?,
    @SerializedName("title-id") val titleId: String?,
)

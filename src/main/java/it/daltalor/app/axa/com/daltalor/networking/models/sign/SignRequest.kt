/*
 * Body of a signing request: a policy id and an ndg, sent under matching JSON keys.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.sign

import com.google.gson.annotations.SerializedName

data class SignRequest(
    @SerializedName("policyId") val policyId: String,
    @SerializedName("ndg") val ndg: String
)

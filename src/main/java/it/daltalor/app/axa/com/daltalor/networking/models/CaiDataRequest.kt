/*
 * Gson request body for CAI data, which identifies the vehicle plate, policy, public id, user and
 * person. All fields are required and non-null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CaiDataRequest(
    @SerializedName("plate")
    val plate: String,
    @SerializedName("policyId")
    val policyId: String,
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("personId")
    val personId: String
)

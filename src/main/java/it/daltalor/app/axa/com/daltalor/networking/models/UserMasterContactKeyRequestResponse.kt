/*
 * Gson model that carries the masterContactKey string serialized under that same JSON key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class UserMasterContactKeyRequestResponse(
    @SerializedName("masterContactKey")
    val masterContactKey: String
)

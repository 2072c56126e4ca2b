/*
 * Gson model for the "N" branch of a geolocation confirmation: a prompt text plus the choices it
 * offers.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateGeolocalizationConfirmNo(
    @SerializedName("promptUI")
    val promptUI: String,
    @SerializedName("choices")
    val choices: Array<ConversationBlockStateChoice>
)

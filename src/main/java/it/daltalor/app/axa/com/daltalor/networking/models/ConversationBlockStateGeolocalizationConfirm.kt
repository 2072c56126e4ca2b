/*
 * Gson model mapping the JSON keys "Y" and "N" to the yes and no branches of a geolocation
 * confirmation.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateGeolocalizationConfirm(
    @SerializedName("Y")
    val yes: ConversationBlockStateGeolocalizationConfirmYes,
    @SerializedName("N")
    val no: ConversationBlockStateGeolocalizationConfirmNo
)

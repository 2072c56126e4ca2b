/*
 * Gson model for the "Y" branch, carrying only its exit label.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateGeolocalizationConfirmYes(
    @SerializedName("exitlabel")
    val exitlabel: String
)

/*
 * Wraps a SaveContact under the JSON key save-contacts, next to a callback string.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCSaveRequestValidate(
    @SerializedName("callback") val callback: String?,
    @SerializedName("save-contacts") val saveContacts: SaveContact?
)

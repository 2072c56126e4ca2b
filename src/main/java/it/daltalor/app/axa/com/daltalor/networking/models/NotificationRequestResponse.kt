/*
 * Holds the message and integer status that Gson reads from a notification response.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class NotificationRequestResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)

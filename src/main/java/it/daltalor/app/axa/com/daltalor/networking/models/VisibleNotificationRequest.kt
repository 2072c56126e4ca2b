/*
 * Gson request body setting the visible flag for the notification named by idNotification.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class VisibleNotificationRequest (
    @SerializedName("idNotification") val idNotification: String,
    @SerializedName("visible") val visible: Boolean
)

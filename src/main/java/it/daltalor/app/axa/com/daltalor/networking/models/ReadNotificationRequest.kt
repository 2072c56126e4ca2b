/*
 * Gson request body that sets the read flag on the notification identified by idNotification.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ReadNotificationRequest(
    @SerializedName("idNotification")
    val idNotification: String,
    @SerializedName("read")
    val read: Boolean
)

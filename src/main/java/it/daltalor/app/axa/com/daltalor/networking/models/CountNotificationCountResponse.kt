/*
 * Response whose JSON count field gives the number of notifications.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CountNotificationCountResponse(
    @SerializedName("count") val count: Int
)

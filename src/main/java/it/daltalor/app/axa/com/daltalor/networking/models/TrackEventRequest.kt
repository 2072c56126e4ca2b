package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Track Event request.
 *
 * @property log The log remark
 * Example:
 * {
 *    "event-type": "Log in successful - daltalor_xx"
 * }
 */
data class TrackEventRequest(
    @SerializedName("event-type")
    val log: String
)

/*
 * Builds the answer to a geolocation request. A status-only answer is used when there is no fix,
 * and a Location is converted when there is one.
 */
package com.lanmezo.universal.util

import android.location.Location
import com.google.gson.annotations.SerializedName
import com.lanmezo.universal.internal.model.GeolocationStatus

/** Answer to the peer's geolocation request, sent in-band; a fix carries its coordinates. */
data class GeolocationResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("status") val status: String,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("accuracy") val accuracy: Float? = null,
    @SerializedName("timestamp") val timestamp: Long? = null
)

/**
 * Only the request id and the status are filled in; the coordinates, accuracy and timestamp stay
 * null.
 */
fun locationResponseStatus(status: GeolocationStatus, requestId: String?) = GeolocationResponse(requestId, status.value)

/**
 * Accuracy is null when the location has none, and the timestamp is the time passed in rather than
 * the location's own.
 */
fun Location.toGeolocationResponse(status: GeolocationStatus, time: Long, requestId: String?) =
    GeolocationResponse(requestId, status.value, latitude, longitude, if (hasAccuracy()) accuracy else null, time)

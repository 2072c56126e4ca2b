/*
 * Gson fills these types from the JSON of the peer's in-band messages, and GeolocationStatus lists
 * the answers to a location request. Every RemoteState parameter has a default, so Kotlin
 * generates a no-argument constructor for it. Gson then leaves any key missing from a message at
 * its default: false, or null for cameraSource. Fields stay private behind read-only getters.
 */
package com.lanmezo.universal.internal.model

import com.google.gson.annotations.SerializedName
import net.midanex.sdk.VideoModule

/** What the peer last said of its own media, from its in-band "remote-state" messages. */
data class RemoteState(
    @SerializedName("muted") private val muted: Boolean = false,
    @SerializedName("cameraSource") private val cameraSource: VideoModule.CameraSource? = null,
    @SerializedName("cameraEnabled") private val cameraEnabled: Boolean = false,
    @SerializedName("cameraPaused") private val cameraPaused: Boolean = false,
    @SerializedName("sharingScreen") private val sharingScreen: Boolean = false,
    @SerializedName("playerEnabled") private val playerEnabled: Boolean = false,
    @SerializedName("flashEnabled") private val flashEnabled: Boolean = false
) {
    fun isMuted() = muted

    fun cameraSource() = cameraSource

    fun isCameraEnabled() = cameraEnabled

    fun isCameraPaused() = cameraPaused

    fun isSharingScreen() = sharingScreen

    fun isPlayerEnabled() = playerEnabled

    fun isFlashEnabled() = flashEnabled
}

/** The peer's in-band request for the device's location. */
data class GeoLocationRequest(@SerializedName("requestId") val requestId: String?)

/**
 * value holds a hyphenated lower-case string per constant, e.g. FirstUsagePopupDeclined →
 * "first-usage-popup-declined". Code needing that text must read value, not name.
 */
enum class GeolocationStatus(val value: String) {
    Success("success"),
    FirstUsagePopupDisplayed("first-usage-popup-displayed"),
    FirstUsagePopupDeclined("first-usage-popup-declined"),
    GpsDisabled("gps-disabled")
}

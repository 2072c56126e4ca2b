// Stand-in for the engine's call events (see Rtcc.kt).
package net.midanex.sdk.event.call

import net.midanex.sdk.AudioModule
import net.midanex.sdk.Call

class StatusEvent(private val call: Call, private val status: Call.Status) {
    fun call() = call

    fun status() = status
}

class AudioEvent(private val call: Call, private val recorderMuted: Boolean, private val playerMuted: Boolean) {
    fun call() = call

    fun isRecorderMuted() = recorderMuted

    fun isPlayerMuted() = playerMuted
}

class AudioRouteEvent(private val call: Call, private val route: AudioModule.AudioRoute) {
    fun call() = call

    fun route() = route
}

/** A data-channel message from the peer. */
class DataChannelEvent(private val call: Call, private val message: String) {
    fun call() = call

    fun message() = message
}

class ScreenshareEvent(private val call: Call, private val sending: Boolean) {
    fun call() = call

    fun isSending() = sending
}

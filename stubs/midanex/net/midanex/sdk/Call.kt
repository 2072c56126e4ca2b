// Stand-in for the engine's call and its modules (see Rtcc.kt).
package net.midanex.sdk

import net.midanex.sdk.event.call.DataChannelEvent
import net.midanex.sdk.event.call.ScreenshareEvent
import net.midanex.sdk.event.call.StatusEvent

class Call internal constructor(
    private val rtcc: Rtcc,
    private val sipId: String,
    private val remote: User,
    private val parameters: CallParameters
) {
    enum class Status { CREATING, ACTIVE, ENDED }

    enum class EndReason { LOCAL, REMOTE, DEAD_PARTY, UNEXPECTED }

    private var status = Status.CREATING
    private var endReason: EndReason? = null
    private var audio: AudioModule? = null
    private val video = VideoModule()
    private val screenshare = ScreenshareModule(this)
    private val dataChannel = DataChannelModule(this)
    private val conference = Conference()

    /** The other party of the loopback. */
    val peer = Peer(this)

    fun sipId() = sipId

    fun status() = status

    fun endReason() = endReason

    fun remoteUser() = remote

    fun parameters() = parameters

    fun video() = video

    fun screenshare() = screenshare

    fun dataChannel() = dataChannel

    fun conference() = conference

    /** Built on first use; it enforces the audio permissions. */
    fun audio(): AudioModule = audio ?: AudioModule(rtcc, this, AudioModule.Native.JNI).also { audio = it }

    fun hangup() = end(EndReason.LOCAL)

    internal fun answer() {
        if (status != Status.CREATING) return
        status = Status.ACTIVE
        try {
            audio().onStart()
        } catch (e: SecurityException) {
            // Without the microphone the call runs without audio until the permissions are granted.
        }
        rtcc.bus().post(StatusEvent(this, status))
    }

    internal fun end(reason: EndReason) {
        if (status == Status.ENDED) return
        status = Status.ENDED
        endReason = reason
        audio?.let { it.onStop(); it.teardown() }
        video.stop()
        screenshare.stop()
        rtcc.ended(this)
        rtcc.bus().post(StatusEvent(this, status))
    }

    internal fun deliver(message: String) = rtcc.bus().post(DataChannelEvent(this, message))

    internal fun post(event: Any) = rtcc.bus().post(event)
}

/** Loopback peer: keeps what it was sent and acts as the remote side. */
class Peer internal constructor(private val call: Call) {
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun send(message: String) = call.deliver(message)

    fun shareScreen(on: Boolean) {
        call.screenshare().receiving = on
    }

    fun hangup() = call.end(Call.EndReason.REMOTE)

    fun drop() = call.end(Call.EndReason.DEAD_PARTY)
}

class DataChannelModule internal constructor(private val call: Call) {
    fun send(message: String) {
        if (call.status() == Call.Status.ACTIVE) call.peer.received += message
    }
}

/** Marker of what feeds a video stream. */
interface VideoProducer

class VideoModule internal constructor() {
    enum class CameraSource { FRONT, BACK }

    private var producer: VideoProducer? = null
    private var sending = false

    fun producer() = producer

    fun isSending() = sending

    fun start(producer: VideoProducer) {
        this.producer = producer
        sending = true
    }

    fun stop() {
        sending = false
    }
}

/** Posts a ScreenshareEvent when local sharing starts or stops. */
class ScreenshareModule internal constructor(private val call: Call) {
    private var producer: VideoProducer? = null
    private var sending = false
    internal var receiving = false

    fun isReceiving() = receiving

    fun isSending() = sending

    fun producer() = producer

    fun start(producer: VideoProducer) {
        this.producer = producer
        if (!sending) {
            sending = true
            call.post(ScreenshareEvent(call, true))
        }
    }

    fun releaseProducer() {
        producer = null
    }

    fun stop() {
        receiving = false
        if (sending) {
            sending = false
            call.post(ScreenshareEvent(call, false))
        }
    }
}

class Conference internal constructor() {
    private val recording = RecordingModule()

    fun recording() = recording
}

class RecordingModule internal constructor() {
    private var started = false
    private var paused = false

    fun isStarted() = started

    fun isPaused() = paused

    fun start() {
        started = true
        paused = false
    }

    fun pause(pause: Boolean) {
        paused = started && pause
    }
}

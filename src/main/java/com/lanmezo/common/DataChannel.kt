package com.lanmezo.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import net.midanex.sdk.DataChannelModule
import net.midanex.sdk.Rtcc
import net.midanex.sdk.VideoProducer

/**
 * In-band messages sent to the peer over the call's data channel, as {"type": name, "data": payload}.
 */
enum class DataChannelAction(val type: String) {
    GEOLOCATION_RESPONSE("geolocation-response"),
    STOPPED_SCREENCAST("stopped-screencast"),
    ANNOTATION("annotation");

    fun message(payload: Any?): String = JsonObject().also {
        it.addProperty("type", type)
        if (payload != null) it.add("data", Gson().toJsonTree(payload))
    }.toString()

    /** Sends on the current call; without a call the message is dropped. */
    fun send(payload: Any) {
        Rtcc.instance().currentCall()?.dataChannel()?.send(message(payload))
    }

    fun send(dataChannel: DataChannelModule) {
        dataChannel.send(message(null))
    }
}

/** Set while the local user is a guest who switched back from attendee. */
object IgnoreAndFilterInBandDataChannel {
    @JvmStatic
    @Volatile
    var value: Boolean = false
}

/** A local video producer that can be paused without stopping the video. */
interface MyVideoProducer : VideoProducer {
    fun isPaused(): Boolean
}

/*
 * Swaps the call's outgoing video to a player view and back. play() stops any earlier player and
 * remembers the producer that was sending unless it is itself a player. It then plays the uri and
 * sends the player. stop() runs by hand or on completion; it restarts the remembered producer, or
 * stops video when there was none.
 */
package com.lanmezo.universal.internal.ui.videoplayer

import android.net.Uri
import net.midanex.sdk.Call
import net.midanex.sdk.VideoProducer

/** Shares a video in the call, then gives the camera back. */
interface VideoPlayerWrapper {
    val player: MyVideoProducerPlayerView?

    fun play(call: Call, player: MyVideoProducerPlayerView, uri: Uri)

    fun stop(call: Call)
}

class VideoPlayerWrapperImpl : VideoPlayerWrapper {
    override var player: MyVideoProducerPlayerView? = null
        private set
    private var camera: VideoProducer? = null

    override fun play(call: Call, player: MyVideoProducerPlayerView, uri: Uri) {
        this.player?.stopPlayback()
        // On a second play() in a row the current producer is the first player, so the camera
        // remembered earlier is kept.
        camera = call.video().producer().takeUnless { it.isMyVideoProducerPlayerView() } ?: camera
        this.player = player
        player.setVideoURI(uri)
        player.setOnCompletionListener { stop(call) }
        player.start()
        call.video().start(player)
    }

    override fun stop(call: Call) {
        player?.stopPlayback()
        player = null
        // The remembered producer is cleared after use, so a second stop() with no new play()
        // stops video instead.
        camera?.let { call.video().start(it) } ?: call.video().stop()
        camera = null
    }
}

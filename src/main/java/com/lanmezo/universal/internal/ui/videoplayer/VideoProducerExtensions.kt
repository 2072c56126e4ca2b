package com.lanmezo.universal.internal.ui.videoplayer

import android.content.Context
import android.widget.VideoView
import com.lanmezo.videoplayer.view.MediaPlayerController
import net.midanex.sdk.VideoProducer

/** Plays a video to the peer in place of the camera; a VideoPlayerBar drives it. */
class MyVideoProducerPlayerView(context: Context) : VideoView(context), VideoProducer, MediaPlayerController {
    override fun resume() = start()

    override fun startSeek() = pause()
}

fun VideoProducer?.isMyVideoProducerPlayerView(): Boolean = this is MyVideoProducerPlayerView

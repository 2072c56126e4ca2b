package com.lanmezo.universal.internal.ui.videoplayer

import android.content.Context
import android.widget.VideoView
import net.midanex.sdk.VideoProducer

/** Plays a video to the peer in place of the camera. */
class MyVideoProducerPlayerView(context: Context) : VideoView(context), VideoProducer

fun VideoProducer?.isMyVideoProducerPlayerView(): Boolean = this is MyVideoProducerPlayerView

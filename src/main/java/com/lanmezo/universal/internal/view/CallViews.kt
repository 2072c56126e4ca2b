package com.lanmezo.universal.internal.view

import android.content.Context
import android.view.Gravity
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.lanmezo.common.MyVideoProducer
import com.lanmezo.session.Reference
import net.midanex.sdk.VideoModule
import net.midanex.sdk.VideoProducer

/** The call bar's buttons; [button] is the reference button that shows it. */
enum class CallButton(val button: Reference.Button?) {
    MICRO(Reference.Button.StartMicro),
    AUDIO_SOURCE(Reference.Button.SwitchSpeaker),
    VIDEO_SOURCE(Reference.Button.SwitchCamera),
    VIDEO(Reference.Button.StartCamera),
    VIDEO_PAUSE_RESUME(Reference.Button.PauseCamera),
    SCREENCAST(Reference.Button.StartScreencast),
    SHARE_MEDIA(Reference.Button.ShareMedia),
    SHARE_STOP(null),
    SHARE_PICTURE(null),
    SHARE_PHOTO(null),
    SAVE_MEDIA(null),
    SNAPSHOT(null),
    ERASE(Reference.Button.EraseDrawing),
    RECORDING_PAUSE_RESUME(null),
    FLASH(Reference.Button.StartTorch),
    GEOLOCATION(null),
    HANGUP(Reference.Button.HangupCall);

    companion object {
        fun of(button: Reference.Button) = values().firstOrNull { it.button == button }
    }
}

/**
 * The video views of the call. The engine stand-in renders no media, so each shows whose video it
 * stands for.
 */
open class CaptionedView(context: Context, caption: String) : FrameLayout(context) {
    val caption = TextView(context).also {
        it.text = caption
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

class MyVideoConsumerView(context: Context) : CaptionedView(context, "Remote video")

class MyScreenshareConsumerView(context: Context) : CaptionedView(context, "Remote screen")

/** The local camera: its side, torch and pause. */
class MyVideoProducerCameraView(context: Context) : CaptionedView(context, "Camera"), MyVideoProducer {
    private var source = VideoModule.CameraSource.FRONT
    private var flash = false
    private var paused = false

    fun getSource() = source

    fun setSource(source: VideoModule.CameraSource) {
        this.source = source
        flash = false
    }

    fun switchCamera() = setSource(if (source == VideoModule.CameraSource.FRONT) VideoModule.CameraSource.BACK else VideoModule.CameraSource.FRONT)

    /** Only the back camera has a torch. */
    fun isFlashEnabled() = flash

    fun setFlashEnabled(enabled: Boolean) {
        flash = enabled && source == VideoModule.CameraSource.BACK
    }

    override fun isPaused() = paused

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}

/** Holds the local producer shown in the corner: the camera, or what replaces it. */
class MyVideoProducerWrapper(context: Context) : FrameLayout(context) {
    fun show(producer: android.view.View) {
        removeAllViews()
        addView(producer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

/** Shares a web page in the call. */
class MyScreenshareProducerWebView(context: Context) : WebView(context), VideoProducer

/** A picture shared in the call, shown while it is sent. */
class ProgressivexImageView(context: Context) : AppCompatImageView(context), VideoProducer

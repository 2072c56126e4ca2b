package com.lanmezo.universal.internal.util

import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import net.midanex.sdk.Call
import net.midanex.sdk.Rtcc
import net.midanex.sdk.event.Event
import net.midanex.sdk.event.call.ScreenshareEvent

object Views {
    /** Gives [overlay] the size and position of [target], both children of one parent. */
    @JvmStatic
    fun layoutOver(overlay: ViewGroup, target: View) {
        overlay.layoutParams = overlay.layoutParams?.apply {
            width = target.width
            height = target.height
        }
        overlay.x = target.x
        overlay.y = target.y
    }
}

object NotificationBuilderCompat {
    /** Content info is no longer shown since Android 7; the sub-text shows it instead. */
    @JvmStatic
    fun setContentInfo(builder: NotificationCompat.Builder, info: String): NotificationCompat.Builder = builder.setSubText(info)
}

/**
 * Registered on the bus when a shared picture ends: once the call's screen share has stopped, it
 * restarts the local video and unregisters itself.
 */
class DelayedStopShareRestartVideo(private val call: Call) {
    @Event
    fun onScreenshareEvent(event: ScreenshareEvent) {
        if (event.call() !== call || event.isSending()) return
        Rtcc.instance().bus().unregister(this)
        call.video().producer()?.let { call.video().start(it) }
    }
}

package com.lanmezo.universal.internal.ui

import android.content.Context
import android.widget.TextView
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.model.Session
import net.midanex.sdk.Call
import net.midanex.sdk.VideoProducer

/**
 * Shares the device's screen in the call; while it does, a banner says so.
 */
class ScreenCastOverlay private constructor(context: Context) : TextView(context), VideoProducer {
    init {
        text = "\u25CF Screen shared"
        SDKInjectorI.instance().inject(this)
    }

    companion object {
        private var instance: ScreenCastOverlay? = null

        @JvmStatic
        fun current() = instance

        @JvmStatic
        fun load(context: Context, call: Call, session: Session): ScreenCastOverlay =
            ScreenCastOverlay(context).also {
                instance = it
                session.parameters.screenshareProducerMode = ScreenshareProducerMode.SCREEN
                call.screenshare().start(it)
            }

        /** Takes the banner away; the share itself is stopped by the caller. */
        @JvmStatic
        fun unload(context: Context) {
            instance?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
            instance = null
        }
    }
}

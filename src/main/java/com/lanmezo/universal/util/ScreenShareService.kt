/*
 * Ends or hands over screen sharing on a Call, keeping Session.parameters.screenshareProducerMode
 * in step. stopScreenCast acts only when a ScreenCastOverlay producer is sending in SCREEN mode.
 * It then unloads the overlay and calls resumePendingScreenShareOrStop, which switches to WEB mode
 * when a web URL is set and otherwise releases and stops the share.
 */
package com.lanmezo.universal.util

import android.content.Context
import android.text.TextUtils
import com.lanmezo.common.DataChannelAction
import com.lanmezo.universal.internal.ui.ScreenCastOverlay
import com.lanmezo.universal.internal.ui.ScreenshareProducerMode
import com.lanmezo.universal.internal.util.DelayedStopShareRestartVideo
import com.lanmezo.universal.model.Session
import net.midanex.sdk.Call
import net.midanex.sdk.DataChannelModule
import net.midanex.sdk.Rtcc

fun resumePendingScreenShareOrStop(call: Call, session: Session, listener: (() -> Unit)? = null) {
    val screenshare = call.screenshare()

    if (!TextUtils.isEmpty(session.parameters.screenshareWebUrl)) {
        session.parameters.screenshareProducerMode = ScreenshareProducerMode.WEB
    } else {
        session.parameters.screenshareProducerMode = null
        session.parameters.run {
            if (restartVideoAfterPicture) {
                restartVideoAfterPicture = false
                if (!call.video().isSending()) {
                    // The flag is cleared first so this runs once per flag, and the bus listener
                    // is registered only when video is not already sending.
                    Rtcc.instance().bus().register(DelayedStopShareRestartVideo(call))
                }
            }
        }
        screenshare.releaseProducer()
        screenshare.stop()
    }
    listener?.invoke()
}

internal fun stopScreenCast(
        context: Context,
        call: Call,
        session: Session,
        dc: DataChannelModule,
        listener: (
        () -> Unit
)? = null
) {
    val screenShare = call.screenshare()
    val producer = screenShare.producer()
    val isSending = screenShare.isSending()
    val mode = session.parameters.screenshareProducerMode
    // In any other state nothing is torn down: the data channel is only told the screencast
    // stopped, and listener is not invoked.
    if (!isSending || producer !is ScreenCastOverlay || mode != ScreenshareProducerMode.SCREEN) {
        DataChannelAction.STOPPED_SCREENCAST.send(dc)
    } else {
        ScreenCastOverlay.unload(context)
        session.parameters.screenshareProducerMode = null
        resumePendingScreenShareOrStop(call, session, listener)
    }
}

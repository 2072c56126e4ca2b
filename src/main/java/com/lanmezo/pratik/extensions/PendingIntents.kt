package com.lanmezo.pratik.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lanmezo.pratik.utils.isAtLeastSdk23

object PendingIntents {
    /**
     * Adds FLAG_IMMUTABLE where the platform knows it, as recent Android versions require.
     */
    @JvmStatic
    fun getCompatPendingIntentBroadcast(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, if (isAtLeastSdk23()) flags or PendingIntent.FLAG_IMMUTABLE else flags)
}

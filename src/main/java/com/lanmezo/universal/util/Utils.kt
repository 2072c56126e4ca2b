/*
 * Helpers that format byte counts, open the app's own launcher screen and scale an image file down
 * to a thumbnail.
 */
package com.lanmezo.universal.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.io.File
import java.util.Locale

object Utils {
    /** 1536 gives "1.5 KB". */
    @JvmStatic
    fun bytes2size(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        // Dividing once before the loop makes KB the smallest unit. Each pass climbs one unit,
        // stopping at TB, so 1048576 gives 1024.0 and then 1.0 MB.
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < 3) {
            value /= 1024
            unit++
        }
        return String.format(Locale.ROOT, "%.1f %s", value, arrayOf("KB", "MB", "GB", "TB")[unit])
    }

    /** Opens the host app's launcher screen. */
    @JvmStatic
    fun startLaunchIntent(context: Context) {
        // Does nothing when the package declares no launcher activity; NEW_TASK is needed when the
        // context is not an Activity.
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

object UiUtils {
    @JvmStatic
    fun extractThumbnail(file: File, width: Int, height: Int): Bitmap? =
        BitmapFactory.decodeFile(file.path)?.let { ThumbnailUtils.extractThumbnail(it, width, height) }
}

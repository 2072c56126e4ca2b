/*
 * Mutable playback state: source URI, seek position and paused flag.
 */
package com.lanmezo.videoplayer.model

import android.net.Uri

data class VideoPlayer(
    var uri: Uri? = null,
    var seek: Int = 0,
    var paused: Boolean = false
)

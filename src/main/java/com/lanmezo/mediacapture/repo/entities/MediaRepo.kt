package com.lanmezo.mediacapture.repo.entities

import android.net.Uri
import android.util.Size

/** A photo or video file as the repository hands it over. */
data class MediaRepo(val uri: Uri, val mimeType: String, val resolution: Size) {
    val size: Size get() = resolution
}

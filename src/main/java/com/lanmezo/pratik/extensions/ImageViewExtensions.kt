package com.lanmezo.pratik.extensions

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView

/** Shows the picture at [uri] (content or file); one that cannot be read shows nothing. */
fun ImageView.load(uri: Uri, onLoaded: (() -> Unit)? = null) {
    setImageBitmap(runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull())
    onLoaded?.invoke()
}

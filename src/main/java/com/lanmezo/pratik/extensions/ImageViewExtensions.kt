package com.lanmezo.pratik.extensions

import android.net.Uri
import android.widget.ImageView

fun ImageView.load(uri: Uri, onLoaded: (() -> Unit)? = null) {
    setImageURI(uri)
    onLoaded?.invoke()
}

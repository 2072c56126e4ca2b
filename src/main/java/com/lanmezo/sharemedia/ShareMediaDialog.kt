/*
 * Asks the user how to share media and reports the choice through a callback. In an installed app,
 * a list dialog maps the tapped index to a Result, and cancelling reports Cancelled. Otherwise no
 * dialog appears and the listener gets PhotoFromCamera.
 */
package com.lanmezo.sharemedia

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanmezo.pratik.InstantAppWrapper

object ShareMediaDialog {

    sealed class Result {
        object PhotoFromCamera: Result()
        object PhotoFromGallery: Result()
        object VideoFromGallery: Result()
        object Cancelled: Result()
    }

    fun show(context: Context,listener: (result: Result) -> Unit) {
        if (InstantAppWrapper.isInstalledApp(context)) {
            MaterialAlertDialogBuilder(context).setTitle(R.string.sharemedia_dialog_title)
                .setItems(R.array.sharemedia_dialog_items) { _,index ->
                    val result = when (index) {
                        0 -> Result.PhotoFromCamera
                        1 -> Result.PhotoFromGallery
                        2 -> Result.VideoFromGallery
                        else -> error("Out of items range [0;2] current index: $index")
                    }
                    listener(result)
                }
                .setOnCancelListener {
                    listener(Result.Cancelled)
                }.show()
        } else {
            // Called before show returns, whereas the dialog path calls the listener later from a
            // click or cancel.
            listener(Result.PhotoFromCamera)
        }
    }

}

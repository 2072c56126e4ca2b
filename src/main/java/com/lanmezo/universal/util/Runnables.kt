/*
 * Posts a lambda or Runnable to the main thread's queue, so it runs later and never inline.
 */
@file:JvmName("Runnables")

package com.lanmezo.universal.util

import android.os.Handler
import android.os.Looper

fun (() -> Unit).postOnMainThread() {
    Handler(Looper.getMainLooper()).post { this() }
}

fun Runnable.postOnMainThread() {
    Handler(Looper.getMainLooper()).post { this.run() }
}

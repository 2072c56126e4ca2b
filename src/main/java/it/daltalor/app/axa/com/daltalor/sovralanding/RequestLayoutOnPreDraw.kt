/*
 * One-shot pre-draw listener: it unregisters itself, requests a new layout, and returns false so
 * the current frame's draw is cancelled.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.view.View
import android.view.ViewTreeObserver

class RequestLayoutOnPreDraw(private val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        view.requestLayout()
        return false
    }
}

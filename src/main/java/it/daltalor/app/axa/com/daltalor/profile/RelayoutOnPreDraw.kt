package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import android.view.ViewTreeObserver

/** Requests a new layout of the view once, skipping the pending draw. */
class RelayoutOnPreDraw internal constructor(private val view: View) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first so the relayout happens once. Otherwise every frame would request layout
        // and cancel its draw.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        view.requestLayout()
        // false cancels this draw, so the frame is drawn after the new layout.
        return false
    }
}

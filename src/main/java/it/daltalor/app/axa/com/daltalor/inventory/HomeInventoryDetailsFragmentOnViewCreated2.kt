/*
 * Forces one extra layout pass on a view just before its next draw, then unregisters itself so it
 * runs once.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.view.View
import android.view.ViewTreeObserver

class HomeInventoryDetailsFragmentOnViewCreated2(private var view: View) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        view.requestLayout()
        // Returning false cancels this draw, so the frame is drawn after the requested layout.
        return false
    }
}

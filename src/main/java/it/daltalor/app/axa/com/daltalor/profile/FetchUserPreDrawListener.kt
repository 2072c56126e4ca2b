/*
 * Runs once before the fragment's view next draws, removing itself and requesting a new layout.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.view.ViewTreeObserver

class FetchUserPreDrawListener(private val fragment: NewConsensDataFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        fragment.view!!.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.view!!.requestLayout()
        // Returning false skips this frame.
        return false
    }
}

/*
 * Pre-draw hook that removes itself on its first call, asks the fragment's view to lay out again,
 * and skips that frame.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.view.ViewTreeObserver

internal class ConsensDataPreDrawListener(private val fragment: ConsensDataFragment): ViewTreeObserver.OnPreDrawListener{
    override fun onPreDraw(): Boolean {
        fragment.view!!.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.view!!.requestLayout()
        // Returning false cancels this draw; removing the listener first stops the next pass from
        // cancelling again.
        return false
    }

}

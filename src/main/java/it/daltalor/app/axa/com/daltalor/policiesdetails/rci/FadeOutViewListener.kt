/*
 * Animation listener that hides the given view, keeping its layout space, when the animation ends;
 * the other callbacks do nothing, and a null view is ignored.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

import android.view.View
import android.view.animation.Animation

internal class FadeOutViewListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation?) = Unit
}

/*
 * Animation listener that sets the view to INVISIBLE when the animation ends, so it still takes up
 * layout space; a null view is tolerated.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import android.view.animation.Animation

class FadeOutAnimationListener(private val view: View?) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        // Do nothing
    }

}

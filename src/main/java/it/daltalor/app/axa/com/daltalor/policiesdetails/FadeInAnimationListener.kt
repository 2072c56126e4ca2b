/*
 * Animation listener that sets the view to VISIBLE only when the animation ends; start and repeat
 * are ignored, and a null view is tolerated.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import android.view.animation.Animation

class FadeInAnimationListener(private val view: View?) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        // Do nothing
    }
}

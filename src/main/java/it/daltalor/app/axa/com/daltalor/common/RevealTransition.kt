/*
 * Visibility transition that reveals or hides a view with a circle centred at (x, y), which grows
 * to or shrinks from the screen diagonal. onAppear plays the reveal together with a fade-out of an
 * optional tintLayer child. onDisappear returns only the shrinking circle and starts the tint
 * fade-in itself. Both results are wrapped in NoPauseAnimator, and pause and resume are left
 * empty.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import it.daltalor.app.axa.com.daltalor.R
import android.animation.AnimatorListenerAdapter
import kotlin.math.sqrt

class RevealTransition(
    val x: Int,
    val y: Int
) : Visibility() {
    /**
     * The screen diagonal bounds the distance from any on-screen centre to any corner, so the full
     * circle covers the whole view.
     */
    private val maxRadius: Float = calculateMaxRadius()

    init {
        duration = 425;
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues,
        endValues: TransitionValues
    ): Animator {
        val animators: MutableList<Animator> = ArrayList()
        // createCircularReveal takes x and y in the revealed view's own coordinates.
        val appearAnimator =
            ViewAnimationUtils.createCircularReveal(view, x, y, 0f, maxRadius)
        animators.add(appearAnimator)

        // Handles the tint layer
        val tintLayer =
            view.findViewById<View?>(R.id.tintLayer)
        if (tintLayer != null) {
            tintLayer.visibility = View.VISIBLE
            tintLayer.alpha = 1f

            val tintAnimator =
                ObjectAnimator.ofFloat(tintLayer, View.ALPHA, 1f, 0f)
            tintAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The tint layer is hidden once it has faded, so it does not cover the
                    // revealed content.
                    tintLayer.visibility = View.INVISIBLE
                }
            })
            animators.add(tintAnimator)
        }

        val set = AnimatorSet()
        set.playTogether(animators)
        return NoPauseAnimator(set)
    }


    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val disappearAnimator =
            ViewAnimationUtils.createCircularReveal(view, x, y, maxRadius, 0f)

        // Handles the tint layer
        val tintLayer =
            view.findViewById<View>(R.id.tintLayer)
        if (tintLayer != null) {
            tintLayer.alpha = 0f
            tintLayer.visibility = View.VISIBLE

            val tintAnimator =
                ObjectAnimator.ofFloat(tintLayer, View.ALPHA, 0f, 1f)
            // The fade-in is started here instead of being added to the returned animator. It runs
            // beside the shrinking circle with the same duration.
            tintAnimator.duration = duration
            tintAnimator.start()
        }
        return NoPauseAnimator(disappearAnimator)
    }

    override fun pause(view: View?) {}

    override fun resume(view: View?) {}

    companion object {
        const val TAG: String = "CircularRevealTrans"
        val PROPNAME_BACKGROUND: String = "customtransition:change_color:background"

        internal fun calculateMaxRadius(): Float {
            val width = Resources.getSystem().displayMetrics.widthPixels
            val height = Resources.getSystem().displayMetrics.heightPixels
            // For example, a 1080 x 1920 pixel screen gives sqrt(1166400 + 3686400) ≈ 2202.9.
            return sqrt(((width * width).toFloat() + height * height).toDouble()).toFloat()
        }
    }
}

/*
 * Fade extension functions for views. Each one sets the starting alpha at once, then runs the
 * view's property animator over the given duration, 250 ms by default. Visibility becomes VISIBLE
 * when the animation starts. When the animation ends normally, fadeIn leaves the view visible,
 * fadeOut sets it to INVISIBLE so it keeps its layout space, and onEnd is invoked.
 */
package com.dalnetix.app.daltalor.it.view

import android.animation.Animator
import android.view.View

private const val FADE_DURATION = 250L

fun View.fadeIn(onEnd: (() -> Unit)? = null, duration: Long? = FADE_DURATION) {

    // Alpha is set to 0 first, so a view that is already visible jumps to transparent before it
    // fades in.
    alpha = 0f
    animate()
            .alpha(1f)
            .setDuration(duration!!)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeIn.visibility = View.VISIBLE
                    onEnd?.invoke()
                }

                // Cancel leaves visibility as set at start and skips onEnd.
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    this@fadeIn.visibility = View.VISIBLE
                }
            }).start()
}

fun View.fadeOut(onEnd: (() -> Unit)? = null, duration: Long? = FADE_DURATION) {
    alpha = 1f
    animate()
            .alpha(0f)
            .setDuration(duration!!)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeOut.visibility = View.INVISIBLE
                    onEnd?.invoke()
                }

                // A cancelled fade-out leaves the view VISIBLE at whatever alpha it had reached,
                // and onEnd is not invoked.
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    this@fadeOut.visibility = View.VISIBLE
                }

            }).start()
}

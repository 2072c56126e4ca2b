/*
 * Most calls go straight to the wrapped animator. Listeners are registered on the inner animator
 * through wrappers, and a map from each caller's listener to its wrapper lets removeListener find
 * the right one to detach.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.animation.Animator
import android.animation.TimeInterpolator

/**
 * Wraps an animator and ignores pause and resume, so a transition paused by the framework still
 * runs to its end. Listeners see this wrapper as the animator.
 */
class NoPauseAnimator(private val animator: Animator) : Animator() {
    /**
     * Keyed by the caller's listener with its wrapper as value; adding the same listener a second
     * time overwrites its entry.
     */
    private val listeners = HashMap<AnimatorListener, AnimatorListener>()

    override fun addListener(listener: AnimatorListener) {
        // Each callback passes this wrapper rather than the inner animator, so a listener
        // comparing the animation argument against this object gets a match.
        val wrapper = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) = listener.onAnimationStart(this@NoPauseAnimator)
            override fun onAnimationEnd(animation: Animator) = listener.onAnimationEnd(this@NoPauseAnimator)
            override fun onAnimationCancel(animation: Animator) = listener.onAnimationCancel(this@NoPauseAnimator)
            override fun onAnimationRepeat(animation: Animator) = listener.onAnimationRepeat(this@NoPauseAnimator)
        }
        listeners[listener] = wrapper
        animator.addListener(wrapper)
    }

    override fun removeListener(listener: AnimatorListener) {
        // A listener that was never added is ignored, since only a mapped wrapper is removed from
        // the inner animator.
        listeners.remove(listener)?.let { animator.removeListener(it) }
    }

    override fun removeAllListeners() {
        // Also clears listeners added to the inner animator directly, not only the wrapped ones.
        listeners.clear()
        animator.removeAllListeners()
    }

    /**
     * Returns a new list of the callers' own listeners, never the wrappers.
     */
    override fun getListeners() = ArrayList(listeners.keys)
    override fun pause() {}
    override fun resume() {}
    override fun start() = animator.start()
    override fun cancel() = animator.cancel()
    override fun end() = animator.end()
    override fun isRunning() = animator.isRunning
    override fun isStarted() = animator.isStarted
    override fun isPaused() = animator.isPaused
    override fun getDuration() = animator.duration
    /**
     * Returns this wrapper rather than the inner animator, so chained calls stay on it.
     */
    override fun setDuration(duration: Long): Animator = apply { animator.duration = duration }
    override fun getStartDelay() = animator.startDelay
    override fun setStartDelay(startDelay: Long) { animator.startDelay = startDelay }
    override fun getInterpolator(): TimeInterpolator? = animator.interpolator
    override fun setInterpolator(value: TimeInterpolator?) { animator.interpolator = value }
    override fun setTarget(target: Any?) = animator.setTarget(target)
    override fun setupStartValues() = animator.setupStartValues()
    override fun setupEndValues() = animator.setupEndValues()
}

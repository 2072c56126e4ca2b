/*
 * Turns touches on a view into four swipe callbacks that subclasses override. onTouch passes every
 * event to a GestureDetector. Its GestureListener classifies each fling by its dominant axis,
 * checks it against the distance and velocity thresholds, and calls the matching open method.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down is needed; otherwise the detector drops the rest of the gesture
         * and onFling is never reached.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // e1 can be null, and then the !! throws and the catch below ends the call with no
                // swipe reported.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis. For example, dx = -150 and dy = 40 is
                // horizontal, and with |velocityX| > 100 it calls onSwipeLeft.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                }
            } catch (exception: Exception) {
                exception.message
            }
            // The fling is never reported as consumed
            return false
        }
    }

    companion object {
        const val TAG = "OnSwipeTouchListener"
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}

/*
 * Gives a LinearLayout the same pressed-state effect as the button. A rectangle, clipped to
 * rounded corners and rotated 48 degrees about the center, grows on touch down and fades over 500
 * ms after touch up. onSizeChanged creates the overlay, its color and the clip path, so it must
 * run before any frame is drawn while the view is pressed or fading. The animators then invalidate
 * the view each frame, and onDraw reads their fractions.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R

class AXAButtonWithImage : LinearLayout {

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
		// Growth takes 300 ms with an accelerating curve; the fade below takes 500 ms with the
		// default interpolator.
		animator.duration = 300
		animator.interpolator = AccelerateInterpolator()
		animator.addUpdateListener { invalidate() }

		animatorAlpha.duration = 500
		animatorAlpha.addUpdateListener { invalidate() }
	}


	private var centerX: Float = 0.toFloat()
	private var centerY: Float = 0.toFloat()

	private lateinit var switch: ShapeDrawable //pressed-state overlay, created on size change
	private val clipPath = Path()


	private val animator = ValueAnimator.ofFloat(0f, 1f)
	private val animatorAlpha = ValueAnimator.ofFloat(0f, 1f)


	override fun onDraw(canvas: Canvas?) {
		val value = animator.animatedFraction
		// The overlay is drawn only while pressed or fading; switch is lateinit, so onSizeChanged
		// must have run first.
		if (animatorAlpha.isRunning || isPressed)
			canvas?.let {
				it.save()
				// Clipping to the rounded rectangle keeps the rotated, stretched band inside the
				// layout's corners.
				it.clipPath(clipPath)
				it.rotate(-switchAngle, centerX, centerY)
				it.scale(1f, 10f * value, centerX, centerY)

				// Same alpha curve as the button, e.g. full growth at fade fraction 0.2 gives 255
				// × 0.8 = 204.
				var alpha = 128f + 127f * value
				if (animatorAlpha.isRunning)
					alpha *= 1f - animatorAlpha.animatedFraction
				switch.alpha = alpha.toInt()
				switch.draw(it)
				it.restore()
			}

		super.onDraw(canvas)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		centerX = w / 2f
		centerY = h / 2f

		// A new overlay is built on each resize, sized to the whole view and colored with
		// n_odark_blue.
		switch = ShapeDrawable(RectShape())
		switch.setBounds(0, 0, w, h)
		switch.paint.color = ResourcesCompat.getColor(resources, R.color.n_odark_blue, null)
		val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
		val radius = resources.getDimension(R.dimen.btn_corner_radius)
		// Uses the same corner radius dimension as the button, so the clip follows matching
		// rounded corners.
		clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
	}


	/**
	 * Same touch handling as the button; events still go to super, which decides whether the
	 * layout consumes them.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if (isEnabled && event != null) {
			if (event.action == MotionEvent.ACTION_DOWN) {
				animator.start()
			} else if (event.action == MotionEvent.ACTION_UP) {
				animatorAlpha.start()
			}
		}
		return super.onTouchEvent(event)
	}


	companion object {
		private const val TAG = "AXAButton"
		private const val switchAngle = 48f
	}
}

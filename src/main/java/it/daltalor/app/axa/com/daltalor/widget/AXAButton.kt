/*
 * Draws a pressed-state overlay behind the button text and forces the text to uppercase. The
 * overlay is a rectangle rotated 48 degrees about the center whose height grows on touch down and
 * whose alpha fades after touch up. Two value animators drive the effect: each frame they
 * invalidate the view, and onDraw reads their fractions. onSizeChanged supplies the center and the
 * bounds that onDraw relies on. Every setText overload ends in the overridden two-argument
 * setText, which uppercases plain and spanned text unless setNoUpperText has set the flag for
 * plain text.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan

/**
 * Implements AXA button with animation
 */
class AXAButton : AppCompatButton {

	/**
	 * Overlay color, read from the first styled attribute and replaceable at runtime; it is copied
	 * into the overlay paint again on every size change.
	 */
	private var animationColor: Int = 0

	/**
	 * Resolves the resource and applies it to the paint at once, so the change shows on the next
	 * frame without waiting for a resize.
	 */
	fun setAnimationColorResource(colorRes: Int) {
		animationColor = ResourcesCompat.getColor(resources, colorRes, null)
		switch.paint.color = animationColor
	}

	private var centerX: Float = 0.toFloat()
	private var centerY: Float = 0.toFloat()
	private var dibableUppercase: Boolean = false

	private val switch = ShapeDrawable(RectShape()) //pressed-state overlay
	private val clipPath = Path()
	/**
	 * Drives the overlay growth after touch down; its fraction sets both the vertical scale and
	 * the base alpha.
	 */
	private val animator = ValueAnimator.ofFloat(0f, 1f)
	/**
	 * Drives the fade after touch up; while it runs, the overlay is drawn even though the view is
	 * no longer pressed.
	 */
	private val animatorAlpha = ValueAnimator.ofFloat(0f, 1f)


	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		context.theme.obtainStyledAttributes(attrs, R.styleable.AXAButton, 0, 0).let {
			try {
				animationColor = it.getColor(0, ResourcesCompat.getColor(resources, R.color.n_odark_blue, null))
			} finally {
				// Recycling in finally releases the typed array even if reading the color throws.
				it.recycle()
			}
		}


		// Both animators invalidate on every update, so onDraw re-reads their fractions each
		// frame.
		animator.duration = 300
		animator.interpolator = AccelerateInterpolator()
		animator.addUpdateListener { invalidate() }

		animatorAlpha.duration = 300
		animatorAlpha.addUpdateListener { invalidate() }
	}

	override fun onDraw(canvas: Canvas?) {
		val value = animator.animatedFraction
		if (animatorAlpha.isRunning || isPressed)
			canvas?.let {
				it.save()
				it.rotate(-switchAngle, centerX, centerY)
				// Scales only vertically about the center: fraction 0 gives zero height, and
				// fraction 1 gives ten times the view height.
				it.scale(1f, 10f * value, centerX, centerY)

				// Alpha rises from 128 at fraction 0 to 255 at fraction 1; at 0.5 it is 191.5,
				// which is truncated to 191 below.
				var alpha = 128f + 127f * value
				if (animatorAlpha.isRunning)
					// During the fade the alpha shrinks, e.g. full growth at fade fraction 0.5
					// gives 255 × 0.5 = 127.5, which becomes 127.
					alpha *= 1f - animatorAlpha.animatedFraction
				switch.alpha = alpha.toInt()
				switch.draw(it)
				it.restore()
			}

		// Drawing the overlay before super keeps the text on top of it.
		super.onDraw(canvas)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		centerX = w / 2f
		centerY = h / 2f
		switch.setBounds(0, 0, w, h)
		switch.paint.color = animationColor
		val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
		val radius = resources.getDimension(R.dimen.btn_corner_radius)
		clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
	}


	/**
	 * Touch down starts the growth and touch up starts the fade; every event still goes to super,
	 * so press state and clicks behave normally.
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
		/**
		 * Degrees, applied negated in onDraw, so the band tilts counterclockwise.
		 */
		private const val switchAngle = 48f
	}


	/**
	 * In order to force to disable uppercase use `cbtn.setNoUpperText("ABC")`
	 */
	fun setNoUpperText(txt: CharSequence) {
		// Set before setText so the override keeps this plain String's case; it is never reset, so
		// later plain text keeps its case too.
		dibableUppercase = true
		setText(txt.toString())
	}

	override fun setText(s: CharSequence, type: BufferType) {
		// Spanned text is always uppercased, whatever the flag, and each original span is
		// re-attached at its old start and end on the uppercased copy.
		if (s is Spanned) {
			val spans = s.getSpans(0, s.length, Any::class.java)
			val upper = s.toString().uppercase()
			val spannableString = SpannableString(upper)

			for (span in spans) {
				spannableString.setSpan(span, s.getSpanStart(span), s.getSpanEnd(span), 0)
			}

			super.setText(spannableString, type)
		} else if (dibableUppercase)
			super.setText(s.toString(), type)
		else
			super.setText(s.toString().uppercase(), type)
	}


	/**
	 * Looks up the drawable and delegates to the drawable overload.
	 */
	fun setText(txt: CharSequence, resId: Int, withSpace: Boolean = false) {
		setText(txt, ContextCompat.getDrawable(context, resId), withSpace)
	}


	/**
	 * Use the first spannable character as image and optionally append as last character a space as wide as the image to avoid text center align issues
	 */
	fun setText(txt: CharSequence, drawable: Drawable?, withSpace: Boolean = false) {

		val s2 = txt.toString().uppercase() //WARNING, in order to avoid unaware uppercase use setNoUpperText
		// The leading spaces give the image span a character at index 0; e.g. "ok" becomes "   OK
		// ".
		val s = "   $s2 "
		val b = SpannableStringBuilder(s)
		// The drawable must not be null; its bounds are set to its intrinsic width and height
		// before it is handed to the span.
		drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		b.setSpan(CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

		// The optional trailing character gets a SpaceSpan with the drawable's intrinsic width,
		// which balances the image on the other side.
		if (withSpace) {
			val empty = SpannableString(" ")
			empty.setSpan(SpaceSpan(drawable.intrinsicWidth), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			b.append(empty)
		}
		// Passes through the overridden setText, which sees a Spanned value, uppercases it again
		// and copies the image and space spans to the same offsets.
		setText(b)
	}


}

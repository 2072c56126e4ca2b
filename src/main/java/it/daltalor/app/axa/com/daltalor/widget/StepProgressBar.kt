/*
 * Draws a step indicator. The setters for numDots and currentProgressDot store the value and call
 * invalidate to trigger a redraw. onDraw spaces the dots evenly between the paddings over a grey
 * line and fills each dot whose index is below currentProgressDot.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R

/**
 * A row of numDots dots joined by a line; the dots up to currentProgressDot (1-based) are filled
 * with the primary colour, the others are grey.
 */
class StepProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var numDots: Int = 0
        set(value) {
            // A negative count becomes 0, and onDraw then draws nothing.
            field = value.coerceAtLeast(0)
            invalidate()
        }

    /**
     * This value is not clamped: 0 or less fills no dot, and numDots or more fills every dot.
     */
    var currentProgressDot: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val done = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private val todo = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.grey80) }
    private val radius = 6 * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred height is four radii, for example 48 px at density 2. resolveSize lets an
        // exact spec, or a smaller at-most spec, override it.
        val h = (radius * 4).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (numDots == 0) return
        val cy = height / 2f
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        // Example: with width 200, no padding, radius 12 and 5 dots, left is 12, right is 188 and
        // the step is 44. A single dot has step 0 and sits at left.
        val step = if (numDots > 1) (right - left) / (numDots - 1) else 0f
        todo.strokeWidth = radius / 2
        // With one dot, the line has zero length.
        canvas.drawLine(left, cy, if (numDots > 1) right else left, cy, todo)
        for (i in 0 until numDots) {
            canvas.drawCircle(left + i * step, cy, radius, if (i < currentProgressDot) done else todo)
        }
    }
}

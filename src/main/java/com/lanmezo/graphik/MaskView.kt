/*
 * Clears a rounded rectangle centred in the view: onDraw paints the focus path with a PorterDuff
 * CLEAR paint, so the covered pixels are cleared rather than coloured. The rectangle depends on
 * the measured size and on four properties. Each setter and onMeasure rebuild the path from the
 * current values, and the setters also invalidate. The percent getters give the cut-out's size as
 * fractions of the measured size.
 */
package com.lanmezo.graphik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Mask view.
 *
 * It uses focusRatio, marginWidth, marginHeight, cornerRadius attributes to draw a mask.
 *
 * Accessible properties
 * - {@value focusCornerRadius}: support with "focusCornerRadius" attribute
 * - {@value focusMarginHeight}: support  with "focusMarginHeight" attribute
 * - {@value focusMarginWidth}: support with "focusMarginWidth" attribute
 * - {@value focusRatio}: support with "focusRatio" attribute
 */
class MaskView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    var focusCornerRadius = 0f
        set(value) {
            field = value
            redrawFocusPath()
            invalidate()
        }

    private var focusPaint: Paint = Paint()
    private var focusPath: Path = Path()
    private lateinit var focusRect: RectF
    var focusRatio = 0f
        set(value) {
            field = value
            redrawFocusPath()
            invalidate()
        }
    var focusMarginWidth = 0f
        set(value) {
            field = value
            redrawFocusPath()
            invalidate()
        }
    var focusMarginHeight = 0f
        set(value) {
            field = value
            redrawFocusPath()
            invalidate()
        }

    /**
     * The smaller view side, less two vertical margins, is scaled by focusRatio; e.g. 1080x1920
     * with margin 40 and ratio 0.5 gives (1080 - 80) * 0.5 = 500.
     */
    private fun getFocusHeight(): Float = (min(measuredWidth, measuredHeight) - (focusMarginHeight * 2)) * focusRatio

    /**
     * Before the first measure measuredHeight is 0, so this yields Infinity or NaN rather than
     * throwing.
     */
    fun getFocusHeightPercent() : Float = getFocusHeight() / measuredHeight


    /**
     * Width ignores focusRatio: it is the full measured width less both horizontal margins.
     */
    private fun getFocusWidth(): Float = measuredWidth - (focusMarginWidth * 2)

    fun getFocusWidthPercent() : Float = getFocusWidth() / measuredWidth


    private fun calculateFocusRect() {
        // With the 1080x1920 example and width margin 40 this gives left 40, top (1920 - 500) / 2
        // = 710, right 1040, bottom 1210.
        val left = (measuredWidth - getFocusWidth()) / 2
        val top = (measuredHeight - getFocusHeight()) / 2
        val right = measuredWidth - left
        val bottom = measuredHeight - top
        focusRect = RectF(left, top, right, bottom)
    }

    private fun redrawFocusPath() {
        calculateFocusRect()
        focusPath = Path().apply {
            addRoundRect(focusRect, focusCornerRadius, focusCornerRadius, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(focusPath, focusPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The path depends on the measured size, which is set only by super.onMeasure.
        redrawFocusPath()
    }

    init {

        // Init custom attributes
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.MaskView, 0, 0)?.apply {
            // These assignments go through the setters, so the path is first built from a zero
            // size and rebuilt in onMeasure.
            focusRatio = getFloat(R.styleable.MaskView_focusRatio, 0f)
            focusMarginWidth = getDimension(R.styleable.MaskView_focusMarginWidth, 0f)
            focusMarginHeight = getDimension(R.styleable.MaskView_focusMarginHeight, 0f)

            focusCornerRadius = getDimension(R.styleable.MaskView_focusCornerRadius, 0f)
        }


        focusPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }
}

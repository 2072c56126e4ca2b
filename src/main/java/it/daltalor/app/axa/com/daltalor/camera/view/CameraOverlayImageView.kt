/*
 * Draws a dimmed overlay over the whole view, leaving a clear rounded-rectangle window inset from
 * its edges. The constructors set up both paints before any drawing, and onDraw rebuilds the
 * window path from the current width and height on every draw, then clips to the outside of that
 * path and fills it with a colour resource.
 */
package it.daltalor.app.axa.com.daltalor.camera.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R

import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class CameraOverlayImageView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private val mPath = Path()

    private lateinit var mTransparentPaint : Paint
    private lateinit var mSemiBlackPaint : Paint
    private fun convertDpToPixel(dp: Int): Int {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        // Scales by the system screen density, not this view's context; at densityDpi 480 the
        // factor is 3, so 40 dp becomes 120 px.
        val px: Int = (dp * (metrics.densityDpi / 160f)).roundToInt()
        return px
    }

    private fun initPaints() {
        mTransparentPaint = Paint()
        with(mTransparentPaint) {
            color = Color.TRANSPARENT
            strokeWidth = 10F
        }

        mSemiBlackPaint = Paint()
        with(mSemiBlackPaint) {
            color = Color.TRANSPARENT
            strokeWidth = 4000F
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path field persists between draws, so without this reset each frame would add
        // another rectangle.
        mPath.reset()

        if (canvas == null) return


        val cornerRadius = convertDpToPixel(10).toFloat()

        // Insets are 40 dp left and right, 80 dp top and 108 dp bottom; at factor 3 with width
        // 1080 the right edge is 1080 - 120 = 960.
        mPath.addRoundRect(
            RectF(
                convertDpToPixel(40).toFloat(),
                convertDpToPixel(80).toFloat(),
                (width - convertDpToPixel(40)).toFloat(),
                (height - convertDpToPixel(108)).toFloat()
            ), floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ), Path.Direction.CW
        )

        // Inverse fill: everything outside the rounded frame gets dimmed
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawPath(mPath, mSemiBlackPaint)
        // With the inverse fill type, the clip keeps only the region outside the rectangle, so the
        // colour fill on the next line leaves the window untouched.
        canvas.clipPath(mPath)
        canvas.drawColor(ContextCompat.getColor(context, R.color.color_black_alpha59))
    }
}

/*
 * Every constructor switches the scale type to MATRIX, so the matrix built in setFrame is the one
 * used for drawing. The matrix is recomputed whenever the view is given a frame.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that scales its drawable to the frame width and aligns it to the frame bottom.
 */
class TopCropImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Without a drawable there is nothing to scale.
        if (drawable == null) return super.setFrame(l, t, r, b)
        val frameWidth = (r - l).toFloat()
        val initialDrawableWidth = drawable.intrinsicWidth.toFloat()
        val initialDrawableHeight = drawable.intrinsicHeight.toFloat()
        // The scale fits the width exactly: a 1080 px frame and a 540 px drawable give a scale of
        // 2.
        val scale = frameWidth / initialDrawableWidth
        val matrix = imageMatrix
        matrix.setScale(scale, scale, 0F, 0F)
        // The x offset is (1080 - 540 * 2) / 2 = 0. For y, a frame 800 high and a drawable 300
        // high scaled to 600 shift down by 200, so the bottoms align. A scaled drawable taller
        // than the frame gets a negative shift, which crops its top.
        matrix.postTranslate(
            (frameWidth - initialDrawableWidth * scale) / 2,
            (b - t - initialDrawableHeight * scale)
        )
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }

    private fun init() {
        scaleType = ImageView.ScaleType.MATRIX
    }
}

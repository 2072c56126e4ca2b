/*
 * Crops the centred square of the shorter side out of the source, then paints it through a clamped
 * bitmap shader as a filled circle onto a fresh bitmap of that size.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that crops the image to a centred circle. */
class CircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300×200 source, size is 200, the crop starts at x 50, y 0, and the radius below is
        // 100.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (square != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        val r = size / 2f
        Canvas(result).drawCircle(r, r, r, paint)
        square.recycle()
        return result
    }

    /**
     * Picasso's cache key for this transformation's output.
     */
    override fun key() = "circle"
}

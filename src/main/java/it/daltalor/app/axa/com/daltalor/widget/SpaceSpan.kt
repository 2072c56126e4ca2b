/*
 * Replaces the spanned characters with an empty horizontal gap of spaceWidth pixels: the span
 * reports that width and draws nothing in it.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpaceSpan(val spaceWidth: Int) : ReplacementSpan() {

    // Draws nothing; the span only reserves spaceWidth pixels
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The font metrics are left unchanged, so the span affects only width and not line height.
        return spaceWidth
    }
}

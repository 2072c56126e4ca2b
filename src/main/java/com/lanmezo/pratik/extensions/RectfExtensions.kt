/*
 * Scales float rectangles and gives their centre point.
 */
package com.lanmezo.pratik.extensions

import android.graphics.PointF
import android.graphics.RectF

/**
 * Each edge is scaled about the origin, not about the centre, so the rectangle also moves:
 * (10,10,20,20) times 2 becomes (20,20,40,40).
 */
internal fun RectF.scale(scaleFactor: Double): RectF {

    return RectF(
        (left * scaleFactor).toFloat(),
        (top * scaleFactor).toFloat(),
        (right * scaleFactor).toFloat(),
        (bottom * scaleFactor).toFloat()
    )
}

internal fun RectF.center() = PointF(centerX(), centerY())

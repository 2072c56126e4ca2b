/*
 * Scales integer rectangles through their float form and gives their integer centre.
 */
package com.lanmezo.pratik.extensions

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF

internal fun Rect.scale(scaleFactor: Double): Rect {
    val rectf = RectF(this).scale(scaleFactor)

    val rect = Rect()
    // roundOut floors left and top and ceils right and bottom, so 3 to 5 scaled by 1.5 becomes 4
    // to 8 and still covers the float rectangle.
    rectf.roundOut(rect)

    return rect
}

internal fun Rect.center() = Point(centerX(), centerY())

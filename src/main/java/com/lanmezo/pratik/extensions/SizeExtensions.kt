/*
 * Compares two sizes by the ratio of their diagonals.
 */
package com.lanmezo.pratik.extensions

import android.os.Build
import android.util.Size
import androidx.annotation.RequiresApi
import kotlin.math.hypot

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal fun Size.scaleFactor(other: Size): Double {
    // 3x4 against 6x8 gives 5 / 10 = 0.5. An `other` of 0x0 gives Infinity, or NaN when both sizes
    // are 0x0.
    return hypot(width.toDouble(), height.toDouble()) / hypot(other.width.toDouble(), other.height.toDouble())
}

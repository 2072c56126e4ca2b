package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A colour swatch (the investment rows' divider). invert swaps the colour for its complement, so
 * two swatches of one colour can still be told apart.
 */
class PatternView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun setBackgroundColor(color: Int, invert: Boolean) {
        super.setBackgroundColor(
            if (invert) Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))
            else color
        )
    }
}

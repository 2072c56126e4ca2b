/*
 * A FrameLayout whose onApplyWindowInsets hands the insets straight to each child, then returns
 * the result of its own default handling.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads

class FrameLayoutInsets @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val TAG = "FrameLayoutInsets"
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Each child gets the original insets object, not what a sibling returned; the children's
        // results are ignored.
        for (i in 0 until childCount) {
            getChildAt(i).onApplyWindowInsets(insets)
        }
        return super.onApplyWindowInsets(insets)
    }
}

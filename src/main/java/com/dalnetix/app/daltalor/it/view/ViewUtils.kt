/*
 * True when the first child is taller than the view's height minus its top and bottom padding, and
 * false when there is no child.
 */
package com.dalnetix.app.daltalor.it.view

import androidx.core.widget.NestedScrollView

fun NestedScrollView.canScroll(): Boolean {
    return this.run {
        if (childCount > 0) {
            val childHeight = getChildAt(0).height
            height - paddingBottom - paddingTop < childHeight
        } else false
    }
}

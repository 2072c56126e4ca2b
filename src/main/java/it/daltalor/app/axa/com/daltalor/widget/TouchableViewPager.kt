/*
 * A ViewPager that, when a viewParent is assigned, asks that parent not to intercept touch events
 * on every intercept check, so horizontal swipes stay with the pager. With viewParent null it
 * behaves like a plain ViewPager. The field is internal and is set from elsewhere in the module.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.viewpager.widget.ViewPager

class TouchableViewPager @JvmOverloads constructor(context: Context,
                                                   attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {

    internal var viewParent: ViewParent? = null

    // Keeps the given parent from taking over touch events handled by the pager
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (viewParent != null) {
            // The request is repeated on each event because the framework clears this flag when a
            // new gesture starts.
            viewParent!!.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }


}

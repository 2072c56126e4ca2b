package it.daltalor.app.axa.com.daltalor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The policy detail pager. disableSwipe(true) stops paging by touch (pages still change from
 * code), disableSwipe(false) allows it again.
 */
class PolicyPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewPager(context, attributeSet) {

    private var swipeDisabled = false

    fun disableSwipe(disable: Boolean) {
        swipeDisabled = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !swipeDisabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !swipeDisabled && super.onTouchEvent(ev)
}

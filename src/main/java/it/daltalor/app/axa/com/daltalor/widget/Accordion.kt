/*
 * Provides a collapsible section: a header inflated from the accordion layout and a content area
 * that its toggles show or hide. Assigning open runs open() or close(), which rotate the arrow and
 * expand or collapse the content, either animated or at once depending on animated. When a
 * transition finishes, onAccordionChangeState receives the current open value. With animation it
 * is called from onAnimationEnd, since the view is its own AnimationListener, and without
 * animation it is called right away. Setting lock hides the arrow, forces the content open and
 * ignores header clicks.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.accordionSmoothExpand
import it.daltalor.app.axa.com.daltalor.common.smoothCollapse
import it.daltalor.app.axa.com.daltalor.databinding.AccordionBinding

class Accordion(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), Animation.AnimationListener {

    /**
     * The field is set before open() or close() runs, so the callback they trigger reports the new
     * value. Assigning the same value again replays the transition.
     */
    var open = false
        set(value) {
            field = value
            if (value) open() else close()
            postInvalidate()
        }
    // The setter's JVM name is freed for setLock below, which Kotlin callers use too.
    @set:JvmName("updateLock")
    var lock = false
        set(value) {
            field = value
            accordionBinding.btnOpen.visibility = if (value) View.INVISIBLE else View.VISIBLE
            // A locked accordion is always shown expanded
            if (value) open()
            postInvalidate()
        }
    var openArrowBlue = false
    var animated = true
    var accordionBinding: AccordionBinding
    var onAccordionChangeState: ((Boolean) -> Unit)? = null

    /**
     * The content starts visible while open is false, and the arrow is drawn as close() draws it.
     * initClosed hides the content so the two match.
     */
    init {
        val inflater = LayoutInflater.from(context)
        accordionBinding = AccordionBinding.bind(inflater.inflate(R.layout.accordion, this, true))
        accordionBinding.titleElement.typeface =
            ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)
        changeArrow(true)
        accordionBinding.content.visibility = View.VISIBLE
        accordionBinding.header.setOnClickListener {
            // Header clicks flip open only while the accordion is unlocked.
            if (!lock) open = !open
        }
        if (openArrowBlue) {
            accordionBinding.btnOpen.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_down_blue2
                )
            )
        }
    }

    /**
     * Passing true gives the collapsed look: the arrow rotated 180° and, unless openArrowBlue is
     * set, dimmed to 0.5 alpha. Passing false gives 0° and full alpha. With animated, the change
     * goes through a ViewPropertyAnimator; otherwise it is set directly.
     */
    private fun changeArrow(b: Boolean) {
        if (animated) {
            if (b) {
                if (!openArrowBlue) {
                    accordionBinding.btnOpen.alpha = 0.5f
                }
                accordionBinding.btnOpen
                    .animate().rotation(180f).start()
            } else {
                if (!openArrowBlue) {
                    accordionBinding.btnOpen.alpha = 1.toFloat()
                }
                accordionBinding.btnOpen
                    .animate().rotation(0f).start()
            }
        } else {
            if (!openArrowBlue) {
                accordionBinding.btnOpen.alpha = if (!b) 1.toFloat() else 0.5f
            }
            accordionBinding.btnOpen.rotation = if (!b) 0f else 180f
        }
    }

    fun setLock(locked: Boolean) {
        lock = locked
    }

    /**
     * The animated path hides the content in smoothCollapse's end block and reports through
     * onAnimationEnd. The instant path reports at once. A direct call while open is true still
     * reports true.
     */
    fun close() {
        changeArrow(true)
        if (animated) {
            accordionBinding.content.smoothCollapse {
                accordionBinding.content.visibility = View.GONE
            }.setAnimationListener(this@Accordion)
        } else {
            accordionBinding.content.visibility = View.GONE
            onAccordionChangeState?.invoke(open)
        }
    }

    /**
     * Hides the content at once, then assigning open=false also runs close(), which calls
     * onAccordionChangeState.
     */
    fun initClosed() {
        changeArrow(true)
        accordionBinding.content.visibility = View.GONE
        open = false
    }

    /**
     * Mirrors close(): the animated expand reports through onAnimationEnd, while the instant path
     * makes the content visible and reports immediately.
     */
    fun open() {
        changeArrow(false)
        if (animated) {
            accordionBinding.content.accordionSmoothExpand()
                .setAnimationListener(this@Accordion)
        } else {
            accordionBinding.content.visibility = View.VISIBLE
            onAccordionChangeState?.invoke(open)
        }
    }

    override fun onAnimationStart(animation: Animation?) { }

    /**
     * Runs after both the expand and the collapse animations and reports the state the transition
     * ended in.
     */
    override fun onAnimationEnd(animation: Animation?) {
        onAccordionChangeState?.invoke(open)
    }

    override fun onAnimationRepeat(animation: Animation?) { }
}

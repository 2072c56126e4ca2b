/*
 * Accordion row: a header with a title and an arrow that, on tap, slides a list of child views
 * open or shut. setUp fills the title and the list and installs the click handler. The open flag
 * decides whether expand or collapse runs; the arrow rotates, and the divider shows only while the
 * list is open. Both animations change the list's layout height frame by frame and last one
 * millisecond per dp of height.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.databinding.ExpandableLayoutBinding

@StabilityInferred(parameters = 0)
class WarrantyExpandableListElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding = ExpandableLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts false to match the hidden list and divider set in init; writing it only changes which
     * branch the next tap takes.
     */
    var open: Boolean = false

    init {
        binding.warrantyElementList.visibility = GONE
        binding.divider.visibility = GONE
    }

    private fun collapse(v: View) {
        // Uses the last measured height, so the list must already have been laid out.
        val initialHeight = v.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view becomes GONE instead of getting height 0. Its layout
                // height keeps the last earlier value, and expand overwrites it the next time.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // The duration in ms equals the height in dp: 300 px at density 2 gives 150 ms.
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    private fun expand(v: View) {
        // Measures at the parent's exact width with unbounded height, to learn the full content
        // height before the list is shown.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight

        // Height starts at 1 px just as the view turns visible, so the growth begins from almost
        // nothing.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            protected override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The final frame goes back to WRAP_CONTENT, so later changes in the children
                // resize the list normally.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()

                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    /**
     * Each call appends the given views after any already in the list and replaces the click
     * listener; it returns this so calls can be chained.
     */
    fun setUp(warrantyElement: List<ViewGroup>, title: String?): WarrantyExpandableListElement {
        binding.titleElement.text = title
        warrantyElement.forEach { binding.warrantyElementList.addView(it) }

        binding.accordion.setOnClickListener {
            if (open) {
                binding.btnOpen.animate().rotation(0f).start()
                open = !open
                collapse(binding.warrantyElementList)
                binding.divider.visibility = GONE
            } else {
                binding.btnOpen.animate().rotation(-180f).start()
                open = !open
                expand(binding.warrantyElementList)
                binding.divider.visibility = VISIBLE
            }
        }
        return this
    }
}

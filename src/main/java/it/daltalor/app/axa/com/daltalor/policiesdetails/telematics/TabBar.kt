/*
 * Two-tab switcher: a left and a right label plus an image that is moved under whichever label is
 * tapped. Each tap first reports the tab index (0 left, 1 right) to listener, then swaps the text
 * styles and re-anchors the image, so the callback and the visuals change together.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.TabLayoutBinding

@StabilityInferred(parameters = 0)
class TabBar constructor(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the labels and image become children of this TabBar.
     */
    val binding = TabLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    //Listener called when the tab is selected
    var listener : ((Int) -> Unit)? = null

    /**
     * Starts with the left label styled as selected; the listener is not called here, only on
     * taps.
     */
    init {
        binding.right.setTextAppearance(context, R.style.TabDefault)
        binding.left.setTextAppearance(context, R.style.TabEnabled)
        binding.left.setOnClickListener {
            listener?.invoke(0)
            binding.right.setTextAppearance(context, R.style.TabDefault)
            binding.left.setTextAppearance(context, R.style.TabEnabled)
            binding.image.apply {
                val marginParam = binding.image.layoutParams as LayoutParams
                // -1 is ConstraintLayout's unset value; clearing the end anchor before setting the
                // start one keeps the image from being pinned to both labels at once.
                marginParam.endToEnd = -1
                marginParam.startToStart = binding.left.id
                layoutParams = marginParam
            }
            requestLayout()
        }
        binding.right.setOnClickListener {
            listener?.invoke(1)
            binding.right.setTextAppearance(context, R.style.TabEnabled)
            binding.left.setTextAppearance(context, R.style.TabDefault)
            binding.image.apply {
                val marginParam = binding.image.layoutParams as LayoutParams
                marginParam.startToStart = -1
                marginParam.endToEnd = binding.right.id
                layoutParams = marginParam
            }
            requestLayout()
        }
    }
}

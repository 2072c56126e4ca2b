/*
 * Builds a clickable comparison card for one fund, with a title, a left block holding the
 * valuation value and a right block holding the variation percentage, each under a fixed label.
 * setUp fills the card and hides each block whose value is missing, and it hides the whole card
 * when both are missing. The click callback is attached to the inner container whatever the data.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ComparisonElementBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.FundsComparison

class ComparisonElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ComparisonElementBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @SuppressLint("SetTextI18n")
    fun setUp(
        fundsComparison: FundsComparison,
        onCardClick: () -> Unit
    ) {
        binding.title.text = fundsComparison.levelValueDescription
        binding.labelLeft.text = getRemoteString(resources, R.string.label_policy_srt_value_euro)
        binding.labelRight.text = getRemoteString(resources, R.string.label_policy_srt_variation_percentage)

        // The left block is hidden when either the valuation or its value is null.
        fundsComparison.valuation?.value?.let {
            binding.valueLeft.text = fundsComparison.valuation.value
        } ?: run {
            binding.containerLeft.visibility = View.GONE
        }

        // Variation is coloured green when positive, red when negative, black when zero
        fundsComparison.mdr?.percentage?.let { perc ->
            if (perc > 0.0) {
                // Only positive values get an explicit "+", so 3.456 shows as "+3.46%". A value of
                // -1.2 shows in red as "-1.20%", and exactly zero stays black as "0.00%".
                binding.valueRight.text = "+" + String.format("%.2f", perc) + "%"
                binding.valueRight.setTextColor(ContextCompat.getColor(context, R.color.green_srt))
            } else  if (perc < 0.0) {
                binding.valueRight.text = String.format("%.2f", perc) + "%"
                binding.valueRight.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
            } else {
                binding.valueRight.text = String.format("%.2f", perc) + "%"
                binding.valueRight.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        } ?: run {
            binding.containerRight.visibility = View.GONE
        }

        // This check runs after both blocks, so a card with neither value is hidden entirely
        // instead of showing only its title and labels.
        if (fundsComparison.mdr?.percentage == null && fundsComparison.valuation?.value == null) {
            visibility = View.GONE
        }

        // The listener is set even when the card itself has been hidden.
        binding.container.setOnClickListener {
            onCardClick()
        }
    }

}

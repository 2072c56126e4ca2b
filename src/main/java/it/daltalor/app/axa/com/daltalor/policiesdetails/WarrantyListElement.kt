/*
 * A horizontal row view that inflates its own layout and shows one warranty's name, with its first
 * letter capitalized, plus an icon button. The icon appears only when the warranty has restriction
 * codes or, if checkLimits is set, both a max and a residual limit. setUp fills the row. It first
 * settles the icon's visibility, and the click wiring then reads that visibility, so the container
 * reacts to taps only when the icon is visible.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.databinding.WarrantyListElementBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty

@StabilityInferred(parameters = 0)
class WarrantyListElement @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this row during
     * construction.
     */
    private var binding: WarrantyListElementBinding =
        WarrantyListElementBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setWarrantyWElementButtonClickListenr(listener: OnClickListener) {
        if (binding.ibtWarranty.visibility == VISIBLE) {
            binding.container.setOnClickListener(listener)
        } else {
            binding.container.setOnClickListener(null)
            // Clickability is reset separately because setOnClickListener marks a view clickable
            // even when it is given null.
            binding.container.isClickable = false
        }
    }

    fun setUp(
        warranty: Warranty,
        listener: OnClickListener,
        checkLimits: Boolean = false,
    ) {
        // Starts as INVISIBLE on every call so a reused row does not keep the icon from an earlier
        // warranty, and the icon's space stays reserved.
        binding.ibtWarranty.visibility = INVISIBLE

        if (warranty.restrictionsByRestrictionCodeList?.isNotEmpty() == true
            || (checkLimits && warranty.maxLimit != null && warranty.residualLimit != null)) {

            binding.ibtWarranty.visibility = VISIBLE
        }

        setWarrantyText(warranty.warrantyName)
        // This must run after the visibility decision above, because it attaches the listener
        // based on the icon's visibility.
        setWarrantyWElementButtonClickListenr(listener)
    }

    private fun setWarrantyText(text: String?) {
        // A null name sets the text to null, which clears the previous value.
        binding.tvWarrantyElement.text = if (text != null) capitalizeFirstLetter(text) else null
    }
}

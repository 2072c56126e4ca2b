/*
 * Compound row that inflates its layout into itself and exposes setters for an amount, a colour
 * swatch, a label and a percentage. Each setter writes straight to one bound child view.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.common.blurEffect
import it.daltalor.app.axa.com.daltalor.databinding.PortfolioRowBinding

class PortfolioRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = PortfolioRowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text is set first and blurEffect is then applied with the given flag; a null amount
     * leaves the text empty.
     */
    fun setAmount(amount: String?, blur: Boolean) {
        binding.amount.text = amount
        binding.amount.blurEffect(blur)
    }

    fun setColor(color: Int) {
        binding.colorType.setBackgroundColor(color)
    }

    fun setLabel(label: String?) {
        binding.label.text = label
    }

    fun setPercentage(percentage: String?) {
        binding.percentage.text = percentage
    }

}

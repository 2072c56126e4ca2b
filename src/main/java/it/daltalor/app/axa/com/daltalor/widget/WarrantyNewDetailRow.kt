/*
 * Warranty row whose title, divider, description and amount box all start hidden in init. Each
 * part is shown only when its setter fills it, so unused parts take no space. setTitle also
 * reveals the divider, while showDivider reveals the divider without a title.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.databinding.WarrantyNewDetailRowBinding

@StabilityInferred(parameters = 0)
class WarrantyNewDetailRow(context: Context?, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private var binding = WarrantyNewDetailRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.divider.visibility = GONE
        binding.title.visibility = GONE

        binding.description.visibility = GONE
        binding.amountContainer.visibility = GONE
    }

    fun setDescription(description: String?) {
        binding.description.text = description
        binding.description.visibility = VISIBLE
    }

    /**
     * resource is a drawable resource id, applied as the background of the amount text.
     */
    fun setMaxAmount(label: String?, amount: String?, resource: Int) {
        binding.amountContainer.visibility = VISIBLE
        binding.label.text = label
        binding.amount.text = amount
        binding.amount.setBackgroundResource(resource)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
        binding.title.visibility = VISIBLE
        binding.divider.visibility = VISIBLE
    }

    /**
     * detail must be non-null here, although setDescription itself accepts null.
     */
    fun setup(title: String?, detail: String) {
        setTitle(title)
        setDescription(detail)
    }

    fun showDivider() {
        binding.divider.visibility = VISIBLE
    }
}

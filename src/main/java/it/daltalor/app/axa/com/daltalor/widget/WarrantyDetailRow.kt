/*
 * Row that shows a title above a detail text, filled either by setup or by the two setters on
 * their own.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.databinding.WarrantyDetailRowBinding

@StabilityInferred(parameters = 0)
class WarrantyDetailRow(context: Context?, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    /**
     * Inflated into this row and attached at once, so the text views exist as soon as the
     * constructor returns.
     */
    private var binding = WarrantyDetailRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        binding.title?.let { it.text = title } ?: binding.title.setVisibility(GONE)
    }

    /**
     * detail must be non-null here, although setDescription itself accepts null.
     */
    fun setup(title: String?, detail: String) {
        setTitle(title)
        setDescription(detail)
    }

    fun setDescription(description: String?) {
        binding.limitDescription.text = description
    }
}

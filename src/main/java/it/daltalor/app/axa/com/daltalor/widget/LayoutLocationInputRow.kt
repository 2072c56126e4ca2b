/*
 * Displays one address as two text lines inside an inflated row layout, and passes taps on its
 * container to a listener given by the caller.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.databinding.LayoutLocationinputRowBinding

class LayoutLocationInputRow constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var binding: LayoutLocationinputRowBinding


    init {
        binding = LayoutLocationinputRowBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun seuUp(addressLine1 : String, addressLine2 : String) {
        binding.addresline1.text = addressLine1
        binding.addresline2.text = addressLine2
    }

    fun setClickLister(clickListener : OnClickListener) {
        // The listener is set on the inner containerRow view, not on this LinearLayout itself.
        binding.containerRow.setOnClickListener(clickListener)

    }
}

/*
 * ViewHolder for a free-text chat input. It finds the text layout, the input field and the confirm
 * and skip buttons in the inflated layout. When created, it styles the floating label and caps
 * input at 600 characters. passivize delegates to the field's extension and returns the holder, so
 * calls can be chained.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class FreeTextInput(val view: View) : RecyclerView.ViewHolder(view) {
    private val textLayout: ExtendedTextInputLayout = view.findViewById(R.id.layout)
    val textInput: TextInputEditText = view.findViewById(R.id.input)
    val btnConferma: AXAButton = view.findViewById(R.id.btnConferma)
    val btnSkip: AXAButton = view.findViewById(R.id.btnSkip)

    init {
        // Keep the label the same size when expanded as when collapsed
        textLayout.expandedTextSize = textLayout.collapsedTextSize
        textLayout.typeface =
            ResourcesCompat.getFont(textLayout.context, R.font.source_sans_pro_semibold)
        // Assigning a new array replaces any filters already on the field.
        textInput.filters = arrayOf(
            InputFilter.LengthFilter(600)
        )
    }

    fun passivize(): FreeTextInput {
        textInput.passivize()
        return this
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun build(parent: ViewGroup): FreeTextInput {
            return FreeTextInput(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.clippy_freetextinput, parent, false
                )
            )
        }
    }
}

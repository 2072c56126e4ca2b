/*
 * Holds the views of one IBAN entry row in the chatbot list, built by inflating the row layout
 * into the given parent without attaching it. The text field gets an all-caps filter, so any typed
 * letters are stored in upper case. passivize applies the shared passivize helper to the text
 * field and returns this same holder, so the call can be chained.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class IBANInput(val view: View) : RecyclerView.ViewHolder(view) {
    val textInputLayout: ExtendedTextInputLayout = view.findViewById(R.id.inputLayout)
    val textInputLabel: TextView = view.findViewById(R.id.inputLabel)

    val textInput: TextInputEditText = view.findViewById(R.id.input)
    val btnConferma: AXAButton = view.findViewById(R.id.textarea_btn_conferma)
    val btnSkip: TextView = view.findViewById(R.id.textarea_btn_skip)
    init {
        textInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }
    
    fun passivize(): IBANInput = this.apply { textInput.passivize() }
    companion object {
        fun build(parent: ViewGroup): IBANInput {
            // Passing false keeps the inflated row detached, because the RecyclerView attaches
            // holder views itself.
            return IBANInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_ibaninput, parent,false))
        }
    }
}

/*
 * ViewHolder for a multi-line text field with a label, a max-characters label and confirm and skip
 * buttons. TextareaInputRenderer fills these views on each bind.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class TextareaInput(val view: View) : RecyclerView.ViewHolder(view) {

    val textInputLabel: TextView = view.findViewById(R.id.inputLabel)
    val textInput: TextInputEditText = view.findViewById(R.id.input)
    val btnConferma: AXAButton = view.findViewById(R.id.textarea_btn_conferma)
    val btnSkip: AXAButton = view.findViewById(R.id.textarea_btn_skip)
    val textinputmaxchar: TextView = view.findViewById(R.id.maxcharlabel)

    init {
        // Sets a fixed 600-character cap. The renderer appends its own LengthFilter after it, so
        // both apply and the smaller wins: a served limit of 1000 still stops input at 600.
        textInput.filters = arrayOf(InputFilter.LengthFilter(600))
    }

    fun passivize(): TextareaInput {
        textInput.passivize()
        return this
    }

    companion object {
        fun build(parent: ViewGroup) = TextareaInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_textareainput, parent, false))
    }
}

/*
 * ViewHolder for a single-line text field in a RecyclerView. build inflates it, and init styles it
 * once with the hint text, the font and a fixed hint size.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.passivize

import java.util.Locale

class TextInput(val view: View) : RecyclerView.ViewHolder(view) {

    val textInput: TextInputEditText = view.findViewById(R.id.input)
    val textLayout: ExtendedTextInputLayout = view.findViewById(R.id.layout)

    init {
        // Equal sizes keep the hint the same size whether it floats above the text or sits inside
        // the field.
        textLayout.expandedTextSize = textLayout.collapsedTextSize
        // The hint comes from getRemoteString and is uppercased with the device's default locale.
        textLayout.hint = getRemoteString(view.resources, R.string.label_login_email).uppercase(Locale.getDefault())
        textLayout.typeface = ResourcesCompat.getFont(textLayout.context, R.font.source_sans_pro_semibold)
    }

    /**
     * Returns the same holder so the call can be chained after build.
     */
    fun passivize(): TextInput {
        textInput.passivize()
        return this
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView adds the item view itself.
         */
        fun build(parent: ViewGroup) = TextInput(LayoutInflater.from(parent.context).inflate(R.layout.clippy_textinput, parent, false))
    }
}

/*
 * Creates TextInput holders for Message items and hides the keyboard whenever the field loses
 * focus.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard

class TextInputRenderer : ViewHolderRenderer<TextInput, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): TextInput {
        // The focus listener is set once per created holder, so rebinding never adds a second one.
        return TextInput.build(parent).also { holder ->
            holder.textInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) hideKeyboard(parent)
            }
        }
    }
}

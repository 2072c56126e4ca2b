/*
 * Renders a number-input chat row and sends the entered value through the channel.
 * onCreateViewHolder registers a per-row watcher that, on each edit, points the shared holder and
 * message fields at the edited row and delegates to afterTextChanged. afterTextChanged checks the
 * text against the message's optional min/max validation and sets the error and the button state.
 * onBindViewHolder stores the message in the input's tag, shows a range helper text, and wires the
 * button to send a SimpleRequest with the next dialog, the raw text and a currency-formatted copy.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard

import java.math.BigDecimal

class NumberInputRenderer(private val channel: Channel) : ViewHolderRenderer<NumberInput, Message>,
    TextWatcher {

    /**
     * The holder and bound message of the row being edited are kept, and afterTextChanged
     * validates against these two.
     */
    private lateinit var holder: NumberInput

    /**
     * Set on bind and again by each row's watcher before validation; afterTextChanged reads it, so
     * it must be assigned before any edit is handled.
     */
    private lateinit var message: Message

    override fun onCreateViewHolder(parent: ViewGroup): NumberInput {
        return NumberInput.build(parent).also {
            holder = it
            // rowHolder keeps this particular row, since the holder field is overwritten by later
            // creations and edits; the watcher restores it before delegating.
            val rowHolder = it
            holder.binding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Edits are ignored until onBindViewHolder has put a Message in the tag.
                    val rowMessage = rowHolder.binding.input.tag as? Message ?: return
                    holder = rowHolder
                    message = rowMessage
                    this@NumberInputRenderer.afterTextChanged(editable)
                }
            })
            // Leaving the field hides the keyboard through the parent view.
            holder.binding.input.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus)
                    parent.hideKeyboard()
            }
        }
    }

    override fun onBindViewHolder(holder: NumberInput, message: Message) {
        this.message = message
        // The tag tells the row's watcher which message a recycled row currently shows.
        holder.binding.input.tag = message
        holder.binding.input.hint = message.attributes.getString("title", "")
        holder.binding.input.inputType = InputType.TYPE_CLASS_NUMBER
        if (message.attributes.has("validation")) {
            val validation = message.attributes.getJSONObject("validation")
            // The helper text appears only when both bounds exist; min 1 and max 10 shows the
            // range 1 to 10, and a single bound shows no range.
            if (validation.has("min") && validation.has("max")) {
                val min = BigDecimal(validation.getString("min"))
                val max = BigDecimal(validation.getString("max"))
                holder.binding.inputLayout.helperText = "Inserire un valore compreso tra $min e $max"
            }
        }
        holder.binding.button.text =
            holder.binding.root.context.resources.getRemoteString(R.string.btn_detail_on_off_continue)
        holder.binding.button.setOnClickListener { button ->
            if (holder.binding.input.text.isNullOrEmpty()) return@setOnClickListener
            // Requires an active conversation id; the !! throws if it is null.
            val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
            request.attributes.put(
                "next_dialog_id",
                getNextDialogName(message)
            )
            request.attributes.put(
                "result",
                holder.binding.input.text.toString()
            )
            // toBigDecimal throws NumberFormatException on text that is not a decimal number.
            request.attributes.put(
                "text",
                holder.binding.input.text.toString().toBigDecimal().formatCurrency()
            )
            channel.send(request)
        }
    }

    /**
     * The per-row watcher forwards just afterTextChanged here; this callback and onTextChanged do
     * nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val contents: String = editable.toString()
        // Each edit first clears the error and enables the button, so an earlier failure does not
        // persist once the value is valid.
        holder.binding.input.error = null
        holder.binding.button.isEnabled = true
        if (message.attributes.has("validation")) {
            val validation = message.attributes.getJSONObject("validation")
            // Empty text is left valid here; the send click guards against it.
            if (contents.isNotEmpty()) {
                // Parsed as Int, so text such as 3.5, or a value beyond the Int range, gives null
                // and disables the button.
                val numberValue = contents.toIntOrNull()
                if (numberValue == null) {
                    holder.binding.button.isEnabled = false
                    holder.binding.input.error = "Inserisci un numero valido"
                } else {
                    // min is checked before max, so at most one message shows; with bounds 5 and
                    // 10, input 3 gets the minimum message, 12 gets the maximum one, and 7 keeps
                    // the button enabled.
                    if (validation.has("min") && numberValue < validation.getInt("min")) {
                        holder.binding.button.isEnabled = false
                        holder.binding.input.error =
                            "Il valore minimo consentito è: ${validation.getInt("min")}"
                    } else if (validation.has("max") && numberValue > validation.getInt("max")) {
                        holder.binding.button.isEnabled = false
                        holder.binding.input.error =
                            "Il valore massimo consentito è: ${validation.getInt("max")}"
                    }
                }
            }

        }
    }
}

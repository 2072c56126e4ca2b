/*
 * Renders a chat row where the user types a whole-number amount, checks it against optional limits
 * and sends it through the channel. onCreateViewHolder gives each row its own text watcher. On
 * every edit, that watcher reads the message that onBindViewHolder stored in the input's tag,
 * points the shared fields at that row, and calls the renderer's afterTextChanged. That method
 * enables or disables the button and sets an error from the "validation" min and max.
 * onBindViewHolder also sets the hint, the helper text and the click handler, which sends the raw
 * and formatted amounts.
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

/**
 * The holder and bound message of the row being edited are kept, and afterTextChanged validates
 * against these two.
 */
class CurrencyInputRenderer(private val channel: Channel) :
    ViewHolderRenderer<NumberInput, Message>, TextWatcher {

    /**
     * Reassigned by onCreateViewHolder and by each row watcher just before validation, so it
     * refers to the last created or last edited row.
     */
    private lateinit var holder: NumberInput
    /**
     * Written by onBindViewHolder and by the row watcher from the input tag, so it is set before
     * any validation runs.
     */
    private lateinit var message: Message

    override fun afterTextChanged(editable: Editable?) {
        val inserted = editable.toString()
        // The state is reset first, so a value that now passes or is cleared drops the earlier
        // error and re-enables the button.
        holder.binding.input.error = null
        holder.binding.button.isEnabled = true
        if (message.attributes.has("validation")) {
            val validation = message.attributes.getJSONObject("validation")
            // Empty input keeps the button enabled; the click handler then ignores it.
            if (inserted.isNotEmpty()) {
                // Digits beyond Int range, for example "3000000000", give null and are reported as
                // invalid.
                val amount = inserted.toIntOrNull()
                if (amount == null) {
                    holder.binding.button.isEnabled = false
                    holder.binding.input.error = "Inserisci un importo valido"
                } else if (validation.has("min") && amount < validation.getInt("min")) {
                    holder.binding.button.isEnabled = false
                    val finalLimit =
                        BigDecimal(validation.getInt("min")).formatCurrency()
                    holder.binding.input.error = "L'importo minimo consentito è: $finalLimit"
                } else if (validation.has("max") && amount > validation.getInt("max")) {
                    holder.binding.button.isEnabled = false
                    val finalLimit =
                        BigDecimal(validation.getInt("max")).formatCurrency()
                    holder.binding.input.error = "L'importo massimo consentito è: $finalLimit"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): NumberInput {
        holder = NumberInput.build(parent)
        // The row is captured so its watcher keeps updating this row even after later calls
        // reassign the holder field.
        val rowHolder = holder
        holder.binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Edits made before the row is bound find no tag and are ignored.
                val rowMessage = rowHolder.binding.input.tag as? Message ?: return
                holder = rowHolder
                message = rowMessage
                this@CurrencyInputRenderer.afterTextChanged(editable)
            }
        })
        // Losing focus hides the keyboard through the parent view.
        holder.binding.input.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus == false) {
                parent.hideKeyboard()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: NumberInput, message: Message) {
        this.message = message
        // The tag is how the per-row watcher finds the message currently bound to this recycled
        // row.
        holder.binding.input.tag = message
        holder.binding.input.hint = message.attributes.getString("title", "")
        holder.binding.input.inputType = InputType.TYPE_CLASS_NUMBER
        if (message.attributes.has("validation")) {
            val validation = message.attributes.getJSONObject("validation")
            // Helper text is set only when both limits exist. Here the limits are read as strings,
            // whereas validation reads them as ints.
            if (validation.has("min") && validation.has("max")) {
                val minimumLimit =
                    BigDecimal(validation.getString("min")).formatCurrency()
                val finalLimit =
                    BigDecimal(validation.getString("max")).formatCurrency()
                holder.binding.inputLayout.helperText =
                    "Inserire un importo compreso tra $minimumLimit e $finalLimit"
            }
        }
        holder.binding.button.text = holder.binding.root.context.resources.getRemoteString(
            R.string.btn_detail_on_off_continue
        )
        // The listener is replaced on every bind, so it always sends the message currently bound.
        holder.binding.button.setOnClickListener {
            if (holder.binding.input.text.toString().isEmpty()) return@setOnClickListener
            val result = SimpleRequest(
                ClippySimpleRepository.conversationId!!,
            )
            result.attributes.put("next_dialog_id", getNextDialogName(message))
            result.attributes.put("result", holder.binding.input.text.toString())
            // "result" carries the typed digits unchanged, and "text" carries the same value
            // passed through formatCurrency for display.
            result.attributes.put(
                "text",
                BigDecimal(holder.binding.input.text.toString()).formatCurrency()
            )
            channel.send(result)
        }
    }

    /**
     * Only afterTextChanged does work, and it is invoked from each row's own watcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

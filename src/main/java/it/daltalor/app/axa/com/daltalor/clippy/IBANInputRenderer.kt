/*
 * Renders a chat message that asks for typed input into a reusable IBANInput holder. It fills the
 * field, label and hint from the message attributes, then wires a confirm button, an optional skip
 * button and a tap-to-clear icon. Two text watchers keep the validation error, the clear icon and
 * button visibility in step with the text, and they share the captured isValid flag. Because
 * holders are recycled, each bind first removes the watchers added by the previous bind. Confirm
 * answers with the typed text under the first cta, skip with a fixed label under the second, both
 * sent through channel.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.getAppContext
import org.json.JSONArray
import java.util.WeakHashMap

class IBANInputRenderer(private val channel: Channel) : ViewHolderRenderer<IBANInput, Message> {

    // Watchers added by the last bind of each input, removed when the input is bound again.
    private val textWatchers = WeakHashMap<TextView, MutableList<TextWatcher>>()

    /**
     * Registers the watcher and records it, so the next bind of the same input can detach it;
     * without the record, watchers from every earlier bind would pile up on a recycled view.
     */
    private fun TextView.addTrackedWatcher(watcher: TextWatcher) {
        addTextChangedListener(watcher)
        textWatchers.getOrPut(this) { mutableListOf() }.add(watcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup): IBANInput {
        return IBANInput.build(parent)
    }

    /**
     * getJSONArray("ctas") and getString("label"/"hint") throw JSONException when the key is
     * missing, and conversationId!! throws when no conversation is set, so the message must carry
     * these before binding.
     */
    override fun onBindViewHolder(holder: IBANInput, mex: Message) {
        val value = mex.attributes.optString("value", "")

        val ctas = mex.attributes.getJSONArray("ctas")

        var validation_regex = mex.attributes.optString("validation_regex", null)
        var validation_message = mex.attributes.optString("validation_message", null)

        val request = SimpleRequest(ClippySimpleRepository.conversationId!!)

        val textInput = holder.textInput

        // Detaching before setText means no watcher fires for the initial value, which is why the
        // button states are computed by hand further down.
        textWatchers.remove(textInput)?.forEach { textInput.removeTextChangedListener(it) }

        textInput.setText(value)

        val textInputLabel: TextView = holder.textInputLabel

        textInputLabel.text = mex.attributes.getString("label").toUpperCase()

        val hint = mex.attributes.getString("hint")

        textInput.setHint(hint)

        var isValid = true

        if (!validation_regex.isNullOrEmpty()) {
            // matches needs the whole text to fit the pattern, ignoring case: with pattern
            // IT\d{2}, "it60" is valid but "IT601" is not. The error is cleared on bind even when
            // the preset value fails.
            isValid = (textInput.text?.matches(Regex(validation_regex, RegexOption.IGNORE_CASE)) ?: true)

            holder.textInputLayout.isErrorEnabled = false
            holder.textInputLayout.error = null

        }

        // Shares the isValid var with the second watcher below, since both lambdas capture the
        // same local.
        holder.textInput.addTrackedWatcher(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                holder.btnConferma.visibility = if (isValid && !holder.textInput.text.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.btnConferma.isEnabled = isValid && !holder.textInput.text.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        val btnConferma = holder.btnConferma

        btnConferma.visibility = if (isValid && !textInput.text.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnConferma.isEnabled = isValid && !textInput.text.isNullOrBlank()

        btnConferma.setOnClickListener(IbanInputClickListener(this, mex, request, holder, ctas))

        val btnSkip = holder.btnSkip

        // optJSONObject gives null both when the array has fewer than two entries and when entry 1
        // is not an object, so skip is offered only for a second object cta.
        var skipVisible: Boolean = ctas.optJSONObject(1) != null

        if (skipVisible) {
            // Uses cta index 1 and dialog key "1", the counterpart of confirm's index 0 and key
            // "0"; result is sent empty.
            btnSkip.setOnClickListener {
                val ctas = mex.attributes.getJSONArray("ctas")
                val nextDialog = getNextDialogName(mex, "1", ctas)

                if (nextDialog != null) {
                    request.attributes.put("next_dialog_id", nextDialog)
                }

                request.attributes.put("text", getRemoteString(getAppContext()!!.resources, R.string.label_claim_no_iban))
                request.attributes.put("result", "")

                if (ctas != null) {
                    val cta = ctas.getJSONObject(1)
                    if (cta != null) {
                        if (cta.has("analytics")) {
                            cta.get("analytics")?.let { analytics ->
                                request.attributes.put("analytics", analytics)
                            }
                        }
                    }
                }

                channel.send(request)

            }

            // Skip is the mirror of confirm: visible exactly when confirm is hidden.
            btnSkip.visibility = if (isValid && !textInput.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            btnSkip.text = ctas.getJSONObject(1).getString("label")
        } else {
            btnSkip.visibility = View.GONE
        }

        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(holder.view)
            }
        }

        // Tapping the trailing clear icon empties the field
        textInput.setOnTouchListener( object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val editText = v as EditText

                if (event.action == MotionEvent.ACTION_UP) {
                    if (!editText.text.isBlank()) {
                        // The trailing clear icon sits in the end compound padding: with width 600
                        // and compoundPaddingEnd 80, a release at x 520 or more clears the field
                        // and consumes the event.
                        if (event.x >= editText.width - editText.compoundPaddingEnd) {
                            textInput.text = null

                            return true
                        }
                    }
                }

                return false
            }
        })

        // Re-evaluates the pattern on every change, then shows the clear icon only for non-blank
        // text and updates confirm and, when offered, skip.
        holder.textInput.addTrackedWatcher(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!validation_regex.isNullOrEmpty()) {
                    isValid = s.matches(Regex(validation_regex, RegexOption.IGNORE_CASE))

                    if (!isValid) {
                        holder.textInputLayout.isErrorEnabled = true
                        holder.textInputLayout.error = validation_message
                    } else {
                        holder.textInputLayout.isErrorEnabled = false
                        holder.textInputLayout.error = null
                    }
                }

                if (!s.isBlank()) {
                    textInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getAppContext()!!, R.drawable.nascondi_on_blu), null);
                } else {
                    textInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                btnConferma.visibility = if (isValid && !s.isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                btnConferma.isEnabled = isValid && !s.isBlank()

                if (skipVisible) {
                    btnSkip.visibility = if (isValid && !s.isBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(renderer: IBANInputRenderer, mex: Message, request: SimpleRequest, input: IBANInput, finalCtas: JSONArray?, it: View) = with(renderer) {
            val ctas = mex.attributes.getJSONArray("ctas")
            val nextDialog = getNextDialogName(mex, "0", ctas)

            if (nextDialog != null) {
                request.attributes.put("next_dialog_id", nextDialog)
            }

            request.attributes.put("text", input.textInput.getText())
            request.attributes.put("result", "${input.textInput.getText()}")

            if (finalCtas != null) {
                finalCtas?.getJSONObject(0)?.let { cta ->
                    if (cta != null) {
                        if (cta.has("analytics")) {
                            cta.get("analytics")?.let { analytics ->
                                request.attributes.put("analytics", analytics)
                            }
                        }
                    }
                }
            }

            channel.send(request)
        }
    }
}

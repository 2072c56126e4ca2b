/*
 * Renders a chatbot message that asks for free text as a recycled list row, with a confirm button
 * and, unless the message is mandatory, a skip button. Each bind reads the value, hint and cta
 * list from the message attributes and fills the row. It then wires click handlers that fill one
 * SimpleRequest for the current conversation and send it through the channel. A text watcher keeps
 * the confirm button enabled and the skip button visible in step with the typed text.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.isVisible
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import java.util.WeakHashMap

open class FreeTextRenderer(private val channel: Channel) :
    ViewHolderRenderer<FreeTextInput, Message> {

    /**
     * Holds the watcher installed on each text field so a later bind of the same recycled holder
     * can detach it. The map is weak, so entries go away once the field itself is collected.
     */
    private val watchers = WeakHashMap<Any, TextWatcher>()

    override fun onCreateViewHolder(parent: ViewGroup): FreeTextInput {
        return FreeTextInput.build(parent)
    }

    override fun onBindViewHolder(holder: FreeTextInput, mex: Message) {
        val defaultText = mex.attributes.optString("value","")
        val ctas = mex.attributes.getJSONArray("ctas")
        // Throws if no conversation id is set, so binding needs an active conversation first.
        val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
        // Detaches the previous bind's watcher before setText, so the old listener does not fire
        // with a stale message. The new watcher is only added at the end, so the initial button
        // states are set by hand below.
        watchers.remove(holder.textInput)?.let { holder.textInput.removeTextChangedListener(it) }
        holder.textInput.setText(defaultText)
        holder.textInput.hint = mex.attributes.optString("hint","")
        // The first cta labels the confirm button and drives its click, so ctas must hold at least
        // one object.
        holder.btnConferma.text = ctas.getJSONObject(0).getString("label")
        holder.btnConferma.isEnabled = !holder.textInput.text.isNullOrBlank()
        holder.btnConferma.setOnClickListener {
            val next_dialog = getNextDialogName(mex, 0, ctas)
            if (next_dialog!=null){
                request.attributes.put("next_dialog_id", next_dialog)
            }
            request.attributes.put("result", holder.textInput.text.toString())
            request.attributes.put("text", holder.textInput.text.toString())
            // Copies the cta's analytics value into the request only when the cta has that key.
            ctas.getJSONObject(0).let { cta ->
                if (cta!=null && cta.has("analytics")){
                    cta.get("analytics")?.let {
                        request.attributes.put("analytics", it)
                    }
                }
            }
            channel.send(request)
        }
        // A message without a mandatory flag counts as optional and gets a skip button wired to
        // the second cta, which then must exist.
        if (mex.attributes.optBoolean("mandatory",false).not()){
            holder.btnSkip.setOnClickListener {
                // Skipping sends the localized skip label as both result and text instead of the
                // typed input.
                val skip = getRemoteString(appContext!!.resources, R.string.label_clippy_openclaim_button_skip)
                val next_dialog = getNextDialogName(mex, 1, ctas)
                if (next_dialog!=null){
                    request.attributes.put("next_dialog_id", next_dialog)
                }
                request.attributes.put("result", skip)
                request.attributes.put("text", skip)
                ctas.getJSONObject(1).let { cta ->
                    if (cta!=null && cta.has("analytics")){
                        cta.get("analytics")?.let {
                            request.attributes.put("analytics", it)
                        }
                    }
                }
                channel.send(request)
            }
            // Shows skip only while the field is blank. For example, a default value of "abc"
            // hides it until the user clears the text.
            holder.btnSkip.isVisible = holder.textInput.text.isNullOrBlank()
        } else {
            holder.btnSkip.setOnClickListener(null)
            holder.btnSkip.isVisible = false
        }
        // Hides the keyboard whenever the field loses focus.
        holder.textInput.setOnFocusChangeListener { view, isFocused ->
            if (isFocused.not()){
                hideKeyboard(holder.view)
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Optional messages show skip again as soon as the text becomes blank.
                if (mex.attributes.optBoolean("mandatory",false).not()) holder.btnSkip.isVisible = text.isNullOrBlank()
                holder.btnConferma.isEnabled = !text.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        holder.textInput.addTextChangedListener(watcher)
        watchers[holder.textInput] = watcher
    }
}

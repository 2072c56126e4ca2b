/*
 * Fills a TextareaInput from a Message's JSON attributes and sends the user's answer on the
 * channel. Each bind builds one SimpleRequest that the confirm and skip listeners share: confirm
 * sends the typed text, and skip sends the skip button's label. An optional maximum length, a
 * regex served in slash form and a mandatory flag decide which buttons are usable. Holders are
 * recycled, so the two weak maps remember the filter and text watcher added by the last bind, and
 * the next bind removes them first.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics

import java.util.Locale
import java.util.WeakHashMap

open class TextareaInputRenderer(private val channel: Channel) : ViewHolderRenderer<TextareaInput, Message> {

    /**
     * Keyed by the EditText; the weak keys let entries go once a view is no longer referenced
     * elsewhere.
     */
    private val watchers = WeakHashMap<Any, TextWatcher>()
    private val limits = WeakHashMap<Any, InputFilter>()

    override fun onCreateViewHolder(parent: ViewGroup) = TextareaInput.build(parent)

    override fun onBindViewHolder(holder: TextareaInput, mex: Message) {
        // Requires a conversation id; a null one throws before any view is touched.
        val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
        // getJSONArray throws if "ctas" is absent, and the first element is read without a guard
        // for the confirm label.
        val ctas = mex.attributes.getJSONArray("ctas")

        holder.textInputLabel.text = mex.attributes.optString("label", "")?.uppercase(Locale.getDefault())

        // A value of 0, which is also what a missing key gives, means no extra limit.
        val maxchars = mex.attributes.optInt("validation_maxchars", 0)
        // A recycled holder drops the limit an earlier bind appended.
        limits.remove(holder.textInput)?.let { old -> holder.textInput.filters = holder.textInput.filters.filter { it !== old }.toTypedArray() }

        if (maxchars != 0) {
            var filters = holder.textInput.filters
            // Stored so that the next bind can find this exact instance and remove it by identity.
            filters += InputFilter.LengthFilter(maxchars).also { limits[holder.textInput] = it }
            holder.textInput.filters = filters

            // For example, a limit of 200 turns every "@charnum" in the remote string into "200".
            holder.textinputmaxchar.text =
                getRemoteString(appContext!!.resources, R.string.label_clippy_textinputarea_max).replace("@charnum", maxchars.toString(), false)
        }

        ctas.getJSONObject(0).optString("label")?.let { holder.btnConferma.text = it }

        holder.btnConferma.isEnabled = holder.textInput.text?.isBlank() == false

        holder.btnConferma.setOnClickListener {
            request.attributes.put("result", "${holder.textInput.text}")
            request.attributes.put("text", holder.textInput.text)
            ctas?.getJSONObject(0)?.let { c ->
                if (c.has("analytics")) {
                    (c["analytics"] as Analytics?)?.let { a ->
                        if (a.key == "OTHER_\$CHOOSE_inserisci_descrizione_sinistro" || a.key == "tpa_\$CHOOSE_inserisci_descrizione_motivo")
                            ProfileStore.getInstance().sendReason = "${holder.textInput.text}"
                        request.attributes.put("analytics", a)
                    }
                }
            }
            channel.send(request)
        }

        ctas.optJSONObject(1)?.optString("label")?.let { holder.btnSkip.text = it }
        // Computed at bind time from the second cta's label, or from the button's current text
        // when there is none, and reused when skip is clicked.
        val skipLabel = holder.btnSkip.text.toString().capitalizeFirstLetter()
        // When mandatory, skip is hidden and gets no listener.
        if (!mex.attributes.optBoolean("mandatory", false)) {
            holder.btnSkip.setOnClickListener {
                request.attributes.put("result", skipLabel)
                request.attributes.put("text", skipLabel)
                ctas.optJSONObject(1)?.let { c ->
                    if (c.has("analytics")) request.attributes.put("analytics", c["analytics"])
                }
                channel.send(request)
            }

            // Skip shows only while the field is blank; the watcher below keeps this in step as
            // the user types.
            holder.btnSkip.visibility = if (holder.textInput.text?.isBlank() == false) View.GONE else View.VISIBLE
        } else {
            holder.btnSkip.setOnClickListener(null)
            holder.btnSkip.visibility = View.GONE
        }

        // Strip the leading "/" delimiter and the "/i" suffix from the served pattern; the "i" flag
        // is kept as IGNORE_CASE
        val validationRegex = mex.attributes.optString("validation_regex", null)?.let { if (it.isNotEmpty()) it.replaceFirst("/", "").replace("/i", "") else null }
        // Checks the raw attribute, so a pattern such as "/abc/i" gets IGNORE_CASE and any other
        // pattern, or none, gets no options.
        val validationOptions = if (mex.attributes.optString("validation_regex").endsWith("/i")) setOf(RegexOption.IGNORE_CASE) else emptySet()

        holder.textInput.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) hideKeyboard(holder.view) }
        // Without this removal, a recycled holder would also run the watchers of every earlier
        // bind, and those act on earlier messages.
        watchers.remove(holder.textInput)?.let { holder.textInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // matches needs the whole text to fit the pattern. Matching is case-sensitive
                // unless the pattern carried the "/i" flag. Blank text never enables confirm.
                holder.btnConferma.isEnabled = (if (validationRegex != null && validationRegex.isNotEmpty()) Regex(validationRegex, validationOptions).matches(s) else true) && !s.isBlank()
                if (!mex.attributes.optBoolean("mandatory", false)) holder.btnSkip.visibility = if (s.isBlank()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(editable: Editable?) = Unit
        }
        holder.textInput.addTextChangedListener(watcher)
        // Remembered so that the next bind of this EditText can detach it.
        watchers[holder.textInput] = watcher
    }
}

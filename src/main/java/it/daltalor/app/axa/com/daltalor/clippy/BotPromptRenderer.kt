/*
 * Binds one bot prompt message to a row with a label, an optional subtitle and up to two buttons,
 * and connects each button to a Channel callback or to a SimpleRequest sent through the same
 * Channel. When ClippySimpleRepository.conversationId is set, the message's input_type attribute
 * chooses the layout and action. Otherwise the message type does.
 * ClippySimpleRepository.conversationId is read once at bind time to pick the branch, and again
 * inside several click handlers to address the outgoing request. Some input types act as soon as
 * the row is bound instead of waiting for a click.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics

/**
 * Every action a rendered prompt can trigger goes through the channel given at construction, so
 * one renderer instance serves all rows of the conversation it belongs to.
 */
class BotPromptRenderer(private val channel: Channel)
    : ViewHolderRenderer<BotPrompt, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): BotPrompt {
        return BotPrompt.build(parent)
    }

    /**
     * The outer when checks the conversation id first. For example, a message of type "kasko_form"
     * bound while a conversation id is set is handled by its input_type, not by the kasko_form
     * branch.
     */
    override fun onBindViewHolder(holder: BotPrompt, mex: Message) {
        val type = mex.type
        val res = holder.view.resources

        // A missing or empty text leaves the label with whatever text it already holds, because
        // the assignment below is skipped.
        val text = mex.attributes.optString("text", "")

        if (text.isNotEmpty()) {
            holder.label.text = text
        }

        // These resets run before any branch so that visibility, height and enabled state set by
        // an earlier bind of the same holder do not carry over to this message.
        holder.subTitle.visibility = View.GONE

        holder.view.visibility = View.VISIBLE
        holder.view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.ctaNo.visibility = View.GONE
        holder.cta.isEnabled = true

        val currentChat = ClippySimpleRepository.conversationId

        when {

            currentChat != null -> {

                // With a null fallback, optString returns null when subTitle is absent, so the
                // subtitle stays hidden unless the message supplies one.
                mex.attributes.optString("subTitle", null)?.let {
                    holder.subTitle.text = it
                    holder.subTitle.visibility = View.VISIBLE
                }

                // optString without a fallback yields an empty string when input_type is missing,
                // which lands in the else branch and hides both buttons.
                when (mex.attributes.optString("input_type")) {
                    "DYNAMIC_FORM" -> {
                        holder.cta.visibility = View.VISIBLE
                        holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                        // Without a ctas array the button shows an empty label. An array that
                        // exists but is empty makes getJSONObject(0) throw during binding.
                        val ctas = mex.attributes.optJSONArray("ctas")
                        val firstCta = ctas?.getJSONObject(0)

                        holder.cta.text = firstCta?.getString("label") ?: ""

                        holder.cta.setOnClickListener {
                            channel.openDynamicForm(mex)
                        }
                    }

                    "MODAL_FORM" -> {
                        // getJSONArray throws here at bind time if ctas is missing, unlike the
                        // optional lookup used by DYNAMIC_FORM.
                        val firstCta = mex.attributes.getJSONArray("ctas").getJSONObject(0)
                        holder.cta.text = firstCta.getString("label")
                        holder.cta.visibility = View.VISIBLE
                        holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                        holder.cta.setOnClickListener {
                            // options is read at click time, so getNextDialogName receives the
                            // message, "0" and the current options array, and its result becomes
                            // the dialog id passed to openModalForm.
                            val options = mex.attributes.getJSONArray("options")
                            val nextDialogId = getNextDialogName(mex, "0", options)

                            channel.openModalForm(mex, nextDialogId)
                        }
                    }

                    "CONTACT" -> {
                        holder.cta.visibility = View.VISIBLE
                        holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                        val ctas = mex.attributes.optJSONArray("ctas")
                        val firstCta = ctas?.getJSONObject(0)

                        holder.cta.text = firstCta?.getString("label") ?: ""

                        holder.cta.setOnClickListener {
                            // The first CTA's analytics value is copied onto the message
                            // attributes before the form opens, so openNewContactForm receives a
                            // message that carries it.
                            firstCta?.opt("analytics")?.let {
                                mex.attributes.put("analytics", it)
                            }
                            val options = mex.attributes.getJSONArray("ctas")
                            // Unlike MODAL_FORM, this passes "1" and reads from the ctas array
                            // rather than options.
                            val nextDialogId = getNextDialogName(mex, "1", options)

                            channel.openNewContactForm(mex, nextDialogId)
                        }
                    }

                    "THANKYOUPAGE" -> {
                        // The row is collapsed to zero height because this input type has no
                        // inline content; the thank-you page is opened immediately instead.
                        holder.view.visibility = View.GONE
                        holder.view.layoutParams.height = 0

                        val firstCta = mex.attributes.getJSONArray("ctas").getJSONObject(0)

                        if (mex.attributes.has("analytics")) {
                            mex.attributes["analytics"]?.apply {
                                // The analytics attribute is cast to Analytics, so any other
                                // stored type throws ClassCastException during binding.
                                val analytics = this as Analytics
                                Utils.logClippyEvent(holder.view.context, analytics)
                            }
                        }

                        // This call happens during binding, not on a click. title is required
                        // (getString throws if it is absent), while the subtitle, icon name and
                        // both CTA flags fall back to defaults.
                        channel.openThankyouPage(
                            mex.attributes.getString("title"),
                            mex.attributes.optString("subTitle"),
                            firstCta.getString("label"),
                            firstCta.optBoolean("enabled", true),
                            mex.attributes.optString("icon_name", ""),
                            firstCta.optBoolean("exit", false)
                        )
                    }

                    "TUTORIAL" -> {
                        // Like THANKYOUPAGE, the tutorial is opened as soon as the row is bound.
                        channel.openTutorial(mex.attributes, mex)
                    }

                    "PICMULTISELECT" -> {
                        // The inventory is opened at bind time with the dialog name derived from
                        // the message alone.
                        channel.openInventory(getNextDialogName(mex), mex)
                    }

                    "DOUBLE_CTA" -> {
                        // Both button labels come from remote strings rather than from the
                        // message's ctas.
                        holder.cta.text =
                                res.getRemoteString(R.string.label_clippy_openclaim_step_autoperizia_init_proceed)
                        holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        holder.cta.visibility = View.VISIBLE

                        holder.ctaNo.text =
                                res.getRemoteString(R.string.label_clippy_openclaim_step_autoperizia_init_skip)
                        holder.ctaNo.visibility = View.VISIBLE

                        holder.cta.setOnClickListener {
                            // The conversation id is read again at click time and asserted
                            // non-null, so the request goes to whatever conversation is current
                            // when the button is tapped.
                            val simpleRequest = SimpleRequest(
                                    conversationId = ClippySimpleRepository.conversationId!!)
                            // Proceed sends the dialog name computed with "0", and skip below uses
                            // "1". Both read the same ctas array.
                            simpleRequest.attributes.put(
                                    "next_dialog_id",
                                    getNextDialogName(mex, "0", mex.attributes.getJSONArray("ctas")))
                            simpleRequest.attributes.put(
                                    "text",
                                    res.getRemoteString(R.string.label_clippy_openclaim_step_autoperizia_init_proceed))

                            // Only the proceed request forwards the message's analytics attribute.
                            // The skip request carries none.
                            if (mex.attributes.has("analytics")) {
                                mex.attributes["analytics"]?.apply {
                                    simpleRequest.attributes.put("analytics", this)
                                }
                            }


                            channel.send(simpleRequest)
                        }

                        holder.ctaNo.setOnClickListener {

                            val simpleRequest = SimpleRequest(
                                    ClippySimpleRepository.conversationId!!)
                            simpleRequest.attributes.put(
                                    "next_dialog_id",
                                    getNextDialogName(mex, "1", mex.attributes.getJSONArray("ctas")))

                            simpleRequest.attributes.put(
                                    "text",
                                    res.getRemoteString(R.string.label_clippy_openclaim_step_autoperizia_init_skip))

                            channel.send(simpleRequest)
                        }
                    }

                    "CONFIRM" -> {
                        // Only the first CTA is used. Its final flag controls the button colour,
                        // and its exit flag switches the click from sending a reply to leaving the
                        // chat.
                        val cta = mex.attributes.getJSONArray("ctas").getJSONObject(0)

                        val isFinal = cta.optBoolean("final", false)
                        val redirectExit = cta.optBoolean("exit", false)

                        // Only a label that begins with the placeholder is personalised. For
                        // example, "%s, all done" with given name "X" becomes "X, all done", and
                        // with no given name it becomes ", all done".
                        if (holder.label.text.startsWith("%s")) {
                            val name = ProfileStore.instance.givenName

                            val label = name?.let {
                                String.format(holder.label.text.toString(), name)
                            } ?: String.format(holder.label.text.toString(), "")


                            holder.label.text = label
                            // The formatted text is written back to the message. On a later bind,
                            // the label no longer starts with "%s" and is not formatted again.
                            mex.attributes.put("text", label)
                        }

                        holder.cta.visibility = View.VISIBLE

                        if (isFinal) {
                            holder.cta.setBackgroundResource(R.color.green_button)
                        }

                        holder.cta.text = cta.getString("label")
                        holder.cta.setOnClickListener {
                            if (redirectExit) {
                                channel.goToSovralanding()
                            } else {
                                val simpleRequest = SimpleRequest(conversationId = ClippySimpleRepository.conversationId!!)
                                // The reply text is the button's own label, with its first letter
                                // capitalised.
                                simpleRequest.attributes.put("text", holder.cta.text.toString().capitalizeFirstLetter())

                                // This forwards the CTA's analytics value, not the message-level
                                // one that DOUBLE_CTA forwards.
                                if (cta.has("analytics")) {

                                    cta.get("analytics")?.apply {
                                        simpleRequest.attributes.put("analytics", this)
                                    }
                                }

                                channel.send(simpleRequest)
                            }
                        }
                    }

                    "RECONTACT" -> {
                        // This branch behaves exactly like CONTACT: it copies the analytics value,
                        // passes "1" with ctas, and opens the new contact form.
                        holder.cta.visibility = View.VISIBLE
                        holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                        val ctas = mex.attributes.optJSONArray("ctas")
                        val firstCta = ctas?.getJSONObject(0)

                        holder.cta.text = firstCta?.getString("label") ?: ""

                        holder.cta.setOnClickListener {
                            firstCta?.opt("analytics")?.let {
                                mex.attributes.put("analytics", it)
                            }
                            val options = mex.attributes.getJSONArray("ctas")
                            val nextDialogId = getNextDialogName(mex, "1", options)
                            channel.openNewContactForm(mex, nextDialogId)
                        }
                    }

                    else -> {
                        holder.cta.visibility = View.GONE
                        holder.ctaNo.visibility = View.GONE
                    }
                }
            }
            // The branches from here on run only when no conversation id exists, and they are
            // chosen by the message type instead of an attribute.
            mex.type == "select_recontact_form" -> {
                holder.cta.visibility = View.VISIBLE
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                holder.cta.text = res.getRemoteString(R.string.label_clippy_openclaim_insert)
                // This click opens the contact details and sends nothing through the channel.
                holder.cta.setOnClickListener {
                    channel.contactDetails()
                }
            }
            mex.type == "kasko_contact_form" -> {
                holder.cta.visibility = View.VISIBLE
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                holder.cta.text = res.getRemoteString(R.string.label_clippy_openclaim_insert)
                // This click opens the casko contact form through the channel, and no request is
                // built.
                holder.cta.setOnClickListener {
                    channel.openContactFormCasko()
                }
            }
            mex.type == "kasko_form" -> {
                holder.cta.visibility = View.VISIBLE
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                holder.cta.text = res.getRemoteString(R.string.label_clippy_openclaim_insert)
                // This click opens the kasko form directly and sends no request.
                holder.cta.setOnClickListener {
                    channel.openFormKasko()
                }
            }
            mex.type == "complete_kasko" -> {
                holder.cta.visibility = View.VISIBLE
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_final_confirmation)
                holder.cta.setAnimationColorResource(R.color.green_button_dark)
                holder.cta.text =
                        res.getRemoteString(R.string.label_chat_clippy_done_button_title_open_claim)
                holder.cta.setOnClickListener {
                    // With no live conversation in this branch, the conversationId slot carries a
                    // fixed marker string instead.
                    channel.send(SimpleRequest(conversationId = "complete_kasko_selected"))
                }
            }
            mex.type == "complete_ipa" -> {
                holder.cta.visibility = View.VISIBLE
                // The enabled state is computed only at bind time from the attachment count. For
                // example, with zero attached documents the button stays disabled until the row is
                // bound again.
                holder.cta.isEnabled = channel.getAttachmentManager().attachedDocuments.size > 0
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                holder.cta.text =
                        res.getRemoteString(R.string.label_chat_clippy_done_button_title_open_claim)
                holder.cta.setOnClickListener {
                    // The marker string fills the conversationId slot, and the reply text matches
                    // the button label.
                    val simpleRequest = SimpleRequest(conversationId = "complete_ipa_selected")
                    simpleRequest.attributes.put("text", res.getRemoteString(R.string.label_chat_clippy_done_button_title_open_claim))
                    channel.send(simpleRequest)
                }
            }
            mex.type == "completed_ipa" -> {
                holder.cta.visibility = View.VISIBLE
                // This final step uses the confirmation styling and closes the flow through the
                // channel instead of sending a request.
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_final_confirmation)
                holder.cta.setAnimationColorResource(R.color.green_button_dark)
                holder.cta.text =
                        res.getRemoteString(R.string.label_clippy_openclaim_end)
                holder.cta.setOnClickListener {
                    channel.okIpaSentNowFinishThis()
                }
            }
            mex.type == "select_other_info_page" -> {
                holder.cta.visibility = View.VISIBLE
                holder.cta.setBackgroundResource(R.drawable.bg_axa_button_primary)
                holder.cta.setAnimationColorResource(R.color.n_odark_blue)
                // getString makes cta_type and cta_label required, so binding throws if either is
                // missing.
                val cta_type = mex.attributes.getString("cta_type")

                if (cta_type == "CTA_CALL") {
                    // CTA_CALL labels get a phone icon through the three-argument setText. Every
                    // other type gets plain text.
                    holder.cta.setText(mex.attributes.getString("cta_label"), R.drawable.ic_phone_white, true)
                } else {
                    holder.cta.text = mex.attributes.getString("cta_label")
                }

                holder.cta.setOnClickListener {
                    // A cta_type that is not one of the three listed opens nothing, but the
                    // optional analytics event below is still logged.
                    when (cta_type) {
                        "CTA_WEB" -> {
                            channel.openWeb(mex.attributes.getString("cta_target"))
                        }
                        "CTA_CALL" -> {
                            // log analytics per call assistance
                            if(ProfileStore.instance.isAai!!){
                                logEvent(FirebaseAnalytics.getInstance(holder.cta.context),
                                        "call_assistance_AAI",
                                        "Chiamata assistenza da clippy AAI")
                            }else if (ProfileStore.instance.isAmps!!){
                                logEvent(FirebaseAnalytics.getInstance(holder.cta.context),
                                        "call_assistance_AMPS",
                                        "Chiamata assistenza da clippy AMPS")
                            }else{
                                logEvent(FirebaseAnalytics.getInstance(holder.cta.context),
                                        "call_assistance",
                                        "Chiamata assistenza da clippy")
                            }

                            // The call event is logged before the dialer opens, and cta_target is
                            // read as the number.
                            channel.openDialer(mex.attributes.getString("cta_target"))
                        }
                        "CTA_EMAIL" -> {
                            channel.openEmail(mex.attributes.getString("cta_target"))
                        }
                    }
                    // With null fallbacks, missing keys give null. The extra event is logged only
                    // when cta_analytics_event is present, and its name may still be null.
                    val analyticsEvent = mex.attributes.optString("cta_analytics_event", null)
                    val analyticsEventName = mex.attributes.optString("cta_analytics_event_name", null)
                    if (analyticsEvent != null) {
                        logEvent(FirebaseAnalytics.getInstance(holder.cta.context),
                                analyticsEvent,
                                analyticsEventName)
                    }

                }
            }

            else -> {
                // Message types not listed above show no buttons, only the label and the cleared
                // subtitle.
                holder.cta.visibility = View.GONE
                holder.ctaNo.visibility = View.GONE
            }
        }
    }
}

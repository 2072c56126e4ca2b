/*
 * Renders an attachment-input chat message and wires its buttons to the conversation channel. A
 * full bind fills the preview list from the channel's attachment manager for the message's dialog.
 * It then chooses which buttons show, based on the message kind and the old or new flow, and
 * installs listeners that pick files or send attachment, skip and confirm requests. A bind with
 * payloads only refreshes the document list. Visibility also depends on shared state in
 * ClippySimpleRepository (current dialog key, payload, history, current block) and on
 * SxClippy.WhatDoesClippyKnow.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.Manifest
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.setText
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.profile.getPermissionRepository
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

import org.json.JSONArray

/**
 * channel receives every user action and owns the per-dialog attachment lists; finalStep picks the
 * holder layout; newClippy switches between the new and the older attachment flow for both binding
 * and clicks.
 */
class AttachmentInputRenderer(
    private val channel: Channel,
    private val finalStep: Boolean = false,
    private val newClippy: Boolean = false
) : ViewHolderRenderer<AttachDocumentInput, Message> {

    /**
     * finalStep takes precedence, so a final-step holder ignores newClippy when it is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AttachDocumentInput =
        if (finalStep) AttachDocumentInput.buildFinalStep(parent)
        else AttachDocumentInput.build(parent, newClippy, false)

    /**
     * Delegates with an empty payload list, so this overload always performs a full bind.
     */
    override fun onBindViewHolder(holder: AttachDocumentInput, mex: Message) {
        onBindViewHolder(holder, mex, emptyList())
    }

    /**
     * With non-empty payloads only the first part runs: the placeholder is hidden and the previews
     * are refreshed, while buttons and listeners keep the state from the last full bind of this
     * holder.
     */
    override fun onBindViewHolder(holder: AttachDocumentInput, mex: Message, payloads: List<Any>) {
        // Hidden first on every bind because recycled holders may still show it; only the Request
        // branch below can show it again.
        holder.view.findViewById<FrameLayout>(R.id.emptyDocumentsContainer).isVisible = false
        // dialogName keys the attachment manager and is passed to the pick calls, so picked files
        // land in the same list that is rendered here.
        val dialogName = mex.attributes.optString("dialog_name")
        // The first callback runs when a preview is deleted and gets the document and its title;
        // the second callback does nothing.
        holder.setup(
            channel.getAttachmentManager(dialogName).attachedDocuments,
            false,
            { ch, title ->
                channel.removeDocument(ch, dialogName)// do on server too
                // The server-side delete happens only in the new flow, and never while the current
                // dialog is second_level_recontact.
                if (newClippy) {
                    if (ClippySimpleRepository.currentDialogKey != "second_level_recontact") {
                        // The claim id is read from the shared conversation payload and cast to
                        // String when present.
                        val claimTemporaryId =
                            ClippySimpleRepository.payload["claim_temporary_id"]
                        // When there is no claim id or no title, only the local removal above
                        // takes effect.
                        if (claimTemporaryId != null && title != null) {
                            // The fiscal code comes from the first choice of the select_patient
                            // history entry; if that entry is missing or holds another type, null
                            // is sent instead.
                            val selectPatient =
                                ClippySimpleRepository.history["select_patient"] as Array<*>?
                            val fiscalCode =
                                (selectPatient?.get(0) as? ConversationBlockStateChoice)?.fiscalCode
                            // The request is not awaited: the local list has already changed
                            // before it starts, and the error handler only reads the message.
                            FileService.Factory.create()
                                .deleteSurveyDocument(claimTemporaryId as String, title, fiscalCode)
                                .subscribe({}, { it.message })
                        }
                    }
                }
            },
            { _, _ -> }
        )
        // Everything below runs only on a full bind.
        if (payloads.isEmpty()) {
            // ctas is used by position: index 0 for the attach click analytics, index 1 for skip
            // and proceed-without-geolocalization, and the last index for confirm.
            val ctas = mex.attributes.optJSONArray("ctas")
            // Defaults to true, so the source choice is offered unless the attribute is explicitly
            // false.
            val photoFromAlbumEnabled = mex.attributes.optBoolean("photo_from_album_enabled", true)
            // Branch order matters: a Request always takes the first branch, even in the new flow,
            // and a Response in the new flow falls through to the newClippy branch.
            when {
                mex is Request -> {
                    holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = false
                    holder.view.findViewById<AXAButton>(R.id.btn_allega).isVisible = false
                    holder.view.findViewById<AXAButton>(R.id.btn_skip).isVisible = false
                    holder.view.findViewById<AXAButton>(R.id.btn_allega_autoperizia).isVisible = false
                    // A Request is an already answered step. It shows the empty placeholder with
                    // undo only once its dialog is no longer current and it ended with no
                    // documents.
                    if (ClippySimpleRepository.currentDialogKey != dialogName && channel.getAttachmentManager(
                            dialogName
                        ).attachedDocuments.isEmpty()
                    ) {
                        holder.view.findViewById<FrameLayout>(R.id.emptyDocumentsContainer).isVisible = true
                        // Undo rewinds the conversation to this message id and hides the
                        // placeholder in its completion callback.
                        holder.view.findViewById<ImageView>(R.id.undo).setOnClickListener { view ->
                            channel.undoDialog(mex.id) {
                                holder.view.findViewById<FrameLayout>(R.id.emptyDocumentsContainer).isVisible = false
                            }
                        }
                    } else {
                        holder.view.findViewById<FrameLayout>(R.id.emptyDocumentsContainer).isVisible = false
                    }
                }
                // Older flow: confirm and attach buttons are shown and the underlined text link is
                // hidden.
                mex is Response && !newClippy -> {
                    holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = true
                    holder.view.findViewById<AXAButton>(R.id.btn_allega).isVisible = true
                    holder.view.findViewById<AXAButton>(R.id.btn_allega).setOnClickListener { v ->
                        val mFirebaseAnalytics =
                            FirebaseAnalytics.getInstance(holder.view.context)
                        // Logs a generic event, then a second event suffixed with the benefit
                        // category's analytics string when a category is known.
                        mFirebaseAnalytics.logEvent(
                            "clippy_quick_attach_document",
                            "Allega documento Quick"
                        )
                        val benefitCategory = SxClippy.WhatDoesClippyKnow.benefitCategory
                        if (benefitCategory != null) {
                            val mFirebaseAnalytics =
                                FirebaseAnalytics.getInstance(holder.view.context)
                            mFirebaseAnalytics.logEvent(
                                "clippy_quick_attach_document_" + benefitCategory.analyticsString,
                                "Allega documento Quick"
                            )
                        }
                        val topText = mex.attributes.optString("camera_top_text", "")
                        // Unlike the new flow, no dialogName is passed here.
                        channel.choosePickSource(newClippy, topText)
                    }
                    holder.view.findViewById<TextView>(R.id.btn_allega2).isVisible = false
                }
                newClippy -> {
                    // No documents attached yet for this dialog.
                    if (channel.getAttachmentManager(dialogName).attachedDocuments.isEmpty()) {
                        val block = ClippySimpleRepository.currentBlockPayload
                        // The geolocation buttons are toggled only for a TAKEGEOPICTURE block, and
                        // only after fine location has been requested at least once.
                        if (block?.blockType == "TAKEGEOPICTURE" &&
                            getPermissionRepository().loadFirstTimeRequested(Manifest.permission.ACCESS_FINE_LOCATION)
                        ) {
                            if (getPermissionRepository().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                holder.view.findViewById<AXAButton>(R.id.btn_proceed_without_geolocalization).isVisible = false
                                holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = true
                            } else {
                                holder.view.findViewById<AXAButton>(R.id.btn_proceed_without_geolocalization).isVisible = true
                                holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = false
                            }
                        }
                        // Runs after the geolocation check, so with no documents confirm is always
                        // hidden and disabled; that check effectively decides only the
                        // proceed-without-geolocalization button.
                        holder.view.findViewById<AXAButton>(R.id.btn_conferma).isEnabled = false
                        holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = false
                        holder.view.findViewById<AXAButton>(R.id.btn_allega).isVisible = false
                        // getString throws when cta_attach is missing, unlike the optString reads
                        // above.
                        val text = mex.attributes.getString("cta_attach")
                        holder.view.findViewById<TextView>(R.id.btn_allega2).setText(text, R.drawable.ic_add_document, UnderlineSpan())
                        // The attach button handles picking in the new flow; the renderer is
                        // passed so the listener can reach its channel and flags.
                        holder.view.findViewById<AXAButton>(R.id.btn_allega_autoperizia).setOnClickListener(AttachDocumentClickListener(holder, mex, this, photoFromAlbumEnabled, dialogName))
                        holder.view.findViewById<AXAButton>(R.id.btn_allega_autoperizia).text = mex.attributes.getString("cta_attach")
                        holder.view.findViewById<AXAButton>(R.id.btn_allega_autoperizia).isVisible = true
                        // When mandatory is false a skip button is offered; getBoolean throws if
                        // the attribute is absent.
                        val next = mex.attributes.getBoolean("mandatory")
                        if (!next) {
                            holder.view.findViewById<AXAButton>(R.id.btn_skip).isVisible = true
                            holder.view.findViewById<AXAButton>(R.id.btn_skip).setOnClickListener { v ->
                                val id = mex.type
                                // Skip sends ctas[1] as the trigger block and asks
                                // getNextDialogName for the dialog of cta index "1".
                                val triggerBlock = ctas!![1]
                                val next = getNextDialogName(mex, "1", ctas)
                                val content =
                                    capitalizeFirstLetter(holder.view.findViewById<AXAButton>(R.id.btn_skip).text.toString())
                                channel.send(
                                    AttachmentNewSkipRequest(
                                        id,
                                        next,
                                        content,
                                        triggerBlock
                                    )
                                )
                            }
                        } else {
                            holder.view.findViewById<AXAButton>(R.id.btn_skip).isVisible = false
                        }
                    } else {
                        // With documents present, skip is hidden and confirm is shown.
                        holder.view.findViewById<AXAButton>(R.id.btn_skip).isVisible = false
                        holder.view.findViewById<AXAButton>(R.id.btn_conferma).isVisible = true
                        val text = mex.attributes.getString("cta_attach")
                        holder.view.findViewById<TextView>(R.id.btn_allega2).setText(text, R.drawable.ic_add_document, UnderlineSpan())
                    }
                    // Applies whatever the document count: any block other than TAKEGEOPICTURE
                    // hides the proceed-without button, while a null block leaves it as set above.
                    val block = ClippySimpleRepository.currentBlockPayload
                    if (block != null && block.blockType != "TAKEGEOPICTURE") {
                        holder.view.findViewById<AXAButton>(R.id.btn_proceed_without_geolocalization).isVisible = false
                    }
                }
            }
            // Installed on every full bind, so the listener always captures the current message
            // and ctas.
            holder.view.findViewById<AXAButton>(R.id.btn_conferma).setOnClickListener { v ->
                if (newClippy) {
                    // once confirmed, the attached documents can no longer be added or removed
                    holder.view.findViewById<TextView>(R.id.btn_allega2).isVisible = false
                    // Hides the delete icon of each preview; each child of preview_container is
                    // cast to AttachedDocumentView.
                    val childCount = holder.view.findViewById<LinearLayout>(R.id.preview_container).childCount
                    for (i in 0 until childCount) {
                        (holder.view.findViewById<LinearLayout>(R.id.preview_container).getChildAt(i) as AttachedDocumentView)
                            .findViewById<ImageView>(R.id.btn_delete).isVisible = false
                    }
                    val attachedDocuments = channel.getAttachmentManager(dialogName).attachedDocuments
                    val id = mex.type
                    // Confirm uses the last cta. With three ctas, for example, ctas[2] is the
                    // trigger and "2" is passed to getNextDialogName.
                    val triggerBlock = ctas!![ctas.length() - 1]
                    val next = getNextDialogName(mex, "${ctas.length() - 1}", ctas)
                    channel.send(AttachmentNewRequest(attachedDocuments, id, next, triggerBlock))
                } else {
                    // The older flow sends only the attached list and the message type, with no
                    // next dialog or trigger block.
                    channel.send(AttachmentRequest(channel.getAttachmentManager(dialogName).attachedDocuments, mex.type))
                }
            }
            // Proceed-without-geolocalization behaves like skip on cta index 1 but carries no
            // trigger block, and it adds that cta's analytics to the request attributes.
            holder.view.findViewById<AXAButton>(R.id.btn_proceed_without_geolocalization).setOnClickListener {
                val id = mex.type
                val next = getNextDialogName(mex, "1", ctas)
                val content =
                    capitalizeFirstLetter(holder.view.findViewById<AXAButton>(R.id.btn_proceed_without_geolocalization).text.toString())
                val request =
                    AttachmentNewSkipRequest(id, next, content).also { request ->
                        request.attributes.put(
                            "analytics",
                            getAnalytics(ctas, 1)
                        )
                    }
                channel.send(request)
            }
            // The underlined text link adds more documents: it calls pickPhoto when album picking
            // is disabled and choosePickSource otherwise, both keyed by dialogName.
            holder.view.findViewById<TextView>(R.id.btn_allega2).setOnClickListener { v ->
                if (!photoFromAlbumEnabled) {
                    val topText = mex.attributes.optString("camera_top_text", "")
                    channel.pickPhoto(newClippy, topText, true, dialogName)
                } else {
                    val topText = mex.attributes.optString("camera_top_text", "")
                    channel.choosePickSource(newClippy, topText, dialogName)
                }
            }
        }
    }

    /**
     * Returns null when ctas is null, when the cta has no analytics entry, or when the entry is
     * not an Analytics instance; getJSONObject throws for an out-of-range index or a non-object
     * element.
     */
    private fun getAnalytics(ctas: JSONArray?, ctaIndex: Int): Analytics? {
        return ctas?.getJSONObject(ctaIndex)?.opt("analytics")?.let { it as? Analytics }
    }

    companion object {
        /** The attach click of a new-style message; enabled is the album switch, label the dialog name. */
        @JvmStatic
        fun handleAutoperiziaClick(holder: AttachDocumentInput, mex: Message, renderer: AttachmentInputRenderer, photoFromAlbumEnabled: Boolean, dialogName: String, v: View) = with(renderer) {
            // with(renderer) gives this static helper access to the renderer's private channel,
            // newClippy and getAnalytics. It logs the same generic and category events as the
            // older attach button.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(holder.view.context)
            mFirebaseAnalytics.logEvent(
                "clippy_quick_attach_document",
                "Allega documento Quick"
            )
            val benefitCategory = SxClippy.WhatDoesClippyKnow.benefitCategory
            if (benefitCategory != null) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(holder.view.context)
                mFirebaseAnalytics.logEvent(
                    "clippy_quick_attach_document_" + benefitCategory.analyticsString,
                    "Allega documento Quick"
                )
            }
            // Adds a Clippy event only when the first cta carries an Analytics object.
            getAnalytics(mex.attributes.optJSONArray("ctas"), 0)?.let {
                Utils.logClippyEvent(holder.view.context, it)
            }
            // Same pick decision as the text link in onBindViewHolder, using the renderer's
            // newClippy flag and the given dialogName.
            if (!photoFromAlbumEnabled) {
                val topText = mex.attributes.optString("camera_top_text", "")
                channel.pickPhoto(newClippy, topText, true, dialogName)
            } else {
                val topText = mex.attributes.optString("camera_top_text", "")
                channel.choosePickSource(newClippy, topText, dialogName)
            }
        }
    }
}

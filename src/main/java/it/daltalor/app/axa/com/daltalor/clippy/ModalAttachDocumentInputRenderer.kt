/*
 * Binds an attach-document modal message to its view holder by passing four callbacks to
 * holder.setup. The callbacks handle removing one attached document, confirming the attached list,
 * skipping the step, and logging the first CTA's analytics. Removal either deletes a survey
 * document through FileService or hands the file to the channel. Confirmation sends a local recap
 * response first and sends the backend request only in that send's completion block. Flow id,
 * dialog name, block number and payload are read from ClippySimpleRepository when each callback
 * runs, not when the message is bound.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.util.Log
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

/**
 * Every outgoing message and every document removal without a file service call goes through
 * channel.
 */
class ModalAttachDocumentInputRenderer(private val channel: Channel) :
    ViewHolderRenderer<ModalAttachDocumentInput, Message> {

    override fun onCreateViewHolder(parent: ViewGroup) = ModalAttachDocumentInput.build(parent)

    /**
     * Delegates with an empty payload list, and the three-argument overload never reads the
     * payloads, so both binds behave the same.
     */
    override fun onBindViewHolder(holder: ModalAttachDocumentInput, mex: Message) =
        onBindViewHolder(holder, mex, listOf())

    override fun onBindViewHolder(holder: ModalAttachDocumentInput, obj: Message, payloads: List<Any>) {

        // getJSONArray throws a JSONException when the message has no "ctas" attribute, so binding
        // needs that array to be present.
        val ctas = obj.attributes.getJSONArray("ctas")
        // optString gives an empty string when "dialog_name" is absent, and that value is passed
        // to every channel.removeDocument call.
        val previousDialogId = obj.attributes.optString("dialog_name")

        holder.setup(obj, { fileUri, fileType, onSuccess ->

            if (ClippySimpleRepository.currentDialogKey == "second_level_recontact") {
                // Mi serve per fare completare il flusso di remove del documento
                channel.removeDocument(fileUri, previousDialogId)
            } else {

                // Gestisco la remove del documento
                val claimTempIdKey =
                    ClippySimpleRepository.payload["claim_temporary_id"]
                // A non-null fileType is the only condition that lets the later fileType!! pass.
                val isSol = fileType != null

                // Se ho un claim e un tipo di Documento, posso remove un documento di SOL
                if (claimTempIdKey != null && isSol) {

                    // Stays null unless the history holds a "select_patient" array whose first
                    // element is a ConversationBlockStateChoice.
                    var fiscalCode: String? = null
                    val history = ClippySimpleRepository.history
                    val selectPatientList =
                        history["select_patient"] as Array<*>?
                    if (selectPatientList != null) {
                        fiscalCode =
                            (selectPatientList[0] as? ConversationBlockStateChoice)?.fiscalCode
                    }

                    // onSuccess is invoked only when the survey delete succeeds. On failure the
                    // error message is logged and removal falls back to channel.removeDocument,
                    // and that path does not call onSuccess.
                    FileService.Factory.create()
                        .deleteSurveyDocument(
                            claimTempIdKey as String,
                            fileType!!,
                            fiscalCode
                        )

                        .subscribe(
                            {
                                Log.d(
                                    logtag,
                                    "Documento SOL $fileType rimosso con successo"
                                )
                                onSuccess()
                            },
                            {
                                Log.d(
                                    logtag,
                                    it.message ?: ""
                                )
                                channel.removeDocument(fileUri, previousDialogId)
                            })

                } else {
                    channel.removeDocument(fileUri, previousDialogId)
                }
            }
        },
            { resultList, uid ->
                // creare un nuovo modal message di tipo Recap
                val recapResp = SimpleResponse("modal_attach_recap_message")
                // Falls back to an empty title when the message has no SUMMARY_TITLE.
                recapResp.attributes.put("title", obj.attributes.optString("SUMMARY_TITLE", ""))
                recapResp.attributes.put("input_type", "MODAL_ATTACH_DOCUMENT_FORM_RECAP")
                recapResp.attributes.put("BODY", resultList)
                // The recap and the backend request both use getNextDialogName(obj, 2, ctas), so
                // they name the same next dialog.
                recapResp.attributes.put(
                    "next_dialog_id", getNextDialogName(
                        obj, 2, ctas
                    )
                )
                // Writes -1 when no flow is current, and the request below uses the same rule.
                recapResp.attributes.put("flow_id", ClippySimpleRepository.currentFlow?.flowID ?: -1)
                recapResp.attributes.put("dialog_name", ClippySimpleRepository.currentDialogKey)
                recapResp.attributes.put("block_number", ClippySimpleRepository.currentBlock)
                // uid comes from the holder and is stored as the recap's fragment tag.
                recapResp.attributes.put("fragment_tag", uid)

                // Building the request inside the completion block means the backend request is
                // sent only after the recap response has been sent.
                channel.send(recapResp) {
                    // Post recapResponse // Invio al backend l'action su "Send"
                    val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
                    request.attributes.put(
                        "next_dialog_id", getNextDialogName(obj, 2, ctas)
                    )
                    request.attributes.put("result", resultList)
                    request.attributes.put("flow_id", ClippySimpleRepository.currentFlow?.flowID ?: -1)
                    request.attributes.put("dialog_name", ClippySimpleRepository.currentDialogKey)
                    request.attributes.put("block_number", ClippySimpleRepository.currentBlock)

                    (obj.attributes.optJSONArray("ctas"))?.let {
                        (it.getJSONObject(1))?.let { ctaSend ->
                            if (ctaSend.has("analytics")) {
                                ctaSend.get("analytics").takeIf { analytics -> analytics != null }?.also { analytics ->
                                    request.attributes.put("analytics", analytics)
                                }
                            }
                        }
                    }

                    channel.send(request)
                }
            },
            {
                // The skip request is built from the message type, the next dialog for "1" and the
                // skip button's label with its first letter capitalized. For example, a label
                // "salta" becomes "Salta".
                val ctaSkipAction: SimpleRequest = AttachmentNewSkipRequest(
                    obj.type,
                    getNextDialogName(obj, "1", ctas), // è il click "salta"
                    holder.view.findViewById<AXAButton>(R.id.btn_skip).text.toString().capitalizeFirstLetter()
                )

                (obj.attributes.optJSONArray("ctas"))?.let {
                    (it.getJSONObject(1))?.let { ctaSkip ->
                        if (ctaSkip.has("analytics")) {
                            // This also reads the analytics of the CTA at index 1, the same CTA
                            // the send request uses.
                            ctaSkip.get("analytics").also { analytics ->
                                ctaSkipAction.attributes.put("analytics", analytics)
                            }
                        }
                    }
                }
                channel.send(ctaSkipAction)
            },
            { // Logga l'analytics della prima CTA
                (obj.attributes.optJSONArray("ctas"))?.let {
                    (it.getJSONObject(0))?.let { ctaEdit ->
                        if (ctaEdit.has("analytics")) {
                            // The value stored under "analytics" must be an Analytics instance, or
                            // this cast throws before the event is logged.
                            ctaEdit.get("analytics").also { analytics ->

                                Utils.logClippyEvent(
                                    holder.view.context,
                                    analytics as Analytics
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

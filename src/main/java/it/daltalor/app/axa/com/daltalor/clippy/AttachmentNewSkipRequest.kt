/*
 * Builds a skip-attachment reply that carries the caller's text, result and next dialog id; it
 * throws if no conversation id is set.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest

class AttachmentNewSkipRequest(
    id: String,
    nextDialogId: String?,
    text:String?,
    result: Any? = null
) : SimpleRequest(ClippySimpleRepository.conversationId!!, id) {

    init {
        attributes.put("result", result)
        attributes.put("text", text)
        attributes.put("next_dialog_id", nextDialogId)
    }
}

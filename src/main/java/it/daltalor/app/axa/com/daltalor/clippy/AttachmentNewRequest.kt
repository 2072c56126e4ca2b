/*
 * Builds the reply sent after attaching documents, with a result, a next dialog id and a
 * single-space text; it throws if no conversation id is set.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument

class AttachmentNewRequest(val address: List<AttachedDocument>,
    id: String,
    nextDialogId: String?,
    result: Any? = null
) : SimpleRequest(ClippySimpleRepository.conversationId!!, id) {

    init {
        attributes.put("result", result)
        attributes.put("text", " ")
        attributes.put("next_dialog_id", nextDialogId)
    }
}

/*
 * Carries selected attached documents and an id, giving the superclass the fixed string
 * attach_document_selected.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument

class AttachmentRequest(
    val address: List<AttachedDocument>,
    id: String
) : SimpleRequest("attach_document_selected", id)

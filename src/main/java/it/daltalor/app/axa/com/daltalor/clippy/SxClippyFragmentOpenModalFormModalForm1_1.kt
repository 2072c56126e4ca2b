/*
 * Builds and sends the confirm request for a modal form. It carries the next dialog, the submitted
 * fields and the repository's current flow, dialog and block through the given fragment.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

internal class SxClippyFragmentOpenModalFormModalForm1_1(private val nextDialogName: String, private val result: List<ConversationBlockStateField>, private val fragment: SxClippyFragment) : () -> Unit {
  override fun invoke() {
            // conversationId must be set before this runs, because a null value makes !! throw
            // NullPointerException.
            val confirmRequest = SimpleRequest(ClippySimpleRepository.conversationId!!)
            confirmRequest.attributes.put("next_dialog_id", nextDialogName)
            confirmRequest.attributes.put("result", result)
            // flow_id falls back to -1 when no flow is current.
            confirmRequest.attributes.put("flow_id", ClippySimpleRepository.currentFlow?.flowID ?: -1)
            confirmRequest.attributes.put("dialog_name", ClippySimpleRepository.currentDialogKey)
            confirmRequest.attributes.put("block_number", ClippySimpleRepository.currentBlock)
            fragment.send(confirmRequest)
        }
}

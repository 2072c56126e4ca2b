/*
 * Handles a submitted modal form. It builds a recap response holding the submitted fields, the
 * summary title and the current flow, dialog and block read from ClippySimpleRepository. It then
 * sends the recap through the fragment together with a follow-up callback that builds the matching
 * confirm request.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

internal class SxClippyFragmentOpenModalFormModalForm1(private val message: Message, private val nextDialogName: String, private val fragment: SxClippyFragment) : (List<ConversationBlockStateField>, String) -> Unit {
  override fun invoke(result: List<ConversationBlockStateField>, fragmentTag: String) {
        val recapMessage = SimpleResponse(responseId = "modal_form_recap_message")
        // A missing SUMMARY_TITLE becomes an empty title.
        recapMessage.attributes.put("title", message.attributes.optString("SUMMARY_TITLE", ""))
        recapMessage.attributes.put("input_type", "MODAL_FORM_RECAP")
        recapMessage.attributes.put("BODY", result)
        recapMessage.attributes.put("next_dialog_id", nextDialogName)
        // With no current flow, flow_id is -1.
        recapMessage.attributes.put("flow_id", ClippySimpleRepository.currentFlow?.flowID ?: -1)
        recapMessage.attributes.put("dialog_name", ClippySimpleRepository.currentDialogKey)
        recapMessage.attributes.put("block_number", ClippySimpleRepository.currentBlock)
        // The caller-supplied fragmentTag travels with the recap unchanged.
        recapMessage.attributes.put("fragment_tag", fragmentTag)
        fragment.send(recapMessage, SxClippyFragmentOpenModalFormModalForm1_1(nextDialogName, result, fragment))
    }
}

/*
 * Connects modal select search messages to the chat list. It builds a ModalSelectSearch holder
 * and, while a conversation is active, binds it with a callback that turns the chosen option into
 * a SimpleRequest sent on the channel.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class ModalSelectSearchRenderer(private val channel: Channel) : ViewHolderRenderer<ModalSelectSearch, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): ModalSelectSearch {
        return ModalSelectSearch.build(parent)
    }

    override fun onBindViewHolder(holder: ModalSelectSearch, mex: Message) {
        // The request needs the conversation id, so setup is skipped when there is none.
        if (ClippySimpleRepository.conversationId != null) {
            holder.setup(mex) { selectedIndex, label ->
                val request = SimpleRequest(ClippySimpleRepository.conversationId!!)
                val currentBlock = ClippySimpleRepository.currentBlockPayload!!
                // selectedIndex indexes the current block's choices, so it must be non-null and in
                // range or this throws; index 2, for example, picks the third choice.
                val choice = currentBlock.blockState.choices!![selectedIndex!!]
                // The next dialog name is worked out from the message, the chosen choice's id and
                // the message's options array.
                request.attributes.put("next_dialog_id", getNextDialogName(mex, choice.id!!,
                    mex.attributes.getJSONArray("options")))
                request.attributes.put("text", label)
                request.attributes.put("result", choice)
                channel.send(request)

            }
        }

    }
}

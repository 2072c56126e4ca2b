/*
 * Binds an ImageSelect holder to a Message by filling it with the current block's choices from
 * ClippySimpleRepository. When the user picks one, it sends a SimpleRequest through the channel
 * carrying the next dialog id and the capitalized choice text.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice

class ImageSelectRenderer (private val channel: Channel): ViewHolderRenderer<ImageSelect, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): ImageSelect {
        return ImageSelect.build(parent)
    }

    override fun onBindViewHolder(holder: ImageSelect, mex: Message) {
        // If there is no conversation id, the holder is not set up at all and keeps whatever it
        // showed before.
        if (ClippySimpleRepository.conversationId != null) {
            // The choices are copied into a new list, so the holder does not hold the payload's
            // own list.
            val choices = ArrayList<ConversationBlockStateChoice>()
            choices.addAll(ClippySimpleRepository.currentBlockPayload!!.blockState.choices!!)

            holder.setup(choices) { sel ->
                // the conversation id is read again when the choice is made
                val req = SimpleRequest(ClippySimpleRepository.conversationId!!)
                // The next dialog id comes from the message, the choice's jump target and the
                // message's "options" array.
                req.attributes.put("next_dialog_id", getNextDialogName(mex, sel.actionJumpTo!!, mex.attributes.getJSONArray("options")))
                req.attributes.put("text", sel.text!!.capitalizeFirstLetter())
                channel.send(req)
            }
        }
    }
}

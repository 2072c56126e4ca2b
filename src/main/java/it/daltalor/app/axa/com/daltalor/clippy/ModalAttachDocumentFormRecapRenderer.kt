/*
 * Binds a recap message. The choices are read from the attributes under "BODY" and cast to a list
 * of choices, the title is read from "title", and tapping undo asks the channel to undo the dialog
 * named by the message id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice

internal class ModalAttachDocumentFormRecapRenderer(
    private val channel: Channel
) : ViewHolderRenderer<ModalAttachDocumentFormRecap, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): ModalAttachDocumentFormRecap {
        return ModalAttachDocumentFormRecap.build(parent)
    }

    override fun onBindViewHolder(holder: ModalAttachDocumentFormRecap, mex: Message) {
        holder.setup(
            mex.attributes["BODY"] as List<ConversationBlockStateChoice>,
            mex.attributes.getString("title")
        )
        // The listener is replaced on every bind, so a recycled holder always undoes the message
        // it currently shows.
        holder.undo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }
}

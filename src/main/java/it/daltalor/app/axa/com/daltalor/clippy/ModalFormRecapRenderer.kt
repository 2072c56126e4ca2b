/*
 * Binds messages to ModalFormRecap holders. onCreateViewHolder delegates to ModalFormRecap.build.
 * onBindViewHolder reads the field list under "BODY" and the "title" from the message attributes,
 * fills the holder, and routes undo taps to the channel.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

@StabilityInferred(parameters = 0)
class ModalFormRecapRenderer(private val channel: Channel) :
    ViewHolderRenderer<ModalFormRecap, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): ModalFormRecap {
        return ModalFormRecap.build(parent)
    }

    override fun onBindViewHolder(holder: ModalFormRecap, mex: Message) {
        // The value under "BODY" is expected to already be a list of ConversationBlockStateField.
        val body = mex.attributes["BODY"] as List<ConversationBlockStateField>
        val title = mex.attributes.getString("title")
        holder.setup(body, title)

        // Setting the listener on every bind replaces the previous one, so a recycled holder
        // undoes the message it currently shows.
        holder.undo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }
}

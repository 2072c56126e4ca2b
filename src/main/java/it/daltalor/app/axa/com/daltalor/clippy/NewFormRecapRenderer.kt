/*
 * Binds a new-contact-form recap message to its view holder. The message is cast to
 * NewContactFormRequest and passed to setup with its day_hour_section flag, and the holder's undo
 * control asks the channel to undo the dialog identified by the message id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class NewFormRecapRenderer(private val channel: Channel) :
    ViewHolderRenderer<NewFormRecap, Message> {

    override fun onCreateViewHolder(parent: ViewGroup) = NewFormRecap.build(parent)

    override fun onBindViewHolder(holder: NewFormRecap, message: Message) {
        val message: NewContactFormRequest = message as NewContactFormRequest
        // optBoolean gives false when day_hour_section is absent, so setup then receives false.
        holder.setup(message, message.attributes.optBoolean("day_hour_section"))
        holder.undo.setOnClickListener {
            channel.undoDialog(message.id)
        }
    }

}

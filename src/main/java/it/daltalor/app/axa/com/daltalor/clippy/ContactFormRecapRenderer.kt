/*
 * Binds contact-request recap rows: the message must be a ContactFormRequest, and tapping undo
 * asks the channel to undo the dialog with that message's id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class ContactFormRecapRenderer(private val channel: Channel) :
    ViewHolderRenderer<ContactFormRecap, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): ContactFormRecap {
        return ContactFormRecap.build(parent)
    }

    override fun onBindViewHolder(holder: ContactFormRecap, mex: Message) {
        holder.setup(mex as ContactFormRequest)
        holder.undo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }


}

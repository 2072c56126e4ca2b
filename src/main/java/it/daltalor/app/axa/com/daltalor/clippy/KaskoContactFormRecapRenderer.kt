/*
 * Renders a contact-form recap message by building the holder through KaskoContactFormRecap.build
 * and filling it from the bound message.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class KaskoContactFormRecapRenderer(
        private val channel: Channel) : ViewHolderRenderer<KaskoContactFormRecap, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): KaskoContactFormRecap {
        return KaskoContactFormRecap.build(parent)
    }

    override fun onBindViewHolder(holder: KaskoContactFormRecap, mex: Message) {
        // The cast throws ClassCastException if a message of another type reaches this renderer;
        // the undo listener sends this message's id to the channel.
        holder.setup(mex as KASKOContactFormRequest)
        holder.undo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }
}

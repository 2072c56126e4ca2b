/*
 * Renders a KASKO form recap message: it builds KaskoFormRecap holders, fills them from the
 * request, and wires undo to the channel.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class KaskoFormRecapRenderer(
        private val channel: Channel) : ViewHolderRenderer<KaskoFormRecap, Message> {
    override fun onCreateViewHolder(parent: ViewGroup): KaskoFormRecap {
        return KaskoFormRecap.build(parent)
    }

    override fun onBindViewHolder(holder: KaskoFormRecap, mex: Message) {
        // The message must be a KASKOFormRequest, or the cast throws. Undo passes this message's
        // id.
        holder.setup(mex as KASKOFormRequest)
        holder.undo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }
}

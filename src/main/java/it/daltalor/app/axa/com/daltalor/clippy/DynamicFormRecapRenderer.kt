/*
 * Binds the form recap for a message and makes its undo button ask the channel to undo the dialog
 * with that message's id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

class DynamicFormRecapRenderer(private val channel: Channel) :
    ViewHolderRenderer<DynamicFormRecap, Message> {

    override fun onCreateViewHolder(parent: ViewGroup): DynamicFormRecap = DynamicFormRecap.build(parent)

    override fun onBindViewHolder(
        holder: DynamicFormRecap,
        mex: Message
    ) {
        holder.setup(mex)
        // The listener is reset on each bind, so it always undoes the currently bound message.
        holder.binding.btnUndo.setOnClickListener {
            channel.undoDialog(mex.id)
        }
    }
}

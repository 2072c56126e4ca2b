/*
 * Creates user rows and binds each message's "text" attribute. It decides whether the undo icon
 * appears and sends its taps to the channel's undo dialog. Messages without text collapse their
 * row, and because holders are reused, each bind resets visibility and height.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

/**
 * Bind the chatline with the corresponding view
 */
class ChatLineUserRenderer(private val channel: Channel) : ViewHolderRenderer<ChatLineUser, Message> {

    override fun onCreateViewHolder(parent: ViewGroup) = ChatLineUser.build(parent)

    override fun onBindViewHolder(holder: ChatLineUser, mex: Message) {
        val text = mex.attributes.optString("text", "")

        if (text.isNotEmpty()) {
            holder.label.text = text

            // The three open types never show undo, even when showUndo is true; any other type
            // follows showUndo. For example, type "x" with showUndo false stays hidden.
            holder.undo.visibility = if (mex.type == "open_claim" ||
                mex.type == "open_other" ||
                mex.type == "open_emergency") View.GONE
            else if (mex.showUndo) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The listener is replaced on each bind, so a recycled row undoes the current
            // message's id and not an earlier one; no callback is passed.
            holder.undo.setOnClickListener {
                channel.undoDialog(mex.id)
            }

            holder.view.visibility = View.VISIBLE
            holder.view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            holder.view.visibility = View.GONE
            holder.view.layoutParams.height = 0
        }
    }
}

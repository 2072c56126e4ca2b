/*
 * Creates bot rows and fills each one from the message's "text" attribute; a message with no text
 * collapses its row.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

/**
 * Bind the chatline with the corresponding view
 */
class ChatLineBotRenderer : ViewHolderRenderer<ChatLineBot, Message> {

    override fun onCreateViewHolder(parent: ViewGroup) = ChatLineBot.build(parent)

    override fun onBindViewHolder(holder: ChatLineBot, mex: Message) {
        val text = mex.attributes.optString("text", "")

        // Holders are recycled and may have been hidden by an earlier empty message, so both
        // branches reset visibility and height. For example, "Hi" shows the row at wrapped height,
        // while "" gives GONE and height 0.
        if (text.isNotEmpty()) {
            holder.label.text = text

            holder.view.visibility = View.VISIBLE
            holder.view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            holder.view.visibility = View.GONE
            holder.view.layoutParams.height = 0
        }
    }
}

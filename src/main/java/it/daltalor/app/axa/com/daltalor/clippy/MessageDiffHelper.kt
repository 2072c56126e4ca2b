/*
 * Compares two message lists for DiffUtil. Rows with equal ids are treated as the same item, and
 * they count as unchanged only when the whole messages are equal, so an edited message keeps its
 * row and is redrawn rather than moved.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import androidx.recyclerview.widget.DiffUtil
import it.daltalor.app.axa.com.daltalor.clippy.model.Message

/**
 * The constructor takes the new list first and the old list second.
 */
internal class MessageDiffHelper(
    private var newMessages: List<Message>,
    private var oldMessages: List<Message>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldMessages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMessages[oldItemPosition].id == newMessages[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMessages[oldItemPosition] == newMessages[newItemPosition]
    }
}

/*
 * Adapter for the rows of the attach-document modal. Its item count is the size of an integer list
 * that the adapter owns. Each row is set up with the fragment whenever it is attached to the
 * window, not when it is bound, and document deletion is forwarded to the fragment's handler.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R

internal class ModalAttachDocumentAdapter(
    val fragment: ModalAttachDocumentInputFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = mutableListOf<Int>()

    inner class ViewHolder(val view: ModalAttachDocumentInputItem) : RecyclerView.ViewHolder(view) {
        init {
            // Removes the list entry at the holder's position and tells RecyclerView, so the row
            // animates out and the count stays in step with the list.
            view.onDeleteItem = {
                list.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }
            view.onDeleteDocument = fragment.onDeleteDocument
            view.onSelectedItem = {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's root must be a ModalAttachDocumentInputItem, or this cast throws.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.clippy_modal_attach_document_item_fragment,
            parent,
            false
        ) as ModalAttachDocumentInputItem
        return ViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder.itemView as ModalAttachDocumentInputItem).setup(fragment)
        super.onViewAttachedToWindow(holder)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
    }
}

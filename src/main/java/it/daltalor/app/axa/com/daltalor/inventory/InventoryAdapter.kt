/*
 * Shows inventory items in a RecyclerView, one InventoryListElement per row, and tracks which
 * items are checked for bulk actions. The adapter's own items list drives binding. updateListItems
 * replaces that list after diffing it, while the select and reset methods flip isChecked on items
 * in place and notify the view. Clicks and long presses go by current adapter position to one
 * listener set through setOnItemClickListener. The selection getters read isChecked back out of
 * the same list.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener

class InventoryAdapter(val context: Context) : RecyclerView.Adapter<InventoryAdapter.ViewHolder>() {

    class ViewHolder(val element: InventoryListElement) : RecyclerView.ViewHolder(element)

    private var mItemClickListener: RecyclerItemClickListener.OnItemClickListener? = null

    val items: MutableList<InventoryItem> = mutableListOf()

    /**
     * Changing edit mode rebinds every row, since setUp receives the flag per row.
     */
    var showEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.element.apply {
            setOnClickListener {
                // The position is read at click time, not captured at bind, so rows moved since
                // binding report the right index; NO_POSITION is ignored.
                val currentPosition = viewHolder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener?.onItemClick(it, currentPosition)
                }
            }

            setOnLongClickListener {
                val currentPosition = viewHolder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener?.onItemLongPress(it, currentPosition)
                }
                // The long press is always consumed, even when no listener is set.
                true
            }
            setUp(item, showEditMode)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(InventoryListElement(context))
    }

    private fun getItem(position: Int): InventoryItem {
        return items[position]
    }

    fun updateListItems(newItems: List<InventoryItem>){
        // The diff runs while items still holds the old contents, so the clear and addAll must
        // come after it.
        val result = DiffUtil.calculateDiff(InventoryDiffHelper(newItems, items))
        result.dispatchUpdatesTo(this);
        items.clear()
        items.addAll(newItems)
    }

    fun setOnItemClickListener(listener: RecyclerItemClickListener.OnItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * With reset false, checks are cleared without a redraw, and the caller is left to notify.
     */
    fun resetItems(reset: Boolean = true) {
        items.forEach {
            it.isChecked = false
        }
        if(reset) {
            notifyDataSetChanged()
        }
    }

    fun selectAll(select: Boolean){
        items.forEach {
            it.isChecked = select
        }
        notifyDataSetChanged()
    }

    fun modifyItem(position: Int) {
        items[position].isChecked = (!items[position].isChecked)
        notifyItemChanged(position)
    }

    /**
     * Checks every item whose id matches, duplicates included. It never unchecks and leaves other
     * items as they are.
     */
    fun modifyItemWithId(id: String) {
        items.forEachIndexed { position, itemNew ->
            if (itemNew.id == id) {
                itemNew.isChecked = true
                notifyItemChanged(position)
            }
        }
    }

    val mapOfSelected: MutableMap<String, String>
        get() = items.filter {
            it.isChecked
        }.map {
            // Throws if a checked item has a null id or name; for duplicate ids the last name
            // wins.
            it.id!! to it.name!!
        }.toMap().toMutableMap()

    val counterSelected get() = items.filter {
        it.isChecked
    }.size

    fun getIdSelected(): MutableList<String> {
        // Unchecked items map to null and are dropped, and so are checked items with a null id.
        return items.map {
            if(it.isChecked) {
                it.id
            } else {
                null
            }
        }.filterNotNull().toMutableList()
    }
}

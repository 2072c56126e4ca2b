/*
 * Supplies `DiffUtil` with a comparison between two inventory lists: rows match when their ids are
 * equal, and contents match when the items are equal under `equals`. The constructor takes the new
 * list first and the old list second.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import androidx.recyclerview.widget.DiffUtil

class InventoryDiffHelper(
    private var newItems: List<InventoryItem>,
    private var oldItems: List<InventoryItem>
) :
    DiffUtil.Callback() {

    companion object {
        private const val TAG = "InventoryDiffHelper"
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Matching ids keep the same row, so an edited item is rebound in place and is not removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * The base implementation returns null, so a changed row is rebound in full rather than
     * through a partial payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}

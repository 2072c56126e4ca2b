/*
 * Tells DiffUtil how two policy lists differ: rows match by fullPolicyId, and matched rows count
 * as unchanged only when their Policy objects are equal. Both comparison methods log at debug
 * level.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.util.Log
import androidx.recyclerview.widget.DiffUtil

import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

/**
 * The constructor takes the new list first and the old list second, which is the reverse of
 * DiffUtil's old/new order.
 */
class PolicyDiffHelper(private var newItems: List<Policy>,
                       private var oldItems: List<Policy>) : DiffUtil.Callback() {
    companion object {
        private const val TAG = "PolicyDiffHelper"
    }
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        Log.d(TAG, "areItemsTheSame: $oldItemPosition Vs $newItemPosition")

        Log.d(TAG, "areItemsTheSame: ${oldItems[oldItemPosition].fullPolicyId} Vs ${newItems[newItemPosition].fullPolicyId}")
        return  (oldItems[oldItemPosition].fullPolicyId == newItems[newItemPosition].fullPolicyId)
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        Log.d(TAG, "Content old: " + oldItems[oldItemPosition])
        Log.d(TAG, "Content new: " + newItems[newItemPosition])

        Log.d(TAG, "areContentsTheSame: " + (oldItems[oldItemPosition] == newItems[newItemPosition]))
        return  oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Delegating to the base class gives no payload, so changed rows are rebound in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}

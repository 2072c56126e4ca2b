/*
 * List adapter for BaseItem rows. An item's type ordinal is its view type, and onCreateViewHolder
 * turns it back into an ItemType to pick a holder. DiffUtil delegates identity and content checks
 * to the items' own isSameItem and areContentsTheSame.
 */
package it.daltalor.app.axa.com.daltalor.common.base_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import it.daltalor.app.axa.com.daltalor.R

class BaseAdapter : ListAdapter<BaseItem, BaseViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only DOCUMENT builds a holder; an UNKNOWN item throws when its row is created.
        return when(ItemType.valueOf(viewType)) {
            ItemType.DOCUMENT -> object : BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater,
                        R.layout.downloadabledocument, parent, false)) {
                // A BaseItem carries no document fields, so the row keeps the layout as inflated.
                override fun bind(item: BaseItem) {}
            }
            ItemType.UNKNOWN -> throw NotImplementedError()
        }

    }


    override fun getItemViewType(position: Int): Int {
        // This ordinal comes back as viewType in onCreateViewHolder.
        return getItem(position).let { it.type.ordinal }
    }

    /**
     * Copies into a new ArrayList because ListAdapter ignores a resubmitted identical list
     * reference, so edits made to the same instance would otherwise never be diffed. A null list
     * stays null and clears the adapter.
     */
    override fun submitList(list: List<BaseItem?>?) {
        val newList = list?.let {
            ArrayList(it)
        }
        super.submitList(newList)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseItem>() {
            override fun areContentsTheSame(oldItem: BaseItem, newItem: BaseItem): Boolean = oldItem.areContentsTheSame(newItem)
            override fun areItemsTheSame(oldItem: BaseItem, newItem: BaseItem): Boolean = oldItem.isSameItem(newItem)
        }
    }
}

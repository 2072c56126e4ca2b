package it.daltalor.app.axa.com.daltalor.common.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

/**
 * A generic RecyclerView adapter that uses Data Binding & DiffUtil.
 *
 * @param <T> Type of the items in the list
 * @param <V> The type of the ViewDataBinding
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) :
    androidx.recyclerview.widget.ListAdapter<T, DataBoundViewHolder<out V>>(
        AsyncDifferConfig.Builder<T>(
            diffCallback
        ).build()
    ) {

    /**
     * Binds an item and applies the binding at once, so the view is measured with the new data.
     */
    override fun onBindViewHolder(holder: DataBoundViewHolder<out V>, position: Int) {
        // A position past the current list is skipped, and the holder keeps its previous content.
        if (position > itemCount-1) {
            return
        }

        bind(holder.binding, getItem(position))
        holder.binding.executePendingBindings()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        val binding = createBinding(parent, viewType)
        return DataBoundViewHolder(binding)
    }

    /**
     * Binds the item to the binding; pending bindings are executed right after.
     *
     * @param item The new item.
     * @param binding The existing binding instance that is being re-used for this item.
     */
    protected abstract fun bind(binding: V, item: T)

    /**
     * viewType is the value returned by getItemViewType for this position.
     */
    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): V
}

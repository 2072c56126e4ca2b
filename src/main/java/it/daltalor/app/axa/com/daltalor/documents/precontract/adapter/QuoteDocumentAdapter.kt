/*
 * Shows QuoteDocumentItem rows through data binding: each row is inflated from the
 * downloadabledocument layout and given its item and the shared listener. The diff callback handed
 * to DataBoundListAdapter decides which rows are kept, moved or redrawn when a new list arrives.
 */
package it.daltalor.app.axa.com.daltalor.documents.precontract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.adapters.DataBoundListAdapter
import it.daltalor.app.axa.com.daltalor.databinding.DownloadabledocumentBinding

class QuoteDocumentAdapter(private val quoteDocumentListener: QuoteDocumentListener) :
    DataBoundListAdapter<QuoteDocumentItem, ViewDataBinding>(
        object :
            DiffUtil.ItemCallback<QuoteDocumentItem>() {
            override fun areItemsTheSame(
                oldItem: QuoteDocumentItem,
                newItem: QuoteDocumentItem
            ): Boolean {
                // Two items count as the same row when both id and name match; documentType is not
                // compared.
                return oldItem.documentId == newItem.documentId && oldItem.documentName == newItem.documentName
            }

            override fun areContentsTheSame(
                oldItem: QuoteDocumentItem,
                newItem: QuoteDocumentItem
            ): Boolean {
                // Same test as areItemsTheSame, so a matched pair is always treated as unchanged,
                // and a change in documentType alone does not redraw the row.
                return oldItem.documentId == newItem.documentId && oldItem.documentName == newItem.documentName
            }
        }
    ) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // attachToRoot is false because the list view attaches the row itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.downloadabledocument,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: QuoteDocumentItem) {
        // Only a DownloadabledocumentBinding receives the item and listener; any other binding is
        // left as it is.
        when (binding) {
            is DownloadabledocumentBinding -> {
                binding.model = item
                // Every row shares the single listener given to the adapter.
                binding.docListener = quoteDocumentListener
            }
        }
    }

}

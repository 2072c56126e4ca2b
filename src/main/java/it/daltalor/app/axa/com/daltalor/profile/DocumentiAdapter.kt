/*
 * Binds DacDocument items from MyUserQuery into RecyclerView rows. Each row shows the document
 * type, a formatted date, an underlined product name and a fixed icon. Tapping the name hands the
 * document id to the owning fragment, which shows a loading indicator and starts the download.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnetix.app.daltalor.it.view.Formats

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDocumentiDacListItemBinding

import daltalor.graphql.api.MyUserQuery

/**
 * The list can be replaced after construction. getItemCount and onBindViewHolder read it through
 * list!!, so it must not be null while the adapter is attached.
 */
class DocumentiAdapter(val fragment: BaseFragment, var list: List<MyUserQuery.DacDocument>? = mutableListOf()) :
    RecyclerView.Adapter<DocumentiAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list!![position]

        holder.binding.type.text = item.documentType?.capitalizeFirstLetter()
        // The date text is set only when the date is present and parses with the yyyy_MM_dd
        // format. Otherwise it is left empty.
        holder.binding.date.text = ""
        // The reset above matters because holders are recycled: without it, a row whose item has
        // no date, or an unparsable one, would keep the previous item's date.
        item.date?.run {
            Formats.Dates.yyyy_MM_dd.parse(this)?.run {
                holder.binding.date.text = Formats.Dates.ddMMMMyyyy.format(this)
            }
        }

        holder.binding.title.setOnClickListener {
            // Items without an id ignore taps, and no loading indicator is shown for them.
            item.id?.let { id ->
                fragment.fragmentInteractionListener?.showLoading()
                fragment.downloadDocument(id, true)
            }
        }

        // appContext!! throws if the application context has not been set yet.
        holder.binding.title.setTextColor(ContextCompat.getColor(appContext!!, R.color.colorPrimary))
        holder.binding.title.text = item.productName?.underline()

        holder.binding.icon.setImageDrawable(ContextCompat.getDrawable(appContext!!, R.drawable.ic_documents2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentDocumentiDacListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the views without looking them up again.
     */
    inner class ViewHolder(val binding: FragmentDocumentiDacListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return list!!.size
    }

}

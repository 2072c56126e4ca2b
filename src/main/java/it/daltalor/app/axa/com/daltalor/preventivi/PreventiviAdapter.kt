/*
 * Binds a list of quote items into cards and adds one extra footer row after them. Every row
 * inflates the same layout, which holds both a quote container and a footer container, and binding
 * shows one of them by position. The footer shows remote-string labels and a new-quote button
 * whose visibility follows the profile's feature flags. Quote rows fill a details table and a list
 * of proposal cards, and clicks go out through the nullable OnSelectItem, so they are ignored when
 * no listener is given.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getProductImageFromPolicyType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import daltalor.graphql.api.QuotesRequestsQuery.Proposal
import daltalor.graphql.api.QuotesRequestsQuery.QuoteItem

/**
 * The list is read at bind time and click time; this class never calls a notify method itself.
 */
class PreventiviAdapter(private val dataset: List<QuoteItem>, private val onSelectItem: OnSelectItem?) :
    RecyclerView.Adapter<PreventiviAdapter.ViewHolder>() {
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * onSelectItem gets the quote and the proposal card that was tapped; onAddPreventivo gets
     * whether the quote list was empty at the moment of the click.
     */
    interface OnSelectItem {
        fun onSelectItem(quoteItem: QuoteItem, selectedProposal: Proposal)
        fun onAddPreventivo(isDatasetEmpty: Boolean)
    }

    /**
     * There is only one view type, so quote rows and the footer share one layout and one holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreventiviAdapter.ViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.preventivi_card, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int {
        // The +1 is the footer row, so an empty dataset still gives one row, the footer alone.
        return dataset.size + 1
    }

    override fun onBindViewHolder(holder: PreventiviAdapter.ViewHolder, position: Int) {
        val context = holder.view.context
        val rootContainer = holder.view.findViewById<ConstraintLayout>(R.id.rootContainer)
        val footerContainer = holder.view.findViewById<LinearLayout>(R.id.footerContainer)
        // The last position is the footer. With 3 quotes the count is 4, and position 3 is the
        // footer.
        if (position == itemCount - 1) {
            rootContainer.visibility = View.GONE
            footerContainer.visibility = View.VISIBLE
            val tvMessage = holder.view.findViewById<TextView>(R.id.bottom_label)
            val newQuoteButton = holder.view.findViewById<AXAButton>(R.id.btn_new_preventivo)
            val themeFooterInfo = holder.view.findViewById<TextView>(R.id.footer_info_label)
            val featuresEnabled = ProfileStore.getInstance().featuresEnabled
            // The button shows only when the flags object exists and the flag is true; null flags
            // hide it.
            if (featuresEnabled != null && featuresEnabled.isQuote_button_emptystate_visible) {
                newQuoteButton?.visibility = View.VISIBLE
            } else {
                newQuoteButton?.visibility = View.GONE
            }
            newQuoteButton?.text =
                getRemoteString(holder.view.resources, R.string.label_ask_for_new_quote_button)
            tvMessage?.text = getRemoteString(
                holder.view.resources,
                R.string.label_quote_list_footer_title_label
            )
            themeFooterInfo?.text = getRemoteString(
                holder.view.resources,
                R.string.label_quote_list_footer_box_title_label
            )
            themeFooterInfo?.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_preventivo_footer_info))
            newQuoteButton.setOnClickListener {
                // dataset.isEmpty() is checked when the click happens, not when the row is bound.
                this.onSelectItem?.onAddPreventivo(dataset.isEmpty())
            }
        } else {
            footerContainer.visibility = View.GONE
            rootContainer.visibility = View.VISIBLE
            // Here position is below dataset.size, so the index is valid.
            val quoteItem = dataset[position]

            val label = holder.view.findViewById<TextView>(R.id.label)
            val title = holder.view.findViewById<TextView>(R.id.title)
            val subTitle = holder.view.findViewById<TextView>(R.id.sub_title)
            val imageIcon = holder.view.findViewById<ImageView>(R.id.image_icon)
            val listContainer = holder.view.findViewById<LinearLayout>(R.id.list_container)
            // Enum valueOf throws IllegalArgumentException if the commercial type's name has no
            // PolicyType constant of the same name.
            val policyType = PolicyType.valueOf(quoteItem.commercialType.name)

            label.text = quoteItem.typeTitle
            title.text = quoteItem.title
            subTitle.text = quoteItem.subtitle
            // The card color and the product image both come from the policy type.
            rootContainer.setBackgroundColor(ContextCompat.getColor(context, policyType.color))
            imageIcon.setImageDrawable(
                getProductImageFromPolicyType(policyType.name, context)
            )
            //STANDARD TABLE INFO
            val table = holder.view.findViewById<LinearLayout>(R.id.table)
            // Each table row is emptied and hidden before it is filled, so a recycled holder does
            // not show the previous quote's details. Rows past the end of the details list stay
            // hidden.
            val childrenTableCount = table.childCount
            var j = 0
            while (j < childrenTableCount) {
                val rowTableContainer: LinearLayout = table.getChildAt(j) as LinearLayout
                rowTableContainer.removeAllViews() //pulire la row
                rowTableContainer.visibility = View.GONE
                if (j >= (quoteItem.descriptionDetails?.size ?: 0)) {
                    j++
                    continue
                }
                // A null entry inside the details list also leaves its row empty and hidden.
                if (quoteItem.descriptionDetails?.get(j) != null) { //check se esiste informazione nella posizione j-esima
                    rowTableContainer.visibility = View.VISIBLE
                    // Each shown row gets two views, the title in grey50 and then the value in
                    // grey20. The setTextColor calls come after setTextAppearance, so they take
                    // the place of the style's color.
                    val textViewDescription = TextView(context)
                    textViewDescription.text = quoteItem.descriptionDetails!![j]?.title
                    textViewDescription.setTextAppearance(context, R.style.Style18Black)
                    textViewDescription.setTextColor(
                        ResourcesCompat.getColor(
                            textViewDescription.resources,
                            R.color.grey50,
                            context.theme
                        )
                    )
                    rowTableContainer.addView(textViewDescription)
                    val textViewValue = TextView(context)
                    textViewValue.text = quoteItem.descriptionDetails!![j]?.value
                    textViewValue.setTextAppearance(context, R.style.Style18BlackSemiBold)
                    textViewValue.setTextColor(
                        ResourcesCompat.getColor(
                            textViewValue.resources,
                            R.color.grey20,
                            context.theme
                        )
                    )
                    // Long values are cut at two lines, so a row never grows past that.
                    textViewValue.maxLines = 2
                    rowTableContainer.addView(textViewValue)
                }
                j++
            }
            // Cleared first so a recycled holder does not keep the previous quote's proposal
            // cards; null proposals leave the list empty.
            listContainer.removeAllViews()
            quoteItem.proposals?.forEach { model ->
                val proposal = ProposalCard(context)
                proposal.setUp(model)

                proposal.setOnClickListener {
                    // The tap reports the row's quote with this card's own proposal model.
                    onSelectItem?.onSelectItem(quoteItem, model)
                }

                listContainer.addView(proposal)
            }
        }
    }
}

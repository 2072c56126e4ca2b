/*
 * Shows quote items as empty-state policy cards in a list. Each holder fills its own views in
 * setup from one quote item. The adapter only inflates the card layout and passes the item at the
 * bound position to setup.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getProductImageFromPolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import daltalor.graphql.api.QuotesRequestsQuery

class EmptyStatePreventiviAdapter(
    private val dataset: List<QuotesRequestsQuery.QuoteItem>,
    val context: Context
) :
    RecyclerView.Adapter<EmptyStatePreventiviAdapter.EmptyStatePreventiviItemViewHolder>() {

    class EmptyStatePreventiviItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The image and the card colour both depend on the name of commercialType.
         * PolicyType.valueOf throws IllegalArgumentException when that name has no matching
         * PolicyType constant, so binding fails for such a name.
         */
        fun setup(quoteItem: QuotesRequestsQuery.QuoteItem) {
            view.findViewById<TextView>(R.id.typeTitleLabel).text = quoteItem.typeTitle
            view.findViewById<TextView>(R.id.title).text = quoteItem.title
            view.findViewById<TextView>(R.id.subtitle).text = quoteItem.subtitle
            // Only the first description detail is shown; a null or empty list leaves this text
            // empty.
            view.findViewById<TextView>(R.id.descriptionDetail).text =
                quoteItem.descriptionDetails?.firstOrNull()?.value

            val imgType = view.findViewById<ImageView>(R.id.imgType)
            imgType.setImageDrawable(
                getProductImageFromPolicyType(
                    quoteItem.commercialType.name,
                    view.context
                )
            )
            val cardContainer = view.findViewById<CardView>(R.id.cardContainer)
            cardContainer.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    PolicyType.valueOf(quoteItem.commercialType.name)
                        .color
                )
            )
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmptyStatePreventiviItemViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.preventivo_policy_empty_card, parent, false)
        return EmptyStatePreventiviItemViewHolder(view = adapterLayout)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: EmptyStatePreventiviItemViewHolder, position: Int) {
        holder.setup(dataset[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData() {
        notifyDataSetChanged()
    }
}

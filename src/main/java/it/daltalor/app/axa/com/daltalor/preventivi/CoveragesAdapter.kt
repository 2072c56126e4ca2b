/*
 * Shows the coverages from a quotes query as cards, one card per list entry. onCreateViewHolder
 * inflates the coverage card layout. onBindViewHolder fills it with the name, the formatted
 * amount, a Picasso-loaded image and one single-line row per detail. A tap on the info button
 * copies the bound coverage and its restriction data into a Warranty and passes it to the
 * onItemClick callback given at construction.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.viewmodels.Limit
import it.daltalor.app.axa.com.daltalor.viewmodels.Restriction
import it.daltalor.app.axa.com.daltalor.viewmodels.RestrictionsByRestrictionCode
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import daltalor.graphql.api.QuotesRequestsQuery

/**
 * The adapter reads dataset by position and never changes it here. onItemClick runs only from the
 * info button, not from a tap on the whole card.
 */
class CoveragesAdapter (private val dataset: List<QuotesRequestsQuery.Coverage>, private val onItemClick: (warranty: Warranty) -> Unit) :
    RecyclerView.Adapter<CoveragesAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.preventivi_coverage_card, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun getItemCount(): Int  = dataset.size

    /**
     * Views are looked up on every bind instead of being cached in the ViewHolder. Every value is
     * set again here because a recycled card still shows the previous coverage's content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        val context = holder.view.context

        val imageView = holder.view.findViewById<ImageView>(R.id.image)
        val title = holder.view.findViewById<TextView>(R.id.title)
        val amount = holder.view.findViewById<TextView>(R.id.amound)
        val infoBtn = holder.view.findViewById<ImageView>(R.id.info_btn)
        val table = holder.view.findViewById<LinearLayout>(R.id.table)

        title.text = item.name
        amount.text = item.amount?.formatCurrency(item.amountCurrency)
        // The info button appears only when isClearLanguage is true; otherwise the card gives no
        // way to reach onItemClick.
        infoBtn.isVisible = item.isClearLanguage

        Picasso.get()
            .load(item.imageUrl)
            .placeholder(R.drawable.prelogin_bg_image)
            .fit()
            .centerCrop()
            .into(imageView, object: Callback {
                override fun onError(e: Exception?) {
                }

                override fun onSuccess() {
                }
            })

        // Recycled cards keep their old rows, so the table is emptied before this item's details
        // are added; without this, rows from earlier coverages would pile up. Elvis binds tighter
        // than ==, so a null details list counts as size 0: null or empty hides the table, while 3
        // details shows it with 3 rows.
        table.removeAllViews()
        if (item.details?.size ?: 0 == 0) {
            table.visibility = View.GONE
        } else {
            table.visibility = View.VISIBLE
        }
        item.details?.forEach {
            val textView = TextView(context)
            textView.text = it.description
            textView.setTextAppearance(context, R.style.Style18Grey20Regular)
            textView.textSize = 16f
            textView.setTextColor(
                ResourcesCompat.getColor(
                    textView.resources,
                    R.color.grey20,
                    context.theme
                )
            )
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            table.addView(textView)
        }
        // The listener is replaced on each bind, so a tap reports the coverage bound last. A null
        // nested list stays null rather than becoming empty, and the third argument records only
        // whether restrictions exist.
        infoBtn.setOnClickListener {
            val warranty = Warranty(
                item.id,
                item.name,
                item.restrictions != null,
                item.categoryName,
                null,
                item.restrictionsByRestrictionCode?.map {
                    RestrictionsByRestrictionCode(
                        it.restrictionCode,
                        it.shortDescription,
                        it.limits?.map {
                            Limit(
                                it.type,
                                it.label,
                                it.description,
                                it.value,
                                it.unitCode
                            )
                        }
                    )
                },
                null,
                null,
                item.restrictions?.map {
                    Restriction(
                        it.value,
                        it.unitCode,
                        it.description,
                        it.type,
                        it.priority,
                        it.shortDescription,
                        it.label,
                        it.restrictionCode,
                        it.residualValue,
                        it.residualIsAlert
                    )
                },
                null,
                null,
                null
            )
            onItemClick(warranty)
        }
    }
}

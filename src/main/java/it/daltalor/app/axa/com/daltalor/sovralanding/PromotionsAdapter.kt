/*
 * Shows a fixed list of ready-made views in a RecyclerView. Each holder is an empty full-width
 * LinearLayout, and binding moves the item's own view into it instead of copying data into it.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class PromotionsAdapter(
    items: List<View>
) : RecyclerView.Adapter<PromotionsAdapter.ViewHolder>() {

    private val items = items

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /**
         * The cast holds because onCreateViewHolder only ever creates LinearLayout holders.
         */
        val layout: ViewGroup = holder.itemView as LinearLayout

        val view = items[position]

        // clear whatever this holder showed before
        layout.removeAllViews()

        // detach the view from any previous parent before adding it
        (view.parent as? ViewGroup)?.removeView(view)

        /**
         * The same View instance can still be attached to another holder from an earlier bind.
         * addView throws if the child already has a parent, so the detach above must come first.
         */
        layout.addView(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Builds a limits table for one warranty by inflating a container layout and adding a header row.
 * It then adds one MaximalTableItem row for each list entry that has the given warranty's id and
 * carries a "MAXLIMIT" restriction. All the work happens in the constructor, so the table shows
 * the list as it was passed in and is not refreshed afterwards.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty

class MaximalTable (context: Context?, warranty: Warranty, list: List<Warranty?>?) : LinearLayout(context) {

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.maximal_table, this, true)

        val maximalTable = inflate.findViewById<LinearLayout>(R.id.row_container)

        // A null list adds no rows at all, not even the header, while an empty filtered list still
        // gets the header.
        list?.let { warranties ->

            // filter the warranty categories which have maximal limits and equal to the parent warranty id
            val filteredList = warranties.filter { it?.id == warranty.id }
                    .filter { warranty -> warranty?.restrictions?.any { it?.type.equals("MAXLIMIT") } == true}

            //Header Item
            MaximalTableItem(context).also {
                // Runs on the row's Resources, so getRemoteString is called on them for each of
                // the three header labels.
                it.resources.run {
                    it.setup(getRemoteString(R.string.label_title_box_detail_limits_coverages_assisted),
                        getRemoteString(R.string.label_title_box_detail_limits_coverages_maximum),
                        getRemoteString(R.string.label_title_box_detail_limits_coverages_residual),
                        headerItem = true)
                }
                maximalTable.addView(it)
            }

            //Rows for each Category
            filteredList.forEach { warranty ->
                val maxLimit = warranty?.restrictions?.firstOrNull { it?.type.equals("MAXLIMIT") }
                MaximalTableItem(context).also {
                    // Only the "MAXLIMIT" restriction feeds the row; null values show as a dash.
                    it.setup(
                        warranty?.categoryName,
                        maxLimit?.value?.formatCurrency(),
                        maxLimit?.residualLabel
                    )
                    // This runs after setup because setup's setTextAppearance call would otherwise
                    // apply the style on top of this red colour.
                    if (maxLimit?.residualIsAlert == true) {
                        it.residual.setTextColor(ContextCompat.getColor(context!!, R.color.alert_red))
                    }
                    maximalTable.addView(it)
                }
            }
        }
    }

}

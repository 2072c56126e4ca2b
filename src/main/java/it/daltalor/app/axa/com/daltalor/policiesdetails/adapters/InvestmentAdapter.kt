/*
 * A RecyclerView adapter that pairs each investment item with the color at the same index and
 * passes both to a ChartListElement row. Rows are built in code with the stored context. When the
 * color array is shorter than the list, getOrNull gives null for the extra positions.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.adapters

import android.content.Context
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.policiesdetails.ChartListElement

@StabilityInferred(parameters = 0)
class InvestmentAdapter(
    val context: Context,
    private val investmentList: List<Any>,
    private val colorList: IntArray
) : RecyclerView.Adapter<InvestmentAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.element.setUp(
            item,
            colorList.getOrNull(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is built with the adapter's context, and parent is not used.
        val element =
            ChartListElement(context)

        return ViewHolder(element)
    }

    private fun getItem(position: Int): Any {
        return investmentList[position]
    }

    override fun getItemCount(): Int {
        return investmentList.size
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(val element: ChartListElement) : RecyclerView.ViewHolder(element)
}

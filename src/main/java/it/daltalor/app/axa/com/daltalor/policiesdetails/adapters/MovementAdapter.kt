/*
 * A RecyclerView adapter that shows each element of movementsList in a MovementsListElement row,
 * one row per array entry, with no other data per row.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.adapters

import android.content.Context
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.policiesdetails.MovementsListElement

@StabilityInferred(parameters = 0)
class MovementAdapter(val context: Context, private val movementsList: Array<Any>) :
    RecyclerView.Adapter<MovementAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)

        // Each bind sets the whole row again, because holders are reused for different positions.
        viewHolder.element.setUp(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val element =
            MovementsListElement(context)

        return ViewHolder(element)
    }

    private fun getItem(position: Int): Any {
        return movementsList[position]
    }

    override fun getItemCount(): Int {
        // The array's size cannot change and the reference is a val, so the row count stays the
        // same for this adapter's lifetime.
        return movementsList.size
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(val element: MovementsListElement) : RecyclerView.ViewHolder(element)
}

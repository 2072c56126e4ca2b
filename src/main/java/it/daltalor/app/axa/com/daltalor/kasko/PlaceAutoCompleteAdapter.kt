/*
 * Shows address suggestions in rows inflated from the layout given to the constructor, with two
 * text lines per AddressInput, and passes a tapped row's address to the callback. load replaces
 * the whole list and asks the view to redraw. getView, getItem and getCount all read that same
 * list rather than the base adapter's storage.
 */
package it.daltalor.app.axa.com.daltalor.kasko

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.secondLine
import daltalor.graphql.api.type.AddressInput

class PlaceAutoCompleteAdapter(ctx: Context, private var res: Int, cb: (AddressInput) -> Unit) : ArrayAdapter<AddressInput>(ctx, res) {
    private var inflater = LayoutInflater.from(ctx)
    private var places = listOf<AddressInput>()
    private val callback = cb

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given and otherwise inflates the constructor's layout.
        val v = convertView ?: inflater.inflate(res, null)
        v.findViewById<TextView>(R.id.addresline1).text = places[position].firstLine()
        v.findViewById<TextView>(R.id.addresline2).text = places[position].secondLine()
        // The listener is set again on each bind, so a recycled row reports the address it now
        // shows.
        v.setOnClickListener {
            callback.invoke(places[position])
        }
        return v
    }

    /**
     * An empty list makes getCount zero, so no rows show.
     */
    fun load(addresses: List<AddressInput>) {
        places = addresses
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): AddressInput {
        return places[position]
    }

    override fun getCount(): Int = places.size
}

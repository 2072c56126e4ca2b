/*
 * Shows a list of address items as two-line rows and reports which one is tapped.
 * onCreateViewHolder inflates one row layout and caches its views in the holder. onBindViewHolder
 * picks the two text lines from the item's runtime type, either AddressInput or Structure, and
 * wires the row's click to the registered listener with the bound position and item. The listener
 * is read only at click time, so it may be registered before or after rows are bound.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.secondLine
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure

import daltalor.graphql.api.type.AddressInput

class HealthAddrDropdownAdapter(private val addressInputs: List<Any>) : RecyclerView.Adapter<HealthAddrDropdownAdapter.HealthAdressViewHolder>() {

    /**
     * Stays null until setAddressSelectedListener is called; taps made before then are dropped by
     * the safe call below.
     */
    private var addressSelectedListener: HealthAddrDropdownAdapter.HealthAddrSelectedListener? = null

    override fun onBindViewHolder(holder: HealthAdressViewHolder, position: Int) {
        val address = addressInputs[position]
        // The list may hold only AddressInput or Structure items: any other type throws while
        // binding. A Structure with a null name or address shows an empty string on that line.
        when (address) {
            is AddressInput -> holder.setup(address.firstLine(), address.secondLine())
            is Structure -> holder.setup(address.ragioneSociale ?: "", address.indirizzo ?: "")
            else -> throw IllegalArgumentException("Wrong address input type")
        }
        // A new listener object is set on every bind, so a recycled row reports its current
        // position and item, not those from its earlier binding.
        holder.setClickListener(View.OnClickListener {
            addressSelectedListener?.onAddressSelected(position, address)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthAdressViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_navigation_search_input_row, parent, false)
        return HealthAdressViewHolder(v)
    }

    override fun getItemCount(): Int {
       return addressInputs.size
    }

    fun setAddressSelectedListener(listener: HealthAddrDropdownAdapter.HealthAddrSelectedListener) {
        addressSelectedListener = listener
    }

    /**
     * Looks up the row's views once at creation, so binding only sets text and click handlers.
     */
    class HealthAdressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val layout: View = v
        private val addressLine1: TextView = v.findViewById(R.id.addresline1)
        private val addressLine2: TextView = v.findViewById(R.id.addresline2)
        /**
         * Taps are caught on this container, not on the holder's root view.
         */
        private val containerRow: LinearLayout = v.findViewById(R.id.containerRow)

        fun setup(addr1: String, addr2: String) {
            addressLine1.text = addr1
            addressLine2.text = addr2
        }

        fun setClickListener(clickListener: View.OnClickListener) {
            containerRow.setOnClickListener(clickListener)
        }
    }

    interface HealthAddrSelectedListener {
        fun onAddressSelected(position: Int, addressInput: Any)
    }
}

/*
 * Shows a list of AddressInput values as rows of two text lines and reports which row the user
 * taps. The owner passes the list once at construction and registers an AddressSelectedListener.
 * Each bind fills the two lines from the firstLine and secondLine extensions and attaches a click
 * handler. That handler forwards the row's position and address to the listener. The adapter keeps
 * no selection state of its own.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.secondLine
import daltalor.graphql.api.type.AddressInput

class AddressDropdownAdapter(private val addressInputs: List<AddressInput>) : RecyclerView.Adapter<AddressDropdownAdapter.CategoryViewHolder>() {

    /**
     * Stays null until setCategorySelectedListener is called; taps before that do nothing because
     * the call is made through a safe call.
     */
    private var addressSelectedListener: AddressSelectedListener? = null


    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout: View = view
        private val addresline1: TextView = view.findViewById(R.id.addresline1)
        private val addresline2: TextView = view.findViewById(R.id.addresline2)
        private val containerRow: LinearLayout = view.findViewById(R.id.containerRow)

        fun seuUp(addressLine1: String, addressLine2: String){
            addresline1.text = addressLine1
            addresline2.text = addressLine2
        }

        /**
         * Replaces any earlier listener on the container, so a recycled holder keeps only the
         * handler for the item it was last bound to.
         */
        fun setClickLister(clickListener : View.OnClickListener){
            containerRow.setOnClickListener(clickListener)
        }
    }

    /**
     * Returns a ViewHolder object, inflating the layout "R.layout.layout_locationinput_row"
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_locationinput_row, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Displays the address lines inside the TextViews in the adapter
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val currentItem = addressInputs[position]
        holder.seuUp(currentItem.firstLine(),currentItem.secondLine())
        holder.setClickLister(View.OnClickListener {
            addressSelectedListener?.onAddressSelected(position,currentItem)
        })
    }

    /**
     * Returns the number of items in the data set
     */
    override fun getItemCount() = addressInputs.size


    /**
     * Sets the listener which listens to a new address selected
     */
    fun setCategorySelectedListener(addressSelectedListener: AddressSelectedListener) {
        this.addressSelectedListener = addressSelectedListener
    }

    /**
     * Receives the adapter position together with the same AddressInput object that was bound to
     * the tapped row.
     */
    interface AddressSelectedListener {
        fun onAddressSelected(position: Int, addressInput: AddressInput)
    }

}

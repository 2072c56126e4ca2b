/*
 * Shows an array of CarPersona entries as rows, each with a name, a select checkbox and an image
 * picked by the entry's ProductImage type. onCreateViewHolder inflates the card layout and stores
 * the parent's context, which onBindViewHolder later uses to load images. Binding therefore relies
 * on a view holder having been created first. Checking a box passes that entry to listener.select;
 * unchecking reports nothing.
 */
package it.daltalor.app.axa.com.daltalor.customization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.viewmodels.CarPersona
import daltalor.graphql.api.type.ProductImage

class CarsAdapter(private val listener: CarSubFragmentInteraction, private val cars: Array<CarPersona>) : RecyclerView.Adapter<CarsAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        cars[position].let {
            holder.view.findViewById<TextView>(R.id.name).text = it.name
            // Clearing the listener before setting isChecked keeps a recycled row's old listener
            // from firing select for its previous entry.
            holder.view.findViewById<CheckBox>(R.id.select).setOnCheckedChangeListener(null)
            holder.view.findViewById<CheckBox>(R.id.select).isChecked = it.selected

            // Each of the six listed types loads the drawable named by its constant's name; any
            // other type leaves whatever image the view already held.
            when(it.type) {
                ProductImage.AUTO_PRODUCT_CITY -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_CITY.name, context))
                ProductImage.AUTO_PRODUCT_SPORTS -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_SPORTS.name, context))
                ProductImage.AUTO_PRODUCT_VINTAGE -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_VINTAGE.name, context))
                ProductImage.AUTO_PRODUCT_SUV -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_SUV.name, context))
                ProductImage.AUTO_PRODUCT_MOTORBIKE -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_MOTORBIKE.name, context))
                ProductImage.AUTO_PRODUCT_SCOOTER -> holder.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(getProductImage(ProductImage.AUTO_PRODUCT_SCOOTER.name, context))
                else -> {}
            }


            // Attached only after the checked state is restored, so binding itself never triggers
            // select.
            holder.view.findViewById<CheckBox>(R.id.select).setOnCheckedChangeListener { _, b -> if(b) listener.select(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        val view = LayoutInflater
                                .from(context)
                                .inflate(R.layout.fragment_customize_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty array gives zero rows.
        return cars.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}

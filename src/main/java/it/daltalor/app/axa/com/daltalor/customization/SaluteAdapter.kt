/*
 * Binds SalutePersona entries to the same card layout as the home list, showing each entry's name,
 * its selected state and a health product image picked from its ProductImage type. The Context
 * saved in onCreateViewHolder is needed at bind time for getProductImage. A checked box passes the
 * bound entry to the SaluteSubFragmentInteraction listener; unchecking does nothing.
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
import it.daltalor.app.axa.com.daltalor.viewmodels.SalutePersona

import daltalor.graphql.api.type.ProductImage

class SaluteAdapter(
        private val listener: SaluteSubFragmentInteraction,
        private val items: Array<SalutePersona>
) : RecyclerView.Adapter<SaluteAdapter.ViewHolder>() {

    /**
     * Because it is lateinit and set by onCreateViewHolder from the parent view, binding depends
     * on at least one holder having been created.
     */
    lateinit var context: Context

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(h: ViewHolder, i: Int) {

        val salutani = items[i]

        h.view.findViewById<TextView>(R.id.name).text = salutani.name
        /**
         * Clearing the listener first stops the isChecked assignment below from firing the
         * listener attached for whichever entry this recycled holder showed before.
         */
        h.view.findViewById<CheckBox>(R.id.select).setOnCheckedChangeListener(null)
        h.view.findViewById<CheckBox>(R.id.select).isChecked = salutani.selected

        /**
         * Types outside the four health constants fall to else and leave the image view unchanged.
         */
        when (salutani.type) {
            ProductImage.HEALTH_PRODUCT_FAMILY -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                    getProductImage(ProductImage.HEALTH_PRODUCT_FAMILY.name, context))
            ProductImage.HEALTH_PRODUCT_APPLE -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                    getProductImage(ProductImage.HEALTH_PRODUCT_APPLE.name, context))
            ProductImage.HEALTH_PRODUCT_TEDDYBEAR -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                    getProductImage(ProductImage.HEALTH_PRODUCT_TEDDYBEAR.name, context))
            ProductImage.HEALTH_PRODUCT_STETH -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                    getProductImage(ProductImage.HEALTH_PRODUCT_STETH.name, context))
            else -> Unit
        }

        /**
         * The lambda captures the entry bound here, so a change reports that entry until the
         * holder is bound again.
         */
        h.view.findViewById<CheckBox>(R.id.select).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                listener.select(salutani)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {

        val context = parent.context
        this.context = context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val subView = inflater.inflate(R.layout.fragment_customize_card, parent, false)

        // Return a new holder instance
        return ViewHolder(subView)

    }

    override fun getItemCount(): Int {
        return items.size
    }
}

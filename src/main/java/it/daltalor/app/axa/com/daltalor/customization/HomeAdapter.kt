/*
 * Binds an array of HomePersona entries to cards inflated from fragment_customize_card, showing
 * each entry's name, its selected state and a product image chosen by its ProductImage type.
 * onCreateViewHolder must run before onBindViewHolder because it stores the parent's Context, and
 * binding passes that Context to getProductImage. Checking a card's box reports the entry at the
 * holder's current position to the HomeSubFragmentInteraction listener; unchecking reports
 * nothing.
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
import it.daltalor.app.axa.com.daltalor.viewmodels.HomePersona

import daltalor.graphql.api.type.ProductImage

class HomeAdapter(
        private val listener: HomeSubFragmentInteraction,
        private val homes: Array<HomePersona>
) : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    /**
     * Set from the parent view on every onCreateViewHolder call; because it is lateinit, reading
     * it before the first holder is created throws.
     */
    lateinit var context: Context

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(h: ViewHolder, i: Int) {

        val home = homes[i]

        h.view.findViewById<TextView>(R.id.name).text = home.name
        h.view.findViewById<CheckBox>(R.id.select).isChecked = home.selected

        /**
         * Each branch looks the image up by the enum constant's name, for example
         * HOME_PRODUCT_FLAT passes "HOME_PRODUCT_FLAT". Any other type leaves the image view as it
         * was, which on a recycled holder is the previous item's picture.
         */
        when (home.type) {
            ProductImage.HOME_PRODUCT_FAMILY -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_FAMILY.name, context)
            )
            ProductImage.HOME_PRODUCT_FLAT -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_FLAT.name, context)
            )
            ProductImage.HOME_PRODUCT_HOLIDAY -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_HOLIDAY.name, context)
            )
            ProductImage.HOME_PRODUCT_MANSION -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_MANSION.name, context)
            )
            ProductImage.HOME_PRODUCT_PERSON -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_PERSON.name, context)
            )
            ProductImage.HOME_PRODUCT_PETS -> h.view.findViewById<ImageView>(R.id.carimage).setImageDrawable(
                getProductImage(ProductImage.HOME_PRODUCT_PETS.name, context)
            )
            else -> Unit
        }

        /**
         * The position is read when the box changes rather than captured at bind time, so the item
         * reported follows the holder's current place in the list.
         */
        h.view.findViewById<CheckBox>(R.id.select).setOnCheckedChangeListener { _, isChecked ->
            val item = homes[h.adapterPosition]
            if (isChecked)
                listener.select(item)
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
        return homes.size
    }
}

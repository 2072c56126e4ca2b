/*
 * A RecyclerView adapter that shows a fixed list of body shops, one bodyshop_list_row per item.
 * onCreateViewHolder passes policyId to each row holder, and onBindViewHolder gives the row its
 * shop and the shared click callback.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import daltalor.graphql.api.GetVehicleBodyShopQuery

class CarrozzeriaListAdaper(val context: Context,
                            private val bodyshopList: List<GetVehicleBodyShopQuery.VehicleBodyShop>,
                            private val  onButtonItemClick: OnButtonItemClick,
                            private val policyId: String
                            ) : RecyclerView.Adapter<CarrozzeriaListElementView>() {

    override fun onBindViewHolder(viewHolder: CarrozzeriaListElementView, position: Int) {

        val item: GetVehicleBodyShopQuery.VehicleBodyShop = getItem(position)
        (viewHolder as CarrozzeriaListElementView).bindView(item, onButtonItemClick)

        // The shop id serves as the transition name, so a shared-element transition can pair this
        // row's map view with a destination view of the same name.
        ViewCompat.setTransitionName(viewHolder.mapView, item.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrozzeriaListElementView {
        return CarrozzeriaListElementView(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.bodyshop_list_row,
                        parent, false
                ), policyId
        )
    }

    private fun getItem(position: Int): GetVehicleBodyShopQuery.VehicleBodyShop {
        // Throws IndexOutOfBoundsException for any position outside 0 until getItemCount.
        return bodyshopList[position]
    }

    override fun getItemCount(): Int {
        return bodyshopList.size
    }
}

/*
 * Shows one vehicle body shop as a RecyclerView row: its repair-class title, distance, name,
 * address, a static map with a coloured marker, and a request button. The init block builds the
 * map in code, puts it at the top of the container and starts loading it in the background.
 * bindView fills the texts, stores the shop both in a field and in the map view's tag, and
 * connects clicks to the OnButtonItemClick callbacks. setMapLocation runs from both bindView and
 * onMapReady and draws only once the map and the tag both exist, so either may happen first.
 * clearView empties the map before the row is reused.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.dpToPx
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import daltalor.graphql.api.GetVehicleBodyShopQuery
import daltalor.graphql.api.type.RepairClass

/**
 * policyId is not used for display; it is only passed on through onMapViewClick.
 */
class CarrozzeriaListElementView(view: View, private val policyId: String) : RecyclerView.ViewHolder(view),OnMapReadyCallback{


    private val layout=view
    private val container : LinearLayout =view.findViewById(R.id.container)
    val title:TextView=view.findViewById(R.id.title)
    val distance:TextView = view.findViewById(R.id.distance)
    val bodyshopName:TextView = view.findViewById(R.id.bodyshopName)
    val bodyShopAddres:TextView = view.findViewById(R.id.bodyShopAddres)
    lateinit var mapView: MapView
    private val requestButton :Button= view.findViewById(R.id.requestButton)

    var mFirebaseAnalytics:FirebaseAnalytics? = null

    /**
     * Stays null until onMapReady delivers the map.
     */
    private var map:GoogleMap? = null

    /**
     * Serialises the shop to a JSON string for onMapViewClick.
     */
    private val gson= GsonBuilder().setPrettyPrinting().create()

    /**
     * Set by bindView, then set again from the map view's tag in setMapLocation.
     */
    private lateinit var bodyShop:GetVehicleBodyShopQuery.VehicleBodyShop

    private lateinit var latLng:LatLng

    private lateinit var onButtonItemClick :OnButtonItemClick

    init {
        // Lite mode with every gesture and control turned off gives a static map image, so taps
        // reach the click listeners.
        val nativeGoogleMapOptions =  GoogleMapOptions()
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .liteMode(true)
            .compassEnabled(false)
            .ambientEnabled(false)
            .mapToolbarEnabled(false)
            .scrollGesturesEnabled(false)
            .tiltGesturesEnabled(true)
            .rotateGesturesEnabled(false)
            .tiltGesturesEnabled(false)
            .zoomControlsEnabled(false)
            .zoomGesturesEnabled(false)
            .zOrderOnTop(true)

        mapView = MapView(view.context, nativeGoogleMapOptions)
        mapView.isClickable = true
        mapView.isFocusable = true

        // The map is 140 dp tall, converted to pixels for the layout parameters.
        val mapHeight = view.dpToPx(140).toInt()

        val params =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mapHeight)
        mapView.layoutParams = params
        // Index 0 places the map above the row's other children in the container.
        container.addView(mapView, 0)

        // MapView needs onCreate before getMapAsync; null means there is no saved state to
        // restore.
        mapView.onCreate(null)
        mapView.getMapAsync(this)

        container.setOnClickListener {
            // The listener uses bodyShop and onButtonItemClick, so it depends on bindView having
            // run first.
            val bodyShopJson = gson.toJson(bodyShop)
            onButtonItemClick.onMapViewClick(
                mapView,
                title,
                distance,
                bodyshopName,
                bodyShopAddres,
                bodyShopJson,
                policyId
            )
        }

    }

    // Places the marker for the body shop stored in the map view's tag, once the map is ready
    private fun setMapLocation(){
        // If the map is not ready yet, onMapReady calls this method again later.
        if (map == null) return



        // The tag is null until bindView has run; in that case nothing is drawn.
        bodyShop = mapView.tag as GetVehicleBodyShopQuery.VehicleBodyShop? ?: return
        // A missing position falls back to latitude 0.0 and longitude 0.0.
        latLng= LatLng(bodyShop.shopAddress.globalPositionAddress?.latitude ?: 0.0, bodyShop.shopAddress.globalPositionAddress?.longitude ?: 0.0 )

        // PLUS gets a yellow marker, PREMIUM a blue one, and any other class, STANDARD included, a
        // red one.
        val markerId = when(bodyShop.capabilities.storeQuality){
            RepairClass.PLUS-> R.drawable.ic_marker_yellow
            RepairClass.PREMIUM-> R.drawable.ic_marker_blue
            else -> R.drawable.ic_marker_red
        }

        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f))
        val marker=MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(markerId))

        map!!.addMarker(marker)
        // Sets the type back to NORMAL because clearView sets NONE when the row is recycled.
        map!!.mapType=GoogleMap.MAP_TYPE_NORMAL
        map!!.setOnMapClickListener {
            val bodyShopJson = gson.toJson(bodyShop)
            onButtonItemClick.onMapViewClick(
                mapView,
                title,
                distance,
                bodyshopName,
                bodyShopAddres,
                bodyShopJson,
                policyId
            )
        }

    }


    fun bindView(bodyShop:GetVehicleBodyShopQuery.VehicleBodyShop,onButtonItemClick: OnButtonItemClick){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(layout.context)

        title.text = when(bodyShop.capabilities.storeQuality){
            RepairClass.PLUS-> title.context.resources.getRemoteString(R.string.label_repair_class_plus)
            RepairClass.PREMIUM-> title.context.resources.getRemoteString(R.string.label_repair_class_premium)
            RepairClass.STANDARD-> title.context.resources.getRemoteString(R.string.label_repair_class_standard)
            else-> {
                title.context.resources.getRemoteString(R.string.label_repair_class_unknow)
            }
        }

        // Distances below 1000 are shown in metres, for example 850.0 becomes "850 m". Larger ones
        // are divided by 1000, so 1234.5 becomes "1.23 km". A null distance shows "0 m". The
        // default locale decides the decimal separator.
        distance.text =    if((bodyShop.shopAddress.globalPositionAddress?.distance ?: 0.0) <1000){
             String.format("%.0f m",bodyShop.shopAddress.globalPositionAddress?.distance ?: 0.0)
        }else{
            String.format("%.2f km",bodyShop.shopAddress.globalPositionAddress?.distance?.div(1000) ?: 0.0)
        }


        bodyshopName.text = bodyShop.name
        bodyShopAddres.text ="${bodyShop.shopAddress.address}\n${bodyShop.shopAddress.postalCode} ${bodyShop.shopAddress.city} (${bodyShop.shopAddress.province})"

        requestButton.text= requestButton.context.resources.getRemoteString(R.string.label_button_request_bodyshop)

        // Stored before any listener can fire, because the container and map click handlers read
        // this field.
        this.onButtonItemClick = onButtonItemClick
        requestButton.setOnClickListener {

            mFirebaseAnalytics?.let {instance->
                logEvent(
                    instance,
                    "booking_ask_availability_bodyshop_car",
                    "click sul pulsante RICHIEDI DISPONIBILITA'",
                    emptyMap()
                )
            }
            onButtonItemClick.onItemButtonClick(bodyShop)
        }


        // The tag must be set before setMapLocation, which reads the shop back from it.
        mapView.tag = bodyShop
        this.bodyShop = bodyShop
        setMapLocation()

        bodyShopAddres.setOnClickListener {

            onButtonItemClick.onAddressClick(bodyShop)
        }
    }

    /**
     * Removes the markers and sets the map type to NONE, so a recycled row shows no old map before
     * its next bind.
     */
    fun clearView(){

        map?.let {
            it.clear()
            it.mapType=GoogleMap.MAP_TYPE_NONE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // Initialises the Maps SDK so BitmapDescriptorFactory can create the marker icon in
        // setMapLocation.
        MapsInitializer.initialize(layout.context.applicationContext)

        map = googleMap
        setMapLocation()

    }
}

/*
 * Shows the detail page for one body shop in a booking flow, opened through a shared-element
 * transition from the map. The entry transition is postponed in onCreate, a lite-mode map is built
 * in onCreateView, and onViewCreated reads the claim and the body shop JSON from the arguments.
 * When the map reports it has loaded, setMapLocation starts the postponed transition one second
 * later. When that transition ends, setUpUI fills in the texts, the opening hours, the vehicle
 * types and brands, and the service grid, and wires the buttons and the scroll effect. setUpUI
 * therefore relies on item and claim having been set in onViewCreated before the transition
 * finishes.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Transition
import androidx.transition.TransitionInflater

import com.dalnetix.app.daltalor.it.view.fadeIn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.GsonBuilder

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.dpToPx
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.min

import daltalor.graphql.api.GetVehicleBodyShopQuery
import daltalor.graphql.api.type.RepairClass

/**
 * Also acts as the map callback: getMapAsync(this) in onCreateView leads to onMapReady, which
 * places the marker and releases the postponed transition.
 */
class BookingDetailFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Formats only the hour and minute of a parsed business-hours instant, e.g. a time part of
     * 08:30:00 becomes "08:30".
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Parses the business-hours strings, which must be in the form date, a literal T, then
     * HH:mm:ss; parse throws ParseException for any other shape.
     */
    private val businessHoursFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private lateinit var closeButton: ImageView
    private lateinit var closeButtonDestination: ImageView
    /**
     * Built in code rather than inflated, and given the shared-element transition name in
     * onViewCreated.
     */
    lateinit var mapView: MapView
    private lateinit var title: TextView
    private lateinit var distance: TextView
    private lateinit var bodyShopAddres: TextView
    private lateinit var bodyshopName: TextView
    private lateinit var hourList: LinearLayout
    private lateinit var serviceList: LinearLayout
    private lateinit var callBodyShopButton: AXAButton
    private lateinit var requestButton: AXAButton
    private lateinit var scrollView: NestedScrollView
    private lateinit var toolbar: ConstraintLayout
    private lateinit var titleToolbar: TextView
    private lateinit var hourTitle: TextView
    private lateinit var serviceTitle: TextView
    private lateinit var carTypeAndBrandContainer: LinearLayout
    private lateinit var claim: Claim

    private lateinit var bookingNavigator: BookingNavigator
    /**
     * The view with id container: most fields are looked up inside it, and the map is inserted as
     * its first child.
     */
    lateinit var layout: LinearLayout
    /**
     * Stays null until onMapReady, so setMapLocation returns early if it runs before the map is
     * ready.
     */
    private var map: GoogleMap? = null
    /**
     * Built by Gson from the JSON argument in onViewCreated; every builder method reads it, so
     * none of them may run before that.
     */
    private lateinit var item: GetVehicleBodyShopQuery.VehicleBodyShop

    /**
     * Adds at most two rows to carTypeAndBrandContainer and shows the container only if at least
     * one row was added.
     */
    private fun createExtendedServiceSection() {

        val brandTypes = item.capabilities.specialVehiclesRepairs
        val carBrand = item.capabilities.carManufacturer

        // Insertion index: the repair-type row goes to index 0 and bumps pos, so the brand row
        // lands at 1 after it, or at 0 when there are no repair types. Either way both rows sit
        // ahead of any children the container already has.
        var pos = 0
        if (!brandTypes.isNullOrEmpty()) {
            val typeBrandLayout = CarTypeAndBrandLayout(context)
            carTypeAndBrandContainer.addView(typeBrandLayout.setUp(Type.REPAIR_TYPE, brandTypes), pos++)
            carTypeAndBrandContainer.visibility = View.VISIBLE
        }

        if (!carBrand.isNullOrEmpty()) {
            val typeBrandLayout = CarTypeAndBrandLayout(context)
            carTypeAndBrandContainer.addView(typeBrandLayout.setUp(Type.BRAND, carBrand), pos)
            carTypeAndBrandContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Builds seven day rows in hourList. Monday to Friday share one morning/afternoon string,
     * Saturday has its own, and Sunday always shows the closed label. Today's row uses the
     * OpeningTodayHourLayout variant.
     */
    private fun createOpeningHourService() {

        val morningOpen = item.businessHours?.morning?.open
        val morningClose = item.businessHours?.morning?.close
        val afternoonOpen = item.businessHours?.afternoon?.open
        val afternoonClose = item.businessHours?.afternoon?.close


        // All four strings must be non-empty. If any one is missing, every weekday shows the
        // closed label instead of a partial schedule.
        val workingOpeningHours = if (morningOpen != null && !morningOpen.isNullOrEmpty() &&
            morningClose != null && !morningClose.isNullOrEmpty() && afternoonOpen != null &&
            !afternoonOpen.isNullOrEmpty() && afternoonClose != null &&
            !afternoonClose.isNullOrEmpty()
        ) {
            // Example: morning 08:30:00 to 12:30:00 and afternoon 14:00:00 to 18:00:00 produce
            // "08:30-12:30/14:00-18:00".
            val mo = businessHoursFormat.parse(morningOpen)

            val mc = businessHoursFormat.parse(morningClose)

            val morningHour = timeFormat.format(mo.time) + "-" +
                    timeFormat.format(mc.time)

            val afo = businessHoursFormat.parse(afternoonOpen)

            val afc = businessHoursFormat.parse(afternoonClose)

            val afternoonHour = timeFormat.format(afo.time) + "-" +
                    timeFormat.format(afc.time)

            "$morningHour/$afternoonHour"

        } else {
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_closed)
        }

        // Saturday needs both its open and close strings; otherwise it shows the closed label,
        // whatever the weekday hours are.
        val saturdayHour = run {

            val saturdayOpen = item.businessHours?.saturday?.open
            val saturdayClose = item.businessHours?.saturday?.close

            if (!saturdayOpen.isNullOrEmpty() && !saturdayClose.isNullOrEmpty()) {
                val sa = businessHoursFormat.parse(saturdayOpen)

                val sc = businessHoursFormat.parse(saturdayClose)

                val saturdayHour = timeFormat.format(sa.time) + "-" +
                        timeFormat.format(sc.time)

                saturdayHour
            } else {
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_closed)
            }
        }


        val closedHours = getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_closed)

        // Uses the device's default time zone and locale; Calendar numbers SUNDAY as 1 and
        // SATURDAY as 7, which the comparisons below match one by one.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        val monday = if (today == Calendar.MONDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_monday),
                workingOpeningHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_monday),
            workingOpeningHours
        )

        val tuesday = if (today == Calendar.TUESDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_tuesday),
                workingOpeningHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_tuesday),
            workingOpeningHours
        )

        val wednesday = if (today == Calendar.WEDNESDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_wednesday),
                workingOpeningHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_wednesday),
            workingOpeningHours
        )

        val thursday = if (today == Calendar.THURSDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_thursday),
                workingOpeningHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_thursday),
            workingOpeningHours
        )

        val friday = if (today == Calendar.FRIDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_friday),
                workingOpeningHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_friday),
            workingOpeningHours
        )

        val saturday = if (today == Calendar.SATURDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_saturday),
                saturdayHour
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_saturday),
            saturdayHour
        )

        val sunday = if (today == Calendar.SUNDAY) {
            OpeningTodayHourLayout(context).setUp(
                getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_sunday),
                closedHours
            )
        } else OpeningHourLayout(context).setUp(
            getRemoteString(resources, R.string.label_bodyshop_detail_opening_hour_sunday),
            closedHours
        )

        // Added in a fixed Monday-to-Sunday order, whatever day today is.
        hourList.addView(monday)
        hourList.addView(tuesday)
        hourList.addView(wednesday)
        hourList.addView(thursday)
        hourList.addView(friday)
        hourList.addView(saturday)
        hourList.addView(sunday)
    }

    /**
     * Collects one Service per capability flag that is true, in a fixed order, then lays them out
     * in rows of up to three cells.
     */
    private fun createServiceSection() {

        // Local list that shadows the serviceList layout field; the layout is reached through
        // this.serviceList below.
        val serviceList = ArrayList<Service>()

        if (item.capabilities.isTyreShop) {
            val value = getRemoteString(resources, R.string.label_bodyshop_capability_tyre_shop)
            serviceList.add(Service(R.drawable.ic_gommista, value))
        }

        if (item.capabilities.isSubstituteCar) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capabilities_substitute_car)
            serviceList.add(Service(R.drawable.ic_garanzie, value))
        }

        if (item.capabilities.isElectronicInterventions) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capabilities_electronic_interventions)
            serviceList.add(Service(R.drawable.ic_elettrauto, value))
        }

        if (item.capabilities.isMechanicalInterventions) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capabilities_mechanical_interventions)
            serviceList.add(Service(R.drawable.ic_maccanica, value))
        }

        if (item.capabilities.isSmartInterventions) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capability_smart_interventions)
            serviceList.add(Service(R.drawable.ic_vernice, value))
        }

        if (item.capabilities.isRechargeAirConditioners) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capability_recharge_air_conditioners)
            serviceList.add(Service(R.drawable.ic_ac, value))
        }

        if (item.capabilities.isPickupAndDelivery) {
            val value =
                getRemoteString(resources, R.string.label_bodyshop_capability_pickup_and_delivery)
            serviceList.add(Service(R.drawable.ic_key, value))
        }

        if (item.capabilities.isSpotRepairs) {
            val value = getRemoteString(resources, R.string.label_bodyshop_capability_spot_repairs)
            serviceList.add(Service(R.drawable.ic_revisione, value))
        }

        if (item.capabilities.isRoadRescue) {
            val value = getRemoteString(resources, R.string.label_bodyshop_capability_road_rescue)
            serviceList.add(Service(R.drawable.ic_soccorso, value))
        }

        // add rows elements each 3 services
        var i = 0
        var inflater = LayoutInflater.from(context)
        // The first row is inflated against the service layout for its layout params but not
        // attached; it is added only once it is full or holds the last service.
        var root = inflater.inflate(
            R.layout.warranty_row_layout,
            this.serviceList, false
        ) as LinearLayout
        if (serviceList.isNotEmpty()) {
            for (service in serviceList) {
                i = ++i
                root.addView(getServiceCell(service, root))
                // A row is attached after every third cell or at the last service. For example, 7
                // services give rows of 3, 3 and 1 cells, and an empty list adds no row at all.
                if (i % 3 == 0 || i == serviceList.size) {
                    this.serviceList.addView(root)
                    inflater = LayoutInflater.from(context)
                    root = inflater.inflate(
                        R.layout.warranty_row_layout,
                        this.serviceList, false
                    ) as LinearLayout
                }
            }
        }
    }

    /**
     * Inflates one cell into the given row without attaching it; the caller adds it.
     */
    private fun getServiceCell(service: Service, group: ViewGroup): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.warranty_cell_layout, group, false) as LinearLayout
        view.findViewById<ImageView>(R.id.icon).setImageResource(service.drawable)
        // A transparent colour with SRC_ATOP leaves the pixels unchanged, so the icon keeps the
        // drawable's own colours.
        view.findViewById<ImageView>(R.id.icon).setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
        view.findViewById<TextView>(R.id.label).text = service.value

        return view
    }

    /**
     * Centres the map on the shop at zoom 15 with a marker whose colour follows storeQuality, then
     * ties the start of the entry transition to the map finishing loading.
     */
    private fun setMapLocation() {
        val myMap = map ?: return

        // A missing coordinate falls back to 0.0, so a shop without a position is placed at
        // latitude 0, longitude 0.
        val position = LatLng(
            item.shopAddress.globalPositionAddress?.latitude ?: 0.0,
            item.shopAddress.globalPositionAddress?.longitude ?: 0.0
        )

        // PLUS is yellow and PREMIUM is blue; STANDARD and any other value fall to red.
        val drawable = when (item.capabilities.storeQuality) {
            RepairClass.PLUS -> R.drawable.ic_marker_yellow
            RepairClass.PREMIUM -> R.drawable.ic_marker_blue
            else -> R.drawable.ic_marker_red
        }

        myMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
        myMap.addMarker(
            MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(drawable))
        )

        // The enter transition was postponed in onCreate and is started only here, one second
        // after the map tiles load. If the map never loads, the transition, and with it setUpUI,
        // does not run.
        myMap.setOnMapLoadedCallback {
            Handler().postDelayed(
                {
                    startPostponedEnterTransition()
                }, 1000
            )
        }
    }

    /**
     * Postpones the entry animation and sets a move transition for the shared element; the rest of
     * the UI is filled only when that transition ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        // If context is null this yields null, and the cast to Transition below would then throw.
        sharedElementEnterTransition = context?.let {
            TransitionInflater.from(it)
                .inflateTransition(android.R.transition.move)
        }

        (sharedElementEnterTransition as Transition).addListener(object : Transition.TransitionListener {
            // setUpUI is deferred to this point, so content is filled in only after the shared map
            // view has reached its place.
            override fun onTransitionEnd(transition: Transition) {
                setUpUI()
            }

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })
    }

    /**
     * Binds the views and creates the map in code with the options below, then asks for the map
     * asynchronously; the result arrives in onMapReady.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_booking_body_shop_detail, container, false)

        layout = root.findViewById(R.id.container)
        title = layout.findViewById(R.id.title)
        distance = layout.findViewById(R.id.distance)
        bodyshopName = layout.findViewById(R.id.bodyshopName)
        bodyShopAddres = layout.findViewById(R.id.bodyShopAddres)
        hourTitle = layout.findViewById(R.id.hourTitle)
        serviceTitle = layout.findViewById(R.id.serviceTitle)
        carTypeAndBrandContainer = layout.findViewById(R.id.carTypeAndBrandContainer)
        serviceList = layout.findViewById(R.id.serviceList)
        hourList = layout.findViewById(R.id.hourList)
        callBodyShopButton = layout.findViewById(R.id.callBodyShopButton)
        // The request button and the views below are found on the root, not inside the container
        // layout.
        requestButton = root.findViewById(R.id.requestBodyShopButton)
        scrollView = root.findViewById(R.id.scrollView)
        toolbar = root.findViewById(R.id.toolbar)
        titleToolbar = root.findViewById(R.id.titleToolbar)
        closeButton = root.findViewById(R.id.closeButton)
        closeButtonDestination = root.findViewById(R.id.closeButtonDestination)
        // Navigation uses the activity's support fragment manager; the !! throws if the fragment
        // is not attached to an activity.
        bookingNavigator = BookingNavigator(activity?.supportFragmentManager!!)

        // Lite mode draws the map as a static image; gestures, controls and the toolbar are turned
        // off, so the view only shows the shop location.
        val mapOptions = GoogleMapOptions()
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

        mapView = MapView(requireContext(), mapOptions)
        mapView.isClickable = false
        mapView.isFocusable = false

        // The map is 270 dp tall; that height also drives the scroll fade through mapView.bottom
        // in setUpUI.
        val mapHeight = layout.dpToPx(270).toInt()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        mapView.layoutParams = layoutParams

        // Index 0 puts the map above all other children of the container.
        layout.addView(mapView, 0)
        // The MapView lifecycle is forwarded only with this onCreate call, using a null state
        // bundle.
        mapView.onCreate(null)
        mapView.getMapAsync(this)

        return root
    }

    /**
     * Called by getMapAsync. It stores the map, then places the marker through setMapLocation,
     * which needs map to be non-null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(layout.context.applicationContext)
        this.map = googleMap
        setMapLocation()
    }

    /**
     * Restores the fragment's inputs from its arguments, using the same keys that newInstance
     * writes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val transitionMap = arguments?.getString(transitionMapKey)
        // Without a claim the method returns here, before item is parsed and before the map view
        // gets its transition name.
        claim = arguments?.getParcelable(EXTRA_CLAIM) ?: return

        val gson = GsonBuilder().setPrettyPrinting().create()
        // The body shop string is read as JSON and mapped by Gson onto VehicleBodyShop; a null
        // string makes fromJson return null.
        item = gson.fromJson(
            arguments?.getString(bodyShopIdKey),
            GetVehicleBodyShopQuery.VehicleBodyShop::class.java
        )

        // Has to match the transition name used by the view on the previous screen for the
        // shared-element move to pair them.
        mapView.transitionName = transitionMap
    }

    /**
     * Created on first use and scoped to this fragment; it is used only by the request button.
     */
    private val viewModel: BookingViewModel by lazy {
        ViewModelProviders.of(this).get(BookingViewModel::class.java)
    }

    /**
     * Runs once the entry transition ends, and does nothing if the fragment has no context by
     * then.
     */
    private fun setUpUI() {

        context?.let { context ->

            val titleValue = when (item.capabilities.storeQuality) {
                RepairClass.STANDARD ->
                    getRemoteString(
                        title.context.resources,
                        R.string.label_repair_class_standard
                    )

                RepairClass.PLUS ->
                    getRemoteString(
                        title.context.resources,
                        R.string.label_repair_class_plus
                    )

                RepairClass.PREMIUM ->
                    getRemoteString(
                        title.context.resources,
                        R.string.label_repair_class_premium
                    )

                else ->
                    getRemoteString(
                        title.context.resources,
                        R.string.label_repair_class_unknow
                    )
            }

            val distanceMeters = item.shopAddress.globalPositionAddress?.distance ?: 0.0
            // Below 1000 the value is shown in whole metres, e.g. 850.4 becomes "850 m". From 1000
            // up it is divided by 1000 and shown with two decimals, e.g. 2345 becomes "2.35 km". A
            // missing distance shows "0 m". String.format uses the default locale, so the decimal
            // separator can be a comma.
            val distanceValue = if (distanceMeters < 1000) {
                val value = item.shopAddress.globalPositionAddress?.distance ?: 0.0
                String.format("%.0f m", value)
            } else {
                val value = (item.shopAddress.globalPositionAddress?.distance ?: 0.0) / 1000
                String.format("%.2f km", value)
            }

            title.text = titleValue
            distance.text = distanceValue
            bodyshopName.text = item.name
            titleToolbar.text = item.name


            val address = item.shopAddress
            // Two lines: the street, then the postal code, city and province in brackets.
            val bodyShopAddresValue =
                "${address.address}\n${address.postalCode} ${address.city} (${address.province})"
            bodyShopAddres.text = bodyShopAddresValue

            hourTitle.text = getRemoteString(
                context.resources, R.string.label_bodyshop_detail_opening_hour_title
            )

            serviceTitle.text = getRemoteString(
                context.resources, R.string.label_bodyshop_detail_service_title
            )

            // The call button is set up only when a telephone number exists; otherwise the run
            // branch hides it.
            item.contact?.telephone?.let { telephone ->
                callBodyShopButton.setText(
                    getRemoteString(
                        context.resources, R.string.label_bodyshop_detail_opening_hour_call_bodyshop
                    ),
                    R.drawable.ic_phone_blue
                )
                callBodyShopButton.setOnClickListener {
                    mFirebaseAnalytics?.logEvent(
                        "booking_call_bodyshop_car",
                        "click sul pulsante CHIAMA CARROZZERIA",
                        emptyMap()
                    )
                    Utils.openDialer(this@BookingDetailFragment.context, telephone)
                }

            } ?: run {
                callBodyShopButton.visibility = View.GONE
            }

            requestButton.setText(
                getRemoteString(
                    context.resources,
                    R.string.label_button_bodyshopcard_availability_request
                )
            )
            // Opens the email request form with the shop's email data, its business hours and the
            // matched policy id.
            requestButton.setOnClickListener {
                mFirebaseAnalytics?.logEvent(
                    "booking_ask_availability_bodyshop_car",
                    "click sul pulsante RICHIEDI DISPONIBILITA\'",
                    emptyMap()
                )
                val infoBodyShopEmail = viewModel.getEmailVehicleRequest(item, claim)

                // Each TimeDay is created only when its open time is non-null, while the close
                // time is passed as it is and may be null. A missing open time leaves that slot
                // null in BusinessHours.
                var saturdayTimeDay : TimeDay? = null
                item.businessHours?.saturday?.let {  saturday ->
                    if (saturday.open != null) {
                        saturdayTimeDay = TimeDay(saturday.open,saturday.close)
                    }
                }

                var morningTimeDay : TimeDay? = null
                item.businessHours?.morning?.let { morning ->
                    if (morning.open != null) {
                        morningTimeDay = TimeDay(morning.open, morning.close)
                    }
                }

                var afternoonTimeDay : TimeDay? = null
                item.businessHours?.afternoon?.let { afternoon ->
                    if (afternoon.open != null) {
                        afternoonTimeDay = TimeDay(afternoon.open, afternoon.close)
                    }
                }

                val hours = BusinessHours(saturdayTimeDay, morningTimeDay, afternoonTimeDay, item.businessHours?.hours)

                bookingNavigator.goWithHorizontalSlide(
                    FormEmailVehicleFragment.newInstance(
                        hours,
                        infoBodyShopEmail,
                        claim.policyMatched?.policyId!!
                    )
                )
            }

            // Positions are captured when setUpUI runs, i.e. after layout and the transition; the
            // difference to closeButtonDestination is how far the close button travels at full
            // scroll.
            val closeButtonYOriginalValue = closeButton.y
            val closeButtonYNewValue = closeButton.y
            val heightCloseButtonRepositioning =
                closeButtonYNewValue - closeButtonDestination.y


            // Links scrolling to the toolbar fade and the close button's movement. The ratio is
            // scrollY over the distance between the map bottom and the toolbar bottom, capped at
            // 100 percent.
            scrollView.viewTreeObserver.addOnScrollChangedListener {

                val centeredScrollY = scrollView.scrollY + 0f
                // Example: map bottom 800, toolbar bottom 200 and scroll 300 give 50, so the
                // toolbar is at alpha 0.5 and the button has moved half the way. Any scroll of 600
                // or more stays at 100.
                val percentageY = min(100f, (centeredScrollY / (mapView.bottom - toolbar.bottom) * 100f))

                val repositioningValue = heightCloseButtonRepositioning * percentageY / 100f
                val alphaValue = 1f * percentageY / 100

                toolbar.alpha = alphaValue

                closeButton.y = closeButtonYOriginalValue - repositioningValue
            }

            // Tapping the address starts turn-by-turn navigation to the shop's coordinates in the
            // Google Maps app.
            bodyShopAddres.setOnClickListener {
                val gmmIntentUri = Uri.parse(
                    "google.navigation:q=${item.shopAddress.globalPositionAddress?.latitude},${item.shopAddress.globalPositionAddress?.longitude}"
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // Because the package is set, startActivity throws ActivityNotFoundException when
                // that app is not installed.
                startActivity(mapIntent)
            }

            closeButton.setOnClickListener {
                bookingNavigator.goOneBack()
            }

            // The hours, then the type and brand rows, then the service grid are built; the sub
            // container fades in last, once its content is in place.
            createOpeningHourService()
            createExtendedServiceSection()
            createServiceSection()

            val subContainer = requireView().findViewById<View>(R.id.subContainer)
            subContainer.fadeIn()

        }
    }

    /**
     * Bundle keys and the factory that writes them; onViewCreated reads them back through the
     * instance-side key strings at the end of the class.
     */
    companion object {

        private val EXTRA_TRANSITION_MAP = "transition_name_map"
        private val EXTRA_TRANSITION_TITLE = "transition_name_title"
        private val EXTRA_TRANSITION_DISTANCE = "transition_name_map"
        private val EXTRA_TRANSITION_NAME = "transition_name_name"
        private val EXTRA_TRANSITION_ADDRESS = "transition_name_address"
        private val EXTRA_BODYSHOP_ID = "bodyshop"
        private val EXTRA_CLAIM = "claim"

        /**
         * The bundle holds the map transition name, the body shop JSON string under the bodyshop
         * key and the claim as a Parcelable.
         */
        fun newInstance(
            transitionMap: String,
            transitionTitle: String,
            transitionDistance: String,
            transitionName: String,
            transitionAddress: String,
            bodyShopId: String,
            claim: Claim
        ) = BookingDetailFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TRANSITION_MAP, transitionMap)
                putString(EXTRA_BODYSHOP_ID, bodyShopId)
                putParcelable(EXTRA_CLAIM, claim)
            }
        }

    }

    /**
     * Must stay equal to the companion key values: transitionMapKey matches EXTRA_TRANSITION_MAP,
     * and bodyShopIdKey matches EXTRA_BODYSHOP_ID.
     */
    private val transitionMapKey = "transition_name_map"
    private val transitionTitleKey = "transition_name_title"
    private val transitionDistanceKey = "transition_name_map"
    private val transitionNameKey = "transition_name_name"
    private val transitionAddressKey = "transition_name_address"
    private val bodyShopIdKey = "bodyshop"
}

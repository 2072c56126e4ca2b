/*
 * Lists body shops near a place the user enters and leads from a chosen shop to an email booking
 * form, a detail screen or turn-by-turn navigation. Arguments come either as a Claim from the
 * claims flow or as separate place, plate and id strings, from which onViewCreated builds a Claim
 * with fixed defaults. The location input calls onClick with an AddressInput, and BookingViewModel
 * loads the shops. The LiveData observer then switches between the loading, empty and list states
 * and refills the list the adapter reads. The fragment is passed to the adapter and implements the
 * per-item callbacks, which mostly close the location menu before navigating.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentBookingBodyShopBinding
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerType
import it.daltalor.app.axa.com.daltalor.viewmodels.EventKey
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.ClickListener
import java.util.Date
import kotlin.math.max
import daltalor.graphql.api.GetVehicleBodyShopQuery.VehicleBodyShop
import daltalor.graphql.api.type.AddressInput

class BookingFragment : BaseFragment(), ClickListener, OnButtonItemClick {

    /**
     * Set in both branches of onViewCreated and read by the item callbacks, so it must not be
     * touched before the view is created.
     */
    private lateinit var claim: Claim
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.of(this). It
     * is first reached in onViewCreated.
     */
    private val viewModel: BookingViewModel by lazy {
        ViewModelProviders.of(this).get(BookingViewModel::class.java)
    }
    /**
     * Read from the arguments and left empty when absent. It is forwarded to the email form, while
     * the adapter gets the policy id from the claim instead.
     */
    private var policyId: String = ""
    private lateinit var adapter: CarrozzeriaListAdaper
    /**
     * The adapter holds this same instance, so the observer must clear and refill it in place
     * rather than assign a new list.
     */
    private val listVeicoleBodyShopItems: MutableList<VehicleBodyShop> = arrayListOf()
    private lateinit var binding: FragmentBookingBodyShopBinding

    /**
     * Built in onViewCreated from the activity's supportFragmentManager.
     */
    private lateinit var bookingNavigator: BookingNavigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingBodyShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host is kept as listener only if it implements OnFragmentInteractionListener.
        if (context is OnFragmentInteractionListener)
            listener = context
        else
            RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    companion object {

        private const val TAG = "BookingCarrozzeria"

        /**
         * Entry point for the claims flow. The !! means a claim with no policyMatched throws
         * NullPointerException here, before the fragment exists.
         */
        @JvmStatic
        fun newInstance(claims: Claim) =
            BookingFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("Claims", claims)
                        putString("policyId", claims.policyMatched?.policyId!!)
                    }
                }

        /**
         * Entry point for the plain booking flow. The triple is read in order as place, plate and
         * sinister id, and onViewCreated builds the claim from these strings.
         */
        fun newInstance(
            triple: Triple<String, String, String>,
            policyId: String,
            reportId: String
        ) =
            BookingFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("place", triple.first)
                        putString("plate", triple.second)
                        putString("sinisterId", triple.third)
                        putString("policyId", policyId)
                        putString("reportId", reportId)
                    }
                }
    }


    /**
     * An open suggestion menu is closed first and the back press is consumed. Only when no menu is
     * showing does normal back handling run.
     */
    override fun onBackPressed(): Boolean {
        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * LOADING hides both the list and the empty state and shows the animation. SUCCESS stops the
     * animation and shows either the empty state or the filled list. Any other status shows the
     * connection error dialog.
     */
    private val bookingCarrozzerieListObserver = Observer<MyResponse> { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> {
                binding.carrozzerieList.visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.emptyState).visibility = View.GONE
                startLoading()
            }
            MyResponse.Status.SUCCESS -> {
                stopLoading()
                val list: List<VehicleBodyShop>? =
                    (response.data as? List<*>)?.filterIsInstance<VehicleBodyShop>()
                list?.let {
                    if (it.isEmpty()) {
                        requireView().findViewById<ConstraintLayout>(R.id.emptyState).visibility = View.VISIBLE
                        binding.carrozzerieList.visibility = View.GONE
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.emptyState).visibility = View.GONE

                        listVeicoleBodyShopItems.clear()
                        listVeicoleBodyShopItems.addAll(it)

                        adapter.notifyDataSetChanged()

                        binding.carrozzerieList.visibility = View.VISIBLE
                    }
                }

            }
            else -> {
                stopLoading()
                showError()
            }
        }
    }

    /**
     * The dialog's callback steps one screen back, so dismissing the error also leaves this
     * screen.
     */
    private fun showError() {
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        ) {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Called with the address chosen in the location input. It does nothing while the fragment has
     * no context.
     */
    override fun onClick(addressInput: AddressInput) {
        context?.let { viewModel.getBookingCarrozzerie(it, addressInput) }
    }

    /**
     * Each recycled holder is cast to CarrozzeriaListElementView and cleared. The cast throws if
     * the adapter ever supplies another holder type.
     */
    private val recycleListener = RecyclerView.RecyclerListener { holder ->
        val carrozzeriaHolder = holder as CarrozzeriaListElementView
        carrozzeriaHolder.clearView()
    }

    override fun onStart() {
        super.onStart()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. Together with the layout flags, the
        // content draws under a light status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! requires the fragment to be attached to an activity here.
        bookingNavigator = BookingNavigator(activity?.supportFragmentManager!!)
        policyId = arguments?.getString("policyId") ?: ""
        val place: String
        val claimArg = arguments?.getParcelable<Claim>("Claims")
        // In the claims branch the place is the label of the placeOfIncident event. first throws
        // NoSuchElementException if the claim has no such event.
        if (claimArg != null) {
            // booking processo Sinistri
            place = claimArg.sectionEvents.first { it.key == EventKey.placeOfIncident.name }.label
            claim = claimArg
        } else {
            // booking
            place = arguments?.getString("place") ?: ""
            val sinisterId = arguments?.getString("sinisterId") ?: ""
            val plate = arguments?.getString("plate") ?: ""
            val reportId = arguments?.getString("reportId")


            // The sinister id fills both the first and third positions, with "KASKO", the current
            // date, the plate and the reportId. The remaining fields are fixed defaults.
            claim = Claim(
                sinisterId,
                null,
                sinisterId,
                "KASKO",
                "",
                Date(),
                1,
                "",
                1,
                true,
                null,
                "",
                "",
                CustomerType.EMPTY,
                "",
                false,
                emptyList(),
                plate,
                PolicyType.UNKNOWN,
                reportId,
                null,
                false,
                true,
                false
            )
        }

        binding.title.text =
            getRemoteString(resources, R.string.label_booking_bodyshop_object)

        // Tapping anywhere on the root layout closes the suggestion menu.
        view.findViewById<CoordinatorLayout>(R.id.layout).setOnClickListener {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
        }
        binding.backButton.setOnClickListener {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
            fragmentInteractionListener?.nav?.goOneBack()
        }
        // Animates the header while the app bar collapses: it fades the location input and shrinks
        // and shifts the title.
        binding.appbarBooking.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // These values are captured on the first callback, after layout, because view
            // positions are not yet known when the listener object is created.
            var scrollRange = -1
            var diffYTitle = 0f
            var titleVerticalPosition = 0f
            var titleOrizontalPosition = 0f
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX


            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (view != null) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    if (titleVerticalPosition == 0f) {
                        titleVerticalPosition = binding.title.y
                        titleOrizontalPosition = binding.title.x
                    }
                    if (diffYTitle == 0f) {
                        diffYTitle = (binding.title.y) - binding.destinationTitle.y
                    }
                    // The offset i runs from 0 when expanded to -scrollRange when collapsed,
                    // giving 100 to 0. For example, scrollRange 200 and i = -50 give (200 - 50) /
                    // 200 * 100 = 75.
                    val offsetpercent = (scrollRange + i).toFloat() / scrollRange * 100

                    // Any amount of collapse closes the suggestion menu.
                    if (offsetpercent < 100) {
                        binding.locationInput.menu.dismiss()
                    }

                    // Alpha follows the percentage, so at 75 the input is 0.75 opaque and at 0 it
                    // is invisible.
                    binding.locationInput.alpha = 1 * offsetpercent / 100

                    String.format(
                        "destinationTitle: %f, title: %f",
                        binding.destinationTitle.y,
                        binding.title.y
                    )
                    String.format("%f", offsetpercent)
                    // Scale follows the percentage but never drops below 72% of its original. At
                    // 75 the scale factor is 0.75; at 50 it stays at 0.72.
                    binding.title.scaleY = max(titleYOrigin * 72 / 100, titleYOrigin * offsetpercent / 100)
                    binding.title.scaleX = max(titleXOrigin * 72 / 100, titleXOrigin * offsetpercent / 100)
                    // The title moves down by the unexpanded fraction of destinationTitle.y and
                    // right by the same fraction of a fixed 70 px. At 75 it moves 25% of each. max
                    // keeps it from moving above or left of its starting position.
                    binding.title.y =
                        max(
                            titleVerticalPosition,
                            titleVerticalPosition + (binding.destinationTitle.y) * (100 - offsetpercent) / 100
                        )

                    // title di un valore fisso
                    binding.title.x =
                        max(
                            titleOrizontalPosition,
                            titleOrizontalPosition + 70 * (100 - offsetpercent) / 100
                        )
                }
            }

        })


        // The observer uses adapter, which is assigned below. LiveData delivers only once the view
        // lifecycle is started, after this method returns, and stops when the view is destroyed.
        viewModel.bookingCarrozzerieyList.observe(viewLifecycleOwner, bookingCarrozzerieListObserver)
        listVeicoleBodyShopItems.size.toString()
        adapter =
            CarrozzeriaListAdaper(
                requireContext(),
                listVeicoleBodyShopItems,
                this,
                policyId = claim.policyMatched?.policyId ?: ""
            )

        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.carrozzerieList.setHasFixedSize(true)
        binding.carrozzerieList.layoutManager = LinearLayoutManager(context)
        binding.carrozzerieList.setRecyclerListener(recycleListener)
        binding.carrozzerieList.adapter = adapter

        // The list field lives as long as the fragment, so on view recreation, such as returning
        // from the back stack, shops loaded earlier are shown again. Only on a fresh start is the
        // input prefilled with place.
        if (listVeicoleBodyShopItems.size > 0) {
            binding.carrozzerieList.visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.emptyState).visibility = View.GONE
            binding.locationInput.setup(this)
        } else {

            binding.locationInput.setup(this, place)

        }

        // A one-time pre-draw hook. It removes itself, requests a new layout and returns false,
        // which cancels this frame's draw so the first drawn frame uses the new layout.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)

                view.requestLayout()

                return false
            }
        })

    }

    private fun startLoading() {
        binding.animationView.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        // INVISIBLE keeps the animation's space in the layout, so content does not shift when
        // loading ends.
        binding.animationView.visibility = View.INVISIBLE
    }

    /**
     * Builds the email request through the view model and converts the GraphQL opening hours to
     * the app's BusinessHours before opening the email form.
     */
    override fun onItemButtonClick(bodyShop: VehicleBodyShop) {
        binding.locationInput.menu.dismiss()

        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
        }

        val emailVehicleRequest = viewModel.getEmailVehicleRequest(bodyShop, claim)

        // A period whose open time is null becomes null. For example, a shop closed on Saturday
        // passes saturday = null, while hours is copied as is.
        val businessHours = it.daltalor.app.axa.com.daltalor.bookingbodyshop.BusinessHours(
            saturday = bodyShop.businessHours?.saturday?.takeIf { it.open != null }?.let { i ->
                TimeDay(
                    open = i.open,
                    close = i.close
                )
            },
            morning = bodyShop.businessHours?.morning?.takeIf { it.open != null }?.let { i ->
                TimeDay(
                    open = i.open,
                    close = i.close
                )
            },
            afternoon = bodyShop.businessHours?.afternoon?.takeIf { it.open != null }?.let { i ->
                TimeDay(
                    open = i.open,
                    close = i.close
                )
            },
            hours = bodyShop.businessHours?.hours
        )

        bookingNavigator.goWithHorizontalSlide(
            FormEmailVehicleFragment.newInstance(
                businessHours,
                emailVehicleRequest,
                policyId
            )
        )
    }

    /**
     * Logs the tap, then opens the detail screen with a shared-element transition keyed by
     * mapView's transition name, or "" if it has none. The shop id and claim are passed; the four
     * text fields are left empty.
     */
    override fun onMapViewClick(
        mapView: View,
        title: View,
        distance: View,
        bodyshopName: View,
        bodyShopAddres: View,
        id: String,
        policyId: String
    ) {
        mFirebaseAnalytics?.logEvent(
            "booking_tap_detail_bodyshop_car",
            "click sulla pagina di dettaglio della carrozzeria",
            mapOf()
        )
        binding.locationInput.menu.dismiss()
        bookingNavigator.showFragmentWithTransition(
            BookingDetailFragment.newInstance(
                ViewCompat.getTransitionName(mapView) ?: "",
                "",
                "",
                "",
                "",
                id,
                claim
            ), mapView
        )
    }

    /**
     * Builds a google.navigation URI of the form q=latitude,longitude. Setting the package makes
     * the intent open only in Google Maps.
     */
    override fun onAddressClick(bodyShop: VehicleBodyShop) {
        binding.locationInput.menu.dismiss()
        val gmmIntentUri =
            Uri.parse("google.navigation:q=${bodyShop.shopAddress.globalPositionAddress?.latitude},${bodyShop.shopAddress.globalPositionAddress?.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }
}

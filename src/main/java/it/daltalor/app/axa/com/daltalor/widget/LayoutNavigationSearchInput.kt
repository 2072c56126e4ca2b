/*
 * Builds a search field with a results dropdown and a GPS button for finding places. The inflated
 * EditText feeds a fetcher whose emissions refill resultInputList and show the menu, and picking
 * an entry passes an AddressInput or Structure to the NavSearchClickListener. The end icon, or
 * gpsSearchAtStart, asks the fused location client for updates and reverse-geocodes each fix; the
 * first fix with a locality fills the text, stops the updates and reports the city.
 * hasLastLocation marks a pending location request, and isSearchByGPS keeps the dropdown closed
 * after a GPS fill until the next edit. setup must run before gpsSearchAtStart, because it stores
 * the listener and the LocationManager that gpsSearchAtStart dereferences.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.ExtendedTextInputLayout

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.secondLine
import it.daltalor.app.axa.com.daltalor.health.HealthAddrDropdownAdapter
import it.daltalor.app.axa.com.daltalor.health.HealthAddrDropdownMenu
import it.daltalor.app.axa.com.daltalor.networking.createStructureFetcherEmptyAtStart
import it.daltalor.app.axa.com.daltalor.networking.removeFetcher
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure

import java.io.IOException
import java.util.Locale

import daltalor.graphql.api.type.AddressInput

/**
 * Child views are assigned in init, which runs before the geocoder, location client and menu
 * initializers below, since Kotlin runs property initializers and init blocks in declaration
 * order.
 */
class LayoutNavigationSearchInput(context: Context?, attrs: AttributeSet? = null):
    LinearLayout(context, attrs) {
    val input: EditText
    val inputLayout: ExtendedTextInputLayout
    /**
     * While true, fetcher emissions still refresh the list but do not open the menu. The text
     * watcher sets it back to false on every edit, including the code's own setText calls.
     */
    var isSearchByGPS = false

    /**
     * True from registering a location request until a fix yields a locality or resetState runs.
     * While it is true the stored callback is not replaced, and the end-icon listener sends no
     * second request.
     */
    var hasLastLocation = false
    /**
     * Callback of the current or last location request, kept so that the callback itself and
     * resetState can unregister it.
     */
    internal var mLocationCallback: LocationCallback? = null
    private var mLocationManager: LocationManager? = null
    /**
     * Null until setup; every use goes through ?., so events before setup reach no listener.
     */
    var click: NavSearchClickListener? = null


    companion object {
        private const val TAG = "LayoutNavSearchInput"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_search_input, this, true)
        input = findViewById<EditText>(R.id.input)
        inputLayout = findViewById<ExtendedTextInputLayout>(R.id.inputLayout)

    }

    /**
     * Uses the default locale, so address lines and localities come back in that language. The !!
     * throws during construction if the view gets a null context, and the two initializers below
     * do the same.
     */
    var geocoder = Geocoder(context!!, Locale.getDefault())
    internal var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context!!)

    /**
     * Latest reverse-geocoding result; it is empty when the geocoder threw IOException.
     */
    var curAddresses = listOf<Address>()

    /**
     * Source list handed to every fetcher; updateStructureList refills this same object in place.
     */
    var structureList = mutableListOf<Structure>()
    /**
     * The menu receives this same list object, so new results reach the dropdown by clearing and
     * refilling it and then calling updateAdapter.
     */
    var resultInputList = mutableListOf<Any>()
    var menu = HealthAddrDropdownMenu(
        context!!,
        resultInputList
    )

    /**
     * Configures the shared menu and wires its selection. The menu is dismissed and the keyboard
     * hidden, the item is handled by its type, and then a new fetcher is subscribed so that later
     * typing produces suggestions again.
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun createHealthAddressMenu() = with(menu) {
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false // important
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        setAddressSelectedListener(object : HealthAddrDropdownAdapter.HealthAddrSelectedListener {
            override fun onAddressSelected(position: Int, item: Any) {
                menu.dismiss()
                hideKeyboard(input)
                // An AddressInput fills the text and goes to onClick; a Structure opens its detail
                // and leaves the text as typed. Any other type throws after the menu is already
                // dismissed.
                when (item) {
                    is AddressInput -> {
                        // The fetcher is removed before setText. setText still fires the text
                        // watcher, which clears isSearchByGPS and calls hideResultList.
                        removeFetcher(input)
                        val addr = item as AddressInput
                        // The address's first and second lines joined by a single space.
                        val formattedAddress = "${addr.firstLine()} ${addr.secondLine()}"
                        input.setText(formattedAddress)
                        click?.onClick(addr)
                    }

                    is Structure -> {
                        click?.onGoDetailFromSuggestion(item)
                        removeFetcher(input)
                    }

                    else -> throw IllegalArgumentException("Wrong address input type")
                }
                createStructureFetcherEmptyAtStart(
                    input,
                    structureList
                ).subscribe {
                    resultInputList.clear()
                    resultInputList.addAll(it)
                    menu.updateAdapter()
                    // Opens the menu only when it is closed and no GPS fill is active; otherwise
                    // only the list contents change.
                    if (menu.isShowing.not() && isSearchByGPS.not()) {
                        menu.showAsDropDown(input)
                    }
                }
            }
        })
    }

    @SuppressLint("MissingPermission")
    fun gpsSearchAtStart() {
        // Without the fine-location permission or an enabled GPS provider this returns silently.
        // Unlike the end-icon listener, it neither asks for the permission nor shows the GPS
        // alert.
        if (permissionRepository.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                with(inputLayout) {
                    setEndIconDrawable(R.drawable.ic_icon_localization_full)
                }
                click?.startLoading()
                val mLocationRequest = LocationRequest.create()
                // Asks for a fix about every 60 s, accepts fixes as often as every 5 s, and uses
                // high accuracy. Updates keep coming until a fix geocodes to an address with a
                // locality.
                mLocationRequest.interval = 60000
                mLocationRequest.fastestInterval = 5000
                mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // While a request is pending its callback stays the one stored, so that it and
                // resetState remove the callback that was registered.
                if (!hasLastLocation) mLocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        // Asks for at most one address. Offline the geocoder throws: no address,
                        // so the updates go on until one has a locality.
                        curAddresses = try { geocoder.getFromLocation(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude, 1)!!.toList() } catch (e: IOException) { emptyList() }
                        // Order matters here: setText fires the watcher, which sets isSearchByGPS
                        // to false and hides the results, so isSearchByGPS is set back to true
                        // after it.
                        curAddresses.firstOrNull()?.locality?.let { city ->
                            input.setText("${curAddresses.firstOrNull()?.getAddressLine(0)}")
                            menu.dismiss()
                            removeFetcher(input)
                            hideKeyboard(input)
                            isSearchByGPS = true
                            click?.onSearchByGpsClick(city)
                            // Unregisters the stored callback, which is this object while the
                            // request is pending, so a single located result ends the updates.
                            mLocationCallback?.let {
                                fusedLocationClient.removeLocationUpdates(it)
                            }
                            // Clearing the flag lets the next request build a new callback.
                            hasLastLocation = false
                            inputLayout.setEndIconDrawable(R.drawable.ic_icon_localization)
                            click?.stopLoading()
                        }
                    }
                }
                fusedLocationClient.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback!!,
                    Looper.myLooper()!!
                )
                // From here the end-icon listener sends no further request until the callback or
                // resetState clears the flag.
                hasLastLocation = true
                isSearchByGPS = true
            }
        }
    }

    /**
     * Cancels any pending location request, restores the idle icon and ends loading, then drops
     * the fetcher and hides the keyboard. isSearchByGPS is left unchanged, and the stored callback
     * is unregistered even when no request is pending.
     */
    fun resetState() {
        mLocationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
        // The removed request is no longer pending: the next end-icon tap requests again.
        if (hasLastLocation) {
            hasLastLocation = false
            inputLayout.setEndIconDrawable(R.drawable.ic_icon_localization)
            click?.stopLoading()
        }
        removeFetcher(input)
        hideKeyboard(input)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility", "MissingPermission", "SetTextI18n")
    fun setup(clickListener: NavSearchClickListener) {
        click = clickListener
        // Looked up only once, so repeated setup calls reuse the same manager.
        if (mLocationManager == null) {
            mLocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        with(input) {
            setSelectAllOnFocus(true)
        }

        listOf(inputLayout).forEach {
            with(it) {
                // Making the expanded size equal to the collapsed size keeps the hint at one size
                // whether or not the field has text. The hint is also upper-cased in the default
                // locale.
                expandedTextSize = collapsedTextSize
                hint = hint.toString().uppercase(Locale.getDefault())
                typeface =
                    ResourcesCompat.getFont(context!!, R.font.source_sans_pro_semibold)
            }
        }

        // Each setup call sets the menu's selection listener again and subscribes a new fetcher.
        createHealthAddressMenu()
        createStructureFetcherEmptyAtStart(
            input,
            structureList
        ).subscribe {
            resultInputList.clear()
            resultInputList.addAll(it)
            menu.updateAdapter()
            if (menu.isShowing.not() && isSearchByGPS.not()) {
                menu.showAsDropDown(input)
            }
        }
        inputLayout.setEndIconOnClickListener {
            // There are three outcomes: without permission the listener is asked to request it,
            // with GPS on a location request starts, and with GPS off the listener is asked to
            // show the system alert.
            if (!permissionRepository.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                click?.requestLocationPermission()
            } else if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                with(inputLayout) {
                    setEndIconDrawable(R.drawable.ic_icon_localization_full)
                }
                click?.startLoading()
                val mLocationRequest = LocationRequest.create()
                mLocationRequest.interval = 60000
                mLocationRequest.fastestInterval = 5000
                mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // While a request is pending its callback stays the one stored, so that it and
                // resetState remove the callback that was registered.
                if (!hasLastLocation) mLocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        curAddresses = try { geocoder.getFromLocation(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude, 1)!!.toList() } catch (e: IOException) { emptyList() }
                        // Acts only when the first address has a locality; otherwise (offline the
                        // geocoder throws and gives none) the result is ignored and updates keep
                        // coming until one does.
                        curAddresses.firstOrNull()?.locality?.let { city ->
                            input.setText("${curAddresses.firstOrNull()?.getAddressLine(0)}")
                            menu.dismiss()
                            removeFetcher(input)
                            hideKeyboard(input)
                            // Set after setText for the same reason as in gpsSearchAtStart: the
                            // watcher has just cleared it.
                            isSearchByGPS = true
                            click?.onSearchByGpsClick(city)
                            mLocationCallback?.let {
                                fusedLocationClient.removeLocationUpdates(it)
                            }
                            hasLastLocation = false
                            inputLayout.setEndIconDrawable(R.drawable.ic_icon_localization)
                            click?.stopLoading()
                        }
                    }
                }
                // Only request updates when no request is already pending
                if (!hasLastLocation) {
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback!!,
                        Looper.myLooper()!!
                    )
                    // Marks a request as pending; only the callback or resetState clears it.
                    hasLastLocation = true
                    isSearchByGPS = true
                }
            } else {
                click?.showGPSNativePermissionAlert()
            }
        }
        // Drop the watcher registered by a previous setup call
        (input.getTag(R.id.tmpTextWatcherRicercaStruttureTag) as? TextWatcher)?.let {
            input.removeTextChangedListener(it)
        }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs on every text change, including the code's own setText calls, so any edit
                // leaves GPS mode and hides the result list.
                isSearchByGPS = false
                click?.hideResultList()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        input.setTag(R.id.tmpTextWatcherRicercaStruttureTag, watcher)

        input.addTextChangedListener(watcher)
        // Example: "Rom" (3 characters) triggers a search, while "Ro" does nothing. The lambda
        // returns true for every action, so each editor action counts as handled.
        input.setOnEditorActionListener { _, actionId : Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && input.text.toString().length >= 3) {
                isSearchByGPS = false
                "--> text to search is: ${input.text}"
                menu.dismiss()
                hideKeyboard(input)
                click?.onSearchBtnClick(input.text.toString())
            }
            true
        }
    }

    /**
     * Clears and refills the existing list rather than reassigning it, so fetchers keep holding
     * the same object. An empty argument leaves the list empty.
     */
    fun updateStructureList(structureList: List<Structure>) {
        this.structureList.clear()
        this.structureList.addAll(structureList)
    }

    @SuppressLint("CheckResult")
    fun restartFetcher() {
        createStructureFetcherEmptyAtStart(
            input,
            structureList
        ).subscribe {
            resultInputList.clear()
            resultInputList.addAll(it)
            menu.updateAdapter()
            if (menu.isShowing.not() && isSearchByGPS.not()) {
                menu.showAsDropDown(input)
            }
        }
    }


}

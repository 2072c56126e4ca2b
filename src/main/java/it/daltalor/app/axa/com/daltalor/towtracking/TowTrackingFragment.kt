/*
 * Shows a map that follows a tow truck toward the user, with status labels and a call button. On
 * view creation it sets the starting labels and starts a tow session for the arguments' sessionId,
 * using the device messaging token. It then checks location permission before asking for the map.
 * Once the map is ready it places a marker at the user's last known position. Each local broadcast
 * on the "towtracking" action moves the truck marker and picks one of three label sets by
 * eventType, while the shared point list drives the camera framing.
 */
package it.daltalor.app.axa.com.daltalor.towtracking

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentTowtrackingBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.StartTowSessionRequest
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TowTrackingFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Key under which newInstance stores the session id in the arguments bundle and onCreateView
     * reads it back; being an instance val, newInstance reads it through the fragment it has just
     * built.
     */
    private val SESSION_ID = "sessionID"
    /**
     * Minimum distance in metres between location updates passed to requestLocationUpdates.
     */
    private val LOCATION_UPDATE_MIN_DISTANCE = 10
    /**
     * Minimum time in milliseconds between location updates passed to requestLocationUpdates.
     */
    private val LOCATION_UPDATE_MIN_TIME = 5000
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the location
     * request made in onViewCreated.
     */
    private val LOCATION_PERMISSION = 1337

    private lateinit var binding: FragmentTowtrackingBinding
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * Read from the arguments in onCreateView; execute asserts it non-null, and any failure there
     * is swallowed by its catch.
     */
    private var sessionId: String? = null

    /**
     * User's marker, created at most once per getCurrentLocation run; updateMarker checks it to
     * decide which index of list holds the truck point.
     */
    private var myPositionmarker: Marker? = null
    /**
     * Truck marker, created by the first broadcast that arrives once the map is ready, then moved
     * by later ones.
     */
    private var lastUpdateMarker: Marker? = null
    private var mMap: GoogleMap? = null

    private var bounds: LatLngBounds? = null
    private var mLocationManager: LocationManager? = null
    /**
     * Points the camera frames: the user's position and the truck's position once each is known.
     */
    private var list: ArrayList<LatLng> = ArrayList()

    /**
     * Handles each "towtracking" broadcast: parses the two timestamps, records the event on the
     * main activity, moves the truck and refreshes the labels for the event type.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
          override fun onReceive(context: Context, intent: Intent) {
              val message = intent.getParcelableExtra<MessageResponse>("message")
              val cal = Calendar.getInstance()
              val calEta = Calendar.getInstance()
              // The trailing 'Z' is a quoted literal, so the parser reads no zone and the GMT zone
              // set below makes the time UTC. Formatting the Calendar afterwards uses the device
              // zone, so "...T14:05:00.000Z" shows as "15:05" at UTC+1.
              val date_format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
              if (message != null) {
                  date_format.timeZone = TimeZone.getTimeZone("GMT")
                  // A null or empty etaDate falls back to 0 ms; a string not matching the pattern
                  // makes parse throw, and nothing here catches it.
                  calEta.timeInMillis = message.etaDate?.takeUnless { it.isEmpty() }?.let { date_format.parse(it)?.time } ?: 0L
                  cal.timeInMillis = intent.getStringExtra("sentTyme")?.takeUnless { it.isEmpty() }?.let { date_format.parse(it)?.time } ?: 0L
                  // Throws if the host is not a MainActivity; a null event type is passed as an
                  // empty string.
                  getMainActivity()!!.setTowTrackingSession(cal.time, message.eventType ?: "")
                  // Missing coordinates default to 0.0, so a message without a position still
                  // moves the truck marker.
                  updateMarker(LatLng(message.position?.lat ?: 0.0, message.position?.long ?: 0.0))
                  listener.onTowTruckingMessageArrived()
                  // Only these three event types change the labels; any other type still moves the
                  // marker and notifies the listener.
                  if (message.eventType == "arrived") {
                      updateDataEnded(
                        String.format("%02d:%02d", cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]),
                        message.driver?.phone
                      )
                  } else if (message.eventType == "position_update") {
                      // Only a position update shows both the ETA and the send time; the other two
                      // states show the send time alone.
                      updateData(
                        String.format("%02d:%02d", calEta[Calendar.HOUR_OF_DAY], calEta[Calendar.MINUTE]),
                        String.format("%02d:%02d", cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]),
                        message.driver?.phone
                      )
                  } else if (message.eventType == "cannot_complete") {
                      updateDataError(
                        String.format("%02d:%02d", cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]),
                        message.driver?.phone
                      )
                  }
              }
          }
    }

    /**
     * Moves the marker linearly from its current position to toPosition over 300 ms, one step
     * about every 16 ms on the main thread's Handler. Nothing happens before the map has a
     * projection.
     */
    private fun animateMarker(marker: Marker, toPosition: LatLng, hideMarker: Boolean) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val proj = mMap?.projection
        if(proj != null) {
            // Round-trips the start position through screen coordinates, so the animation starts
            // from the point as the current projection resolves it.
            val startPoint = proj.toScreenLocation(marker.position)
            if(startPoint != null) {
                val startLatLng = proj.fromScreenLocation(startPoint)
                val duration: Long = 300
                val interpolator: Interpolator = LinearInterpolator()
                handler.post(object : Runnable {
                    override fun run() {
                        val elapsed = SystemClock.uptimeMillis() - start
                        // t grows with elapsed time over 300 ms: at 150 ms it is 0.5 and the
                        // marker sits halfway between start and target.
                        val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                        val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                        val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude

                        marker.position = LatLng(lat, lng)
                        var latitude = marker.position.latitude
                        var longitude = marker.position.longitude
                        "$latitude $longitude"

                        // Keeps posting frames until t reaches 1, so the last frame lands at or
                        // just past the 300 ms mark.
                        if (t < 1.0) {
                            // Post again 16ms later.
                            handler.postDelayed(this, 16)
                        } else {
                            // Ends every animation with the marker shown.
                            marker.isVisible = true
                        }
                    }
                })
            }

        }
    }

    /**
     * Asks the messaging service for the device token and, once it arrives, starts the tow session
     * with it. The request runs on the io scheduler and reports back on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun execute() = FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
        try {
            // Any exception while starting the session, including a missing sessionId, ends the
            // call silently in the catch below.
            val startRequest = StartTowSessionRequest(token!!)

            // Needs sessionId from the arguments; without it the assertion throws and the catch
            // below ends the call.
            AuthenticationServiceImpl.startTowSwssion(sessionId!!, startRequest)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                {
                    startRequest.token
                },
                { error ->
                    error.message
                    // A failed start logs an analytics event and the exception; the screen keeps
                    // its starting labels.
                    this.mFirebaseAnalytics?.logEvent(
                      "error_popup_tow_tracking",
                      "Errore start Tow Tracking"
                    )
                    error.logException()
                },
                {
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Registers for updates on each enabled provider and takes that provider's last known fix. The
     * fix is read only when both fine and coarse permission are granted. When both providers work,
     * the GPS fix replaces the network one.
     */
    private fun getCurrentLocation() {
        var location: Location? = null
        // mLocationManager is set in onViewCreated before the map is requested, and this runs from
        // onMapReady.
        val gpsEnabled = mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = mLocationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gpsEnabled || networkEnabled) {
            try {
                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                      ) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(
                              requireContext(),
                              android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    if (networkEnabled) {
                        mLocationManager!!.requestLocationUpdates(
                          LocationManager.NETWORK_PROVIDER
                          , LOCATION_UPDATE_MIN_TIME.toLong()
                          , LOCATION_UPDATE_MIN_DISTANCE.toFloat()
                          , mLocationListener
                        )
                        location =
                          mLocationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                    if (gpsEnabled) {
                        try {
                            mLocationManager!!.requestLocationUpdates(
                              LocationManager.GPS_PROVIDER
                              , LOCATION_UPDATE_MIN_TIME.toLong()
                              , LOCATION_UPDATE_MIN_DISTANCE.toFloat()
                              , mLocationListener
                            )
                            location =
                              mLocationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        } catch (se: SecurityException) {
                            // keep the location from the network provider
                        }
                    }
                }
            } catch (se: SecurityException) {
                location = null  // getLastKnownLocation requires permission
            }
        }
        // No marker is added when no provider is enabled, permission is missing or no last fix
        // exists. mMap was set in onMapReady just before this call.
        location?.let { currentLocation ->
            myPositionmarker = mMap?.addMarker(
              MarkerOptions()
                .position(
                  LatLng(
                    currentLocation.latitude,
                    currentLocation.longitude
                  )
                )
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position))
                .anchor(0.5f, 0.5f))
            // Adds the user's point to the framed list; if the truck marker already exists, the
            // list now holds the truck first.
            list.add(myPositionmarker!!.position)
            if (list.size > 0) {
                zoomToFitLatLongs(list)
            }
        }

    }

    /**
     * Sets the call button's label and action. With no phone it dials an assistance number chosen
     * by the profile's isAai flag, otherwise the driver's phone. Each call replaces the click
     * listener, so the latest message decides whom the button calls.
     */
    private fun setUpDialer(phone: String?) {
        if (phone.isNullOrEmpty()) {
            binding.buttonRecall.setText(
              getRemoteString(
                resources,
                R.string.label_tow_tracking_call_button_generic
              ), R.drawable.ic_phone_blue
            )
            binding.buttonRecall.setOnClickListener {
                // Asserts that isAai is set on the stored profile when the button is tapped.
                commonManager?.openDialer(if (ProfileStore.getInstance().isAai!!) getRemoteString(
                  resources,
                  R.string.label_chat_clippy_AAI_phone
                ) else getRemoteString(resources, R.string.label_chat_clippy_AMPS_phone))
            }
        } else {
            binding.buttonRecall.setText(
              getRemoteString(
                resources,
                R.string.label_tow_tracking_call_button_driver
              ), R.drawable.ic_phone_blue
            )
            binding.buttonRecall.setOnClickListener {
                commonManager?.openDialer(phone!!)
            }
        }

    }

    /**
     * Puts the screen in its starting state, with the generic call button and the back action,
     * then starts the tow session.
     */
    private fun setupUI() {
        updateTowTrackingPositionLabel(R.string.label_tow_tracking_last_update_message_starting)
        updateTowTrackingHourLabel(R.string.label_tow_tracking_eta_message_starting)
        updateTowTrackingTitleLabel(
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part1_starting
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part2_bold_starting
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part3_starting
          )
        )
        setUpDialer(null)

        binding.btnBackTracking.setOnClickListener {
            // Same navigation as onBackPressed: replaces the root with a new SovraLanding.
            listener.nav.setRootFragment((SovraLanding.newInstance()))
        }

        execute()
    }

    /**
     * Label set for a position update: last update time, ETA and the driver's phone when the
     * message carries one.
     */
    private fun updateData(
      etaTime: String,
      lastUpdateTime: String,
      phone: String? = null
    ) {
        updateTowTrackingPositionLabel(
          R.string.label_tow_tracking_last_update_message_update,
          lastUpdateTime
        )
        updateTowTrackingHourLabel(R.string.label_tow_tracking_eta_message_update, etaTime)

        updateTowTrackingTitleLabel(
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part1_update
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part2_bold_update
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part3_update
          )
        )
        // Restores the normal hour background, since updateDataError switches it to the error
        // variant.
        binding.towTrckingHour.setBackgroundResource(R.drawable.bg_lbl_tow_tracking_hour)
        setUpDialer(phone)
    }

    /**
     * Label set for the truck's arrival, timed by the message's send time.
     */
    private fun updateDataEnded(
      updateTime: String,
      phone: String? = null
    ) {
        updateTowTrackingPositionLabel(
          R.string.label_tow_tracking_last_update_message_arrived,
          updateTime
        )
        updateTowTrackingHourLabel(R.string.label_tow_tracking_eta_message_arrived)

        updateTowTrackingTitleLabel(
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part1_arrived
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part2_bold_arrived
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part3_arrived
          )
        )
        binding.towTrckingHour.setBackgroundResource(R.drawable.bg_lbl_tow_tracking_hour)
        setUpDialer(phone)
    }

    /**
     * Label set for a tow that cannot be completed, with the error background on the hour label.
     */
    private fun updateDataError(
      updateTime: String,
      phone: String? = null
    ) {
        updateTowTrackingPositionLabel(
          R.string.label_tow_tracking_last_update_message_cannot_complete,
          updateTime
        )
        updateTowTrackingHourLabel(R.string.label_tow_tracking_eta_message_cannot_complete)
        binding.towTrckingHour.setBackgroundResource(R.drawable.bg_lbl_tow_tracking_hour_error)
        updateTowTrackingTitleLabel(
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part1_cannot_complete
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part2_bold_cannot_complete
          ),
          getRemoteString(
            resources,
            R.string.label_tow_tracking_main_message_part3_cannot_complete
          )
        )
        setUpDialer(phone)
    }

    /**
     * Moves or creates the truck marker and keeps list in step with it before reframing the
     * camera.
     */
    private fun updateMarker(latlng: LatLng) {
        if (lastUpdateMarker != null) {

            // With both markers present the truck point is taken to be at index 1, so it is
            // replaced there while the marker animates.
            if (myPositionmarker != null) {
                animateMarker(lastUpdateMarker!!, latlng, false)
                list.removeAt(1)
                list.add(latlng)
            } else {
                // With only the truck known, the list is just [truck]: the old point is dropped,
                // the new one added, and the marker jumps without animation.
                list.removeAt(0)
                list.add(latlng)
                lastUpdateMarker?.position = latlng
            }
        } else {
            // Before the map is ready the message's position is dropped and list stays unchanged.
            if (mMap != null) {
                lastUpdateMarker = mMap?.addMarker(
                  MarkerOptions().position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.towtruck))
                )
                list.add(latlng)
            }
        }

        // Guards zoomToFitLatLongs, which reads index 0 and would throw on an empty list.
        if (list.size > 0) {
            zoomToFitLatLongs(list)
        }
    }

    /**
     * With no detail the hour label shows the message alone; otherwise the message, a space and
     * the detail, such as "... 15:05".
     */
    private fun updateTowTrackingHourLabel(messageRes: Int, detail: String? = null) {
        if (detail == null) {
            binding.towTrckingHour.text =
              String.format(
                "%s",
                getRemoteString(resources, messageRes)
              )
        } else {
            binding.towTrckingHour.text =
              String.format(
                "%s %s",
                getRemoteString(resources, messageRes),
                detail
              )
        }
    }

    /**
     * The default empty detail still leaves a trailing space after the message.
     */
    private fun updateTowTrackingPositionLabel(messageRes: Int, detail: String = "") {
        binding.towTrckingPosition.text =
          String.format("%s %s", getRemoteString(resources, messageRes), detail)
    }

    /**
     * Joins the three parts with single spaces and makes the middle one bold. Without a bold part
     * only part1 is shown.
     */
    private fun updateTowTrackingTitleLabel(
      part1: String, part2Bold: String? = null, part3: String? = null
    ) {
        val spacer = String.format("%s %s %s", part1, part2Bold, part3)
        if (part2Bold != null) {
            val span = SpannableString(spacer)
            // The span runs from part1.length to part1.length + part2Bold.length + 1: for "ab",
            // "cde", "f" the text is "ab cde f" and the range 2..6 covers " cde", the space before
            // it included.
            span.setSpan(
              CustomTypefaceSpan(
                "",
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
              ), part1.length, part1.length + part2Bold.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.towTrckingLabel.text = span
        } else {
            val span = SpannableString(part1)
            binding.towTrckingLabel.text = span
        }
    }

    /**
     * Frames the camera on the given points. With two or more, it also includes the second point
     * mirrored through the first, so the first point ends up at the centre of the bounds.
     */
    private fun zoomToFitLatLongs(plutoLatLngList: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (item in plutoLatLngList) {
            builder.include(item)
        }

        if (plutoLatLngList.size > 1) {
            // Example: first (45.0, 9.0) and second (45.2, 9.1) add the mirror (44.8, 8.9), giving
            // bounds 44.8 to 45.2 by 8.9 to 9.1 centred on the first point.
            val distanceLat = plutoLatLngList[1].latitude - plutoLatLngList[0].latitude
            val distanceLng = plutoLatLngList[1].longitude - plutoLatLngList[0].longitude
            builder.include(
              LatLng(
                plutoLatLngList[0].latitude - distanceLat,
                plutoLatLngList[0].longitude - distanceLng
              )
            )

            // Leaves 150 px of padding around the bounds.
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 150)
            mMap?.animateCamera(cu)
        } else {
            // A single point is centred at zoom level 15.
            mMap?.animateCamera(
              CameraUpdateFactory.newLatLngZoom(
                plutoLatLngList[0],
                15f
              )
            )
        }

    }

    /**
     * Held as a field so that the same instance passed to requestLocationUpdates can be passed to
     * removeUpdates in onDestroy; it takes no action on new fixes.
     */
    private val mLocationListener = LocationListener {
    }

    /**
     * listener is set only when the host implements OnFragmentInteractionListener; the receiver
     * and both back actions use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTowtrackingBinding.inflate(inflater, container, false)
        // The map view needs its lifecycle forwarded, starting here and continuing in the
        // onResume, onPause, onLowMemory, onSaveInstanceState and onDestroy overrides.
        binding.map.onCreate(savedInstanceState)

        sessionId = arguments?.getString(SESSION_ID)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the location updates started in getCurrentLocation before the map view is
        // destroyed.
        mLocationManager?.removeUpdates(mLocationListener)
        binding.map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        binding.map.onLowMemory()
    }

    /**
     * Disables every map gesture and consumes marker taps, so the camera moves only through
     * zoomToFitLatLongs. It then places the user's marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.uiSettings?.setAllGesturesEnabled(false)
        mMap?.setOnMarkerClickListener {
            true
        }

        getCurrentLocation()
    }

    override fun onPause() {
        super.onPause()

        binding.map.onPause()
    }

    override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result, the fine location permission, is examined.
        when (requestCode) {
            LOCATION_PERMISSION -> if (grantResults.isEmpty()) {
                // The request was interrupted, so there is no result to act on.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant the map is requested only when GPS is enabled; otherwise the map is
                // not loaded from here.
                if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    tryGetPosition()
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On denial it stores whether the system would still show a rationale for fine
                // location; it asserts the fragment still has an activity.
                permissionRepository.saveCanAsk(Manifest.permission.ACCESS_FINE_LOCATION, activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)!!)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        binding.map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (binding.map != null) {
            binding.map.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister in onStop, so broadcasts are handled only while the fragment
        // is started.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
          mMessageReceiver, IntentFilter("towtracking")
        )
    }

    override fun onStop() {
        super.onStop()

        // unregisterReceiver removes every registration of this receiver, including the one made
        // in onViewCreated.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Order matters: the location manager must be set before the permission check, since
     * onMapReady and onRequestPermissionsResult dereference it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
          mMessageReceiver, IntentFilter("towtracking")
        )

        mLocationManager =
          requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Granted: load the map. Askable: request fine and coarse location together. Permanently
        // denied: show an info alert. GPS off: show the native GPS prompt.
        permissionRepository.checkPermission(
          Manifest.permission.ACCESS_FINE_LOCATION,
          okCallback = {
              binding.map.getMapAsync(this)
          },
          koCallback = {
              this.requestPermissions(
                arrayOf(
                  Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION
                ), LOCATION_PERMISSION
              )
          },
          dontAskKoCallback = {
              activity?.showPermissionAlertInfo(R.string.label_generic_alert_permission_geolocalization_description)
          },
          gpsNotEnabledCallback = {
              this.showGPSNativePermissionAlert()
          }
        )
        // Cancels the first draw once and asks for a fresh layout; the listener removes itself, so
        // this happens only for that first frame.
        view.viewTreeObserver.addOnPreDrawListener(
          object : ViewTreeObserver.OnPreDrawListener {
              override fun onPreDraw(): Boolean {
                  view.viewTreeObserver.removeOnPreDrawListener(this)
                  view.requestLayout()
                  return false
              }
          })
    }

    /**
     * Returns null when the host is not a MainActivity; the receiver asserts it non-null.
     */
    fun getMainActivity(): MainActivity? {
        return if (activity is MainActivity) {
            activity as MainActivity
        } else {
            null
        }
    }

    /**
     * Returning true marks the back press as handled after navigating to SovraLanding.
     */
    override fun onBackPressed(): Boolean {
        listener.nav.setRootFragment((SovraLanding.newInstance()))
        return true
    }

    /**
     * Requests the map again, whose onMapReady reruns getCurrentLocation now that permission is
     * granted.
     */
    private fun tryGetPosition() {
        binding.map.getMapAsync(this)
    }

    companion object {

        /**
         * Builds the fragment with the session id in its arguments, where onCreateView reads it.
         */
        @JvmStatic
        fun newInstance(sessionID: String): TowTrackingFragment {
            val fragment = TowTrackingFragment()
            val args = Bundle()
            args.putString(fragment.SESSION_ID, sessionID)
            fragment.arguments = args
            return fragment
        }
    }
}

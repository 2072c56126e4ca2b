/*
 * Holds the call screen's state: flags read from the current session, media-capture results passed
 * to the UI through LiveData, and the device location flow. A geolocation request arrives as JSON,
 * and its id is kept in dataInBandRequestId and attached to every GEOLOCATION_RESPONSE sent over
 * the data channel. startLocationService checks for the GPS feature and permission, then collects
 * gpsRepository.locations on the IO dispatcher. For each fix it sends the location and schedules
 * GPS to stop, with a generation counter guarding the stop. onRoleSwitch moves the session between
 * guest and attendee through SessionRepository and updates the session use case only on success.
 */
package com.lanmezo.universal.internal.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.gson.Gson
import com.lanmezo.capabilities.SwitchRequest
import com.lanmezo.common.DataChannelAction
import com.lanmezo.common.IgnoreAndFilterInBandDataChannel
import com.lanmezo.gpslocation.GpsRepository
import com.lanmezo.gpslocation.NoProviderFoundException
import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.presenter.item.MediaCaptureError
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.extensions.JsonException
import com.lanmezo.pratik.misc.doNothing
import com.lanmezo.session.ReferenceUpdate
import com.lanmezo.session.SessionRepository
import com.lanmezo.universal.extensions.getSession
import com.lanmezo.universal.internal.model.GeoLocationRequest
import com.lanmezo.universal.internal.model.GeolocationStatus
import com.lanmezo.universal.internal.ui.videoplayer.VideoPlayerWrapper
import com.lanmezo.universal.internal.ui.videoplayer.VideoPlayerWrapperImpl
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.model.Session.Role.ATTENDEE
import com.lanmezo.universal.model.Session.Role.GUEST
import com.lanmezo.universal.util.locationResponseStatus
import com.lanmezo.universal.util.toGeolocationResponse
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class CallViewModel(
    private val sessionRepository: SessionRepository,
    private val gpsRepository: GpsRepository
) : ViewModel() {

    // The raw value is a JSON geolocation request; only its request id is kept
    var dataInBandRequestId: String? = null
        set(value) {
            // Assigning null clears the id without parsing. A parse failure is rethrown as
            // JsonException, which carries the raw text, so the previous id is left unchanged. If
            // the parse result is null, the field becomes null.
            field = value?.let { rawRequestId ->
                val request = try {
                    Gson().fromJson(rawRequestId, GeoLocationRequest::class.java)
                } catch (exception: Exception) {
                    throw JsonException("Unable to deserialize: $rawRequestId", exception)
                }
                request?.requestId
            }
        }

    var isSDFOpened: Boolean = false

    /**
     * Read once when the ViewModel is built. When it is null, onRoleSwitch returns early and
     * sendLocationToRemote skips storing the last location.
     */
    val session: Session? = getSession()

    val videoPlayerWrapper: VideoPlayerWrapper = VideoPlayerWrapperImpl()
    /**
     * Stays null when there is no session or use case. onGuestGpsOnStartupSent sets it to false so
     * the startup send is not repeated.
     */
    var shouldSendGuestGpsOnStartup: Boolean? = session?.usecase?.guestGpsOnStartup()
    /**
     * Falls back to false if the session, its use case or the user it returns is null.
     */
    var shouldRestartCamera: Boolean = session?.usecase?.user(session?.config)?.camera ?: false

    private val _mediaCaptureEventFromGallery = MutableLiveData<Result<Media, MediaCaptureError>>()
    private val _mediaCaptureEventFromCamera = MutableLiveData<Result<Media, MediaCaptureError>>()
    private val _mediaCaptureEventVideoFromGallery = MutableLiveData<Result<Media, MediaCaptureError>>()
    private var bestAccuracyLocation: Location? = null

    fun onGuestGpsOnStartupSent() {
        shouldSendGuestGpsOnStartup = false
    }

    val mediaCaptureEventFromGallery: LiveData<Result<Media, MediaCaptureError>>
        get() = _mediaCaptureEventFromGallery

    val mediaCaptureEventVideoFromGallery: LiveData<Result<Media, MediaCaptureError>>
        get() = _mediaCaptureEventVideoFromGallery

    val mediaCaptureEventFromCamera: LiveData<Result<Media, MediaCaptureError>>
        get() = _mediaCaptureEventFromCamera

    /**
     * postValue lets these three setters be called from any thread. If several results are posted
     * before the main thread runs, observers see only the last one, and a null result is delivered
     * as null.
     */
    fun mediaCaptureEventFromCamera(result: Result<Media, MediaCaptureError>?) {
        _mediaCaptureEventFromCamera.postValue(result)
    }

    fun mediaCaptureEventFromGallery(result: Result<Media, MediaCaptureError>?) {
        _mediaCaptureEventFromGallery.postValue(result)
    }

    fun mediaCaptureEventVideoFromGallery(result: Result<Media, MediaCaptureError>?) {
        _mediaCaptureEventVideoFromGallery.postValue(result)
    }

    fun checkLocationPermission(): Boolean =
        gpsRepository.hasPermissions

    val isGPSEnabled: Boolean
        get() = gpsRepository.isGpsEnabled

    /**
     * Replaces the stored fix only when there is none yet, the stored fix has no accuracy, or the
     * new one has accuracy at least as good. For example, with 12 m stored, a new 8 m fix replaces
     * it, while a 15 m fix or a fix without accuracy is ignored.
     */
    private fun keepBestAccuracyLocation(location: Location) {
        bestAccuracyLocation?.let {
            if (it.hasAccuracy()) {
                if (!location.hasAccuracy()) return

                if (!(location.accuracy <= it.accuracy)) return
            }
        }

        bestAccuracyLocation = location
    }

    // GPS is stopped this long after a location is received
    private val locationServiceDuration = TimeUnit.MINUTES.toMillis(1)
    /**
     * A single non-daemon timer thread runs every stop task scheduled by the location collector.
     */
    private val timer = Timer("LocationService", false)
    private var locationJob: Job? = null
    /**
     * Bumped on each startLocationService run past the checks. Each stop task captures the value
     * current when its run started and stops GPS only if that value is still current. For example,
     * a run with value 1 is restarted within the minute as 2, so the task from run 1 fires, sees 1
     * != 2, and leaves the new run's GPS on.
     */
    @Volatile
    private var locationGeneration = 0
    fun startLocationService(activity: Activity, requestCode: Int) {
        // Devices without GPS get a declined status and no permission prompt.
        if (!gpsRepository.hasGpsFeature) {
            DataChannelAction.GEOLOCATION_RESPONSE.send(
                locationResponseStatus(
                    GeolocationStatus.FirstUsagePopupDeclined,
                    dataInBandRequestId
                )
            )
            try {
                Timber.e(null as Throwable?, "no gps feature in device", null)
            } catch (exception: Exception) {
                // Logging failures are ignored
            }
            return
        }
        // Without permission, it reports that the popup is shown, asks for fine location using the
        // caller's requestCode, and returns without collecting.
        if (!gpsRepository.hasPermissions) {
            DataChannelAction.GEOLOCATION_RESPONSE.send(
                locationResponseStatus(
                    GeolocationStatus.FirstUsagePopupDisplayed,
                    dataInBandRequestId
                )
            )
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                requestCode
            )
            return
        }

        // Cancelling the previous collector before launching a new one keeps two flows from
        // sending fixes at the same time.
        locationJob?.cancel()
        val generation = ++locationGeneration
        locationJob = viewModelScope.launch(Dispatchers.IO) {
            gpsRepository.locations.collect { result ->
                if (result is Result.Error) {
                    // A resolvable settings error starts the system resolution dialog, and a
                    // missing provider opens the location settings screen. Both use the fixed
                    // request code 100, not the caller's requestCode, and both report that the
                    // popup is displayed. Any other error is only logged.
                    val exception = result.error as Exception
                    if (exception is ResolvableApiException) {
                        exception.startResolutionForResult(activity, 100)
                        DataChannelAction.GEOLOCATION_RESPONSE.send(
                            locationResponseStatus(
                                GeolocationStatus.FirstUsagePopupDisplayed,
                                dataInBandRequestId
                            )
                        )
                    } else if (exception is NoProviderFoundException) {
                        ActivityCompat.startActivityForResult(
                            activity, Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            ),
                            100, null
                        )
                        DataChannelAction.GEOLOCATION_RESPONSE.send(
                            locationResponseStatus(
                                GeolocationStatus.FirstUsagePopupDisplayed,
                                dataInBandRequestId
                            )
                        )
                    } else {
                        try {
                            Timber.e(result.error, "Exception in GPS location ", null)
                        } catch (logException: Exception) {
                            // Logging failures are ignored
                        }
                    }
                } else if (result is Result.Success) {
                    val message = "Last location ${result.success}"
                    try {
                        Timber.d(null as Throwable?, message, null)
                    } catch (logException: Exception) {
                        // Logging failures are ignored
                    }
                    // The fix is sent before it is compared for accuracy, so every fix reaches the
                    // remote side, not only the most accurate one.
                    sendLocationToRemote(result.success)
                    keepBestAccuracyLocation(result.success)
                    // A new task is scheduled for every fix, and each one stops GPS while this
                    // session is still current, so GPS stops one minute after the first fix even
                    // if more arrive. cancel() only ends this task, not the shared timer.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            if (generation == locationGeneration) gpsRepository.stopGPS()
                            this.cancel()
                        }

                    }, locationServiceDuration)
                }
            }
        }
    }


    /**
     * A null location sends nothing. Date(time).time equals the fix's own epoch-millisecond time,
     * and the response is tagged with whatever request id is current when it is sent.
     */
    private fun sendLocationToRemote(newLocation: Location?) {
        newLocation ?: return

        val remoteLocation = newLocation.toGeolocationResponse(
            GeolocationStatus.Success,
            Date(newLocation.time).time,
            dataInBandRequestId
        )
        DataChannelAction.GEOLOCATION_RESPONSE.send(remoteLocation)
        // The session keeps the latest sent fix, not the most accurate one.
        session?.let { it.parameters.lastLocation = newLocation }
    }

    /**
     * Only stops GPS. locationJob and locationGeneration are left unchanged, so any pending stop
     * tasks still fire later.
     */
    fun stopLocationService() {
        gpsRepository.stopGPS()
    }

    @JvmOverloads
    fun onRoleSwitch(extra: String? = null, onRoleSwitchCompleted: () -> Unit) {
        // viewModelScope starts on the main dispatcher, and the repository call moves to IO.
        viewModelScope.launch {
            session ?: return@launch
            withContext(Dispatchers.IO) {
                // A guest always switches to attendee. An attendee switches to guest only when
                // SwitchRequest matches extra. Any other case yields null, and the callback is not
                // called.
                val result: Result<ReferenceUpdate, Unit>? = when {
                    session.config.role() == GUEST -> switchToAttendee(
                        session.config.authorizationToken
                    )
                    session.config.role() == ATTENDEE &&
                            SwitchRequest.getInstance().isSameId(extra) ->
                        switchToGuest(
                            session.config.authorizationToken
                        )
                    else -> null
                }
                when (result) {
                    null, is Result.Error -> doNothing()
                    is Result.Success -> {
                        // The callback runs on the main thread and only after the role update
                        // succeeds.
                        session.usecase.updateRole(result.success)
                        withContext(Dispatchers.Main) {
                            onRoleSwitchCompleted()
                        }
                    }
                }
            }

        }
    }

    /**
     * SwitchRequest is cleared and data-channel filtering is turned off. The config role is set to
     * attendee before the repository call, whatever its result.
     */
    private suspend fun switchToAttendee(token: AuthorizationToken): Result<ReferenceUpdate, Unit> {
        SwitchRequest.getInstance().clear()
        IgnoreAndFilterInBandDataChannel.value = false
        session?.config?.role(ATTENDEE)
        return sessionRepository.switchToAttendee(token)
    }

    /**
     * Filtering of in-band data-channel messages is turned on, and the config role is set to guest
     * before the request. The pending SwitchRequest is not cleared here.
     */
    private suspend fun switchToGuest(token: AuthorizationToken): Result<ReferenceUpdate, Unit> {
        IgnoreAndFilterInBandDataChannel.value = true
        session?.config?.role(GUEST)
        return sessionRepository.switchToGuest(token)
    }

    /**
     * Sends a status-only response tagged with the current request id, without any location.
     */
    fun sendLocationStatus(geolocationStatus: GeolocationStatus) {
        DataChannelAction.GEOLOCATION_RESPONSE.send(
            locationResponseStatus(
                geolocationStatus,
                dataInBandRequestId
            )
        )
    }

    class Factory @Inject constructor(
        private val sessionRepository: SessionRepository,
        private val gpsRepository: GpsRepository
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a CallViewModel whatever modelClass asks for, so this factory must only be
         * used to obtain CallViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CallViewModel(sessionRepository, gpsRepository) as T
        }
    }
}

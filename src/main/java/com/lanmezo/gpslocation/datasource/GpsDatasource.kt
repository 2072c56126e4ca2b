/*
 * Produces device locations as a Flow of results, from either the platform LocationManager or the
 * fused provider of Play services. The base class holds the permission, provider and feature
 * checks and builds the flow. Each subclass only starts its updates and returns a function that
 * stops them. Collecting the flow starts updates. stopGPS closes the channel of the latest
 * collection, and that close makes awaitClose run the stop function.
 */
package com.lanmezo.gpslocation.datasource

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.lanmezo.gpslocation.GpsRepository
import com.lanmezo.gpslocation.NoProviderFoundException
import com.lanmezo.pratik.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface GpsDatasource : GpsRepository

/** Checks shared by both sources; [locations] runs until [stopGPS] closes it. */
abstract class BaseGpsDatasource(private val context: Context, protected val locationManager: LocationManager) : GpsDatasource {
    /**
     * Only the latest collection is remembered, so with two collectors stopGPS closes just the
     * later one.
     */
    private var scope: ProducerScope<Result<Location, Throwable>>? = null

    override val hasPermissions get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    override val isGpsEnabled get() = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    override val hasGpsFeature get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)

    /**
     * callbackFlow is cold, so each collection calls start again and registers its own listener.
     */
    override val locations: Flow<Result<Location, Throwable>> = callbackFlow {
        scope = this
        val stop = start(this)
        // Runs the stop function when stopGPS closes the channel or the collector is cancelled.
        awaitClose(stop)
    }

    /** Starts the updates and returns what stops them. */
    protected abstract fun start(scope: ProducerScope<Result<Location, Throwable>>): () -> Unit

    override fun stopGPS() {
        scope?.channel?.close()
        scope = null
    }
}

@SuppressLint("MissingPermission")
class GpsNativeDatasourceImpl(locationManager: LocationManager, context: Context) : BaseGpsDatasource(context, locationManager) {
    override fun start(scope: ProducerScope<Result<Location, Throwable>>): () -> Unit {
        // GPS is preferred over the network provider. With neither enabled, one error is sent and
        // a no-op stop is returned, and the flow stays open until stopped.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull { locationManager.isProviderEnabled(it) }
            ?: return { }.also { scope.trySend(Result.Error(NoProviderFoundException())) }
        val listener = LocationListener { scope.trySend(Result.Success(it)) }
        // Asks for fixes at least 1000 ms apart with no minimum distance, delivered on the main
        // thread.
        locationManager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper())
        return { locationManager.removeUpdates(listener) }
    }
}

@SuppressLint("MissingPermission")
class GpsGmsDatasourceImpl(
    context: Context,
    locationManager: LocationManager,
    private val fusedLocationManager: FusedLocationProviderClient
) : BaseGpsDatasource(context, locationManager) {
    override fun start(scope: ProducerScope<Result<Location, Throwable>>): () -> Unit {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result can hold several fixes, and each one is sent separately. trySend drops
                // a fix if the flow's buffer is full.
                result.locations.forEach { scope.trySend(Result.Success(it)) }
            }
        }
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(1000L)
        fusedLocationManager.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { scope.trySend(Result.Error(it)) }
        return { fusedLocationManager.removeLocationUpdates(callback) }
    }
}

/*
 * Declares GPS checks and a location stream, and the implementation delegates every member to the
 * injected data source.
 */
package com.lanmezo.gpslocation

import android.location.Location
import com.lanmezo.gpslocation.datasource.GpsDatasource
import com.lanmezo.pratik.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

interface GpsRepository {
    val hasPermissions: Boolean
    val isGpsEnabled: Boolean
    val hasGpsFeature: Boolean

    /** Fixes until [stopGPS]; an error when no provider can give one. */
    val locations: Flow<Result<Location, Throwable>>

    fun stopGPS()
}

class GpsRepositoryImpl @Inject constructor(gpsDataSource: GpsDatasource) : GpsRepository by gpsDataSource

class NoProviderFoundException : Exception("No location provider is enabled")

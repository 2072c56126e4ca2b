/*
 * Binds the repository interface to its implementation and picks the location data source once,
 * when Dagger provides it. If Google Play services reports SUCCESS for the context, the
 * fused-provider source is built with the client carried by Holder; otherwise the platform
 * LocationManager source is built. LocationManager and Holder are themselves provided here from
 * the context.
 */
package com.lanmezo.gpslocation.di

import android.content.Context
import android.location.LocationManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.lanmezo.gpslocation.GpsRepository
import com.lanmezo.gpslocation.GpsRepositoryImpl
import com.lanmezo.gpslocation.datasource.GpsDatasource
import com.lanmezo.gpslocation.datasource.GpsGmsDatasourceImpl
import com.lanmezo.gpslocation.datasource.GpsNativeDatasourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class GpsLocationModule {

    @Binds
    internal abstract fun provideGpsRepository(gpsRepositoryImpl: GpsRepositoryImpl): GpsRepository

    companion object {
        @Provides
        @JvmName("provideGpsLocationDataSource\$GpsLocation_release")
        internal fun provideGpsLocationDataSource(
            context: Context,
            locationManager: LocationManager,
            holder: Holder
        ): GpsDatasource =
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            ) {
                // Holder is a parameter of this method, so the fused client is created even when
                // this branch is not taken.
                GpsGmsDatasourceImpl(
                    context,
                    locationManager,
                    holder.fusedLocationManager
                )
            } else {
                GpsNativeDatasourceImpl(
                    locationManager,
                    context
                )
            }


        @Provides
        fun provideGmsLocationManager(
            context: Context
        ) = Holder(
            fusedLocationManager = LocationServices.getFusedLocationProviderClient(context)
        )

        /**
         * If the system service comes back null, this cast throws instead of returning null.
         */
        @Provides
        fun provideLocationManager(context: Context) =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
}

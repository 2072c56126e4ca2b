/*
 * Dagger factory that builds a GpsDatasource from three dependencies: a Context, an Android
 * LocationManager and a Holder, each taken from its own provider. get() resolves them and hands
 * them to GpsLocationModule.Companion. The static helper adds a null check on what comes back.
 */
package com.lanmezo.gpslocation.di;

import android.content.Context;
import android.location.LocationManager;

import com.lanmezo.gpslocation.datasource.GpsDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory implements Factory<GpsDatasource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<Holder> holderProvider;

  public GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory(
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider,
      Provider<Holder> holderProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public GpsDatasource get() {
    // On every call the providers are read in argument order (context, location manager, then
    // Holder), and nothing is cached here.
    return provideGpsLocationDataSource$GpsLocation_release(contextProvider.get(), locationManagerProvider.get(), holderProvider.get());
  }

  public static GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory create(
      Provider<Context> contextProvider, Provider<LocationManager> locationManagerProvider,
      Provider<Holder> holderProvider) {
    return new GpsLocationModule_Companion_ProvideGpsLocationDataSource$GpsLocation_releaseFactory(contextProvider, locationManagerProvider, holderProvider);
  }

  public static GpsDatasource provideGpsLocationDataSource$GpsLocation_release(Context context,
      LocationManager locationManager, Holder gmsLocationManager) {
    // The Holder goes in as the gmsLocationManager argument; a null from the companion method
    // triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(GpsLocationModule.Companion.provideGpsLocationDataSource$GpsLocation_release(context, locationManager, gmsLocationManager));
  }
}

/*
 * Supplies the LocationManager binding by passing the Context from its provider to the companion's
 * provideLocationManager. Each get reads the provider again, and a null result throws instead of
 * being returned.
 */
package com.lanmezo.gpslocation.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GpsLocationModule_Companion_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public GpsLocationModule_Companion_ProvideLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static GpsLocationModule_Companion_ProvideLocationManagerFactory create(Provider<Context> contextProvider) {
    return new GpsLocationModule_Companion_ProvideLocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(GpsLocationModule.Companion.provideLocationManager(context));
  }
}

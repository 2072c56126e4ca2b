/*
 * Dagger factory that produces a Holder by passing the provided Context to
 * GpsLocationModule.Companion.provideGmsLocationManager, rejecting a null result.
 */
package com.lanmezo.gpslocation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GpsLocationModule_Companion_ProvideGmsLocationManagerFactory implements Factory<Holder> {
  private final Provider<Context> contextProvider;

  public GpsLocationModule_Companion_ProvideGmsLocationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Holder get() {
    // Context is pulled on each call and the companion method runs each time, because this class
    // keeps no instance.
    return provideGmsLocationManager(contextProvider.get());
  }

  public static GpsLocationModule_Companion_ProvideGmsLocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new GpsLocationModule_Companion_ProvideGmsLocationManagerFactory(contextProvider);
  }

  public static Holder provideGmsLocationManager(Context context) {
    // NullPointerException is thrown here if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(GpsLocationModule.Companion.provideGmsLocationManager(context));
  }
}

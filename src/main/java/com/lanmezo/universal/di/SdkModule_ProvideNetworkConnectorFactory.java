/*
 * Adapts SdkModule's network-connector method to a Dagger Factory: each get calls the module
 * again, and DaggerSdkComponent's DoubleCheck keeps the first result.
 */
package com.lanmezo.universal.di;

import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvideNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final SdkModule module;

  public SdkModule_ProvideNetworkConnectorFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnector get() {
    return provideNetworkConnector(module);
  }

  public static SdkModule_ProvideNetworkConnectorFactory create(SdkModule module) {
    return new SdkModule_ProvideNetworkConnectorFactory(module);
  }

  public static NetworkConnector provideNetworkConnector(SdkModule instance) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnector());
  }
}

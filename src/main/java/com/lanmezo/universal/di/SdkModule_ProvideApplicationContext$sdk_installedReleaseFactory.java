/*
 * Adapts SdkModule's application-context method to a Dagger Factory<Context>: get and the static
 * helper call the module anew each time, and create only wraps the module. Caching comes from the
 * DoubleCheck that DaggerSdkComponent wraps around it.
 */
package com.lanmezo.universal.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvideApplicationContext$sdk_installedReleaseFactory implements Factory<Context> {
  private final SdkModule module;

  public SdkModule_ProvideApplicationContext$sdk_installedReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext$sdk_installedRelease(module);
  }

  public static SdkModule_ProvideApplicationContext$sdk_installedReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideApplicationContext$sdk_installedReleaseFactory(module);
  }

  public static Context provideApplicationContext$sdk_installedRelease(SdkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext$sdk_installedRelease());
  }
}

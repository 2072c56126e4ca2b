/*
 * A Dagger factory for the Scheduler from SdkModule's
 * provideRxJava2PostExecutionScheduler$sdk_installedRelease. create() only wraps the module, and
 * get() forwards to the static provide method. Each request calls the module again and passes the
 * result through checkNotNullFromProvides, which throws instead of handing out a null Scheduler.
 */
package com.lanmezo.universal.di;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SdkModule_ProvideRxJava2PostExecutionScheduler$sdk_installedReleaseFactory implements Factory<Scheduler> {
  private final SdkModule module;

  public SdkModule_ProvideRxJava2PostExecutionScheduler$sdk_installedReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideRxJava2PostExecutionScheduler$sdk_installedRelease(module);
  }

  public static SdkModule_ProvideRxJava2PostExecutionScheduler$sdk_installedReleaseFactory create(SdkModule module) {
    return new SdkModule_ProvideRxJava2PostExecutionScheduler$sdk_installedReleaseFactory(module);
  }

  public static Scheduler provideRxJava2PostExecutionScheduler$sdk_installedRelease(SdkModule instance) {
    // Nothing is stored here, so whether callers share one Scheduler depends on what the module
    // method returns each time.
    return Preconditions.checkNotNullFromProvides(instance.provideRxJava2PostExecutionScheduler$sdk_installedRelease());
  }
}

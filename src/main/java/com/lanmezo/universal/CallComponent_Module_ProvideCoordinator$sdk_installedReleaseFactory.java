/*
 * Exposes a CallCoordinatorImpl as a CallCoordinator by passing it through CallComponent.Module.
 * get() pulls an implementation from coordinatorProvider, whose type matches the output of
 * CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory. The module's
 * provideCoordinator$sdk_installedRelease then returns the CallCoordinator.
 */
package com.lanmezo.universal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory implements Factory<CallCoordinator> {
  private final CallComponent.Module module;

  private final Provider<CallCoordinatorImpl> coordinatorProvider;

  public CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory(
      CallComponent.Module module, Provider<CallCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CallCoordinator get() {
    return provideCoordinator$sdk_installedRelease(module, coordinatorProvider.get());
  }

  public static CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory create(
      CallComponent.Module module, Provider<CallCoordinatorImpl> coordinatorProvider) {
    return new CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory(module, coordinatorProvider);
  }

  /**
   * Direct call path for a caller that already has the implementation; a null CallCoordinator from
   * the module throws NullPointerException.
   */
  public static CallCoordinator provideCoordinator$sdk_installedRelease(
      CallComponent.Module instance, CallCoordinatorImpl coordinator) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinator$sdk_installedRelease(coordinator));
  }
}

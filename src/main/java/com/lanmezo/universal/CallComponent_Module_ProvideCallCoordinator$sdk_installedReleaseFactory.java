/*
 * Creates the CallCoordinatorImpl by passing a CallComponent to CallComponent.Module. The
 * component arrives through componentProvider and is read on every get(), and the static method
 * turns a null result into NullPointerException. Its output type matches what
 * CallComponent_Module_ProvideCoordinator$sdk_installedReleaseFactory takes, so the two can be
 * chained.
 */
package com.lanmezo.universal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory implements Factory<CallCoordinatorImpl> {
  private final CallComponent.Module module;

  /**
   * The component is fetched only when get() runs, not when the factory is made.
   */
  private final Provider<CallComponent> componentProvider;

  public CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory(
      CallComponent.Module module, Provider<CallComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public CallCoordinatorImpl get() {
    return provideCallCoordinator$sdk_installedRelease(module, componentProvider.get());
  }

  public static CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory create(
      CallComponent.Module module, Provider<CallComponent> componentProvider) {
    return new CallComponent_Module_ProvideCallCoordinator$sdk_installedReleaseFactory(module, componentProvider);
  }

  public static CallCoordinatorImpl provideCallCoordinator$sdk_installedRelease(
      CallComponent.Module instance, CallComponent component) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallCoordinator$sdk_installedRelease(component));
  }
}

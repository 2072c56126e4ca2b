/*
 * Produces an AdvancedAnnotationsWrapper by handing an AdvancedAnnotationsAPI and the session
 * Config to CallComponent.Module. get() fetches both from their providers on every call, API first
 * and Config second, then delegates to the static method, which calls the module and rejects a
 * null wrapper. No wrapper, API or Config is kept between calls, so repeated get() calls rebuild
 * the wrapper unless the caller caches the factory.
 */
package com.lanmezo.universal;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper;
import com.lanmezo.universal.model.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory implements Factory<AdvancedAnnotationsWrapper> {
  private final CallComponent.Module module;

  private final Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider;

  /**
   * Config is the session configuration that the module receives as sessionConfig alongside the
   * API.
   */
  private final Provider<Config> sessionConfigProvider;

  public CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider,
      Provider<Config> sessionConfigProvider) {
    this.module = module;
    this.advancedAnnotationsAPIProvider = advancedAnnotationsAPIProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  @Override
  public AdvancedAnnotationsWrapper get() {
    return provideAdvancedAnnotationTouchWrapper$sdk_installedRelease(module, advancedAnnotationsAPIProvider.get(), sessionConfigProvider.get());
  }

  public static CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory create(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider,
      Provider<Config> sessionConfigProvider) {
    return new CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_installedReleaseFactory(module, advancedAnnotationsAPIProvider, sessionConfigProvider);
  }

  /**
   * Callable without a factory instance when both values are already available; a null return from
   * the module throws NullPointerException.
   */
  public static AdvancedAnnotationsWrapper provideAdvancedAnnotationTouchWrapper$sdk_installedRelease(
      CallComponent.Module instance, AdvancedAnnotationsAPI advancedAnnotationsAPI,
      Config sessionConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedAnnotationTouchWrapper$sdk_installedRelease(advancedAnnotationsAPI, sessionConfig));
  }
}

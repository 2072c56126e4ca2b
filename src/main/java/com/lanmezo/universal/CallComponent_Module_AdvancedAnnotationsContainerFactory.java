/*
 * Obtains the ViewGroup that CallComponent.Module builds from an AdvancedAnnotationsAPI. get()
 * takes an API from its provider and passes it to the module. Because this class stores neither
 * the API nor the view, whether successive calls share them depends on the provider and on any
 * wrapper.
 */
package com.lanmezo.universal;

import android.view.ViewGroup;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CallComponent_Module_AdvancedAnnotationsContainerFactory implements Factory<ViewGroup> {
  private final CallComponent.Module module;

  private final Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider;

  public CallComponent_Module_AdvancedAnnotationsContainerFactory(CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    this.module = module;
    this.advancedAnnotationsAPIProvider = advancedAnnotationsAPIProvider;
  }

  @Override
  public ViewGroup get() {
    return advancedAnnotationsContainer(module, advancedAnnotationsAPIProvider.get());
  }

  public static CallComponent_Module_AdvancedAnnotationsContainerFactory create(
      CallComponent.Module module,
      Provider<AdvancedAnnotationsAPI> advancedAnnotationsAPIProvider) {
    return new CallComponent_Module_AdvancedAnnotationsContainerFactory(module, advancedAnnotationsAPIProvider);
  }

  /**
   * Direct entry point for callers that already hold an API; a null ViewGroup from the module
   * raises NullPointerException instead of being returned.
   */
  public static ViewGroup advancedAnnotationsContainer(CallComponent.Module instance,
      AdvancedAnnotationsAPI advancedAnnotationsAPI) {
    return Preconditions.checkNotNullFromProvides(instance.advancedAnnotationsContainer(advancedAnnotationsAPI));
  }
}

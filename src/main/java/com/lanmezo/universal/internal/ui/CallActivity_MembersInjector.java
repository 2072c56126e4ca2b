/*
 * Writes CallActivity's three @Inject fields, one static method per field, onto the instance
 * given. Dagger's members injection uses these methods; the field names in @InjectedFieldSignature
 * must match the fields. The private constructor prevents instances. The activity's lateinit
 * fields stay unset until injection runs.
 */
package com.lanmezo.universal.internal.ui;

import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper;
import com.lanmezo.universal.CallCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CallActivity_MembersInjector {
  private CallActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.lanmezo.universal.internal.ui.CallActivity.viewModelFactory")
  public static void injectViewModelFactory(CallActivity instance, CallViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.lanmezo.universal.internal.ui.CallActivity.annotations")
  public static void injectAnnotations(CallActivity instance, AdvancedAnnotationsWrapper annotations) {
    instance.annotations = annotations;
  }

  @InjectedFieldSignature("com.lanmezo.universal.internal.ui.CallActivity.coordinator")
  public static void injectCoordinator(CallActivity instance, CallCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}

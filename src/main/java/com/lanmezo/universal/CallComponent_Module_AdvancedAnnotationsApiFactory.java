/*
 * Builds the AdvancedAnnotationsAPI from CallComponent.Module by gathering eight inputs from
 * separate providers. These are an Android Context, the main Scheduler, a NetworkConnector, and
 * five AdvancedAnnotationsAPI types: InitialSenderColor, SenderIdGetter, MessageSender,
 * StateHandler and AdvancedAnnotationsSettingsUrl. get() resolves every provider on each call and
 * forwards the values to the static advancedAnnotationsApi, which calls the module and refuses a
 * null result. The class stores no built API, so any sharing of instances is up to whoever wraps
 * or calls it.
 */
package com.lanmezo.universal;

import android.content.Context;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

@DaggerGenerated
public final class CallComponent_Module_AdvancedAnnotationsApiFactory implements Factory<AdvancedAnnotationsAPI> {
  private final CallComponent.Module module;

  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider;

  private final Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider;

  /**
   * Supplies the MessageSender that advancedAnnotationsApi receives as messageSender; the field
   * name differs from the parameter name, but the two carry the same value.
   */
  private final Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider;

  private final Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider;

  private final Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider;

  /**
   * Stores the providers as given without checking them, so a null provider only shows up as a
   * NullPointerException when get() runs.
   */
  public CallComponent_Module_AdvancedAnnotationsApiFactory(CallComponent.Module module,
      Provider<Context> contextProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.senderColorProvider = senderColorProvider;
    this.senderIdGetterProvider = senderIdGetterProvider;
    this.newAnnotationSenderProvider = newAnnotationSenderProvider;
    this.stateHandlerProvider = stateHandlerProvider;
    this.settingsUrlProvider = settingsUrlProvider;
  }

  /**
   * Providers are asked in declaration order, context first and settings URL last; if one throws,
   * the later ones and the module are not called.
   */
  @Override
  public AdvancedAnnotationsAPI get() {
    return advancedAnnotationsApi(module, contextProvider.get(), mainSchedulerProvider.get(), networkConnectorProvider.get(), senderColorProvider.get(), senderIdGetterProvider.get(), newAnnotationSenderProvider.get(), stateHandlerProvider.get(), settingsUrlProvider.get());
  }

  public static CallComponent_Module_AdvancedAnnotationsApiFactory create(
      CallComponent.Module module, Provider<Context> contextProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<AdvancedAnnotationsAPI.InitialSenderColor> senderColorProvider,
      Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider,
      Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider,
      Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider,
      Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider) {
    return new CallComponent_Module_AdvancedAnnotationsApiFactory(module, contextProvider, mainSchedulerProvider, networkConnectorProvider, senderColorProvider, senderIdGetterProvider, newAnnotationSenderProvider, stateHandlerProvider, settingsUrlProvider);
  }

  /**
   * Usable without a factory when all eight values are already in hand; a null API from the module
   * throws NullPointerException.
   */
  public static AdvancedAnnotationsAPI advancedAnnotationsApi(CallComponent.Module instance,
      Context context, Scheduler mainScheduler, NetworkConnector networkConnector,
      AdvancedAnnotationsAPI.InitialSenderColor senderColor,
      AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter,
      AdvancedAnnotationsAPI.MessageSender messageSender,
      AdvancedAnnotationsAPI.StateHandler stateHandler,
      AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl) {
    return Preconditions.checkNotNullFromProvides(instance.advancedAnnotationsApi(context, mainScheduler, networkConnector, senderColor, senderIdGetter, messageSender, stateHandler, settingsUrl));
  }
}

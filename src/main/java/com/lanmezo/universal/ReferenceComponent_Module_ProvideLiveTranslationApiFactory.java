/*
 * Builds the LiveTranslationAPI through ReferenceComponent.Module from five inputs: the
 * Reference.UseCase.LiveTranslation settings, a LiveTranslationAPI.Role, a LocaleLanguage, the
 * LiveTranslationLanguagesUrl and a NetworkConnector. get() reads each provider once per call and
 * passes the values to the static provideLiveTranslationApi. That method forwards them to the
 * module in the same order and rejects a null API with NullPointerException. Nothing is cached, so
 * every get() yields whatever the module builds from fresh provider values.
 */
package com.lanmezo.universal;

import com.lanmezo.libraries.network.NetworkConnector;
import com.lanmezo.livetranslation.LiveTranslationAPI;
import com.lanmezo.session.Reference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ReferenceComponent_Module_ProvideLiveTranslationApiFactory implements Factory<LiveTranslationAPI> {
  private final ReferenceComponent.Module module;

  /**
   * Use-case settings from Reference; the static method receives them as
   * liveTranslationUseCaseSetting.
   */
  private final Provider<Reference.UseCase.LiveTranslation> useCaseSettingsProvider;

  private final Provider<LiveTranslationAPI.Role> userRoleProvider;

  private final Provider<LiveTranslationAPI.LocaleLanguage> localeLanguageProvider;

  /**
   * Passed through as liveTranslationLanguagesUrl; this class neither reads nor checks the URL
   * itself.
   */
  private final Provider<LiveTranslationAPI.LiveTranslationLanguagesUrl> liveTranslationUrlProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * Providers are stored unchecked; a null one fails only once get() calls it.
   */
  public ReferenceComponent_Module_ProvideLiveTranslationApiFactory(
      ReferenceComponent.Module module,
      Provider<Reference.UseCase.LiveTranslation> useCaseSettingsProvider,
      Provider<LiveTranslationAPI.Role> userRoleProvider,
      Provider<LiveTranslationAPI.LocaleLanguage> localeLanguageProvider,
      Provider<LiveTranslationAPI.LiveTranslationLanguagesUrl> liveTranslationUrlProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.module = module;
    this.useCaseSettingsProvider = useCaseSettingsProvider;
    this.userRoleProvider = userRoleProvider;
    this.localeLanguageProvider = localeLanguageProvider;
    this.liveTranslationUrlProvider = liveTranslationUrlProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  /**
   * Provider order is settings, role, locale, URL, then connector; a provider that throws stops
   * the call before the module is reached.
   */
  @Override
  public LiveTranslationAPI get() {
    return provideLiveTranslationApi(module, useCaseSettingsProvider.get(), userRoleProvider.get(), localeLanguageProvider.get(), liveTranslationUrlProvider.get(), networkConnectorProvider.get());
  }

  public static ReferenceComponent_Module_ProvideLiveTranslationApiFactory create(
      ReferenceComponent.Module module,
      Provider<Reference.UseCase.LiveTranslation> useCaseSettingsProvider,
      Provider<LiveTranslationAPI.Role> userRoleProvider,
      Provider<LiveTranslationAPI.LocaleLanguage> localeLanguageProvider,
      Provider<LiveTranslationAPI.LiveTranslationLanguagesUrl> liveTranslationUrlProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new ReferenceComponent_Module_ProvideLiveTranslationApiFactory(module, useCaseSettingsProvider, userRoleProvider, localeLanguageProvider, liveTranslationUrlProvider, networkConnectorProvider);
  }

  /**
   * Entry point for callers already holding all five values; the module's result is checked for
   * null but not otherwise inspected.
   */
  public static LiveTranslationAPI provideLiveTranslationApi(ReferenceComponent.Module instance,
      Reference.UseCase.LiveTranslation liveTranslationUseCaseSetting,
      LiveTranslationAPI.Role role, LiveTranslationAPI.LocaleLanguage locale,
      LiveTranslationAPI.LiveTranslationLanguagesUrl liveTranslationLanguagesUrl,
      NetworkConnector networkConnector) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveTranslationApi(liveTranslationUseCaseSetting, role, locale, liveTranslationLanguagesUrl, networkConnector));
  }
}

/*
 * Defines a Dagger subcomponent scoped to one reference that provides its live translation API.
 * The builder supplies the use case settings, role, locale language and languages URL. The network
 * connector is bound neither here nor in the builder, so it must come from the parent graph.
 */
package com.lanmezo.universal

import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.livetranslation.LiveTranslationAPI
import com.lanmezo.livetranslation.LiveTranslationAPIImpl
import com.lanmezo.session.Reference
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReferenceScope

/** The features of one reference, live translation for now. */
@Subcomponent(modules = [ReferenceComponent.Module::class])
@ReferenceScope
interface ReferenceComponent {
    val liveTranslationAPI: LiveTranslationAPI

    /**
     * Every BindsInstance setter must be called before build, because Dagger refuses to build with
     * a non-nullable bound instance unset.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun useCaseSettings(useCaseSettings: Reference.UseCase.LiveTranslation): Builder

        @BindsInstance
        fun userRole(role: LiveTranslationAPI.Role): Builder

        @BindsInstance
        fun localeLanguage(localeLanguage: LiveTranslationAPI.LocaleLanguage): Builder

        @BindsInstance
        fun liveTranslationUrl(url: LiveTranslationAPI.LiveTranslationLanguagesUrl): Builder

        fun build(): ReferenceComponent
    }

    @dagger.Module
    class Module {
        /**
         * Scoped, so repeated reads of liveTranslationAPI on one component share a single
         * LiveTranslationAPIImpl.
         */
        @ReferenceScope
        @Provides
        fun provideLiveTranslationApi(
            liveTranslationUseCaseSetting: Reference.UseCase.LiveTranslation,
            role: LiveTranslationAPI.Role,
            locale: LiveTranslationAPI.LocaleLanguage,
            liveTranslationLanguagesUrl: LiveTranslationAPI.LiveTranslationLanguagesUrl,
            networkConnector: NetworkConnector
        ): LiveTranslationAPI = LiveTranslationAPIImpl(liveTranslationUseCaseSetting, role, locale, liveTranslationLanguagesUrl, networkConnector)
    }
}

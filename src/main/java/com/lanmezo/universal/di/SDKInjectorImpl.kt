/*
 * Implements SDKInjectorI by forwarding member injection to the Dagger SdkComponent and by keeping
 * at most one call subcomponent and one reference subcomponent alive at a time. Each create method
 * builds its subcomponent from its arguments on the first call and caches it. Later calls return
 * the cached instance and ignore their arguments. This lasts until the matching destroy method
 * clears the API that the subcomponent exposes and drops the cache, so new settings need a destroy
 * before the next create.
 */
package com.lanmezo.universal.di

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.livetranslation.LiveTranslationAPI
import com.lanmezo.session.Reference
import com.lanmezo.universal.CallComponent
import com.lanmezo.universal.ReferenceComponent
import com.lanmezo.universal.ar.UniversalAr
import com.lanmezo.universal.internal.ui.ScreenCastOverlay
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.scenario.steps.AgentUsecaseStep
import com.lanmezo.universal.scenario.steps.FetchReferenceStep

class SDKInjectorImpl(private val sdkComponent: SdkComponent) : SDKInjectorI {

    /**
     * Set only by createCallComponent and cleared only by destroyCallComponent; null means no call
     * subcomponent is live.
     */
    override var callComponent: CallComponent? = null
        private set

    override var referenceComponent: ReferenceComponent? = null
        private set

    override fun createCallComponent(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
                                     senderColor: AdvancedAnnotationsAPI.InitialSenderColor,
                                     annotationSender: AdvancedAnnotationsAPI.MessageSender,
                                     stateHandler: AdvancedAnnotationsAPI.StateHandler,
                                     settingsUrl: String?,
                                     sessionConfig: Config): CallComponent {
        if (callComponent == null) {
            return sdkComponent.callComponent()
                    .senderIdGetter(senderIdGetter)
                    .initialSenderColor(senderColor)
                    .newAnnotationSender(annotationSender)
                    .stateHandler(stateHandler)
                    .settingsUrl(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl(settingsUrl))
                    .sessionConfig(sessionConfig).build()
                    .also {
                        // Caching here is what makes later create calls return this same instance
                        // instead of building a new graph.
                        callComponent = it
                    }
        } else {
            return callComponent!!
        }
    }

    override fun createReferenceComponent(useCaseSettings: Reference.UseCase.LiveTranslation,
                                          role: LiveTranslationAPI.Role,
                                          localeLanguage: LiveTranslationAPI.LocaleLanguage,
                                          baseUrlEnvironment: String): ReferenceComponent {
        // The languages URL is built by plain concatenation, so baseUrlEnvironment must end with a
        // slash: "base/" gives "base/v3/spokenLanguages", while "base" would give
        // "basev3/spokenLanguages".
        if (referenceComponent == null) {
            return sdkComponent.referenceComponent()
                    .useCaseSettings(useCaseSettings)
                    .userRole(role)
                    .localeLanguage(localeLanguage)
                    .liveTranslationUrl(LiveTranslationAPI.LiveTranslationLanguagesUrl("${baseUrlEnvironment}v3/spokenLanguages"))
                    .build()
                    .also {
                        referenceComponent = it
                    }
        } else {
            return referenceComponent!!
        }
    }

    /**
     * Clears the annotations API before dropping the reference; when nothing is cached, both steps
     * do nothing.
     */
    override fun destroyCallComponent() {
        callComponent?.advancedAnnotationsAPI?.clear()
        callComponent = null
    }

    override fun destroyReferenceComponent() {
        referenceComponent?.liveTranslationAPI?.clear()
        referenceComponent = null
    }

    /**
     * Each inject overload forwards to the SdkComponent method for the same target type, which
     * fills that object's injected members.
     */
    override fun inject(universalAr: UniversalAr) {
        sdkComponent.inject(universalAr)
    }

    override fun inject(screenCastOverlay: ScreenCastOverlay) {
        sdkComponent.inject(screenCastOverlay)
    }

    override fun inject(myScreenshareConsumerView: MyScreenshareConsumerView) {
        sdkComponent.inject(myScreenshareConsumerView)
    }

    override fun inject(fetchReferenceStep: FetchReferenceStep) {
        sdkComponent.inject(fetchReferenceStep)
    }

    override fun inject(agentUsecaseStep: AgentUsecaseStep) {
        sdkComponent.inject(agentUsecaseStep)
    }
}

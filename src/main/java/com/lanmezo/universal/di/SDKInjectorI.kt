/*
 * Declares the SDK's injector: a process-wide instance, set by create and read by instance, that
 * holds optional call and reference graphs and injects the SDK's own classes. Call and reference
 * graphs are created with their inputs and destroyed on their own.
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

/** Builds and keeps the call and reference graphs, and injects the SDK's own classes. */
interface SDKInjectorI {
    /**
     * Declared nullable, so callers must handle a missing graph.
     */
    val callComponent: CallComponent?
    val referenceComponent: ReferenceComponent?

    fun createCallComponent(
        senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
        senderColor: AdvancedAnnotationsAPI.InitialSenderColor,
        annotationSender: AdvancedAnnotationsAPI.MessageSender,
        stateHandler: AdvancedAnnotationsAPI.StateHandler,
        settingsUrl: String?,
        sessionConfig: Config
    ): CallComponent

    fun createReferenceComponent(
        useCaseSettings: Reference.UseCase.LiveTranslation,
        role: LiveTranslationAPI.Role,
        localeLanguage: LiveTranslationAPI.LocaleLanguage,
        baseUrlEnvironment: String
    ): ReferenceComponent

    fun destroyCallComponent()

    fun destroyReferenceComponent()

    /**
     * These five targets match those SdkComponentImpl implements.
     */
    fun inject(universalAr: UniversalAr)

    fun inject(screenCastOverlay: ScreenCastOverlay)

    fun inject(myScreenshareConsumerView: MyScreenshareConsumerView)

    fun inject(fetchReferenceStep: FetchReferenceStep)

    fun inject(agentUsecaseStep: AgentUsecaseStep)

    companion object {
        // Volatile so an instance set by create on one thread is seen by instance() on another; a
        // second create replaces the first.
        @Volatile
        private var instance: SDKInjectorI? = null

        /** Made once at start-up by UniversalInitProvider. */
        fun create(sdkComponent: SdkComponent): SDKInjectorI = SDKInjectorImpl(sdkComponent).also { instance = it }

        // checkNotNull throws an IllegalStateException with this message when create has not run
        // yet.
        fun instance(): SDKInjectorI = checkNotNull(instance) { "The SDK is not initialized" }
    }
}

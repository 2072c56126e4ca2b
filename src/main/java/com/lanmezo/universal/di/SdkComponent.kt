/*
 * Declares the SDK-scoped Dagger graph. It exposes the network connector, the IO and main-thread
 * schedulers and the application context, hands out builders for the call and reference
 * subcomponents, and fills the injected members of five SDK classes. SDKInjectorImpl wraps this
 * component and caches the subcomponents built from these builders.
 */
package com.lanmezo.universal.di

import android.content.Context
import com.lanmezo.analyticsagentsession.di.AnalyticsAgentSessionModule
import com.lanmezo.capabilities.di.CapabilitiesComponent
import com.lanmezo.core.di.LanmeZoComponent
import com.lanmezo.gpslocation.di.GpsLocationModule
import com.lanmezo.httpclient.di.HttpClientModule
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.session.di.SessionModule
import com.lanmezo.universal.CallComponent
import com.lanmezo.universal.ReferenceComponent
import com.lanmezo.universal.ar.UniversalAr
import com.lanmezo.universal.internal.ui.ScreenCastOverlay
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView
import com.lanmezo.universal.scenario.steps.AgentUsecaseStep
import com.lanmezo.universal.scenario.steps.FetchReferenceStep
import dagger.Component
import io.reactivex.rxjava3.core.Scheduler

/**
 * Bindings from LanmeZoComponent and CapabilitiesComponent are read through their exposed
 * provision methods. The modules add the rest.
 */
@Component(
        dependencies = [LanmeZoComponent::class, CapabilitiesComponent::class],
        modules = [SdkModule::class,
            HttpClientModule::class,
            SessionModule::class,
            AnalyticsAgentSessionModule::class,
            GpsLocationModule::class])
/**
 * Bindings marked SdkScope in SdkModule are created once for each instance of this component and
 * shared within it.
 */
@SdkScope
interface SdkComponent {
    val networkConnector: NetworkConnector

    /**
     * The qualifier on the getter chooses between the two Scheduler bindings; without it Dagger
     * could not tell them apart.
     */
    @get:MainScheduler
    val mainScheduler: Scheduler

    @get:IOScheduler
    val ioScheduler: Scheduler

    @get:ApplicationContext
    val applicationContext: Context

    fun callComponent(): CallComponent.Builder

    fun referenceComponent(): ReferenceComponent.Builder

    fun inject(universalAr: UniversalAr)

    fun inject(screenCastOverlay: ScreenCastOverlay)

    fun inject(myScreenshareConsumerView: MyScreenshareConsumerView)

    fun inject(fetchReferenceStep: FetchReferenceStep)

    fun inject(agentUsecaseStep: AgentUsecaseStep)
}

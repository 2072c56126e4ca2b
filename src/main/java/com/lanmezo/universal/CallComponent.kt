/*
 * Dagger subcomponent whose graph lives for one call scope and supplies the annotations API and
 * the call coordinator. Its builder takes six call-specific instances. The module combines them
 * with the context, main scheduler and network connector from the parent graph to build a separate
 * annotations component, and keeps only that component's api. The single scoped api then feeds the
 * named container view and the touch wrapper, and the coordinator impl is bound to its interface.
 * The inject methods fill fields of the call views, overlay, activity and step from this graph.
 */
package com.lanmezo.universal

import android.content.Context
import android.view.ViewGroup

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper
import com.lanmezo.advancedannotations.DaggerAdvancedAnnotationsComponent
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.universal.di.MainScheduler
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.internal.ui.ScreenCastOverlay
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView
import com.lanmezo.universal.internal.view.MyVideoConsumerView
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper
import com.lanmezo.universal.internal.view.ProgressivexImageView
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.scenario.steps.CallStep
import com.lanmezo.universal.util.AdvancedAnnotationsWrapperImpl

import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Named

@Subcomponent(modules = [CallComponent.Module::class])
@CallScope
interface CallComponent {

    /**
     * Returns the same scoped instance the module creates, so callers share it with the container
     * and wrapper bindings.
     */
    val advancedAnnotationsAPI : AdvancedAnnotationsAPI

    /**
     * Each setter binds a value for the life of the built component; Dagger's build() throws if
     * any of these non-null instances was not set.
     */
    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun sessionConfig(sessionConfig : Config) : Builder

        @BindsInstance
        fun senderIdGetter(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter) : Builder

        @BindsInstance
        fun newAnnotationSender(newAnnotationSender: AdvancedAnnotationsAPI.MessageSender) : Builder

        @BindsInstance
        fun settingsUrl(settingsUrl: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl) : Builder

        @BindsInstance
        fun initialSenderColor(senderColor: AdvancedAnnotationsAPI.InitialSenderColor) : Builder

        @BindsInstance
        fun stateHandler(stateHandler: AdvancedAnnotationsAPI.StateHandler) : Builder

        fun build() : CallComponent
    }

    @dagger.Module
    class Module {

        /**
         * Because of the scope, this runs once per CallComponent: the inner annotations component
         * is built, its api is taken, and the inner component object itself is not kept. Context,
         * the main scheduler and NetworkConnector are not bound in this subcomponent, so they are
         * resolved from its parent graph.
         */
        @CallScope
        @Provides
        fun advancedAnnotationsApi(context: Context, @MainScheduler mainScheduler : Scheduler,
                                   networkConnector: NetworkConnector, senderColor : AdvancedAnnotationsAPI.InitialSenderColor,
                                   senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
                                   newAnnotationSender: AdvancedAnnotationsAPI.MessageSender,
                                   stateHandler: AdvancedAnnotationsAPI.StateHandler,
                                   settingsUrl: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl) : AdvancedAnnotationsAPI =
                DaggerAdvancedAnnotationsComponent.builder()
                                                    .context(context)
                                                    .senderIdGetter(senderIdGetter)
                                                    .mainScheduler(mainScheduler)
                                                    .messageSender(newAnnotationSender)
                                                    .networkConnector(networkConnector)
                                                    .initialSenderColor(senderColor)
                                                    .stateHandler(stateHandler)
                                                    .url(settingsUrl)
                                                    .build()
                                                    .api


        /**
         * Exposes the api's container under a name, so injection sites can take it as a plain
         * ViewGroup without depending on the api type.
         */
        @CallScope
        @Provides
        @Named("advancedAnnotationsContainer")
        fun advancedAnnotationsContainer(advancedAnnotationsAPI: AdvancedAnnotationsAPI) : ViewGroup =
                advancedAnnotationsAPI.container


        @CallScope
        @Provides
        @JvmName("provideAdvancedAnnotationTouchWrapper\$sdk_installedRelease")
        internal fun provideAdvancedAnnotationTouchWrapper(advancedAnnotationsAPI: AdvancedAnnotationsAPI, sessionConfig: Config) : AdvancedAnnotationsWrapper =
                AdvancedAnnotationsWrapperImpl(advancedAnnotationsAPI, sessionConfig)

        /**
         * Receives this subcomponent itself, which Dagger can inject, so the coordinator can reach
         * the graph's other bindings.
         */
        @CallScope
        @Provides
        @JvmName("provideCallCoordinator\$sdk_installedRelease")
        internal fun provideCallCoordinator(component: CallComponent) : CallCoordinatorImpl =
                CallCoordinatorImpl(component)

        /**
         * Binds the interface to the scoped impl, so requests for CallCoordinator and for
         * CallCoordinatorImpl resolve to one object.
         */
        @CallScope
        @Provides
        @JvmName("provideCoordinator\$sdk_installedRelease")
        internal fun provideCoordinator(coordinator: CallCoordinatorImpl) : CallCoordinator = coordinator

    }

    /**
     * Each inject overload fills the annotated fields of its argument from this graph; it must run
     * before those fields are read.
     */
    fun inject(view : ProgressivexImageView)

    fun inject(overlay : ScreenCastOverlay)

    fun inject(view : MyVideoConsumerView)

    fun inject(view : MyVideoProducerCameraView)

    fun inject(view : MyVideoProducerWrapper)

    fun inject(view : MyScreenshareProducerWebView)

    fun inject(view : MyScreenshareConsumerView)

    fun inject(activity : CallActivity)

    fun inject(step : CallStep)
}

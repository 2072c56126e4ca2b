/*
 * A Dagger component that takes eight instances from its caller and exposes one
 * AdvancedAnnotationsAPI built from them by the module. The module creates a single FrameLayout
 * and hands it, together with the settings, drawing-mode, event, parser and drawer objects, to
 * AdvancedAnnotationsAPIImpl, so all of them share that container. Nothing here is scoped, so
 * every read of api runs provideApi again and yields a new container and a new set of objects.
 */
package com.lanmezo.advancedannotations

import android.content.Context
import android.widget.FrameLayout
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawerImpl
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelectorImpl
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractorImpl
import com.lanmezo.libraries.network.NetworkConnector
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Scheduler

/** The annotations of one call, built from what the call gives them. */
@Component(modules = [AdvancedAnnotationsModule::class])
interface AdvancedAnnotationsComponent {
    /**
     * Each read goes through provideApi; callers that need one annotations graph per call should
     * keep the value they read.
     */
    val api: AdvancedAnnotationsAPI

    /**
     * Every setter binds the given object as-is; build() fails unless all eight have been set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun senderIdGetter(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter): Builder

        @BindsInstance
        fun mainScheduler(mainScheduler: Scheduler): Builder

        @BindsInstance
        fun messageSender(messageSender: AdvancedAnnotationsAPI.MessageSender): Builder

        @BindsInstance
        fun networkConnector(networkConnector: NetworkConnector): Builder

        @BindsInstance
        fun initialSenderColor(initialSenderColor: AdvancedAnnotationsAPI.InitialSenderColor): Builder

        @BindsInstance
        fun stateHandler(stateHandler: AdvancedAnnotationsAPI.StateHandler): Builder

        @BindsInstance
        fun url(url: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl): Builder

        fun build(): AdvancedAnnotationsComponent
    }
}

/** One container view holds every annotation; each piece below is made once per component. */
@Module
class AdvancedAnnotationsModule {
    @Provides
    fun provideApi(
        context: Context,
        senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
        mainScheduler: Scheduler,
        messageSender: AdvancedAnnotationsAPI.MessageSender,
        networkConnector: NetworkConnector,
        initialSenderColor: AdvancedAnnotationsAPI.InitialSenderColor,
        stateHandler: AdvancedAnnotationsAPI.StateHandler,
        url: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl
    ): AdvancedAnnotationsAPI {
        // Objects are built in the order their constructors need them: settings and modes first,
        // the interpreter needs both, the parser needs the interpreter, and the drawer needs all
        // of them.
        val container = FrameLayout(context)
        val settings = SettingsInteractorImpl(networkConnector, url)
        val modes = DrawingModeSelectorImpl(initialSenderColor)
        val interpreter = EventInterpreterImpl(container, mainScheduler, modes, settings)
        val parser = AdvancedAnnotationsParserImpl(senderIdGetter, interpreter)
        val drawer = AnnotationDrawerImpl(container, settings, parser, interpreter, modes, mainScheduler)
        // The same container, settings, modes, interpreter and parser instances are shared by the
        // drawer and the API, so a change made through one is seen by the others.
        return AdvancedAnnotationsAPIImpl(container, settings, messageSender, stateHandler, modes, drawer, interpreter, parser)
    }
}

/*
 * Exposes the public annotations API as a facade over settings, drawing-mode,
 * touch-interpretation, drawing and parsing collaborators. Construction starts settings loading
 * and subscribes to its state, turning Ready and Failure into the ready flag and StateHandler
 * callbacks. Messages the parser produces are relayed to the MessageSender for delivery to the
 * peer. A pause flag gates incoming annotations and touches until resume, and clear tears down
 * collaborators and subscriptions.
 */
package com.lanmezo.advancedannotations

import android.view.View
import android.view.ViewGroup
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class AdvancedAnnotationsAPIImpl(
        override val container: ViewGroup,
        private val interactor: SettingsInteractor,
        private val messageSender: AdvancedAnnotationsAPI.MessageSender,
        private val stateHandler: AdvancedAnnotationsAPI.StateHandler,
        private val drawingModeSelector: DrawingModeSelector,
        private val drawer: AnnotationDrawer,
        private val eventInterpreter: EventInterpreter,
        private val parser: AdvancedAnnotationsParserImpl
) : AdvancedAnnotationsAPI {

    /**
     * Written only by the settings state stream; a Failure after Ready sets it back to false.
     */
    private var internalReady: Boolean = false
    /**
     * Holds both subscriptions made in init so clear can end them together.
     */
    private val disposables = CompositeDisposable()
    private var isPaused = false

    init {
        // Only starts loading; readiness is reported later through the state subscription below.
        interactor.actions.onNext(SettingsInteractor.Start)
        disposables += interactor.state.subscribe {
            when (it) {
                is SettingsInteractor.State.Ready -> handleReadiness()
                is SettingsInteractor.State.Failure -> handleError(it.throwable)
                // Loading changes neither the ready flag nor the handler.
                SettingsInteractor.State.Loading -> Unit
            }
        }

        // Outgoing annotation messages built by the parser go straight to the host's sender.
        disposables += parser.messageCommands.subscribe { messageSender.processMessage(it) }
    }

    private fun handleError(throwable: Throwable) {
        internalReady = false
        stateHandler.onError(throwable)
    }

    private fun handleReadiness() {
        internalReady = true
        stateHandler.onReady()
    }


    override fun clear() {
        // Detaches any touch listener from the container before the collaborators are cleared.
        container.setOnTouchListener(null)
        interactor.clear()
        eventInterpreter.clear()
        drawer.clear()
        parser.clear()
        // After this, state changes and parser messages no longer reach the handler or the sender.
        disposables.clear()
    }

    override fun processAnnotation(annotation: AdvancedAnnotationsAPI.InbandMessageAnnotation) {
        // Peer messages arriving while paused are dropped, not queued, so they are not replayed on
        // resume.
        if (isPaused) {
            return
        }
        parser.parseMessage(annotation)
    }

    /**
     * While paused, returning true reports the touch as consumed, so it is swallowed without being
     * interpreted.
     */
    override fun processTouch(touch: AdvancedAnnotationsAPI.Touch, fromView: View): Boolean =
            if (isPaused) true else eventInterpreter.processEvent(touch.motionEvent, fromView)

    override fun selectStandaloneMode(mode: AdvancedAnnotationsAPI.StandaloneMode) {
        // Maps the public enum onto the selector's own enum; the exhaustive when forces a new
        // public value to be mapped here.
        drawingModeSelector.selectStandaloneMode(
                when (mode) {
                    AdvancedAnnotationsAPI.StandaloneMode.Pointer -> DrawingModeSelector.StandaloneMode.Pointer
                    AdvancedAnnotationsAPI.StandaloneMode.DrawDrop -> DrawingModeSelector.StandaloneMode.DrawDrop
                }
        )
    }

    override fun selectUpdateCapability(capability: AdvancedAnnotationsAPI.UpdateCapability) {
        drawingModeSelector.selectUpdateCapability(
                when (capability) {
                    AdvancedAnnotationsAPI.UpdateCapability.Driven -> DrawingModeSelector.UpdateCapability.Driven
                    AdvancedAnnotationsAPI.UpdateCapability.Standalone -> DrawingModeSelector.UpdateCapability.Standalone
                }
        )
    }

    override val ready: Boolean
        get() = internalReady

    override fun pauseAnnotations() {
        isPaused = true
    }

    /**
     * Unlike touches and incoming annotations, delete-all is not blocked by the pause flag.
     */
    override fun processDeleteAll() {
        eventInterpreter.processDeleteAll()
    }

    override fun resumeAnnotations() {
        isPaused = false
    }

    override fun selectDrivenMode(request: AdvancedAnnotationsAPI.AnnotationRequest) {
        drawingModeSelector.selectDrivenMode(request)
    }
}

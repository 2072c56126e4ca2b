package com.lanmezo.advancedannotations

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Entry point of the advanced annotations SDK. While paused, the implementation drops touches and
 * incoming annotations instead of queuing them.
 */
interface AdvancedAnnotationsAPI {

    /**
     * This class wraps the url to be loaded for advanced annotations settings
     */
    data class AdvancedAnnotationsSettingsUrl(
            val url: String?
    )

    /**
     * Annotation message exchanged with the remote peer
     */
    data class InbandMessageAnnotation(
            val message: String
    )

    interface SenderIdGetter {
        /**
         * An implementation of this abstract method must return the sender's id
         */
        fun get(): Int
    }

    /**
     * Initial color of the sender
     */
    data class InitialSenderColor(
            val value: String
    )

    /**
     * Advanced annotations SDK notifies its state through these abstract methods
     */
    interface StateHandler {

        /**
         * The SDK failed to get ready
         */
        fun onError(throwable: Throwable)

        /**
         * This method is triggered, when other methods of the SDK are ready to use
         */
        fun onReady()
    }

    /**
     * Receives the advanced annotations messages built by the SDK, to be transmitted to the remote peer
     */
    interface MessageSender {

        /**
         * An implementation of this abstract method must **serialize**
         * and **send** the message to the remote peer
         */
        fun processMessage(messageAnnotation: InbandMessageAnnotation)
    }

    /**
     * Wraps the raw MotionEvent given to processTouch; only motionEvent is read from it.
     */
    data class Touch(
            val motionEvent: MotionEvent
    )

    /**
     * The Android container view of the annotations
     */
    val container: ViewGroup

    /**
     * Request selecting the annotation to send in driven mode, as a JSON value
     */
    data class AnnotationRequest(
            val jsonValue: String
    )

    /**
     * The implementation maps each value one-to-one onto DrawingModeSelector.StandaloneMode in an
     * exhaustive when, so a new value needs a matching branch there.
     */
    enum class StandaloneMode {
        Pointer,
        DrawDrop
    }

    /**
     * Mapped one-to-one onto DrawingModeSelector.UpdateCapability in the same way as
     * StandaloneMode.
     */
    enum class UpdateCapability {
        Driven,
        Standalone
    }

    /**
     * Indicates whether the SDK has completed its initialization
     */
    val ready: Boolean

    /**
     * Remove all listeners and delete all annotations
     */
    fun clear()

    /**
     * Touch events and incoming annotations will be ignored until
     * [resumeAnnotations] is called
     */
    fun pauseAnnotations()

    /**
     * Drawings do resume, touch events will be interpreted accordingly
     */
    fun resumeAnnotations()

    /**
     * Select the kind of annotation to send in driven mode
     */
    fun selectDrivenMode(request: AnnotationRequest)

    /**
     * Select the current standalone behaviour of the SDK
     */
    fun selectStandaloneMode(mode: StandaloneMode)

    /**
     * Select the current update capability of the SDK
     */
    fun selectUpdateCapability(capability: UpdateCapability)

    /**
     * This method must be called, upon receipt of an annotation message from the peer
     */
    fun processAnnotation(annotation: InbandMessageAnnotation)

    /**
     * Erase all annotations
     */
    fun processDeleteAll()

    /**
     * This method must be called upon each user touch on a view to be captured
     * @param fromView - which is to be annotated
     */
    fun processTouch(touch: Touch, fromView: View): Boolean

}

package com.lanmezo.universal

import com.lanmezo.libraries.archi.coordinator.Coordinator
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CallScope

/** Starts the call's in-call features with the call screen and releases them with it. */
interface CallCoordinator {
    fun start()

    fun release()
}

class CallCoordinatorImpl(component: CallComponent) : Coordinator<CallComponent>(component), CallCoordinator {
    override fun start() = onStart()

    override fun release() = onRelease()

    override fun onStart() = component.advancedAnnotationsAPI.resumeAnnotations()

    override fun onRelease() = component.advancedAnnotationsAPI.pauseAnnotations()
}

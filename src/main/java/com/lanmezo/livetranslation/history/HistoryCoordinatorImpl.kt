/*
 * Ties the history screen's lifetime to its view and interactor: start attaches the view to the
 * root, close asks the feature to close history, and release detaches the view before clearing the
 * interactor.
 */
package com.lanmezo.livetranslation.history

import com.lanmezo.libraries.archi.coordinator.Coordinator
import com.lanmezo.livetranslation.LiveTranslationAPI

internal class HistoryCoordinatorImpl(
    component: HistoryComponent,
    private val closeFeature: LiveTranslationAPI.CloseHistory,
) : Coordinator<HistoryComponent>(component), HistoryCoordinator {

    override fun onStart() {
        component.viewHolder.addOnRootView()
    }

    override fun close() {
        closeFeature.invoke()
    }

    override fun onRelease() {
        component.viewHolder.removeFromRootView()
        component.interactor.clear()
    }
}

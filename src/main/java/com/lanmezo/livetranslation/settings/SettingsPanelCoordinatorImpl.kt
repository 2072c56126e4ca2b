/*
 * Ties the settings panel's view and interactor to its lifecycle: onStart attaches the view holder
 * to the root view, and onRelease detaches it and clears the interactor. close and openTranscript
 * call the injected feature callbacks.
 */
package com.lanmezo.livetranslation.settings

import com.lanmezo.libraries.archi.coordinator.Coordinator
import com.lanmezo.livetranslation.LiveTranslationAPI

class SettingsPanelCoordinatorImpl(
    component: SettingsPanelComponent,
    private val closeFeature: LiveTranslationAPI.CloseSettings,
    private val openHistory: LiveTranslationAPI.OpenHistory
) : Coordinator<SettingsPanelComponent>(component), SettingsPanelCoordinator {

    override fun onStart() {
        component.viewHolder.addOnRootView()
    }

    override fun onRelease() {
        component.viewHolder.removeFromRootView()
        component.interactor.clear()
    }

    override fun close() {
        closeFeature.invoke()
    }

    override fun openTranscript() {
        openHistory.invoke()
    }
}

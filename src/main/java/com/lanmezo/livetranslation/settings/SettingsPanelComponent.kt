/*
 * Builds the settings panel and turns its user actions into feature actions or coordinator calls.
 * SettingsPanelComponent creates the coordinator, then the interactor, then the view holder; the
 * interactor mirrors the shared feature state as a panel State and relays each new one as an
 * action, so the reducer replaces its state. Button actions run side effects inside the reducer
 * and return the state unchanged, so their outcome comes back only through the feature's next
 * state.
 */
package com.lanmezo.livetranslation.settings

import android.view.ViewGroup
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusInteractorImpl
import com.lanmezo.libraries.archi.nucleus.NucleusReducerBuilder
import com.lanmezo.libraries.rx.relay
import com.lanmezo.livetranslation.LiveTranslationAPI
import com.lanmezo.livetranslation.domain.LiveTranslationInteractor
import com.lanmezo.livetranslation.domain.LiveTranslationSettings
import io.reactivex.rxjava3.kotlin.addTo

interface SettingsPanelCoordinator {
    fun close()

    fun openTranscript()
}

/** The settings panel: its coordinator, interactor and view. */
class SettingsPanelComponent(rootView: ViewGroup, feature: NucleusInteractor<LiveTranslationInteractor.State>, close: LiveTranslationAPI.CloseSettings, openHistory: LiveTranslationAPI.OpenHistory) {
    val coordinator = SettingsPanelCoordinatorImpl(this, close, openHistory)
    val interactor: NucleusInteractor<SettingsPanelInteractor.State> = SettingsPanelInteractorImpl(coordinator, feature)
    val viewHolder = SettingsPanelViewHolder(rootView, interactor)
}

/** Follows the feature's state; the user's choices go to the feature, the buttons to the coordinator. */
internal class SettingsPanelInteractorImpl(
    coordinator: SettingsPanelCoordinator,
    feature: NucleusInteractor<LiveTranslationInteractor.State>
) : NucleusInteractorImpl<SettingsPanelInteractor.State>(feature.state.map { it.toPanel() }), SettingsPanelInteractor {
    override val reducerConfigurator: NucleusReducerBuilder<SettingsPanelInteractor.State>.() -> Unit = {
        on<SettingsPanelInteractor.State> { _, action -> action }
        on<SettingsPanelInteractor.Show> { state, _ -> state.also { feature.actions.onNext(LiveTranslationInteractor.ShowCaptions(true)) } }
        on<SettingsPanelInteractor.Hide> { state, _ -> state.also { feature.actions.onNext(LiveTranslationInteractor.ShowCaptions(false)) } }
        on<SettingsPanelInteractor.SmallSizeSelected> { state, _ -> state.also { feature.actions.onNext(LiveTranslationInteractor.FontSizeSelected(LiveTranslationSettings.Enabled.FontSize.Small)) } }
        on<SettingsPanelInteractor.MediumSizeSelected> { state, _ -> state.also { feature.actions.onNext(LiveTranslationInteractor.FontSizeSelected(LiveTranslationSettings.Enabled.FontSize.Medium)) } }
        on<SettingsPanelInteractor.LargeSizeSelected> { state, _ -> state.also { feature.actions.onNext(LiveTranslationInteractor.FontSizeSelected(LiveTranslationSettings.Enabled.FontSize.Large)) } }
        on<SettingsPanelInteractor.ShowHistory> { state, _ -> state.also { coordinator.openTranscript() } }
        on<SettingsPanelInteractor.Close> { state, _ -> state.also { coordinator.close() } }
    }

    init {
        relay(feature.state.map { it.toPanel() }, actions).addTo(disposables)
    }
}

/**
 * Carries the font size, visibility, selected language and history setting; the live sentences and
 * the language list are left out.
 */
private fun LiveTranslationInteractor.State.toPanel() =
    SettingsPanelInteractor.State(settings.fontSize, show, selectedLanguage, settings.transcriptHistory)

/*
 * Declares the settings panel's state and the actions sent to it. State holds font size, caption
 * visibility, selected language and transcript history mode, and is itself an Action. The objects
 * stand for user choices: show, hide, history, close and size.
 */
package com.lanmezo.livetranslation.settings

import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.livetranslation.domain.Language
import com.lanmezo.livetranslation.domain.LiveTranslationSettings

interface SettingsPanelInteractor {

    data class State(
        val fontSize: LiveTranslationSettings.Enabled.FontSize,
        val show: Boolean,
        val selectedLanguage: Language?,
        val transcriptHistory: LiveTranslationSettings.Enabled.TranscriptHistory
    ) : Action

    object Show : Action
    object Hide : Action
    object ShowHistory : Action
    object Close : Action

    object SmallSizeSelected : Action
    object MediumSizeSelected : Action
    object LargeSizeSelected : Action
}

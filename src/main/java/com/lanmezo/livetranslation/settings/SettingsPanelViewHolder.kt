/*
 * Binds the settings panel layout to the settings state and turns user input into settings
 * actions. render writes the language name, the switch position, whether the history button is
 * visible and which size button is selected. dispatcher maps clicks and switch changes to Close,
 * ShowHistory, Show or Hide, and the three size actions. The switch is the one control that both
 * shows state and takes input, so a flag raised while render writes it keeps that change from
 * being sent back as Show or Hide.
 */
package com.lanmezo.livetranslation.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusViewHolder
import com.lanmezo.libraries.archi.nucleus.dispatch
import com.lanmezo.livetranslation.R
import com.lanmezo.livetranslation.domain.LiveTranslationSettings
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.Close
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.Hide
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.LargeSizeSelected
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.MediumSizeSelected
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.Show
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.ShowHistory
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.SmallSizeSelected
import com.lanmezo.livetranslation.settings.SettingsPanelInteractor.State

class SettingsPanelViewHolder(rootView: ViewGroup, interactor: NucleusInteractor<SettingsPanelInteractor.State>)
    : NucleusViewHolder<ConstraintLayout, SettingsPanelInteractor.State>(rootView, R.layout.settings_panel, interactor) {

    private val close = findViewById<View>(R.id.close)

    private val language = findViewById<TextView>(R.id.live_translation_language_value)

    private val switch = findViewById<SwitchCompat>(R.id.enable_translation)

    private val openHistory = findViewById<View>(R.id.open_history)

    private val smallSize = findViewById<View>(R.id.live_translation_size_small)

    private val mediumSize = findViewById<View>(R.id.live_translation_size_medium)

    private val largeSize = findViewById<View>(R.id.live_translation_size_large)

    // Set while render updates the switch, so that change is not dispatched as a user action
    private var skipCheckedChanges = false

    override val render: (State) -> Unit = {
        language.text = it.selectedLanguage?.name ?: ""

        if (switch.isChecked != it.show) {
            // checkedChanges emits synchronously from inside the isChecked write, so the filter in
            // dispatcher sees this flag still true.
            skipCheckedChanges = true
            switch.isChecked = it.show
            // Snaps the thumb to its new place instead of animating, since this change comes from
            // state rather than a touch.
            switch.jumpDrawablesToCurrentState()
            skipCheckedChanges = false
        }

        openHistory.isVisible = when(it.transcriptHistory) {
            LiveTranslationSettings.Enabled.TranscriptHistory.Enabled -> true
            LiveTranslationSettings.Enabled.TranscriptHistory.Disabled -> false
        }

        smallSize.isSelected = it.fontSize == LiveTranslationSettings.Enabled.FontSize.Small
        mediumSize.isSelected = it.fontSize == LiveTranslationSettings.Enabled.FontSize.Medium
        largeSize.isSelected = it.fontSize == LiveTranslationSettings.Enabled.FontSize.Large
    }

    /**
     * When the user turns the switch on it yields Show, and off yields Hide. Changes made by
     * render are dropped by the skipCheckedChanges filter.
     */
    override val dispatcher = dispatch(
        close.clicks().map { Close },
        openHistory.clicks().map { ShowHistory },
        // skip(1) drops the initial value emitted on subscription
        switch.checkedChanges().skip(1).filter { !skipCheckedChanges }.map { if (it) Show else Hide },
        smallSize.clicks().map { SmallSizeSelected },
        mediumSize.clicks().map { MediumSizeSelected },
        largeSize.clicks().map { LargeSizeSelected },
    )
}

/*
 * Domain model and state store of live translation: State holds the caption settings, visibility,
 * languages and sentences, and LiveTranslationInteractorImpl reduces four actions into it. Each
 * received sentence is stamped with the current caption colour and appended both to the full
 * history and to a short live list.
 */
package com.lanmezo.livetranslation.domain

import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.NucleusInteractorImpl
import com.lanmezo.libraries.archi.nucleus.NucleusReducerBuilder
import io.reactivex.rxjava3.core.Observable

data class Language(val code: String, val name: String)

/** A translated sentence of the call, in the colour captions had when it came. */
data class Sentence(val text: String, val color: LiveTranslationSettings.Enabled.Color)

sealed class LiveTranslationSettings {
    object Disabled : LiveTranslationSettings()

    data class Enabled(val color: Color, val fontSize: FontSize, val transcriptHistory: TranscriptHistory) : LiveTranslationSettings() {
        /** A packed colour int. */
        data class Color(val value: Int)

        /**
         * sp is a text size in scaled pixels, which the caption adapter passes to
         * TextView.textSize.
         */
        enum class FontSize(val sp: Float) { Small(12f), Medium(16f), Large(20f) }

        enum class TranscriptHistory { Enabled, Disabled }
    }
}

/** The feature's state: its settings, whether captions show, the languages, the history and the captions on screen. */
interface LiveTranslationInteractor {
    data class State(
        val settings: LiveTranslationSettings.Enabled,
        val show: Boolean,
        val languages: List<Language>,
        val selectedLanguage: Language?,
        val history: List<Sentence>,
        val live: List<Sentence>
    )

    data class SentenceReceived(val text: String) : Action
    data class LanguagesLoaded(val languages: List<Language>, val locale: String) : Action
    data class FontSizeSelected(val fontSize: LiveTranslationSettings.Enabled.FontSize) : Action
    data class ShowCaptions(val show: Boolean) : Action
}

/** Captions keep the last [LIVE_SENTENCES] sentences; the history keeps them all. */
internal class LiveTranslationInteractorImpl(initialState: LiveTranslationInteractor.State) :
    NucleusInteractorImpl<LiveTranslationInteractor.State>(Observable.just(initialState)), LiveTranslationInteractor {
    /**
     * Language selection takes the language whose code equals the locale, else the first one, else
     * null on an empty list; locale "fr" with [en, fr] selects fr, with [en, de] selects en.
     */
    override val reducerConfigurator: NucleusReducerBuilder<LiveTranslationInteractor.State>.() -> Unit = {
        on<LiveTranslationInteractor.SentenceReceived> { state, action ->
            val sentence = Sentence(action.text, state.settings.color)
            // live keeps only the newest LIVE_SENTENCES entries: with live [a, b] and a new c,
            // live becomes [b, c] while history becomes [a, b, c], and history has no cap.
            state.copy(history = state.history + sentence, live = (state.live + sentence).takeLast(LIVE_SENTENCES))
        }
        on<LiveTranslationInteractor.LanguagesLoaded> { state, action ->
            state.copy(languages = action.languages, selectedLanguage = action.languages.firstOrNull { it.code == action.locale } ?: action.languages.firstOrNull())
        }
        on<LiveTranslationInteractor.FontSizeSelected> { state, action -> state.copy(settings = state.settings.copy(fontSize = action.fontSize)) }
        on<LiveTranslationInteractor.ShowCaptions> { state, action -> state.copy(show = action.show) }
    }

    private companion object {
        /**
         * At most two caption lines on screen.
         */
        const val LIVE_SENTENCES = 2
    }
}

/*
 * Implements live translation on top of one shared state store: the spoken languages are fetched
 * once when the object is built, and the captions, the settings panel and the history sheet each
 * read and update that store. Sentences and loaded languages enter as actions; each panel
 * component has its coordinator started on creation and released on close. attach must come before
 * openSettings, as panels need the root view, and clear ends everything, including the fetch.
 */
package com.lanmezo.livetranslation

import android.graphics.Color
import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.livetranslation.domain.Language
import com.lanmezo.livetranslation.domain.LiveTranslationInteractor
import com.lanmezo.livetranslation.domain.LiveTranslationInteractorImpl
import com.lanmezo.livetranslation.domain.LiveTranslationSettings
import com.lanmezo.livetranslation.history.HistoryComponent
import com.lanmezo.livetranslation.live.LiveSentencesInteractorImpl
import com.lanmezo.livetranslation.live.LiveSentencesViewHolder
import com.lanmezo.livetranslation.settings.SettingsPanelComponent
import com.lanmezo.session.Reference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.http.GET
import retrofit2.http.Url

/** Live translation of the call: captions in the user's language, their history and settings. */
interface LiveTranslationAPI {
    enum class Role { Guest, Attendee }

    data class LocaleLanguage(val value: String)

    data class LiveTranslationLanguagesUrl(val url: String)

    data class SpokenLanguage(@SerializedName("code") val code: String, @SerializedName("name") val name: String)

    fun interface CloseHistory {
        fun invoke()
    }

    fun interface CloseSettings {
        fun invoke()
    }

    fun interface OpenHistory {
        fun invoke()
    }

    val settings: Reference.UseCase.LiveTranslation

    /** The languages the translation knows, once loaded. */
    val languages: Observable<List<SpokenLanguage>>

    /** Shows the captions over [rootView]; a tap on them opens the settings panel. */
    fun attach(rootView: ViewGroup)

    /** Takes the captions and any open panel away. */
    fun detach()

    fun openSettings()

    /** A translated sentence of the call. */
    fun onSentence(text: String)

    fun clear()
}

internal class LiveTranslationAPIImpl(
    override val settings: Reference.UseCase.LiveTranslation,
    private val role: LiveTranslationAPI.Role,
    private val locale: LiveTranslationAPI.LocaleLanguage,
    url: LiveTranslationAPI.LiveTranslationLanguagesUrl,
    networkConnector: NetworkConnector
) : LiveTranslationAPI {
    private interface Api {
        @GET
        fun languages(@Url url: String): Single<List<LiveTranslationAPI.SpokenLanguage>>
    }

    /**
     * A BehaviorSubject, so a subscriber arriving after the load still gets the list; a failed
     * load leaves it in the error state.
     */
    override val languages = BehaviorSubject.create<List<LiveTranslationAPI.SpokenLanguage>>()
    /**
     * The request starts at construction on the io scheduler; disposing this in clear cancels it
     * if it is still running.
     */
    private val loading: Disposable = networkConnector.create(Api::class.java).languages(url.url)
        .subscribeOn(Schedulers.io())
        .subscribe(languages::onNext) { languages.onError(it) }
    /**
     * Starts with white captions at medium size, history on or off from
     * settings.transcriptHistory, captions shown, and no languages, selection or sentences.
     */
    private val feature = LiveTranslationInteractorImpl(
        LiveTranslationInteractor.State(
            LiveTranslationSettings.Enabled(
                LiveTranslationSettings.Enabled.Color(Color.WHITE),
                LiveTranslationSettings.Enabled.FontSize.Medium,
                if (settings.transcriptHistory) LiveTranslationSettings.Enabled.TranscriptHistory.Enabled else LiveTranslationSettings.Enabled.TranscriptHistory.Disabled
            ), true, emptyList(), null, emptyList(), emptyList()
        )
    )
    /**
     * Maps each SpokenLanguage to a domain Language and posts it on the main thread; the empty
     * error handler absorbs a failed load, so the state keeps its empty language list.
     */
    private val languagesLoaded = languages.observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
        feature.actions.onNext(LiveTranslationInteractor.LanguagesLoaded(list.map { Language(it.code, it.name) }, locale.value))
    }, { })
    private var rootView: ViewGroup? = null
    private var live: LiveSentencesViewHolder? = null
    private var settingsPanel: SettingsPanelComponent? = null
    private var history: HistoryComponent? = null

    override fun attach(rootView: ViewGroup) {
        this.rootView = rootView
        // The caption view gets its own interactor derived from the shared store, and a tap
        // callback that opens the settings.
        live = LiveSentencesViewHolder(rootView, LiveSentencesInteractorImpl(feature)) { openSettings() }.also { it.addOnRootView() }
    }

    override fun detach() {
        closeSettings()
        closeHistory()
        live?.removeFromRootView()
        live = null
        rootView = null
    }

    override fun openSettings() {
        // Does nothing before attach, after detach or while the panel is open, so repeated taps
        // don't stack panels.
        val root = rootView ?: return
        if (settingsPanel != null) return
        settingsPanel = SettingsPanelComponent(root, feature, { closeSettings() }, { openHistory() }).also { it.coordinator.onStart() }
    }

    private fun closeSettings() {
        settingsPanel?.coordinator?.onRelease()
        settingsPanel = null
    }

    private fun openHistory() {
        val root = rootView ?: return
        // The history takes the panel's place: the panel is released first, and an already open
        // history sheet is kept.
        closeSettings()
        if (history == null) history = HistoryComponent(root, feature) { closeHistory() }.also { it.coordinator.onStart() }
    }

    private fun closeHistory() {
        history?.coordinator?.onRelease()
        history = null
    }

    override fun onSentence(text: String) = feature.actions.onNext(LiveTranslationInteractor.SentenceReceived(text))

    override fun clear() {
        detach()
        // Views go first, then the fetch and its subscription, and the shared store is cleared
        // last, once the components reading it are released.
        loading.dispose()
        languagesLoaded.dispose()
        feature.clear()
    }
}

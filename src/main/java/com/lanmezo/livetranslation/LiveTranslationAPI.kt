package com.lanmezo.livetranslation

import com.google.gson.annotations.SerializedName
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.session.Reference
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

    override val languages = BehaviorSubject.create<List<LiveTranslationAPI.SpokenLanguage>>()
    private val loading: Disposable = networkConnector.create(Api::class.java).languages(url.url)
        .subscribeOn(Schedulers.io())
        .subscribe(languages::onNext) { languages.onError(it) }

    override fun clear() = loading.dispose()
}

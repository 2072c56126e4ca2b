/*
 * Loads the list of droppable resources when a Start action arrives and publishes the progress as
 * a State stream. The state begins as Loading. Each Start fetches the list on the io scheduler and
 * then emits Ready with the pointer setting in front, or Failure with the error. Subscribers get
 * the latest state first because it is held in a BehaviorSubject.
 */
package com.lanmezo.advancedannotations.domain.settings

import com.google.gson.annotations.SerializedName
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.libraries.network.NetworkConnector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import retrofit2.http.GET
import retrofit2.http.Url

/** A resource the annotations can drop: an image, [size] pixels wide at scale 100. */
data class Setting(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String?,
    @SerializedName("size") val size: Int = 96
)

/** Setting 0: the pointer. */
val pointerSetting = Setting(0, "pointer", null, 48)

/** Loads the settings, the pointer first, then the resources the settings URL lists. */
interface SettingsInteractor {
    object Start

    sealed class State {
        object Loading : State()
        data class Ready(val settings: List<Setting>) : State()
        data class Failure(val throwable: Throwable) : State()
    }

    /**
     * Any object can be pushed here, but only the Start object triggers a load.
     */
    val actions: Subject<Any>
    val state: Observable<State>

    fun clear()
}

class SettingsInteractorImpl(
    networkConnector: NetworkConnector,
    url: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl
) : SettingsInteractor {
    private interface Api {
        @GET
        fun settings(@Url url: String): Single<List<Setting>>
    }

    private val disposables = CompositeDisposable()
    private val subject = BehaviorSubject.createDefault<SettingsInteractor.State>(SettingsInteractor.State.Loading)
    override val actions: Subject<Any> = PublishSubject.create()
    override val state: Observable<SettingsInteractor.State> = subject

    init {
        // Without a settings URL the load yields an empty list, so Ready holds only the pointer
        // setting.
        val load = url.url?.let { networkConnector.create(Api::class.java).settings(it) } ?: Single.just(emptyList())
        disposables += actions.filter { it == SettingsInteractor.Start }
            .switchMapSingle {
                load.subscribeOn(Schedulers.io())
                    .map<SettingsInteractor.State> { SettingsInteractor.State.Ready(listOf(pointerSetting) + it) }
                    .onErrorReturn { SettingsInteractor.State.Failure(it) }
            }
            .subscribe(subject::onNext)
    }

    /**
     * Disposing the subscription means later Starts load nothing.
     */
    override fun clear() = disposables.clear()
}

/*
 * Keeps the history list in step with the live translation feature state and turns Hide into a
 * close request. Each feature state emission becomes a private UpdateState action whose sentences
 * replace the current list, so the reducer applies it like any other action.
 */
package com.lanmezo.livetranslation.history

import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusInteractorImpl
import com.lanmezo.libraries.archi.nucleus.NucleusReducerBuilder
import com.lanmezo.libraries.rx.relay
import com.lanmezo.livetranslation.domain.LiveTranslationInteractor
import com.lanmezo.livetranslation.domain.Sentence

import io.reactivex.rxjava3.kotlin.addTo

internal class HistoryInteractorImpl(
    coordinator: HistoryCoordinator,
    featureInteractor: NucleusInteractor<LiveTranslationInteractor.State>,
) : NucleusInteractorImpl<HistoryInteractor.State>(
    initialState = featureInteractor.state.map { HistoryInteractor.State(it.history) },
), HistoryInteractor {

    override val reducerConfigurator: NucleusReducerBuilder<HistoryInteractor.State>.() -> Unit = {
        on<UpdateState> { state, action -> state.copy(sentences = action.sentences) }
        on<HistoryInteractor.Hide> { state, _ ->
            coordinator.close()
            state
        }
    }

    init {
        relay(featureInteractor.state.map { UpdateState(it.history) }, actions).addTo(disposables)
    }

    private data class UpdateState(val sentences: List<Sentence>) : Action

}

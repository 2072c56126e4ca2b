/*
 * Runs a state loop: view actions and the actions returned by executed commands are merged and
 * folded through the reducer into state and command pairs. Distinct states are replayed through
 * state, and new commands run and feed their results back. Nothing flows until start connects.
 */
package com.lanmezo.libraries.archi.nucleus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.subjects.PublishSubject

class Nucleus<S : Any>(initialState: Single<S>,
                 viewActions: Observable<Action>,
                 reducer: (Nucleus<S>, Pair<S, Command>, Action) -> Pair<S, Command>,
                 reducerHook: (S, Command, Action, S, Command) -> Unit = { _, _, _, _, _ -> },
                 autoStart : Boolean = true) {
    private val disposables = CompositeDisposable()
    private val cmdActions = PublishSubject.create<Action>()
    // Unbounded replay lets the store, which subscribes only after the initial state resolves,
    // still receive Initialization and earlier actions.
    private val actions = Observable.merge(viewActions, cmdActions).startWith(Single.just(Initialization)).replay()

    private var isStarted = false
    // The seed pair (initial state, NoCommand) is emitted first, and the hook sees old and new
    // pairs for every reduction.
    private val store : ConnectableObservable<Pair<S, Command>> = initialState
        .flatMapObservable { state ->
            actions.filter { it !is DoNothing }.scan(state to NoCommand) { (previousState, previousCmd), action ->
                (previousState to previousCmd).let { reducer(this, it, action) }.apply { reducerHook(previousState, previousCmd, action, first, second) }
            }
        }.publish()

    // autoConnect(0) subscribes at once, so the latest distinct state is cached even with no
    // observers.
    val state = store.map { (state, _) -> state }.distinctUntilChanged().replay(1).autoConnect(0) { disposables.add(it) }

    init {
        // Subscribed before connecting, so no command is missed; a command equal to the previous
        // one is skipped.
        disposables += store
            .map { (_, cmd) -> cmd }
            .filter { it != NoCommand }
            .distinctUntilChanged()
            .flatMapSingle { cmd -> cmd.execute() }
            .subscribe { subResult -> cmdActions.onNext(subResult) }

        if(autoStart)  start()
    }

    // Connects actions before store, and may run only once; a second call throws, even after
    // clear.
    fun start() {
        if(isStarted) {
            throw AlreadyStartedException()
        } else {
            disposables += actions.connect()
            disposables += store.connect()
            isStarted = true
        }
    }

    fun clear() {
        disposables.clear()
    }

    constructor(initialState: S,
                viewActions: Observable<Action>,
                reducer: (Nucleus<S>, Pair<S, Command>, Action) -> Pair<S, Command>,
                hookReducer: (S, Command, Action, S, Command) -> Unit = { _, _, _, _, _ -> },
                autoStart: Boolean = true)
            : this(Single.just(initialState), viewActions, reducer, hookReducer, autoStart)

    // An empty source makes firstOrError fail, so the store errors instead of starting.
    constructor(initialState: Observable<S>,
                viewActions: Observable<Action>,
                reducer: (Nucleus<S>, Pair<S, Command>, Action) -> Pair<S, Command>,
                hookReducer: (S, Command, Action, S, Command) -> Unit = { _, _, _, _, _ -> },
                autoStart: Boolean = true)
            : this(initialState.firstOrError(), viewActions, reducer, hookReducer, autoStart)
}

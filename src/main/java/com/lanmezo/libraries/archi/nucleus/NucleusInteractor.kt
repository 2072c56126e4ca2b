/*
 * A small state framework on RxJava: actions go into an interactor's subject, a reducer built from
 * per-type handlers turns a state and an action into a new state, and a view holder renders each
 * state on the main thread while feeding its own actions back. NucleusInteractorImpl hands that
 * reducer to a Nucleus with no follow-up commands.
 */
package com.lanmezo.libraries.archi.nucleus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

interface NucleusInteractor<S : Any> {
    val state: Observable<S>
    val actions: Subject<Action>
    fun clear()
}

class NucleusReducerBuilder<S> {
    @PublishedApi
    internal val reducers = mutableListOf<Pair<Class<*>, (S, Action) -> S>>()

    inline fun <reified A : Action> on(noinline reducer: (S, A) -> S) {
        // Stores A's class with a wrapper that casts the action back to A; reduce calls the
        // wrapper only after isInstance has matched that class, so the cast holds.
        reducers += A::class.java to { state, action -> reducer(state, action as A) }
    }

    /**
     * The first handler registered for a matching class wins, so order matters when one action
     * type extends another; an action with no handler, such as DoNothing, leaves the state as it
     * was.
     */
    fun reduce(state: S, action: Action): S =
        reducers.firstOrNull { it.first.isInstance(action) }?.second?.invoke(state, action) ?: state
}

/**
 * The reducer is read on first use of [state], after the subclass has set [reducerConfigurator].
 */
abstract class NucleusInteractorImpl<S : Any>(initialState: Observable<S>) : NucleusInteractor<S> {
    protected val disposables = CompositeDisposable()
    final override val actions: Subject<Action> = PublishSubject.create()
    abstract val reducerConfigurator: NucleusReducerBuilder<S>.() -> Unit
    private val reducer by lazy { NucleusReducerBuilder<S>().apply(reducerConfigurator) }
    private val nucleus by lazy {
        // current.first is the current state; pairing the reduced state with NoCommand means no
        // command work is ever asked for.
        Nucleus<S>(initialState, actions, { _, current, action -> reducer.reduce(current.first, action) to NoCommand })
    }

    override val state: Observable<S> get() = nucleus.state

    override fun clear() {
        disposables.clear()
        nucleus.clear()
    }
}

/**
 * Inflates [layoutId]; addOnRootView shows it, renders the state and dispatches the view's actions.
 */
abstract class NucleusViewHolder<V : View, S : Any>(
    private val rootView: ViewGroup,
    layoutId: Int,
    private val interactor: NucleusInteractor<S>
) {
    @Suppress("UNCHECKED_CAST")
    protected val contentView: V = LayoutInflater.from(rootView.context).inflate(layoutId, rootView, false) as V
    private val disposables = CompositeDisposable()
    abstract val render: (S) -> Unit
    abstract val dispatcher: Observable<Action>

    fun <T : View> findViewById(id: Int): T = contentView.findViewById<T>(id)!!

    open fun buildContentView() {
        rootView.addView(contentView)
    }

    fun addOnRootView() {
        buildContentView()
        disposables += interactor.state.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) }
        disposables += dispatcher.subscribe { interactor.actions.onNext(it) }
    }

    fun removeFromRootView() {
        // clear, unlike dispose, keeps the CompositeDisposable usable, so addOnRootView can be
        // called again later.
        disposables.clear()
        rootView.removeView(contentView)
    }
}

fun dispatch(vararg sources: Observable<out Action>): Observable<Action> = Observable.merge(sources.map { it.cast(Action::class.java) })

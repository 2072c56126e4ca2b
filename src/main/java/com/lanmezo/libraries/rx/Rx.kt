/*
 * Rx helpers: Optional wraps a nullable value so it can travel through a stream, filterIfPresent
 * drops the empty ones and unwraps the rest, and relay forwards each item from one stream into an
 * observer or subject.
 */
package com.lanmezo.libraries.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject

/** A value that may be absent, as Rx streams cannot carry null. */
class Optional<T : Any> private constructor(val value: T?) {
    val isPresent: Boolean get() = value != null

    companion object {
        fun <T : Any> ofNullable(value: T?) = Optional(value)
    }
}

fun <T : Any> Observable<Optional<T>>.filterIfPresent(): Observable<T> = filter { it.isPresent }.map { it.value!! }

fun <T : Any> relay(source: Observable<out T>, target: Observer<in T>): Disposable = source.subscribe { target.onNext(it) }

fun <T : Any> Observable<T>.relay(subject: Subject<T>): Disposable = relay(this, subject)

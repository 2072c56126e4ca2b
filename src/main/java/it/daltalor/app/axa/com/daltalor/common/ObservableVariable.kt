/*
 * Holds a current value and pushes each assignment into a BehaviorSubject, so a new subscriber
 * first receives the latest value, which starts as defaultValue.
 */
package it.daltalor.app.axa.com.daltalor.common

import io.reactivex.subjects.BehaviorSubject

class ObservableVariable<T : Any>(private val defaultValue: T) {

    val observable: BehaviorSubject<T> = BehaviorSubject.createDefault(defaultValue)

    var value: T = defaultValue
        set(value) {
            field = value
            observable.onNext(value)
        }
}

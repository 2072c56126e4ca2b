/*
 * Ignores the Boolean it receives and emits the stored throwable as an error, so a preceding
 * successful step still ends in failure.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class UpdatePolicyData3ErrorObservable(val t: Throwable) : Function1<Boolean, ObservableSource<out Set<String>>> {

    override fun invoke(result: Boolean): ObservableSource<out Set<String>> = Observable.error(t)

}

/*
 * Adapts a Kotlin function into a lifecycle Observer that passes every emitted value to that
 * function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the delegate's hash so that hashing stays consistent with equals above.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

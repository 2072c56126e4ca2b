/*
 * Wraps a Kotlin function as a lifecycle Observer, so each onChanged value is passed straight to
 * that function.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Adapters compare equal when they wrap the same function, so a fresh wrapper matches an
     * already registered one. hashCode follows the same delegate to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other
            || (other is Observer<*>
                && other is FunctionAdapter
                && this.getFunctionDelegate() == other.getFunctionDelegate())
            )
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}

/*
 * Logs each result it receives at debug level under the fixed tag NW1; null is printed as is.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log

internal object UpdatePolicyData2ResultHandler : Function1<Boolean?, Unit> {

    override fun invoke(result: Boolean?) {
        Log.d("NW1", "updatePolicyData2: onNext() saved result $result")
    }

}

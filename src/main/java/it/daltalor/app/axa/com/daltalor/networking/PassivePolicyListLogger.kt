/*
 * Logs at debug level how many passive policies arrived, under the fixed tag "BFFService" instead
 * of the app log tag.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

internal object PassivePolicyListLogger : (List<Policy>) -> Unit {
    override fun invoke(passivePolicies: List<Policy>) {
        Log.d("BFFService", "onNext() Subject, ${passivePolicies.size} passivePolicyQuery")
    }
}

/*
 * Logs any Throwable at error level under the app log tag and does not rethrow it.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.logtag

internal object CreateClaimReportErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(logtag, "Problems!$e")
    }
}

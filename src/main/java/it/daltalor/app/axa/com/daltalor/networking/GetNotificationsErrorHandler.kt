/*
 * Logs the Throwable as a warning under the app log tag without rethrowing it.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.logtag

internal object GetNotificationsErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.w(logtag, e)
    }
}

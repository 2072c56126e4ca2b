/*
 * Logs any throwable from quotes() at error level with its stack trace.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.logtag

internal object QuotesErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        Log.e(logtag, "quotes()", t)
    }

}

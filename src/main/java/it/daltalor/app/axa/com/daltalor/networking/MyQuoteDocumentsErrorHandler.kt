/*
 * Logs a throwable from myQuoteDocuments() at error level, with its stack trace, under the shared
 * log tag.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.logtag

//
// error handler for myQuoteDocuments() API
//
internal object MyQuoteDocumentsErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        Log.e(logtag, "myQuoteDocuments()", t)
    }

}

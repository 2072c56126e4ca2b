/*
 * Logs a failed claim fetch at error level, with the claim id in the message and the Throwable
 * attached.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import it.daltalor.app.axa.com.daltalor.logtag

internal class GetClaimErrorHandler(private val claimId: String) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(logtag, "getClaim($claimId)", e)
    }
}

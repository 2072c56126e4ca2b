/*
 * Handles a failure of the duplicate-claim check with the same steps as the claim-report error
 * handler. It differs only in constructor order and in the Firebase event's description.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.logException

/**
 * Takes req before owner, the reverse of the sibling handlers. It logs, then replaces the loading
 * bubble with a network error.
 */
internal class AutoMotoSxClippyDoubleClaimErrorHandler(private val req: Request,
                                                       private val owner: AutoMotoSxClippy,
                                                       private val loading: SimpleResponse)

    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logging runs only when a benefit category is known. The event name is "error_popup_"
        // plus the analytics string and the request type, and the description names the
        // duplicate-claim check.
        SxClippy.WhatDoesClippyKnow.benefitCategory?.let { category ->
            val analyticsString = category.analyticsString
            val type = req.type
            FirebaseAnalytics.getInstance(owner.context).logEvent("error_popup_${analyticsString}_$type",
                "Errore clippy check doppio sinistro $analyticsString - step $type")
        }
        // The exception is logged whether or not a category was set.
        logException(error)
        owner.responses.onNext(createNetworkError(req, loading.id, error))
    }
}

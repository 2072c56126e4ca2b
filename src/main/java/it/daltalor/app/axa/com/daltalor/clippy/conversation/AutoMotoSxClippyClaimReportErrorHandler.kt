/*
 * Handles a failed claim-report creation call. When a benefit category is known it logs a Firebase
 * error event. It then records the exception and pushes a network error into the owner's
 * responses, tied to loading.id so the error takes the place of the loading bubble.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.logException

internal class AutoMotoSxClippyClaimReportErrorHandler(private val owner: AutoMotoSxClippy,
                                                       private val req: Request,
                                                       private val loading: SimpleResponse)
    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Skipped when no category is set. The event name joins the category's analytics string
        // and the request type, so a string of "a" and a type of "b" give "error_popup_a_b".
        SxClippy.WhatDoesClippyKnow.benefitCategory?.let { category ->
            val analyticsString = category.analyticsString
            val type = req.type
            FirebaseAnalytics.getInstance(owner.context).logEvent("error_popup_${analyticsString}_$type",
                "Errore clippy creazione claim ID $analyticsString - step $type")
        }
        logException(error)
        owner.responses.onNext(createNetworkError(req, loading.id, error))
    }
}

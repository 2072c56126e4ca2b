/*
 * Handles a failure of the coverage check. It logs a "clippy_insurance_not_covered" event through
 * the owner and adds a Firebase error event when a benefit category is known. It then records the
 * exception and emits a network error in place of the loading bubble.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.logException

internal class AutoMotoSxClippyNotCoveredHandler(private val owner: AutoMotoSxClippy,
                                                 private val req: Request,
                                                 private val loading: SimpleResponse) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Unlike the sibling error handlers, this owner event fires first and does not depend on
        // the category check.
        owner.logEvent("clippy_insurance_not_covered", "Errore nessuna copertura")
        SxClippy.WhatDoesClippyKnow.benefitCategory?.let { category ->
            val analyticsString = category.analyticsString
            val type = req.type
            FirebaseAnalytics.getInstance(owner.context).logEvent("error_popup_${analyticsString}_$type",
                "Errore clippy check coperture $analyticsString - step $type")
        }
        logException(error)
        owner.responses.onNext(createNetworkError(req, loading.id, error))
    }
}

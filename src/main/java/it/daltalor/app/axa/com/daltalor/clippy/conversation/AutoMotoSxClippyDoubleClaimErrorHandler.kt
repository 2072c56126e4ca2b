package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.logException

/**
 * Takes req before owner, the reverse of the sibling handlers. It only logs and emits no response.
 */
internal class AutoMotoSxClippyDoubleClaimErrorHandler(private val req: Request,
                                                       private val owner: AutoMotoSxClippy)

    : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SxClippy.WhatDoesClippyKnow.benefitCategory?.let { category ->
            val analyticsString = category.analyticsString
            val type = req.type
            FirebaseAnalytics.getInstance(owner.context).logEvent("error_popup_${analyticsString}_$type",
                "Errore clippy check doppio sinistro $analyticsString - step $type")
        }
        logException(error)
    }
}

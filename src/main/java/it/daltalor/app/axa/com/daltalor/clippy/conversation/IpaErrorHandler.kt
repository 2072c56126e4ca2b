/*
 * Error callback for the IPA step: logs an analytics event when a benefit category is known,
 * records the exception, then emits a network-error response tied to the loading id.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.logException

internal class IpaErrorHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val category = SxClippy.WhatDoesClippyKnow.benefitCategory
    if (category != null)
      // The event name joins the category's analyticsString and the request type, so category X
      // with type T gives error_popup_X_T.
      FirebaseAnalytics.getInstance(clippy.context)
        .logEvent("error_popup_${category.analyticsString}_${req.type}", "Errore clippy apertura quickerror_popup_policy_customization ${category.analyticsString} - step ${req.type}")
    logException(error)
    clippy.responses.onNext(createNetworkError(req, loading.id, error))
  }
}

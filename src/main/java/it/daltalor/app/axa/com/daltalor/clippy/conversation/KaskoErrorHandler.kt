/*
 * Error callback for sending kasko data. When a benefit category is known, it logs an analytics
 * event named from that category and the request type. It then records the exception and emits an
 * application-server error with a remote title and message, tied to the loading id.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createApplicationServerError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException

internal class KaskoErrorHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val category = SxClippy.WhatDoesClippyKnow.benefitCategory
    // With no category set, analytics is skipped, but the exception is still logged and the error
    // response still sent.
    if (category != null) {
      FirebaseAnalytics.getInstance(clippy.context)
        .logEvent("error_popup_${category.analyticsString}_${req.type}", "Errore clippy invio dati kasko ${category.analyticsString} - step ${req.type}")
    }
    logException(error)
    clippy.responses.onNext(createApplicationServerError(req, clippy.context.resources.getRemoteString(R.string.label_clippy_openclaim_kasko_upload_fail_message), loading.id, clippy.context.resources.getRemoteString(R.string.label_clippy_openclaim_kasko_upload_fail)))
  }
}

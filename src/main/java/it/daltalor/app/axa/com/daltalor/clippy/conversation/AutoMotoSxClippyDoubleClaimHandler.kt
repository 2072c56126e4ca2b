/*
 * Acts on the result of the duplicate-claim check. A duplicate ends the flow with an application
 * error in place of the loading bubble. Otherwise it starts the claim-report mutation and hands
 * the outcome to the claim-report success and error handlers, passing the same owner, request and
 * loading response.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import io.reactivex.functions.Action
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createApplicationError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class AutoMotoSxClippyDoubleClaimHandler(private val owner: AutoMotoSxClippy,
                                                  private val req: Request,
                                                  private val loading: SimpleResponse)
    :(Boolean) -> Unit {

    override fun invoke(duplication: Boolean) {
        if (duplication) {
            owner.logEvent("clippy_double_claim", "Errore doppio sinistro")
            owner.responses.onNext(
                createApplicationError(req,
                owner.context.resources.getRemoteString(R.string.label_clippy_openclaim_alert_error_checkclaim_message),
                loading.id))
        } else {
            // Reads the date, benefit category, loss location and reperibilityLocation from shared
            // state. The last three use !!, so any one left null throws NullPointerException
            // before the call is made. The completion Action is empty, since results arrive
            // through the two handlers.
            owner.service.createClaimReport(
            SxClippy.WhatDoesClippyKnow.dateTimeOfLoss(),
                SxClippy.WhatDoesClippyKnow.benefitCategory!!,
                SxClippy.WhatDoesClippyKnow.lossLocation!!,
                SxClippy.WhatDoesClippyKnow.reperibilityLocation!!
            )
                .subscribe(
                    AutoMotoSxClippyClaimReportHandler(owner, req, loading),
                    AutoMotoSxClippyClaimReportErrorHandler(owner, req, loading),
                    Action {
                    })

        }
    }
}

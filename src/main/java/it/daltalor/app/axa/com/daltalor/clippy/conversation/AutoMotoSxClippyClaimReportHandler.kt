/*
 * Turns the GraphQL result of the claim-report mutation into the next chatbot message. A response
 * with errors becomes an application server error whose texts depend on
 * owner.service.checkTValidator. A clean response stores the new report id in the shared
 * SxClippy.WhatDoesClippyKnow state and moves the conversation on to choosing the damage type.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createApplicationServerError
import it.daltalor.app.axa.com.daltalor.clippy.createDamageType
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import daltalor.graphql.api.CreateClaimReportMutation

internal class AutoMotoSxClippyClaimReportHandler(private val owner: AutoMotoSxClippy,
                                                  private val req: Request,
                                                  private val loading: SimpleResponse)

    : (Response<CreateClaimReportMutation.Data>) -> Unit {

    override fun invoke(response: Response<CreateClaimReportMutation.Data>) {
        if (response.hasErrors()) {
            // This test alone picks the text pair: true gives the claim-failed title and message,
            // false gives the change-password-failed pair. Both cases reuse loading.id.
            if (owner.service.checkTValidator(response)) {
                owner.responses.onNext(createApplicationServerError(req, owner.context.resources.getRemoteString(R.string.label_alert_clippy_complaint_claim_failed_message), loading.id,
                    owner.context.resources.getRemoteString(R.string.label_alert_clippy_complaint_claim_failed_title)))
            } else {
                owner.responses.onNext(createApplicationServerError(req, owner.context.resources.getRemoteString(R.string.label_common_alert_change_password_failed_body), loading.id,
                    owner.context.resources.getRemoteString(R.string.label_common_alert_change_password_failed_title)))
            }
        } else {
            // Throws NullPointerException if the data or its reportId is null. The id is stored
            // before the damage-type message is emitted.
            SxClippy.WhatDoesClippyKnow.reportId = response.data()?.createClaimReport?.reportId!!
            owner.logEvent("clippy_select_damage_type", "Selezione tipo copertura danno")
            owner.responses.onNext(createDamageType(req, loading.id, owner.context.resources))
        }
    }
}

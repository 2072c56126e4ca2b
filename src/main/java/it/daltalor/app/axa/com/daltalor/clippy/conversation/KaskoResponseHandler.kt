/*
 * Handles the SendClaimReportMutation result, clearing the image cache first whatever the outcome.
 * GraphQL errors yield an application-server error whose strings depend on
 * clippy.service.checkTValidator. Success logs two analytics events and emits a completed_kasko
 * response carrying the server's claim id.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.apollographql.apollo.api.Response

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.createApplicationServerError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.cleanImageCache
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import daltalor.graphql.api.SendClaimReportMutation

internal class KaskoResponseHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (Response<SendClaimReportMutation.Data>) -> Unit {
  override fun invoke(resp: Response<SendClaimReportMutation.Data>) {
    // Runs before the error check, so cached images are cleared on failure as well as on success.
    cleanImageCache(clippy.context)

    if (resp.hasErrors()) {
      // checkTValidator picks between two title-and-message pairs. Both pairs go through
      // createApplicationServerError with the loading id.
      if (clippy.service.checkTValidator(resp)) {
        clippy.responses.onNext(createApplicationServerError(req, clippy.context.resources.getRemoteString(R.string.label_alert_clippy_complaint_claim_failed_message), loading.id, clippy.context.resources.getRemoteString(R.string.label_alert_clippy_complaint_claim_failed_title)))
      } else {
        clippy.responses.onNext(createApplicationServerError(req, clippy.context.resources.getRemoteString(R.string.label_common_alert_change_password_failed_body), loading.id, clippy.context.resources.getRemoteString(R.string.label_common_alert_change_password_failed_title)))
      }
      "ERROR ${resp.errors()}"
    } else {
      clippy.logEvent("clippy_kasko_form_resume", "Riassunto form di kasko")
      clippy.logEvent("clippy_kasko_end", "Invio dati kasko")
      // completed_kasko carries a single claim_id attribute taken from the returned data.
      val res = SimpleResponse("completed_kasko", req)
      res.attributes.put("claim_id", resp.data()?.sendClaimReport?.claimId!!)
      clippy.responses.onNext(res)
    }
  }
}

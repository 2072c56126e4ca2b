/*
 * Handles the CreateIpaCommunicationMutation result. Errors become a network-error response;
 * success logs two analytics events and emits the finish-IPA response built with the app
 * resources. Both outcomes are tied to the loading id.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.apollographql.apollo.api.Response

import it.daltalor.app.axa.com.daltalor.clippy.createFinishIPA
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse

import daltalor.graphql.api.CreateIpaCommunicationMutation

internal class IpaResponseHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (Response<CreateIpaCommunicationMutation.Data>) -> Unit {
  override fun invoke(resp: Response<CreateIpaCommunicationMutation.Data>) {
    if (resp.hasErrors()) {
      // Null cause: the failure is in the GraphQL payload, not a thrown exception.
      clippy.responses.onNext(createNetworkError(req, loading.id, null))
      "ERROR ${resp.errors()}"
    } else {
      // Both events are logged before the finish response is emitted.
      clippy.logEvent("clippy_quick_open_ok", "Apertura quick avvenuta")
      clippy.logEvent("clippy_quick_open_ok_motor", "Apertura quick Auto Moto avvenuta")
      clippy.responses.onNext(createFinishIPA(req, loading.id, clippy.context.resources))
    }
  }
}

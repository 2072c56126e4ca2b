/*
 * Handles the ContactCaringAngelMutation result. GraphQL errors in the response produce a
 * network-error message; otherwise a completed-CAI response is emitted. Both are keyed to the
 * loading message's id.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import com.apollographql.apollo.api.Response

import it.daltalor.app.axa.com.daltalor.clippy.createCompletedCAI
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse

import daltalor.graphql.api.ContactCaringAngelMutation

internal class CaringAngelResponseHandler(
  private val clippy: AutoMotoSxClippy,
  private val req: Request,
  private val loading: SimpleResponse
) : (Response<ContactCaringAngelMutation.Data>) -> Unit {
  override fun invoke(resp: Response<ContactCaringAngelMutation.Data>) {
    if (resp.hasErrors()) {
      // Passes null as the cause, because a response with errors carries no Throwable.
      clippy.responses.onNext(createNetworkError(req, loading.id, null))
      "ERROR ${resp.errors()}"
    } else {
      clippy.responses.onNext(createCompletedCAI(req, loading.id))
    }
  }
}

/*
 * Error callback for the CaringAngel call: any Throwable becomes a network-error response tied to
 * the loading message's id, emitted on clippy.responses.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse

internal class CaringAngelErrorHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    clippy.responses.onNext(createNetworkError(req, loading.id, error))
  }
}

/*
 * Acts as an error callback: any Throwable becomes a network-error response, pushed to
 * clippy.responses together with the original exception.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class BackendErrorHandler(private val clippy: AutoMotoSxClippy, private val req: Request) : (Throwable) -> Unit {
  override fun invoke(err: Throwable) {
    // No loading id is given here. The message text comes from a remote string resource.
    clippy.responses.onNext(createNetworkError(req, clippy.context.resources.getRemoteString(R.string.label_clippy_openclaim_alert_error_backend_message), err))
  }
}

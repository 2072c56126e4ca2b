/*
 * Handles the preventivi conversation inside a task passed to executor.submit. A preventivi
 * request gets a loading message, a pause, an attachment refresh and a reply based on history. An
 * open_preventivi_request sets the shared context to PREVENTIVI and starts the staged flow. Other
 * types are ignored, and only RuntimeException is caught, silently.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentNewRequest
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.model.Request

class PreventiviSxClippy(context: Context) : SxClippy(context) {

    companion object {
        const val TAG = "PreventiviSxClippy"
    }

    override fun submit(req: Request) {
        executor.submit {
            try {
                if (req.type=="preventivi") {
                    val listening = createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    if (req is AttachmentNewRequest) {
                        // Calling clear before addAll keeps only the current request's addresses
                        // in the shared attachments list.
                        WhatDoesClippyKnow.attachments.clear();WhatDoesClippyKnow.attachments.addAll(req.address)
                    }

                    generateResponseWithHistory(req,listening.id)
                } else if (req.type=="open_preventivi_request") {
                    // The shared context is switched to PREVENTIVI before any message is emitted.
                    WhatDoesClippyKnow.context = ClippyContext.PREVENTIVI
                    val listening = createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    // index = 0 starts the flow at its first stage, after the loading message and
                    // delay.
                    generateFlow(req, listening.id, index = 0)
                }
            } catch (_: RuntimeException) {
            }
        }
    }
}

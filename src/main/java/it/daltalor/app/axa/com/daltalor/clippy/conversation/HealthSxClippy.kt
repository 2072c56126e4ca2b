/*
 * Routes chatbot requests for the health flow by req.type inside executor.submit. Each handled
 * branch emits a loading bubble and then builds the next message from its id. Under the remote
 * maintenance flag, a branch emits only an error that uses that id. "claim_selected" follows the
 * same maintenance check and category lookup as the collective flow. Any RuntimeException thrown
 * in a branch is caught and dropped, so that request yields no further message.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentNewRequest
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.createMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory

class HealthSxClippy(context: Context) : SxClippy(context) {

    override fun submit(req: Request) {
        executor.submit {
            try {
                if (req.type == "salute") {
                    val response = createLoading(req)
                    responses.onNext(response)
                    thoughtFulSleep()
                    if (req is AttachmentNewRequest) {
                        // Replaces rather than appends: previous attachments are cleared, then
                        // req.address is added, before generateResponseWithHistory runs and can
                        // read them.
                        WhatDoesClippyKnow.attachments.apply {
                            clear()
                            addAll(req.address)
                        }
                    }
                    generateResponseWithHistory(req, response.id)
                } else if (req.type == "open_health_request") {
                    WhatDoesClippyKnow.context = ClippyContext.HEALTH
                    val response = createLoading(req)
                    responses.onNext(response)
                    thoughtFulSleep()
                    // Starts the health flow at step 0, after the HEALTH context has been set.
                    generateFlow(req, response.id, 0)

                } else if (req.type == "claim_selected") {
                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val response = createLoading(req)
                        responses.onNext(createMaintenaceError(req, response.id))
                    } else {
                        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                        openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(req.attributes.getString("selected_id")))
                    }
                }
            } catch (e: RuntimeException) {
            }
        }
    }

    companion object {
        const val TAG = "HealthSxClippy"
    }
}

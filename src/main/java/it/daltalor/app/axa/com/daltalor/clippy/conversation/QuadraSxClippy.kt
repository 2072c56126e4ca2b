/*
 * Handles the quadra conversation inside a task passed to executor.submit. salute_quadra requests
 * get a loading message, a pause, an attachment refresh and a reply based on history. quadra
 * requests set the shared context to HEALTH and start the staged flow at index 0. claim_selected
 * opens claims filtered by the chosen BenefitCategory unless the remote maintenance flag is on.
 * Other types are ignored, and RuntimeException is swallowed.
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

class QuadraSxClippy(context: Context) : SxClippy(context) {
    companion object {
        const val TAG="HealthSxClippy"
    }

    override fun submit(req: Request) {
        executor.submit {
            try {
                if (req.type=="salute_quadra") {
                    val listening=createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    if (req is AttachmentNewRequest) {
                        // Clearing first means attachments reflects only this request; requests
                        // that are not an AttachmentNewRequest keep the earlier list.
                        WhatDoesClippyKnow.attachments.clear()
                        WhatDoesClippyKnow.attachments.addAll(req.address)
                    }

                    generateResponseWithHistory(req,listening.id)
                }
                else if (req.type=="quadra") {
                    WhatDoesClippyKnow.context = ClippyContext.HEALTH
                    val listening=createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    generateFlow(req, listening.id, index = 0)
                }
                else if (req.type=="claim_selected") {

                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val listening=createLoading(req)
                        // The loading message only supplies its id; the maintenance error is the
                        // single response.
                        responses.onNext(createMaintenaceError(req,listening.id))
                    } else {

                        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                        val selected_id = req.attributes.getString("selected_id")

                        // A selected_id that names no BenefitCategory constant throws
                        // IllegalArgumentException, which is caught below as a RuntimeException.
                        openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(selected_id))
                    }

                }

            } catch (_: RuntimeException) {
            }
        }
    }
}

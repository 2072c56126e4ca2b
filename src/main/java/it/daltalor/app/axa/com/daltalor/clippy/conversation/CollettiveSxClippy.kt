/*
 * Routes chatbot requests for this flow by req.type inside executor.submit, emitting loading
 * bubbles and follow-up messages into responses. Claim opening is gated by the remote
 * CLAIMISINMAINTENANCE flag, read with false as its default, and each open path also sets the
 * shared WhatDoesClippyKnow.context. Types other than the three handled produce no message.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createClaimSelection
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.createMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.createSelectiveMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory

class CollettiveSxClippy(context: Context) : SxClippy(context) {

    override fun submit(req: Request) {
        executor.submit {
                if (req.type == "open_claim") {
                    // In maintenance the loading response is built only for its id and is never
                    // emitted, so the selective maintenance error is the single message shown.
                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val response = createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req, response.id))
                    } else {
                        WhatDoesClippyKnow.context = ClippyContext.NONE
                        val response = createLoading(req)
                        responses.onNext(response)
                        // The pause sits between the loading bubble and the claim list, which
                        // replaces it through response.id.
                        thoughtFulSleep()
                        responses.onNext(createClaimSelection(req, response.id, context.resources))
                    }

                } else if (req.type == "claim_selected") {
                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val response = createLoading(req)
                        responses.onNext(createMaintenaceError(req, response.id))
                    } else {
                        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                        // BenefitCategory.valueOf throws IllegalArgumentException when selected_id
                        // matches no constant, and nothing in this method catches it.
                        openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(req.attributes.getString("selected_id")))
                    }
                } else if (req.type == "collettive") {
                    val response = createLoading(req)
                    responses.onNext(response)
                    generateResponseWithHistory(req, response.id)
                }
        }

    }

    companion object {
        const val TAG = "CollettiveSxClippy"
    }
}

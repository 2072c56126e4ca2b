/*
 * Routes previdenza, open_claim and claim_selected requests to messages on responses, inside a
 * task passed to executor.submit. The claim branches check the remote maintenance flag first.
 * Otherwise they set the shared WhatDoesClippyKnow context before emitting the claim list or the
 * filtered claims. Unlike the sibling classes, submit has no try/catch, so an exception thrown
 * here is not caught in this class.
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

class PrevidenzaSxClippy(context: Context) : SxClippy(context) {
    override fun submit(req: Request) {
        executor.submit {
            if (req.type=="open_claim") {

                if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                    val listening = createLoading(req)
                    // The loading message is created only for its id; the error alone is emitted.
                    responses.onNext(createSelectiveMaintenaceError(req,listening.id))
                } else {
                    WhatDoesClippyKnow.context = ClippyContext.NONE
                    val listening = createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()
                    responses.onNext(createClaimSelection(req,listening.id,context.resources))
                }

            } else if (req.type=="claim_selected") {
                if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                    val listening = createLoading(req)
                    responses.onNext(createMaintenaceError(req,listening.id))
                } else {

                    WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                    val selected_id = req.attributes.getString("selected_id")

                    // An unknown selected_id makes BenefitCategory.valueOf throw
                    // IllegalArgumentException, by which point the context is already OPEN_CLAIM.
                    openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(selected_id))
                }
            } else if (req.type=="previdenza") {
                val listening=createLoading(req)
                responses.onNext(listening)
                // There is no thoughtFulSleep and no attachment refresh: the reply is generated
                // right after the loading message is emitted.
                generateResponseWithHistory(req,listening.id)
            }
        }

    }

    companion object {
        const val TAG="PrevidenzaSxClippy"
    }
}

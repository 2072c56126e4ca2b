/*
 * Dispatches each conversation Request for the altrisinistri topic by its exact type string,
 * inside a task passed to executor.submit, to messages emitted on responses. Most branches emit a
 * loading message, wait in thoughtFulSleep, and then emit or generate the real reply tied to that
 * message's id. The claim branches first check the remote maintenance flag. The other branches
 * update the shared WhatDoesClippyKnow state, which the sibling SxClippy classes also write.
 * Unmatched types produce nothing, and any Throwable is swallowed.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentNewRequest
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createClaimSelection
import it.daltalor.app.axa.com.daltalor.clippy.createEmergencySelection
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.createMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.createSelectiveMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory

class OtherClaimSxClippy(context: Context) : SxClippy(context) {

    companion object {
        const val TAG="OtherClaimSxClippy"
    }

    override fun submit(req: Request) {
        executor.submit {
            try {
                if (req.type=="altrisinistri") {
                    val listening=createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    if (req is AttachmentNewRequest) {
                        // Clearing first replaces rather than extends the shared list, so only
                        // this request's addresses remain.
                        WhatDoesClippyKnow.attachments.clear()
                        WhatDoesClippyKnow.attachments.addAll(req.address)
                    }

                    generateResponseWithHistory(req,listening.id)

                } else if (req.type=="open_claim") {

                    // The loading message here only supplies an id and is not emitted, so the user
                    // sees just the selective maintenance error.
                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val listening=createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req,listening.id))
                    }
                    else {

                        WhatDoesClippyKnow.context = ClippyContext.NONE
                        val listening = createLoading(req)
                        responses.onNext(listening)
                        thoughtFulSleep()
                        responses.onNext(createClaimSelection(req,listening.id,context.resources))


                    }

                } else if (req.type=="claim_selected") {

                    // This branch uses createMaintenaceError, whereas open_claim uses the
                    // selective variant; the loading message is again only an id source.
                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val listening=createLoading(req)
                        responses.onNext(createMaintenaceError(req,listening.id))
                    } else {
                        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                        val selected_id = req.attributes.getString("selected_id")

                        // If selected_id names no BenefitCategory constant, valueOf throws
                        // IllegalArgumentException, which is caught below after the context has
                        // already become OPEN_CLAIM.
                        openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(selected_id))
                    }

                } else if (req.type=="open_emergency") {

                    WhatDoesClippyKnow.context = ClippyContext.EMERGENCY
                    responses.onNext(createEmergencySelection(req, res = context.resources))

                } else if (req.type=="other_detail_selected") {

                    // The loading message is emitted without thoughtFulSleep, and
                    // onOtherDetailSelected receives its id and the resources to build the
                    // follow-up.
                    val listening=createLoading(req)
                    responses.onNext(listening)
                    onOtherDetailSelected(req,listening.id,context.resources)

                }
            } catch (_: Throwable) {
                //Swallow
            }
        }
    }
}

/*
 * Dispatches each conversation Request by its exact type string to messages pushed onto responses,
 * with the whole dispatch wrapped in executor.submit. It covers the casa_persona topic plus the
 * shared claim, emergency and detail branches. Most branches emit a loading message first, pause
 * with thoughtFulSleep, then emit or generate the reply using the loading message's id. Branches
 * also write the shared WhatDoesClippyKnow context and attachments. A type that matches no branch
 * gets no response, and any Throwable is caught and dropped.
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

class HomePersonSxClippy(context: Context) : SxClippy(context) {
    override fun submit(req: Request) {
        executor.submit {
            try {
                if (req.type=="casa_persona") {
                    val listening=createLoading(req)
                    responses.onNext(listening)
                    thoughtFulSleep()

                    if (req is AttachmentNewRequest) {
                        // The list is cleared before addAll, so attachments holds only this
                        // request's addresses. A casa_persona request without attachments leaves
                        // the previous list untouched.
                        WhatDoesClippyKnow.attachments.clear();WhatDoesClippyKnow.attachments.addAll(req.address)
                    }

                    generateResponseWithHistory(req,listening.id)

                } else if (req.type=="open_claim") {

                    // In maintenance, the loading message is built only for its id and is never
                    // emitted, so the selective maintenance error is the only response.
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

                    if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                        val listening=createLoading(req)
                        responses.onNext(createMaintenaceError(req,listening.id))
                    } else {

                        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                        val selected_id = req.attributes.getString("selected_id")

                        // valueOf needs selected_id to equal a BenefitCategory constant name
                        // exactly. Any other string throws IllegalArgumentException, which is
                        // swallowed below, leaving context set to OPEN_CLAIM with no reply.
                        openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(selected_id))
                    }

                } else if (req.type=="open_emergency") {

                    // There is no loading message or pause here: the emergency selection is
                    // emitted at once.
                    WhatDoesClippyKnow.context = ClippyContext.EMERGENCY
                    responses.onNext(createEmergencySelection(req, res = context.resources))

                } else if (req.type=="other_detail_selected") {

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

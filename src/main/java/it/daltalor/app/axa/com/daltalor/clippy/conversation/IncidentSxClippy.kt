/*
 * Runs a claim-opening chat: each Request is dispatched by its type string on `executor`, and the
 * answers are pushed into `responses`. Steps share state through WhatDoesClippyKnow, and later
 * steps depend on earlier ones. claim_selected sets benefitCategory, the loss date and time steps
 * set the moment of loss, contact_form_selected stores contactForm and attach_document_selected
 * fills attachments. Most steps first emit a loading response and hand its id to the final
 * response so the loader can be stopped. Network steps subscribe to `service` calls and emit
 * either the result or a network error from their callbacks.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import android.content.res.Resources

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentRequest
import it.daltalor.app.axa.com.daltalor.clippy.ContactFormRequest
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createCompleteIPA
import it.daltalor.app.axa.com.daltalor.clippy.createCompletedCAI
import it.daltalor.app.axa.com.daltalor.clippy.createClaimSelection
import it.daltalor.app.axa.com.daltalor.clippy.createFinishIPA
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.createMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.createRecontactForm
import it.daltalor.app.axa.com.daltalor.clippy.createSelectiveMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.createWhenAgainTime
import it.daltalor.app.axa.com.daltalor.clippy.createWhenTime
import it.daltalor.app.axa.com.daltalor.clippy.onlyFirst
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.common.sanitizePhone
import it.daltalor.app.axa.com.daltalor.networking.AttributesData
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory

import java.util.Date

import daltalor.graphql.api.InsuredBenefitQuery

import org.json.JSONArray
import org.json.JSONObject

class IncidentSxClippy(
    context: Context,
) : SxClippy(context) {

    /**
     * The whole step runs on the executor, so callers return at once. A RuntimeException from any
     * step is caught and dropped, and whatDoesClippyKnow() is still called afterwards.
     */
    override fun submit(req: Request) {
        executor.submit {
            try {
                when (req.type) {
                    "open_claim" -> {
                        // The maintenance flag is read again on each request, with false passed as
                        // the default.
                        if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                            // In this branch the loading response is built only for its id and is
                            // never emitted. The maintenance error carries that id instead.
                            val loading = createLoading(req)
                            responses.onNext(createSelectiveMaintenaceError(req, loading.id))
                        } else {
                            // Starting a new claim resets the shared context to NONE before the
                            // category list is offered.
                            SxClippy.WhatDoesClippyKnow.context = SxClippy.ClippyContext.NONE
                            val loading = createLoading(req)
                            responses.onNext(loading)
                            thoughtFulSleep()
                            responses.onNext(createClaimSelection(req, loading.id, context.resources))
                        }
                    }

                    "claim_selected" -> {
                        // This uses the same flag as open_claim, but the reply is the general
                        // maintenance error rather than the selective one.
                        if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                            val loading = createLoading(req)
                            responses.onNext(createMaintenaceError(req, loading.id))
                        } else {
                            SxClippy.WhatDoesClippyKnow.context = SxClippy.ClippyContext.OPEN_CLAIM
                            // selected_id must be the exact name of a BenefitCategory constant.
                            // valueOf throws IllegalArgumentException for any other string, and
                            // the catch swallows it, so no reply is sent.
                            openClaimFiltered(
                                req,
                                benefitCategory = BenefitCategory.valueOf(req.attributes.getString("selected_id")),
                            )
                        }
                    }
                    "loss_date_selected" -> {
                        // A generic event is always logged. A category-specific one follows only
                        // when a category was already chosen.
                        logEvent("clippy_select_date", "Selezione data")
                        WhatDoesClippyKnow.benefitCategory?.let {
                            logEvent(
                                FirebaseAnalytics.getInstance(context),
                                "clippy_select_date_${it.analyticsString}",
                                "Selezione data",
                            )
                        }

                        // selected_id here is a long of epoch milliseconds. For example, 0 would
                        // become the Date 1970-01-01T00:00Z. Only the day is stored at this step,
                        // and the user is asked for the time next.
                        val selectedDate = req.attributes.getLong("selected_id")
                        WhatDoesClippyKnow.dayOfLoss = Date(selectedDate)
                        responses.onNext(createWhenTime(req, context.resources))
                    }
                    "loss_time_selected" -> {
                        val selectedTime = req.attributes.getLong("selected_id")
                        val know = WhatDoesClippyKnow
                        know.timeOfLoss = Date(selectedTime)
                        // If the moment from dateTimeOfLoss() is later than now, the time question
                        // is asked again and no benefits are queried. For example, a time one hour
                        // in the future re-prompts.
                        if (know.dateTimeOfLoss().after(Date())) {
                            responses.onNext(createWhenAgainTime(req, context.resources))
                        } else {
                            val response = createLoading(req)
                            responses.onNext(response)
                            logEvent("clippy_select_time", "Selezione ora")
                            WhatDoesClippyKnow.benefitCategory?.let {
                                logEvent(
                                    FirebaseAnalytics.getInstance(context),
                                    "clippy_select_time_${it.analyticsString}",
                                    "Selezione ora",
                                )
                            }

                            // benefitCategory!! requires claim_selected to have run earlier in the
                            // conversation. The loading response has already been emitted at this
                            // point.
                            service
                                .insuredBenefits(
                                    know.dateTimeOfLoss(),
                                    know.benefitCategory!!,
                                )
                                .subscribe({ insuredBenefits ->
                                    buildBenefitsLookup(insuredBenefits)
                                    // The lookup built by buildBenefitsLookup is filtered to
                                    // benefits whose policyId equals preSelectedBenefit. If
                                    // onlyFirst yields null, the run branch sends the list with
                                    // nothing preselected.
                                    WhatDoesClippyKnow.benefitsById
                                        .filterValues { it.policyId == WhatDoesClippyKnow.preSelectedBenefit }
                                        .map { it.value }
                                        .onlyFirst()
                                        ?.let {
                                            val benefitDesc = "${it.benefitDesc}"
                                            whatDoesClippyKnow()
                                            // With a preselected match, its benefitId and
                                            // description are passed so the selection reply
                                            // carries them as benefit_id and benefit_description.
                                            responses.onNext(
                                                createWhichBenefit(
                                                    WhatDoesClippyKnow,
                                                    req,
                                                    response.id,
                                                    WhatDoesClippyKnow.benefitsById,
                                                    context.resources,
                                                    it.benefitId,
                                                    benefitDesc,
                                                ),
                                            )
                                        }
                                        ?: run {
                                            // Without a match, the same full list is sent, but
                                            // neither benefit_id nor benefit_description is set.
                                            whatDoesClippyKnow()
                                            logEvent("clippy_select_accident", "Selezione Infortunato")

                                            responses.onNext(
                                                createWhichBenefit(
                                                    WhatDoesClippyKnow,
                                                    req,
                                                    response.id,
                                                    WhatDoesClippyKnow.benefitsById,
                                                    context.resources,
                                                ),
                                            )
                                        }
                                }, { error ->
                                    logEvent("clippy_insurance_not_covered", "Errore nessuna copertura")
                                    // The error event name joins the category and the step. For
                                    // example, analyticsString "A" gives
                                    // "error_popup_A_loss_time_selected".
                                    WhatDoesClippyKnow.benefitCategory?.let {
                                        val errors = it.analyticsString
                                        val step = req.type
                                        logEvent(
                                            FirebaseAnalytics.getInstance(context),
                                            "error_popup_${errors}_$step",
                                            "Errore clippy check coperture $errors - step $step",
                                        )
                                    }
                                    logException(error)
                                    // The network error reuses the loading id so the loader shown
                                    // for this step can be stopped.
                                    responses.onNext(createNetworkError(req, response.id, error))
                                }, {})
                        }
                    }
                    "benefit_selected" -> {
                        // The loading response is emitted and the pause runs before the chosen
                        // benefit is looked up.
                        val response = createLoading(req)
                        responses.onNext(response)
                        thoughtFulSleep()
                        // selected_id is used as a key into benefitsById, which is filled by
                        // loss_time_selected. An unknown key stores null as chosenBenefit.
                        WhatDoesClippyKnow.chosenBenefit =
                            WhatDoesClippyKnow.benefitsById[req.attributes.getString("selected_id")]
                        routeToIpa(req, response.id)
                    }
                    "damage_type_selected" -> {
                        // Unlike the neighbouring steps, the loading response is neither emitted
                        // nor followed by a pause. Only its id reaches routeToIpa.
                        routeToIpa(req, createLoading(req).id)
                    }
                    "goto_ipa_selected" -> {
                        val response = createLoading(req)
                        responses.onNext(response)
                        thoughtFulSleep()
                        routeToIpa(req, response.id)
                    }
                    "contact_form_selected" -> {
                        // The category-specific event here uses the logEvent overload without a
                        // FirebaseAnalytics instance, unlike the date and time steps.
                        logEvent("clippy_quick_form_resume", "Riassunto form di ricontatto quick")
                        WhatDoesClippyKnow.benefitCategory?.let {
                            logEvent(
                                "clippy_quick_form_resume_${it.analyticsString}",
                                "Riassunto form di ricontatto quick",
                            )
                        }
                        val response = createLoading(req)
                        responses.onNext(response)
                        thoughtFulSleep()
                        // req must be a ContactFormRequest. Otherwise a ClassCastException is
                        // swallowed after the loading response was already sent. The stored form
                        // is read later by complete_ipa_selected.
                        WhatDoesClippyKnow.contactForm = req as ContactFormRequest
                        responses.onNext(createCompleteIPA(req, response.id, context.resources))
                    }
                    "complete_ipa_selected" -> {
                        val response = createLoading(req)
                        responses.onNext(response)
                        val know = WhatDoesClippyKnow
                        // contactForm!! requires an earlier contact_form_selected step. Only the
                        // phone number is normalised with sanitizePhone; the other fields are sent
                        // as stored.
                        know.contactForm!!.let { form ->
                            val phone = form.phoneNumber.sanitizePhone()
                            val time = form.timeSlot
                            val name = form.name
                            val surname = form.surname
                            val email = form.emailAddress
                            val range = form.date
                            val benefit = form.benefitChosen
                            // These are the attachments collected by attach_document_selected. An
                            // empty list is sent if that step never ran.
                            val attachments = know.attachments
                            service
                                .createIpaCommunication(
                                    phone = phone,
                                    email = email,
                                    insuredDate = range,
                                    timeSlot = time,
                                    name = name,
                                    surname = surname,
                                    policyId = benefit?.policyId,
                                    attachments = attachments,
                                )
                                .subscribe({ data ->
                                    if (data.hasErrors()) {
                                        // A reply that arrives but reports errors is shown as a
                                        // network error with a null cause.
                                        responses.onNext(createNetworkError(req, response.id, null))
                                    } else {
                                        // On success, two events are logged before the finish
                                        // message.
                                        logEvent("clippy_quick_open_ok", "Apertura quick avvenuta")
                                        logEvent("clippy_quick_open_ok_accident", "Apertura quick Infortuni avvenuta")
                                        responses.onNext(createFinishIPA(req, response.id, context.resources))
                                    }
                                }, { error ->
                                    know.benefitCategory?.let {
                                        // The event name follows the same pattern as in the
                                        // benefits lookup, with this step's type.
                                        val errors = it.analyticsString
                                        val step = req.type
                                        logEvent(
                                            FirebaseAnalytics.getInstance(context),
                                            "error_popup_${errors}_$step",
                                            "Errore clippy apertura quick" +
                                                "error_popup_policy_customization $errors - step $step",
                                        )
                                    }
                                    logException(error)
                                    responses.onNext(createNetworkError(req, response.id, error))
                                }, {})
                        }
                        // These events are logged once subscribe returns, whatever the outcome of
                        // the call.
                        logEvent("clippy_quick_end", "Invio dati Quick")
                        WhatDoesClippyKnow.benefitCategory?.let {
                            logEvent("clippy_quick_end_${it.analyticsString}", "Invio dati Quick")
                        }
                    }
                    "other_detail_selected" -> {
                        val response = createLoading(req)
                        responses.onNext(response)
                        // The loading id is handed on so the detail step's reply can stop the
                        // loader.
                        onOtherDetailSelected(req, response.id, context.resources)
                    }
                    "attach_document_selected" -> {
                        val know = WhatDoesClippyKnow
                        with(know) {
                            // The list is cleared before adding, so each attach step replaces the
                            // attachments rather than adding to them.
                            attachments.clear()
                            // req must be an AttachmentRequest. Otherwise the ClassCastException
                            // is swallowed before any response is emitted.
                            val attachmentRequest = (req as AttachmentRequest)
                            attachments.addAll(attachmentRequest.address)
                            val response = createLoading(req)
                            responses.onNext(response)
                            thoughtFulSleep()
                            // With isCAIAttached, the attachments are sent along with the
                            // profile's mail, cf and plates, each defaulting to an empty string
                            // when null. Otherwise the recontact form is offered.
                            if (isCAIAttached) {
                                service
                                    .contactCaringAngel(
                                        ProfileStore.instance.mail ?: "",
                                        AttributesData(
                                            ProfileStore.instance.cf ?: "",
                                            ProfileStore.instance.plates ?: "",
                                        ),
                                        attachments,
                                    )
                                    .subscribe({ data ->
                                        if (data.hasErrors()) {
                                            responses.onNext(createNetworkError(req, response.id, null))
                                        } else {
                                            responses.onNext(createCompletedCAI(req, response.id))
                                        }
                                    }, { error ->
                                        responses.onNext(createNetworkError(req, response.id, error))
                                    }, {})
                            } else {
                                // The label is needed because inside with(know) a bare `context`
                                // would resolve to the shared object's conversation context rather
                                // than the Android Context.
                                responses.onNext(createRecontactForm(req, response.id, this@IncidentSxClippy.context.resources))
                            }
                        }
                    }
                }
            } catch (ex: RuntimeException) {
                // Failures of a single step are swallowed
            }
            // This runs after every request, including ones whose step threw.
            whatDoesClippyKnow()
        }
    }

    /**
     * Builds the "select_benefit" single-choice reply. Each option's _id is a key of
     * insuredBenefits, and its label is that benefit's description.
     */
    private fun createWhichBenefit(
        know: WhatDoesClippyKnow,
        request: Request,
        stopLoadingId: String?,
        insuredBenefits: Map<String, InsuredBenefitQuery.InsuredBenefit>,
        resources: Resources,
        selectedBenefit: String? = null,
        selectedBenefitDesc: String? = null,
    ): Response {
        val response = SimpleResponse(
            "select_benefit",
            request,
        )
        response.attributes.put("input_type", "SIMPLE_SELECT")
        val options = JSONArray()
        // An empty map yields the not-covered text and an empty options array. No benefit_id or
        // benefit_description is set in that case.
        if (insuredBenefits.isEmpty()) {
            response.attributes.put(
                "text",
                resources.getRemoteString(R.string.label_clippy_openclaim_step_not_covered),
            )
        } else {
            response.attributes.put(
                "text",
                resources.getRemoteString(R.string.label_clippy_openclaim_step_who_involved),
            )
            // org.json's put with a null value removes the key, so a null selectedBenefit leaves
            // these attributes out.
            response.attributes.put("benefit_id", selectedBenefit)
            response.attributes.put("benefit_description", selectedBenefitDesc)
            // Options follow the map's iteration order. A null benefitDesc leaves that option
            // without a label.
            insuredBenefits.keys.forEach { policyId ->
                options.put(
                    JSONObject()
                        .put("_id", policyId)
                        .put("label", insuredBenefits[policyId]?.benefitDesc),
                )
            }
        }
        response.attributes.put("options", options)
        // benefitCategory!! is required even for the empty list, so claim_selected must have run
        // first.
        response.attributes.put(
            "chosen_benefit_category",
            know.benefitCategory!!.code,
        )
        // stopLoadingId is only added when a loading id was supplied.
        if (stopLoadingId != null) {
            response.attributes.put("stopLoadingId", stopLoadingId)
        }
        return response
    }
}

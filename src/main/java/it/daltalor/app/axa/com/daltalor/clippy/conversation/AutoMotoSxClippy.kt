/*
 * Drives the motor claim conversation. Each request's type picks a step that updates the shared
 * WhatDoesClippyKnow state and pushes responses onto the inherited responses stream. The four
 * opening request types go to SxClippy.submit, and every other step runs on the inherited
 * executor. Steps that call a service post a loading message first, and named handlers emit the
 * answer that stops it. Later steps rely on what earlier ones stored, such as the loss day and
 * time, the chosen benefit, the report id and the KASKO forms.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import android.content.Context
import android.content.res.Resources
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentRequest
import it.daltalor.app.axa.com.daltalor.clippy.ContactFormRequest
import it.daltalor.app.axa.com.daltalor.clippy.KASKOContactFormRequest
import it.daltalor.app.axa.com.daltalor.clippy.KASKOFormRequest
import it.daltalor.app.axa.com.daltalor.clippy.KASKOResponse
import it.daltalor.app.axa.com.daltalor.clippy.LocationRequest
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.createCompleteIPA
import it.daltalor.app.axa.com.daltalor.clippy.createDamageKind
import it.daltalor.app.axa.com.daltalor.clippy.createLoading
import it.daltalor.app.axa.com.daltalor.clippy.createMaintenaceError
import it.daltalor.app.axa.com.daltalor.clippy.createNetworkError
import it.daltalor.app.axa.com.daltalor.clippy.createRecontactForm
import it.daltalor.app.axa.com.daltalor.clippy.createWhenAgainTime
import it.daltalor.app.axa.com.daltalor.clippy.createWhenTime
import it.daltalor.app.axa.com.daltalor.clippy.createWhereReperibility
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.AttributesData
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.networking.CAIServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataRequest
import com.apollographql.apollo.api.Response as ApolloResponse
import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.InsuredBenefitQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Motor claim engine: date and time, benefit, places, duplicate check, report, damage type, then
 * the IPA path (documents, recontact) or the KASKO forms; also the digital CAI plate step. Other
 * requests go to SxClippy.
 */
class AutoMotoSxClippy(context: Context) : SxClippy(context) {

    /**
     * Opening requests are passed to the base engine unchanged. Any other request runs step on the
     * executor, off the caller's thread.
     */
    override fun submit(req: Request) {
        if (req.type in listOf("open_claim", "open_other", "other_selected", "open_emergency")) return super.submit(req)
        executor.submit {
            // A RuntimeException thrown by a step, for example from a missing attribute or a !! on
            // unset state, is caught and the step ends without a response.
            try {
                step(req, WhatDoesClippyKnow, context.resources)
            } catch (e: RuntimeException) {
            }
        }
    }

    private fun step(req: Request, know: WhatDoesClippyKnow, res: Resources) {
        when (req.type) {
            "claim_selected" -> {
                // When the remote maintenance flag is on, a maintenance error is sent instead of
                // opening the claim.
                if (CLAIMISINMAINTENANCE.getRemoteBoolean(false)) {
                    responses.onNext(createMaintenaceError(req, createLoading(req).id))
                } else {
                    know.context = ClippyContext.OPEN_CLAIM
                    // selected_id must be a BenefitCategory name, because valueOf throws
                    // otherwise.
                    openClaimFiltered(req, benefitCategory = BenefitCategory.valueOf(req.attributes.getString("selected_id")))
                }
            }
            "other_detail_selected" -> {
                val loading = createLoading(req)
                responses.onNext(loading)
                onOtherDetailSelected(req, loading.id, res)
            }
            "loss_date_selected" -> {
                logEvent("clippy_select_date", "Selezione data")
                // selected_id holds the picked millis, as the fragment's answer puts them.
                // dateTimeOfLoss later combines this day with the time.
                know.dayOfLoss = Date(req.attributes.getLong("selected_id"))
                responses.onNext(createWhenTime(req, res))
            }
            "loss_time_selected" -> {
                know.timeOfLoss = Date(req.attributes.getLong("selected_id"))
                // A time still to come is asked again.
                if (know.dateTimeOfLoss().after(Date())) {
                    responses.onNext(createWhenAgainTime(req, res))
                } else {
                    logEvent("clippy_select_time", "Selezione ora")
                    val loading = createLoading(req)
                    responses.onNext(loading)
                    // Insured benefits are fetched for the combined day and time. Both handlers
                    // get the loading message so they can stop it.
                    service.insuredBenefits(know.dateTimeOfLoss(), know.benefitCategory!!)
                        .subscribe(BenefitsHandler(this, req, loading), AutoMotoSxClippyNotCoveredHandler(this, req, loading))
                }
            }
            "benefit_selected" -> {
                // An id not in benefitsById leaves chosenBenefit null, which the !! in the
                // duplicate check then rejects.
                know.chosenBenefit = know.benefitsById[req.attributes.getString("selected_id")]
                responses.onNext(SimpleResponse("select_where_loss", req).also {
                    it.attributes.put("input_type", "LOCATION")
                    it.attributes.put("text", res.getRemoteString(R.string.label_clippy_openclaim_step_where_happend))
                    it.attributes.put("hint", res.getRemoteString(R.string.label_clippy_openclaim_place))
                })
            }
            "where_loss_selected" -> {
                // The request must be a LocationRequest, because the cast throws otherwise.
                know.lossLocation = (req as LocationRequest).address
                responses.onNext(createWhereReperibility(req, res))
            }
            "where_reperibility_selected" -> {
                know.reperibilityLocation = (req as LocationRequest).address
                val loading = createLoading(req)
                responses.onNext(loading)
                // The duplicate-claim check runs on the loss date and time and the chosen benefit.
                // Its handlers decide whether the conversation continues.
                service.checkIfClaimExists(know.dateTimeOfLoss(), know.chosenBenefit!!)
                    .subscribe(AutoMotoSxClippyDoubleClaimHandler(this, req, loading), AutoMotoSxClippyDoubleClaimErrorHandler(req, this, loading))
            }
            "damage_type_selected" -> {
                val loading = createLoading(req)
                responses.onNext(loading)
                // KASKO fetches the damage data. Its event categories feed the lookup used at
                // damage_kind_selected, and its document categories and contractor names feed the
                // KASKO forms. Any other damage type goes to the IPA path.
                if (req.attributes.getString("selected_id") == "KASKO") {
                    service.createClaimReportDamage(know.reportId!!, know.benefitCategory!!, know.chosenBenefit!!).subscribe({ r: ApolloResponse<AddClaimReportDamageMutation.Data> ->
                        val damage = r.data()!!.addClaimReportDamage!!
                        buildEventCategoryLookup(damage.eventCategories ?: listOf())
                        // Cleared first, so repeating the step does not pile up categories.
                        know.documentCategories.apply { clear(); addAll(damage.documentCategories ?: listOf()) }
                        know.contractorName = damage.contractorName
                        know.contractorSurname = damage.contractorSurname
                        responses.onNext(createDamageKind(req, loading.id, res))
                    }, BackendErrorHandler(this, req))
                } else {
                    routeToIpa(req, loading.id)
                }
            }
            "damage_kind_selected" -> {
                // An unknown id leaves chosenEventCategory null, and complete_kasko_selected needs
                // it set.
                know.chosenEventCategory = know.eventCategory[req.attributes.getString("selected_id")]
                responses.onNext(KASKOResponse(know.documentCategories, req, res))
            }
            "kasko_form_selected" -> {
                know.kaskoForm = req as KASKOFormRequest
                responses.onNext(SimpleResponse("kasko_contact_form", req).also {
                    it.attributes.put("text", res.getRemoteString(R.string.label_clippy_openclaim_step_provide_data_tobe_recalled))
                })
            }
            "kasko_contact_form_selected" -> {
                val form = req as KASKOContactFormRequest
                // Combines the contact form's phone and email with the contractor names from the
                // damage step.
                know.kaskoContactForm = BFFService.KASKOSender(form.phone, know.contractorName ?: "", know.contractorSurname ?: "", form.email)
                responses.onNext(SimpleResponse("complete_kasko", req).also {
                    it.attributes.put("text", "${ProfileStore.getInstance().friendlyName} ${res.getRemoteString(R.string.label_clippy_openclaim_quick_confirm_upload)}")
                })
            }
            "complete_kasko_selected" -> {
                val loading = createLoading(req)
                responses.onNext(loading)
                // Needs the forms from kasko_form_selected and kasko_contact_form_selected, plus
                // the report id, the chosen event category and the chosen benefit.
                val form = know.kaskoForm!!
                service.sendKASKOClaimReport(know.reportId!!, know.benefitCategory!!, know.chosenEventCategory!!, know.chosenBenefit!!,
                    form.beneficiary, form.involvedSubject, form.involvedSubjectAddress, know.kaskoContactForm!!, form.documents)
                    .subscribe(KaskoResponseHandler(this, req, loading), KaskoErrorHandler(this, req, loading))
            }
            "goto_ipa_selected" -> routeToIpa(req, createLoading(req).id)
            "attach_document_selected" -> {
                // The stored attachments are replaced by the request's documents.
                know.attachments.apply { clear(); addAll((req as AttachmentRequest).address) }
                val loading = createLoading(req)
                responses.onNext(loading)
                // An attached CAI goes straight to the caring angel, otherwise the user is asked for a recontact.
                if (know.isCAIAttached) {
                    val profile = ProfileStore.getInstance()
                    service.contactCaringAngel(profile.mail ?: "", AttributesData(profile.cf ?: "", profile.plates ?: ""), know.attachments)
                        .subscribe(CaringAngelResponseHandler(this, req, loading), CaringAngelErrorHandler(this, req, loading))
                } else {
                    responses.onNext(createRecontactForm(req, loading.id, res))
                }
            }
            "contact_form_selected" -> {
                logEvent("clippy_quick_form_resume", "Riassunto form di ricontatto quick")
                // Stored for complete_ipa_selected, which reads it with !!.
                know.contactForm = req as ContactFormRequest
                responses.onNext(createCompleteIPA(req, null, res))
            }
            "complete_ipa_selected" -> {
                val loading = createLoading(req)
                responses.onNext(loading)
                val form = know.contactForm!!
                // The benefit chosen in the form wins over the one chosen earlier in the chat.
                service.createIpaCommunication(phone = form.phoneNumber, email = form.emailAddress, insuredDate = form.date, timeSlot = form.timeSlot,
                    name = form.name, surname = form.surname, policyId = (form.benefitChosen ?: know.chosenBenefit)?.policyId, attachments = know.attachments)
                    .subscribe(IpaResponseHandler(this, req, loading), IpaErrorHandler(this, req, loading))
                logEvent("clippy_quick_end", "Invio dati Quick")
            }
            "open_digital_cai" -> {
                val loading = createLoading(req)
                responses.onNext(loading)
                // selected_id is the plate. The first profile policy whose car plate matches
                // supplies the policy ids, and first throws if no policy matches.
                val plate = req.attributes.getString("selected_id")
                val profile = ProfileStore.getInstance()
                val policy = profile.policies.first { it.carPolicy?.plate == plate }
                // The profile mail is used, falling back to the user id. The token call runs on
                // the io scheduler, and its result is handled on the main thread.
                CAIServiceImpl.obtainCaiTokenUrl(CaiDataRequest(plate, policy.fullPolicyId!!, policy.policyNumber!!, profile.mail ?: profile.userid!!, profile.cf!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CaiResponseHandler(req, policy, this)) { responses.onNext(createNetworkError(req, loading.id, it)) }
            }
        }
    }

    /**
     * The benefit question; a preselected benefit is passed as benefit_id and benefit_description.
     */
    fun WhatDoesClippyKnow.createWhichBenefit(
        req: Request,
        stopLoadingId: String?,
        benefits: Map<String, InsuredBenefitQuery.InsuredBenefit>,
        res: Resources,
        benefitId: String? = null,
        benefitDesc: String? = null
    ): Response {
        // Builds a SIMPLE_SELECT whose options are the benefits as _id and label pairs. With no
        // benefits, the options are empty and the text becomes the not-covered message.
        val response = SimpleResponse("select_benefit", req)
        val options = JSONArray()
        benefits.forEach { (id, benefit) -> options.put(JSONObject().put("_id", id).put("label", benefit.benefitDesc)) }
        response.attributes.put("input_type", "SIMPLE_SELECT")
        response.attributes.put("text", res.getRemoteString(if (benefits.isEmpty()) R.string.label_clippy_openclaim_step_not_covered else R.string.label_clippy_openclaim_step_who_involved))
        // org.json drops a key put with null, so without a preselected benefit these two
        // attributes are absent.
        response.attributes.put("benefit_id", benefitId)
        response.attributes.put("benefit_description", benefitDesc)
        response.attributes.put("options", options)
        // Reads benefitCategory from the receiver, so it must be set before the question is built.
        response.attributes.put("chosen_benefit_category", benefitCategory!!.code)
        // Names the loading message that show removes when this question arrives.
        response.attributes.put("stopLoadingId", stopLoadingId)
        return response
    }
}

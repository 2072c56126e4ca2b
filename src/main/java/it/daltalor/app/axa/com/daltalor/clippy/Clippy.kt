/*
 * Builds the chatbot responses for a claim-opening conversation. Each function creates a
 * SimpleResponse with a type string, usually linked to the incoming Request, and fills its
 * attributes with text from getRemoteString, an input_type, and option or section arrays of
 * JSONObjects. Many builders read or write the shared state in SxClippy.WhatDoesClippyKnow and the
 * ProfileStore singleton, so the benefitCategory set by createClaimSelection or createOtherDetail
 * decides what later builders such as createDocuments and createTimeInfo produce. Most builders
 * copy an optional stopLoadingId into attributes when it is non-null. createNetworkError maps
 * exceptions to maintenance, selective-flow or generic network error types.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.res.Resources

import com.apollographql.apollo.exception.ApolloHttpException
import com.google.gson.Gson

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.DateFromNowIs
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.CAI_DIGITAL_ENABLED
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.howIsDateFromNow
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationErrorPayload

import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.InsuredBenefitQuery

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.adapter.rxjava2.HttpException

/**
 * Maps a loss-type category id to its label. Any id outside the four listed, including the
 * "OTHERS" entry that createDamageType appends, gets the nopreviouschoose label.
 */
fun labelForLossCategory(id: String, res: Resources): String {
    return when (id) {
        "COLLISIONE" -> getRemoteString(res, R.string.label_clippy_openclaim_step_damage_collision)
        "RCA" -> getRemoteString(res, R.string.label_clippy_openclaim_step_damage_rca)
        "KASKO" -> getRemoteString(res, R.string.label_clippy_openclaim_step_damage_kasko)
        "ALTRI_ARD" -> getRemoteString(res, R.string.label_clippy_openclaim_step_damage_others)
        else -> getRemoteString(res, R.string.label_clippy_openclaim_step_damage_nopreviouschoose)
    }
}

/**
 * Takes the same ids as labelForLossCategory. ALTRI_ARD and every unknown id share the
 * anythingelse tooltip, so a new category id needs its own branch here to get a distinct tooltip.
 */
fun tooltipForLossCategory(id: String, res: Resources): String {
    return when (id) {
        "COLLISIONE" -> getRemoteString(res, R.string.label_clippy_openclaim_collisione_tooltip)
        "RCA" -> getRemoteString(res, R.string.label_clippy_openclaim_rca_tooltip)
        "KASKO" -> getRemoteString(res, R.string.label_clippy_openclaim_kasko_tooltip)
        "ALTRI_ARD" -> getRemoteString(res, R.string.label_clippy_openclaim_anythingelse_tooltip)
        else -> getRemoteString(res, R.string.label_clippy_openclaim_anythingelse_tooltip)
    }
}

/**
 * Used by createDamageKind with event-category map keys. Only the ids "48" and "49" have dedicated
 * tooltips; every other id, including an empty string, falls back to the anythingelse tooltip.
 */
fun tooltipForDamageCategory(id: String, res: Resources): String {
    return if (id == "48") {
        getRemoteString(res, R.string.label_clippy_openclaim_kasko_kind_accident_tooltip)
    } else if (id == "49") {
        getRemoteString(res, R.string.label_clippy_openclaim_kasko_kind_damage_tooltip)
    } else {
        getRemoteString(res, R.string.label_clippy_openclaim_anythingelse_tooltip)
    }
}

/**
 * Returns the single element only when the list has at most one item. An empty list gives null
 * through firstOrNull, one item gives that item, and two or more give null, so a null result does
 * not tell an empty list from an ambiguous one.
 */
fun List<InsuredBenefitQuery.InsuredBenefit>.onlyFirst(): InsuredBenefitQuery.InsuredBenefit? {
    if (this.size > 1) {
        return null
    }

    return this.firstOrNull()
}

/**
 * Builds an info_box with one section: the document-attach label and the documents icon. "image"
 * holds the drawable resource id as an Int, which the receiver must resolve. Unlike the sibling
 * warnings, this one takes no stopLoadingId.
 */
fun createWarningCAI(req: Request, res: Resources): Response {
    val sectionsArray = JSONArray()
        .put(JSONObject()
            .put("label", getRemoteString(res, R.string.label_sinistro_attach_doc_info_quick))
            .put("image", R.drawable.ic_documenti))

    val response = SimpleResponse("info_box", req)
    response.attributes.put("sections", sectionsArray)

    return response
}

/**
 * Same one-section info_box shape as createWarningCAI, with the alert label and icon, plus
 * stopLoadingId when one is given.
 */
fun createWarningTheft(req: Request, stopLoadingId: String? = null, res: Resources): Response {
    val sectionsArray = JSONArray()
        .put(JSONObject()
            .put("label", getRemoteString(res, R.string.label_sinistro_alert))
            .put("image", R.drawable.ic_alert_black))

    val response = SimpleResponse("info_box", req)
    response.attributes.put("sections", sectionsArray)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Two-section info_box. The JSONArray keeps insertion order, so the receiver gets the
 * get-back-in-touch section first and the document section second.
 */
fun createWarningIPA(req: Request, stopLoadingId: String? = null, res: Resources): Response {
    val sectionsArray = JSONArray()
        .put(JSONObject()
            .put("label", getRemoteString(res, R.string.label_sinistro_getbackintouch))
            .put("image", R.drawable.ic_telefono_blue))
        .put(JSONObject()
            .put("label", getRemoteString(res, R.string.label_sinistro_attach_doc_info_quick))
            .put("image", R.drawable.ic_documenti))

    val response = SimpleResponse("info_box", req)
    response.attributes.put("sections", sectionsArray)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Final confirmation of the flow. input_type CONFIRM tells the client to expect a confirm action
 * rather than free input.
 */
fun createFinalConfirm(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    val response = SimpleResponse("final_confirm_openclaim", req)
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_home_person_end))
    response.attributes.put("input_type", "CONFIRM")
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Same CONFIRM shape as createFinalConfirm, with type completed_ipa and the upload-ok message.
 */
fun createFinishIPA(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    val response = SimpleResponse("completed_ipa", req)
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_upload_ok_message))
    response.attributes.put("input_type", "CONFIRM")
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

fun createCompleteIPA(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    val response = SimpleResponse("complete_ipa", req)
    // The friendly name is put in front of the remote label through a string template. A null
    // friendlyName therefore becomes the text "null" followed by the label.
    response.attributes.put("text", "${ProfileStore.getInstance().friendlyName} ${getRemoteString(res, R.string.label_clippy_openclaim_quick_confirm_upload)}")
    response.attributes.put("input_type", "CONFIRM")
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Carries only the type and the request link, with no attributes at all.
 */
fun createNewLoading(req: Request): SimpleResponse {
    val res = SimpleResponse("new_loading", req)
    return res
}

fun createLoading(req: Request): SimpleResponse {
    val res = SimpleResponse("loading", req)
    // "text" holds a literal three-dot placeholder, not a remote string.
    res.attributes.put("text", "...")
    return res
}

/**
 * No text is set, so the client must derive the display from the completed_cai type alone.
 */
fun createCompletedCAI(req: Request, stopLoadingId: String? = null): SimpleResponse {
    val res = SimpleResponse("completed_cai", req)
    if (stopLoadingId != null) {
        res.attributes.put("stopLoadingId", stopLoadingId)
    }

    return res
}

fun createHomePersonCelebration(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    // This is the only builder in this group that passes keepInputFocus = true, and it sets no
    // attributes, not even stopLoadingId.
    val response = SimpleResponse("completed_home_person", req, keepInputFocus = true)

    return response
}

/**
 * Maintenance variants carry only the type and an optional stopLoadingId; no text is set here.
 */
fun createSelectiveMaintenaceError(req: Request, stopLoadingId: String?):SimpleResponse {
    val res = SimpleResponse("selective_error_maintenance", req)
    if (stopLoadingId != null) {
        res.attributes.put("stopLoadingId", stopLoadingId)
    }
    return res
}

fun createMaintenaceError(req: Request, stopLoadingId: String?):SimpleResponse {
    val res = SimpleResponse("error_maintenance", req)
    if (stopLoadingId != null) {
        res.attributes.put("stopLoadingId", stopLoadingId)
    }
    return res
}

/**
 * Checks run in a fixed order: an ApolloHttpException with code 503 becomes error_maintenance, a
 * retrofit HttpException with code 400 becomes selective_flow_error, and every other case becomes
 * network_error, including a null e.
 */
fun createNetworkError(req: Request, stopLoadingId: String?, e: Throwable?): SimpleResponse {

    val error = e

    val defaultText  = "<errore di rete>"

    if (error is ApolloHttpException) {

        // Only 503 is singled out. Any other Apollo HTTP code falls through to the generic
        // network_error branch at the end.
        if(error.code() == 503) {

            val res = SimpleResponse("error_maintenance", req)
            // localizedMessage can be null, so the fixed default text is used instead. This keeps
            // "text" always set on this response.
            res.attributes.put("text", error.localizedMessage ?: defaultText)
            if (stopLoadingId != null) {
                res.attributes.put("stopLoadingId", stopLoadingId)
            }
            return res
        }
    }

    //for selective flow
    if (error is HttpException) {
        // For example, an HttpException with code 500 skips the block below and ends up as
        // network_error with its message.
        val code = error.code()
        if(code == 400) {
                val res = SimpleResponse("selective_flow_error", req)

                // OkHttp's ResponseBody.string() reads and consumes the body stream, so the error
                // body can be read only once along this path.
                val response = error.response();
                val errorJsonString = response?.errorBody()?.string();
                // If the error body is missing or empty, the response is sent without an "error"
                // attribute, leaving only the type and stopLoadingId.
                if (errorJsonString != null && errorJsonString.count() > 0) {
                    try {
                        // Any parse failure is swallowed by the empty catch and the response still
                        // returns without "error". This includes malformed JSON, and a body that
                        // parses to null, where reading payload.error throws a
                        // NullPointerException.
                        val adapter = Gson().getAdapter(ConversationErrorPayload::class.java)
                        val payload = adapter.fromJson(errorJsonString)
                        res.attributes.put("error", payload.error)
                    } catch (ignored: Exception) {
                    }
                }

                if (stopLoadingId != null) {
                    res.attributes.put("stopLoadingId", stopLoadingId)
                }
                return res
            }

        }

        // Reached for a null e, for throwables that are not HTTP exceptions, for Apollo codes
        // other than 503, and for retrofit codes other than 400.
        val res = SimpleResponse("network_error", req)

        res.attributes.put("text", error?.localizedMessage ?: defaultText)
        if (stopLoadingId != null) {
            res.attributes.put("stopLoadingId", stopLoadingId)
        }
        return res

    }

/**
 * mex becomes the visible text as given. label is set only when non-null, so callers that omit it
 * send no "label" key.
 */
fun createApplicationServerError(req: Request, mex: String, stopLoadingId: String?, label: String? = null): SimpleResponse {
    val res = SimpleResponse("error_application_server", req)
    res.attributes.put("text", mex)
    if (label != null) {
        res.attributes.put("label", label)
    }

    if (stopLoadingId != null) {
        res.attributes.put("stopLoadingId", stopLoadingId)
    }
    return res
}

/**
 * Same shape as createApplicationServerError without the optional label, under the
 * error_application type.
 */
fun createApplicationError(req: Request, mex: String, stopLoadingId: String?): SimpleResponse {
        val res = SimpleResponse("error_application", req)
        res.attributes.put("text", mex)
        if (stopLoadingId != null) {
            res.attributes.put("stopLoadingId", stopLoadingId)
        }
        return res
}

/**
 * Asks the user to leave contact data for a call back. The text comes from remote strings, and no
 * input_type is set here.
 */
fun createRecontactForm(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    val response = SimpleResponse("select_recontact_form", req)
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled))
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

/**
 * Builds the product picker. The options depend on the shared benefitCategory, and targetType is
 * fixed to TargetType.RCI, so every "DaltaLor" comparison below depends on what RCI.toString()
 * returns.
 */
fun createClaimSelection(req: Request, stopLoadingId: String? = null, res: Resources): Response {
    val response = SimpleResponse("select_claim", req)
    response.attributes.put("input_type", "FANCY_SELECT")
    val targetType = TargetType.RCI
    if ("DaltaLor" != targetType.toString()) {
        response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_select_product))
    }

    val options = JSONArray()

    // This reads the shared category, which earlier steps may have set. A null or unlisted
    // category takes the else branch.
    when (SxClippy.WhatDoesClippyKnow.benefitCategory) {
        // INCIDENT and HOME_PERSON share this branch. Each option is gated by its own ProfileStore
        // flag, so the result can hold both options, one of them, or none.
        BenefitCategory.INCIDENT, BenefitCategory.HOME_PERSON -> {
            if (ProfileStore.getInstance().showCasaPersonaOption) {
                options.put(JSONObject().put("_id", BenefitCategory.HOME_PERSON.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_house))
                    .put("image", R.drawable.illu_casa_vacanza)
                    .put("bg_image", R.drawable.bg_casa))
            }
            if (ProfileStore.getInstance().showInfortuniOption) {
                options.put(JSONObject().put("_id", BenefitCategory.INCIDENT.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_accident))
                    .put("image", R.drawable.illu_infortuni)
                    .put("bg_image", R.drawable.bg_infortuni))
            }
        }
        BenefitCategory.PREVIDENZA -> {
            // Needs both the profile flag and the remote flag. This remote lookup passes true as
            // its second argument, while the other claim feature flags below pass false.
            if (ProfileStore.getInstance().showPrevidenzaOption && getRemoteBoolean("feature_enable_claim_previdenza", true)) {
                val category = BenefitCategory.PREVIDENZA
                // The label comes from the enum's getDescriptionString rather than from a fixed
                // string resource.
                options.put(JSONObject().put("_id", category.toString())
                    .put("label", category.getDescriptionString(res))
                    .put("image", R.drawable.ic_previdenza)
                    .put("bg_image", R.drawable.sfondo_previdenza))
            }
        }
        else -> {
            // This check and the next one are complementary, so exactly one AUTO_MOTO option is
            // added. Only the first variant carries a label.
            if ("DaltaLor" != targetType.toString()) {
                options.put(JSONObject().put("_id", BenefitCategory.AUTO_MOTO.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_auto))
                    .put("image", R.drawable.illu_car)
                    .put("bg_image", R.drawable.bg_auto))
            }
            if ("DaltaLor" == targetType.toString()) {
                options.put(JSONObject().put("_id", BenefitCategory.AUTO_MOTO.toString())
                    .put("image", R.drawable.illu_car)
                    .put("bg_image", R.drawable.bg_auto))
            }
            // The home, incident, health and other options each depend on their own remote flag,
            // evaluated with false as the argument. They are appended in this fixed order after
            // AUTO_MOTO.
            if (getRemoteBoolean("feature_enable_claim_home", false)) {
                options.put(JSONObject().put("_id", BenefitCategory.HOME_PERSON.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_house))
                    .put("image", R.drawable.illu_casa_vacanza)
                    .put("bg_image", R.drawable.bg_casa))
            }
            if (getRemoteBoolean("feature_enable_claim_incident", false)) {
                options.put(JSONObject().put("_id", BenefitCategory.INCIDENT.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_accident))
                    .put("image", R.drawable.illu_infortuni)
                    .put("bg_image", R.drawable.bg_infortuni))
            }
            if (getRemoteBoolean("feature_enable_claim_health", false)) {
                options.put(JSONObject().put("_id", BenefitCategory.HEALTH.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_health))
                    .put("image", R.drawable.ic_apple_min)
                    .put("bg_image", R.drawable.bg_salute))
            }
            if (getRemoteBoolean("feature_enable_claim_other", false)) {
                // OTHER_CLAIMS reuses the bg_casa background that HOME_PERSON also uses.
                options.put(JSONObject().put("_id", BenefitCategory.OTHER_CLAIMS.toString())
                    .put("label", getRemoteString(res, R.string.label_product_picker_title_others))
                    .put("image", R.drawable.ic_protezione_vita)
                    .put("bg_image", R.drawable.bg_casa))
            }
            // Same double gate as the PREVIDENZA branch above, so previdenza can appear next to
            // the auto option here.
            if (ProfileStore.getInstance().showPrevidenzaOption && getRemoteBoolean("feature_enable_claim_previdenza", true)) {
                val category = BenefitCategory.PREVIDENZA
                options.put(JSONObject().put("_id", category.toString())
                    .put("label", category.getDescriptionString(res))
                    .put("image", R.drawable.ic_previdenza)
                    .put("bg_image", R.drawable.sfondo_previdenza))
            }
            // with a single available category it is chosen directly
            if ("DaltaLor" == targetType.toString() && options.length() == 1) {
                // With a DaltaLor target and exactly one option, the category is chosen here as a
                // side effect. This relies on "_id" holding a string that valueOf accepts; any
                // other value makes valueOf throw IllegalArgumentException.
                SxClippy.WhatDoesClippyKnow.benefitCategory = BenefitCategory.valueOf(options.getJSONObject(0).getString("_id"))
            }
        }
    }

    // options may be an empty JSONArray when no gate passes. It is still attached to the response.
    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

/**
 * Picks a contact call-to-action for the selected other-info topic. It looks up the agent for the
 * shared benefitCategory, then falls back to the first entry of agentList.
 */
fun createOtherInfoPage(req: Request, stopLoadingId: String? = null, res: Resources): SimpleResponse {
    val response = SimpleResponse("select_other_info_page", req)

    var agent = ProfileStore.getInstance().getAgentFromPolicyType(SxClippy.WhatDoesClippyKnow.benefitCategory)

    if(agent == null) {
        agent = ProfileStore.getInstance().agentList?.firstOrNull()
    }

    // With an agent, isAai is the negation of agent.isMPS. Without one, ProfileStore.isAai must be
    // non-null, because !! throws otherwise.
    val isAai = if(agent != null) !agent.isMPS else ProfileStore.getInstance().isAai!!

    // selected_id chooses the call-to-action. A null id, or an id not among the cases below,
    // leaves only stopLoadingId on the response.
    val selectedId: String? = req.attributes.getString("selected_id")
    if (selectedId != null) {
        when (selectedId) {
            "CONTACT_CUSTOMER_CARE" -> {
                // A second put with the same key replaces the first one, so the agent-based value
                // on the next line is the one kept. This line still evaluates ProfileStore
                // isAai!!.
                response.attributes.put("cta_target", if(ProfileStore.getInstance().isAai!!) getRemoteString(res, R.string.label_chat_clippy_AAI_phone) else getRemoteString(res, R.string.label_chat_clippy_AMPS_phone) )
                response.attributes.put("cta_target", if (isAai) getRemoteString(res, R.string.label_chat_clippy_AAI_phone) else getRemoteString(res, R.string.label_chat_clippy_AMPS_phone))
                response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_contact_operators_question))
                response.attributes.put("cta_type", "CTA_CALL")
                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_call_phone))
            }
            "CONTACT_REFUND" -> {
                // CONTACT_REFUND chooses both the target address and the question text from isAai,
                // and uses CTA_EMAIL.
                response.attributes.put("cta_target", if(isAai) getRemoteString(res, R.string.label_chat_clippy_AAI_email) else getRemoteString(res, R.string.label_chat_clippy_AMPS_email))
                response.attributes.put("text", if (isAai) getRemoteString(res, R.string.label_chat_clippy_consult_file_question_send_email_axa) else getRemoteString(res, R.string.label_chat_clippy_consult_file_question_send_email_amps))
                response.attributes.put("cta_type", "CTA_EMAIL")
                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_send_email))
            }
            "OTHERTYPE_CONTACT_HELP_ONSITE" -> {
                // As with CONTACT_CUSTOMER_CARE, the next line's put with the same key overwrites
                // this cta_target.
                response.attributes.put("cta_target", if(ProfileStore.getInstance().isAai!!) getRemoteString(res, R.string.label_clippy_home_emergency_car_moto_aai_number) else getRemoteString(res, R.string.label_clippy_home_emergency_car_moto_not_aai_number) )
                response.attributes.put("cta_target", if(isAai) getRemoteString(res, R.string.label_clippy_home_emergency_car_moto_aai_number) else getRemoteString(res, R.string.label_clippy_home_emergency_car_moto_not_aai_number) )
                response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_other_request_help_question_call))
                response.attributes.put("cta_type", "CTA_CALL")
                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_call_phone))
            }
            "CONTACT_CHANGE_POLICY" -> {
                // For an isAai profile with an agent, the agent's local phone number is preferred,
                // then the agent's email. With no agent, the fixed AAI phone is used. A profile
                // that is not isAai always gets the AMPS phone.
                if(isAai) {
                    response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_contact_agent_question))

                    if (agent != null) {
                        val number = agent.phoneContacts?.localNumber
                        // The number must be both non-null and non-empty. An empty string moves
                        // the flow to the email fallback.
                        if (number != null && (number?.length ?: 0) > 0) {
                            response.attributes.put("cta_target", number)
                            response.attributes.put("cta_type", "CTA_CALL")
                            response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_call_phone))
                            response.attributes.put("cta_analytics_event", "call_agency_clippy_AAI")
                            response.attributes.put("cta_analytics_event_name", "Chiamata agenzia da clippy AAI")
                        } else {
                            val email = agent.emailContact
                            // If the agent has neither a phone number nor an email, the response
                            // carries the question text but no cta fields.
                            if (!email.isNullOrEmpty()) {
                                response.attributes.put("cta_target", email)
                                response.attributes.put("cta_type", "CTA_EMAIL")
                                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_send_email))
                            }
                        }
                    }
                    else {
                        // Used when no agent was found even after the agentList fallback, while
                        // isAai is still true. It sends the same analytics event as the
                        // agent-phone path.
                        response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_contact_agent_question))
                        response.attributes.put("cta_target", getRemoteString(res, R.string.label_chat_clippy_AAI_phone))
                        response.attributes.put("cta_type", "CTA_CALL")
                        response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_call_phone))
                        response.attributes.put("cta_analytics_event", "call_agency_clippy_AAI")
                        response.attributes.put("cta_analytics_event_name", "Chiamata agenzia da clippy AAI")
                    }
                }
                else {
                    response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_contact_agent_question_mps))

                    response.attributes.put("cta_target", getRemoteString(res, R.string.label_chat_clippy_AMPS_phone))
                    response.attributes.put("cta_type", "CTA_CALL")
                    response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_call_phone))
                    response.attributes.put("cta_analytics_event", "call_agency_clippy_AMPS")
                    response.attributes.put("cta_analytics_event_name", "Chiamata agenzia da clippy AMPS")
                }
            }
            "CONTACT_DOC_INFO" -> {
                // CONTACT_DOC_INFO opens a web page, and the URL is chosen by isAai.
                response.attributes.put("cta_target", if(isAai) getRemoteString(res, R.string.label_chat_clippy_AAI_web) else getRemoteString(res, R.string.label_chat_clippy_AMPS_web))
                response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_consult_file_question))
                response.attributes.put("cta_type", "CTA_WEB")
                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_go_to_web))
            }
            "CONTACT_LIFE_CLAIM" -> {
                // CONTACT_LIFE_CLAIM ignores isAai and always points to the login web target.
                response.attributes.put("cta_target", getRemoteString(res, R.string.label_chat_clippy_login_web))
                response.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_consult_file_question_login))
                response.attributes.put("cta_type", "CTA_WEB")
                response.attributes.put("cta_label", getRemoteString(res, R.string.label_chat_clippy_confirm_action_go_to_web))
            }
        }
    }
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Lists the follow-up actions for a category. selected_id must name a BenefitCategory enum
 * constant, otherwise valueOf throws IllegalArgumentException; categories without a branch get an
 * empty options array.
 */
fun createOtherDetail(req: Request, stopLoadingId: String? = null, res: Resources): Response {
    val response = SimpleResponse("select_other", req)
    response.attributes.put("input_type", "SIMPLE_SELECT")

    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_stap_start))
    // This writes the shared category before the options are built, so later builders such as
    // createDocuments and createOtherInfoPage see this choice.
    SxClippy.WhatDoesClippyKnow.benefitCategory = BenefitCategory.valueOf(req.attributes.getString("selected_id"))

    val options = JSONArray()

    when (BenefitCategory.valueOf(req.attributes.getString("selected_id"))) {
        BenefitCategory.AUTO_MOTO -> {
            options.put(JSONObject().put("_id", "CLAIM")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_complaint_claim_option_car)))
            options.put(JSONObject().put("_id", "OTHERTYPE_CONTACT_HELP_ONSITE")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_other_request_help_clam_location)))
            // This compares TargetType.DaltaLor's string form with the literal. The change-policy
            // option is added only when the two match.
            if ("DaltaLor" == TargetType.DaltaLor.toString()) {
                options.put(JSONObject().put("_id", "CONTACT_CHANGE_POLICY")
                    .put("label", getRemoteString(res, R.string.label_chat_clippy_change_policy_option)))
            }
            // CAI_DIGITAL needs the remote flag, evaluated with false as the argument, and at
            // least one auto/moto policy that has not expired.
            if(getRemoteBoolean(CAI_DIGITAL_ENABLED, false) && !ProfileStore.getInstance().allAutoMotoExpired) {
                options.put(JSONObject().put("_id", "CAI_DIGITAL")
                    .put("label", getRemoteString(res, R.string.label_chat_clippy_cai_option)))
            }
            // DOCUMENTS and ATTACH_CAI are always appended last, after the optional entries, so
            // their position shifts with the flags above.
            options.put(JSONObject().put("_id", "DOCUMENTS")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_risk_certificate_option)))
            options.put(JSONObject().put("_id", "ATTACH_CAI")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_send_complaint_option)))
        }
        BenefitCategory.HOME_PERSON -> {
            options.put(JSONObject().put("_id", "CONTACT_DOC_INFO")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_consult_file_option)))
            options.put(JSONObject().put("_id", "CLAIM_HOME_INCIDENT")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_complaint_claim_option)))
            options.put(JSONObject().put("_id", "CONTACT_LIFE_CLAIM")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_complaint_claim_option_health)))
        }
        BenefitCategory.INCIDENT -> {
            // ProfileStore isAai must be non-null here. The document-download option appears only
            // for profiles that are not isAai.
            if (!ProfileStore.getInstance().isAai!!) {
                options.put(JSONObject().put("_id", "DOCUMENTS")
                    .put("label", getRemoteString(res, R.string.label_chat_clippy_document_download_option)))
            }
            options.put(JSONObject().put("_id", "CONTACT_REFUND")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_refund_page_option)))
            options.put(JSONObject().put("_id", "CONTACT_DOC_INFO")
                .put("label", getRemoteString(res, R.string.label_chat_clippy_consult_file_option)))
        }
        else -> {
        }
    }

    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

/**
 * bizCategory ends as the category of the last option added, which is the only option whenever
 * exactly one flag is set. For example, if only showCasaPersonaOption is true, bizCategory is
 * HOME_PERSON and the picker step is skipped.
 */
fun createOtherSelection(req: Request, stopLoadingId: String? = null, res: Resources): Response {
    val options = JSONArray()
    var bizCategory = BenefitCategory.AUTO_MOTO

    if (ProfileStore.getInstance().showAutoMotoOption) {
        options.put(JSONObject().put("_id", bizCategory.toString())
            .put("label", getRemoteString(res, R.string.label_chat_clippy_auto_options))
            .put("image", R.drawable.illu_car)
            .put("bg_image", R.drawable.bg_auto))
    }
    if (ProfileStore.getInstance().showCasaPersonaOption) {
        bizCategory = BenefitCategory.HOME_PERSON
        options.put(JSONObject().put("_id", bizCategory.toString())
            .put("label", getRemoteString(res, R.string.label_chat_clippy_casa_persona_options))
            .put("image", R.drawable.illu_casa_vacanza)
            .put("bg_image", R.drawable.bg_casa))
    }
    if (ProfileStore.getInstance().showInfortuniOption) {
        bizCategory = BenefitCategory.INCIDENT
        // The INCIDENT option uses the previdenza_options label and the investimento images.
        options.put(JSONObject().put("_id", bizCategory.toString())
            .put("label", getRemoteString(res, R.string.label_chat_clippy_previdenza_options))
            .put("image", R.drawable.illu_investimento)
            .put("bg_image", R.drawable.bg_investimento))
    }

    var response: Response
    // With zero options this takes the else branch and returns a FANCY_SELECT with an empty array.
    if (options.length() == 1) {
        // A new request is built in place of req, so the returned detail is linked to this
        // other_selected request, and createOtherDetail also sets the shared benefitCategory.
        val simpleRequest = SimpleRequest("other_selected")
        simpleRequest.attributes.put("selected_id", bizCategory.toString())
        response = createOtherDetail(simpleRequest, stopLoadingId, res)

    } else {
        val selectResponse = SimpleResponse("select_other", req)

        selectResponse.attributes.put("input_type", "FANCY_SELECT")
        selectResponse.attributes.put("text", getRemoteString(res, R.string.label_landing_which_product_message))
        selectResponse.attributes.put("options", options)
        if (stopLoadingId != null) {
            selectResponse.attributes.put("stopLoadingId", stopLoadingId)
        }
        response = selectResponse
    }

    return response
}

/**
 * With video consult, two options are built, and hasAaiVideoConsult must be non-null. The doctor
 * option carries a second target, cta_target1, for the worldwide number. Otherwise one emergency
 * option is built, and its number is chosen by isAai.
 */
fun createEmergencySelection(req: Request, stopLoadingId: String? = null, res: Resources): Response {

    val options = JSONArray()

    // A null hasVideoConsult is treated as false, so the single-option else branch is used.
    if (ProfileStore.getInstance().hasVideoConsult != null && ProfileStore.getInstance().hasVideoConsult!!){
        options.put(JSONObject().put("cta_analytics_event", "clippy_emergency_call")
            .put("cta_analytics_event_name", "Chiamata Emergenza da clippy")
            .put("cta_label", getRemoteString(res, R.string.label_landing_unique_emergency))
            .put("cta_target", if(ProfileStore.getInstance().hasAaiVideoConsult!!) getRemoteString(res, R.string.label_unique_emergency_aai_number) else getRemoteString(res, R.string.label_unique_emergency_amps_number)))


        options.put(JSONObject().put("cta_analytics_event", "clippy_emergency_call_doctor")
            .put("cta_analytics_event_name", "Chiamata Emergenza da clippy - My Doctor")
            .put("cta_label", getRemoteString(res, R.string.general_ask_for_doctor))
            .put("cta_target", if(ProfileStore.getInstance().hasAaiVideoConsult!!) getRemoteString(res, R.string.contact_aai_my_doctor_italy) else getRemoteString(res, R.string.contact_amps_my_doctor_italy))
            .put("cta_target1", if(ProfileStore.getInstance().hasAaiVideoConsult!!) getRemoteString(res, R.string.contact_aai_my_doctor_worldwide) else getRemoteString(res, R.string.contact_amps_my_doctor_worldwide)))
    } else {
        options.put(JSONObject().put("cta_analytics_event", "clippy_emergency_call")
            .put("cta_analytics_event_name", "Chiamata Emergenza da clippy")
            .put("cta_label", getRemoteString(res, R.string.label_landing_unique_emergency))
            .put("cta_target", if(ProfileStore.getInstance().isAai!!) getRemoteString(res, R.string.label_unique_emergency_aai_number) else getRemoteString(res, R.string.label_unique_emergency_amps_number)))
    }

    val response = SimpleResponse("select_emergency", req)

    response.attributes.put("input_type", "EMERGENCY_SELECT")
    response.attributes.put("text", getRemoteString(res, R.string.label_landing_what_you_need_message))
    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Builds three sections in a fixed order: time limit, documents, privacy. For HEALTH, all three
 * labels come from the request's caption_box_section_1 to caption_box_section_3; other categories
 * use remote strings.
 */
fun createTimeInfo(context: SxClippy.WhatDoesClippyKnow, req: Request, stopLoadingId: String? = null, res: Resources): Response {
    var sections = JSONArray()

    // The default documents label wraps its middle part in bold tags. HOME_PERSON, INCIDENT and
    // HEALTH replace it below; AUTO_MOTO and the remaining categories keep it.
    var infoBoxLabel = getRemoteString(res, R.string.label_sinistro_auto_e_moto_doc_label_1) + "<b>" + getRemoteString(res, R.string.label_sinistro_auto_e_moto_doc_label_2) + "</b>" + getRemoteString(res, R.string.label_sinistro_auto_e_moto_doc_label_3);

    when (context.benefitCategory) {
        BenefitCategory.HOME_PERSON -> {
            infoBoxLabel = getRemoteString(res, R.string.label_sinistro_house_person_doc_infobox);
        }
        BenefitCategory.INCIDENT -> {
            infoBoxLabel = getRemoteString(res, R.string.label_sinistro_accident_doc_infobox);
        }
        BenefitCategory.HEALTH -> {
            // optString with "" as fallback means a missing caption gives an empty label instead
            // of throwing.
            infoBoxLabel = req.attributes.optString("caption_box_section_2", "");
        }
        else -> {
        }
    }

    when (context.benefitCategory) {

        // Only AUTO_MOTO gets the dedicated time label. Every category other than AUTO_MOTO and
        // HEALTH gets the generic two-part label, with its second part in bold.
        BenefitCategory.AUTO_MOTO -> {
            var s = getRemoteString(res, R.string.label_sinistro_auto_e_moto_time_label_start);

            sections.put(JSONObject().put("label", s)
                .put("image", R.drawable.ic_scadenza_black));
        }

        BenefitCategory.HEALTH -> {
            sections.put(JSONObject().put("label", req.attributes.optString("caption_box_section_1", ""))
                .put("image", R.drawable.ic_scadenza_black));
        }

        else -> {
            var s = getRemoteString(res, R.string.label_other_time_label_start_1) + " <b>" + getRemoteString(res, R.string.label_other_time_label_start_2) + "</b>";
            sections.put(JSONObject().put("label", s)
                .put("image", R.drawable.ic_scadenza_black))
        }



    }

    // The documents section always sits in second place, between the time section and the privacy
    // section.
    sections.put(JSONObject().put("label", infoBoxLabel)
        .put("image", R.drawable.ic_documenti))



    when (context.benefitCategory) {
        BenefitCategory.HEALTH -> {
            sections.put(JSONObject().put("label", req.attributes.optString("caption_box_section_3", ""))
                .put("image", R.drawable.ic_privacy_blue));
        }
        else -> {
            sections.put(JSONObject().put("label", getRemoteString(res, R.string.label_sinistro_privacy_info_label))
                .put("image", R.drawable.ic_privacy_blue));
        }


    }


    val response = SimpleResponse("info_box", req)
    response.attributes.put("sections", sections)

    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

/**
 * input_type is ATTACH_DOCUMENTS_FINAL only when isFinal is true. attach_size is passed through as
 * given, 5.0 by default. The shared category must be AUTO_MOTO, INCIDENT or HOME_PERSON, otherwise
 * the builder throws.
 */
fun createDocuments(req: Request, stopLoadingId: String? = null, res: Resources, attachSize: Double = 5.0, isFinal: Boolean = false): Response {
    val response = SimpleResponse("select_attach_document", req)
    response.attributes.put("input_type", if (!isFinal) "ATTACH_DOCUMENTS" else "ATTACH_DOCUMENTS_FINAL")
    response.attributes.put("attach_size", attachSize)

    var infoText = "";
    when (SxClippy.WhatDoesClippyKnow.benefitCategory) {

        BenefitCategory.AUTO_MOTO -> {
            infoText = getRemoteString(res, R.string.label_clippy_openclaim_step_add_documents_car)
        }
        BenefitCategory.INCIDENT -> {
            infoText = getRemoteString(res, R.string.label_clippy_openclaim_step_add_documents_accident)
        }

        BenefitCategory.HOME_PERSON -> {
            infoText = getRemoteString(res, R.string.label_clippy_openclaim_step_add_documents_house)
        }

        else -> throw RuntimeException("benefictCategory not valid " + SxClippy.WhatDoesClippyKnow.benefitCategory)
    }
    response.attributes.put("text", infoText)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * Offers the plates of car policies as choices. benefit_id and benefit_description are put as
 * given, even when they are null.
 */
fun createWhichPlate(context: SxClippy.WhatDoesClippyKnow, req: Request, stopLoadingId: String?, res: Resources, benefitId: String? = null, benefitDescription: String? = null): Response {
    val response = SimpleResponse("select_cai_plate", req)
    response.attributes.put("input_type", "SIMPLE_SELECT")
    var options = JSONArray()

    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_cai_step_which_car))

    response.attributes.put("benefit_id", benefitId) //non obbligatorio
    response.attributes.put("benefit_description", benefitDescription) //non obbligatorio

    for (p in ProfileStore.getInstance().policies) {
        // The isEmpty() == false check rejects a null carPolicy, a null plate and an empty plate
        // in one comparison. Only policies whose strCovDate is classified as AFTER now are listed.
        if (p.carPolicy?.plate?.isEmpty() == false && howIsDateFromNow(p.strCovDate) === DateFromNowIs.AFTER) {
            // The check above ensures the plate is non-null here. Duplicate plates across policies
            // produce duplicate options.
            options.put(JSONObject().put("_id", p.carPolicy?.plate!!)
                .put("label", p.carPolicy!!.plate))
        }
    }
    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }

    return response
}

/**
 * The LOCATION input asks where the vehicle is, with a remote hint string.
 */
fun createWhereReperibility(req: Request, res: Resources): Response {
    val response = SimpleResponse("select_where_reperibility", req)
    response.attributes.put("input_type", "LOCATION")
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_where_vehicle))
    response.attributes.put("hint", getRemoteString(res, R.string.label_clippy_openclaim_place_vehicle))
    return response
}

/**
 * The date step uses DATE_DAY_INPUT; the time steps below use DATE_TIME_INPUT.
 */
fun createWhenDay(req: Request, res: Resources): Response {
    val response = SimpleResponse("loss_date", req)
    response.attributes.put("input_type", "DATE_DAY_INPUT")
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_when_happend))
    response.attributes.put("hint", getRemoteString(res, R.string.label_clippy_openclaim_date))
    return response
}

fun createWhenTime(req: Request, res: Resources): Response {
    val response = SimpleResponse("loss_time", req)
    response.attributes.put("input_type", "DATE_TIME_INPUT")
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_when_happend_time))
    response.attributes.put("hint", getRemoteString(res, R.string.label_clippy_openclaim_time))
    return response
}

/**
 * Shares the loss_time type with createWhenTime and only changes the text, so the client cannot
 * tell the two apart by type.
 */
fun createWhenAgainTime(req: Request, res: Resources): Response {
    val response = SimpleResponse("loss_time", req)
    response.attributes.put("input_type", "DATE_TIME_INPUT")
    response.attributes.put("text", getRemoteString(res,R.string.label_clippy_openclaim_step_when_happend_time_future))
    response.attributes.put("hint", getRemoteString(res,R.string.label_clippy_openclaim_time))
    return response
}

/**
 * The response has no request link and always sets keepInputFocus. The progress Int is stored
 * under "text", and the three optional strings are put even when null.
 */
fun updateProgress(progress: Int, title: String? = null, tooltipTitle: String? = null, tooltipDescription: String? = null): Response {
    val res = SimpleResponse("update_progress", keepInputFocus = true)
    res.attributes.put("text", progress)
    res.attributes.put("title", title)
    res.attributes.put("tooltip_title", tooltipTitle)
    res.attributes.put("tooltip_description", tooltipDescription)
    return res
}

fun createWelcome(req: Request, res: Resources): SimpleResponse {
    val response = SimpleResponse("welcome", req)
    val greeting = getRemoteString(res, R.string.label_clippy_openclaim_hi)
    val helpMessage = getRemoteString(res, R.string.label_clippy_openclaim_help_message)
    // This text without a name is set first and is what remains when friendlyName is null.
    response.attributes.put("text", "$greeting, $helpMessage")

    val friendlyName = ProfileStore.getInstance().friendlyName
    // With a non-null friendlyName, the put on the right runs and returns the non-null attributes
    // object, so the condition is false and the named text stays. With a null name, the put is
    // skipped and the next line rewrites the text.
    if(friendlyName == null || response.attributes.put("text", "$greeting$friendlyName, $helpMessage") == null) {
        response.attributes.put("text", "$greeting".trim() + ", $helpMessage")
    }
    return response
}

/**
 * Builds one option for each key in the shared eventCategory map, in the map's iteration order.
 * The tooltip for each key comes from tooltipForDamageCategory.
 */
fun createDamageKind(req: Request, stopLoadingId: String?, res: Resources): Response {
    val response = SimpleResponse("select_damage_kind", req)
    response.attributes.put("input_type", "SIMPLE_SELECT")
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_kasko_category))
    var options = JSONArray()
    // The keys are copied into a list before iterating, so the loop does not walk the map's live
    // key view.
    for (id in SxClippy.WhatDoesClippyKnow.eventCategory.keys.toMutableList()) {
        val cat: AddClaimReportDamageMutation.EventCategory? = SxClippy.WhatDoesClippyKnow.eventCategory.get(id)
        options.put(JSONObject()
            .put("_id", id)
            .put("label", cat?.categoryDesc ?: "<sconosciuto>")
            .put("tooltip", tooltipForDamageCategory(id, res)))
    }
    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

/**
 * chosenBenefit and its lossTypeCategory must be non-null, and so must each entry's lossTypes and
 * lossTypeCategoryId, or a !! throws. For example, RCA with 2 loss types and KASKO with 0 give the
 * options [RCA, OTHERS].
 */
fun createDamageType(req: Request, stopLoadingId: String?, res: Resources): Response {
    val response = SimpleResponse("select_damage_type", req)
    response.attributes.put("input_type", "SIMPLE_SELECT")
    response.attributes.put("text", getRemoteString(res, R.string.label_clippy_openclaim_step_type_damage))
    var options = JSONArray()

    val ids = SxClippy.WhatDoesClippyKnow.chosenBenefit?.lossTypeCategory!!
        .filter { it.lossTypes!!.isNotEmpty() }
        .map { it.lossTypeCategoryId!! }
        .toMutableList()

    // OTHERS is always appended last, even when the filter keeps nothing, so at least one option
    // is always shown.
    ids.add("OTHERS")

    for (id in ids) {
        options.put(JSONObject()
            .put("_id", id)
            .put("label", labelForLossCategory(id, res))
            .put("tooltip", tooltipForLossCategory(id, res)))
    }
    response.attributes.put("options", options)
    if (stopLoadingId != null) {
        response.attributes.put("stopLoadingId", stopLoadingId)
    }
    return response
}

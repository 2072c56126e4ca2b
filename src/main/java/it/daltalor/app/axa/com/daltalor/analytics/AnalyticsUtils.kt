/*
 * Builds analytics events and sends them to Firebase, and separately reports plain events to the
 * backend. Every Firebase wrapper ends in FirebaseAnalytics.logEvent. It adds an e-collaboration
 * type and, for renewals, policy data from ProfileStore, then cuts names to length. Finally it
 * runs the parameters through encryptOrRemoveParams, so the Bundle and the debug log only ever see
 * the filtered values.
 */
package it.daltalor.app.axa.com.daltalor.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.dalnetix.app.daltalor.it.view.Formats
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.TrackEventRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion

import java.util.Calendar

/**
 * Encrypts email, but policyId, policyid and titleId are encrypted or not and then removed anyway,
 * so they never reach the event.
 */
fun encryptOrRemoveParams(
    params: Map<String, String>
): Map<String, String> {
    val fieldsToEncrypt = listOf("policyId", "policyid", "email")
    return params.toMutableMap().apply {
        fieldsToEncrypt.forEach {
            if (params[it] != null) this[it] = AES256Cipher.encrypt(params[it]!!)
        }
        remove("policyId")
        remove("policyid")
        remove("titleId")
    }
}

fun getVoucherExtraParams(promotion: Promotion): Map<String, String> {
    // A null ndgs list counts as zero, giving "mono ndg".
    val clientType = if ((ProfileStore.instance.ndgsValue?.size ?: 0) > 1) "multi ndg" else "mono ndg"
    val products = if(ProfileStore.instance.isAai == true) "AAI" else "AMPS"
    // For example, identifier "abc" with isValid true becomes "ABC_<current date as
    // Formats.Dates.MMM>_disponibile_voucher", while false or null gives "richiesto". No
    // promocodes gives an empty codice_voucher.
    val couponTypes = promotion.promocodes.map {

        return@map "${it.identifier?.uppercase()}_" +
            "${Formats.Dates.MMM.format(Calendar.getInstance().time)}_" +
            "${(if (it.isValid == true) "disponibile" else "richiesto")}_voucher"
    }.joinToString(", ")


    return mutableMapOf("tipo_cliente" to "$clientType $products voucher", "codice_voucher" to "$couponTypes")
}

fun FirebaseAnalytics.logECollaborationEvent(
    name: String,
    paramsNameValue: String,
    otherParams: MutableMap<String, String> = mutableMapOf(),
    forcePolicyLookup: Boolean = false
) {
    // Writes into the caller's map and overwrites any ecollaboration_type already there.
    otherParams["ecollaboration_type"] = ProfileStore.instance.getECollaborationAnalyticsType()
    logEvent(name, paramsNameValue, otherParams, forcePolicyLookup)
}

fun FirebaseAnalytics.logEvent(
    name : String,
    paramsNameValue : String,
    otherParams : Map<String, String> = mapOf(),
    forcePolicyLookup: Boolean = false
) {
    val params = otherParams.toMutableMap()

    // kyc_ events carry the e-collaboration type only when ProfileStore says it is shown.
    if (name.startsWith("kyc_")) {
        if (ProfileStore.instance.getShowECollaboration()) {
            params["ecollaboration_type"] = ProfileStore.instance.getECollaborationAnalyticsType()
        }
    }
    var eventName = name
    if (eventName.contains("policy_renewal") || forcePolicyLookup) {
        // Only the exact key "policyId" is looked up, and if no policy has that fullPolicyId,
        // nothing is added.
        val idPolicy = otherParams["policyId"]
        if (idPolicy != null) {
            val policies: List<Policy>? = ProfileStore.instance.policies
            policies?.find { policy -> policy.fullPolicyId == idPolicy }
                ?.run {
                    // For example, "policy_renewal_ok" for a life policy becomes
                    // "policy_renewal_ok_ls". The 40-character cut below can drop this suffix
                    // again.
                    if (isLife) eventName += "_ls"
                    params["commercial_type"] = type.toString()
                }
        }
        if (params["newAmount"] != null) {
            // For example, "12.50 EUR" becomes "12,50 €". This only happens on the renewal or
            // forced-lookup path.
            params["newAmount"] = params["newAmount"]!!.replace(".", ",").replace("EUR", "€")
        }
    }

    if (eventName.length > 40) "$eventName > 40 characters"
    eventName = eventName.take(40) // Cut because event name cannot be more than 40 chars

    // Replaces any "name" the caller passed.
    params["name"] = paramsNameValue.take(100)

    val encodedParams = encryptOrRemoveParams(params)

    val bundle = Bundle()
    encodedParams.keys.forEach { bundle.putString(it,encodedParams[it]) }

    this.logEvent(eventName, bundle)

    var log = "{\n"
    encodedParams.keys.forEach { log += "    $it: ${encodedParams[it]}\n" }
    log += "}"

    "daltalor_analytics log event name: $eventName\nParameters: $log".log()
}

/**
 * Without its own JVM name, this would compile to the same static signature as the
 * FirebaseAnalytics.logEvent extension and clash.
 */
@JvmName("logEventOf")
fun logEvent(analytics: FirebaseAnalytics, name: String, paramsNameValue: String, otherParams: Map<String, String> = mapOf(), forcePolicyLookup: Boolean = false) =
    analytics.logEvent(name, paramsNameValue, otherParams, forcePolicyLookup)

/**
 * Fire-and-forget: the subscription is not kept, and a failure is only written to the debug log.
 */
fun trackEvent(event: String) {
    "daltalor_analytics_dp sending event: $event".log()
    AuthenticationServiceImpl.trackEvent(TrackEventRequest(event))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe (
            { "daltalor_analytics_dp sent event: $event".log() },{ "daltalor_analytics_dp send FAILED event: $event".log() }
        )
}

/**
 * Passes no forcePolicyLookup, so the policy lookup runs only for names containing
 * "policy_renewal".
 */
fun Context.logEvent(
    name : String,
    paramsNameValue : String,
    otherParams : Map<String, String> = mapOf()
) {
    FirebaseAnalytics.getInstance(this).logEvent(name, paramsNameValue, otherParams.toMutableMap())
}

/** Writes the text to the debug log. */
fun String.log() = Log.d(logtag, this)

/*
 * Submits the additional-payment form. It first logs an analytics event, then builds a JSON
 * request from the form fields, the current policy id, a contact type and the profile's ndg list.
 * It then shows the loading indicator and sends the request through the payment service's save
 * call. The save runs on an IO thread, and its outcome is delivered on the main thread to the
 * success or error consumer, both built with the same fragment and policy type.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.VersamentiIntegrativiServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import org.json.JSONArray
import org.json.JSONObject

internal class AdditionalPaymentSubmit(
    private val fragment: PoliciesDetailsFragment,
    private val policyType: String
) : (List<ConversationBlockStateField>, String) -> Unit {
    override fun invoke(fields: List<ConversationBlockStateField>, action: String) {
        fragment.mFirebaseAnalytics?.logEvent(
            "vers_integ_invia_richiesta_$policyType",
            "Form clic su invia richiesta versamento integrativo",
            emptyMap()
        )

        // Each field becomes a fieldId-to-value entry. Where two fields share a fieldId, the later
        // one wins. A field whose id is policyId, contactType or ndgs is overwritten by the puts
        // below.
        val request = fields.map { it.fieldId to it.value }.toMap().run {
            JSONObject(this).apply {
                // currentPosition must be a valid index into fragment.policies, or this throws
                // before any request is sent.
                put("policyId", fragment.policies[fragment.currentPosition].fullPolicyId)
                put("contactType", "DETICAKO")

                put("contactType", "DETICAKO")

                put("ndgs", JSONArray().apply {
                    // When the profile has no ndgs value, the request still carries an empty ndgs
                    // array.
                    ProfileStore.getInstance().ndgsValue?.forEach {
                        put(JSONObject().apply {
                            put("legalEntity", it.legalEntity)
                            put("ndg", it.ndg)
                        })
                    }
                })
            }
        }

        // Loading is shown before subscribing, so it is already visible when the save starts.
        fragment.fragmentInteractionListener?.showLoading()

        // subscribeOn moves the network call off the main thread. observeOn brings both consumers
        // back to the main thread so they can touch the fragment's views.
        VersamentiIntegrativiServiceImpl.save(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AdditionalPaymentSuccessConsumer(fragment, policyType),
                AdditionalPaymentErrorConsumer(fragment, policyType)
            )
    }
}

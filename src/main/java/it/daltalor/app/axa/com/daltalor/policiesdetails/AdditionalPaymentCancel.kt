/*
 * Each call logs one analytics event for cancelling the additional-payment form, with no
 * parameters and an event name ending in the policy type.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.analytics.logEvent

internal class AdditionalPaymentCancel(
    private val fragment: PoliciesDetailsFragment,
    private val policyType: String
) : () -> Unit {
    override fun invoke() {
        fragment.mFirebaseAnalytics?.logEvent(
            "vers_integ_annulla_$policyType",
            "Form clic su annulla versamento integrativo",
            emptyMap()
        )
    }
}

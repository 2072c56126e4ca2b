/*
 * Logs an analytics event when the additional-payment form is cancelled, naming the policy type in
 * the event; nothing else happens.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

import it.daltalor.app.axa.com.daltalor.analytics.logEvent

class AdditionalPaymentCancelAction(private val fragment: RCIPoliciesDetailsFragment, private val policyType: String) : Function0<Unit> {
    override fun invoke() {
        fragment.mFirebaseAnalytics?.logEvent("vers_integ_annulla_$policyType", "Form clic su annulla versamento integrativo", emptyMap())
    }
}

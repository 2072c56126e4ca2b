/*
 * Handles a successful additional-payment request by logging a success event keyed by policy type,
 * hiding the loading indicator and sliding to a celebration screen. The response body is never
 * read.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType

import okhttp3.ResponseBody

class AdditionalPaymentSuccessConsumer(
        private val fragment: PoliciesDetailsFragment,
        private val policyType: String
) : (ResponseBody) -> Unit {

    override fun invoke(responseBody: ResponseBody) {
        fragment.mFirebaseAnalytics?.logEvent("vers_integ_success_page_$policyType", "Success page form versamento integrativo", emptyMap())
        fragment.fragmentInteractionListener?.hideLoading()
        val celebrationFragment = CelebrationFragment.newInstance(CelebrationType.CONTACT_FORM_SUCCESS)
        // If the listener or its nav is null, no navigation happens and no error is raised.
        fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(celebrationFragment)
    }
}

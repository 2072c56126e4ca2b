/*
 * Handles a successful contact-form response. It logs a success analytics event with the formatted
 * redemption value, hides the loading indicator and slides to a celebration screen for the policy,
 * without ever reading the response body.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import okhttp3.ResponseBody

internal class AaiSuccessHandler(
        private val riepilogoFragment: RiepilogoRichiestaFragment,
        private val firebaseEventType: String,
        private val riscattoValue: Double?,
        private val policy: Policy
) : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        riepilogoFragment.mFirebaseAnalytics?.logEvent("risc_${firebaseEventType}_success_page_aai", "Success page riscatto", mapOf(
                "valore" to RiepilogoRichiestaFragment.format.format(riscattoValue)
        ))
        riepilogoFragment.fragmentInteractionListener?.run { hideLoading() }
        // fullPolicyId must be non-null here, or the !! throws NullPointerException after the
        // event and hideLoading have already run.
        val celebration = CelebrationFragment.newInstance(CelebrationType.AAI_CONTACT_FORM_SUCCESS,
                policyId = policy.fullPolicyId!!)
        riepilogoFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(celebration)
    }
}

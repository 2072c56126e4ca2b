/*
 * Reacts to a successful redemption save by hiding the loading indicator and opening a celebration
 * for the policy as a dialog rather than a navigation slide.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import okhttp3.ResponseBody

internal class CollettiveSubmitSuccessHandler(
        private val riepilogoFragment: RiepilogoRichiestaFragment,
        private val policy: Policy
) : (ResponseBody) -> Unit {
    override fun invoke(body: ResponseBody) {
        riepilogoFragment.fragmentInteractionListener?.run { hideLoading() }
        // fullPolicyId must be non-null, or the !! throws after loading has been hidden.
        val celebration = CelebrationFragment.newInstance(CelebrationType.RENEWAL_COLLETTIVE,
                policyId = policy.fullPolicyId!!)
        riepilogoFragment.fragmentInteractionListener?.nav?.openDialog(celebration)
    }
}

/*
 * Ends the previdenza save flow on success. It hides loading, ignores the response body, and opens
 * a celebration dialog of type RENEWAL_COLLETTIVE for the policy.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import okhttp3.ResponseBody

class PrevidenzaSuccessAction(
    private val fragment: RiepilogoRichiestaFragment,
    private val policy: Policy?
) : Function1<ResponseBody, Unit> {
    override fun invoke(body: ResponseBody) {
        fragment.fragmentInteractionListener?.hideLoading()
        val type = CelebrationType.RENEWAL_COLLETTIVE
        // Both the policy and its full id must be non-null, or this throws.
        val fullPolicyId = policy!!.fullPolicyId!!
        val celebrationFragment =
            CelebrationFragment.newInstance(
                type = type,
                policyId = fullPolicyId
            )
        fragment.fragmentInteractionListener?.nav?.openDialog(celebrationFragment)
    }
}

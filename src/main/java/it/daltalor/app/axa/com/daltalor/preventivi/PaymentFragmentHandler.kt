/*
 * Receives the payment fragment and puts it in place of the loader fragment while keeping the back
 * stack. It then starts the controller's post-payment step with the response and proposal captured
 * at construction.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.widget.AxaLoaderFragment
import daltalor.graphql.api.QuotesRequestsQuery

internal class PaymentFragmentHandler(
    private val controller: QuetesDetailController,
    private val loaderFragment: AxaLoaderFragment,
    private val response: TransformToPolicyResponse,
    private val proposal: QuotesRequestsQuery.Proposal
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        controller.fragmentInteractionListener?.nav?.replaceKeepingBackStack(loaderFragment, fragment)
        // This runs even when the listener or navigator is null and no navigation happened.
        controller.executePostPayment(response, proposal)
    }
}

/*
 * Callback that opens the detail screen for the chosen warranty with a horizontal slide. The
 * quote's commercial type is mapped to a PolicyType by enum name.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyDetailFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import daltalor.graphql.api.QuotesRequestsQuery

internal class WarrantyHandler(
    private val quote: QuotesRequestsQuery.QuoteItem,
    private val controller: QuetesDetailController
) : (Warranty) -> Unit {
    override fun invoke(warranty: Warranty) {
        val fragment = WarrantyDetailFragment.newInstance(
                PolicyType.valueOf(quote.commercialType.name),
                warranty,
                showNewWarranty = true,
                showMaximalBox = true)
        // Nothing opens when the listener or navigator is null.
        controller.fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
    }
}

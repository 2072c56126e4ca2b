/*
 * Turns an agency lookup result into navigation: it opens the agency contact screen flagged as a
 * renewal, passing the response (which may be null) and no proposal id.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class CancelErrorContactAgencyAction(
    private val resultFragment: RenewsResultFragment
) : Function1<AgencyResponse?, Unit> {

    override fun invoke(agencyResponse: AgencyResponse?) {
        resultFragment.fragmentInteractionListener?.nav?.goToImmediate(
            ContactAgencyFragment.newInstance(
                agencyResponse = agencyResponse,
                isRenews = true,
                proposalId = null
            )
        )
        // Runs after the navigation request, even when nav is null; without a listener neither
        // step runs.
        resultFragment.fragmentInteractionListener?.hideLoading()
    }
}

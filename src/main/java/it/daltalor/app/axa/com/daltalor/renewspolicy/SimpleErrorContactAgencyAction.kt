package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class SimpleErrorContactAgencyAction(
    private val resultFragment: RenewsResultFragment
) : Function1<AgencyResponse?, Unit> {

    /**
     * Opens the agency contact screen with isRenews set and no proposal id, as the other
     * contact-agency actions do.
     */
    override fun invoke(agencyResponse: AgencyResponse?) {
        resultFragment.fragmentInteractionListener?.nav?.goToImmediate(
            ContactAgencyFragment.newInstance(
                agencyResponse = agencyResponse,
                isRenews = true,
                proposalId = null
            )
        )
        resultFragment.fragmentInteractionListener?.hideLoading()
    }
}

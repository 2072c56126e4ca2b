package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class TooMuchAttemptsContactAgencyAction(
    private val resultFragment: RenewsResultFragment
) : Function1<AgencyResponse?, Unit> {

    override fun invoke(agencyResponse: AgencyResponse?) {
        // isRenews is fixed to true and proposalId to null, so the contact screen opens without a
        // policy reference.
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

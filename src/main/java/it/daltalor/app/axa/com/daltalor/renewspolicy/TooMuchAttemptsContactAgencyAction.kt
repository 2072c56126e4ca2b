package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class TooMuchAttemptsContactAgencyAction(
    private val resultFragment: RenewsResultFragment
) : Function1<AgencyResponse, Unit> {

    override fun invoke(agencyResponse: AgencyResponse) {
        // gdp is fixed to true and numberPolicy to null, so the contact screen opens without a
        // policy reference.
        resultFragment.fragmentInteractionListener?.nav?.goToImmediate(
            ContactAgencyFragment.newInstance(
                agencyResponse = agencyResponse,
                gdp = true,
                numberPolicy = null
            )
        )
        resultFragment.fragmentInteractionListener?.hideLoading()
    }
}

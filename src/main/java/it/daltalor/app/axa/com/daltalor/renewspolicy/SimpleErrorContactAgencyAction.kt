package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class SimpleErrorContactAgencyAction(
    private val resultFragment: RenewsResultFragment
) : Function1<AgencyResponse, Unit> {

    /**
     * Opens the agency contact screen with gdp set and no policy number, as the other
     * contact-agency actions do.
     */
    override fun invoke(agencyResponse: AgencyResponse) {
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

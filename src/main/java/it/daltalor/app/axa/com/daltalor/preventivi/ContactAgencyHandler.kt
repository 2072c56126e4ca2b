/*
 * Callback that takes an agency response, which may be null, and opens the contact-agency screen
 * at once through the controller's navigator before hiding the loading indicator.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment

internal class ContactAgencyHandler(
    private val controller: QuetesDetailController
) : (AgencyResponse?) -> Unit {
    override fun invoke(response: AgencyResponse?) {
        controller.fragmentInteractionListener?.nav?.goToImmediate(
            ContactAgencyFragment.newInstance(
                response,
                true,
                null))
        // Loading is hidden after navigation is requested, and neither step runs while the
        // controller has no interaction listener.
        controller.fragmentInteractionListener?.hideLoading()
    }
}

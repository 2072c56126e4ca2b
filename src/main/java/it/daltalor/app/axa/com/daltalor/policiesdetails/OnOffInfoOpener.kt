/*
 * Opens the on/off suspension info screen for one policy with a vertical slide. Nothing happens if
 * the view's context is not an OnFragmentInteractionListener or its nav is null.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingPolicyInfoFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

internal class OnOffInfoOpener(
    private val policy: Policy,
    private val view: PolicyDetailValuesView
) : () -> Unit {
    override fun invoke() {
        (view.context as? OnFragmentInteractionListener)?.nav?.goWithVerticalSlide(
            OnOffSuspendingPolicyInfoFragment.newInstance(
                false,
                policy
            )
        )
    }
}

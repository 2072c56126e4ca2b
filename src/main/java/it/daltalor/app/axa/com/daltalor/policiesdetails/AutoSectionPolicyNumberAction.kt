/*
 * When invoked, adds the policy number to the fragment's shared static animationSubBarArray; a
 * null number adds nothing.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class AutoSectionPolicyNumberAction(
        private val policy: Policy
) : () -> Unit {
    override fun invoke() {
        policy.policyNumber?.let { PoliciesDetailsFragment.animationSubBarArray.add(it) }
    }

}

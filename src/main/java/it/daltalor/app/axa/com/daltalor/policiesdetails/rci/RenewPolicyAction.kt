/*
 * Handles the renew action for a policy. Unless the policy's first renew option asks to call the
 * agent, it logs an event and opens the renewal screen. Otherwise it contacts the policy's account
 * manager by phone or email.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPolicyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.RenewOptionType

class RenewPolicyAction(private val policy: Policy, private val fragment: RCIPoliciesDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // renewOptions must be non-null and non-empty, and only the first option decides the path.
        if (policy.renewOptions!!.first().type != RenewOptionType.CALL_AGENT) {
            fragment.mFirebaseAnalytics?.logEvent("detail_policy_renewal_go_to_view",
                    "Click su pulsante rinnova ora dal dettaglio polizza", emptyMap())
            fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(RenewsPolicyFragment
                    .newInstance(policy))
        } else {
            // If no agent matches the account manager id, nothing happens and no event is logged.
            ProfileStore.getInstance().getAgentFromId(policy.accountManagerId)?.let { agent ->
                val localNumber = agent.phoneContacts?.localNumber
                if (localNumber != null) {
                    fragment.mFirebaseAnalytics?.logEvent("policy_renewal_call_agent",
                            "Chiamata ad agente per il rinnovo della polizza", emptyMap())
                    fragment.commonManager?.openDialer(localNumber)
                } else agent.emailContact?.let {
                    fragment.mFirebaseAnalytics?.logEvent("policy_renewal_email_agent",
                            "Email ad agente per il rinnovo della polizza", emptyMap())
                    fragment.commonManager?.openEmail(it)
                }
            }
        }
    }
}

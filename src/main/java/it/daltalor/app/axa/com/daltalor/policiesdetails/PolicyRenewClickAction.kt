/*
 * Handles a tap on the renew action for one policy. When the policy's first renew option is
 * CALL_AGENT, it looks up the policy's agent in ProfileStore. It opens the dialer if the agent has
 * a local number, otherwise it opens email if the agent has an address, and it logs a matching
 * event in each case. Any other option type logs an event and navigates to the renewal screen with
 * a horizontal slide.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPolicyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.RenewOptionType

internal class PolicyRenewClickAction(
    private val policy: Policy,
    private val fragment: PoliciesDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // renewOptions must be non-null and non-empty: a null list throws through !!, and an empty
        // one throws from first(). Only the first option decides the path.
        if (policy.renewOptions!!.first().type == RenewOptionType.CALL_AGENT) {
            // If no agent matches accountManagerId, nothing happens and no event is logged.
            ProfileStore.getInstance().getAgentFromId(policy.accountManagerId)?.let {
                val number = it.phoneContacts?.localNumber
                if (number != null) {
                    fragment.mFirebaseAnalytics?.logEvent(
                        "policy_renewal_call_agent",
                        "Chiamata ad agente per il rinnovo della polizza",
                        emptyMap()
                    )
                    fragment.commonManager?.openDialer(number)
                } else {
                    // Email is only a fallback when there is no local number. If the agent has
                    // neither, the tap does nothing.
                    it.emailContact?.let { mail ->
                        fragment.mFirebaseAnalytics?.logEvent(
                            "policy_renewal_email_agent",
                            "Email ad agente per il rinnovo della polizza",
                            emptyMap()
                        )
                        fragment.commonManager?.openEmail(mail)
                    }
                }
            }
        } else {
            fragment.mFirebaseAnalytics?.logEvent(
                "detail_policy_renewal_go_to_view",
                "Click su pulsante rinnova ora dal dettaglio polizza",
                emptyMap()
            )
            fragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                RenewsPolicyFragment.newInstance(policy)
            )
        }
    }
}

/*
 * Shows the empty-state card, which has four description lines, a contact label and reload-button
 * text, all taken from remote strings. The footer message appears only when counter is above 2;
 * otherwise the footer is removed from the layout. counter is public and read only in setupView,
 * so a caller must set it before setupView for it to take effect.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class EmptyPolicyCard(context: Context) : BasePolicyCard(context) {
    init {
        initializeViewsEmpty()
    }


    override fun setupView(policy: Policy, policies: List<Policy>?) {
        description.text = resources.getRemoteString(R.string.label_landing_empty_state_description1)
        description2.text = resources.getRemoteString(R.string.label_landing_empty_state_description2)
        description3.text = resources.getRemoteString(R.string.label_landing_empty_state_description3)
        description4.text = resources.getRemoteString(R.string.label_landing_empty_state_description4)
        contact.text = resources.getRemoteString(R.string.label_landing_empty_state_contact_us)
        reloadButton.text = resources.getRemoteString(R.string.button_refresh_no_policies)
        // For example, a counter of 3 shows the footer and a counter of 2 hides it.
        if(counter>2) {
            footer.visibility = VISIBLE
            setFooterText()
        } else {
            footer.visibility = GONE
        }

    }

    fun setFooterText() {
        footer.text = resources.getRemoteString(R.string.label_landing_empty_state_message)
    }

    /**
     * Starting at 0 keeps the footer hidden until the caller raises it.
     */
    var counter=0
}

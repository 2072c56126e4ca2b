/*
 * Builds the footer card. A remote description is split on newlines, its first and last parts fill
 * two labels, and a details button opens a remote website URL. The init block calls
 * initializeViewsOther when the card is constructed.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class FooterPolicyCard(context: Context) : BasePolicyCard(context) {
    init {
        initializeViewsOther()
    }

    override fun setupView(policy: Policy, policies: List<Policy>?) {
        // Only the first and last pieces are used. A string without a newline puts the same text
        // in both labels, and with three or more lines the middle ones are dropped.
        val descFooter = resources.getRemoteString(R.string.label_policy_landing_footer_description).split("\n")

        firstLabel.text = descFooter.firstOrNull()
        secondLabel.text = descFooter.lastOrNull()

        button.text = resources.getRemoteString(R.string.label_policy_view_details_button)
        // The URI is parsed on each tap, so the current remote value is used at click time.
        button.setOnClickListener {
            val uri = Uri.parse(resources.getRemoteString(R.string.label_landing_view_detail_website))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
        // Compares the RCI target's name with "DaltaLor". INVISIBLE hides the card but still keeps
        // its space in the layout.
        if ("DaltaLor" == TargetType.RCI.toString())
            visibility = View.INVISIBLE
    }
}

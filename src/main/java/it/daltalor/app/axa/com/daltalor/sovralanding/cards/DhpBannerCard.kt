/*
 * Fills a banner card whose title, body, button label and link all come from getRemoteString
 * lookups. The layout is set up in init, so setupView can fill message, messageInfo and button.
 * The button is then made visible, and a tap logs a dhp_landing analytics event before opening the
 * link.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class DhpBannerCard(context: Context) : BasePolicyCard(context) {
    init {
        initializeViewDhpBannerCard()
    }

    override fun setupView() {
        super.setupView()
        message.text = getRemoteString(resources, R.string.label_dhp_card_sovralanding_title)
        messageInfo.text = getRemoteString(
            resources,
            R.string.label_dhp_card_sovralanding_content
        )
        button.text =
            getRemoteString(resources, R.string.label_dhp_card_my_health_area_cta)
        button.visibility = View.VISIBLE

        button.setOnClickListener {

            FirebaseAnalytics.getInstance(context!!)
                .logEvent(
                    "dhp_landing",
                    "Click su CTA dhp_landing"
                )

            // The URL string is looked up when the button is tapped, not when setupView runs.
            Utils.openWeb(
                context!!,
                getRemoteString(
                    resources,
                    R.string.label_dhp_card_sovralanding_url
                )
            )
        }
    }

}

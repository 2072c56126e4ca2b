/*
 * Shows a banner card that promotes a webinar: it fills the inherited message, info and button
 * views with remote strings and makes the button visible. When the button is tapped, it logs an
 * analytics event and opens a remotely configured link through Utils.openWeb.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

@StabilityInferred(parameters = 0)
class WebinarBannerCard(context: Context) : BasePolicyCard(context) {
    init {
        // Runs at construction, so the card is set up as soon as it is created.
        initializeViewWebinarBannerCard()
    }

    override fun setupView() {
        super.setupView()

        message.text = resources.getRemoteString(R.string.label_webinar_activity_title)
        messageInfo.text = resources.getRemoteString(R.string.label_webinar_activity_description)
        button.text = resources.getRemoteString(R.string.label_webinar_activity_cta)
        button.visibility = View.VISIBLE

        // The link is read at tap time, not at setup time, so a tap uses the remote value current
        // at that moment.
        button.setOnClickListener {
            FirebaseAnalytics.getInstance(context)
                .logEvent("banner_webinar_button_click", "Click su CTA banner_webinar_button")

            Utils.openWeb(context, resources.getRemoteString(R.string.webinar_activity_cta_link))
        }
    }
}

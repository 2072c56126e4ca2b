/*
 * Builds a banner card for the health area. It sets the button, title, body text and background
 * image, and a tap on the button logs analytics, tracks an event and navigates to the health
 * web-view fragment. It overrides the no-argument setupView and runs the superclass setup first,
 * so the values set here take effect after it.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.health.fragments.MyHealthWebViewAreaFragment

class HealthOneBannerCard(context: Context): BasePolicyCard(context) {
    init {
        initializeViewWebinarBannerCard()
    }
    override fun setupView() {
        super.setupView()
        // The button is forced visible here regardless of its earlier state.
        button.visibility = View.VISIBLE
        button.text = resources.getRemoteString(R.string.cta_consult_health_banner)
        message.text = resources.getRemoteString(R.string.title_consult_health_banner)
        messageInfo.text = resources.getRemoteString(R.string.text_consult_health_banner)

        icBannerBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.one_health_banner))
        button.setOnClickListener(
            {
                // The safe call skips logging when mFirebaseAnalytics is null.
                mFirebaseAnalytics?.logEvent("ASU", "LOGIN")
                trackEvent("ASU")
                // Navigation is skipped silently when the listener or its nav is null. The
                // fragment is created with false.
                fragmentInteractionListener?.nav?.goWithVerticalSlide(MyHealthWebViewAreaFragment.newInstance(false))
            }
            )
    }
}

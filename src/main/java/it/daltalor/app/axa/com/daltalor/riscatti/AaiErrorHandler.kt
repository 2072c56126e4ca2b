/*
 * Handles a failed contact-form request. It logs a KO analytics event tagged with the event type
 * and the formatted redemption value, hides the loading indicator, then shows an info dialog whose
 * title and message are resolved remotely.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class AaiErrorHandler(
        private val riepilogoFragment: RiepilogoRichiestaFragment,
        private val firebaseEventType: String,
        private val riscattoValue: Double?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The event name embeds the type, so a firebaseEventType of "x" logs "risc_x_ko_page_aai".
        riepilogoFragment.mFirebaseAnalytics?.logEvent("risc_${firebaseEventType}_ko_page_aai", "KO page riscatto", mapOf(
                "valore" to RiepilogoRichiestaFragment.format.format(riscattoValue)
        ))
        riepilogoFragment.fragmentInteractionListener?.run { hideLoading() }

        riepilogoFragment.fragmentInteractionListener?.showInfoDialog(
                getRemoteString(riepilogoFragment.resources, R.string.label_ongoing_alert_modify_profile_failed_title),
                getRemoteString(riepilogoFragment.resources, R.string.label_renew_life_error_webform))
    }
}

/*
 * Reacts to a failed redemption save by hiding the loading indicator and showing an info dialog
 * with a remotely resolved title and message. It does nothing when the fragment's listener is
 * null.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class CollettiveSubmitErrorHandler(
        private val riepilogoFragment: RiepilogoRichiestaFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        riepilogoFragment.fragmentInteractionListener?.run { hideLoading() }

        riepilogoFragment.fragmentInteractionListener?.showInfoDialog(
                getRemoteString(riepilogoFragment.resources, R.string.label_ongoing_alert_modify_profile_failed_title),
                getRemoteString(riepilogoFragment.resources, R.string.label_renew_life_error_webform))
    }
}

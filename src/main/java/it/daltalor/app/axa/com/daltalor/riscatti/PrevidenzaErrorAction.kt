/*
 * Reacts to any failure of the previdenza save by hiding the loading indicator and showing a fixed
 * error dialog with a remotely resolved title and message. The throwable itself is never
 * inspected.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class PrevidenzaErrorAction(
    private val fragment: RiepilogoRichiestaFragment
)  : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        fragment.fragmentInteractionListener?.hideLoading()
        fragment.fragmentInteractionListener?.showInfoDialog(
            fragment.resources.getRemoteString(
                R.string.label_ongoing_alert_modify_profile_failed_title
            ),
            fragment.resources.getRemoteString(R.string.label_renew_life_error_webform)
        )
    }
}

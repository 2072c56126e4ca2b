/*
 * Handles a failure by ignoring the Throwable and showing an info dialog whose title and message
 * are fixed strings, each resolved through getRemoteString with the result fragment's resources.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class CancelErrorInfoAction(
    private val resultFragment: RenewsResultFragment
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        resultFragment.fragmentInteractionListener?.showInfoDialog(
            title = getRemoteString(
                resultFragment.resources,
                R.string.label_ongoing_alert_modify_profile_failed_title
            ),
            message = getRemoteString(
                resultFragment.resources,
                R.string.label_renew_life_error_webform
            )
        )
        // The loading indicator is hidden after the dialog call, and neither step runs without a
        // listener.
        resultFragment.fragmentInteractionListener?.hideLoading()
    }
}

/*
 * Reacts to any failure with the same fixed dialog as the other error info actions: the Throwable
 * is not read, and title and message come from getRemoteString with the fragment's resources.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class SimpleErrorInfoAction(
    private val resultFragment: RenewsResultFragment
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        resultFragment.fragmentInteractionListener?.showInfoDialog(
            title = getRemoteString(
                resultFragment.resources,
                R.string.label_ongoing_alert_modify_profile_failed_title
            ),
            message = getRemoteString(resultFragment.resources, R.string.label_renew_life_error_webform)
        )
        // Loading is hidden after the dialog call; with no listener neither step runs.
        resultFragment.fragmentInteractionListener?.hideLoading()
    }
}

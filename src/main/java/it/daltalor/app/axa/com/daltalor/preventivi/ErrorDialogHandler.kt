/*
 * Error callback that shows an info dialog and hides loading. The throwable's details are not
 * used; the title and message are resolved by getRemoteString against the controller's resources.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

internal class ErrorDialogHandler(
    private val controller: QuetesDetailController
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        controller.fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                controller.resources,
                R.string.label_ongoing_alert_modify_profile_failed_title
            ),
            getRemoteString(
                controller.resources,
                R.string.label_renew_life_error_webform
            )
        )
        // Loading is hidden only after the dialog has been requested.
        controller.fragmentInteractionListener?.hideLoading()
    }
}

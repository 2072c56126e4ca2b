/*
 * Handles a failed additional-payment request by logging a KO analytics event for the policy type,
 * hiding the loading indicator and showing an info dialog with text loaded through
 * getRemoteString.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class AdditionalPaymentErrorConsumer(
        private val fragment: PoliciesDetailsFragment,
        private val policyType: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The event name ends with policyType, so each policy type is logged as its own event;
        // nothing is logged when analytics is null.
        fragment.mFirebaseAnalytics?.logEvent("vers_integ_ko_page_$policyType", "KO page form versamento integrativo", emptyMap())
        fragment.fragmentInteractionListener?.hideLoading()
        fragment.fragmentInteractionListener?.showInfoDialog(getRemoteString(fragment.resources, R.string.label_ongoing_alert_modify_profile_failed_title), getRemoteString(fragment.resources, R.string.label_renew_life_error_webform))
    }

}

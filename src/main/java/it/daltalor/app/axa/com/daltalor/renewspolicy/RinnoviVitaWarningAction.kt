/*
 * Shows the Renew Life online-payment warning as a dialog built from string and drawable
 * resources, and opens it through the fragment's navigator.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment

/**
 * Opens the online payment warning tooltip as an [InfoAnalyticsFragment] dialog.
 * @param renewsPolicyFragment The current fragment.
 */
internal class RinnoviVitaWarningAction(
        private val renewsPolicyFragment: RenewsPolicyFragment
) : () -> Unit {

    override fun invoke() {
        val formFragment: InfoAnalyticsFragment = InfoAnalyticsFragment.newInstance(
                R.string.label_detail_renew_payment_life_online_pay_warning_tooltip_modal_title,
                R.drawable.generic,
                R.string.label_detail_renew_payment_life_online_pay_warning_tooltip_modal_body,
                R.string.label_detail_renew_payment_life_online_pay_warning_tooltip_modal_button,
                false
        )

        // A new dialog is built on every call. Nothing opens if the listener or its nav is null.
        renewsPolicyFragment.fragmentInteractionListener?.nav?.openDialog(formFragment)
    }
}

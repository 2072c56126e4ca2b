package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BENEFICIARIES_ENABLED
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

/**
 * Custom view for the saving policy values
 */

@SuppressLint("ViewConstructor")
class PolicyDetailValuesView(context: Context) : LinearLayout(context) {

    /**
     * Must be initialised before either show method runs, or access throws.
     */
    private lateinit var elementContainer: LinearLayout
    private var updateTimeFormatted: String? = null

    private fun showSRTValues(policy: Policy, isDisaffiliated: Boolean) {
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))
        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, it))
        }
        if (!isDisaffiliated) {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.strEffDate))
            policy.strExpDate?.let {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_expiration, it))
            }
        } else {
            // Disaffiliated policies take both dates from the first renew option; with no renew
            // options the value passed is null.
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.renewOptions?.firstOrNull()?.effectiveDate))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_expiration, policy.renewOptions?.firstOrNull()?.expirationDate))

        }
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)))
        // Contractor row appears only when the first holder's name differs from the first
        // insured's, ignoring case. Two null names count as equal, so the row is skipped.
        if (policy.holders?.firstOrNull()?.fullName?.toLowerCase() != policy.insurers?.firstOrNull()?.fullName?.toLowerCase())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, policy.holders?.firstOrNull()?.fullName))

        val beneficiariesEnabled = getRemoteBoolean(BENEFICIARIES_ENABLED, false)
        // With the remote flag on, beneficiaries come only from beneficiariesThirds and nothing is
        // added when it is null. The flag defaults to false.
        if (beneficiariesEnabled) policy.beneficiariesThirds?.let { createBeneficiariesSection(policy) }
        else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty())
                // Several beneficiaries get the plural label, one per line; a single one gets the
                // singular label.
                if (formattedBeneficiaries.size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, formattedBeneficiaries.joinToString("\n")))
                else elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, formattedBeneficiaries.first()))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.carPolicy?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))
        // Update time is added only when it has been set to a non-empty string.
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
        }
    }

    // Quando lo show è in modalità Summary
    private fun showSRTValuesSummary(policy: Policy) {
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)))
        if (policy.holders?.firstOrNull()?.fullName?.toLowerCase() != policy.insurers?.firstOrNull()?.fullName?.toLowerCase())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, policy.holders?.firstOrNull()?.fullName))

        // Summary mode ignores the remote beneficiaries flag and always uses the warranty stack.
        getFormatBeneficiaries(policy.carPolicy?.warrantyStack).apply {
            if (isNotEmpty())
                if (size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, joinToString("\n")))
                else elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, first()))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.carPolicy?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))
    }

}

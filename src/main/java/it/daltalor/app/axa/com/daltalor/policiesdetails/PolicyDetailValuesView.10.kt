package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BENEFICIARIES_ENABLED
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class PolicyDetailValuesView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var elementContainer: LinearLayout

    private var updateTimeFormatted: String? = null

    /**
     * Rows are appended in display order; elementContainer must be initialised first.
     */
    private fun showUnitLinkValues(policy: Policy) {

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))

        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, it))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.strEffDate))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.getInstance().fullName))

        // Only the first movement is shown; with no movements the value passed is null.
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_last_payment, policy.movements?.firstOrNull()?.fmtNetAmount))

        // The remote flag picks the beneficiary source; with it off, which is also the passed
        // default, beneficiaries come from the car policy's warranty stack.
        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            // The section is built only when beneficiariesThirds is non-null, and it receives the
            // whole policy.
            policy.beneficiariesThirds?.apply {
                createBeneficiariesSection(policy)
            }
        } else {
            val beneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)

            if (beneficiaries.isNotEmpty()) {

                // Several beneficiaries share one row under the plural label, one per line; a
                // single one uses the singular label.
                if (beneficiaries.size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, beneficiaries.joinToString(separator = "\n")))
                else
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, beneficiaries.first()))
            }
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.unitLinkPolicy?.company))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))

        if (!updateTimeFormatted.isNullOrEmpty())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
    }

}

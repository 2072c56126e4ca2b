package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BENEFICIARIES_ENABLED
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.util.Locale

class PolicyDetailValuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * This must be initialised before either show method runs. Rows are only appended, so the
     * order of addView calls is the display order.
     */
    private lateinit var elementContainer: LinearLayout
    /**
     * This is lateinit, so it must be assigned before the collapsed-insured callback fires, or the
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var fallbackInsured: (List<Insured>) -> Unit
    private var updateTimeFormatted: String? = null

    private fun showSavingValues(policy: Policy, guaranteeProjectActive: Boolean) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_name,
                policy.policyName
            )
        )

        // The status row is omitted when there is no description.
        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    it
                )
            )
        }


        // If renewOptions is null or empty, both date rows are still added with a null value.
        if(guaranteeProjectActive){
            // Dates are taken from the first renew option
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_commencement,
                    policy.renewOptions?.firstOrNull()?.effectiveDate
                )
            )

            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_expiration,
                    policy.renewOptions?.firstOrNull()?.expirationDate
                )
            )
        }else{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_commencement,
                    policy.strEffDate
                )
            )

            // The commencement row is always added, but the expiration row is skipped when there
            // is no expiry date.
            policy.strExpDate?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_saving_policy_expiration,
                        it
                    )
                )
            }
        }

        val insurers = policy.insurers
        // More than three insured persons collapse into one row labelled with the first name, and
        // the callback forwards its list to fallbackInsured. With three or fewer, or a null list,
        // they are formatted inline. For example, four insured give one collapsed row.
        if (insurers != null && insurers.size > 3) {
            elementContainer.addView(
                PolicyListElement(context).setUpInsured(
                    "Assicurati",
                    insurers.firstOrNull()?.fullName,
                    true,
                    insurers
                ) {
                    fallbackInsured(it)
                }
            )
        } else {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)
                )
            )
        }

        // The contractor row appears only when the first holder's name differs from the first
        // insured's name, ignoring case. If both are null they count as equal and no row is added.
        // A holder with no insured is shown.
        if(policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) !=
            policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) ){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_contractor,
                    policy.holders?.firstOrNull()?.fullName
                )
            )
        }

        // The remote flag defaults to false. When it is on, beneficiaries come only from
        // beneficiariesThirds, and nothing is shown if that is null. When it is off, they are
        // derived from the car policy's warranty stack.
        if (getRemoteBoolean(BENEFICIARIES_ENABLED,false)) {
            if (policy.beneficiariesThirds != null) {
                this.createBeneficiariesSection(policy)
            }
        } else {

            val formatBeneficiaries =
                getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formatBeneficiaries.isNotEmpty()) {
                // Two or more entries use the plural label, one per line. A single entry uses the
                // singular label. An empty list adds no row.
                if (formatBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formatBeneficiaries.joinToString("\n")
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formatBeneficiaries.first()
                        )
                    )
                }
            }
        }


        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_company,
                policy.carPolicy?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_number,
                policy.policyNumber
            )
        )

        // The row is skipped for both null and empty strings.
        if(!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_update_time,
                    updateTimeFormatted
                )
            )
        }
    }

    /**
     * Compact variant: it has no dates, no collapsed insured list and no update time, so the
     * insured are always formatted inline.
     */
    private fun showSavingValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_name,
                policy.policyName
            )
        )

        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    it
                )
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)
            )
        )

        if(policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) !=
            policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) ){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_contractor,
                    policy.holders?.firstOrNull()?.fullName
                )
            )
        }


        if (getRemoteBoolean(BENEFICIARIES_ENABLED,false)) {
            if (policy.beneficiariesThirds != null) {
                this.createBeneficiariesSection(policy)
            }
        } else {

            val formatBeneficiaries =
                getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formatBeneficiaries.isNotEmpty()) {
                if (formatBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formatBeneficiaries.joinToString("\n")
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formatBeneficiaries.first()
                        )
                    )
                }
            }
        }


        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_company,
                policy.carPolicy?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_number,
                policy.policyNumber
            )
        )
    }

}

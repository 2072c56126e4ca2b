package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BENEFICIARIES_ENABLED
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.util.Locale

// Shows the values of a policy as rows of label and value in the element container.
class PolicyDetailValuesView : LinearLayout {

    /**
     * Both show methods only append rows and never clear this container, so calling one twice adds
     * every row again. It must be initialised before either method runs.
     */
    private lateinit var elementContainer: LinearLayout
    private var updateTimeFormatted: String? = null
    /**
     * Must be assigned before a collapsed insured row's callback fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fallbackInsured: (List<Insured>) -> Unit

    /**
     * Row order here is the display order. A true hideCoverPeriod drops both the cover period and
     * the premium row.
     */
    private fun showProtectionValues(policy: Policy, hideCoverPeriod: Boolean = false) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_protection_policy_commencement, policy.strEffDate
            )
        )
        // Only status is skipped when null. Most other rows are added even with a null value.
        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state, it
                )
            )
        }
        if (!hideCoverPeriod) {
            showPolicyCoverPeriod(policy)
        }
        // Four or more insurers collapse into one row showing the first full name plus the
        // callback. Three or fewer are listed in full.
        if ((policy.insurers?.size ?: 0) > 3) {
            // The callback reads fallbackInsured only when it is invoked
            elementContainer.addView(PolicyListElement(context).setUpInsured(
                text = "Assicurati",
                subText = policy.insurers?.firstOrNull()?.fullName,
                hasMoreInsur = true,
                insurers = policy.insurers,
                fallback = { fallbackInsured(it) }
            ))

        } else {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_insured_object, formatInsureds(policy.insurers)
                )
            )
        }

        // Names are lowercased with the default locale, so holder and first insured differing only
        // in case count as the same person.
        val holder = policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault())
        val insured = policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault())
        // The owner row appears only when the holder differs from the first insured. It is skipped
        // when both are null and shown when only one of them is present.
        if (holder != insured) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_owner, policy.holders?.firstOrNull()?.fullName
                )
            )
        }

        // The remote flag defaults to false. When it is on, nothing is shown unless
        // beneficiariesThirds is non-null, and warrantyStack is ignored.
        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            if (policy.beneficiariesThirds != null) {
                createBeneficiariesSection(policy)
            }
        } else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty()) {
                // Two or more entries use the plural label, one per line; a single entry uses the
                // singular label.
                if (formattedBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formattedBeneficiaries.joinToString(
                                separator = "\n"
                            )
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formattedBeneficiaries.first()
                        )
                    )
                }
            }
        }

        if (!hideCoverPeriod) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_premium_protection,
                    policy.carPolicy?.modalAmount
                )
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.carPolicy?.splitting
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.carPolicy?.companyName
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )
        // Skipped while updateTimeFormatted is null or empty.
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_update_time,
                    updateTimeFormatted
                )
            )
        }

    }

    /**
     * This variant has no owner, cover period or update time rows. It shows strExpDate under the
     * commencement label, takes the premium from renewOptionsSumPrice, and always lists insurers
     * in full.
     */
    private fun showProtectionValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_protection_policy_commencement, policy.strExpDate
            )
        )
        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state, it
                )
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_insured_object, formatInsureds(policy.insurers)
            )
        )
        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            if (policy.beneficiariesThirds != null) {
                createBeneficiariesSection(policy)
            }
        } else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty()) {
                if (formattedBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formattedBeneficiaries.joinToString(
                                separator = "\n"
                            )
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formattedBeneficiaries.first()
                        )
                    )
                }
            }
        }

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_premium_protection,
                policy.renewOptionsSumPrice
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.carPolicy?.splitting
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.carPolicy?.companyName
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )
    }

}

package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.StateCodeType

// Builds the policy detail rows for health policies and for home policies,
// and adds the update time row when one is set.
class PolicyDetailValuesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var updateTimeFormatted: String? = null
    /**
     * Must be set before either show method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var elementContainer: LinearLayout

    private fun showHealthValuesSummary(policy: Policy) {
        val insurers = policy.insurers

        elementContainer.addView(PolicyListElement(context).setUp(labelId = R.string.label_policy_name, value = policy.policyName))

        // A null insurer list falls through to the last branch, where the safe call adds no
        // insured rows; only an empty list shows the property or insured object row.
        if (insurers != null && insurers.isEmpty()) {
            if (policy.insuredRealProperty != null) {
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelId = R.string.label_policy_property,
                    value = policy.insuredRealProperty.capitalizeAnyFirstLetter()
                ))
            } else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName != null) {
                // The category is upper-cased before comparing, so any casing of PERSONA or
                // VEICOLO/PERSONA hides the insured object row.
                if (policy.carPolicy.warrantyStack.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" &&
                    policy.carPolicy.warrantyStack.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                    elementContainer.addView(PolicyListElement(context).setUp(
                        labelId = R.string.label_policy_insured_object,
                        value = policy.carPolicy.warrantyStack.firstOrNull()?.categoryName
                    ))
                }
            }
        } else if (insurers != null && insurers.count() == 1) {
            elementContainer.addView(PolicyListElement(context).setUp(
                labelId = if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                value = insurers.first().fullName?.capitalizeAnyFirstLetter()
            ))
        } else {
            // With two or more insurers each label gets a 1-based suffix, such as "label 1" and
            // "label 2"; a null entry still gets a row with a null value.
            insurers?.forEachIndexed { index, insured ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    label = "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                    value = insured?.fullName?.capitalizeAnyFirstLetter()
                ))
            }
        }

        // The premium comes from renewOptionsSumPrice here, while the home view uses
        // strModalAmount.
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.renewOptionsSumPrice))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, policy.homeAndPerson?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))
    }

    private fun showHomeValues(policy: Policy, onlyPeriod: Boolean = false) {
        val insuredList = getInsuredList(policy)
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()))

        // A null state code counts as unknown; only a suspended policy gets a state row.
        when (policy.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`) {
            StateCodeType.SUSPENDED -> elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, resources.getRemoteString(R.string.value_policy_detail_onOff_SUSPENDED).capitalizeAnyFirstLetter()))
            else -> {}
        }

        // When onlyPeriod is true, the cover period and premium rows are both left out.
        if (!onlyPeriod) {
            showPolicyCoverPeriod(policy)
        }

        if (insuredList.isEmpty()) {
            if (policy.insuredRealProperty != null) {
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelId = R.string.label_policy_property,
                    value = policy.insuredRealProperty.capitalizeAnyFirstLetter()
                ))
            } else if (policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName?.toUpperCase() != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                // Here a missing car policy, warranty stack or category still passes both checks,
                // so this row is added with a null value.
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelId = R.string.label_policy_insured_object,
                    value = policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName
                ))
            }
        } else if (insuredList.count() == 1) {
            elementContainer.addView(PolicyListElement(context).setUp(
                labelId = if (policy.insuredRealProperty == null) R.string.label_claim_insured_subject else R.string.label_policy_property,
                value = insuredList.first().capitalizeAnyFirstLetter()
            ))
        } else {
            insuredList.forEachIndexed { index, subject ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    label = "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                    value = (subject).capitalizeAnyFirstLetter()
                ))
            }
        }

        // Only the first holder is shown; a null or empty holder list gives a null value.
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_owner, policy.holders?.let { it.firstOrNull()?.fullName }))
        if (!onlyPeriod) {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.homeAndPerson?.strModalAmount))
        }
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, policy.homeAndPerson?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))

        // The update time row is added last, and only when a non-empty value is set.
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(PolicyListElement(context).setUp(labelId = R.string.label_policy_update_time, value = updateTimeFormatted))
        }
    }
}

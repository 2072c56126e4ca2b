package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog

class PolicyDetailValuesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var elementContainer: LinearLayout

    /**
     * Appends rows in display order to elementContainer, which must already be assigned or the
     * lateinit access throws.
     */
    private fun showOtherValuesSummary(policy: Policy) {
        var insuredIndexes = arrayListOf<String>()

        // The insured list is only built for more than one coverage; otherwise it stays empty and
        // the single-object rows below are used.
        if (policy.coverageCount > 1) {
            insuredIndexes = getInsuredList(policy)
        }

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_name,
            policy.policyName
        ))

        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(
                R.string.label_policy_state,
                it
            ))
        }

        // The owner is shown as insured object only when there is no real property, so this row
        // and the property row never both appear.
        if(policy.insuredRealProperty==null){
            elementContainer.addView(PolicyListElement(context).setUp(
                R.string.label_policy_insured_object,
                policy?.homeAndPerson?.owner?.capitalizeAnyFirstLetter()
            ))
        }

        // An empty list means a single object: the real property if present, else the first
        // warranty's category name.
        if (insuredIndexes.isEmpty()) {
            policy.insuredRealProperty?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        it.capitalizeAnyFirstLetter()
                    )
                )
            } ?: run {
                // Person-only categories get no insured object row
                if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" && policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_insured_object,
                            policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                        )
                    )
                }

            }

        } else if (insuredIndexes.size == 1) {
            // A single entry gets the plain label, property or insured subject depending on
            // insuredRealProperty.
            elementContainer.addView(PolicyListElement(context).setUp(
                if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                insuredIndexes.first().capitalizeAnyFirstLetter()
            ))
        } else {
            // Several entries get 1-based numbered labels, e.g. three entries give "<label> 1",
            // "<label> 2" and "<label> 3".
            insuredIndexes.forEachIndexed { i, title ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${i + 1}",
                    title.capitalizeAnyFirstLetter()
                ))
            }
        }

        // The owner name comes from the stored profile, not from the policy.
        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_owner,
            ProfileStore.getInstance().getFullName()
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_premium,
            policy.renewOptionsSumPrice
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_split,
            policy.homeAndPerson?.splitting
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_insurer,
            policy.homeAndPerson?.companyName
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_number,
            policy.policyNumber
        ))
    }

    private fun showPolicyCoverPeriod(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                resources.getRemoteString(R.string.label_policy_policy_expire),
                policy.strExpDateContract
            ) {
                (context as? AppCompatActivity)?.let {
                    // The tooltip needs an AppCompatActivity for its fragment manager; in any
                    // other context the tap does nothing.
                    InfoDialog.newInstance(
                        resources.getRemoteString(R.string.label_policy_policy_expire),
                        resources.getRemoteString(R.string.label_contract_expiration_date),
                        resources.getRemoteString(R.string.label_generic_button_dismiss)
                    )
                        .show(it.supportFragmentManager, "infoDialogTooltip")
                }
            }
        )
    }
}

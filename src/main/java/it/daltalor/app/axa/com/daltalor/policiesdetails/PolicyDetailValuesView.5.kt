package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.util.Locale

@StabilityInferred(parameters = 0)
class PolicyDetailValuesView : LinearLayout {
    /**
     * Must be initialised before either show method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var elementContainer:LinearLayout
    /**
     * When null or empty, the update-time row is left out.
     */
    private var updateTimeFormatted:String? = null

    private fun showOtherValues(policy: Policy, showPeriod: Boolean) {
        // insured subjects are listed only when the policy has more than one coverage
        val insuredSubjList = if(policy.coverageCount > 1) getInsuredList(policy) else ArrayList<String>()

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name,
                policy.policyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name,
                policy.policyName
            )
        )

        // The state row is added only when statusDesc is non-null.
        policy.statusDesc?.let {state ->
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    state
                )
            )
        }

        // The cover-period rows and the premium row are both added only when showPeriod is false.
        if(!showPeriod)
            showPolicyCoverPeriod(policy)

        //no real property insured -> show the owner as insured object
        if(policy.insuredRealProperty == null) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_insured_object,
                    policy.homeAndPerson?.owner?.capitalizeAnyFirstLetter()
                )
            )
        }

        // With no subjects, the real property is shown first; otherwise the first warranty
        // category is shown unless, upper-cased in the default locale, it is "PERSONA" or
        // "VEICOLO/PERSONA". A missing car policy or warranty compares as null, so that row is
        // still added with a null value.
        if(insuredSubjList.isEmpty()) {
            if (policy.insuredRealProperty != null)
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        policy.insuredRealProperty!!.capitalizeAnyFirstLetter()
                    )
                )
            else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "VEICOLO/PERSONA"
            )
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                    )
                )
        }else if(insuredSubjList.size == 1){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                    insuredSubjList.first().capitalizeAnyFirstLetter()
                )
            )
        } else {
            // With two or more subjects each label gets a 1-based suffix, e.g. the second
            // subject's label ends in " 2".
            insuredSubjList.forEachIndexed { index: Int, item: String ->
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        "${getRemoteString(resources, if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                        item.capitalizeAnyFirstLetter()
                    )
                )
            }
        }

        // The owner row comes from ProfileStore's full name, not from the policy.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_owner,
                ProfileStore.getInstance().fullName
            )
        )

        // In this view the premium is the car policy's modal amount. The home summary uses
        // renewOptionsSumPrice instead.
        if(!showPeriod) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_premium,
                    policy.carPolicy?.modalAmount
                )
            )
        }

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.homeAndPerson?.splitting
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.homeAndPerson?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )

        //If a formatted update time exists add a row in the policy details
        if(!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                    PolicyListElement(context).setUp(
                            R.string.label_policy_update_time,
                            policy.updateTime
                    )
            )
        }

    }

    /**
     * Subjects are listed here whatever the coverage count, and the policy name is capitalised.
     * This view has no cover-period, insured-object or update-time rows.
     */
    private fun showHomeValuesSummary(policy: Policy) {

        val insuredSubjList = getInsuredList(policy)

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()))

        policy.statusDesc?.let { state ->
            elementContainer.addView(
                    PolicyListElement(context).setUp(
                            R.string.label_policy_state,
                            state
                    )
            )
        }

        if(insuredSubjList.isEmpty()){
            if (policy.insuredRealProperty != null)
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        policy.insuredRealProperty!!.capitalizeAnyFirstLetter()
                    )
                )
            else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "VEICOLO/PERSONA"
            )
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                    )
                )
        }else if(insuredSubjList.size == 1){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                    insuredSubjList.first().capitalizeAnyFirstLetter()
                )
            )
        }else{
            // Numbering matches showOtherValues: the label is followed by a space and index + 1.
            insuredSubjList.forEachIndexed { index: Int, item: String ->
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        "${getRemoteString(resources, 
                            if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject
                        )} ${index + 1}",
                        item.capitalizeAnyFirstLetter()
                    )
                )
            }
        }

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_policy_owner,
                        ProfileStore.getInstance().fullName
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_premium,
                        policy.renewOptionsSumPrice
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_split,
                        policy.homeAndPerson?.splitting
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_insurer,
                        policy.homeAndPerson?.companyName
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

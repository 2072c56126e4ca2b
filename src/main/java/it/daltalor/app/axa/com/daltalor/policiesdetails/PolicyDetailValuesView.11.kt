package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.DiscountAmount
import it.daltalor.app.axa.com.daltalor.viewmodels.Periodicity
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

/**
 * Lists the detail rows of one policy as label/value rows in a vertical container.
 */
class PolicyDetailValuesView : LinearLayout {

    private lateinit var elementContainer: LinearLayout
    private var updateTimeFormatted: String? = null

    /**
     * Only appends rows to elementContainer and never removes any, so display order is call order
     * and a second call repeats every row. Bond policies and other policies get different row sets
     * and orders.
     */
    private fun showWorkersCompensationValues(policy: Policy, isDashboard: Boolean) {
        if (policy.isBond) {

            // Inside run, this is the Context, so each new view and resources use the view's
            // context.
            context.run {
                elementContainer.addView(TextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // Only a bottom margin (space4) separates the subtitle from the first
                            // row.
                            setMargins(0, 0, 0,
                                resources.getDimensionPixelSize(R.dimen.space4))
                        }
                    text = getRemoteString(resources, R.string.label_policy_bond_my_policy_subtitle)
                })
                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_insurer,
                    policy.homeAndPerson?.companyName))

                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_number,
                    policy.policyNumber))

                policy.statusDesc?.let {
                    elementContainer.addView(PolicyListElement(this)
                        .setUp(R.string.label_policy_state,
                            it))
                }

                // The owner row appears only when the insurers list is non-null and has at least
                // one entry.
                policy.insurers.let {
                    if(it != null && it.isNotEmpty()) {
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_owner, formatInsureds(it)))
                    }
                }

                // The contractor always comes from the stored profile, never from the policy.
                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.instance.getFullName()))

                policy.assetsData?.let {
                    // Only the first asset's detail is shown; the emptiness check guards the index
                    // 0 access.
                    if(!it.isEmpty() && it[0].assetDetail != null) {
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_saving_policy_beneficiary,
                            it[0].assetDetail))
                    }
                }
                policy.strEffDate?.let { s ->
                    elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_effective_date,
                        s))
                }


                // The null and emptiness checks make the later !! and [0] safe; only the first
                // warranty entry is read.
                if (policy.carPolicy?.warrantyStack != null &&
                    policy.carPolicy?.warrantyStack!!.isNotEmpty()){

                    // This row is added even when the maximum amount is null; only the premium row
                    // below is skipped then.
                    elementContainer.addView(
                        PolicyListElement(this)
                            .setUp(R.string.label_policy_maximum_guaranteed_amount,
                                policy.carPolicy?.warrantyStack!![0].maximumConfirmedAmount?.value?.let({ formatCurrency(it.toDouble()) })))

                    policy.carPolicy?.warrantyStack!![0].singleCoveragePremiumValue?.let { s ->
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_sign_amount,
                            formatCurrency(s.toDouble())))
                    }
                }



                policy.nextInstallmentPeriodicity?.let {
                    val c = it as Periodicity
                    c.name?.let {
                        elementContainer.addView(
                            PolicyListElement(this)
                                .setUp(R.string.label_policy_next_amount_perodicity, it))
                    }
                }

                policy.nextInstallmentAmount?.let {
                    val value = it as DiscountAmount
                    value.value?.let { v ->
                        elementContainer.addView(
                            PolicyListElement(this)
                                .setUp(R.string.label_policy_next_amount,
                                    formatCurrency(v.toDouble())))

                    }
                }



                // The update time row is skipped when the text is null or empty.
                if (!updateTimeFormatted.isNullOrEmpty()) {
                    elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_update_time,
                        updateTimeFormatted))
                }

            }
        }
        else{
            // The number of insured items picks one of three layouts below.
            var insuredList = getInsuredList(policy)

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name,
                policy.policyName))


            policy.statusDesc?.let {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state,
                    it))
            }

            policy.insurers.let {
                if(it != null && it.isNotEmpty()) {
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_owner, formatInsureds(it)))
                }
            }

            // Dashboard mode leaves out the cover period and the premium row.
            if (!isDashboard) {
                showPolicyCoverPeriod(policy)
            }

            // With no insured items, a real property wins; otherwise the category is hidden when
            // it is PERSONA or VEICOLO/PERSONA, compared in upper case.
            if (insuredList.isEmpty()) {
                if (policy.insuredRealProperty != null) {
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_property,
                        capitalizeAnyFirstLetter(policy.insuredRealProperty)))
                }
                else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() == "PERSONA"
                        || policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() == "VEICOLO/PERSONA") {
                    //dont't show the field
                } else {
                    // The category name may be null here, and the row is still added.
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName))
                }
            } else if (insuredList.size == 1) {
                // A single item gets an unnumbered label: property when insuredRealProperty is
                // set, otherwise insured subject.
                elementContainer.addView(PolicyListElement(context)
                    .setUp(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                        capitalizeAnyFirstLetter(insuredList.first())))
            } else {
                // Several items get numbered labels: position.inc() turns the zero-based index
                // into 1, 2, 3 for three items.
                for ((position, item) in insuredList.withIndex()) {
                    PolicyListElement(context)
                        .setUp("${getRemoteString(
                            this.resources,
                            if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${position.inc()}",
                            capitalizeAnyFirstLetter(item))
                        .let { elementContainer.addView(it) }
                }
            }

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.instance.getFullName()))

            if (!isDashboard) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.carPolicy?.modalAmount))
            }

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer,
                policy.homeAndPerson?.companyName))

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))

            if (!updateTimeFormatted.isNullOrEmpty()) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time,
                    updateTimeFormatted))
            }
        }

    }

}

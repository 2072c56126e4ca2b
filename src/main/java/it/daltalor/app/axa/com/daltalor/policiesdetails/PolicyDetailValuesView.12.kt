package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class PolicyDetailValuesView : LinearLayout {
    private lateinit var title: TextView
    private lateinit var thirdTitle: TextView
    private lateinit var elementContainer: LinearLayout

    private fun showWorkersCompensationValuesSummary(policy: Policy) {
        policy.run {
            insuredList.let { insuredList -> // TODO : maybe use extension functions to extract data

                elementContainer.addView(
                    PolicyListElement(context).setUp(R.string.label_policy_name, policyName)
                )
                // The state row is skipped when statusDesc is null.
                statusDesc?.let {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(R.string.label_policy_state, it)
                    )
                }

                // The owner row is skipped when insurers is null or empty.
                if (insurers.isNullOrEmpty().not()) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(R.string.label_policy_owner, formatInsureds(insurers))
                    )
                }

                // With no insured entries, the real property row takes precedence. Failing that,
                // the first warranty's category is shown unless it is a person category.
                if (insuredList.isEmpty()) {
                    insuredRealProperty?.let {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(R.string.label_policy_property, it.capitalizeAnyFirstLetter())
                        )
                    } ?: run {
                        // Person categories have no insured object row
                        if(carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" &&
                            carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                            // If warrantyStack is null or empty, both comparisons see null and
                            // pass, so this row is added with a null value.
                            elementContainer.addView(
                                PolicyListElement(context).setUp(
                                    R.string.label_policy_insured_object,
                                    carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                                )
                            )
                        }
                    }
                } else {
                    // A single insured gets no number. With more than one, labels are numbered
                    // from 1, e.g. "label 1", "label 2".
                    if (insuredList.size == 1) {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(
                                if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                                insuredList.first().capitalizeAnyFirstLetter()
                            )
                        )
                    } else {
                        for ((index, insured) in insuredList.withIndex()) {
                            elementContainer.addView(
                                PolicyListElement(
                                    context
                                ).setUp("${getRemoteString(
                                    resources,
                                    if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject
                                )} ${index + 1}", insured.capitalizeAnyFirstLetter())
                            )
                        }
                    }
                }

                // The contractor is the profile owner's name, not a field of the policy.
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.getInstance().fullName))

                elementContainer.addView(
                    PolicyListElement(context).setUp(R.string.label_premium, policy.renewOptionsSumPrice)
                )

                // These rows are added even when homeAndPerson is null, with a null value.
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, homeAndPerson?.splitting))
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, homeAndPerson?.companyName))

                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policyNumber))


            }


        }

    }

    fun setup(titleSection: String, item: BeneficiariesBeneficiaryThird) {
        title.text = titleSection
        // Rows are cleared first so repeated setup calls on the same view don't stack rows from
        // earlier items.
        elementContainer.removeAllViews()
        // Each optional field adds its row only when non-null, so row order here is the display
        // order.
        item.name?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(resources, R.string.label_beneficiary_third_party_name),
                    item.name
                )
            )
        }
        item.surname?.let {
            // With a contract id present, the surname field holds a business name and is labelled
            // that way.
            if (item.beneficiaryContractId == null) {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(resources, R.string.label_beneficiary_third_party_surname),
                        item.surname
                    )
                )
            } else {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_business_name
                        ),
                        item.surname
                    )

                )
            }
        }
        // The header shows the beneficiary name only when both name and surname are null. This
        // method only ever sets it to VISIBLE.
        if(item.name == null && item.surname == null) {
            thirdTitle.visibility = View.VISIBLE
            thirdTitle.text = item.beneficiaryName
        }
        // An empty id also matches [0-9]*, so it gets the VAT label rather than the plain contract
        // id label.
        item.beneficiaryContractId?.let {
            // Digits only means a VAT number
            if (!item.beneficiaryContractId.matches(Regex("[0-9]*"))) {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_contract_id
                        ),
                        item.beneficiaryContractId
                    )
                )
            } else {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_contract_id_piva
                        ),
                        item.beneficiaryContractId
                    )
                )
            }

        }
        item.address?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_third_party_address
                    ), item.address
                )
            )
        }
        item.email?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_third_party_email
                    ), item.email
                )
            )
        }
        item.typeDesc?.let{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_type_desc
                    ), it
                )
            )
        }
        // Type description and type with percentage are independent, so both rows can appear.
        item.typeDescWithPercentage?.let{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_type_desc_with_percentage
                    ), it
                )
            )
        }
        // The phone row is only added for entries that are not beneficiaries.
        if(item.isBeneficiary.not()) {
            item.phone?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_phone
                        ), item.phone
                    )
                )
            }
        }
    }
}

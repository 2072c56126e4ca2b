package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty

class PolicyDetailValuesView : LinearLayout {

    private lateinit var elementContainer: LinearLayout
    private lateinit var fallbackBenef: (BeneficiariesBeneficiaryThird) -> Unit
    private lateinit var fallbackInsured: (List<Insured>) -> Unit
    private lateinit var fallbackOnOff: () -> Unit
    private lateinit var title: TextView
    private lateinit var thirdTitle: TextView
    private var updateTimeFormatted: String? = null
    constructor(context: Context?, attrs: AttributeSet?) : super(
            context, attrs)

    init {
        // The layout is attached to this view, so bindView below can find its children through
        // this. Init runs after the LinearLayout constructor, so context is already set here.
        LayoutInflater.from(context).inflate(R.layout.policy_detail_values_layout, this, true)
        bindView(this)
    }

    private fun bindView(view: View) {
        title = view.findViewById(R.id.title)
        elementContainer = view.findViewById(R.id.elementContainer)
        thirdTitle = view.findViewById(R.id.thirdsName)
    }

    private fun createBeneficiariesSection(policy: Policy) {
        // Only entries with show == true get a row. The label goes on the row at list index 0, and
        // later rows get an empty label so it appears once above the group.
        if (policy.beneficiariesThirds?.beneficiaries.isNullOrEmpty().not()) {
            policy.beneficiariesThirds?.beneficiaries?.forEachIndexed { index, beneficiariesBeneficiaryThird ->
                if(beneficiariesBeneficiaryThird?.show==true){
                    val name = beneficiariesBeneficiaryThird.name
                    val surname = beneficiariesBeneficiaryThird.surname
                    // Without name and surname, fall back to the beneficiary name, then to "-"
                    val beneficiaryName: String = if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
                        if (!beneficiariesBeneficiaryThird.beneficiaryName.isNullOrEmpty()) {
                            beneficiariesBeneficiaryThird.beneficiaryName
                        } else {
                            "-"
                        }
                    } else {
                        // Name and surname are joined by a space, and a missing part becomes
                        // empty, so name "Anna" with a null surname gives "Anna ".
                        String.format("%s %s", name ?: "", surname ?: "")
                    }
                    if (index == 0) {
                        val titleBeneficiary: String =
                                if (policy.beneficiariesThirds!!.beneficiaries.size > 1) {
                                    getRemoteString(
                                            resources,
                                            R.string.label_policy_beneficiaries
                                    )
                                } else {
                                    getRemoteString(
                                            resources,
                                            R.string.label_policy_saving_policy_beneficiary
                                    )
                                }
                        elementContainer.addView(
                                PolicyListElement(context)
                                        .setUpBeneficiary(
                                                titleBeneficiary,
                                                beneficiaryName,
                                                true,
                                                beneficiariesBeneficiaryThird) { fallbackBenef(it) }
                        )
                    } else {
                        elementContainer.addView(
                                PolicyListElement(context)
                                        .setUpBeneficiary(
                                                "",
                                                beneficiaryName,
                                                true,
                                                beneficiariesBeneficiaryThird) { fallbackBenef(it) }
                        )
                    }
                }
            }
        }
        if (policy.beneficiariesThirds?.thirds.isNullOrEmpty().not()) {
            policy.beneficiariesThirds?.thirds?.forEachIndexed { index, thirdsThird ->
                val name = thirdsThird.name
                val surname = thirdsThird.surname
                var beneficiaryName: String
                var haveDetails: Boolean
                // For thirds, the details flag is false only when name, surname and
                // beneficiaryName are all empty, so a "-" row is passed false.
                if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
                    if (!thirdsThird.beneficiaryName.isNullOrEmpty()) {
                        beneficiaryName = thirdsThird.beneficiaryName
                        haveDetails = true
                    } else {
                        beneficiaryName = "-"
                        haveDetails = false
                    }
                } else {
                    haveDetails = true
                    beneficiaryName = String.format("%s %s", thirdsThird.name ?: "", thirdsThird.surname ?: "")
                }
                if (index == 0) {
                    elementContainer.addView(
                            PolicyListElement(context)
                                    .setUpBeneficiary(
                                            getRemoteString(
                                                    resources,
                                                    R.string.label_policy_thirds
                                            ),
                                            beneficiaryName,
                                            haveDetails,
                                            thirdsThird
                                    ) { fallbackBenef(it) }
                    )
                } else {
                    elementContainer.addView(
                            PolicyListElement(context)
                                    .setUpBeneficiary("", beneficiaryName, haveDetails, thirdsThird) { fallbackBenef(it) }
                    )

                }

            }
        }
    }

    /**
     * Puts one name on each line. trimEnd drops the last newline, and a null or empty list gives
     * "".
     */
    private fun formatInsureds(insureds: List<Insured>?): String {
        var temp = ""
        insureds?.map {
            temp += "${it.fullName?.capitalizeAnyFirstLetter()}\n"
        }
        return temp.trimEnd()
    }

    /**
     * Flattens every warranty's beneficiaries into one list, keeping warranty order and
     * duplicates. A null stack gives an empty list.
     */
    private fun getFormatBeneficiaries(warrantyStack: List<Warranty>?):ArrayList<String> {
        val listString:ArrayList<String> = arrayListOf()
        warrantyStack?.forEach{
            if(it.beneficiaries!=null && it.beneficiaries?.isEmpty()==false){
                it.beneficiaries?.forEach {t ->
                    listString.add(t.capitalizeAnyFirstLetter())
                }
            }
        }
        return listString
    }

    private fun getInsuredList(policy: Policy): ArrayList<String> {
        val initialWarrantyStack = policy.carPolicy?.warrantyStack
        // Category names in first-seen order
        val groupedStack: Map<String?, List<Warranty?>>? = initialWarrantyStack?.groupBy {
            it?.categoryName
        }
        val list = arrayListOf<String>()

        // A null warranty stack leaves the list empty.
        groupedStack?.keys?.let {
            for (entry in it) {
                list.add(entry!!)
            }
        }

        return list
    }

}

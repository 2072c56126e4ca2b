package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.formatKm
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerCategoryType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.text.NumberFormat
import java.util.Locale
import daltalor.graphql.api.type.RenewOptionType

@StabilityInferred(parameters = 0)
class PolicyDetailValuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This must be assigned before any show method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var elementContainer: LinearLayout
    var updateTimeFormatted: String? = null

    /**
     * Rows appear in filter order: available/imminent first, then PNA, then regular, whatever the
     * order inside renewOptions. Hidden options and a null list add nothing.
     */
    private fun showAutoValuesTelematics(policy: Policy) {
        with(policy) {
            // SHOW AVAILABLE AND IMMINENT VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE || it.type == RenewOptionType.TITLE_IMMINENT }?.forEach { renewOption ->
                if (renewOption.isVisible)
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_prize, R.string.policy_detail_telematics_amount, renewOption.amount))
            }

            // SHOW PNA VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE_PNA }?.forEach { renewOption ->
                if (renewOption.isVisible) {
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_blackbox, R.string.policy_detail_telematics_amount, renewOption.amount))
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.policy_detail_telematics_formula, renewOption.description))
                }
            }

            // SHOW REGULAR VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE_REG }?.forEach { renewOption ->
                if (renewOption.isVisible) {
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_over_km, R.string.policy_detail_telematics_amount, renewOption.adjustmentAmount))

                    // a positive adjustment means the mileage limit was exceeded
                    if (NumberFormat.getNumberInstance(Locale.getDefault()).parse(renewOption.adjustmentAmount).toDouble() > 0.0) {
                        // A null mileage is shown as "-".
                        elementContainer.addView(PolicyListElement(context).setUpDouble("", R.string.policy_detail_telematics_amount_km, renewOption.kilometers?.formatKm() ?: "-", R.color.alert_red))
                        elementContainer.addView(PolicyListElementWarn(context).setupNegative(R.string.policy_detail_telematics_over_km_ko))
                    } else {
                        elementContainer.addView(PolicyListElement(context).setUpDouble("", R.string.policy_detail_telematics_amount_km, renewOption.kilometers?.formatKm() ?: "-"))
                        elementContainer.addView(PolicyListElementWarn(context).setupPositive(R.string.policy_detail_telematics_over_km_ok))
                    }
                }
            }
        }
    }

    private fun showHealthValues(policy: Policy, isFromSp: Boolean) {
        with(policy) {
            val insurerList = insurers

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policyName))
            // SHOW POLICY DURATION UNLESS isFromSp
            if (!isFromSp) {
                showPolicyCoverPeriod(policy)
            }
            // Only an empty list reaches this branch. A null list falls to the last branch, where
            // the loop runs zero times and no insured rows are added.
            if (insurerList != null && insurerList.isEmpty()) {
                // no insured persons: show the insured property or the insured object
                if (insuredRealProperty != null) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_property,
                            insuredRealProperty.capitalizeAnyFirstLetter()
                        )
                    )
                } else {
                    // Only the first warranty's category is checked. It is compared in upper case,
                    // so "Persona" and "veicolo/persona" are skipped as well. A null category adds
                    // no row.
                    if (carPolicy?.warrantyStack?.firstOrNull()?.categoryName != null && carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() !="PERSONA" && carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() !="VEICOLO/PERSONA") {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(
                                R.string.label_policy_insured_object, carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                            )
                        )
                    }
                }
            } else if (insurerList != null && insurerList.size == 1) {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                        insurerList.first().fullName?.capitalizeAnyFirstLetter()
                    )
                )
            } else {
                // Labels are numbered from 1, so two insurers give "<label> 1" and "<label> 2".
                for (i in 0 until (insurerList?.size ?: 0)) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            getRemoteString(resources, if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject) + " " + (i + 1),
                            insurerList?.get(i)?.fullName?.capitalizeAnyFirstLetter()
                        )
                    )
                }
            }
            if (!isFromSp) {
                // The premium row needs both a non-null modal amount and a retail customer.
                if (carPolicy?.modalAmount != null && customerCategoryType == CustomerCategoryType.RETAIL) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_premium, carPolicy?.modalAmount
                        )
                    )
                }
            }
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, homeAndPerson?.splitting))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, homeAndPerson?.companyName))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policyNumber))
            // This is set from outside before the rows are built; a null or empty value adds no
            // row.
            if (!updateTimeFormatted.isNullOrEmpty()) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
            }
        }
    }

}

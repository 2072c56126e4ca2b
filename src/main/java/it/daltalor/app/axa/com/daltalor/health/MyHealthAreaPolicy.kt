/*
 * A card view that shows one health-area policy: its title, data source, contracting insurers and
 * one row per warranty, where tapping a row opens the warranty detail screen. The host context
 * must implement OnFragmentInteractionListener, because the cast happens during construction.
 * setup fills the bound children and stores the policy that the row click handler reads later.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthAreaPolicyBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyListElement
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty

@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class MyHealthAreaPolicy(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The cast fails at construction if the context is null or does not implement the listener.
     */
    private val listener = context as OnFragmentInteractionListener

    /**
     * The card is the root of fragment_my_health_area_policy, so it binds the children inflated into
     * it; inflating that layout here again would build another card without end.
     */
    private val binding: FragmentMyHealthAreaPolicyBinding by lazy { FragmentMyHealthAreaPolicyBinding.bind(this@MyHealthAreaPolicy) }

    /**
     * This is assigned in setup before any warranty row is created, so clickWarrantyInfo always
     * finds it set.
     */
    private lateinit var policy: Policy

    /**
     * The detail screen receives the whole warranty stack, duplicates included, together with the
     * tapped warranty.
     */
    private fun clickWarrantyInfo(warranty: Warranty) {
        listener.nav.goWithHorizontalSlide(
                WarrantyDetailFragment.newInstance(
                        policy.type,
                        warranty,
                        policy.carPolicy?.warrantyStack?.toTypedArray(),
                        policy.isGroupInsuranceMother
                )
        )
    }

    /**
     * Visibility only ever changes to VISIBLE or GONE, never back, and rows are appended, so
     * calling setup twice on one card keeps views hidden and duplicates the warranty rows.
     */
    fun setup(policy: Policy, year: String?, showDivider: Boolean) = with(binding) {
        this@MyHealthAreaPolicy.policy = policy

        // When year is null, yearKey keeps its layout visibility.
        year?.let {
            yearKey.text = it
            yearKey.visibility = View.VISIBLE
        }

        policyName.text = "${policy.policyName} - ${policy.policyNumber}"

        policyAgencyName.text = policy.dataSource ?: ""

        if(policyAgencyName.text.isEmpty())
            policyAgencyName.visibility = View.GONE

        var insurerNames = ""

        // The separator depends on the index, not on the name, so three insurers whose second
        // fullName is null produce "First, , Third" after capitalization.
        policy.insurers?.forEachIndexed { i, insurer ->
            if (i > 0) insurerNames += ", "
            insurerNames += insurer.fullName?.capitalizeAnyFirstLetter() ?: ""
        }

        policyContracting.text = insurerNames

        if (insurerNames.isEmpty()) policyContracting.visibility = View.GONE

        // One row per warranty id
        policy.carPolicy?.warrantyStack?.let { stack ->
            stack.distinctBy {it.id}.forEach { warranty ->
                WarrantyListElement(context!!).apply {
                    // distinctBy keeps the first warranty met for each id in stack order, and each
                    // row's click is bound to that warranty.
                    setUp(warranty, { clickWarrantyInfo(warranty) }, true)
                }.let { warrantyList.addView(it) }
            }
        }

        // When showDivider is true, the divider keeps its layout visibility.
        if (!showDivider) divider.visibility = View.GONE
    }
}

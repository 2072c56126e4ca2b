package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselProtection
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox
import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    private lateinit var binding: FragmentPoliciesDetailsBinding


    private var detailBackgroundResource: Int = -1
    private lateinit var policies: ArrayList<Policy>
    private lateinit var accordionPolicyHolder: Accordion
    private lateinit var accordionMovementsHolder: Accordion
    /**
     * Index into policies. It must be in range before the movement sections are built.
     */
    var currentPosition = 0


    companion object {
        // policy numbers whose sub bar animation has already been shown
        private var animationSubBarArray = ArrayList<String>()
    }

    private fun createLifeSection(policy: Policy){
        createWarrantySection(policy)
        binding.subCarousel.visibility = View.VISIBLE
        //check duplication policyNumber
        binding.subCarousel.addView(SubCarouselProtection(requireContext()) {
            policy.policyNumber?.let { animationSubBarArray.add(it) }
        }.setUp(policy, policy.policyNumber!= null && animationSubBarArray.contains(policy.policyNumber)))
        createMovementsSection(policy.movements)

        accordionPolicyHolder.findViewById<PolicyDetailValuesView>(R.id.policyValuesContainer).setupInsured {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(InsuredDetailFragment.newInstance(it, detailBackgroundResource))
        }

    }
    private fun createMovementSRT(policy: Policy){

        // Elvis binds tighter than &&, so a null isAdditionalPayments counts as false. The button
        // also needs the remote flag, which defaults to false. This reads the policy at
        // currentPosition, not the policy parameter.
        val showPaymentOnAgency = policies[currentPosition].isAdditionalPayments ?: false && getRemoteBoolean("feature_ls_additional_payment_visible", false)
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).visibility = if (showPaymentOnAgency) View.VISIBLE else
            View.GONE
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).setOnClickButton {
            onAdditionalPaymentAgencyButtonClick(policies[currentPosition])

        }
        val movementsList =  policy.performanceData?.myMovementsList

        // With no movements, the holder and buttons keep whatever state they already had.
        if( !movementsList.isNullOrEmpty()){
            binding.movementsHolder.visibility = View.VISIBLE
            // Only the first three movements are listed. getOrNull skips missing indexes when the
            // list is shorter.
            for (i in 0..2){
                movementsList.getOrNull(i)?.let { move ->
                    accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).addView(MovementsListElement(context).setUp(move))
                }
            }
            if (movementsList.size > 3){
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.VISIBLE
            }else{
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE
            }

            accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).setOnClickListener {
                mFirebaseAnalytics?.logEvent("movements_list", "Visualizzazione movimenti")
                // The detail screen gets the whole list, not just the three shown.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(MovementDetailFragment.newInstance(movementsList.toTypedArray()))
            }
        }
    }
    private fun createMovementsSection(movements: List<MovementData>?) {

        binding.movementsHolder.visibility = View.VISIBLE
        // Hidden by default, so it stays hidden when the movement block is skipped.
        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE

        var hasMovements = false

        // If the first movement's grossAmount is exactly 0.0, the list is skipped and the section
        // counts as having no movements.
        if (!movements.isNullOrEmpty() && movements.first().grossAmount != 0.0) {
            hasMovements = true

            for (i in 0..2) {
                movements.getOrNull(i)?.let { move ->
                    accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).addView(
                        MovementsListElement(
                            context
                        ).setUp(move)
                    )
                }
            }

            if (movements.size > 3) {
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility =
                    View.VISIBLE
            } else {
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility =
                    View.GONE
            }

            accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements)
                .setOnClickListener {
                    mFirebaseAnalytics?.logEvent("movements_list", "Visualizzazione movimenti")
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        MovementDetailFragment.newInstance(
                            movements.toTypedArray()
                        )
                    )
                }
        }

        //additional payment button, shown when enabled for the current policy
        val hasAdditionalPayment = policies[currentPosition].isAdditionalPayments ?: false && getRemoteBoolean("feature_ls_additional_payment_visible", false)
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).visibility = if (hasAdditionalPayment) View.VISIBLE else View.GONE

        // The section is hidden only when there is neither a movement list nor an additional
        // payment button to show.
        accordionMovementsHolder.visibility = if (hasMovements || hasAdditionalPayment) View.VISIBLE else View.GONE
        binding.movementsHolder.visibility = if (hasMovements || hasAdditionalPayment) View.VISIBLE else View.GONE
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).setOnClickButton {
        onAdditionalPaymentAgencyButtonClick(policies[currentPosition])
    }
    }

}

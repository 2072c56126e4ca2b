package it.daltalor.app.axa.com.daltalor.policiesdetails

import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.Accordion

@StabilityInferred(parameters = 0)
class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    /**
     * Index into policies; it must stay within its bounds when downloadIccDocument runs.
     */
    private var currentPosition: Int = 0

    private lateinit var policies: ArrayList<Policy>

    private lateinit var binding: FragmentPoliciesDetailsBinding

    private lateinit var accordionPolicyHolder: Accordion

    private lateinit var accordionInvestmentsHolder: Accordion

    private lateinit var accordionPerformanceHolder: Accordion

    private lateinit var accordionComparisonHolder: Accordion

    private lateinit var accordionWarrantyHolder: Accordion

    private lateinit var accordionRedemptionHistoryHolder: Accordion

    private lateinit var accordionMovementsHolder: Accordion

    private lateinit var accordionInventoryHolder: Accordion

    private lateinit var accordionBondCoverageHolder: Accordion

    // Rebuilds the accordion sections of the policy details screen and sets
    // their lock and open state for the given policy.
    private fun setupAccordions(policy: Policy, animated: Boolean) {
        // Without a view the binding's containers cannot be touched, so the call does nothing in
        // that case.
        view ?: return
        // Each of these holders must already hold a child at index 0, since it is removed with no
        // check; the old accordion goes so the new one can take its place.
        binding.performanceHolder.removeViewAt(0)
        binding.investmentsHolder.removeViewAt(0)
        binding.comparisonHolder.removeViewAt(0)
        binding.warrantyHolder.removeViewAt(0)
        binding.redemptionHistoryHolder.removeViewAt(0)
        binding.movementsHolder.removeViewAt(0)
        binding.inventoryHolder.removeViewAt(0)
        binding.bondCoverageHolder.removeViewAt(0)
        // Unlike the others, the policy holder may still be empty here, so its removal is guarded.
        if (binding.policyHolder.childCount > 0) {
            binding.policyHolder.removeViewAt(0)
        }

        // Each accordion is added to its holder before setupAccordion runs and before lock and
        // open states are set below, so those calls act on attached views.
        accordionPerformanceHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }

        binding.performanceHolder.addView(accordionPerformanceHolder, 0)

        accordionInvestmentsHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }

        binding.investmentsHolder.addView(accordionInvestmentsHolder, 0)

        accordionComparisonHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }

        binding.comparisonHolder.addView(accordionComparisonHolder, 0)

        accordionWarrantyHolder = Accordion(requireContext()).apply {}

        binding.warrantyHolder.addView(accordionWarrantyHolder, 0)

        accordionRedemptionHistoryHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }

        binding.redemptionHistoryHolder.addView(accordionRedemptionHistoryHolder, 0)

        accordionMovementsHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }
        binding.movementsHolder.addView(accordionMovementsHolder, 0)

        accordionInventoryHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }
        binding.inventoryHolder.addView(accordionInventoryHolder, 0)

        accordionPolicyHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }
        binding.policyHolder.addView(accordionPolicyHolder, 0)

        accordionBondCoverageHolder = Accordion(requireContext()).apply {
            setAnimated(animated)
        }
        binding.bondCoverageHolder.addView(accordionBondCoverageHolder, 0)

        setupAccordion(
            accordionPerformanceHolder,
            R.layout.fragment_policies_details_performance_investimento
        )
        setupAccordion(
            accordionInvestmentsHolder,
            R.layout.fragment_policies_details_ripartizione_investimento
        )
        setupAccordion(
            accordionComparisonHolder,
            R.layout.fragment_policies_details_comparazione_fondi,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_srt_comparison_founds
                    )
                )
            }
        )
        setupAccordion(
            accordionWarrantyHolder,
            R.layout.fragment_policies_details_garanzie,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_warranties_title
                    )
                )
            }
        )
        // This title is passed without capitalizeFirstLetter, unlike the other titles.
        setupAccordion(
            accordionRedemptionHistoryHolder,
            R.layout.fragment_policies_details_storico_riscatti,
            getRemoteString(
                resources,
                R.string.label_policy_redemption_history_main_title
            )
        )
        setupAccordion(
            accordionMovementsHolder,
            R.layout.fragment_policies_details_movimenti,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_saving_policy_my_movement
                    )
                )
            }
        )
        setupAccordion(
            accordionInventoryHolder,
            R.layout.fragment_policies_details_inventario,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_inventory_title
                    )
                )
            }
        )
        setupAccordion(
            accordionPolicyHolder,
            R.layout.fragment_policies_details_policy,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_my_policy
                    )
                )
            }
        )
        setupAccordion(
            accordionBondCoverageHolder,
            R.layout.fragment_policies_details_bond_coverage,
            resources.run {
                capitalizeFirstLetter(
                    getRemoteString(
                        resources,
                        R.string.label_policy_bond_coverage
                    )
                )
            }
        )

        // Only SRT and savings products get lock or open states here; any other policy type keeps
        // whatever state a new Accordion starts with. The bond coverage accordion is never locked
        // or opened in any branch.
        ProfileStore.getInstance().run {
            // With the portfolio shown, an SRT policy locks performance and investments and closes
            // every other section except bond coverage.
            if (showPortfolio && policy.type == PolicyType.SRT_PRODUCT) {
                accordionPerformanceHolder.setLock(true)
                accordionInvestmentsHolder.setLock(true)
                accordionComparisonHolder.setOpen(false)
                accordionWarrantyHolder.setOpen(false)
                accordionRedemptionHistoryHolder.setOpen(false)
                accordionMovementsHolder.setOpen(false)
                accordionInventoryHolder.setOpen(false)
                accordionPolicyHolder.setOpen(false)
            } else if (!showPortfolio && policy.type == PolicyType.SRT_PRODUCT) {
                accordionPerformanceHolder.setOpen(true)
                accordionInvestmentsHolder.setOpen(true)
            } else if (policy.type == PolicyType.SAVINGS_PRODUCT) {
                accordionPerformanceHolder.setLock(true)
                accordionInvestmentsHolder.setLock(true)
                accordionMovementsHolder.setOpen(false)
                accordionWarrantyHolder.setOpen(false)
                accordionPolicyHolder.setOpen(false)
            }
        }
    }

    override fun downloadIccDocument() {
        // If the selected policy has no fullPolicyId, no download starts. policies must be set
        // before this runs, or the lateinit access throws.
        policies[currentPosition].fullPolicyId?.let { downloadIccDocument(it) }
    }
}

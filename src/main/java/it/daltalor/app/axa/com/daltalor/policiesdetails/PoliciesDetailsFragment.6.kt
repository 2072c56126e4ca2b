package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselPrevidenza
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselSRT
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselSaving
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.RedemptionStatus
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    private lateinit var binding : FragmentPoliciesDetailsBinding
    private lateinit var accordionRedemptionHistoryHolder: Accordion
    private lateinit var accordionPolicyHolder: Accordion
    private lateinit var accordionWarrantyHolder: Accordion
    private var detailBackgroundResource: Int = 0

    /**
     * Builds one vertical block per redemption history entry, holding its request date followed by
     * amount, status and issue date rows.
     */
    private fun createRedemption(policy: Policy) {
        // Hide the section and clear old rows first, so a repeated call rebuilds the list instead
        // of appending duplicates. A null history leaves it hidden.
        binding.redemptionHistoryHolder.setVisibility(View.GONE)
        accordionRedemptionHistoryHolder.findViewById<LinearLayout>(R.id.redemption_list).removeAllViews()

        policy.redemption?.stateHistory?.let {
            // The section is shown only when at least one history entry exists.
            binding.redemptionHistoryHolder.setVisibility(if (it.isNotEmpty()) View.VISIBLE else View.GONE)
            // Shows two decimals with grouping and a trailing euro sign, e.g. 1234.5 as "1,234.50
            // €". The grouping and decimal symbols follow the default locale.
            val currencyFormat = DecimalFormat("#,##0.00 \u20ac")
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            for (history in it) {
                val container: ViewGroup = accordionRedemptionHistoryHolder.findViewById<LinearLayout>(R.id.redemption_list)

                val redemptionHistoryView: LinearLayout = LinearLayout(context).apply {
                    val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, resources.getDimensionPixelSize(R.dimen.padding30), 0, 0)
                    layoutParams = params
                    orientation = LinearLayout.VERTICAL
                }

                /*DATE OF HISTORY STATE*/
                TextView(redemptionHistoryView.context).apply {
                    // Without a request date, the TextView is still added but stays empty and
                    // unstyled.
                    history?.requestDate?.let { date ->
                        text = dateFormat.format(date).bold(requireContext())
                        textSize = 16F
                        setTextColor(ContextCompat.getColor(redemptionHistoryView.context, R.color.black))
                    }
                    redemptionHistoryView.addView(this)
                }

                redemptionHistoryView.addView(LinearLayout(redemptionHistoryView.context).apply {
                    orientation = LinearLayout.VERTICAL
                    val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, resources.getDimensionPixelSize(R.dimen.padding20), 0, 0)
                    layoutParams = params
                    addView(PolicyListElement(context).setUp(R.string.label_policy_redemption_history_amount_title,
                        currencyFormat.format(history?.amount?.toFloat())))
                    addView(PolicyListElement(context).setUp(R.string.label_policy_redemption_history_state_title,
                        history?.statusCode?.let { status -> getRemoteString(resources, status.label) } ?: history?.amount))
                    addView(PolicyListElement(context).setUp(R.string.label_policy_redemption_history_issue_date_title,
                        if(history?.statusCode == RedemptionStatus.PAYMENT_OK) {
                            history?.updateDate?.let { updateDate ->
                                dateFormat.format(updateDate)
                            }
                        } else {
                            "-"
                        }))
                })
                container.addView(redemptionHistoryView)
            }
        }
    }

    private fun createSRTSection(policy: Policy) {
        binding.subCarousel.visibility = View.VISIBLE
        binding.subCarousel.addView(SubCarouselSRT(requireContext()).setUp(policy, fragmentInteractionListener))
        createPerformanceSRT(policy)
        createInvestmentSRT(policy.performanceData?.investmentBreakdownList)
        createFundsComparisonList(policy)
        createMovementSRT(policy)
        getRemoteString(resources, R.string.label_policy_warranties_title).let { serverLabel ->
            createWarrantySection(policy, serverLabel)
        }
    }

    private fun createSavingProductSection(policy: Policy) {
        binding.subCarousel.visibility = View.VISIBLE
        binding.subCarousel.addView(SubCarouselSaving(requireContext()).setUp(policy))
        createPerformanceAndInvestmentsSections(policy.savingsAccountDetail)

        getRemoteString(resources, R.string.label_policy_warranties_title).let { serverLabel ->
            createWarrantySection(policy, serverLabel)
        }

        createMovementsSection(policy.movements)

        // Tapping the insured entry opens the insured detail, passing along the current background
        // resource.
        accordionPolicyHolder.findViewById<PolicyDetailValuesView>(R.id.policyValuesContainer).setupInsured { insuredList ->
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(InsuredDetailFragment.newInstance(insuredList, detailBackgroundResource))
        }
    }

    private fun createUnitLinkSection(policy: Policy) {
        binding.subCarousel.visibility = View.VISIBLE
        binding.subCarousel.addView(SubCarouselPrevidenza(requireContext()).setUp(policy))
        createMovementsSection(policy.movements)
        createPerformanceAndInvestmentsSections(policy.savingsAccountDetail)
    }

    private fun createWarrantySection(policy: Policy, serverLabel: String?) {
        val warrantyStack = policy.carPolicy?.warrantyStack
        val policyType = policy.type
        val layoutId: Int = R.layout.warranty_row_layout
        val inflater = LayoutInflater.from(context)
        // The first row is inflated against the warranty list only for its layout params
        // (attachToRoot false). It is added when it fills or when the last warranty is reached.
        var currentRow: ViewGroup = inflater.inflate(
            layoutId,
            accordionWarrantyHolder.findViewById<ViewGroup>(R.id.warrantyList),
            false) as LinearLayout

        // The section is built only when there is more than one warranty, or exactly one with a
        // non-null id. An empty or null stack, or a lone warranty without an id, leaves the holder
        // hidden and the title unchanged.
        if(!warrantyStack.isNullOrEmpty() && (warrantyStack.firstOrNull()?.id != null && warrantyStack.size == 1 || warrantyStack.size > 1)) {
            warrantyStack.forEachIndexed { index, warranty ->
                val clickListener: View.OnClickListener = View.OnClickListener {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        WarrantyDetailFragment.newInstance(policyType, warranty, policy.showNewWarranty, true))
                }

                // The new style packs warranties into grid rows. The old style adds one list
                // element per warranty straight to the list.
                if (policy.showNewWarranty) {
                    currentRow.addView(getWarrantyCell(warranty, clickListener, currentRow))

                    // Rows hold three warranty cells; the last row may hold fewer
                    if ((index + 1) % 3 == 0 || index + 1 == warrantyStack.size) {
                        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(currentRow)
                        // After a row is added, a fresh empty row is inflated for the next cells.
                        // With 7 warranties, rows close at indexes 2, 5 and 6, giving rows of 3, 3
                        // and 1.
                        currentRow = LayoutInflater.from(context).inflate(
                            layoutId,
                            accordionWarrantyHolder.findViewById<ViewGroup>(R.id.warrantyList),
                            false) as ViewGroup
                    }
                }
                else {
                    accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(WarrantyListElement(requireContext()).apply { setUp(warranty, clickListener) })
                }
            }

            binding.warrantyHolder.visibility = View.VISIBLE
            accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).visibility = View.VISIBLE

            // A null label keeps the accordion's existing title.
            serverLabel?.let { label ->
                accordionWarrantyHolder.accordionBinding.titleElement.text = label.capitalizeFirstLetter()
            }
        }
    }

}

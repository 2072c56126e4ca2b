package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    private lateinit var binding: FragmentPoliciesDetailsBinding

    private lateinit var accordionPerformanceHolder: Accordion

    // Builds the policy performance section: the SRT chart, its list rows and the trend button.
    private fun createPerformanceSRT(policy: Policy?) {
        // Rows are cleared first so that rebuilding for another policy does not append duplicate
        // rows.
        accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).removeAllViews()

        accordionPerformanceHolder.accordionBinding.titleElement.text =
            getRemoteString(resources, R.string.label_policy_srt_policy_values).capitalizeFirstLetter()


        binding.performanceHolder.isVisible = true
        configureBarChar()

        var totalObjects = 0
        val barRenderer = CustomBarChartRenderer(
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart),
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).animator,
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).viewPortHandler
        )
        val barChartEntries = ArrayList<BarEntry>()
        val barChartColor = ArrayList<Int>()

        // This first row view is reused only by the valuation branch. Later branches make new
        // instances because a view can be added to only one parent.
        var element: ChartListElement = ChartListElement(requireContext())

        // A missing valuation percentage still draws a bar, with height 0.
        if (policy?.performanceData?.policyPerformanceIndices?.valuation?.value != null) {
            barChartColor.add(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_blue
                )
            )
            element.setUp(
                getRemoteString(
                    resources,
                    R.string.label_policy_srt_policy_value
                ),
                policy?.performanceData?.policyPerformanceIndices?.valuation?.value,
                ContextCompat.getColor(requireContext(), R.color.main_blue)
            )
            accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList)
                .addView(element)
            totalObjects++
            barChartEntries.add(
                BarEntry(
                    1F,
                    policy?.performanceData?.policyPerformanceIndices?.valuation?.percentage?.toFloat()
                        ?: 0F
                )
            )
        }

        if (policy?.savingsAccountDetail?.totalPaymentsAmount != null) {
            barChartColor.add(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_perry_winkle
                )
            )
            element = ChartListElement(requireContext())
            element.setUp(
                getRemoteString(
                    resources,
                    R.string.label_policy_srt_amount_paid
                ),
                policy?.savingsAccountDetail?.totalPaymentsAmount,
                ContextCompat.getColor(requireContext(), R.color.light_perry_winkle)
            )
            accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList)
                .addView(element)
            totalObjects++
            barChartEntries.add(
                BarEntry(
                    2F,
                    policy?.savingsAccountDetail?.percentageSRT?.toFloat() ?: 0F
                )
            )
        } else {
            // With no paid amount, a white placeholder bar with height 1 fills slot 2. It is
            // counted in totalObjects, and its color is added in step with its entry because
            // setColors assigns colors by entry index.
            totalObjects++
            barChartColor.add(ContextCompat.getColor(requireContext(), R.color.white))
            barChartEntries.add(
                BarEntry(
                    2F,
                    1F
                )
            )
        }

        if (policy?.performanceData?.policyPerformanceIndices?.cumulativeCashFlow?.value != null) {
            // The counter goes up before this entry is added, so totalObjects - 1 is this entry's
            // index. For example, valuation present and paid absent gives [valuation, placeholder,
            // cash flow] and index 2.
            totalObjects++
            barChartColor.add(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.perry_winkle
                )
            )
            element = ChartListElement(requireContext())
            element.setUp(
                getRemoteString(
                    resources,
                    R.string.label_policy_srt_amount_invested
                ),
                policy?.performanceData?.policyPerformanceIndices?.cumulativeCashFlow?.value,
                ContextCompat.getColor(requireContext(), R.color.perry_winkle),
                true
            )
            accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList)
                .addView(element)
            // This bar shares x = 2 with the paid-amount bar, so the two are drawn at the same
            // position.
            barChartEntries.add(
                BarEntry(
                    2F,
                    policy?.performanceData?.policyPerformanceIndices?.cumulativeCashFlow?.percentage?.toFloat()
                        ?: 0F
                )
            )
            barRenderer.setPathPosition(totalObjects - 1)
        }

        // A new renderer is built on each call. It replaces any earlier one before the data is
        // set, and postInvalidate schedules a redraw from any thread.
        accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).renderer = barRenderer
        accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).postInvalidate()

        // The chart data and its container are shown only when at least one bar was added.
        if (totalObjects > 0) {
            val datSet = BarDataSet(barChartEntries, null)
            // A transparent text color hides the value labels above the bars.
            datSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            datSet.setColors(barChartColor)
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).data =
                BarData(datSet)
            accordionPerformanceHolder.isVisible = true
            accordionPerformanceHolder.findViewById<LinearLayout>(R.id.barChartContainer).isVisible =
                true
        } else if (totalObjects == 0) {
            accordionPerformanceHolder.isVisible = false
            accordionPerformanceHolder.findViewById<LinearLayout>(R.id.barChartContainer).isVisible =
                false
        }

        if (policy != null) {
            accordionPerformanceHolder.findViewById<AXAButton>(R.id.btnPerformance).isVisible =
                true
            accordionPerformanceHolder.findViewById<AXAButton>(R.id.btnPerformance).text =
                getRemoteString(
                    resources,
                    R.string.label_policy_srt_watch_policy_trend
                )
            accordionPerformanceHolder.findViewById<AXAButton>(R.id.btnPerformance)
                .setOnClickListener {
                    // The click requires fullPolicyId to be non-null, because !! throws otherwise.
                    // The non-null policy is captured by the lambda.
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        PolicyTrendFragment.newInstance(policy.fullPolicyId!!)
                    )
                }
        }
    }
}

package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.YAxis
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.inventory.InventoryRepository
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselAuto
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import java.util.ArrayList

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    var currentPosition = 0
    private var argbEvaluator: ArgbEvaluator = ArgbEvaluator()
    private var detailBackgroundResource = 0
    private lateinit var binding: FragmentPoliciesDetailsBinding
    lateinit var policies: ArrayList<Policy>

    private var mPolicyId: String? = null
    private var mNdg: String? = null
    private var isPerfectioning = false
    private var isCollapsed = false
    private var viewPagerScrolled = false
    private val repo = InventoryRepository()
    private val signViewModel by lazy { ViewModelProviders.of(this).get(SignViewModel::class.java) }

    companion object {
        const val TAG = "PoliciesDetailsFragment"
        const val INVENTORY_BOX = 1234
        const val CUSTOMIZE_POLICY_NAME = 8446
        /**
         * Shared by every instance of this fragment for as long as the process lives, so a policy
         * number recorded here is still present after the fragment is recreated. Numbers are
         * appended without a duplicate check.
         */
        private var animationSubBarArray = ArrayList<String>()
    }

    lateinit var accordionInventoryHolder: Accordion

    private lateinit var accordionPolicyHolder: Accordion
    private lateinit var accordionWarrantyHolder: Accordion
    private lateinit var accordionMovementsHolder: Accordion
    private lateinit var accordionInvestmentsHolder: Accordion
    private lateinit var accordionPerformanceHolder: Accordion
    private lateinit var accordionComparisonHolder: Accordion
    private lateinit var accordionRedemptionHistoryHolder: Accordion
    private lateinit var accordionBondCoverageHolder: Accordion

    /**
     * Requires accordionInvestmentsHolder to be assigned first; the lateinit access throws
     * otherwise. Returns one colour per investment slot, and the chart setup above runs even when
     * the count is zero.
     */
    private fun configurePieChar(investmentsCount: Int): IntArray {

        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setTransparentCircleRadius(0f)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).description?.isEnabled = false
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setDrawEntryLabels(false)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).legend?.isEnabled = false

        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setTouchEnabled(false)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setDrawSlicesUnderHole(false)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setDrawCenterText(false)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setDrawEntryLabels(false)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setExtraOffsets(0f, 0f, 0f, 0f)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).highlightValues(null)
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).minOffset = 0f

        // An empty no-data text keeps the chart blank until data is set, instead of showing the
        // library's placeholder message.
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setNoDataText("")


        // pick the palette by the number of investments; the common one is padded with grey when too short
        var colors = if (investmentsCount in 1..2) { // colorsTwo
            this.resources.getIntArray(R.array.investment_colors_two)

        } else if (investmentsCount == 3) { // colorsThree
            this.resources.getIntArray(R.array.investment_colors_three)

        } else if (investmentsCount == 4) { // colorsFour
            this.resources.getIntArray(R.array.investment_colors_four)

        } else {
            val colorsCommon = this.resources.getIntArray(R.array.investment_colors)

            // For example, with 6 common colours and 8 investments this is 2, so two warm grey
            // entries are appended; with 5 investments it is -1 and the common array is returned
            // unchanged.
            val customIteration = investmentsCount - colorsCommon.size
            if (customIteration <= 0) // default behaviour
                colorsCommon
            else {
                var myColors = colorsCommon

                for (index in 1..customIteration) { // add missing color with this one ...
                    // plus returns a new array on each pass; the resource array itself is never
                    // modified.
                    myColors = myColors.plus(ContextCompat.getColor(requireContext(), R.color.warm_grey))
                }
                myColors
            }
        }

        return colors
    }

    @SuppressLint("CutPasteId")
    private fun configureBarChar() {
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setExtraOffsets(0f, 0f, 0f, 0f)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).animateY(2000, Easing.EaseInOutBack)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).description?.isEnabled = false

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setPinchZoom(false)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setTouchEnabled(false)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setDrawBarShadow(false)

        val leftAxis: YAxis = this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft


        // Both axes are pinned at zero, so bars grow from the bottom edge and values below zero
        // fall outside the drawn range.
        leftAxis.apply {                         // axis range
            axisMinimum = 0f

            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            setDrawLabels(false)
            setDrawLimitLinesBehindData(false)
        }

        val rightAxis: YAxis = this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisRight
        rightAxis.apply {
            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawZeroLine(false)
            setDrawLabels(false)
            setDrawLimitLinesBehindData(false)
            axisMinimum = 0f
        }

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).legend.apply {
            isEnabled = false
        }

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setHighlightPerTapEnabled(false)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).isDoubleTapToZoomEnabled = false
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).isScaleXEnabled = false
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setDrawGridBackground(false)

        //hide top x axis
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).xAxis.isEnabled = false
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setGridBackgroundColor(Color.TRANSPARENT)

        // Zero top and bottom space, plus a zero minimum offset, lets the tallest bar reach the
        // chart's edge with no padding.
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft.spaceTop = 0f
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft.spaceBottom = 0f
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).minOffset = 0f

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setNoDataText("")
    }

    private fun createAutoSection(policy: Policy) {
        createWarrantySection(policy)

        // The listener records the policy number, and setUp gets true only when that number is
        // non-null and already recorded. A policy without a number is never recorded, so it always
        // gets false.
        this.binding.subCarousel.addView(
            SubCarouselAuto(
                requireContext(),
                listener = { policy.policyNumber?.let { number -> animationSubBarArray.add(number) } }
            ).setUp(
                policy, policy.policyNumber !=null && animationSubBarArray.contains(policy.policyNumber)
            )
        )
        this.binding.subCarousel.visibility = View.VISIBLE
        createMovementsSection(policy.movements)
    }

}

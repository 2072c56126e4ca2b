/*
 * Shows an investment breakdown screen with a pie chart of allocation percentages and a list of
 * the same items, using matching colours for both. A factory puts either a savings account detail
 * or an array of breakdowns into the fragment arguments. onCreateView reads them back into the two
 * nullable fields, and onActivityCreated builds both sections from whichever is present,
 * preferring the detail. The pie chart and the list each pick their colours by item count in the
 * same way, so an item at a given position gets the same colour in both views.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInvestmentDetailBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.adapters.InvestmentAdapter
import it.daltalor.app.axa.com.daltalor.viewmodels.AllocationByInvestmentVehicle
import it.daltalor.app.axa.com.daltalor.viewmodels.InvestmentBreakdown
import it.daltalor.app.axa.com.daltalor.viewmodels.SavingsAccountDetail

@StabilityInferred(parameters = 0)
class InvestmentDetailFragment : BaseFragment() {

    /**
     * Inflated in onCreateView, so every method that touches the views must run after it.
     */
    private lateinit var binding: FragmentInvestmentDetailBinding

    /**
     * Filled from INVESTMENT_KEY; when present, it takes priority over mInvestmentArray in
     * onActivityCreated.
     */
    private var mSavingsAccountDetail: SavingsAccountDetail? = null
    /**
     * Holds only the InvestmentBreakdown elements of the parcelable array; null when that argument
     * is absent.
     */
    private var mInvestmentArray: Array<InvestmentBreakdown>? = null
    /**
     * Instance members, so the companion factories read them through the new fragment they are
     * building.
     */
    private val INVESTMENT_KEY = "INVESTMENT_KEY"
    private val INVESTMENT_SRT_KEY = "INVESTMENT_SRT_KEY"

    /**
     * Binds the list as a single-column staggered grid, passing the adapter a palette chosen by
     * list size.
     */
    private fun createInvestmentList(investmentList: List<Any>) {
        // One or two items share the two-colour palette. An empty list falls to the else branch,
        // where the negative size leaves the general palette unchanged.
        val colors = when (investmentList.size) {
            1, 2 -> resources.getIntArray(R.array.investment_colors_two)
            3 -> resources.getIntArray(R.array.investment_colors_three)
            4 -> resources.getIntArray(R.array.investment_colors_four)
            else -> {
                val array = resources.getIntArray(R.array.investment_colors)
                // pad with grey for every item beyond the available palette
                val size = investmentList.size - array.size
                val coloredArray = if (size > 0) {
                    val newArray = array
                    var updatedArray = newArray
                    (1..size).forEach { _ ->
                        updatedArray = updatedArray.plus(resources.getColor(R.color.warm_grey))
                    }
                    updatedArray
                } else {
                    array
                }
                coloredArray
            }
        }

        val investmentListAdapter = InvestmentAdapter(requireContext(), investmentList, colors)
        binding.investmentRecycle.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding.investmentRecycle.adapter = investmentListAdapter
    }

    /**
     * A null or empty list leaves the chart unconfigured and without data.
     */
    private fun createPerformanceAndInvestmentsSections(allocationByInvestmentVehicles: List<Any>?) {
        if (!allocationByInvestmentVehicles.isNullOrEmpty()) {
            // Touch is disabled and labels, legend and centre text are hidden, so the chart only
            // shows coloured slices with a one-second animation on both axes.
            binding.pieChart.apply {
                transparentCircleRadius = 0f
                description?.isEnabled = false
                setDrawEntryLabels(false) // Hide data labels
                legend?.isEnabled = false
                setEntryLabelColor(
                    resources.getColor(
                        R.color.transparent
                    )
                )
                setTouchEnabled(false)
                animateX(1000, Easing.EaseInOutBack)
                animateY(1000, Easing.EaseInOutBack)
                setDrawSlicesUnderHole(false)
                setDrawCenterText(false)
                setDrawEntryLabels(false)
                setExtraOffsets(0f, 0f, 0f, 0f)
                highlightValues(null)
                setDrawSliceText(false)
            }

            // Same palette choice as createInvestmentList, so slice colours follow the list's
            // colours by position.
            val colors = when (allocationByInvestmentVehicles.size) {
                1, 2 -> resources.getIntArray(R.array.investment_colors_two)
                3 -> resources.getIntArray(R.array.investment_colors_three)
                4 -> resources.getIntArray(R.array.investment_colors_four)
                else -> {
                    val array = resources.getIntArray(R.array.investment_colors)
                    // pad with grey for every item beyond the available palette
                    val size = allocationByInvestmentVehicles.size - array.size
                    val coloredArray = if (size > 0) {
                        val newArray = array
                        var updatedArray = newArray
                        (1..size).forEach { _ ->
                            updatedArray = updatedArray.plus(resources.getColor(R.color.warm_grey))
                        }
                        updatedArray
                    } else {
                        array
                    }
                    coloredArray
                }
            }

            val entries: ArrayList<PieEntry?> = arrayListOf()
            val pieColors: ArrayList<Int?> = arrayListOf()

            allocationByInvestmentVehicles.indices.forEach {

                // Accepts both input shapes. An allocation carries its percentage directly, a
                // breakdown carries it in its detail, and any other type yields null.
                val percentageValue = when (val model = allocationByInvestmentVehicles[it]) {
                    is AllocationByInvestmentVehicle -> {
                        model.percentage
                    }
                    is InvestmentBreakdown -> {
                        model.detail?.percentage
                    }
                    else -> { null }
                }

                // Items with a null percentage add no slice.
                percentageValue?.let { _performance -> entries.add(PieEntry(_performance.toFloat())) }

                // A colour is still added for every index. Any index past the palette's end falls
                // back to warm grey.
                pieColors.add(
                    colors.getOrNull(it) ?: resources.getColor(
                        R.color.warm_grey
                    )
                )
            }

            // Value text is made transparent, so the chart shows no numbers. Slice spacing of 0.5
            // is switched off automatically when slices are too small for it.
            val dataSet = PieDataSet(entries, null).apply {
                setValueTextColor(
                    resources.getColor(
                        R.color.transparent
                    )
                )
                this.colors = pieColors
                sliceSpace = 0.5f
                isAutomaticallyDisableSliceSpacing = true
                valueLineColor = Color.TRANSPARENT
            }

            val pieData = PieData(dataSet)
            binding.pieChart.data = pieData
        }
    }

    /**
     * The host activity must be an AppCompatActivity; otherwise the cast below throws a
     * ClassCastException.
     */
    private fun setToolbar(toolbar: Toolbar, @StringRes strId: Int) {
        toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_black, null) // Will draw a back arrow

        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.run {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            // The title comes from getRemoteString for the given resource id, with its first
            // letter capitalised.
            supportActionBar?.title =
                getRemoteString(resources, strId).capitalizeFirstLetter()
        }

        // Back navigation goes through the fragment interaction listener; nothing happens if that
        // listener or its nav is null.
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Runs after onCreateView, so both argument fields are already filled here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The elvis branch runs whenever this let yields null. That includes a detail whose
        // allocation list is null, since the last call in with then returns null. In that case the
        // branch acts only if a breakdown array was also supplied.
        mSavingsAccountDetail?.let { savingsAccountDetail ->
            with(savingsAccountDetail) {
                createPerformanceAndInvestmentsSections(allocationByInvestmentVehicles?.filterNotNull())
                // With a detail present, its allocation list may still be null. Both calls then
                // leave their section untouched.
                allocationByInvestmentVehicles?.filterNotNull()?.let { createInvestmentList(it) }
            }
        } ?: run {
            mInvestmentArray?.let { investmentArray ->
                createPerformanceAndInvestmentsSections(investmentArray.toList())
                createInvestmentList(investmentArray.toList())
            }
        }
    }

    /**
     * Inflates the binding, restores the arguments into the fields and logs an analytics view
     * event before the view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvestmentDetailBinding.inflate(inflater, container, false)

        mSavingsAccountDetail = arguments?.getParcelable(INVESTMENT_KEY)
        // filterIsInstance drops any parcelable that is not an InvestmentBreakdown. A missing key
        // leaves the field null.
        mInvestmentArray = arguments?.getParcelableArray(INVESTMENT_SRT_KEY)
            ?.filterIsInstance<InvestmentBreakdown>()
            ?.toTypedArray()

        mFirebaseAnalytics?.logEvent(
            "investments_list",
            "Visualizzazione investimenti"
        )

        return binding.root
    }

    /**
     * Sets up the toolbar and the collapsing title font once the view exists; the data sections
     * are filled separately in onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar, R.string.label_policy_investments_list_header_title)
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.apply {
            setCollapsedTitleTypeface(typeface)
            setExpandedTitleTypeface(typeface)
        }
    }

    companion object {
        /**
         * Stores only the detail key, so onActivityCreated takes the detail path. A null detail
         * stores null, and the fragment then shows neither section.
         */
        fun newInstance(detail: SavingsAccountDetail?): InvestmentDetailFragment {
            val fragment = InvestmentDetailFragment()
            val args = Bundle().apply {
                putParcelable(fragment.INVESTMENT_KEY, detail)
            }
            return fragment.apply { arguments = args }
        }

        /**
         * Stores only the breakdown array key. A null array leaves mInvestmentArray null, and no
         * section is built.
         */
        fun newInstance(breakdowns: Array<InvestmentBreakdown>?): InvestmentDetailFragment {
            val fragment = InvestmentDetailFragment()
            val args = Bundle().apply {
                putParcelableArray(fragment.INVESTMENT_SRT_KEY, breakdowns)
            }
            return fragment.apply { arguments = args }
        }
    }
}

/*
 * Shows a detail screen built from ProfileStore's portfolioDataList. It has a donut chart with one
 * slice and one product row per portfolio entry. It also has category and geographic pie charts
 * and a yearly bar chart, all taken from the first entry only. onCreateView reads the list and
 * inflates the binding, onViewCreated installs the toolbar and the net/gross switch, and
 * onActivityCreated then calls initUi, which builds every chart. initChart fills colorList, which
 * the switch handler reuses when it rebuilds the product rows. Flipping the switch stores
 * portfolioViewNetto in ProfileStore after a delay and then calls the listener given to
 * newInstance.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPortfolioDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselPortfolio
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * The fragment passes itself to subCarousel.setUp, so taps on the carousel tooltip arrive in
 * onTooltipClick.
 */
class PortfolioDetailsFragment : BaseFragment(), SubCarouselPortfolio.OnTooltipClickListener {

    companion object {
        @JvmStatic
        fun newInstance(changeNetGrossListener: () -> Unit = {}) = PortfolioDetailsFragment().apply {
            this.changeNetGrossListener = changeNetGrossListener
        }
    }

    /**
     * Assigned in onCreateView and read by every chart builder, the switch handler and
     * MyXAxisValueFormatter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var portfolioDataList : List<PortfolioData>
    private lateinit var binding: FragmentPortfolioDetailsBinding
    private var changeNetGrossListener : () -> Unit = {}

    /**
     * Empty until initChart picks a palette; the switch handler reuses it so rebuilt rows keep the
     * same bar colors as before.
     */
    private var colorList = intArrayOf()

    /**
     * By now onViewCreated has run, so binding and the toolbar are ready for initUi.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUi()
    }

    /**
     * Applies the shared look of the category and geo charts: no legend, entry labels, center text
     * or touch, and a one-second animation on both axes. Returns a palette chosen by item count,
     * for example 3 items give investment_colors_three and 5 or more give investment_colors.
     */
    private fun configurePieChar(chart : PieChart, itemsCount : Int): IntArray {
        chart.setTransparentCircleRadius(0f)
        chart.description?.isEnabled = false
        chart.setDrawEntryLabels(false)
        chart.legend?.isEnabled = false
        chart.setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.transparent))
        chart.setTouchEnabled(false)
        chart.animateX(1000, Easing.EaseInOutBack)
        chart.animateY(1000, Easing.EaseInOutBack)
        chart.setDrawSlicesUnderHole(false)
        chart.setDrawCenterText(false)
        chart.setDrawEntryLabels(false)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        // Passing null clears any highlighted slice.
        chart.highlightValues(null)
        // An empty no-data text keeps an empty chart from drawing a placeholder message.
        chart.setNoDataText("")
        return when (itemsCount) {
            in 1..2 -> resources.getIntArray(R.array.investment_colors_two)
            3 -> resources.getIntArray(R.array.investment_colors_three)
            4 -> resources.getIntArray(R.array.investment_colors_four)
            else -> resources.getIntArray(R.array.investment_colors)
        }
    }

    /**
     * Takes breakdownByCategory of the first portfolio entry and hides categoryHolder when it is
     * null or empty. Otherwise it draws one slice per item that has a percentage and adds list
     * rows for the first three items.
     */
    private fun createCategoryChart() {
        val performanceIndices = portfolioDataList.firstOrNull()?.breakdownByCategory

        if (performanceIndices.isNullOrEmpty()) {
            binding.categoryHolder.visibility = View.GONE
        } else {
            binding.categoryHolder.visibility = View.VISIBLE

            val chart  = binding.categoryChart
            // The palette is chosen on the total item count, including items whose percentage is
            // null.
            val colors = configurePieChar(chart, performanceIndices.size)

            val values = ArrayList<PieEntry>()
            val sliceColors = ArrayList<Int>()
            // values skips items with a null percentage, while sliceColors gets one color for
            // every item, so the two lists can differ in length.
            performanceIndices.indices.forEach { i ->
                val pi = performanceIndices[i]
                if (pi.seriesPoint?.percentage != null) {
                    // Items past the sixth slice are folded into it, so the chart shows at most
                    // six slices. For percentages 30, 20, 15, 10, 8, 7, 5 and 5, the
                    // sixth slice becomes 7 + 5 + 5 = 17. values.last() is values[5] once six
                    // entries exist.
                    if (values.size > 5) {
                        values[5] =
                                PieEntry(values.last().value + (pi.seriesPoint!!.percentage!!.toFloat()))
                    } else {
                        values.add(PieEntry(pi.seriesPoint!!.percentage!!.toFloat()))
                    }
                }
                // Only the first three items get a row, whatever the number of slices.
                if (i < 3) {
                    val p = ChartListElement(requireContext())
                    p.setUp(typeObject = pi, colorId = colors.getOrNull(i))
                    binding.categoryList.addView(p)
                }

                // Falls back to warm_grey once the index runs past the palette's length.
                val color = colors.getOrNull(i) ?: ContextCompat.getColor(requireContext(), R.color.warm_grey)
                sliceColors.add(color)
            }

            // The label is null, and the value text is transparent so no percentages are drawn on
            // the slices.
            val dataSet = PieDataSet(values, null)
            dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            dataSet.colors = sliceColors
            dataSet.sliceSpace = 0f
            // Slice spacing is already zero; the library would also drop spacing on its own for
            // slices too small to hold it.
            dataSet.setAutomaticallyDisableSliceSpacing(true)
            dataSet.valueLineColor = Color.TRANSPARENT

            val data = PieData(dataSet)
            binding.categoryChart.data = data
        }
    }

    /**
     * Works like createCategoryChart, but on breakdownByGA, filling geoHolder, geoChart and
     * geoList.
     */
    private fun createGeoChart() {
        val performanceIndices = portfolioDataList.firstOrNull()?.breakdownByGA

        if (performanceIndices.isNullOrEmpty()) {
            binding.geoHolder.visibility = View.GONE
            return
        } else {
            binding.geoHolder.visibility = View.VISIBLE

            val chart  = binding.geoChart
            val colors = configurePieChar(chart, performanceIndices.size)

            val values = ArrayList<PieEntry>()
            val sliceColors = ArrayList<Int>()
            performanceIndices.indices.forEach { i ->
                val pi = performanceIndices[i]
                if (pi.seriesPoint?.percentage != null) {
                    // Items past the sixth slice are folded into it, the same as in the
                    // category chart, so this chart shows at most six slices.
                    if (values.size > 5) {
                        values[5] =
                                PieEntry(values.last().value + (pi.seriesPoint!!.percentage!!.toFloat()))
                    } else {
                        values.add(PieEntry(pi.seriesPoint!!.percentage!!.toFloat()))
                    }
                }
                if (i < 3) {
                    val p = ChartListElement(requireContext())
                    p.setUp(typeObject = pi, colorId = colors.getOrNull(i))
                    binding.geoList.addView(p)
                }

                val color = colors.getOrNull(i) ?: ContextCompat.getColor(requireContext(), R.color.warm_grey)
                sliceColors.add(color)
            }

            val dataSet = PieDataSet(values, null)
            dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            dataSet.colors = sliceColors
            dataSet.sliceSpace = 0f
            dataSet.setAutomaticallyDisableSliceSpacing(true)
            dataSet.valueLineColor = Color.TRANSPARENT

            val data = PieData(dataSet)
            binding.geoChart.data = data
        }
    }

    /**
     * Turns a bar's x value back into an index into the first entry's periodicPerformance and
     * labels it with the four-digit year of that item's date. Null data, a null date, an index out
     * of range or a date not in the iso8601 pattern each throw through the !! operators or the
     * list access.
     */
    inner class MyXAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val pp = portfolioDataList.firstOrNull()?.periodicPerformance!!
            // toInt truncates, so 1.7 reads item 1. The quoted 'Z' is matched as a literal, so
            // parsing uses the device time zone; DateFormat.format also uses that zone, so the
            // printed year matches the year in the string.
            val millis = iso8601.parse(pp[value.toInt()].date!!)!!.time
            return DateFormat.format("yyyy", Date(millis)).toString()
        }
    }

    /**
     * Although declared after the inner class, it is set up when the fragment is built, before any
     * label is formatted.
     */
    private val iso8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    /**
     * Draws one bar per periodicPerformance item at x = index, with a null percentage drawn as 0.
     * For percentages [3.5, null, -1.2], this gives bars (0, 3.5), (1, 0) and (2, -1.2). Only a
     * null list hides the holder; an empty list leaves it visible with no bars.
     */
    private fun createRecurringChart() {
        val pp = portfolioDataList.firstOrNull()?.periodicPerformance

        if (pp == null) {
            binding.recurringHolder.visibility = View.GONE
            return
        } else {
            binding.recurringHolder.visibility = View.VISIBLE

            // x values are indices, which is what lets MyXAxisValueFormatter look each date up
            // again.
            val values = pp.indices.map { BarEntry(it.toFloat(), (pp[it].percentage ?: 0.0).toFloat()) }

            val dataSet = BarDataSet(values, null)
            dataSet.color = ContextCompat.getColor(requireContext(),R.color.main_blue)
            dataSet.setDrawValues(false)

            // Year labels sit above the bars, with no vertical grid.
            val xAxis: XAxis = binding.recurringChart.xAxis
            xAxis.position = XAxis.XAxisPosition.TOP
            xAxis.valueFormatter = MyXAxisValueFormatter()
            xAxis.textSize = 14f
            xAxis.textColor = ContextCompat.getColor(requireContext(),R.color.warm_grey)
            xAxis.axisLineWidth = 2f
            xAxis.axisLineColor = ContextCompat.getColor(requireContext(),R.color.warm_grey)
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)

            // The left axis aims at seven labels at least 1 apart, draws dashed grid lines (20 on,
            // 14 off) and a zero line that sets off negative bars.
            val leftAxis: YAxis = binding.recurringChart.axisLeft
            leftAxis.axisLineWidth = 1f
            leftAxis.axisLineColor = ContextCompat.getColor(requireContext(),R.color.warm_grey)
            leftAxis.labelCount = 7
            leftAxis.setDrawAxisLine(true)
            leftAxis.granularity = 1f
            leftAxis.setDrawTopYLabelEntry(true)
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)
            leftAxis.enableGridDashedLine(20f, 14f, 14f)
            leftAxis.zeroLineWidth = 1f
            leftAxis.gridLineWidth = 1f
            leftAxis.gridColor = ContextCompat.getColor(requireContext(),R.color.warm_grey)
            leftAxis.textSize=14f
            leftAxis.textColor = ContextCompat.getColor(requireContext(),R.color.warm_grey)
            leftAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)


            // Only the left axis shows values.
            binding.recurringChart.axisRight.isEnabled = false

            val data = BarData(dataSet)
            // Bars sit on integer x values, so a width of 0.45 leaves a 0.55 gap between
            // neighbours.
            data.barWidth = 0.45f
            binding.recurringChart.data = data

            binding.recurringChart.setPinchZoom(false)
            binding.recurringChart.setTouchEnabled(false)
            binding.recurringChart.legend.isEnabled = false

            binding.recurringChart.isHighlightPerTapEnabled = false
            binding.recurringChart.isDoubleTapToZoomEnabled = false
            binding.recurringChart.isScaleXEnabled = false
            binding.recurringChart.setDrawGridBackground(false)
            binding.recurringChart.extraBottomOffset = 20f
            binding.recurringChart.extraTopOffset = 20f

            binding.recurringChart.animateY(2000, Easing.EaseInOutBack)

            // An empty description replaces the default text the library draws in the chart
            // corner.
            val description = Description()
            description.text = ""
            binding.recurringChart.description = description
        }
    }
    /**
     * Builds the main donut from all portfolio entries, one slice and one product row each, and
     * shows the first entry's valuation value above it.
     */
    private fun initChart() {

        binding.chartAmount.text = portfolioDataList.firstOrNull()?.performanceIndices?.valuation?.value

        // With a hole radius of 67 and a black ring out to 72 at alpha 29 of 255, a thin dark band
        // shows inside the slices.
        binding.pieChart.setTransparentCircleRadius(72f)
        binding.pieChart.holeRadius = 67f
        binding.pieChart.setHoleColor(ContextCompat.getColor(requireContext(),R.color.transparent))
        binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(requireContext(),R.color.black))
        binding.pieChart.setTransparentCircleAlpha(29)
        binding.pieChart.description?.isEnabled = false
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.legend?.isEnabled = false
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.transparent))
        binding.pieChart.setTouchEnabled(false)
        binding.pieChart.animateX(1000, Easing.EaseInOutBack)
        binding.pieChart.animateY(1000, Easing.EaseInOutBack)
        binding.pieChart.setDrawSlicesUnderHole(false)
        binding.pieChart.setDrawCenterText(false)
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        binding.pieChart.highlightValues(null)
        binding.pieChart.setNoDataText("")

        val count = portfolioDataList.size
        // Picks the palette by entry count, for example 3 entries give portfolio_colors_03; 10 or
        // more, or 0, give portfolio_colors_10.
        colorList = when (count) {
            in 1..2 -> resources.getIntArray(R.array.portfolio_colors_02)
            3 -> resources.getIntArray(R.array.portfolio_colors_03)
            4 -> resources.getIntArray(R.array.portfolio_colors_04)
            5 -> resources.getIntArray(R.array.portfolio_colors_05)
            6 -> resources.getIntArray(R.array.portfolio_colors_06)
            7 -> resources.getIntArray(R.array.portfolio_colors_07)
            8 -> resources.getIntArray(R.array.portfolio_colors_08)
            9 -> resources.getIntArray(R.array.portfolio_colors_09)
            else -> resources.getIntArray(R.array.portfolio_colors_10)
        }

        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // Clearing first keeps the rows from doubling; the switch handler clears the same way
        // before it rebuilds.
        binding.productsList.removeAllViews()
        portfolioDataList.indices.forEach { i ->
            portfolioDataList[i].apply {
                // An entry with no breakdown valuation percentage still gets a product row and a
                // color, but no slice.
                breakdown?.valuation?.percentage?.let {
                    values.add(PieEntry(it.toFloat()))
                }

                val p = PortfolioProductElement(requireContext())
                // first throws NoSuchElementException when no stored policy has a fullPolicyId
                // equal to the entry's policyId. Inside this block `this` is the policy, while
                // breakdown still comes from the portfolio entry of the outer apply.
                ProfileStore.getInstance().policies.first { it.fullPolicyId == policyId }.apply {
                    // The row bar falls back to dark_sand_10, while the slice below falls back to
                    // warm_grey.
                    p.setUpStd(this.getCustomPolicyName(), breakdown, colorBar = colorList.getOrNull(i) ?: ContextCompat.getColor(requireContext(),R.color.dark_sand_10))
                    p.setOnClickListener {
                        // A tap opens that policy's detail screen at its position in ProfileStore
                        // and keeps this fragment on the back stack.
                        fragmentInteractionListener?.nav?.replaceKeepingBackStack(PoliciesDetailsFragment.newInstance(
                            ProfileStore.getInstance().getPolicyPosition(this.fullPolicyId!!)), this@PortfolioDetailsFragment)
                    }
                    binding.productsList.addView(p)
                }
                val color = colorList.getOrNull(i) ?: ContextCompat.getColor(requireContext(), R.color.warm_grey)
                colors.add(color)
            }
        }

        val dataSet = PieDataSet(values, null)
        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)

        dataSet.colors = colors
        dataSet.sliceSpace = 0f
        dataSet.setAutomaticallyDisableSliceSpacing(true)
        dataSet.valueLineColor = Color.TRANSPARENT

        val data = PieData(dataSet)
        binding.pieChart.data = data
    }

    /**
     * The remote flag feature_srt_toggle_enabled, false by default, shows or hides the switch.
     * When the flag is off, the net view is forced on in ProfileStore, so other screens see net
     * values.
     */
    private fun initToggleLordoNetto(mView: View) {

        val isEnabled = getRemoteBoolean("feature_srt_toggle_enabled", false)
        if (!isEnabled) {
            ProfileStore.getInstance().portfolioViewNetto = true
        }
        mView.findViewById<Switch>(R.id.toggle_lordo_netto).visibility =
            if (isEnabled) View.VISIBLE else View.GONE

        // isChecked is set before the listener is attached, so this first value does not start a
        // rebuild.
        mView.findViewById<Switch>(R.id.toggle_lordo_netto)
            .isChecked = ProfileStore.getInstance().portfolioViewNetto
        mView.findViewById<Switch>(R.id.toggle_lordo_netto)
            .setOnCheckedChangeListener { _, isChecked ->
                Handler().postDelayed({
                ProfileStore.getInstance().portfolioViewNetto = isChecked
                // Once the screen is left, only the listener still runs.
                if (view == null) return@postDelayed changeNetGrossListener()

                // The carousel is set up again so it picks up the new value of portfolioViewNetto.
                binding.subCarousel.setUp(portfolioDataList.firstOrNull(),this)

                binding.productsList.removeAllViews()
                portfolioDataList.indices.forEach { i ->
                    portfolioDataList[i].apply {
                        // The same policy lookup as in initChart, which throws if no policy
                        // matches.
                        ProfileStore.getInstance().policies.first { it.fullPolicyId == policyId }
                            .apply {
                                val p = PortfolioProductElement(requireContext())
                                p.setUpStd(
                                    this.getCustomPolicyName(),
                                    breakdown,
                                    colorList.getOrNull(i) ?: ContextCompat.getColor(requireContext(), R.color.dark_sand_10)
                                )
                                p.setOnClickListener {
                                    fragmentInteractionListener?.nav?.replaceKeepingBackStack(
                                        PoliciesDetailsFragment.newInstance(ProfileStore.getInstance().getPolicyPosition(this.fullPolicyId!!)),
                                        this@PortfolioDetailsFragment
                                    )
                                }
                                binding.productsList.addView(p)
                            }
                    }
                }

                    // The listener runs after the rows are rebuilt, and also, through the early
                    // return above, when the view is already gone.
                    changeNetGrossListener()
                }, 350L)
            }
    }

    /**
     * initChart runs before the category and geo charts, and it fills colorList, which the switch
     * handler depends on.
     */
    private fun initUi() {
        setAnimationListener()
        setTitles()
        binding.subCarousel.setUp(portfolioDataList.firstOrNull(),this)
        initChart()
        createCategoryChart()
        createGeoChart()
        createRecurringChart()
    }

    /**
     * Each title is a remote string with its first letter capitalized.
     */
    private fun setTitles() {
        binding.productsTitle.text = getRemoteString(resources, R.string.label_portfolio_details_my_products_title).capitalizeFirstLetter()
        binding.categoryTitle.text = getRemoteString(resources, R.string.label_portfolio_details_categories_title).capitalizeFirstLetter()
        binding.geoTitle.text = getRemoteString(resources, R.string.label_portfolio_details_geo_title).capitalizeFirstLetter()
        binding.recurringTitle.text = getRemoteString(resources, R.string.label_portfolio_details_recurring_performance_title).capitalizeFirstLetter()
        binding.recurringSubTitle.text = getRemoteString(resources, R.string.label_portfolio_details_recurring_performance_subtitle).capitalizeFirstLetter()
    }

    /**
     * Makes the toolbar the activity's support action bar, so the host must be an
     * AppCompatActivity or the cast throws. The back arrow goes one step back through the
     * navigation listener. The net/gross switch is then looked up inside the toolbar, so it must
     * sit in the toolbar's view tree.
     */
    private fun setToolbar(toolbar: Toolbar, title: String)  {
        toolbar.apply {
            navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
            (activity as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.title = title
                // The bold font goes on both title states of the collapsing toolbar; onViewCreated
                // sets the same font again.
                this@PortfolioDetailsFragment.context?.let {
                    (it ).let {
                        val font = ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
                        font?.run{
                            binding.collapsingToolbar.setCollapsedTitleTypeface(this)
                            binding.collapsingToolbar.setExpandedTitleTypeface(this)
                        }
                    }
                }
                toolbar.setNavigationOnClickListener {
                    fragmentInteractionListener?.nav?.goOneBack()
                }
            }
            initToggleLordoNetto(toolbar)
        }
    }

    /**
     * The list is read once here; later changes in ProfileStore are not seen until the view is
     * recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        portfolioDataList = ProfileStore.getInstance().portfolioDataList
        binding = FragmentPortfolioDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The header image starts at 0.42 alpha, the same maximum the offset listener uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbar, getRemoteString(resources, R.string.label_portfolio_details_title))
        val font = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(font)
        binding.collapsingToolbar.setExpandedTitleTypeface(font)
        binding.bgImageHeader.alpha = 0.42f
    }

    /**
     * Fades the donut container and the header image as the app bar collapses. scrollRange is
     * cached on the first callback, and verticalOffset runs from 0 (expanded) to -scrollRange. The
     * percentage is (range + 1.5 × offset) / range × 100, so with a range of 300 and an offset of
     * -100 it is 50, giving a donut alpha of 0.5 and a header alpha of 0.21. It reaches 0 at two
     * thirds of the range.
     */
    private fun setAnimationListener() {

        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Skips updates once the fragment no longer has a view.
                if (view == null) return
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                val alpha = (scrollRange + verticalOffset * 1.5f) / scrollRange * 100

                binding.pieChartContainer.alpha = 1f * alpha / 100
                binding.bgImageHeader.alpha = 0.42f * alpha / 100
            }
        })
    }

    /**
     * Opens an info screen with a vertical slide when the carousel's tooltip is tapped.
     */
    override fun onTooltipClick() {
        fragmentInteractionListener?.run {
            nav?.goWithVerticalSlide(InfoPrivacyFragment.newInstance(
                R.string.help_srt_info_title,
                R.drawable.generic, R.string.help_srt_info_descr, 0))
        }
    }
}

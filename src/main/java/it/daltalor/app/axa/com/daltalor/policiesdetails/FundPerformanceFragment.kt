/*
 * Shows one fund's performance inside a policy as a line chart with three period tabs, a variation
 * label and a column of figures. The policy id and a FundsComparison come in through arguments
 * built by newInstance and are read in onCreateView. onViewCreated sets up the toolbar and tabs.
 * onActivityCreated then requests the policy's fund performances, keeps the entry whose levelValue
 * matches the comparison, and draws the first tab. It also registers the tab listener that redraws
 * the chart and fills the right-hand container. createLineChart picks the points for a tab,
 * createMrdSection refreshes the date and percentage labels, and configureLineChart styles and
 * renders the chart.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentFundPerformanceBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.FundPerformance
import it.daltalor.app.axa.com.daltalor.viewmodels.FundsComparison
import it.daltalor.app.axa.com.daltalor.viewmodels.MdrTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.PeriodMdr

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class FundPerformanceFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; every chart and label method reads it, so none may run before
     * that.
     */
    private lateinit var binding: FragmentFundPerformanceBinding
    /**
     * Read with !! from arguments in onCreateView, so a fragment not built through newInstance
     * throws NullPointerException there.
     */
    private lateinit var policyId: String
    private lateinit var fundComparison: FundsComparison
    /**
     * Stays null until a response holds an entry with the comparison's levelValue; with several
     * matches the last one in the list wins.
     */
    private var fundPerformance: FundPerformance? = null
    /**
     * Set in onActivityCreated to dispose the running request, then invoked and cleared in
     * onDestroyView.
     */
    private var disposeRequest: (() -> Unit)? = null

    /**
     * The keys are instance properties, so newInstance reads them through the fragment it has just
     * created.
     */
    private val FUND_COMPARISON = "FUND_COMPARISON"
    private val FUND_POLICY_ID = "FUND_POLICY_ID"
    private val POLICY_TREND_PERCENTAGE_KEY = "POLICY_TREND_PERCENTAGE_KEY"
    private val POLICY_TREND_VALUE_KEY = "POLICY_TREND_VALUE_KEY"

    /**
     * These strings are both the TabSpec tags and the value the tab listener hands to
     * createLineChart, so they must match its branches.
     */
    private val TAB_1 = "TAB_1"
    private val TAB_2 = "TAB_2"
    private val TAB_3 = "TAB_3"
    /**
     * The Z is a quoted literal, so parse matches it as plain text and reads the time in the
     * device's default time zone.
     */
    private val iso8601 =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    companion object {
        fun newInstance(
            policyId: String,
            fundComparison: FundsComparison
        ): FundPerformanceFragment {
            val fragment = FundPerformanceFragment()
            val bundle = Bundle()
            bundle.putString(fragment.FUND_POLICY_ID, policyId)
            bundle.putParcelable(fragment.FUND_COMPARISON, fundComparison)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Wraps the sorted entries in a single data set, replaces whatever the chart held, and replays
     * the animation. X values are epoch milliseconds stored as Float. Near current dates, about
     * 1.7e12 ms, neighbouring Float values are 131072 ms apart, so daily points stay distinct.
     */
    private fun configureLineChart(values: ArrayList<Entry>) {
        val lineDataSet = LineDataSet(values, "Customized values")

        lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.main_blue)
        lineDataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.main_blue)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawValues(false)
        lineDataSet.lineWidth = 4f
        lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.main_blue))
        lineDataSet.circleRadius = 2f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.fillColor = ContextCompat.getColor(requireContext(), R.color.main_blue)
        // Alpha is on a 0–255 scale, so 19 makes the fill about 7% opaque.
        lineDataSet.fillAlpha = 19

        val xAxis = binding.lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Turns each x value back into a date label, which CustomXAxisRenderer below draws on two
        // lines.
        xAxis.valueFormatter = MyXAxisValueFormatter()
        xAxis.labelCount = 7
        xAxis.textSize = 14f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
        xAxis.axisLineWidth = 1f
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)

        val yAxisLeft = binding.lineChart.axisLeft
        yAxisLeft.axisLineWidth = 1f
        yAxisLeft.axisLineColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
        yAxisLeft.labelCount = 7
        yAxisLeft.valueFormatter = MyYAxisValueFormatter()
        yAxisLeft.setDrawAxisLine(true)
        yAxisLeft.granularity = 1f
        yAxisLeft.setDrawTopYLabelEntry(true)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.setDrawZeroLine(true)
        // Dashes are 20 px drawn and 14 px blank, starting 14 px into the pattern.
        yAxisLeft.enableGridDashedLine(20f, 14f, 14f)
        yAxisLeft.gridLineWidth = 1f
        yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
        yAxisLeft.textSize = 14f
        yAxisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
        yAxisLeft.setDrawLimitLinesBehindData(false)
        yAxisLeft.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)

        binding.lineChart.axisRight.isEnabled = false

        val dataSet: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
        dataSet.add(lineDataSet)

        // Replacing the data drops the previous tab's line.
        binding.lineChart.data = LineData(*dataSet.toTypedArray())
        binding.lineChart.setPinchZoom(false)
        // With touch off, the chart is static, so the zoom and tap flags around it only restate
        // that.
        binding.lineChart.isTouchEnabled = false
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.isHighlightPerTapEnabled = false
        binding.lineChart.isDoubleTapToZoomEnabled = false
        binding.lineChart.isScaleXEnabled = false
        binding.lineChart.setDrawGridBackground(false)

        // A new renderer is installed on every call, so each redraw splits labels at the newline
        // produced by MyXAxisValueFormatter.
        binding.lineChart.xAxisRenderer = CustomXAxisRenderer(
            binding.lineChart.viewPortHandler, binding.lineChart.xAxis,
            binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
        )
        // Leaves room below the axis for the second label line, which is drawn one text height
        // lower.
        binding.lineChart.extraBottomOffset = 30F
        // configureLineChart runs on every tab switch, so this 1500 ms sweep plays each time.
        binding.lineChart.animateX(1500, Easing.EaseInSine)
        val description = Description()
        // An empty description hides the chart's default corner label.
        description.text = ""
        binding.lineChart.description = description
        binding.lineChart.invalidate()
    }

    /**
     * Reads the value as epoch milliseconds and returns the upper-cased short month, a newline and
     * the two-digit year, for example "MAR\n24" in an English locale.
     */
    inner class MyXAxisValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            val date = Date(value.toLong())
            // toUpperCase without an argument uses the default locale.
            val monthString: String = DateFormat.format("MMM", date).toString().toUpperCase()
            val yearString = DateFormat.format("yy", date)
            return monthString + "\n" + yearString
        }
    }

    /**
     * Shortens large values. 250000 becomes "250k" and 1234567 becomes "1.235M", rounded to at
     * most three decimals. 99999 keeps all its digits, grouped by the locale. Negative values
     * never get a suffix.
     */
    inner class MyYAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            var numberToFormat = value.toDouble()
            // A new locale formatter is built for each label, so grouping and decimal marks follow
            // the device locale.
            val nf = NumberFormat.getNumberInstance(Locale.getDefault())
            nf.minimumIntegerDigits = 1
            nf.minimumFractionDigits = 0
            nf.maximumFractionDigits = 3
            var suffix = ""

            when {
                numberToFormat >= 100000 && numberToFormat < 1000000 -> {
                    numberToFormat /= 1000
                    suffix = "k"
                }
                numberToFormat >= 1000000 -> {
                    numberToFormat /= 1000000
                    suffix = "M"
                }
            }

            return nf.format(numberToFormat) + suffix
        }
    }

    /**
     * Fills values from the tab's share of the valuations and updates the labels from the matching
     * MDR entry. It then sorts and draws the points, or clears the chart if none were collected.
     * Tags other than the three tabs draw nothing and clear the chart.
     */
    private fun createLineChart(tab: String) {
        val values = ArrayList<Entry>()
        // A tab with no entry of its period shows no date and 0%, not the previous tab's.
        createMrdSection(MdrTrend(null, null))

        if (tab.equals(TAB_1)) {
            // The last half of the list is taken by count, not by date, and in list order before
            // sorting. For example, 25 valuations give the last 12.
            val valuations = fundPerformance?.valuation
            //Show last 6 months
            val sixMonthsFilter = valuations?.size?.div(2) ?: 0
            valuations?.takeLast(sixMonthsFilter)?.forEach {
                // Entries missing a date or a value are skipped; a date that doesn't parse makes
                // parse throw ParseException, which is not caught here.
                if (it.date != null && it.value != null) {
                    values.add(
                        Entry(
                            (iso8601.parse(it.date).time.toFloat()),
                            it.value.toFloat()
                        )
                    )
                }
            }

            // Every SIX_MONTHS entry rewrites the labels, so the last one in the list is what
            // shows.
            fundPerformance?.mdr?.forEach {
                if (it.period == PeriodMdr.SIX_MONTHS) {
                    createMrdSection(it)
                }
            }

        } else if (tab.equals(TAB_2)) {
            // The one-year tab plots every valuation in the list.
            fundPerformance?.valuation?.forEach {
                if (it.date != null && it.value != null) {
                    values.add(
                        Entry(
                            (iso8601.parse(it.date).time.toFloat()),
                            it.value.toFloat()
                        )
                    )
                }
            }

            fundPerformance?.mdr?.forEach {
                if (it.period == PeriodMdr.ONE_YEAR) {
                    createMrdSection(it)
                }
            }
        } else if (tab.equals(TAB_3)) {
            // The year-to-date tab keeps only valuations after the start date of the YEAR_TO_DATE
            // entry's series point.
            val valuations = fundPerformance?.valuation
            fundPerformance?.mdr?.forEach {
                if (it.period == PeriodMdr.YEAR_TO_DATE) {
                    createMrdSection(it)
                    val mdr = it.seriesPoint

                    // Without a calculation start date this tab collects no points, so the chart
                    // is cleared below.
                    if (mdr?.calculationStartDate != null) {
                        val startData = (iso8601.parse(mdr.calculationStartDate))
                        //Show from calculation start date
                        valuations?.forEach {
                            if (it.date != null && it.value != null) {
                                // after is strict, so a valuation at exactly the start instant is
                                // left out.
                                if (iso8601.parse(it.date).after(startData)) {
                                    values.add(
                                        Entry(
                                            (iso8601.parse(it.date).time.toFloat()),
                                            it.value.toFloat()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty list clears the chart, so no other tab's line stays under this tab.
        if (!values.isNullOrEmpty()) {
            // Line rendering expects entries ordered by x, and the valuation list order is not
            // relied on.
            Collections.sort(values, EntryXComparator())
            configureLineChart(values)
        } else {
            // With setNoDataText(" ") from onViewCreated, a cleared chart shows blank rather than
            // the library's default message.
            binding.lineChart.data = null
            binding.lineChart.invalidate()
        }
    }

    /**
     * The date label shows only when the series point has a date, and it joins the remote label
     * directly to the raw date string. A positive percentage is shown in green with a plus sign,
     * for example 3.456 gives "+3.46%". Zero and negative values are red, for example -1.2 gives
     * "-1.20%". A missing percentage shows "0%" in black.
     */
    private fun createMrdSection(trend: MdrTrend) {

        trend.seriesPoint?.date?.let {
            binding.lastUpdate.visibility = View.VISIBLE
            binding.lastUpdate.text =
                resources.getRemoteString(R.string.label_policy_srt_policy_fund_performance_data_update) +
                        trend.seriesPoint?.date
        } ?: run {
            binding.lastUpdate.visibility = View.GONE
        }

        trend.seriesPoint?.percentage?.let { percentage ->
            if (percentage > 0) {
                binding.valueLeft.text = "+${String.format(
                    "%.2f",
                    percentage
                )}%"
                binding.valueLeft.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_srt
                    )
                )
            } else {
                // Zero falls in this branch, so it shows as "0.00%" in red; %.2f uses the default
                // locale's decimal mark.
                binding.valueLeft.text = "${String.format("%.2f", percentage)}%"
                binding.valueLeft.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.alert_red
                    )
                )
            }
        } ?: run {
            binding.valueLeft.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.valueLeft.text = "0%"
        }
    }

    /**
     * Draws each label line at the same x. The second line goes one paint text size below the
     * first, and a label without a newline draws as one line.
     */
    inner class CustomXAxisRenderer constructor(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?) :
        XAxisRenderer(viewPortHandler, xAxis, trans) {
        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // Labels may span two lines (month and year)
            val line = formattedLabel!!.split("\n")
            Utils.drawXAxisValue(c, line[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            if (line.size > 1) {
                Utils.drawXAxisValue(
                    c,
                    line[1],
                    x,
                    y + mAxisLabelPaint.textSize,
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees
                );
            }
        }
    }

    /**
     * Appends one row for each value present, in this order: shares, NAV, total value from the
     * comparison with " €" added, then cumulative cash flow. Each row is whatever
     * FundElement(...).setUp returns for a remote label and the value. Rows are never removed, so
     * calling this twice on the same view would list each one twice.
     */
    private fun createRightContainer() {

        fundPerformance?.shares?.value?.let {
            binding.containerRight.addView(
                FundElement(context).setUp(
                    resources.getRemoteString(R.string.label_policy_srt_policy_fund_performance_quote_number),
                    it
                )
            )
        }

        fundPerformance?.nav?.value?.let {
            binding.containerRight.addView(
                FundElement(context).setUp(
                    resources.getRemoteString(R.string.label_policy_srt_policy_fund_performance_quote_value),
                    it
                )
            )
        }

        fundComparison.valuation?.value?.let {

            binding.containerRight.addView(
                FundElement(context).setUp(
                    resources.getRemoteString(R.string.label_policy_srt_policy_fund_performance_total_value),
                    "$it €"
                )
            )
        }

        fundPerformance?.cumulativeCashFlow?.value?.let {
            binding.containerRight.addView(FundElement(context).setUp(
                resources.getRemoteString(R.string.label_policy_srt_policy_fund_performance_total_investiment),
                it
            ))
        }
    }

    private fun createTabView(text: String): View {
        // Inflating with a null parent means the root layout params of tab_trend_text are not
        // applied.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_trend_text, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tabsText)
        tabTextView.text = text

        return tabView
    }

    /**
     * The host activity must be an AppCompatActivity, or each cast throws ClassCastException. Back
     * navigation goes through the interaction listener, not the activity.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = title

        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * The Disposable returned by subscribe is disposed in onDestroyView.
     */
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // If BFFService.getInstance gives null, no request runs and the loading indicator stays
        // until onPause hides it.
        super.onActivityCreated(savedInstanceState)
        fragmentInteractionListener?.showLoading()
        val request = BFFService.getInstance(requireContext())
            ?.getFundPerformance(policyId)
            ?.subscribe({
                fragmentInteractionListener?.hideLoading()
                // Keeps the last entry whose levelValue equals the comparison's; a null list
                // leaves fundPerformance as it was.
                it?.forEach {
                    if (it.levelValue == fundComparison.levelValue) {
                        fundPerformance = it
                    }
                }

                if (fundPerformance != null) {
                    createLineChart(TAB_1)
                    // The listener is added only once data exists, so tab taps before the response
                    // draw nothing. It receives the tab's tag.
                    binding.tabHost.setOnTabChangedListener {
                        createLineChart(it)
                    }
                    createRightContainer()
                } else {
                    fragmentInteractionListener?.hideLoading()
                    // No matching fund is reported with the same dialog as a failed request;
                    // closing it presses back.
                    fragmentInteractionListener?.showInfoDialog(
                        resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
                        resources.getRemoteString(R.string.label_common_alert_connection_failed_body),
                        {
                            activity?.onBackPressed()
                        })
                }
            }, {
                // A failed request hides loading and offers the same dialog, whose action leaves
                // the screen.
                fragmentInteractionListener?.hideLoading()
                fragmentInteractionListener?.showInfoDialog(
                    resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
                    resources.getRemoteString(R.string.label_common_alert_connection_failed_body),
                    {
                        activity?.onBackPressed()
                    })
            })
        disposeRequest = { request?.dispose() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentFundPerformanceBinding.inflate(inflater, container, false)
        policyId = arguments?.getString(FUND_POLICY_ID)!!
        fundComparison = arguments?.getParcelable<FundsComparison>(FUND_COMPARISON)!!

        return binding.root
    }

    override fun onPause() {
        // Hiding here keeps the indicator from outliving the visible fragment when a request is
        // still pending.
        fragmentInteractionListener?.hideLoading()
        super.onPause()
    }

    override fun onDestroyView() {
        // Disposing before the view is torn down stops a late response from drawing into it.
        disposeRequest?.invoke()
        disposeRequest = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing description gives an empty title.
        setToolbar(binding.toolbar, fundComparison.levelValueDescription ?: "")
        binding.lineChart.setNoDataText(" ")

        val fontBold =
            ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(fontBold)
        binding.collapsingToolbar.setExpandedTitleTypeface(fontBold)

        // A TabHost taken from a layout must have setup() called before addTab.
        binding.tabHost.setup()

        // The first tab added is current by default, which matches the createLineChart(TAB_1) call
        // made when data arrives.
        binding.tabHost.addTab(
            binding.tabHost.newTabSpec(TAB_1).apply {
                setContent(R.id.tab1)
                setIndicator(createTabView(resources.getRemoteString(R.string.label_policy_srt_filter_six_months)))
            }
        )
        binding.tabHost.addTab(
            binding.tabHost.newTabSpec(TAB_2).apply {
                setContent(R.id.tab2)
                setIndicator(createTabView(resources.getRemoteString(R.string.label_policy_srt_filter_one_year)))
            }
        )
        binding.tabHost.addTab(
            binding.tabHost.newTabSpec(TAB_3).apply {
                setContent(R.id.tab3)
                setIndicator(createTabView(resources.getRemoteString(R.string.label_policy_srt_filter_beginning_year)))
            }
        )
        binding.labelLeft.text = resources.getRemoteString(
            R.string.label_policy_srt_policy_fund_performance_percentage_variation
        )
    }
}

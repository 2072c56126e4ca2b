/*
 * Shows one policy's value over time as a line chart with three period tabs, beside the euro and
 * percentage change for the period chosen. initUI fetches a PolicyTrend for policyId and stores it
 * in policyTrend. createLineChart then turns the valuation points for the tab in LAST_TAB into
 * chart entries, and the tab listener and the net/gross switch run the same path again. The same
 * method picks the net or gross MDR list from ProfileStore, fills the variation labels through
 * createMrdSection and passes sorted entries to configureLineChart. trendDisposable holds the
 * running request, which is disposed before each new fetch and in onDestroyView.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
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
import io.reactivex.disposables.Disposable
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPolicyTrendBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.MdrTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.PeriodMdr
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.SeriesPoint
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * The lifecycle order matters: onCreateView reads policyId and inflates binding, onViewCreated
 * builds the tabs, and onActivityCreated then starts the fetch, so both are set before initUI or
 * its callback touches them.
 */
class PolicyTrendFragment : BaseFragment() {

    private lateinit var binding: FragmentPolicyTrendBinding
    private lateinit var policyId: String
    private var policyTrend: PolicyTrend? = null
    private var trendDisposable: Disposable? = null
    /**
     * An instance property rather than a constant, which is why newInstance creates the fragment
     * before it can read the key; every instance holds the same string, so onCreateView finds the
     * argument.
     */
    private val POLICY_TREND_KEY = "POLICY_TREND_KEY"
    private val TAB_1 = "TAB_1"
    private val TAB_2 = "TAB_2"
    private val TAB_3 = "TAB_3"
    /**
     * The tab currently shown, kept so that a reload after the net/gross switch redraws the same
     * period instead of the first tab.
     */
    private var LAST_TAB = "TAB_1"
    /**
     * The trailing Z is matched as literal text and the formatter keeps the device's default time
     * zone, so server times are read as local times; a date string that does not fit the pattern
     * makes parse throw ParseException.
     */
    private val iso8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    companion object {

        // Stores the policy id in the arguments Bundle so it survives re-creation; onCreateView
        // reads it back with !!, so a fragment built any other way throws there.
        fun newInstance(policyId: String): PolicyTrendFragment {
            val fragment = PolicyTrendFragment()
            val args = Bundle()
            args.putString(fragment.POLICY_TREND_KEY, policyId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The Disposable that initUI returns is ignored here because initUI also stores it in
     * trendDisposable.
     */
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPolicyTrendBinding.inflate(inflater, container, false)
        // Throws if the arguments or the key are missing, which newInstance prevents.
        policyId = arguments?.getString(POLICY_TREND_KEY)!!
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar, R.string.label_policy_srt_policy_trend)
        // Runs before the first fetch so that, when the remote flag is off, ProfileStore is
        // already forced to net values before any chart is built.
        initToggleLordoNetto(view)

        // An empty no-data text keeps the chart blank instead of showing a placeholder while the
        // request is in flight.
        binding.lineChart.setNoDataText("")

        val font = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(font)
        binding.collapsingToolbar.setExpandedTitleTypeface(font)

        //TAB
        binding.tabHost.setup()
        // Each tab's tag is one of TAB_1, TAB_2 or TAB_3, the same strings createLineChart
        // compares, so the tags and that method must stay in step; the indicator is a custom view
        // from createTabView.
        var spec = binding.tabHost.newTabSpec(TAB_1)
        spec.setContent(R.id.tab1)
        spec.setIndicator(
                createTabView(
                        getRemoteString(
                                resources,
                                R.string.label_policy_srt_filter_six_months
                        )
                )
        )
        binding.tabHost.addTab(spec)

        spec = binding.tabHost.newTabSpec(TAB_2)
        spec.setContent(R.id.tab2)
        spec.setIndicator(
                createTabView(
                        getRemoteString(
                                resources,
                                R.string.label_policy_srt_filter_one_year
                        )
                )
        )
        binding.tabHost.addTab(spec)

        spec = binding.tabHost.newTabSpec(TAB_3)
        spec.setContent(R.id.tab3)
        spec.setIndicator(
                createTabView(
                        getRemoteString(
                                resources,
                                R.string.label_policy_srt_filter_beginning_year
                        )
                )
        )
        binding.tabHost.addTab(spec)

        binding.labelLeft.text =
                getRemoteString(resources, R.string.label_policy_srt_euro_variation)
        binding.labelRight.text =
                getRemoteString(resources, R.string.label_policy_srt_percentage_variation)

        // On first creation policyTrend is still null, so this call adds no entries and leaves the
        // chart empty; the real drawing comes from the initUI callback, which starts in
        // onActivityCreated.
        createLineChart(TAB_1)
        // The chart is redrawn before LAST_TAB is updated; the tab id is assumed non-null and !!
        // throws otherwise.
        binding.tabHost.setOnTabChangedListener { tabId: String? ->
            createLineChart(tabId!!)
            LAST_TAB = tabId
        }
    }

    /**
     * Disposing stops the callback from reaching a binding whose view is gone, and hideLoading is
     * called here because that callback would otherwise be the one to clear the loading state.
     */
    override fun onDestroyView() {
        trendDisposable?.dispose()
        trendDisposable = null
        fragmentInteractionListener?.hideLoading()
        super.onDestroyView()
    }

    /**
     * Casts the host to AppCompatActivity, so a different host type throws; the back arrow steps
     * one screen back through the navigation listener instead of the activity's back handling.
     */
    private fun setToolbar(toolbar: Toolbar, titleId: Int) {
        toolbar.navigationIcon =
                resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title =
                capitalizeFirstLetter(getRemoteString(resources, titleId))
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Builds the entries for one tab. Points with a null date or value are skipped, and when no
     * entry results the chart is left as it was, so the previous tab's plot stays visible. If
     * several MDR items match the period, each createMrdSection call overwrites the labels and the
     * last one wins.
     */
    private fun createLineChart(tabId: String) {
        val values = ArrayList<Entry>()
        var tmpList: List<SeriesPoint>? = null
        var mdrs = if (ProfileStore.instance.portfolioViewNetto) {
            policyTrend?.mdrnet
        } else {
            policyTrend?.mdrgross
        }

        if (tabId == TAB_1) {
            // The six-month tab shows the newer half of the series, by integer division: 25
            // valuation points give size 12, so the last 12 points are kept. A null list gives 0.
            val size = (policyTrend?.valuation?.size)?.div(2) ?: 0
            tmpList = policyTrend?.valuation?.takeLast(size)
            tmpList?.forEach {
                if (it.date != null && it.value != null) {
                    // The x value is epoch milliseconds held as a Float, which keeps only about 7
                    // significant digits; present-day timestamps round to steps of about 131072
                    // ms, roughly two minutes, which the month labels do not show.
                    values.add(Entry(iso8601.parse(it.date!!).time.toFloat(), it.value!!.toFloat()))
                }
            }
            mdrs?.forEach {
                if (it.period == PeriodMdr.SIX_MONTHS)
                    createMrdSection(it)
            }
        } else if (tabId == TAB_2) {
            // The one-year tab plots the whole valuation list unfiltered.
            tmpList = policyTrend?.valuation
            tmpList?.forEach {
                if (it.date != null && it.value != null) {
                    values.add(Entry(iso8601.parse(it.date!!).time.toFloat(), it.value!!.toFloat()))
                }
            }
            mdrs?.forEach {
                if (it.period == PeriodMdr.ONE_YEAR)
                    createMrdSection(it)
            }
        } else if (tabId == TAB_3) {
            val list =  policyTrend?.valuation
            mdrs?.forEach {
                if (it.period == PeriodMdr.YEAR_TO_DATE) {
                    createMrdSection(it)
                    // The year-to-date tab plots only when a YEAR_TO_DATE item with a
                    // calculationStartDate exists; otherwise values stays empty and the chart is
                    // not redrawn.
                    it.seriesPoint?.calculationStartDate?.let { year->
                        val startDate = iso8601.parse(year)
                        list?.forEach {
                            // after() is strict, so a point dated exactly at the start date is
                            // left out.
                            if (it.date != null && it.value != null && iso8601.parse(it.date!!).after(startDate)) {
                                values.add(
                                    Entry(
                                        iso8601.parse(it.date!!).time.toFloat(),
                                        it.value!!.toFloat()
                                    )
                                )
                            }
                        }
                    }

                }
            }
        }

        if (values.isNotEmpty()) {
            // Entries are sorted ascending by x because the line data set expects x-ordered
            // entries; the server order is not relied on.
            Collections.sort(values, EntryXComparator())
            configureLineChart(values)
        }
    }

    /**
     * Rebuilds the whole chart on every call: one filled blue data set, axis styling, a fresh
     * custom x-axis renderer and an animation, so switching tabs fully replaces the previous plot.
     */
    private fun configureLineChart(values: ArrayList<Entry>) {
        val set1 = LineDataSet(values, "Customized values")

        val blue = ContextCompat.getColor(requireContext(), R.color.main_blue)
        set1.color = blue
        set1.valueTextColor = blue
        set1.setDrawFilled(true)
        set1.setDrawValues(false)
        set1.lineWidth = 4f
        set1.setCircleColor(blue)
        set1.circleRadius = 2f
        set1.setDrawCircleHole(false)
        set1.fillColor = blue
        // Alpha is on a 0 to 255 scale, so 19 gives a faint fill under the line.
        set1.fillAlpha = 19

        binding.lineChart.xAxis.also {
            it.position = XAxis.XAxisPosition.BOTTOM
            it.valueFormatter = MyXAxisValueFormatter()
            // The label count is a target for the axis, not a forced count, so fewer or more date
            // labels can appear.
            it.labelCount = 6
            it.textSize = 14f
            it.textColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
            it.axisLineWidth = 1f
            it.axisLineColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
            it.setDrawAxisLine(true)
            it.setDrawGridLines(false)
            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        binding.lineChart.axisLeft.also {
            it.axisLineWidth = 1f
            it.axisLineColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
            it.setDrawAxisLine(true)

            // With granularity 1 the y labels are never closer than one unit apart, even when the
            // values span less than that.
            it.granularity = 1f

            it.setDrawTopYLabelEntry(true)

            it.setDrawGridLines(true)
            it.setDrawZeroLine(true)
            // Dashes are 20 px drawn and 14 px blank, starting 14 px into the pattern.
            it.enableGridDashedLine(20f, 14f, 14f)
            it.gridLineWidth = 1f
            it.gridColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)
            it.textSize = 14f
            it.textColor = ContextCompat.getColor(requireContext(), R.color.warm_grey)

            it.setDrawLimitLinesBehindData(false)
            it.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        binding.lineChart.axisRight.isEnabled = false

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets
        val data = LineData(*dataSets.toTypedArray())
        binding.lineChart.data = data

        binding.lineChart.setPinchZoom(false)
        // With touch off the chart is static, so the zoom and highlight settings around it only
        // make sure that none of these gestures can come back.
        binding.lineChart.setTouchEnabled(false)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.isHighlightPerTapEnabled = false
        binding.lineChart.setDoubleTapToZoomEnabled(false)
        binding.lineChart.isScaleXEnabled = false
        binding.lineChart.setDrawGridBackground(false)

        // Replaces the default renderer so that the two-line labels from MyXAxisValueFormatter are
        // drawn as two rows; it uses the left axis transformer because the right axis is disabled.
        binding.lineChart.setXAxisRenderer(
                CustomXAxisRenderer(
                        binding.lineChart.viewPortHandler,
                        binding.lineChart.xAxis,
                        binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                )
        )

        // Extra space below the plot so the second label row, the year, is not clipped.
        binding.lineChart.extraBottomOffset = 30f

        // redraw
        binding.lineChart.animateX(1500, Easing.EaseInSine)

        // An empty description hides the library's default description text in the corner.
        val desc = Description()
        desc.text = ""
        binding.lineChart.description = desc
        binding.lineChart.invalidate()
    }

    /**
     * Fills the date line, the percentage and the euro figure from one MDR item, showing or hiding
     * each part by itself, so a missing field hides only its own view.
     */
    private fun createMrdSection(mdrTrend: MdrTrend) {
        val lastUpdate = mdrTrend.seriesPoint?.date
        if (lastUpdate != null) {
            binding.lastUpdate.visibility = View.VISIBLE
            binding.lastUpdate.text = getRemoteString(
                    resources,
                    R.string.label_policy_srt_policy_trend_data_update
            ) + mdrTrend.seriesPoint?.date
        } else {
            binding.lastUpdate.visibility = View.GONE
        }

        // Sign picks the colour: -1.234 shows in red as "-1.23 %", 3.456 in green as "+3.46 %",
        // and exactly 0.0 in black as "0 %"; the decimal separator follows the default locale.
        val tassoIRR = mdrTrend.seriesPoint?.percentage
        if (tassoIRR != null) {
            binding.labelRight.visibility = View.VISIBLE
            binding.valueRight.visibility = View.VISIBLE
            if (tassoIRR < 0) {
                binding.valueRight.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.alert_red
                        )
                )
                binding.valueRight.text = "%.2f".format(tassoIRR) + " %"
            } else if (tassoIRR > 0) {
                binding.valueRight.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.green_srt
                        )
                )
                binding.valueRight.text = "+" + "%.2f".format(tassoIRR) + " %"
            } else {
                binding.valueRight.text = "0" + " %"
                binding.valueRight.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                        )
                )
            }
        } else {
            binding.labelRight.visibility = View.GONE
            binding.valueRight.visibility = View.GONE
        }

        // The euro value is a preformatted server string shown as it is; only a leading "+" turns
        // it green, and any other text, unsigned ones included, is red.
        val elementoLeft = mdrTrend.seriesPoint?.value
        if (elementoLeft != null) {
            binding.valueLeft.text = elementoLeft
            binding.containerLeft.visibility = View.VISIBLE

            if (elementoLeft.startsWith("+")) {
                binding.valueLeft.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.green_srt
                        )
                )
            } else {
                binding.valueLeft.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.alert_red
                        )
                )
            }
        } else {
            // A missing euro value is shown as a black zero only when the percentage is also
            // missing or zero; when there is a non-zero percentage, the euro box is hidden
            // instead.
            if (tassoIRR == null || tassoIRR == 0.0) {
                binding.valueLeft.setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                        )
                )
                binding.valueLeft.text = "0,00 " + "\u20AC"
                binding.containerLeft.visibility = View.VISIBLE
            } else {
                binding.containerLeft.visibility = View.GONE
            }
        }
    }

    /**
     * Inflating with no parent means layout params on the layout's root are not applied, and the
     * TabHost sizes the indicator itself.
     */
    private fun createTabView(text: String): View {
        val v = LayoutInflater.from(context).inflate(R.layout.tab_trend_text, null)
        // set title
        val tv = v.findViewById<View>(R.id.tabsText) as TextView
        tv.text = text
        return v
    }

    /**
     * When the remote flag is off, which is its default, the view is forced to net values and the
     * switch is hidden. When it is on, each click stores the new checked state, already toggled by
     * the time the click listener runs, and refetches through initUI.
     */
    private fun initToggleLordoNetto(view: View) {
        if(!getRemoteBoolean("feature_srt_toggle_enabled", false)) {
            ProfileStore.instance.portfolioViewNetto = true
            view.findViewById<Switch>(R.id.toggle_lordo_netto).visibility=View.GONE
        }
        else view.findViewById<Switch>(R.id.toggle_lordo_netto).visibility=View.VISIBLE

        view.findViewById<Switch>(R.id.toggle_lordo_netto).isChecked = ProfileStore.instance.portfolioViewNetto
        view.findViewById<Switch>(R.id.toggle_lordo_netto).setOnClickListener {
            ProfileStore.instance.portfolioViewNetto =
                view.findViewById<Switch>(R.id.toggle_lordo_netto).isChecked
            initUI()
        }
    }

    /**
     * Disposes any earlier request first so that only the newest result draws the chart. A null
     * result and a failed request lead to the same connection-failed dialog, and a non-null result
     * redraws the tab in LAST_TAB.
     */
    private fun initUI(): Disposable? {
        trendDisposable?.dispose()
        fragmentInteractionListener?.showLoading()
        return BFFService.getInstance(requireContext())
            .getPolicyTrend(policyId)
            ?.subscribe( {
                fragmentInteractionListener?.hideLoading()
                policyTrend = it
                if (policyTrend == null) {
                    fragmentInteractionListener?.hideLoading()
                    fragmentInteractionListener?.showInfoDialog(
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title),
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_body)) {
                        // Passed as the dialog's callback, so the screen is left only after the
                        // user answers the dialog.
                        activity?.onBackPressed()
                    }
                }
                else createLineChart(LAST_TAB)
            },{
                fragmentInteractionListener?.hideLoading()
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_title
                    ),
                    getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_body
                    )
                ) {
                    activity?.onBackPressed()
                }
            }).also { trendDisposable = it }
    }

    /**
     * Draws each x label as up to two rows, split on a newline: the first row at the given y and
     * the second one text size lower.
     */
    inner class CustomXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?) :
            XAxisRenderer(viewPortHandler, xAxis, trans) {

        override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
            // Assumes a non-null label, and !! throws otherwise; MyXAxisValueFormatter never
            // returns null.
            val line = formattedLabel?.split("\n")!!

            Utils.drawXAxisValue(c, line[0], x, y, mAxisLabelPaint, anchor, angleDegrees)

            if (line.size > 1) {
                Utils.drawXAxisValue(c, line[1], x, y + mAxisLabelPaint.textSize, mAxisLabelPaint, anchor, angleDegrees)
            }

        }
    }

    /**
     * Treats the x value as epoch milliseconds and prints the upper-cased short month name in the
     * device locale, with the two-digit year on a second row; a March point gives "MAR", then its
     * year on the next line.
     */
    inner class MyXAxisValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            val date = Date(value.toLong())
            val month = DateFormat.format("MMM", date).toString().toUpperCase()
            val year = DateFormat.format("yy", date).toString()
            return "$month\n$year"
        }
    }

    /**
     * Shortens large values: 250000 becomes "250k" and 1234567 becomes "1.235M" (with the locale's
     * decimal separator), while values below 100000, negatives included, are printed unscaled with
     * up to three decimals.
     */
    inner class MyYAxisValueFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            var tmpValue = value.toDouble()
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
            formatter.minimumIntegerDigits = 1
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = 3

            var appendix = ""

            if (value >= 100000 && value < 1000000) {
                tmpValue = value / 1000.toDouble()
                appendix = "k"
            } else if (value >= 1000000) {
                tmpValue = value / 1000000.toDouble()
                appendix = "M"
            }

            return formatter.format(tmpValue) + appendix
        }
    }
}

package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.appbar.AppBarLayout
import daltalor.graphql.api.type.ButtonActionPositionEnum
import daltalor.graphql.api.type.RenewOptionType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.customization.CustomizeAutoFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeHealthFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeHomeFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeSimpleFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.fux.FuxArrowType
import it.daltalor.app.axa.com.daltalor.fux.FuxDescription
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.fux.FuxVewId
import it.daltalor.app.axa.com.daltalor.inventory.InventoryFragment
import it.daltalor.app.axa.com.daltalor.inventory.InventoryRepository
import it.daltalor.app.axa.com.daltalor.isBackground
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.VersamentiIntegrativiServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignErrorCode
import it.daltalor.app.axa.com.daltalor.policiesdetails.rci.RCIPoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselAuto
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselHealth
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselHome
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselOther
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselPrevidenza
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselProtection
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselSRT
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselSaving
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselWorker
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyRenewedView
import it.daltalor.app.axa.com.daltalor.viewmodels.InvestmentBreakdown
import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.RedemptionStatus
import it.daltalor.app.axa.com.daltalor.viewmodels.SavingsAccountDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView
import it.daltalor.app.axa.com.daltalor.widget.WarrantyExpandableListElement
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    /**
     * Index into policies, not into the ProfileStore list: once onActivityCreated has padded a
     * list of two or more, the real policy at store index i sits at i + 1. onPageSelected keeps it
     * in step with the pager, and setUp, the click handlers and onActivityResult all read the
     * current policy through it.
     */
    var currentPosition = 0
    /**
     * Blends the card colours of two neighbouring pages in onPageScrolled according to the scroll
     * offset.
     */
    private var argbEvaluator: ArgbEvaluator = ArgbEvaluator()
    /**
     * Holds a resolved colour int, not a resource id: onPageScrolled stores prevColor here and the
     * insured and beneficiary detail screens receive it. It stays 0 until the pager reports its
     * first scroll.
     */
    private var detailBackgroundResource = 0
    private lateinit var binding: FragmentPoliciesDetailsBinding
    /**
     * Assigned in onActivityCreated, and read before that it throws because it is lateinit. With
     * more than one policy it is the padded list: for store policies A, B, C it becomes C, A, B,
     * C, A, with indexes 0 and 4 as the wrap-around copies.
     */
    lateinit var policies: ArrayList<Policy>

    /**
     * mPolicyId and mNdg are captured once in onActivityCreated from the starting policy and sent
     * to createSign and the sign screens; swiping to another page does not change them.
     */
    private var mPolicyId: String? = null
    private var mNdg: String? = null
    /**
     * Set from the policy's stateData in setUp and again on every onPageScrolled; while true, the
     * subtitle, sub-carousel and carousel background use fixed greys instead of the policy
     * colours.
     */
    private var isPerfectioning = false
    /**
     * Set by the app-bar offset listener once the bar has moved more than 10 dp; while it is true,
     * the scroll-view touch listener stops forwarding vertical drags to the pager.
     */
    private var isCollapsed = false
    /**
     * True from the pager's DRAGGING state until IDLE; the scroll-view touch listener returns it,
     * so the scroll view consumes touches only while the pager is being dragged.
     */
    private var viewPagerScrolled = false
    /**
     * Source of the inventory items loaded in createInventorySection.
     */
    private val repo = InventoryRepository()
    /**
     * Created on first use and scoped to this fragment; onActivityCreated observes signResponse
     * and errorResponse with the view lifecycle, and onDestroyView removes those observers.
     */
    private val signViewModel by lazy { ViewModelProviders.of(this).get(SignViewModel::class.java) }

    companion object {
        const val TAG = "PoliciesDetailsFragment"
        /**
         * Request code set on the inventory screen; when it comes back with RESULT_OK,
         * onActivityResult reloads the inventory section from the cache only.
         */
        const val INVENTORY_BOX = 1234
        /**
         * Request code shared by every customize screen opened from the title; on RESULT_OK,
         * onActivityResult refreshes the pager pages and re-runs setUp.
         */
        const val CUSTOMIZE_POLICY_NAME = 8446

        /**
         * Lives in the companion object, so it is shared by every instance for the life of the
         * process. The builders pass whether the current policyNumber is already in it as setUp's
         * second argument, and the auto, life, other and worker callbacks add the number. Nothing
         * here removes entries.
         */
        var animationSubBarArray: ArrayList<String> = arrayListOf()

        /**
         * Creates new instance of {@link PoliciesDetailsFragment} or {@link RCIPoliciesDetailsFragment} if target module is **RCI**
         *
         * @param policyId : id of selected policy
         * @return a new instance of BaseFragment
         */
        @JvmStatic
        fun newInstance(policyId: String): BaseFragment? {
            // getPolicyPosition2 reports a missing policy with a negative index; only a
            // non-negative index builds a fragment, so callers must handle the null result.
            val position: Int = ProfileStore.getInstance().getPolicyPosition2(policyId)
            return position.let {
                if (it >= 0) {
                    newInstance(it)
                } else {
                    "Unable to find $policyId!"
                    null
                }
            }
        }

        /**
         * Creates new instance of {@link PoliciesDetailsFragment} or {@link RCIPoliciesDetailsFragment} if target module is **RCI**
         *
         * @param position : Position of selected item in Policies viewpager
         * @return a new instance of BaseFragment
         */
        @JvmStatic
        fun newInstance(position: Int): BaseFragment {
            var baseFragment: BaseFragment
            // The RCI variant is returned only when this fixed string equals TargetType.RCI's
            // string form; otherwise a plain PoliciesDetailsFragment is built with the position in
            // its arguments.
            if ("DaltaLor" == TargetType.RCI.toString()) {
                baseFragment = RCIPoliciesDetailsFragment.newInstance(position)
            } else {
                val fragment = PoliciesDetailsFragment()
                val bundle = Bundle()
                // The "Pos" key must match onActivityCreated, which reads it with !!; the value is
                // an index into the unpadded list and is shifted by one there when padding
                // applies.
                bundle.putInt("Pos", position)
                fragment.arguments = bundle
                baseFragment = fragment
            }
            return baseFragment
        }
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
     * Sets the investments pie chart to draw bare slices with no labels, legend, centre text,
     * offsets or touch handling, then returns a palette chosen by investmentsCount. Callers read
     * it with getOrNull and fall back to warm grey, so a palette shorter than the count still
     * colours every slice.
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

        // An empty no-data text keeps a chart without entries blank instead of showing the
        // library's default message.
        this.accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).setNoDataText("")


        // pick the palette by the number of investments; the common one is padded with grey when too short
        var colors = if (investmentsCount in 1..2) { // colorsTwo
            this.resources.getIntArray(R.array.investment_colors_two)

        } else if (investmentsCount == 3) { // colorsThree
            this.resources.getIntArray(R.array.investment_colors_three)

        } else if (investmentsCount == 4) { // colorsFour
            this.resources.getIntArray(R.array.investment_colors_four)

        } else {
            // Counts of 0, and of 5 or more, fall through to the common palette.
            val colorsCommon = this.resources.getIntArray(R.array.investment_colors)

            // Example: with a common palette of 6 colours and 8 investments, customIteration is 2
            // and two warm_grey entries are appended, giving 8. With 0 investments it is negative
            // and the common palette is returned unchanged.
            val customIteration = investmentsCount - colorsCommon.size
            if (customIteration <= 0) // default behaviour
                colorsCommon
            else {
                // IntArray.plus returns a new array on each pass, so the array read from resources
                // is never changed in place.
                var myColors = colorsCommon

                for (index in 1..customIteration) { // add missing color with this one ...
                    myColors = myColors.plus(ContextCompat.getColor(requireContext(), R.color.warm_grey))
                }
                myColors
            }
        }

        return colors
    }

    /**
     * Prepares the performance bar chart: both Y axes start at 0 and show no lines or labels, the
     * X axis, legend, zoom, touch and highlight are off, and a 2-second EaseInOutBack Y animation
     * is requested. Both callers run it before assigning the chart data.
     */
    @SuppressLint("CutPasteId")
    private fun configureBarChar() {
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setExtraOffsets(0f, 0f, 0f, 0f)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).animateY(2000, Easing.EaseInOutBack)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).description?.isEnabled = false

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setPinchZoom(false)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setTouchEnabled(false)
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setDrawBarShadow(false)

        val leftAxis: YAxis = this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft


        leftAxis.apply {                         // axis range
            // A minimum of 0 anchors the bars to zero; with no maximum set, the top of the axis
            // follows the tallest entry.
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

        // Zero spaceTop and spaceBottom remove the axis's default padding above and below the
        // data, so the tallest bar reaches the top of the chart.
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft.spaceTop = 0f
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).axisLeft.spaceBottom = 0f
        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).minOffset = 0f

        this.accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).setNoDataText("")
    }

    /**
     * Builds the auto layout in this order: warranties, the auto sub-carousel, then movements. The
     * callback records the policy number in animationSubBarArray, and the flag passed to setUp
     * says whether that number was already recorded when the page was built.
     */
    private fun createAutoSection(policy: Policy) {
        createWarrantySection(policy)

        this.binding.subCarousel.addView(
            SubCarouselAuto(
                requireContext(),
                callback = { policy.policyNumber?.let { number -> animationSubBarArray.add(number) } }
            ).setUp(
                policy, policy.policyNumber !=null && animationSubBarArray.contains(policy.policyNumber)
            )
        )
        // The sub-carousel is made visible only after its content is added; setUp hides it again
        // before the next policy is built.
        this.binding.subCarousel.visibility = View.VISIBLE
        createMovementsSection(policy.movements)
    }

    /**
     * Shows the comparison accordion only when the performance data has a non-empty
     * fundsComparisonList. Each fund becomes a ComparisonElement, and a tap opens
     * FundPerformanceFragment for that fund.
     */
    private fun createFundsComparisonList(policy: Policy?) {
        val list = policy?.performanceData?.fundsComparisonList
        if (list.isNullOrEmpty()) return
        binding.comparisonHolder.visibility = View.VISIBLE
        list.forEach {
            val element = ComparisonElement(requireContext())
            element.setUp(it) {
                // A non-empty list implies policy was non-null, so policy!! holds; fullPolicyId
                // must be set by the time of the tap.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    FundPerformanceFragment.newInstance(policy!!.fullPolicyId!!, it)
                )
            }
            accordionComparisonHolder.findViewById<LinearLayout>(R.id.comparisonList).addView(element)
        }
    }

    /**
     * A coverageCount of exactly 1 uses the flat warranty list; any other count, 0 included, goes
     * through the per-category grouping. This callback only returns the policy and does not record
     * its number.
     */
    private fun createHealthSection(policy: Policy) {
        binding.subCarousel.addView(SubCarouselHealth(requireContext()) { policy }.setUp(
            policy, policy.policyNumber?.let { animationSubBarArray.contains(it) } ?: false))
        binding.subCarousel.visibility = View.VISIBLE
        if (policy.coverageCount == 1){
            createWarrantySection(policy)
        } else {
            createMultiWarrantySection(policy)
        }
        createMovementsSection(policy.movements)
    }

    /**
     * Same flow as the health section, with the home inventory cell inserted before the
     * warranties.
     */
    private fun createHomeAndPersonSection(policy: Policy) {
        binding.subCarousel.addView(SubCarouselHome(requireContext()) { policy }.setUp(
            policy, policy.policyNumber?.let { animationSubBarArray.contains(it) } ?: false))
        binding.subCarousel.visibility = View.VISIBLE
        createInventorySection(policy)
        if (policy.coverageCount == 1){
            createWarrantySection(policy)
        } else {
            createMultiWarrantySection(policy)
        }
        createMovementsSection(policy.movements)
    }

    /**
     * Rebuilds the single inventory cell with its progress bar showing and its counts hidden, then
     * loads the items with the given Apollo fetcher. It defaults to CACHE_AND_NETWORK;
     * onActivityResult passes CACHE_ONLY after the inventory screen returns. It exits early when
     * inventory is disabled for the policy or the view is gone.
     */
    private fun createInventorySection(policy: Policy, fetcher: ResponseFetcher = ApolloResponseFetchers.CACHE_AND_NETWORK) {
        val config = policy.homeInventoryConfig

        if(!config.isEnabled) return
        // Guards calls that arrive after onDestroyView, such as a result delivered through
        // onActivityResult.
        if(view == null) return

        binding.inventoryHolder?.visibility = View.VISIBLE

        // Clearing first keeps a reload from stacking a second cell under the first.
        accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryList).removeAllViews()

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val inventoryRootView = layoutInflater.inflate(
            R.layout.inventory_cell, accordionInventoryHolder.findViewById<ViewGroup>(R.id.inventoryList), false) as ViewGroup

        inventoryRootView.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val items = inventoryRootView.findViewById<TextView>(R.id.items)
        val amount = inventoryRootView.findViewById<TextView>(R.id.amount)
        // Both counts stay hidden here; the subscription's consumers receive these same views to
        // fill in once the request returns.
        items.visibility = View.GONE
        amount.visibility = View.GONE

        val image = inventoryRootView.findViewById<TopCropImageView>(R.id.image)
        image.setImageResource(R.drawable.bg_inventory)

        val label = inventoryRootView.findViewById<TextView>(R.id.label)
        label.text = getRemoteString(
            resources,
            R.string.label_policy_inventory_title
        ).capitalize()

        accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryList).addView(inventoryRootView)

        inventoryRootView.setOnClickListener {
            val frag = InventoryFragment.newInstance()
            // The target fragment and request code INVENTORY_BOX let the inventory screen report results
            // back to this fragment.
            frag.setTargetFragment(this@PoliciesDetailsFragment, INVENTORY_BOX)
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(frag)
            mFirebaseAnalytics?.logEvent(
                "home_inventory_access_policy",
                "Accesso Home Inventory da dettaglio polizza")
        }

        // The subscription is kept in compositeDisposable. The success consumer receives the cell,
        // both text views, this fragment, the config and the policy; the error consumer receives
        // the cell, the text views and this fragment.
        compositeDisposable.add(
            repo
                .getInventoryItems(policy.fullPolicyId, fetcher)
                .subscribe(
                    InventorySectionDisposableConsumer(inventoryRootView, items, amount, this, config, policy),
                    InventorySectionErrorConsumer(inventoryRootView, items, amount, this)
                )
        )
    }

    /**
     * A null or empty list leaves the investments accordion hidden. Each item with a non-null
     * percentage adds a slice, each item adds one colour by its list index, and the first three
     * items are also listed as rows.
     */
    private fun createInvestmentSRT(list: List<InvestmentBreakdown>?) {
        list?.let {
            if (it.isEmpty()) return

            accordionInvestmentsHolder.accordionBinding.titleElement.text =
                capitalizeFirstLetter(getRemoteString(resources, R.string.label_policy_investiments_partition_title))

            // The holder is shown before the chart is configured; setUp hid it for the previous
            // policy.
            binding.investmentsHolder.visibility = View.VISIBLE
            val colors = configurePieChar(it.size)
            val entries = arrayListOf<PieEntry>()
            val colorInt = arrayListOf<Int>()
            it.forEachIndexed { index, data ->
                data.detail?.percentage?.let {
                    val pieEntry = PieEntry(it.toFloat())
                    entries.add(pieEntry)
                }
                // Only the first three funds are listed; the rest are reachable through the button
                if (index < 3) {
                    val element = ChartListElement(requireContext())
                    element.setUp(data, colors.getOrNull(index), true)
                    accordionInvestmentsHolder.findViewById<LinearLayout>(R.id.investmentList).addView(element)
                }
                colorInt.add(colors.getOrNull(index) ?: ContextCompat.getColor(requireContext(),
                    R.color.warm_grey))
            }

            val dataSet = PieDataSet(entries, null)
            dataSet.apply {
                valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)
                setColors(colorInt)
                sliceSpace = 0.5f
                setAutomaticallyDisableSliceSpacing(true)
                valueLineColor = Color.TRANSPARENT
            }

            accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).apply {
                data = PieData(dataSet)
            }
            // Example: five funds give three rows and a visible button; three or fewer hide it.
            if (it.size > 3) {
                accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.VISIBLE
            } else {
                accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.GONE
            }
            // Inside this listener, it is still the investment list (the view parameter is _), so
            // the detail screen receives every fund, not only the three listed.
            accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).setOnClickListener { _ ->
                mFirebaseAnalytics?.logEvent("fund_list", "vedi tutti i fondi")
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(InvestmentDetailFragment.newInstance(
                    it.toTypedArray()))
            }
        }
    }

    /**
     * Builds the protection layout: warranties, the protection sub-carousel, movements, and a
     * handler on the policy values panel that opens InsuredDetailFragment with the current
     * background colour.
     */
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
    /**
     * The SRT movements come from performanceData.myMovementsList rather than policy.movements. At
     * most three rows are added, and the full-list button appears only when there are more. The
     * agency payment box is driven by the policy at currentPosition rather than by the parameter.
     */
    private fun createMovementSRT(policy: Policy){

        // The elvis operator binds tighter than &&, so this reads as (isAdditionalPayments ?:
        // false) && remote flag; both must be true to show the box.
        val showPaymentOnAgency = policies[currentPosition].isAdditionalPayments ?: false && getRemoteBoolean("feature_ls_additional_payment_visible", false)
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).visibility = if (showPaymentOnAgency) View.VISIBLE else
            View.GONE
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).onClickButton = {
            onAdditionalPaymentAgencyButtonClick(policies[currentPosition])

        }
        val movementsList =  policy.performanceData?.myMovementsList

        if( !movementsList.isNullOrEmpty()){
            binding.movementsHolder.visibility = View.VISIBLE
            // getOrNull lets a list of one or two movements add only the rows it has.
            for (i in 0..2){
                movementsList.getOrNull(i)?.let { move ->
                    accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).addView(MovementsListElement(context).setUp(move))
                }
            }
            // Example: with five movements, rows 0 to 2 are shown and the button opens
            // MovementDetailFragment with all five.
            if (movementsList.size > 3){
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.VISIBLE
            }else{
                accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE
            }

            accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).setOnClickListener {
                mFirebaseAnalytics?.logEvent("movements_list", "Visualizzazione movimenti")
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(MovementDetailFragment.newInstance(movementsList.toTypedArray()))
            }
        }
    }
    /**
     * Shows up to three movements and the agency payment box, and hides the whole accordion when
     * neither applies. Example: four movements whose first grossAmount is 120.0 give three rows
     * and a visible button.
     */
    private fun createMovementsSection(movements: List<MovementData>?) {

        // These visibilities are provisional; the end of the method sets them again from
        // hasMovements and hasAdditionalPayment.
        binding.movementsHolder.visibility = View.VISIBLE
        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).visibility = View.GONE

        var hasMovements = false

        // A list whose first movement has a grossAmount of exactly 0.0 counts as having no
        // movements, whatever the later entries hold.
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

        // The accordion and its holder follow the same flag, so a section with nothing to show
        // leaves no gap.
        accordionMovementsHolder.visibility = if (hasMovements || hasAdditionalPayment) View.VISIBLE else View.GONE
        binding.movementsHolder.visibility = if (hasMovements || hasAdditionalPayment) View.VISIBLE else View.GONE
        // The handler reads policies[currentPosition] when tapped, so it acts on the page shown at
        // that moment.
        accordionMovementsHolder.findViewById<PolicyInfoBox>(R.id.btn_agenzia).onClickButton = {
        onAdditionalPaymentAgencyButtonClick(policies[currentPosition])
    }
    }

	/**
	 * Groups warranties by non-null categoryName (groupBy keeps first-appearance order) and adds
	 * one expandable element per category; warranties without a category are dropped. With
	 * showNewWarranty set, the elements hold rows of three cells; otherwise they hold one list
	 * element per warranty. It returns the category names, which the callers here do not use.
	 */
	private fun createMultiWarrantySection(policy: Policy): ArrayList<String> {
		val warranty = policy.carPolicy?.warrantyStack
		val categories: ArrayList<String> = ArrayList()
		val map: Map<String?, List<Warranty>>? =
			warranty?.filter {
				it.categoryName != null
			}?.groupBy { it.categoryName }

		// The row is inflated with the list as parent only for its layout params and is not
		// attached; it reaches the screen through the expandable element's list.
		var rowLayout: ViewGroup = LayoutInflater.from(context).inflate(
			R.layout.warranty_row_layout,
			accordionWarrantyHolder.findViewById(R.id.warrantyList),
			false
		) as LinearLayout
		var list: ArrayList<ViewGroup>
		var index = 0
		map?.forEach {
			list = ArrayList()
			// The index restarts for each category, so a row never mixes categories.
			index = 0
			it.value.forEach { warrantyItem ->
				index++
				val listener = View.OnClickListener { view ->
					fragmentInteractionListener?.nav?.goWithHorizontalSlide(
						WarrantyDetailFragment.newInstance(
							policy.type, warrantyItem, policy.showNewWarranty
						)
					)
				}

				if (policy.showNewWarranty) {
					rowLayout.addView(getWarrantyCell(warrantyItem, listener, rowLayout))
					// Cells are grouped three per row; the last row is flushed when the category ends
					if (index % 3 == 0 || index == it.value.size) {
						// Example: a category with four warranties flushes a row after the third
						// (3 % 3 == 0) and again after the fourth (index == size), giving rows of
						// 3 and 1.
						list.add(rowLayout)
						rowLayout = LayoutInflater.from(context).inflate(
							R.layout.warranty_row_layout,
							accordionWarrantyHolder.findViewById(R.id.warrantyList),
							false
						) as ViewGroup
					}
				} else {
					val warrantyElement =
						WarrantyListElement(requireContext())
					warrantyElement.setUp(warrantyItem, listener)

					list.add(warrantyElement)
				}
			}
			// The !! holds because null category names were filtered out before grouping.
			categories.add(it.key!!)
			accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(
				WarrantyExpandableListElement(requireContext()).setUp(
					list,
					it.key?.capitalizeAnyFirstLetter()
				)
			)
			// The subtitle and the holder are shown only inside the loop, so they stay hidden when
			// no warranty has a category.
			accordionWarrantyHolder.findViewById<TextView>(R.id.tv_subtext_warranty_list)
				.isVisible = true
			binding.warrantyHolder.isVisible = true
		}

		return categories
	}

	/**
	 * The fallback for policy types setUp does not list: a sub-carousel plus warranties, with no
	 * movements section.
	 */
	private fun createOtherSection(policy: Policy) {
		binding.subCarousel.addView(
			SubCarouselOther(context = requireContext(), callback = {
				policy.policyNumber?.let { number -> animationSubBarArray.add(number) }
			})
				.setUp(
					policy,
					policy.policyNumber != null && policy.policyNumber in animationSubBarArray
				)
		)
		binding.subCarousel.isVisible = true

		if (policy.coverageCount == 1) {
			createWarrantySection(policy)
		} else {
			createMultiWarrantySection(policy)
		}
	}

	/**
	 * Construct performance and investment sections for SavingsAccount instance.
	 */
	private fun createPerformanceAndInvestmentsSections(detail: SavingsAccountDetail?) {
		// Performance
		if (detail?.netAmount != null && detail.totalPaymentsAmount != null) {
			// Performance appears only when both amounts are present. The bar heights come from
			// netAmountPercentage and totalPaymentsAmountPercentage, which are unwrapped with !!
			// and must be set whenever the amounts are.
			accordionPerformanceHolder.accordionBinding.titleElement.text =
				resources
					.getRemoteString(R.string.label_policy_investiments_performance_title)
					.capitalizeFirstLetter()

			binding.performanceHolder.isVisible = true

			configureBarChar()

			val valuesListChart = ArrayList<BarEntry>()
			val colors = ArrayList<Int>()
			colors.add(ContextCompat.getColor(requireContext(), R.color.main_blue))
			colors.add(ContextCompat.getColor(requireContext(), R.color.warm_grey))

			val grossValueElement = ChartListElement(requireContext())
			grossValueElement.setUp(
				title = resources.getRemoteString(R.string.label_policy_saving_policy_gross_value),
				value = detail.netAmount,
				colorId = ContextCompat.getColor(requireContext(), R.color.main_blue)
			)
			accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).addView(grossValueElement)
			// At x = 1 the net amount becomes the first bar, and it takes the first colour (main
			// blue) in the colors list.
			valuesListChart.add(BarEntry(1f, detail.netAmountPercentage!!.toFloat()))

			val paymentsElement = ChartListElement(requireContext())
			paymentsElement.setUp(
				title = resources.getRemoteString(R.string.label_landing_amount_payments),
				value = detail.totalPaymentsAmount,
				colorId = ContextCompat.getColor(requireContext(), R.color.warm_grey)
			)
			accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).addView(paymentsElement)
			// At x = 2 the payments bar sits beside it and takes the second colour, warm grey.
			valuesListChart.add(BarEntry(2f, detail.totalPaymentsAmountPercentage!!.toFloat()))

			val barDataSetNetAmount = BarDataSet(valuesListChart, null)
			barDataSetNetAmount.valueTextColor =
				ContextCompat.getColor(requireContext(), R.color.transparent)

			barDataSetNetAmount.colors = colors
			val chart: BarChart = accordionPerformanceHolder.findViewById(R.id.barChart)
			val data = BarData(barDataSetNetAmount)
			chart.data = data
		}

		// Investments
		val allocation = detail?.allocationByInvestmentVehicles?.filterNotNull()
		// Null vehicles are removed first, so the section needs at least one real allocation.
		// Example: [A 60%, null, B 40%] filters to two, which gives two slices, two rows and a
		// hidden button.
		if (detail != null && allocation?.isEmpty() == false) {
			accordionInvestmentsHolder.accordionBinding.titleElement.text =
				resources
					.getRemoteString(R.string.label_policy_investiments_partition_title)
					.capitalizeFirstLetter()

			binding.investmentsHolder.isVisible = true
			// The palette is picked from the filtered count, so its indexes line up with
			// allocation.
			val pieColors = configurePieChar(allocation.size)

			var pieEntries = ArrayList<PieEntry>()
			var listColors = ArrayList<Int>()
			for (i in allocation.indices) {
				if (allocation[i].percentage != null) {
					pieEntries.add(PieEntry(allocation[i].percentage!!.toFloat()))
				}
				// Only the first three vehicles are listed; the rest are reachable via the button
				if (i < 3) {
					val vehicleElement = ChartListElement(requireContext())
					vehicleElement.setUp(
						typeObject = allocation[i],
						colorId = pieColors.getOrNull(i)
					)
					accordionInvestmentsHolder.findViewById<LinearLayout>(R.id.investmentList)
						.addView(vehicleElement)
				}

				listColors.add(
					pieColors.getOrNull(i) ?: ContextCompat.getColor(
						requireContext(),
						R.color.warm_grey
					)
				)
			}

			val pieDataSet = PieDataSet(pieEntries, null)
			pieDataSet.valueTextColor =
				ContextCompat.getColor(requireContext(), R.color.transparent)
			pieDataSet.colors = listColors
			pieDataSet.sliceSpace = 0.5f
			pieDataSet.setAutomaticallyDisableSliceSpacing(true)
			pieDataSet.valueLineColor = Color.TRANSPARENT
			accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart)
				.setData(PieData(pieDataSet))

			if (allocation.size > 3) {
				accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
					.visibility = View.VISIBLE
			} else {
				accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
					.visibility = View.GONE
			}

			// The button passes the whole SavingsAccountDetail to the detail screen, not the
			// filtered list.
			accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
				.setOnClickListener {
					mFirebaseAnalytics?.logEvent("fund_list", "Visualizzazione fondi")
					fragmentInteractionListener?.nav?.goWithHorizontalSlide(
						InvestmentDetailFragment.newInstance(detail)
					)
				}
		}
	}

    // Builds the policy performance section: the SRT chart, its list rows and the trend button.
    private fun createPerformanceSRT(policy: Policy?) {
        // Old rows are removed because this can run again for the same accordion.
        accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).removeAllViews()

        accordionPerformanceHolder.accordionBinding.titleElement.text =
            getRemoteString(resources, R.string.label_policy_srt_policy_values).capitalizeFirstLetter()


        binding.performanceHolder.isVisible = true
        configureBarChar()

        // Counts the bars added, at most three. The second slot always contributes one, either
        // with payments data or as a white placeholder.
        var totalObjects = 0
        // The custom renderer is built from the chart's own animator and viewport handler so it
        // draws in the same bounds. setPathPosition below gives it the index of the cumulative
        // cash-flow bar.
        val barRenderer = CustomBarChartRenderer(
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart),
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).animator,
            accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).viewPortHandler
        )
        val barChartEntries = ArrayList<BarEntry>()
        val barChartColor = ArrayList<Int>()

        var element: ChartListElement = ChartListElement(requireContext())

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

        // The payments bar uses percentageSRT for its height, with 0 when it is missing.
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
            // With no payments amount, a white bar of height 1 at x = 2 fills the slot, and no
            // list row is added.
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
            // The cash-flow bar also uses x = 2, and it is drawn with the perry_winkle colour
            // added just above.
            barChartEntries.add(
                BarEntry(
                    2F,
                    policy?.performanceData?.policyPerformanceIndices?.cumulativeCashFlow?.percentage?.toFloat()
                        ?: 0F
                )
            )
            // Example: valuation present, payments missing, cash flow present gives totalObjects 3
            // and position 2; valuation missing, payments and cash flow present give totalObjects
            // 2 and position 1.
            barRenderer.setPathPosition(totalObjects - 1)
        }

        // The renderer is assigned before the data; postInvalidate queues a redraw and may be
        // called from any thread.
        accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).renderer = barRenderer
        accordionPerformanceHolder.findViewById<BarChart>(R.id.barChart).postInvalidate()

        // With at least one bar, the chart gets its data and both the accordion and the chart
        // container are shown.
        if (totalObjects > 0) {
            val datSet = BarDataSet(barChartEntries, null)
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

        // The trend button is set up for any non-null policy; its tap needs fullPolicyId to be
        // set.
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
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        PolicyTrendFragment.newInstance(policy.fullPolicyId!!)
                    )
                }
        }
    }

    /**
     * Hides and clears the redemption history first, then shows it only when stateHistory is
     * non-empty. Each entry becomes a vertical block with a bold request date followed by amount,
     * state and issue-date rows.
     */
    private fun createRedemption(policy: Policy) {
        binding.redemptionHistoryHolder.setVisibility(View.GONE)
        accordionRedemptionHistoryHolder.findViewById<LinearLayout>(R.id.redemption_list).removeAllViews()

        policy.redemption?.stateHistory?.let {
            binding.redemptionHistoryHolder.setVisibility(if (it.isNotEmpty()) View.VISIBLE else View.GONE)
            // The grouping and decimal symbols come from the default locale, so 1234.5 prints as
            // "1.234,50 €" under an Italian locale and "1,234.50 €" under an English one.
            val currencyFormat = DecimalFormat("#,##0.00 \u20ac")
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // Each block gets a top margin of padding30, and its inner rows a top margin of
            // padding20.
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
                    // With a null requestDate the TextView is still added, empty and with default
                    // styling.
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
                    // A missing amount shows "-". The state row shows the remote label for the
                    // status code, or history?.amount when there is no status code.
                    addView(PolicyListElement(context).setUp(R.string.label_policy_redemption_history_amount_title,
                        history?.amount?.let { amount -> currencyFormat.format(amount.toFloat()) } ?: "-"))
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

    /**
     * Builds the SRT layout in this order: sub-carousel (given the interaction listener for its
     * own navigation), performance bars, investment pie, fund comparison, movements, and
     * warranties titled with the remote label.
     */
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

    /**
     * Builds the savings layout: sub-carousel, performance and investments from
     * savingsAccountDetail, warranties titled with the remote label, movements, then the insured
     * handler on the policy values panel.
     */
    private fun createSavingProductSection(policy: Policy) {
        binding.subCarousel.visibility = View.VISIBLE
        binding.subCarousel.addView(SubCarouselSaving(requireContext()).setUp(policy))
        createPerformanceAndInvestmentsSections(policy.savingsAccountDetail)

        getRemoteString(resources, R.string.label_policy_warranties_title).let { serverLabel ->
            createWarrantySection(policy, serverLabel)
        }

        createMovementsSection(policy.movements)

        accordionPolicyHolder.findViewById<PolicyDetailValuesView>(R.id.policyValuesContainer).setupInsured { insuredList ->
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(InsuredDetailFragment.newInstance(insuredList, detailBackgroundResource))
        }
    }

    /**
     * The unit-link layout has no warranty section, only movements followed by performance and
     * investments.
     */
    private fun createUnitLinkSection(policy: Policy) {
        binding.subCarousel.visibility = View.VISIBLE
        binding.subCarousel.addView(SubCarouselPrevidenza(requireContext()).setUp(policy))
        createMovementsSection(policy.movements)
        createPerformanceAndInvestmentsSections(policy.savingsAccountDetail)
    }

    /**
     * Builds the flat warranty list. With showNewWarranty set, warranties become cells in rows of
     * three; otherwise each becomes a list element. The holder is shown and the title replaced
     * only when there is something to show, and the title changes only if serverLabel is given.
     */
    private fun createWarrantySection(policy: Policy, serverLabel: String? = null) {
        val warrantyStack = policy.carPolicy?.warrantyStack
        val policyType = policy.type
        val layoutId: Int = R.layout.warranty_row_layout
        val inflater = LayoutInflater.from(context)
        var currentRow: ViewGroup = inflater.inflate(
            layoutId,
            accordionWarrantyHolder.findViewById<ViewGroup>(R.id.warrantyList),
            false) as LinearLayout

        // Shows warranties when there are two or more, or exactly one with a non-null id; a lone
        // warranty whose id is null leaves the section hidden.
        if(!warrantyStack.isNullOrEmpty() && (warrantyStack.firstOrNull()?.id != null && warrantyStack.size == 1 || warrantyStack.size > 1)) {
            // Example: seven warranties flush rows after indexes 2, 5 and 6, giving rows of 3, 3
            // and 1.
            warrantyStack.forEachIndexed { index, warranty ->
                val clickListener: View.OnClickListener = View.OnClickListener {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        WarrantyDetailFragment.newInstance(policyType, warranty, policy.showNewWarranty, true))
                }

                if (policy.showNewWarranty) {
                    currentRow.addView(getWarrantyCell(warranty, clickListener, currentRow))

                    // Rows hold three warranty cells; the last row may hold fewer
                    if ((index + 1) % 3 == 0 || index + 1 == warrantyStack.size) {
                        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(currentRow)
                        currentRow = LayoutInflater.from(context).inflate(
                            layoutId,
                            accordionWarrantyHolder.findViewById<ViewGroup>(R.id.warrantyList),
                            false) as ViewGroup
                    }
                }
                else {
                    // In the older style, each warranty is its own element, with the same click
                    // listener as the cell.
                    accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(WarrantyListElement(requireContext()).apply { setUp(warranty, clickListener) })
                }
            }

            binding.warrantyHolder.visibility = View.VISIBLE
            accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).visibility = View.VISIBLE

            // Titles come from the remote label only for SRT and savings; other callers keep the
            // title from setupAccordions.
            serverLabel?.let { label ->
                accordionWarrantyHolder.accordionBinding.titleElement.text = label.capitalizeFirstLetter()
            }
        }
    }

    /**
     * Bond policies show only the bond coverage text taken from the first warranty's
     * bondAssetComputed, and only when it is non-empty. Other policies get warranties (flat or by
     * category) and movements. The callback is a WorkersCompensationSectionPolicyNumberAction
     * bound to this policy.
     */
    private fun createWorkersCompensationSection(policy: Policy) {
        val view = SubCarouselWorker(requireContext(), callback = WorkersCompensationSectionPolicyNumberAction(policy)).setUp(policy, policy.policyNumber != null && animationSubBarArray.contains(policy.policyNumber))
        binding.subCarousel.addView(view)
        binding.subCarousel.isVisible = true

        if(policy.isBond){
            // A null or empty warranty stack, or a missing bondAsset, gives "", which keeps the
            // bond holder hidden.
            val bondAsset = if(policy.carPolicy?.warrantyStack != null && policy.carPolicy!!.warrantyStack!!.size > 0) policy.carPolicy!!.warrantyStack!![0].bondAsset?.bondAssetComputed ?: "" else ""
            if(bondAsset.isNotEmpty()) {
                binding.bondCoverageHolder.isVisible = true
                accordionBondCoverageHolder.findViewById<TextView>(R.id.policy_detail_bond_coverage).text = bondAsset
            }
        }
        else{
            if (policy.coverageCount == 1) {
                createWarrantySection(policy)
            } else {
                createMultiWarrantySection(policy)
            }

            createMovementsSection(policy.movements)
        }
    }

    /**
     * setUp calls this at its end when doAnimation is set, so the new policy's title, subtitle and
     * sections fade in after a page change.
     */
    private fun fadeIn() {
        fadeInView(binding.title)
        fadeInView(binding.container)
        fadeInView(binding.subTitle)
    }

    /**
     * The fade-in runs from alpha 0 to 1 over 350 ms; FadeInAnimationListener is given the view. A
     * null view is skipped.
     */
    private fun fadeInView(view: View?) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = 0
        animation.duration = 350

        animation.setAnimationListener(FadeInAnimationListener(view))
        view?.startAnimation(animation)
    }

    /**
     * Runs on a drag start, on prev, next and close, and from setPageFromPolicyId; it takes 250
     * ms, so the old details fade out faster than the new ones fade in.
     */
    private fun fadeOut() {
        fadeOutView(binding.title)
        fadeOutView(binding.subTitle)
        fadeOutView(binding.container)
    }

    private fun fadeOutView(view: View?) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.startOffset = 0
        animation.duration = 250

        animation.setAnimationListener(FadeOutAnimationListener(view))
        view?.startAnimation(animation)
    }

    /**
     * Builds an inventory warning cell with a theft or fire icon and text, using the warning list
     * only for layout params without attaching to it. The caller adds the returned view. Its
     * button contacts the policy's agent.
     */
    internal fun getInventoryWarningCell(isTheft: Boolean, policy: Policy): ViewGroup {
        val inflater = LayoutInflater.from(context)
        val inventoryListWarningView = inflater.inflate(
            R.layout.inventory_warning_cell,
            accordionInventoryHolder.findViewById(R.id.inventoryListWarning),
            false
        )

        inventoryListWarningView.findViewById<TextView>(R.id.title).text = getRemoteString(resources,R.string.label_policy_inventory_box_title)
        inventoryListWarningView.findViewById<AXAButton>(R.id.button).text = getRemoteString(resources,R.string.label_policy_inventory_box_cta)

        if (isTheft) {
            inventoryListWarningView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_theft)
            inventoryListWarningView.findViewById<TextView>(R.id.body).text = getRemoteString(resources,R.string.label_policy_inventory_box_description_theft)
        } else {
            inventoryListWarningView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_fire)
            inventoryListWarningView.findViewById<TextView>(R.id.body).text = getRemoteString(resources,R.string.label_policy_inventory_box_description_fire)
        }

        // The agent's local phone number is preferred over email; nothing happens if the agent is
        // not found or has neither.
        inventoryListWarningView.findViewById<AXAButton>(R.id.button).setOnClickListener {
            val agent = ProfileStore.getInstance().getAgentFromId(policy.accountManagerId)
            if (agent != null) {
                if (agent.phoneContacts?.localNumber != null) {
                    commonManager?.openDialer(agent.phoneContacts.localNumber)
                } else if (agent.emailContact != null) {
                    commonManager?.openEmail(agent.emailContact)
                }
            }
        }

        return inventoryListWarningView as ViewGroup
    }

    /**
     * Returns the titleId of the first pending payment that matches, or null.
     */
    private fun getTitleId(
        policy: Policy?,
        type: RenewOptionType = RenewOptionType.`$UNKNOWN`
    ): String? {
        try {
            return policy?.pendPayments
                ?.filter {
                    // The default $UNKNOWN accepts available, imminent and unknown titles; any
                    // other type must match exactly. Example: with payments [REG, AVAILABLE], the
                    // default returns the AVAILABLE title and TITLE_AVAILABLE_REG returns the REG
                    // one.
                    if (type == RenewOptionType.`$UNKNOWN`) {
                        it.type == RenewOptionType.TITLE_AVAILABLE || it.type == RenewOptionType.TITLE_IMMINENT || it.type == RenewOptionType.`$UNKNOWN`
                    } else {
                        it.type == type
                    }
                }
                ?.getOrNull(0)?.titleId
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }

    /**
     * Inflates one cell with the warranty's drawable and name and wires the click listener to it.
     * The parent is used only for layout params; callers attach the cell to a row.
     */
    private fun getWarrantyCell(
        warranty: Warranty,
        listener: View.OnClickListener,
        accordion: ViewGroup,
    ): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val item = inflater.inflate(
            R.layout.warranty_cell_layout, accordion, false)

        item.findViewById<ImageView>(R.id.icon).setImageResource(warranty.getImageDrawable())
        item.setOnClickListener(listener)

        val myIcon = item.findViewById<ImageView>(R.id.icon)

        // A transparent source in SRC_ATOP leaves the icon's pixels as drawn, replacing any tint
        // the layout may have applied.
        myIcon.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
       item.findViewById<TextView>(R.id.label).text = warranty.warrantyName

        return item as LinearLayout
    }

    /**
     * Builds two onboarding scenes. The first points at the title and, inside the pager, at
     * amountUnit when it has text, otherwise at iconCardRecycle. The second points at the first
     * visible holder, checked in the order performance, investments, movements, warranty, policy.
     */
    private fun initializeFux() {
        FuxScene(
            resources.getRemoteString(R.string.label_Landing_FUX_button_step_4),
            false
        ).also {
            it.addElement(
                FuxDescription(
                    FuxArrowType.BOTTOM,
                    resources.getRemoteString(R.string.label_Landing_FUX_text_step_4),
                    250.toPx,
                    R.id.fuxArrow,
                    R.id.fuxMessage,
                    R.id.title
                )
            )
            it.addElement(FuxVewId(-1, intArrayOf(R.id.title)))

            // findViewById on the pager returns the first match among the pages it has loaded,
            // which may be a neighbour of the page on screen.
            val policyHolderWarranty = binding.viewPager.findViewById<TextView>(R.id.amountUnit)
            val noPolicyHolderWarranty = policyHolderWarranty == null ||
                    (policyHolderWarranty.text.isNullOrEmpty())
            if (noPolicyHolderWarranty)
                it.addElement(FuxVewId(R.id.viewPager, intArrayOf(R.id.iconCardRecycle)))
            else
                it.addElement(FuxVewId(R.id.viewPager, intArrayOf(R.id.amountUnit)))
        }

        // The second step points at the first visible section.
        FuxScene(
            resources.getRemoteString(R.string.label_Landing_FUX_button_step_5),
            false
        ).also {
            // Only the warranty case uses the text that mentions warranties; every other case uses
            // the without-warranty text.
            when {
                binding.performanceHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.performanceHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, intArrayOf(R.id.performanceHolder)))
                }
                binding.investmentsHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.investmentsHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, intArrayOf(R.id.investmentsHolder)))
                }
                binding.movementsHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.movementsHolder
                        )
                    )
                    it.addElement(FuxVewId(-1, intArrayOf(R.id.movementsHolder)))
                }
                binding.warrantyHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(R.string.label_Landing_FUX_text_step_5),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.warranty_holder
                        )
                    )
                    it.addElement(FuxVewId(-1, intArrayOf(R.id.warranty_holder)))
                }
                binding.policyHolder?.isVisible == true -> {
                    it.addElement(
                        FuxDescription(
                            FuxArrowType.BOTTOM_BIG,
                            resources.getRemoteString(
                                R.string.label_Landing_FUX_text_step_5_without_warranty
                            ),
                            310.toPx,
                            R.id.fuxArrow,
                            R.id.fuxMessage,
                            R.id.policy_holder
                        )
                    )
                    it.addElement(FuxVewId(-1, intArrayOf(R.id.policy_holder)))
                }
            }
        }
    }

    /**
     * Builds the scroll view's touch listener, which keeps one gesture's start Y and running
     * vertical distance between calls.
     */
    private fun onActivityCreatedTouch(): View.OnTouchListener = object : View.OnTouchListener {
        /**
         * Forwards the touch event to the view pager, unless the header is collapsed and the gesture is a vertical drag.
         */
        private var initialYValue = 0f
        private var diffY = 0f
        // Example: when the header is collapsed and the finger moves 30 dp, the event is not
        // forwarded and the scroll view scrolls. When the header is expanded, every event reaches
        // the pager.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialYValue = event.y
                    diffY = 0f
                }
                // diffY is reset on each ACTION_DOWN, so a new gesture starts from zero.
                MotionEvent.ACTION_MOVE -> diffY = event.y - initialYValue
            }
            // Small vertical movements still count as a tap on the view pager.
            if (abs(diffY) < 10.toPx || !isCollapsed) {
                binding.viewPager.dispatchTouchEvent(event)
            }

            // Returning viewPagerScrolled makes the scroll view consume events only while the
            // pager is being dragged.
            return viewPagerScrolled
        }
    }

    /**
     * Logs an event tagged AAI or AMPS, then either opens a contact form or dials a number,
     * depending on a remote flag.
     */
    private fun onAdditionalPaymentAgencyButtonClick(policy: Policy) {
        val policyType = if (policy.isAAI) "AAI" else "AMPS"
        mFirebaseAnalytics?.logEvent(
            "vers_integ_start_$policyType",
            "Clic su contatta agenzia versamento integrativo",
            emptyMap()
        )

        /* Remote feature flag: contact form instead of the agency phone call. */
        if (getRemoteBoolean("feature_ls_additional_payment_contact_form_enabled", false)) {
            // In the form path, loading shows until the fields arrive on the main thread or the
            // request fails; a failure only hides loading.
            fragmentInteractionListener?.showLoading()
            compositeDisposable.add(
                VersamentiIntegrativiServiceImpl.getFields()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            ModalFormFragment(
                                Utils.getMessageForModalForm(response.dto),
                                AdditionalPaymentSubmit(this, policyType),
                                AdditionalPaymentCancel(this, policyType)
                            ).apply {
                                showDisclaimer = true
                                this@PoliciesDetailsFragment.fragmentInteractionListener?.hideLoading()
                                this@PoliciesDetailsFragment.fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                                    this
                                )
                            }
                        },
                        {
                            fragmentInteractionListener?.hideLoading()
                        }
                    )
            )
        } else {
            // The dial path prefers the first agent's local number, trimmed.
            var phone = ProfileStore.instance.agentList?.firstOrNull()?.phoneContacts?.localNumber

            if (phone != null) {
                phone = phone.trim()
            } else {
                // With no agent number, the fallback is a remote number chosen by isAai, which
                // must be non-null here.
                phone = if (ProfileStore.instance.isAai!!) {
                    resources.getRemoteString(R.string.label_chat_clippy_AAI_phone)
                } else {
                    resources.getRemoteString(R.string.label_chat_clippy_AMPS_phone)
                }
            }

            // The result goes back through the activity started by openDialerWithResult.
            Utils.openDialerWithResult(activity, phone)
        }
    }

    /**
     *  Open [SxClippyFragment]
     */
    private fun revealClippy(policy: Policy) {
        // The bot button's position inside its parent is the origin of the reveal transition into
        // SxClippyFragment.
        val x = binding.botbutton.x.toInt()
        val y = binding.botbutton.y.toInt()

        val clippy = SxClippyFragment.newInstance(
            policyId = policy.fullPolicyId
        )
        fragmentInteractionListener?.nav?.goTo(clippy, RevealTransition(x, y))
        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    /**
     * Sets the remote texts for the warranty subtitle and the two show-all buttons. It reads views
     * inside the accordions, so it must run after setupAccordions.
     */
    private fun setAllLabels() {
        accordionWarrantyHolder.findViewById<TextView>(R.id.tv_subtext_warranty_list).text =
            resources.getRemoteString(R.string.label_policy_multi_warranties_subtitle)

        accordionMovementsHolder.findViewById<AXAButton>(R.id.btnMovements).text =
            resources.getRemoteString(R.string.label_policy_saving_policy_show_all_my_movement)

        accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).text =
            resources.getRemoteString(R.string.label_policy_saving_policy_show_all_my_funds)
    }

    /**
     * Rebuilds the whole details area for one policy. The order matters: the accordions are
     * recreated first, then every holder is hidden and cleared, and only then does the
     * type-specific builder turn sections back on. This way a section shown for the previous
     * policy stays hidden unless the new one needs it. doAnimation controls the accordion
     * animation and the closing fade-in.
     */
    private fun setUp(policy: Policy, doAnimation: Boolean = true) {
        isPerfectioning = policy.stateData?.isPerfectioning ?: false
        setupAccordions(policy, doAnimation)
        setAllLabels()
        binding.policyActionData.setup(policy, ButtonActionPositionEnum.BOTTOM)
        // Hides the fragment's own progress bar once a policy is being shown.
        binding.progressBarDetail.visibility = View.GONE

        // Everything is reset before building; the builders below show only the sections the new
        // policy uses.
        binding.investmentsHolder.visibility = View.GONE
        accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.GONE
        binding.comparisonHolder.visibility = View.GONE
        accordionInvestmentsHolder.findViewById<LinearLayout>(R.id.investmentList).removeAllViews()
        binding.movementsHolder.visibility = View.GONE
        binding.warrantyHolder.visibility = View.GONE
        binding.inventoryHolder.visibility = View.GONE
        binding.performanceHolder.visibility = View.GONE
        binding.bondCoverageHolder.visibility = View.GONE

        accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).removeAllViews()

        binding.subCarousel.visibility = View.GONE
        accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).removeAllViews()
        binding.subCarousel.removeAllViews()
        accordionMovementsHolder.findViewById<LinearLayout>(R.id.movementsList).removeAllViews()
        accordionComparisonHolder.findViewById<LinearLayout>(R.id.comparisonList).removeAllViews()

        // Redemption history is built for every policy type, before the type dispatch.
        createRedemption(policy)

        // For AMF policies, matured or redeemed status gives a grey background and in-force or
        // suspended status gives the investment colour. Any other status leaves whatever
        // background the pager already had.
        if (policy.isAMF) {
            if (policy.statusCode == PolicyStatusCode.MATURED.toString() || policy.statusCode == PolicyStatusCode.REDEEMED.toString()) {
                binding.viewPager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey96
                    )
                )
                binding.barplacholderPolicy.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey96
                    )
                )
            } else if (policy.statusCode == PolicyStatusCode.IN_FORCE.toString() || policy.statusCode == PolicyStatusCode.IN_FORCE_SUSPENDED.toString()) {
                binding.viewPager.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investimento_b_g_image
                    )
                )
                binding.barplacholderPolicy.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investimento_b_g_image
                    )
                )
            }
        }

        // Perfectioning policies get fixed greys; all others take the label and sub-carousel
        // backgrounds from the policy's colour set.
        if (isPerfectioning) {
            binding.subTitle.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey60
                )
            )
            binding.subCarousel.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey90
                )
            )
        } else {
            binding.subTitle.setBackgroundResource(policy.color.labelBackground)
            binding.subCarousel.setBackgroundResource(policy.color.subCarouselBackground)
        }


        // TextUtils.concat joins the label and the number while keeping any spans from either
        // part.
        binding.subTitle.text = TextUtils.concat(
            getRemoteString(resources, R.string.label_policy_number_short),
            policy.policyNumber
        )

        // Auto titles are upper-cased with the default locale; other types show the custom name as
        // is, and the collapsed destination title goes through capitalizeAnyFirstLetter.
        if (policy.type == PolicyType.AUTO_PRODUCT) {
            binding.title.text = policy.getCustomPolicyName(true)?.uppercase(Locale.getDefault())
            binding.destinationtitlePolicy.text =
                policy.getCustomPolicyName(true)?.uppercase(Locale.getDefault())
        } else {
            binding.title.text = policy.getCustomPolicyName()
            binding.destinationtitlePolicy.text =
                policy.getCustomPolicyName()?.capitalizeAnyFirstLetter()
        }

        // Any type not listed here, including UNIT_LINK's neighbours not named, falls to
        // createOtherSection.
        when (policy.type) {
            PolicyType.AUTO_PRODUCT -> createAutoSection(policy)
            PolicyType.HOME_PRODUCT -> createHomeAndPersonSection(policy)
            PolicyType.HEALTH_PRODUCT -> createHealthSection(policy)
            PolicyType.PROTECTION_PRODUCT -> createLifeSection(policy)
            PolicyType.SAVINGS_PRODUCT -> createSavingProductSection(policy)
            PolicyType.UNIT_LINK_PRODUCT -> createUnitLinkSection(policy)

            PolicyType.WORKERS_COMPENSATION_PRODUCT -> createWorkersCompensationSection(policy)
            PolicyType.SRT_PRODUCT -> createSRTSection(policy)
            else -> createOtherSection(policy)
        }

        // panel
        (accordionPolicyHolder.findViewById<View>(R.id.policyValuesContainer) as PolicyDetailValuesView).setup(
            null,
            policy
        ) { ben ->
            val nav = fragmentInteractionListener?.nav
            // A beneficiary tap opens its detail screen only when a navigator is available,
            // passing the current background colour.
            if (nav != null) {
                val beneficiaryDetailFragment =
                    BeneficiaryDetailFragment.newInstance(ben, detailBackgroundResource);
                nav.goWithHorizontalSlide(beneficiaryDetailFragment);
            }
        }

        binding.subTitle.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE


        // The dial intent is wrapped in a chooser so the user can pick the dialer app. It is
        // started with request code PICK_PHONE.
        binding.policyRedemptionRequestStatus.setup(policy, {
            // The phone number comes from a remote string; the dial intent is shown through a
            // chooser and started with request code PICK_PHONE.
            val phone: String =
                getRemoteString(resources, R.string.policy_redemption_contact_phone_mps)
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    "Chiama..."
                ), Globals.PICK_PHONE
            )
        });
        // Both banners are hidden before one of them is chosen below.
        binding.policyRenewedView.visibility = View.GONE
        binding.policyExpiredView.visibility = View.GONE
        // Non-empty pending payments show the renewed banner. Otherwise, non-empty renewal options
        // show the expired banner, unless a stored remote payment already covers one of their
        // titles.
        val pendingPayments = policy.pendPayments
        if (!pendingPayments.isNullOrEmpty()) {
            binding.policyExpiredView.visibility = View.GONE
            val errorHandler: (Throwable) -> Unit = { error ->
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_clippy_openclaim_alert_error_title
                    ), error.localizedMessage ?: ""
                )
            }
            // Life policies get one combo per pending payment, all available. Each downloads the
            // document for that payment's titleId, which must be set.
            val items: List<PolicyRenewedView.PolicyRenewedViewCombo> = if (policy.isLife) {
                pendingPayments.map {
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = true,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                it.titleId!!,
                                errorHandler
                            )
                        })
                }
            } else {
                // Other policies always get three combos (any available title, PNA, REG); each is
                // available only when getTitleId finds a matching title.
                val titleIdOrder = getTitleId(policy)
                val titleIdPNA = getTitleId(policy, RenewOptionType.TITLE_AVAILABLE_PNA)
                val titleIdREG = getTitleId(policy, RenewOptionType.TITLE_AVAILABLE_REG)
                listOf(
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdOrder != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdOrder!!,
                                errorHandler
                            )
                        }),
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdPNA != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdPNA!!,
                                errorHandler
                            )
                        }),
                    PolicyRenewedView.PolicyRenewedViewCombo(
                        isAvailable = titleIdREG != null,
                        onRenewPolicyClicked = {
                            this.downloadDocumentBy(
                                policy.fullPolicyId!!,
                                titleIdREG!!,
                                errorHandler
                            )
                        })
                )
            }
            binding.policyRenewedView.setup(policy, items)
            binding.policyRenewedView.visibility = View.VISIBLE

        } else {
            policy.renewOptions?.let {
                if (it.isNotEmpty()) {
                    binding.policyExpiredView.setup(
                        policy,
                        PolicyRenewClickAction(policy, this)
                    )
                    // The expired banner stays hidden when a stored payment already covers one of the renewal titles
                    val remotePayment = ProfileStore.getInstance().remotePayment
                    // Example: renewal titleIds [T1, T2] with remote titles [T2] give true and the
                    // banner stays hidden; a null remotePayment gives false and the banner is
                    // shown.
                    val isNeedToUpdatePayment = remotePayment?.titles?.any { remoteTitleId ->
                        it.map { it.titleId }.contains(remoteTitleId)
                    } == true
                    if (isNeedToUpdatePayment) {
                        binding.policyExpiredView.visibility = View.GONE
                    } else {
                        binding.policyExpiredView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The box is hidden first and shown again only when this policy enables withdrawal.
        val isWithdrawalEnabled = policy.stateData?.isWithdrawalEnabled ?: false
        binding.withDrawalBox.visibility = View.GONE
        if (isWithdrawalEnabled) {
            binding.withDrawalBox.visibility = View.VISIBLE
            // A tap on the email field opens the mail client with the box's email value.
            binding.withDrawalBox?.findViewById<TextView?>(R.id.email)
                ?.setOnClickListener { commonManager?.openEmail(binding.withDrawalBox.email) }
        }

        // The adapter's page callback passes false here, so those rebuilds appear without a fade.
        if (doAnimation) {
            fadeIn()
        }
    }

    /**
     * Runs once, posted from onActivityCreated so the view has been laid out. It builds the first
     * policy, then wires the close, prev, next and title taps.
     */
    private fun setUpUI() {

        // The title tap reassigns this variable from currentPosition, so it always acts on the
        // page shown at tap time.
        var policy = policies[currentPosition]

        mFirebaseAnalytics?.logEvent("policies_details", "Dettaglio Polizza", emptyMap(), true)

        val carouselLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        setUp(policy)

        binding.viewPager.adapter?.notifyDataSetChanged()
        carouselLayoutManager.scrollToPosition(currentPosition)

        var visibleLayoutCarositem: Rect = Rect()
        binding.carosel.getLocalVisibleRect(visibleLayoutCarositem)
        val destinationTitleLocation = IntArray(2)
        binding.destinationtitlePolicy.getLocationOnScreen(destinationTitleLocation)
        val titleLocation = IntArray(2)
        binding.title.getLocationOnScreen(titleLocation)

        val visibleTitle: Rect = Rect()
        binding.title.getLocalVisibleRect(visibleTitle)

        binding.btnClosePolicy.setOnClickListener {
            fadeOut()
        }

        // Prev and next move one page and fade the details out; the pager's IDLE state then
        // rebuilds them. Landing on a wrap-around copy triggers the jump in the page-change
        // listener.
        binding.prev.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            fadeOut()
        }

        binding.next.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            fadeOut()
        }

        // A policy without fullPolicyId ignores the tap; otherwise the customize screen matching
        // the type opens with a vertical slide.
        binding.title.setOnClickListener {
            policy = this.policies[currentPosition]
            val policyId = policy.fullPolicyId ?: return@setOnClickListener

            when (policy.type) {
                PolicyType.AUTO_PRODUCT -> {
                    val nextFragment = CustomizeAutoFragment.newInstance(policyId)
                    // All four branches share request code CUSTOMIZE_POLICY_NAME, so a result alone does not tell
                    // which customize screen returned it.
                    nextFragment.setTargetFragment(this, CUSTOMIZE_POLICY_NAME)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                PolicyType.HOME_PRODUCT -> {
                    val nextFragment = CustomizeHomeFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, CUSTOMIZE_POLICY_NAME)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                PolicyType.HEALTH_PRODUCT -> {
                    val nextFragment = CustomizeHealthFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, CUSTOMIZE_POLICY_NAME)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                else -> {
                    val nextFragment = CustomizeSimpleFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, CUSTOMIZE_POLICY_NAME)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
            }
        }
    }

    // Costruisce un elemento di fisarmonica (accordion) aggiornando gli elementi con quelli passati, e settando il titolo con quello passato
    private fun setupAccordion(accordionBox: Accordion, customLayout: Int, titleText: String? = null) {
        // Clears the content and inflates exactly one layout into it, closed. The title changes
        // only when one is passed, so the performance and investments accordions get their titles
        // from their section builders.
        accordionBox.accordionBinding.content.removeAllViews()

        LayoutInflater.from(context).inflate(customLayout, accordionBox.accordionBinding.content, false)
                .also { accordionBox.accordionBinding.content.addView(it) }
        // Every accordion starts closed; setupAccordions then opens or locks some of them
        // depending on the policy type.
        accordionBox.initClosed()

        if (titleText != null) {
            accordionBox.accordionBinding.titleElement.text = titleText
        }
        accordionBox.postInvalidate()
    }

    // Rebuilds the accordion sections of the policy details screen and sets
    // their lock and open state for the given policy.
    private fun setupAccordions(policy: Policy, animated: Boolean) {
        // Each holder must already have a first child (the placeholder from the layout, or the
        // previous call's Accordion), because removeViewAt(0) is called without checking.
        // policyHolder is the only holder checked for emptiness.
        view ?: return
        binding.performanceHolder.removeViewAt(0)
        binding.investmentsHolder.removeViewAt(0)
        binding.comparisonHolder.removeViewAt(0)
        binding.warrantyHolder.removeViewAt(0)
        binding.redemptionHistoryHolder.removeViewAt(0)
        binding.movementsHolder.removeViewAt(0)
        binding.inventoryHolder.removeViewAt(0)
        binding.bondCoverageHolder.removeViewAt(0)
        if (binding.policyHolder.childCount > 0) {
            binding.policyHolder.removeViewAt(0)
        }

        // Each new Accordion replaces the field that section builders read, and is put back at
        // index 0 of its holder.
        accordionPerformanceHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }

        binding.performanceHolder.addView(accordionPerformanceHolder, 0)

        accordionInvestmentsHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }

        binding.investmentsHolder.addView(accordionInvestmentsHolder, 0)

        accordionComparisonHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }

        binding.comparisonHolder.addView(accordionComparisonHolder, 0)

        // The warranty accordion never gets the animated flag, so it keeps the Accordion's own
        // default.
        accordionWarrantyHolder = Accordion(requireContext()).apply {}

        binding.warrantyHolder.addView(accordionWarrantyHolder, 0)

        accordionRedemptionHistoryHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }

        binding.redemptionHistoryHolder.addView(accordionRedemptionHistoryHolder, 0)

        accordionMovementsHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }
        binding.movementsHolder.addView(accordionMovementsHolder, 0)

        accordionInventoryHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }
        binding.inventoryHolder.addView(accordionInventoryHolder, 0)

        accordionPolicyHolder = Accordion(requireContext()).apply {
            this.animated = animated
        }
        binding.policyHolder.addView(accordionPolicyHolder, 0)

        accordionBondCoverageHolder = Accordion(requireContext()).apply {
            this.animated = animated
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

        // SRT with portfolio: performance and investments are locked and the rest closed. SRT
        // without portfolio: those two are opened. Savings: those two are locked and movements,
        // warranty and policy closed. Other types stay as initClosed left them.
        ProfileStore.getInstance().run {
            if (showPortfolio && policy.type == PolicyType.SRT_PRODUCT) {
                accordionPerformanceHolder.setLock(true)
                accordionInvestmentsHolder.setLock(true)
                accordionComparisonHolder.open = false
                accordionWarrantyHolder.open = false
                accordionRedemptionHistoryHolder.open = false
                accordionMovementsHolder.open = false
                accordionInventoryHolder.open = false
                accordionPolicyHolder.open = false
            } else if (!showPortfolio && policy.type == PolicyType.SRT_PRODUCT) {
                accordionPerformanceHolder.open = true
                accordionInvestmentsHolder.open = true
            } else if (policy.type == PolicyType.SAVINGS_PRODUCT) {
                accordionPerformanceHolder.setLock(true)
                accordionInvestmentsHolder.setLock(true)
                accordionMovementsHolder.open = false
                accordionWarrantyHolder.open = false
                accordionPolicyHolder.open = false
            }
        }
    }

    /**
     * Uses the policy on the current page; nothing happens when its id is null.
     */
    override fun downloadIccDocument() {
        policies[currentPosition].fullPolicyId?.let { downloadIccDocument(it) }
    }

    /**
     * Sets up the whole screen once the activity exists: it loads and pads the policy list,
     * creates the pager with its listeners, the parallax, the touch and app-bar handlers, and the
     * signing flow, then posts setUpUI.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // "Pos" must be present, since !! throws otherwise; newInstance(Int) always sets it.
        currentPosition = arguments?.getInt("Pos")!!


        // The ProfileStore list is used when it has entries; otherwise the list is copied from the
        // query's last value, which is empty when there is none.
        if (ProfileStore.instance.policies.isNotEmpty()) {
            policies = ProfileStore.instance.policies
        } else {
            // The query's latest list, read without waiting: the main thread never blocks on it.
            policies = ArrayList(BFFService.getInstance(requireContext()).passivePolicyQuery.value.orEmpty())
        }
        // With no policy to show, the screen goes back as its own back step does.
        if (policies.isEmpty()) {
            // With no policy to show, the screen goes back through onBack and sets up nothing
            // else.
            onBack()
            return
        }
        // These ids come from the unpadded index, before the shift below.
        mPolicyId = policies[currentPosition].fullPolicyId
        mNdg = policies[currentPosition].commondData?.ndg ?: ""

        // Wrap the list with the last and first policy so the carousel can loop
        if (policies.size > 1) {
            // Example: store policies A, B, C with starting position 0 give currentPosition 1 in
            // the list C, A, B, C, A, still pointing at A; lastPageIndex becomes 4.
            currentPosition += 1
            val first = policies.first()
            val last = policies.last()
            policies = arrayListOf(last).apply {
                addAll(policies)
                add(first)
            }
        }
        val lastPageIndex = policies.size - 1
        // The adapter's callback rebuilds the current page without the fade-in animation.
        val carouselAdapter = CarouselAdapter(requireContext(), policies) { setUp(policies[currentPosition], false) }
        binding.viewPager.adapter = carouselAdapter
        binding.viewPager.currentItem = currentPosition
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // SETTLING returns early, so the wrap-around jump below runs only on DRAGGING
                    // and IDLE.
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        return
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        fadeOut()
                        viewPagerScrolled = true
                    }

                    // On IDLE the pages are refreshed, and setUp is queued on the view so it runs
                    // after the current event has been handled.
                    ViewPager.SCROLL_STATE_IDLE -> {
                        viewPagerScrolled = false
                        if (view != null) {
                            binding.viewPager.adapter?.notifyDataSetChanged()
                            // The policy is read when the post runs, so it follows any jump made
                            // by the checks below.
                            view?.post {
                                val policy = policies[currentPosition]
                                setUp(policy)
                            }
                        }
                    }
                }
                // Jump from the wrapping copies back to the real pages
                if (currentPosition == 0) binding.viewPager.setCurrentItem(lastPageIndex - 1, false)
                // Example: in C, A, B, C, A the copy at 0 jumps to 3 (the real C), and the copy at
                // 4 jumps to 1 (the real A). Passing false swaps pages with no visible scroll.
                if (currentPosition == lastPageIndex) binding.viewPager.setCurrentItem(1, false)
            }

            // Blends the carousel background from the page's card colour toward the next one by
            // positionOffset; an offset of 0.25 gives a colour a quarter of the way to the next.
            // The last page uses its own colour, and perfectioning policies use grey90.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                isPerfectioning = policies[position].stateData?.isPerfectioning ?: false
                if (view != null) {
                    var prevColor = ContextCompat.getColor(requireContext(), policies.last().color.cardbackground)
                    if (position < carouselAdapter.count - 1) {
                        prevColor = ContextCompat.getColor(requireContext(), policies[position].color.cardbackground)
                        val nextColor = ContextCompat.getColor(requireContext(), policies[position + 1].color.cardbackground)
                        // ArgbEvaluator returns an Object, so the result is cast before use.
                        val currentColor = argbEvaluator.evaluate(positionOffset, prevColor, nextColor) as Int?
                        if (isPerfectioning) binding.carosel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey90))
                        else currentColor?.let { binding.carosel.setBackgroundColor(it) }
                    } else {
                        binding.carosel.setBackgroundColor(prevColor)
                    }
                    // The colour stored here is later passed to the insured and beneficiary
                    // screens.
                    detailBackgroundResource = prevColor
                }
            }

            // Only the index changes here; the details are rebuilt when the pager reaches IDLE.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        // The icon and amount views in each card move with parallax as pages are swiped.
        val transformer: ParallaxPageTransformer = (
                ParallaxPageTransformer()
                    .addViewToParallax(ParallaxPageTransformer.ParallaxTransformInformation(R.id.iconCardRecycle, 1.0f, 0.8f))
                    .addViewToParallax(ParallaxPageTransformer.ParallaxTransformInformation(R.id.amountUnit, 1.0f, 0.8f))
                )
        binding.viewPager.setPageTransformer(true, transformer)
        view?.post { setUpUI() }
        if (policies.size > 1) {
            binding.prev.visibility = View.VISIBLE
            binding.next.visibility = View.VISIBLE
        } else {
            binding.prev.visibility = View.GONE
            binding.next.visibility = View.GONE
        }
        // The scroll view passes touches on to the pager as described in onActivityCreatedTouch.
        binding.scrollview.setOnTouchListener(onActivityCreatedTouch())
        // Shrinks and moves the title while the app bar collapses
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // scrollRange and titleVerticalPosition are read once, on the first callback; -1 and
            // 0F mean they have not been read yet.
            var scrollRange = -1
            var titleVerticalPosition = 0F
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (view != null) {
                    if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
                    if (titleVerticalPosition == 0F) titleVerticalPosition = binding.title.y
                    // Ranges from 100 when expanded (offset 0) to 0 when fully collapsed (offset
                    // -scrollRange). Example: a range of 400 with offset -100 gives 75, so the
                    // pager, arrows and subtitle get alpha 0.75.
                    val percentage = ((verticalOffset.plus(scrollRange).toFloat()).div(scrollRange) * 100)
                    binding.viewPager.alpha = 1f * percentage / 100
                    binding.prev.alpha = 1f * percentage / 100
                    binding.next.alpha = 1f * percentage / 100
                    binding.subTitle.alpha = 1f * percentage / 100
                    // The title shrinks with percentage but never below 72% of its starting scale:
                    // at 75 it is 0.75, and at 50 it stays at 0.72.
                    binding.title.scaleY = max(titleYOrigin * 72 / 100, titleYOrigin * percentage / 100)
                    binding.title.scaleX = max(titleXOrigin * 72 / 100, titleXOrigin * percentage / 100)
                    binding.title.y = titleVerticalPosition + (binding.destinationtitlePolicy.y / 2 - (binding.destinationtitlePolicy.y / 2) * percentage / 100)

                    // Past 10 dp of collapse, swiping is disabled; coming back within 10 dp
                    // enables it again, and the isCollapsed check makes that happen only once per
                    // change.
                    if (verticalOffset.plus(scrollRange) < scrollRange - 10.toPx) {
                        isCollapsed = true
                        binding.viewPager.disableSwipe(true)
                    } else if (isCollapsed) {
                        isCollapsed = false
                        binding.viewPager.disableSwipe(false)
                    }
                }
            }
        })

        // The sign request always uses the starting policy's ids; the observers below hide loading
        // and navigate.
        binding.botbutton.setOnClickListener {
            signViewModel.createSign(mPolicyId ?: "", mNdg ?: "")
        }
        signViewModel.signResponse.observe(viewLifecycleOwner, Observer { signResponse ->
            fragmentInteractionListener?.hideLoading()
            // A null code is compared as "". The OTP and consent codes go to the error screen, any
            // other code to the generic error screen; only a response with no code opens embeddedLink.
            if (signResponse.error?.code ?: "" == SignErrorCode.OTP_ERROR.value || signResponse.error?.code ?: "" == SignErrorCode.CONSENSI_ERROR.value) {
                fragmentInteractionListener?.nav?.goTo(
                        ErrorSignFragment.newInstance(
                                "OtpError",
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            } else if (!signResponse.error?.code.isNullOrEmpty()) {
                fragmentInteractionListener?.nav?.goTo(
                        ErrorSignFragment.newInstance(
                                "GenericError",
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            } else {
                fragmentInteractionListener?.nav?.goTo(
                        SignWebViewFragment.newInstance(
                                signResponse.embeddedLink,
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            }
        })

        // Any error emitted opens the error screen named after the error.
        signViewModel.errorResponse.observe(viewLifecycleOwner, Observer { error ->
            fragmentInteractionListener?.hideLoading()
            fragmentInteractionListener?.nav?.goTo(
                    ErrorSignFragment.newInstance(
                            error.name,
                            mPolicyId ?: "",
                            mNdg ?: ""
                    ),
                    null,
                    null
            )
        })
    }

    /**
     * Only RESULT_OK results are handled; others are ignored after the base class runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                INVENTORY_BOX -> {
                    createInventorySection(policies[currentPosition], ApolloResponseFetchers.CACHE_ONLY)
                }
                CUSTOMIZE_POLICY_NAME -> {
                    // The pages are refreshed so a new custom name appears on the card, then the
                    // details are rebuilt after the current event; view must be non-null at this
                    // point.
                    binding.viewPager.adapter?.notifyDataSetChanged()
                    (view as View).post { setUp(policies[currentPosition]) }
                }
            }
        }
    }

	/**
	 * The binding is inflated without attaching it to the container, and the action view receives
	 * this fragment as its handler for PolicyDetailsActions.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentPoliciesDetailsBinding.inflate(inflater, container, false)
		binding.policyActionData.policiesActionData = this
		return binding.root
	}

    /**
     * Removes the sign observers before the view goes away.
     */
    override fun onDestroyView() {
        signViewModel.signResponse.removeObservers(viewLifecycleOwner)
        signViewModel.errorResponse.removeObservers(viewLifecycleOwner)
        // Unless isBackground is set, the target fragment gets RESULT_OK with its request code
        // when this view is destroyed.
        if (!isBackground) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
        super.onDestroyView()
    }

    /**
     * Clears any loading left by the listener, such as from a pending sign request, each time the
     * screen resumes.
     */
    override fun onResume() {
        fragmentInteractionListener?.hideLoading() // Hide any loading
        super.onResume()
    }

	/**
	 * getPolicyPosition returns an index into the unpadded list, so one is added when the list is
	 * padded. Example: store index 2 becomes page 3. Setting currentItem fires onPageSelected, and
	 * the fade-out hides the details until IDLE rebuilds them.
	 */
	fun setPageFromPolicyId(policyId: String) {
		currentPosition = ProfileStore.getInstance().getPolicyPosition(policyId)
		if (policies.size > 1) {
			currentPosition++
		}
		binding.viewPager.currentItem = currentPosition
		fadeOut()
	}

	// PolicyDetailsActions
	override fun onBack() {
		// Goes one step back in the navigator; onActivityCreated also calls this when there are no
		// policies.
		fragmentInteractionListener?.getNav()?.goOneBack()
	}

	/**
	 * This shows the fragment's own progress bar, not the loading of the interaction listener.
	 */
	override fun showLoading() {
		binding.progressBarDetail.visibility = View.VISIBLE
	}

	override fun hideLoading() {
		binding.progressBarDetail.visibility = View.GONE
	}

	/**
	 * Shows the listener's loading, which the sign observers hide when a response or an error
	 * arrives.
	 */
	override fun signPolicy() {
		fragmentInteractionListener?.showLoading()
		signViewModel.createSign(mPolicyId ?: "", mNdg ?: "")
	}
}

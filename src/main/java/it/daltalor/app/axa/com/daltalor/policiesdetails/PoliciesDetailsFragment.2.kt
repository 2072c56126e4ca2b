/*
 * Builds the per-product sections of a policy detail screen: sub-carousel cards, a home inventory
 * entry, fund comparison rows and an investment pie chart with its legend. The health and
 * home/person builders each add one sub-carousel card, then pick a single or multi warranty
 * section from the coverage count, then add movements; only home/person adds the inventory
 * section. The inventory cell is inflated at once with a spinner and filled later from a
 * repository subscription kept in the fragment's composite disposable. The accordion holders must
 * be assigned before any builder runs, because each builder finds its child lists through them.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.inventory.InventoryFragment
import it.daltalor.app.axa.com.daltalor.inventory.InventoryRepository
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselHealth
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselHome
import it.daltalor.app.axa.com.daltalor.viewmodels.InvestmentBreakdown
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    /**
     * Lateinit, so reading any of these before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPoliciesDetailsBinding
    private lateinit var accordionInvestmentsHolder: Accordion
    private lateinit var accordionComparisonHolder: Accordion
    private val repo = InventoryRepository()

    lateinit var accordionInventoryHolder: Accordion

    companion object {
        /**
         * Policy numbers checked to decide the sub-carousel animation flag; being in the
         * companion, the list is shared by every instance of the fragment.
         */
        private var animationSubBarArray = arrayListOf<String>()
    }

    /**
     * Adds one ComparisonElement per fund; a null policy or an empty list returns before the
     * holder is shown, leaving its visibility unchanged.
     */
    private fun createFundsComparisonList(policy: Policy?) {
        val list = policy?.performanceData?.fundsComparisonList
        if (list.isNullOrEmpty()) return
        binding.comparisonHolder.visibility = View.VISIBLE
        list.forEach {
            val element = ComparisonElement(requireContext())
            element.setUp(it) {
                // Tapping a row opens the fund performance screen for this policy's full id.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    FundPerformanceFragment.newInstance(policy!!.fullPolicyId!!, it)
                )
            }
            accordionComparisonHolder.findViewById<LinearLayout>(R.id.comparisonList).addView(element)
        }
    }

    private fun createHealthSection(policy: Policy) {
        // The animation flag is true only when the policy number is non-null and in the companion
        // list; a null number gives false.
        binding.subCarousel.addView(SubCarouselHealth(requireContext()) { policy }.setUp(
            policy, policy.policyNumber?.let { animationSubBarArray.contains(it) } ?: false))
        binding.subCarousel.visibility = View.VISIBLE
        // Exactly one coverage gets the single warranty section; any other value goes to the
        // multi-warranty section.
        if (policy.coverageCount == 1){
            createWarrantySection(policy)
        } else {
            createMultiWarrantySection(policy)
        }
        createMovementsSection(policy.movements)
    }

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
     * The fetcher is handed straight to the repository call; callers may pass another Apollo
     * fetcher to change the cache policy.
     */
    private fun createInventorySection(policy: Policy, fetcher: ResponseFetcher = ApolloResponseFetchers.CACHE_AND_NETWORK) {
        val config = policy.homeInventoryConfig

        if(!config.isEnabled) return
        // Stops when the fragment has no view, since the holders below belong to the view
        // hierarchy.
        if(view == null) return

        binding.inventoryHolder?.visibility = View.VISIBLE

        // Clearing first keeps repeated calls from stacking several inventory cells.
        accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryList).removeAllViews()

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so the parent supplies only layout params; the cell is
        // added explicitly further down.
        val inventoryRootView = layoutInflater.inflate(
            R.layout.inventory_cell, accordionInventoryHolder.findViewById<ViewGroup>(R.id.inventoryList), false) as ViewGroup

        inventoryRootView.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val items = inventoryRootView.findViewById<TextView>(R.id.items)
        val amount = inventoryRootView.findViewById<TextView>(R.id.amount)
        // Count and amount stay hidden until the subscription delivers data.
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
            // Registers this fragment as target with request code 1234 so the inventory screen can
            // hand a result back.
            frag.setTargetFragment(this@PoliciesDetailsFragment, 1234)
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(frag, false)
            mFirebaseAnalytics?.logEvent(
                "home_inventory_access_policy",
                "Accesso Home Inventory da dettaglio polizza")
        }

        // Adding the subscription to compositeDisposable ties its lifetime to the fragment's
        // disposable set.
        compositeDisposable.add(
            repo
                .getInventoryItems(policy.fullPolicyId, fetcher)
                .subscribe(
                    {
                        inventoryRootView.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
                        if (it != null) {
                            // The first pair value is the item count: 3 gives the plural label,
                            // while 1 or 0 give the singular one, as only counts above 1 are
                            // pluralised.
                            val itemLabel =
                                if (it.first > 1) "${it.first} ${resources.getString(R.string.label_policy_inventory_items)}"
                                else "${it.first} ${resources.getString(R.string.label_policy_inventory_item)}"
                            items.text = itemLabel
                            items.visibility = View.VISIBLE

                            // The amount appears only when the second pair value is non-null.
                            it.second?.let { value ->
                                amount.text = value
                                amount.visibility = View.VISIBLE
                            }
                        }
                    },
                    {
                        // On error only the spinner is hidden, so the cell keeps its image and
                        // title without count or amount.
                        inventoryRootView.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                )
        )
    }

    /**
     * Builds the pie chart and the first rows of its legend; a null or empty list leaves the
     * section hidden.
     */
    private fun createInvestmentSRT(list: List<InvestmentBreakdown>?) {
        list?.let {
            if (it.isEmpty()) return

            accordionInvestmentsHolder.accordionBinding.titleElement.text =
                capitalizeFirstLetter(getRemoteString(resources, R.string.label_policy_investiments_partition_title))

            binding.investmentsHolder.visibility = View.VISIBLE
            // The colour list is indexed by breakdown position, and getOrNull below covers
            // positions it has no colour for.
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
                // A colour is appended for every item, using warm grey when the palette is shorter
                // than the list.
                colorInt.add(colors.getOrNull(index) ?: ContextCompat.getColor(requireContext(),
                    R.color.warm_grey))
            }

            val dataSet = PieDataSet(entries, null)
            dataSet.apply {
                // Value labels and value lines are made invisible, so slices show no numbers.
                valueTextColor = ContextCompat.getColor(requireContext(), R.color.transparent)
                setColors(colorInt)
                sliceSpace = 0.5f
                // MPAndroidChart then drops the 0.5 slice spacing on its own when slices become
                // too small for it.
                setAutomaticallyDisableSliceSpacing(true)
                valueLineColor = Color.TRANSPARENT
            }

            accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart).apply {
                data = PieData(dataSet)
            }
            // More than three funds shows the button; with 5 funds, 3 legend rows are listed and
            // the button reaches all 5.
            if (it.size > 3) {
                accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.VISIBLE
            } else {
                accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).visibility = View.GONE
            }
            // The listener is attached even when the button is hidden, and it passes the whole
            // breakdown list as an array.
            accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment).setOnClickListener { _ ->
                mFirebaseAnalytics?.logEvent("fund_list", "vedi tutti i fondi")
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(InvestmentDetailFragment.newInstance(
                    it.toTypedArray()))
            }
        }
    }
}

package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselOther
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.SavingsAccountDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.WarrantyExpandableListElement

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

	private lateinit var binding: FragmentPoliciesDetailsBinding

	private lateinit var accordionWarrantyHolder: Accordion
	private lateinit var accordionPerformanceHolder: Accordion
	private lateinit var accordionInvestmentsHolder: Accordion

	/**
	 * Builds one expandable element per warranty category, in order of first appearance, and
	 * returns the category names in that order. Warranties without a category are dropped, and a
	 * missing car policy or stack gives an empty list.
	 */
	private fun createMultiWarrantySection(policy: Policy): ArrayList<String> {
		val warranty = policy.carPolicy?.warrantyStack
		val categories: ArrayList<String> = ArrayList()
		val map: Map<String?, List<Warranty>>? =
			warranty?.filter {
				it.categoryName != null
			}?.groupBy { it.categoryName }

		// The row is inflated against warrantyList only for its layout params; attachToRoot is
		// false, so it joins the view tree only after being added to a category's list.
		var rowLayout: ViewGroup = LayoutInflater.from(context).inflate(
			R.layout.warranty_row_layout,
			accordionWarrantyHolder.findViewById(R.id.warrantyList),
			false
		) as LinearLayout
		var list: ArrayList<View>
		var index = 0
		map?.forEach {
			// A new list per category, so each expandable element holds only its own category's
			// rows or elements.
			list = ArrayList()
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
					// Cells are grouped three per row; the last row is flushed when the stack ends
					if (index % 3 == 0 || index == warranty!!.size) {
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
			// The key is never null here because null categories were filtered out before
			// grouping.
			categories.add(it.key!!)
			accordionWarrantyHolder.findViewById<LinearLayout>(R.id.warrantyList).addView(
				WarrantyExpandableListElement(requireContext()).setUp(
					list,
					it.key?.capitalizeAnyFirstLetter()
				)
			)
			accordionWarrantyHolder.findViewById<TextView>(R.id.tv_subtext_warranty_list)
				.isVisible = true
			binding.warrantyHolder.isVisible = true
		}

		return categories
	}

	private fun createOtherSection(policy: Policy) {
		// Clicking records the policy number in the shared list, and setUp gets true once it is
		// recorded, so that state outlives this fragment instance. Repeated clicks append the
		// number again, which does not change the membership check.
		binding.subCarousel.addView(
			SubCarouselOther(context = requireContext(), onActionClickListener = {
				policy.policyNumber?.let { number -> animationSubBarArray.add(number) }
			})
				.setUp(
					policy,
					policy.policyNumber != null && policy.policyNumber in animationSubBarArray
				)
		)
		binding.subCarousel.isVisible = true

		// Exactly one coverage uses the single warranty layout; any other value goes through the
		// category grouping.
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
			// The percentages are force-unwrapped below, so they must be present whenever both
			// amounts are.
			accordionPerformanceHolder.accordionBinding.titleElement.text =
				resources
					.getRemoteString(R.string.label_policy_investiments_performance_title)
					.capitalizeFirstLetter()

			binding.performanceHolder.isVisible = true

			configureBarChar()

			val valuesListChart = ArrayList<BarEntry>()
			// Color order matches entry order: index 0 is the net amount bar at x=1 in main_blue,
			// index 1 is the payments bar at x=2 in warm_grey, matching the list elements.
			val colors = ArrayList<Int>()
			colors.add(ContextCompat.getColor(requireContext(), R.color.main_blue))
			colors.add(ContextCompat.getColor(requireContext(), R.color.warm_grey))

			val grossValueElement = ChartListElement(requireContext())
			grossValueElement.setUp(
				title = resources.getRemoteString(R.string.label_policy_saving_policy_gross_value),
				subtitle = detail.netAmount,
				colorInt = ContextCompat.getColor(requireContext(), R.color.main_blue)
			)
			accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).addView(grossValueElement)
			valuesListChart.add(BarEntry(1f, detail.netAmountPercentage!!.toFloat()))

			val paymentsElement = ChartListElement(requireContext())
			paymentsElement.setUp(
				title = resources.getRemoteString(R.string.label_landing_amount_payments),
				subtitle = detail.totalPaymentsAmount,
				colorInt = ContextCompat.getColor(requireContext(), R.color.warm_grey)
			)
			accordionPerformanceHolder.findViewById<LinearLayout>(R.id.performanceList).addView(paymentsElement)
			valuesListChart.add(BarEntry(2f, detail.totalPaymentsAmountPercentage!!.toFloat()))

			val barDataSetNetAmount = BarDataSet(valuesListChart, null)
			// Transparent value text hides the numeric labels drawn on the bars; the pie does the
			// same.
			barDataSetNetAmount.valueTextColor =
				ContextCompat.getColor(requireContext(), R.color.transparent)

			barDataSetNetAmount.colors = colors
			val chart: BarChart = accordionPerformanceHolder.findViewById(R.id.barChart)
			val data = BarData(barDataSetNetAmount)
			chart.data = data
		}

		// Investments
		val allocation = detail?.allocationByInvestmentVehicles
		// True only when the allocation is non-null and has at least one vehicle.
		if (detail != null && allocation?.isEmpty() == false) {
			accordionInvestmentsHolder.accordionBinding.titleElement.text =
				resources
					.getRemoteString(R.string.label_policy_investiments_partition_title)
					.capitalizeFirstLetter()

			binding.investmentsHolder.isVisible = true
			val pieColors = configurePieChar(allocation.size)

			var pieEntries = ArrayList<PieEntry>()
			var listColors = ArrayList<Int>()
			for (i in allocation.indices) {
				// A vehicle without a percentage gets no slice, though it can still be listed.
				if (allocation[i].percentage != null) {
					pieEntries.add(PieEntry(allocation[i].percentage!!.toFloat()))
				}
				// Only the first three vehicles are listed; the rest are reachable via the button
				if (i < 3) {
					val vehicleElement = ChartListElement(requireContext())
					vehicleElement.setUp(
						info = allocation[i],
						colorInt = pieColors.getOrNull(i)
					)
					accordionInvestmentsHolder.findViewById<LinearLayout>(R.id.investmentList)
						.addView(vehicleElement)
				}

				// When configurePieChar returns fewer colors than vehicles, the extra ones fall
				// back to warm_grey.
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
			// The library drops the 0.5 slice gap when the slices are too small to show it.
			pieDataSet.setAutomaticallyDisableSliceSpacing(true)
			pieDataSet.valueLineColor = 0
			accordionInvestmentsHolder.findViewById<PieChart>(R.id.pieChart)
				.setData(PieData(pieDataSet))

			// The button appears only when some vehicles were left out of the three listed above.
			if (allocation.size > 3) {
				accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
					.visibility = View.VISIBLE
			} else {
				accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
					.visibility = View.GONE
			}

			accordionInvestmentsHolder.findViewById<AXAButton>(R.id.btnInvestment)
				.setOnClickListener {
					mFirebaseAnalytics?.logEvent("fund_list", "Visualizzazione fondi")
					fragmentInteractionListener?.nav?.goWithHorizontalSlide(
						InvestmentDetailFragment.newInstance(detail)
					)
				}
		}
	}

	companion object {
		// Policy numbers whose sub carousel bar is animated; shared across fragment instances
		private var animationSubBarArray: ArrayList<String> = ArrayList()
	}

}

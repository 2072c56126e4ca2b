/*
 * Draws a portfolio card: a donut chart of each portfolio's share of the valuation, headline
 * amount and performance figures, and one row per portfolio labelled with its matching policy
 * name. setupView stores the list, wires the gross/net switch and calls initUI. Each click on the
 * switch saves the choice in the ProfileStore singleton and calls initUI again with the stored
 * list. The view tags on hideBtn, pieChart and showAllPolicy survive these redraws, so blur,
 * first-time animation and expanded state carry over between them.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Switch
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.blurEffect
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.sovralanding.PortfolioRow
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData

/**
 * PortfolioPolicyCard shows all portfolios
 *
 */
class PortfolioPolicyCard(context: Context) : BasePolicyCard(context) {

    /**
     * Null until setupView runs. The switch listener redraws from this list, so it must hold the
     * last list passed in.
     */
    private var portfolio: List<PortfolioData>? = null

    init {
        initializeViewsPortfolio()
    }

    /**
     * When the remote flag is off, the switch is hidden and net view is forced on. In either case
     * the switch's checked state mirrors ProfileStore.portfolioViewNetto.
     */
    private fun initToggleLordoNetto() {
        val toggle = findViewById<Switch>(R.id.toggle_lordo_netto)
        if (getRemoteBoolean("feature_srt_toggle_enabled", false)) {
            toggle.visibility = View.VISIBLE
        } else {
            ProfileStore.getInstance().portfolioViewNetto = true
            toggle.visibility = View.GONE
        }
        toggle.isChecked = ProfileStore.getInstance().portfolioViewNetto
        // By the time this click listener runs, isChecked already holds the new state. It is
        // written to the store before initUI reads it back.
        toggle.setOnClickListener {
            ProfileStore.getInstance().portfolioViewNetto = toggle.isChecked
            portfolio?.let {
                initUI(it)
            }
        }
    }

    private fun initUI(list: List<PortfolioData>) {
        // Both containers are emptied first, so repeated calls from the switch rebuild the rows
        // without duplicating them.
        policyList.removeAllViews()
        policyListExp.removeAllViews()

        portfolioImage.alpha = 0.42f
        chartTitle.text = getRemoteString(resources, R.string.label_landing_portfolio_chart_message)
        portfolioName.text = getRemoteString(resources, R.string.label_landing_portfolio_title)
        showAllPolicy.text = getRemoteString(resources, R.string.label_landing_portfolio_show_all_button)

        // Only the first portfolio supplies the headline amount and the performance index.
        val amount = list.firstOrNull()?.performanceIndices?.valuation?.value
        chartAmount.text = amount
        // Net view uses mdrnet and gross view uses mdrgross. A missing first entry leaves both
        // values null and the percentage at 0.0.
        val performanceIndex = if (ProfileStore.getInstance().portfolioViewNetto) list.firstOrNull()?.performanceIndices?.mdrnet else list.firstOrNull()?.performanceIndices?.mdrgross
        val subValue = performanceIndex?.value
        val percentage = performanceIndex?.percentage ?: 0.0
        // There are three cases. If a value is present it is shown, green when it starts with "+"
        // (for example "+5,00 €") and red otherwise. If there is no value but the percentage is
        // non-zero, the sub-amount is hidden. If neither is present, "0,00 €" is shown in black.
        if (subValue != null) {
            chartSubAmount.text = subValue
            if (subValue.startsWith("+")) chartSubAmount.setTextColor(ContextCompat.getColor(context, R.color.kermit_green)) else chartSubAmount.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
        } else if (percentage != 0.0) {
            chartSubAmount.visibility = View.GONE
        } else {
            chartSubAmount.text = "0,00 €"
            chartSubAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // A hideBtn.tag that is unset or not a Boolean counts as true. That value drives
        // blurEffect on both amounts and the visibility of hideBtn.
        val isFirstBool = hideBtn.tag as? Boolean ?: true
        chartAmount.blurEffect(isFirstBool)
        chartSubAmount.blurEffect(isFirstBool)
        if (isFirstBool) {
            hideBtn.visibility = View.VISIBLE
        } else {
            hideBtn.visibility = View.GONE
        }

        // A percentage of 3.456 gives "+3.46%" in green. A percentage of -1.2 gives "-1.20%" in
        // red, with the sign coming from the format call. The decimal separator follows the
        // default locale. At zero only the colour changes, and the text is left as it was.
        if (percentage > 0) {
            chartPercentage.text = "+" + String.format("%.2f", percentage) + "%"
            chartPercentage.setTextColor(ContextCompat.getColor(context, R.color.kermit_green))
        } else if (percentage < 0) {
            chartPercentage.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
            chartPercentage.text = String.format("%.2f", percentage) + "%"
        } else {
            chartPercentage.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        pieChart.transparentCircleRadius = 24 * 3f
        pieChart.holeRadius = 67f
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.transparent))
        pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.black))
        pieChart.setTransparentCircleAlpha(29)
        pieChart.description?.isEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.legend?.isEnabled = false
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.transparent))
        pieChart.setTouchEnabled(false)

        // pieChart.tag is null on the first draw, so the chart animates once. The tag is then set
        // to false, so redraws triggered by the switch skip the animation.
        val isFirstTimeAnimation = pieChart.tag as? Boolean ?: true
        if (isFirstTimeAnimation) {
            pieChart.animateX(1000, Easing.EaseInOutBack)
            pieChart.animateY(1000, Easing.EaseInOutBack)
            pieChart.tag = false
        }

        pieChart.setDrawSlicesUnderHole(false)
        pieChart.setDrawCenterText(false)
        pieChart.setDrawEntryLabels(false)
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.highlightValues(null)
        pieChart.setNoDataText("")

        if (list.size > 2) {
            showAllPolicy.visibility = View.VISIBLE
        } else {
            showAllPolicy.visibility = View.GONE
        }

        // Setting up colors for the pie chart, for 2 policies [A, B], the first color in the array will be for the policy A, the second color in the array will be for the policy B, etc

        val portfoliosColors: IntArray = when (list.size) {
            1, 2 -> context.resources.getIntArray(R.array.portfolio_colors_02)
            3 -> context.resources.getIntArray(R.array.portfolio_colors_03)
            4 -> context.resources.getIntArray(R.array.portfolio_colors_04)
            5 -> context.resources.getIntArray(R.array.portfolio_colors_05)
            6 -> context.resources.getIntArray(R.array.portfolio_colors_06)
            7 -> context.resources.getIntArray(R.array.portfolio_colors_07)
            8 -> context.resources.getIntArray(R.array.portfolio_colors_08)
            9 -> context.resources.getIntArray(R.array.portfolio_colors_09)
            else -> context.resources.getIntArray(R.array.portfolio_colors_10)
        }

        val portfolioList = ArrayList<PieEntry>()
        val policyColors = ArrayList<Int>()
        for (i in list.indices) {
            val portfolioPieData = list[i]
            // A portfolio with no breakdown percentage gets a row but no pie slice.
            val portfolioPercentage = portfolioPieData.breakdown?.valuation?.percentage
            if (portfolioPercentage != null) {
                portfolioList.add(PieEntry(portfolioPercentage.toFloat()))
            }

            // Creating a policy row for each policy
            val policies = ProfileStore.getInstance().policies
            val groupList: MutableList<Policy> = ArrayList()

            // Filtering a list of policies to find one policy having fullPolicyId match
            for (policy in policies) {
                // The row label comes from the first stored policy whose fullPolicyId equals the
                // portfolio's policyId. If none match, first() throws NoSuchElementException.
                if (policy.fullPolicyId == portfolioPieData.policyId) groupList.add(policy)
            }
            val cardInfo = groupList.first().getCustomPolicyName()
            val portfolioRow = PortfolioRow(context)
            // Rows fall back to dark_sand_10 when the palette is too short, while slices fall back
            // to warm_grey.
            portfoliosColors.getOrElse(i) { ContextCompat.getColor(context, R.color.dark_sand_10) }.let { portfolioRow.setColor(it) }
            portfolioRow.setAmount(portfolioPieData.breakdown?.valuation?.value, isFirstBool)
            portfolioRow.setLabel(cardInfo)
            portfolioRow.setPercentage(portfolioPieData.breakdown?.valuation?.percentage?.let { String.format("%.2f", it) + "%" } ?: "")
            // The first two rows always go in policyList. Rows from the third onward go in
            // policyListExp, which the block below shows or hides.
            if (i < 2) {
                policyList.addView(portfolioRow)
            } else {
                policyListExp.addView(portfolioRow)
            }

            portfoliosColors.getOrElse(i) { ContextCompat.getColor(context, R.color.warm_grey) }.let { policyColors.add(it) }
        }

        // The data set has no label, and its value text is transparent, so no numbers are drawn on
        // the slices.
        val dataSet = PieDataSet(portfolioList, null)
        dataSet.valueTextColor = ContextCompat.getColor(context, R.color.transparent)
        dataSet.setColors(policyColors)
        dataSet.sliceSpace = 0f
        dataSet.setAutomaticallyDisableSliceSpacing(true)
        dataSet.valueLineColor = Color.TRANSPARENT
        pieChart.data = PieData(dataSet)
        pieChart.invalidate()

        // if the tag is true that mean is expanded and if is false that is not expanded
        val showAllPolicyTag = showAllPolicy.tag as? Boolean
        // A showAllPolicy.tag of true means the list is expanded: the button is hidden and the
        // extra rows are shown. A tag of false or unset keeps the list collapsed. With two or
        // fewer portfolios, the button and the extra list are both hidden.
        if (list.size > 2) {
            if (showAllPolicyTag == true) {
                showAllPolicy.visibility = View.GONE
                policyListExp.visibility = View.VISIBLE
            } else {
                showAllPolicy.visibility = View.VISIBLE
                policyListExp.visibility = View.GONE
            }
        } else {
            showAllPolicy.visibility = View.GONE
            policyListExp.visibility = View.GONE
        }
    }

    /**
     * A null list is still stored, but nothing is drawn and the switch is not wired.
     */
    override fun setupView(portfolio: List<PortfolioData>?) {
        this.portfolio = portfolio
        portfolio?.let {
            initToggleLordoNetto()
            initUI(it)
        }
    }

}

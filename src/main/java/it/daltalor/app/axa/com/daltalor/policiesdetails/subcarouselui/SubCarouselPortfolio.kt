/*
 * Shows a portfolio's performance as three columns, amount, percentage and date, under titles set
 * at construction. setUp picks the net or gross indices from the shared ProfileStore setting. It
 * hides the whole view when there is no data or all three fields are null. Otherwise it fills each
 * column, hiding it or showing a black zero when its own field is missing. Gains are coloured
 * green and losses red, and taps on the info icon go to the listener passed to setUp.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselPortfolioLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData

class SubCarouselPortfolio : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = SubcaroselPortfolioLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.titleLeft.text = getRemoteString(resources, R.string.label_portfolio_details_var_euro)
        binding.titleCenter.text = getRemoteString(resources, R.string.label_portfolio_details_var_share)
        binding.titleRight.text = getRemoteString(resources, R.string.label_portfolio_details_date)
    }

    @SuppressLint("SetTextI18n")
    fun setUp(data: PortfolioData?, tooltipClickListener: OnTooltipClickListener): SubCarouselPortfolio {
        if (data == null) {
            visibility = GONE
            return this
        }

        // The net flag is read on each setUp call, so a change in it shows only after the card is
        // set up again.
        val mdr = if (ProfileStore.getInstance().portfolioViewNetto) data.performanceIndices?.mdrnet else data.performanceIndices?.mdrgross
        if (mdr == null || (mdr.value == null && mdr.percentage == null && mdr.date == null)) {
            visibility = GONE
        } else {
            // With no amount, the left column is hidden if a percentage exists, or else it shows a
            // black zero amount.
            if (mdr.value == null) {
                if (mdr.percentage != null) {
                    binding.containerLeft.visibility = GONE
                } else {
                    binding.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.valueLeft.text = "0,00 €"
                }
            } else {
                binding.valueLeft.text = mdr.value
                // Only a leading plus turns the amount green, so any other text, including an
                // unsigned amount, is shown red.
                if (mdr.value!!.startsWith("+")) {
                    binding.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.green_srt))
                } else {
                    binding.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                }
            }

            binding.info.setOnClickListener { view -> tooltipClickListener.onTooltipClick() }

            // This mirrors the left column: a missing percentage shows a black 0% only when the
            // amount is missing too. For example, null value, null percentage and a date give 0,00
            // €, 0% and the date.
            if (mdr.percentage == null) {
                if (mdr.value == null) {
                    binding.valueCenter.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.valueCenter.text = "0%"
                } else {
                    binding.containerCenter.visibility = GONE
                }
            } else {
                // The formatter already writes the minus for negative numbers, so only positive
                // ones get a plus. For example, 1.5 becomes +1.50% with a dot-decimal default
                // locale.
                if (mdr.percentage!! > 0) {
                    binding.valueCenter.setTextColor(ContextCompat.getColor(context, R.color.green_srt))
                    val perc = String.format("%.2f", mdr.percentage)
                    binding.valueCenter.text = "+$perc%"
                } else if (mdr.percentage!! < 0) {
                    binding.valueCenter.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    val perc = String.format("%.2f", mdr.percentage)
                    binding.valueCenter.text = "$perc%"
                } else {
                    binding.valueCenter.setTextColor(ContextCompat.getColor(context, R.color.black))
                    val perc = String.format("%.2f", mdr.percentage)
                    binding.valueCenter.text = "$perc%"
                }
            }

            if (mdr.date == null) {
                binding.containerRight.visibility = GONE
            } else {
                binding.valueRight.text = mdr.date
            }

            // Set explicitly so that a view hidden by an earlier call shows again when reused with
            // data.
            visibility = VISIBLE
        }
        return this
    }

    private lateinit var binding: SubcaroselPortfolioLayoutBinding

    interface OnTooltipClickListener {
        fun onTooltipClick()
    }
}

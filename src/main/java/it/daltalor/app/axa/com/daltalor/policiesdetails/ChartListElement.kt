/*
 * Renders one row of an investment breakdown list: a title, an amount line, two optional unit
 * lines and a coloured divider, all in one inflated row layout. Callers pass a supported breakdown
 * object to the first setUp, which picks a private filler by runtime type; the second setUp fills
 * the row straight from a title and a ready-made value. Each filler writes text where a field is
 * present and sets the matching view to GONE where it is absent. Nothing here sets a view back to
 * visible, so filling the same row a second time leaves earlier hidden views hidden.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.InvestmentRowLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.AllocationByInvestmentVehicle
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByCategory
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByGeographicalArea
import it.daltalor.app.axa.com.daltalor.viewmodels.InvestmentBreakdown

class ChartListElement  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so at construction the row layout becomes this
     * LinearLayout's child, and every setter below writes into it.
     */
    private val binding = InvestmentRowLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // When shouldInvertBackground is true only the percentage is shown, otherwise "value | percentage%".
    @SuppressLint("SetTextI18n")
    private fun setUpCA(data: BreakdownByCategory, colorId: Int?, shouldInvertBackground: Boolean = false) {
        // A missing description hides the title, and a present one is limited to a single line.
        data.levelValueDescription?.let {
            binding.investmentDetailTitle.text = it
            binding.investmentDetailTitle.setLines(1)
        } ?: run {
            binding.investmentDetailTitle.visibility = View.GONE
        }

        // A null seriesPoint and a null percentage both reach the elvis branch and hide the
        // amount. With percentage 12.5 and value "1.000", the line reads "12.50%" when inverted
        // and "1.000 | 12.50%" otherwise; %.2f uses the default locale's decimal separator.
        data.seriesPoint?.percentage?.let { perc ->
            if (shouldInvertBackground) {
                binding.investmentAmount.text = String.format("%.2f", perc) + "%"
            } else {
                binding.investmentAmount.text = data.seriesPoint.value + " | " + String.format("%.2f", perc) + "%"
            }
        } ?: run {
            binding.investmentAmount.visibility = View.GONE
        }

        // Category rows never show the unit count or unit value lines.
        binding.investmentQuoteNum.visibility = View.GONE
        binding.investmentQuoteValue.visibility = View.GONE
        // A null colorId falls back to the warm_grey colour resource.
        binding.colorDivider.setBackgroundColor(colorId ?: ContextCompat.getColor(context, R.color.warm_grey))
    }

    /**
     * Same flow as setUpCA, applied to geographical-area rows, including the one-line title and
     * the two-decimal percentage.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpGeo(data: BreakdownByGeographicalArea, colorId: Int?, shouldInvertBackground: Boolean = false) {
        data.levelValueDescription?.let {
            binding.investmentDetailTitle.text = it
            binding.investmentDetailTitle.setLines(1)
        } ?: run {
            binding.investmentDetailTitle.visibility = View.GONE
        }

        data.seriesPoint?.percentage?.let { perc ->
            if (shouldInvertBackground) {
                binding.investmentAmount.text = String.format("%.2f", perc) + "%"
            } else {
                binding.investmentAmount.text = data.seriesPoint.value + " | " + String.format("%.2f", perc) + "%"
            }
        } ?: run {
            binding.investmentAmount.visibility = View.GONE
        }
        binding.investmentQuoteNum.visibility = View.GONE
        binding.investmentQuoteValue.visibility = View.GONE
        binding.colorDivider.setBackgroundColor(colorId ?: ContextCompat.getColor(context, R.color.warm_grey))
    }

    /**
     * Unlike the category and area rows, the title may wrap to two lines and the inverted amount
     * is a whole-number percentage.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpSrt(data: InvestmentBreakdown, colorId: Int?, shouldInvertBackground: Boolean = false) {
        data.levelValueDescription?.let {
            binding.investmentDetailTitle.text = it
            binding.investmentDetailTitle.setLines(2)
        } ?: run {
            binding.investmentDetailTitle.visibility = View.GONE
        }

        // The inner let yields null when detail exists but its percentage is null, so the outer
        // elvis still hides the amount. When inverted, toInt() drops the fraction: 12.9 shows as
        // "12%", while the normal branch shows "value | 12.90%".
        data.detail?.let { seriesPoint ->
            seriesPoint.percentage?.let { perc ->
                if (shouldInvertBackground) {
                    binding.investmentAmount.text = perc.toInt().toString() + "%"
                } else {
                    binding.investmentAmount.text = seriesPoint.value + " | " + String.format("%.2f", perc) + "%"
                }
            }
        } ?: run {
            binding.investmentAmount.visibility = View.GONE
        }

        binding.investmentQuoteNum.visibility = View.GONE
        binding.investmentQuoteValue.visibility = View.GONE
        binding.colorDivider.setBackgroundColor(colorId ?: ContextCompat.getColor(context, R.color.warm_grey))
    }

    /**
     * Vehicle rows ignore the invert flag and are the only rows that fill the unit count and unit
     * value lines; the title's line count is left as the layout sets it.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpStd(data: AllocationByInvestmentVehicle, colorId: Int?) {
        data.investmentVehicle?.let {
            binding.investmentDetailTitle.text = it
        } ?: run {
            binding.investmentDetailTitle.visibility = View.GONE
        }

        // Only amount is checked here; the template receives the amount's text and the percentage
        // formatted to two decimals with "%" appended.
        data.amount?.let {
            binding.investmentAmount.text = String.format(
                getRemoteString(resources, R.string.template_investment_amount),
                data.amount.toString(),
                String.format("%.2f", data.percentage) + "%"
            )
        } ?: run {
            binding.investmentAmount.visibility = View.GONE
        }

        data.investmentVehicleUnitsCount?.let {
            // Each unit line is its label resource, a space, and then the number's toString.
            binding.investmentQuoteNum.text = getRemoteString(resources, R.string.label_policy_saving_unit_count) + " " + data.investmentVehicleUnitsCount.toString()
        } ?: run {
            binding.investmentQuoteNum.visibility = View.GONE
        }

        data.investmentVehicleUnitAmount?.let {
            binding.investmentQuoteValue.text = getRemoteString(resources, R.string.label_policy_saving_unit_amount) + " " + data.investmentVehicleUnitAmount.toString()
        } ?: run {
            binding.investmentQuoteValue.visibility = View.GONE
        }

        binding.colorDivider.setBackgroundColor(colorId ?: ContextCompat.getColor(context, R.color.warm_grey))
    }

    /**
     * Dispatches on runtime type. An object of any other type matches no branch, so the row keeps
     * its inflated defaults. The invert flag is not passed on to vehicle rows.
     */
    fun setUp(
        typeObject: Any,
        colorId: Int?,
        shouldInvertBackground: Boolean = false
    ) {
        when (typeObject) {
            is AllocationByInvestmentVehicle -> {
                setUpStd(typeObject, colorId)
            }
            is InvestmentBreakdown -> {
                setUpSrt(typeObject, colorId, shouldInvertBackground)
            }
            is BreakdownByCategory -> {
                setUpCA(typeObject, colorId, shouldInvertBackground)
            }
            is BreakdownByGeographicalArea -> {
                setUpGeo(typeObject, colorId, shouldInvertBackground)
            }
        }
    }

    /**
     * Fills the row from text the caller has already formatted: the title is set as given, a null
     * value leaves the amount empty, the unit lines are hidden, and the divider receives both the
     * colour and the invert flag.
     */
    fun setUp(
        title: String,
        value: String?,
        colorId: Int,
        shouldInvertBackground: Boolean = false
    ) {
        binding.investmentDetailTitle.text = title
        binding.investmentAmount.text = value
        binding.investmentQuoteNum.visibility = View.GONE
        binding.investmentQuoteValue.visibility = View.GONE
        binding.colorDivider.setBackgroundColor(colorId, shouldInvertBackground)
    }

}

/*
 * Fills one portfolio breakdown row with a colored bar, a name, the valuation amount and
 * percentage, and an mdr amount and percentage. The mdr figures are the net or gross ones,
 * depending on ProfileStore.instance.portfolioViewNetto at call time. The signs of those figures
 * drive their colors: green when positive, red when negative, black when zero or missing. Null
 * data hides the whole row.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.databinding.PortfolioProductElementBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioBreakdown

import kotlin.jvm.JvmOverloads

class PortfolioProductElement @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = PortfolioProductElementBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUpStd(
        name: String?,
        data: PortfolioBreakdown?,
        colorBar: Int
    ): PortfolioProductElement {

        binding.colorLine.setBackgroundColor(colorBar)

        if (data != null) {
            // The flag is read only here, so switching between net and gross views needs setUpStd
            // to be called again.
            val mdr =  if( ProfileStore.instance.portfolioViewNetto) {data.mdrnet}else{data.mdrgross}
            binding.label.text = name
            binding.amount.text = data.valuation?.value
            // Two decimals in the default locale, so 12.345 is shown as "12.35%". A null
            // percentage clears the text.
            binding.percentage.text = data.valuation?.percentage?.let { String.format("%.2f", it) + "%" } ?: ""
            binding.mdrAmount.text = mdr?.value

            binding.mdrPercentage.text = mdr?.percentage?.let { String.format("%.2f", it) + "%" } ?: ""

            // The amount's color comes only from its text: a leading "+" makes it green, and
            // anything else, including "-" or unsigned text, makes it red.
            if(mdr?.value != null){
                if(mdr.value.startsWith("+")){
                    binding.mdrAmount.setTextColor(ContextCompat.getColor(context, R.color.kermit_green))
                }else{
                    binding.mdrAmount.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                }
            }else{
                // With no amount text, a non-zero percentage hides the amount, while a zero or
                // missing one shows "0,00 €" in black.
                if(mdr?.percentage != null && mdr.percentage != 0.0) {
                    binding.mdrAmount.visibility = View.GONE
                }else {
                    binding.mdrAmount.text = "0,00 €"
                    binding.mdrAmount.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }

            // mdr percentage: sign and color
            if(mdr?.percentage != null){
                // %.2f prints no plus sign, so one is added, for example 1.5 becomes "+1.50%".
                // Negative values already carry their minus.
                if(mdr.percentage > 0){
                    binding.mdrPercentage.text = "+"+String.format("%.2f",mdr.percentage)+"%"
                    binding.mdrPercentage.setTextColor(ContextCompat.getColor(context, R.color.kermit_green))
                }else if(mdr.percentage < 0){
                    binding.mdrPercentage.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    binding.mdrPercentage.text =  String.format("%.2f",mdr.percentage)+"%"
                }else{
                    // A zero keeps the text set earlier and only resets the color.
                    binding.mdrPercentage.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        } else {
            this.visibility = View.GONE
        }

        return this
    }
}

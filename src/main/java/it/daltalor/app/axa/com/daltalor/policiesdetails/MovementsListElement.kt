/*
 * Renders one movement row into an inflated layout for either MovementData or MyMovements. setUp
 * picks the path by the item's runtime type and hides the row for any other type. Both paths
 * colour the icon and amount through setColorStatus, then fill in the amount, date and
 * description. A status label is only shown for MovementData. Every path returns this, so the call
 * can be chained.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.databinding.MovementsValueElementBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData
import it.daltalor.app.axa.com.daltalor.viewmodels.MyMovements

@StabilityInferred(parameters = 0)
class MovementsListElement @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true makes the layout's views children of this LinearLayout.
     */
    private val binding = MovementsValueElementBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUp(movements: Any): MovementsListElement {
        when(movements) {
            is MyMovements -> {
                return setUpSrt(movements)
            }
            is MovementData -> {
                return setUpStd(movements)
            }
        }
        // Any other type is hidden with GONE, so the row takes no space in the list.
        visibility =  View.GONE
        return this
    }


    private fun setUpStd(data: MovementData): MovementsListElement {
        // Example: 12.5 gives a green arrow and "+" followed by the formatted value. -3.0 is red
        // with no plus, 0.0 is green with no plus, and null is green with the amount text cleared.
        setColorStatus(data.netAmount)
        data.netAmount.let {
            if (it != null && it > 0.0) {
                binding.invTot.text = ("+" + formatCurrency(it))
            } else {
                data.netAmount.let{ b ->
                    binding.invTot.text = b?.let { formatCurrency(it) }
                }
            }
        }

        binding.invDescription.text = data.typeName

        if (data.valueDate != null) {
            // A Date or timestamp is shown as day/month/year; a missing one is shown as "-".
            binding.invDate.text = DateFormat.format("dd/MM/yyyy", data.valueDate)
        } else {
            binding.invDate.text = "-"
        }

        if (data.statusName != null) {
            binding.invStatus.text = data.statusName.capitalizeFirstLetter()
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout stays the
            // same.
            binding.invStatus.visibility = View.INVISIBLE
        }
        return this
    }


    private fun setUpSrt(movements: MyMovements): MovementsListElement {
        // set color depend on status
        setColorStatus(movements.amount)
        movements.amount.let { y ->
            if (y != null && y > 0.0) {
                binding.invTot.text = ("+" + formatCurrency(y))
            } else {
                binding.invTot.text = y?.let { formatCurrency(it) }
            }
        }
        movements.issueDate?.let {
            // issueDate is already text and is shown as-is; null leaves the date empty.
            binding.invDate.text = movements.issueDate
        } ?: run {
            binding.invDate.text = ""
        }
        binding.invDescription.text =movements.transactionTypeDescription
        // MyMovements has no status to show, so the label is always hidden for this type.
        binding.invStatus.visibility = View.INVISIBLE
        return this
    }

    /**
     * Only a negative amount is shown in red; zero, positive and null amounts are shown in green.
     */
    private fun setColorStatus(amount : Double?) {
        if (amount!=null&&amount< 0.0) {
            binding.invIcon.setImageResource(R.drawable.ic_arrow_red)
            binding.invTot.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
        }
        else {
            binding.invIcon.setImageResource(R.drawable.ic_arrow_green)
            binding.invTot.setTextColor(ContextCompat.getColor(context, R.color.green_button))
        }
    }
}

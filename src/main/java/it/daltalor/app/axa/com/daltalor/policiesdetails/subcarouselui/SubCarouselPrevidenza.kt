/*
 * Shows a savings policy's total amount, its first movement's value date and its last payment date
 * in three columns under titles set at construction. setUp hides the whole view when all three
 * values are missing, and otherwise hides each column whose value is missing.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselPrevidenzaLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class SubCarouselPrevidenza : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = SubcaroselPrevidenzaLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.titleLeft.text = getRemoteString(resources, R.string.label_policy_saving_total_payment)
        binding.titleCenter.text = getRemoteString(resources, R.string.label_policy_saving_date_last_payment)
        binding.titleRight.text = getRemoteString(resources, R.string.label_policy_saving_development_date)
    }

    fun setUp(item: Policy): SubCarouselPrevidenza {
        // Only the first movement counts, and a null or empty list counts as missing, just like a
        // null date.
        if (item.formatedAmount != null ||
            item.movements?.firstOrNull()?.fmtValueDate != null ||
            item.lastPaymentDate != null
        ) {
            if (item.formatedAmount != null) {
                binding.subcaroselPremitotaleunit.text = item.formatedAmount
            } else {
                binding.containerLeft.visibility = GONE
            }

            if (item.movements?.firstOrNull()?.fmtValueDate != null) {
                // The check just above ensures movements is non-null and non-empty here, so the
                // assertion and first() cannot throw.
                binding.subcaroselPremiultimounit.text = item.movements!!.first().fmtValueDate
            } else {
                binding.containerCenter.visibility = GONE
            }

            if (item.lastPaymentDate != null) {
                binding.subcaroselPremiamounteunit.text = item.lastPaymentDate
            } else {
                binding.containerRight.visibility = GONE
            }
        } else {
            // The root is hidden only when all three values are absent; a policy with just
            // lastPaymentDate, for instance, shows only the right column.
            this.visibility = View.GONE
        }

        return this
    }

    private lateinit var binding: SubcaroselPrevidenzaLayoutBinding
}

/*
 * Builds one labelled row of a policy detail screen by inflating its layout binding into this
 * LinearLayout, then filling it through chainable setUp methods that each return this. Every
 * public method first writes the upper-cased label and then picks one value style: plain trimmed
 * text, a plate-style box, or a two-line label and value pair. Some variants also reveal an info
 * icon or an arrow icon and wire its click to a caller callback. Labels may be Int string
 * resources resolved with getRemoteString or plain Strings. An empty value hides an enclosing
 * container rather than showing blank text.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.PolicyValueElementBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured

import kotlin.jvm.JvmOverloads

class PolicyListElement @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PolicyValueElementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Switches the row to the two-line style by hiding the plain and plate views. labelValue fills
     * the upper text. The lower text is only written when value is non-empty, so null or "" keeps
     * whatever it held before. valueColor is a color resource id and is applied in every case.
     */
    private fun setStringDoubleValue(labelValue: Any?, value: String?, valueColor:Int = R.color.black) {
        // hide the simple text
        binding.tvPolicyElement.visibility = View.GONE
        binding.plateContainer.visibility = View.GONE

        // show the double text
        binding.doubleElement.visibility = View.VISIBLE
        when (labelValue) {
            is Int -> binding.topLabel.text = resources.getRemoteString(labelValue)
            is String -> binding.topLabel.text = labelValue
        }
        if(value != null && value.isNotEmpty()) {
            binding.bottomValue.text = value
        }
        binding.bottomValue.setTextColor(resources.getColor(valueColor))
    }

    /**
     * Any label that is neither Int nor String leaves lblPolicy unchanged.
     */
    private fun setStringLabel(labelValue: Any?) {
        when (labelValue) {
            is Int -> binding.lblPolicy.text = resources.getRemoteString(labelValue).toUpperCase()
            is String -> binding.lblPolicy.text = labelValue.toUpperCase()
        }
    }

    /**
     * A value that is null or only whitespace fails the check, and " AB12 " is shown as "AB12".
     */
    private fun setStringValue(value: String?) {
        if(value != null && value.trim().isNotEmpty()){
            binding.tvPolicyElement.text = value.trim()
        } else {
            // Hides the view two levels above the text, so the whole value area disappears instead
            // of an empty line.
            binding.tvPolicyElement.parent.parent.apply { (this as View).visibility = View.GONE }
        }
        // Runs in both branches; when the value is blank, the hidden ancestor still keeps it off
        // screen.
        binding.tvPolicyElement.visibility = View.VISIBLE
        binding.plateContainer.visibility = View.GONE
    }


    private fun setStringValuePlate(value: String?) {
        binding.tvPolicyElementContainer.visibility = View.GONE
        binding.plateContainer.visibility = View.VISIBLE
        if (value != null && value.isNotEmpty()) {
            binding.plateValue.text = value
        } else {
            // Here only the direct parent of plateContainer is hidden when the plate text is
            // empty.
            binding.plateContainer.parent.apply { (this as View).visibility = View.GONE }
        }
    }


    fun setUp(labelValue: Any, value: String?): PolicyListElement {
        setStringLabel(labelValue)
        setStringValue(value)

        return this
    }

    fun setUpPlate(labelValue: Any, value: String?): PolicyListElement {
        setStringLabel(labelValue)
        setStringValuePlate(value)

        return this
    }

    /**
     * labelValue becomes the row label and topValue becomes the upper text of the two-line block.
     */
    fun setUpDouble(labelValue: Any, topValue: Any?, value: String?,valueColor:Int = R.color.black): PolicyListElement {
        setStringLabel(labelValue)
        setStringDoubleValue(topValue, value,valueColor)

        return this
    }

    /**
     * The arrow icon becomes visible only when visible is true, and a click hands back the whole
     * insured list. When visible is false, the icon's visibility is left as inflated.
     */
    fun setUpInsured(
        labelValue: String,
        value: String?,
        visible: Boolean,
        detailItem: List<Insured>,
        onIconClick: (List<Insured>) -> Unit
    ): PolicyListElement {

        setStringLabel(labelValue)
        setStringValue(value)

        if (visible) {
            binding.valueIcon.visibility = View.VISIBLE
            binding.valueIcon.setOnClickListener { onIconClick(detailItem) }
        }

        return this
    }


    fun setUpBeneficiary(
        labelValue: String,
        value: String?,
        visible: Boolean,
        detailItem: BeneficiariesBeneficiaryThird,
        onIconClick: (BeneficiariesBeneficiaryThird) -> Unit
    ): PolicyListElement {

        // Both arguments match the two-parameter setUp directly, so that overload is used rather
        // than the one with callback defaults.
        setUp(labelValue, value)

        if (visible) {
            binding.valueIcon.visibility = View.VISIBLE
            binding.valueIcon.setOnClickListener { onIconClick(detailItem) }
        }

        return this
    }

    /**
     * Each callback that is not null reveals its icon and runs on click. A null callback leaves
     * that icon untouched.
     */
    fun setUp(
        labelValue: Any,
        value: String?,
        infoIcon: (() -> Unit)? = null,
        iconArrow: (() -> Unit)? = null
    ): PolicyListElement {
        setStringLabel(labelValue)
        setStringValue(value)


        return this.apply {
            // apply on the function value only serves as a null check; the click listener calls
            // the captured lambda.
            infoIcon?.apply {
                binding.infoIcon.visibility = View.VISIBLE
                binding.infoIcon.setOnClickListener { infoIcon.invoke() }
            }
            iconArrow?.apply {
                binding.valueIcon.visibility = View.VISIBLE
                binding.valueIcon.setOnClickListener { iconArrow.invoke() }
            }
        }
    }
}

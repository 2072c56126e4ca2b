/*
 * Builds the sub-carousel card for one Policy. The constructors inflate the layout and set two
 * default titles. setUp then fills the coverage count, the expiry text and the progress bar from
 * the item, and returns the view. The callback kept from construction is handed to the
 * progress-bar helpers, so when it runs depends on those helpers. setUp passes it nowhere when the
 * policy is not suspended and has no expiry date. The suspended branch overwrites the
 * constructor's left title.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselOtherLayoutBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class SubCarouselOther : LinearLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        callback: () -> Unit,
    ) : super(context, attrs, defStyleAttr) {
        this.callback = callback
        // Inflating attaches the layout to this LinearLayout, and it must come before the title
        // assignments, since binding is lateinit and reading it earlier would throw.
        binding = SubcaroselOtherLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.titleLeft.text = getRemoteString(resources, R.string.label_insurance)

        binding.titleRight.text = getRemoteString(resources, R.string.label_goods)
    }

    /**
     * Passes null attributes to the three-argument constructor, which then supplies a default
     * style of 0.
     */
    constructor(context: Context, callback: () -> Unit) : this(context, null, callback)

    constructor(context: Context, attrs: AttributeSet?, callback: () -> Unit) : this(context, attrs, 0, callback)

    fun setUp(item: Policy, noAnimation: Boolean): SubCarouselOther {
        // A missing stateData counts as not perfectioning, and every progress-bar call below
        // receives this flag.
        val isPerfectioning: Boolean = item.stateData?.isPerfectioning ?: false

        // A count of zero or less hides the number's whole parent container instead of showing 0.
        if (item.coverageCount > 0) {
            binding.propertyNumberOther.text = item.coverageCount.toString()
        } else {
            (binding.propertyNumberOther.parent as View).visibility = View.GONE
        }

        // statusCode is compared as text with the enum's string form, so only an exact match
        // selects the suspended styling.
        if (item.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            // SUSPENDED case
            binding.titleLeft.text = getRemoteString(resources, R.string.label_title_suspended_state_policy)
            binding.expDateOther.text = getRemoteString(resources, R.string.label_description_suspended_state_policy)
            binding.titleLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            binding.expDateOther.setTextColor(ContextCompat.getColor(context, R.color.grey50))
            // With nonzero usage, noAnimation chooses the helper: the animated one gets 100 as its
            // first value and wraps the field callback in a lambda, while the static one takes no
            // callback.
            if (item.percentOfUsage != 0) {
                // Has a percentage different from 0
                if (noAnimation) {
                    binding.progressBarOther.setProgressWithOutAnimation(item.percentOfUsage, item.percentInf.toFloat(), item.percentSup.toFloat(), true, isPerfectioning)
                } else {
                    binding.progressBarOther.setProgressWithAnimation(100f, item.percentOfUsage.toFloat(), item.percentInf.toFloat(), item.percentSup.toFloat(), false, true, isPerfectioning, callback = { callback() })
                }
            } else {
                // Has a 0 percentage
                binding.progressBarOther.setProgressWithAnimation(0f, 2f, 3f, item.percentSup.toFloat(), noAnimation, true, isPerfectioning, callback)
            }
        } else if (item.strExpDate != null) {
            // Not suspended case
            binding.expDateOther.text = item.strExpDate
            // Same split as the suspended branch, but with the suspended argument false.
            if (item.percentOfUsage != 0) {
                // Has a percentage different from 0
                if (noAnimation) {
                    binding.progressBarOther.setProgressWithOutAnimation(item.percentOfUsage, item.percentInf.toFloat(), item.percentSup.toFloat(), false, isPerfectioning)
                } else {
                    binding.progressBarOther.setProgressWithAnimation(100f, item.percentOfUsage.toFloat(), item.percentInf.toFloat(), item.percentSup.toFloat(), false, false, isPerfectioning, callback = { callback() })
                }
            } else {
                // Has a 0 percentage
                binding.expDateOther.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                // At zero usage the expiry text also turns red, and the fixed 0, 2 and 3 replace
                // the item's usage and lower bound, with noAnimation forwarded as an argument.
                binding.progressBarOther.setProgressWithAnimation(0f, 2f, 3f, item.percentSup.toFloat(), noAnimation, false, isPerfectioning, callback)
            }
        } else {
            (binding.expDateOther.parent as View).visibility = View.GONE
        }

        // There is no else branch, so a policy that is not perfectioning keeps the layout's
        // default colours and hidden title.
        if (isPerfectioning) {
            binding.axampsContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
            binding.axamps.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
            binding.carouselPerfectioningTitle.visibility = View.VISIBLE
        }

        // The sign-now message appears only when TargetType.DaltaLor's string form is "DaltaLor" and
        // item.showSign() is true.
        if ("DaltaLor" == TargetType.DaltaLor.toString()) {
            if (item.showSign()) {
                binding.policyInPerfectioningSubText.visibility = View.VISIBLE
                binding.policyInPerfectioningSubText.text = getRemoteString(resources, R.string.label_policy_sign_now_message)
            }
        }

        return this
    }

    /**
     * Stored so setUp can hand it to the progress bar long after construction.
     */
    val callback: () -> Unit

    private lateinit var binding: SubcaroselOtherLayoutBinding
}

/*
 * Fills a home policy card in a carousel. It shows the count of covered goods, then either a
 * suspended on/off state panel or the expiry date with a usage progress bar, and optional
 * perfectioning and sign-now hints. init inflates the binding and looks up four extra views by id
 * in the inflated children. setUp then switches their visibility on the policy's stateCode and
 * returns the view for chaining.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselHomeBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.StateCodeType
import java.util.Locale

/**
 * callback reaches the progress helpers only in the non-suspended branch. A suspended policy draws
 * no progress on this card.
 */
class SubCarouselHome @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val callback: () -> Unit) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: SubcaroselHomeBinding

    private var containerOnOff: LinearLayout
    private var lblState: TextView
    private var lblStateValue: TextView
    private var subProgressBarOnOff: ProgressBar

    init {
        binding = SubcaroselHomeBinding.inflate(LayoutInflater.from(context), this, true)

        // These lookups must come after inflate, because findViewById searches the children that
        // inflate has just added.
        containerOnOff = findViewById(R.id.container_onoff)
        lblState = findViewById(R.id.lbl_state)
        lblStateValue = findViewById(R.id.lbl_state_value)
        subProgressBarOnOff = findViewById(R.id.sub_progess_bar_onoff)

        binding.titleLeft.text = resources.getRemoteString(R.string.label_insurance)
    }

    fun setUp(item: Policy, noAnimation: Boolean): SubCarouselHome {
        val isPerfectioning: Boolean = item.stateData?.isPerfectioning ?: false

        binding.propertynumberhomeCarosel.text = item.coverageCount.toString()
        binding.propertyorpersonhomeCarosel.text = resources.getRemoteString(R.string.label_goods)

        // A missing stateData maps to $UNKNOWN. That value is not SUSPENDED, so such a policy
        // takes the expiry-date branch.
        val stateCode: StateCodeType = item.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`
        if (stateCode == StateCodeType.SUSPENDED) {
            containerOnOff.visibility = View.VISIBLE
            // A suspended card swaps the left container for the on/off panel, hides the panel's
            // own progress bar and greys the background.
            binding.containerLeft.visibility = View.GONE
            lblState.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            // Locale.ROOT keeps the upper-case conversion the same whatever the device language
            // is.
            lblStateValue.text = resources.getRemoteString(R.string.label_policy_list_on_off_state_suspended).uppercase(Locale.ROOT)
            lblState.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            lblStateValue.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            subProgressBarOnOff.visibility = View.GONE
            binding.axampsHome.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey90
                )
            )
        } else {
            containerOnOff.visibility = View.GONE

            if (item.strExpDate != null) {
                // containerLeft is shown again here because the suspended branch may have hidden
                // it on an earlier setUp of this view.
                binding.containerLeft.visibility = View.VISIBLE
                binding.expdatehomeCarosel.text = item.strExpDate

                // A nonzero usage draws the real value. Zero usage turns the date red and uses
                // fixed literal arguments, with noAnimation passed as a flag.
                if (item.percentOfUsage != 0) {
                    if (noAnimation)
                        binding.expdateprogresshomeCarosel.setProgressWithOutAnimation(item.percentOfUsage, item.percentInf.toFloat(), item.percentSup.toFloat(), false, isPerfectioning)
                    else
                        binding.expdateprogresshomeCarosel.setProgressWithAnimation(100F, item.percentOfUsage.toFloat(), item.percentInf.toFloat(), item.percentSup.toFloat(), false, false, isPerfectioning, { callback() })
                } else {
                    binding.expdatehomeCarosel.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    binding.expdateprogresshomeCarosel.setProgressWithAnimation(0F, 2F, 3F, item.percentSup.toFloat(), noAnimation, false, isPerfectioning, callback)
                }
            } else {
                // Only the right container is hidden. containerLeft keeps whatever visibility it
                // already had.
                binding.containerRight.visibility = View.GONE
            }
        }

        // This sets the same grey background as the suspended branch, so a suspended policy in
        // perfectioning gets it twice.
        if (isPerfectioning) {
             binding.axampsHome.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey90
                )
            )
            binding.carouselPerfectioningTitleHome.visibility = View.VISIBLE
        }

        // True only when TargetType.DaltaLor's toString() is exactly "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString() && item.showSign()) {
            binding.policyInPerfectioningSubTextHome.visibility = View.VISIBLE
            binding.policyInPerfectioningSubTextHome.text = resources.getRemoteString(R.string.label_policy_sign_now_message)
        }
        // Returning this allows SubCarouselHome(...).setUp(item, noAnimation) in one expression.
        return this
    }
}

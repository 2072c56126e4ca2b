/*
 * Fills a health policy card in a carousel. It shows the number of insured people, then either a
 * suspended notice or the expiry date with a usage progress bar, and optional perfectioning and
 * sign-now hints. The layout is inflated once in init. setUp then fills it from a Policy and
 * returns the view, so a caller can create and fill the card in one chain. Progress drawing goes
 * to the shared setProgressWithAnimation and setProgressWithOutAnimation helpers.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui

import android.content.Context
import android.text.TextUtils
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
import it.daltalor.app.axa.com.daltalor.databinding.SubcarouselHealthLayoutBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.util.Locale

/**
 * callback is handed to setProgressWithAnimation on every animated path and on both zero-usage
 * paths. The setProgressWithOutAnimation calls never receive it.
 */
class SubCarouselHealth @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val isPerfectioning: Boolean = false, val callback: () -> Unit) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: SubcarouselHealthLayoutBinding

    init {
        // Passing true attaches the inflated views as children of this LinearLayout. setUp
        // replaces titleLeft's default label only for suspended policies.
        binding = SubcarouselHealthLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.titleLeft.text = resources.getRemoteString(R.string.label_insurance)
    }

    fun setUp(item: Policy, noAnimation: Boolean): SubCarouselHealth {
        // A null stateData counts as false. This local value, not the constructor property, goes
        // to the progress helpers and decides the grey styling below.
        val isPerfectioning: Boolean = item.stateData?.isPerfectioning ?: false
        val numberInsurers: Int = item.insurers?.size ?: 0
        var strPersonOrPolicy: String
        // The plural label is used only above one insurer. For example, 3 insurers gives "3 " plus
        // the plural label in upper case, while 0 or 1 gives the singular label.
        strPersonOrPolicy =
            if (numberInsurers > 1) resources.getRemoteString(R.string.label_policy_persons)
            else resources.getRemoteString(R.string.label_policy_person)

        binding.propertynumberhealthCarosel.text = TextUtils.concat(numberInsurers.toString(), " ", strPersonOrPolicy.uppercase(Locale.getDefault()))
        binding.propertyorpersonhealthCarosel.text = resources.getRemoteString(R.string.label_policy_card_health_insured_persons)

        // statusCode is a string, so it is compared with the enum constant's toString().
        if (item.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            binding.titleLeft.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            binding.expdatehealthCarosel.text = resources.getRemoteString(R.string.label_description_suspended_state_policy)
            binding.titleLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            binding.expdatehealthCarosel.setTextColor(ContextCompat.getColor(context, R.color.grey50))

            // A nonzero percentOfUsage draws the real usage value. Zero falls to a call with fixed
            // literal arguments that passes noAnimation as a flag instead of picking a helper.
            if (item.percentOfUsage != 0) {
                if (noAnimation) {
                     binding.expdateprogresshealthCarosel.setProgressWithOutAnimation(item.percentOfUsage, item.percentInf.toFloat(), item.percentSup.toFloat(), true, isPerfectioning)
                } else {
                     // This call matches the non-suspended one except for its sixth argument,
                     // which is true here.
                     binding.expdateprogresshealthCarosel.setProgressWithAnimation(100F, item.percentOfUsage.toFloat(), item.percentInf.toFloat(), item.percentSup.toFloat(), false, true, isPerfectioning) { callback() }
                }
            } else {
                binding.expdateprogresshealthCarosel.setProgressWithAnimation(0F, 2F, 3F, item.percentSup.toFloat(), noAnimation, true, isPerfectioning, callback)
            }
        } else {
            // Without an expiry date, the right container is hidden and no progress is set.
            if (item.strExpDate != null) {
                binding.expdatehealthCarosel.text = item.strExpDate
                if (item.percentOfUsage != 0) {
                    if (noAnimation)
                         binding.expdateprogresshealthCarosel.setProgressWithOutAnimation(item.percentOfUsage, item.percentInf.toFloat(), item.percentSup.toFloat(), false, isPerfectioning)
                    else
                         binding.expdateprogresshealthCarosel.setProgressWithAnimation(100F, item.percentOfUsage.toFloat(), item.percentInf.toFloat(), item.percentSup.toFloat(), false, false, isPerfectioning) { callback() }

                } else {
                    // Zero usage also turns the date text red before the fixed-argument progress
                    // call.
                    binding.expdatehealthCarosel.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    binding.expdateprogresshealthCarosel.setProgressWithAnimation(0F, 2F, 3F, item.percentSup.toFloat(), noAnimation, false, isPerfectioning, callback)
                }
            } else {
                binding.containerRight.visibility = View.GONE
            }
        }

        // This block only greys the backgrounds and shows the title. No branch resets them, so a
        // reused view keeps the styling.
        if (isPerfectioning) {
            findViewById<LinearLayout>(R.id.axamps_container)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
            binding.axampsHealth.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey90
                )
            )
            binding.carouselPerfectioningTitleHealth.visibility = View.VISIBLE
        }
        // True only when TargetType.DaltaLor's toString() is exactly "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString() && item.showSign()) {
            binding.policyInPerfectioningSubTextHealth.visibility = View.VISIBLE
            binding.policyInPerfectioningSubTextHealth.text = resources.getRemoteString(R.string.label_policy_sign_now_message)
        }

        // Returning this allows SubCarouselHealth(...).setUp(item, noAnimation) in one expression.
        return this
    }
}

/*
 * Renders a policy's coverage block: a title, a date or status text, and a progress bar driven by
 * percentOfUsage, percentInf and percentSup. setUp picks one of three layouts: suspended, bond
 * (effective date, no bar) or dated (expiry date with bar). It then greys the background for
 * policies in perfectioning and may show a sign-now message. The constructor's callback is handed
 * to the animated progress calls and to the zero-usage calls, but not to the no-animation call for
 * non-zero usage. setUp returns the view so calls can be chained.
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
import it.daltalor.app.axa.com.daltalor.databinding.SubcaroselWorkerLayoutBinding
import it.daltalor.app.axa.com.daltalor.utils.showSign
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import kotlin.jvm.JvmOverloads

class SubCarouselWorker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val isPerfectioning: Boolean = false,
    defStyleAttr: Int = 0,
    val callback: () -> Unit
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SubcaroselWorkerLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.title.text =
            resources.getRemoteString(R.string.label_insurance)
    }

    fun setUp(
        item: Policy, withoutAnimation: Boolean
    ): SubCarouselWorker {

        // Read from the policy's state data and false when that is missing. This local value, not
        // the constructor property, feeds the progress calls and the grey styling below.
        val isPerfectioning = item.stateData?.isPerfectioning ?: false

        // Suspended policies show fixed suspended title and description texts in grey instead of a
        // date, and the bar still reflects usage.
        if (item.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            binding.title.text =
                resources.getRemoteString(R.string.label_title_suspended_state_policy)
            binding.expdatework.text =
                resources.getRemoteString(R.string.label_description_suspended_state_policy)
            binding.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey20
                )
            )
            binding.expdatework.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey50
                )
            )

            // Zero usage goes to a separate call with fixed values and the caller's
            // withoutAnimation flag, so it receives the callback whether or not it animates.
            if (item.percentOfUsage != 0) {

                // Without animation the bar is set directly with no callback. Otherwise the
                // animated call gets 100f as its first argument and runs the callback through a
                // trailing lambda.
                if (withoutAnimation) {
                    binding.expDateProgressWork.setProgressWithOutAnimation(
                        item.percentOfUsage,
                        item.percentInf.toFloat(),
                        item.percentSup.toFloat(),
                        true,
                        isPerfectioning
                    )
                } else binding.expDateProgressWork.setProgressWithAnimation(
                    100f,
                    item.percentOfUsage.toFloat(),
                    item.percentInf.toFloat(),
                    item.percentSup.toFloat(),
                    false,
                    true,
                    isPerfectioning
                ) { callback() }
            } else {
                binding.expDateProgressWork.setProgressWithAnimation(
                    0f,
                    2f,
                    3f,
                    item.percentSup.toFloat(),
                    withoutAnimation,
                    true,
                    isPerfectioning,
                    callback
                )
            }

        } else {

            // Bonds show their effective date and hide the bar. The other branch sets the bar
            // visible explicitly, so a later setUp for a non-bond policy shows it again.
            if (item.isBond) {
                binding.title.text = resources.getRemoteString(R.string.label_policy_effective_date)
                binding.expdatework.text = item.strEffDate
                binding.expDateProgressWork.visibility = View.GONE
            } else {
                binding.title.text =
                    resources.getRemoteString(R.string.label_insurance)

                binding.expDateProgressWork.visibility = View.VISIBLE
                // A non-bond policy with no expiry date hides this whole view.
                if (item.strExpDate != null) {

                    binding.expdatework.text = item.strExpDate

                    if (item.percentOfUsage != 0) {

                        if (withoutAnimation) {
                            binding.expDateProgressWork.setProgressWithOutAnimation(
                                item.percentOfUsage,
                                item.percentInf.toFloat(),
                                item.percentSup.toFloat(),
                                false,
                                isPerfectioning
                            )
                        } else binding.expDateProgressWork.setProgressWithAnimation(
                            100f,
                            item.percentOfUsage.toFloat(),
                            item.percentInf.toFloat(),
                            item.percentSup.toFloat(),
                            withoutAnimation,
                            false,
                            isPerfectioning
                        ) { callback() }
                    } else {

                        // Zero usage colours the expiry date red before the fixed-value progress
                        // call. Unlike the suspended path, the progress calls in this branch pass
                        // false where that path passes true.
                        binding.expdatework.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.alert_red
                            )
                        )
                        binding.expDateProgressWork.setProgressWithAnimation(
                            0f,
                            2f,
                            3f,
                            item.percentSup.toFloat(),
                            withoutAnimation,
                            false,
                            isPerfectioning,
                            callback
                        )
                    }
                } else visibility = View.GONE
            }
        }

        // Applies after every layout above, including the suspended and bond ones.
        if (isPerfectioning) {
            findViewById<LinearLayout>(R.id.axamps_container)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))

            binding.axampsWorker.setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey90)
            )

            binding.carouselPerfectioningTitleWorker.visibility = View.VISIBLE

        }

        // Shown only when TargetType.DaltaLor's string form equals "DaltaLor" and showSign() holds
        // for the policy. Otherwise the message view keeps whatever state it had.
        if ("DaltaLor" == TargetType.DaltaLor.toString() && item.showSign()) {
            binding.policyInPerfectioningSubTextWorker.visibility = View.VISIBLE
            binding.policyInPerfectioningSubTextWorker.text =
                resources.getRemoteString(R.string.label_policy_sign_now_message)

        }

        return this
    }
}

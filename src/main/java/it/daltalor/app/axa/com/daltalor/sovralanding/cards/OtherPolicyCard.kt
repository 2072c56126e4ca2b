/*
 * Fills in a policy card with fixed "altro" colours, background and icon, the policy number and
 * name, a center block with the coverage count, and a left block whose texts and progress bar
 * depend on whether the status code is SUSPENDED. The left progress bar's tag works as a flag
 * shared across calls: it counts as true when it holds no Boolean, and each
 * setProgressWithAnimation callback sets it to false, so later setupView calls use the
 * non-animated paths. manageRenew and, conditionally, managementStateData finish the setup, and
 * setRenewMode adds setupRenewMode on top.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class OtherPolicyCard(context: Context) : BasePolicyCard(context) {

    init {
        initializeViews()
    }

    override fun setupView(policy: Policy, policies: List<Policy>?) {
        background_2.setImageResource(R.drawable.bg_altro)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.altro_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.altro_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_altro)
        policyAmount.visibility = View.GONE
        containerRight.visibility = View.GONE
        image.setImageResource(R.drawable.bg_icon_altro)
        policyNumber.text = String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()
        labelCenter.text = resources.getRemoteString(R.string.label_goods)
        labelCenter.minLines = 2
        progressCenter.visibility = View.GONE
        // A count of zero or less hides the whole center container instead of showing "0"; a count
        // of 3 shows "3".
        if (policy.coverageCount > 0) {
            valueCenter.text = policy.coverageCount.toString()
        } else {
            containerCenter.visibility = View.GONE
        }
        // Defaults to true so the first setupView on a fresh card takes the animated branches; a
        // tag of any non-Boolean type also counts as true.
        var isMonthlyPayment = true
        if (progressLeft.tag is Boolean) {
            isMonthlyPayment = progressLeft.tag as Boolean
        }
        // The status string is compared with the enum's toString, so it must match that text
        // exactly.
        if (policy.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            labelLeft.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            labelLeft.minLines = 1
            valueLeft.text = resources.getRemoteString(R.string.label_description_suspended_state_policy)
            labelLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            valueLeft.setTextColor(ContextCompat.getColor(context, R.color.grey50))
            this.suspendedPolicyText.text = resources.getRemoteString(R.string.label_title_landing_card_suspended_state_2)
            this.suspendedPolicyArea.visibility = View.VISIBLE
            // With zero usage the bar gets the fixed arguments to = 2f and limitInf = 3f, with
            // percentSup as upper limit, instead of the policy's percentInf; withoutAnimation
            // carries the tag flag instead of a separate branch.
            if (policy.percentOfUsage == 0) {
                progressLeft.setProgressWithAnimation(to = 2f, limitInf = 3f, limitSup = policy.percentSup.toFloat(), withoutAnimation = !isMonthlyPayment,
                        isSuspendedPolicy = true, isPerfectioning = policy.stateData?.isPerfectioning ?: false
                ) {
                    progressLeft.tag = false
                }
            } else {
                progressLeft.visibility = View.VISIBLE
                // Once the tag is false, the bar is set straight to percentOfUsage between
                // percentInf and percentSup; the positional true here is the argument the
                // non-suspended call below leaves out.
                if (!isMonthlyPayment) {
                    progressLeft.setProgressWithOutAnimation(
                            policy.percentOfUsage,
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            true,
                            policy.stateData?.isPerfectioning ?: false
                    )
                } else {
                    // The first-run path passes 100f and percentOfUsage as its first two
                    // arguments, then the inf and sup limits.
                    progressLeft.setProgressWithAnimation(
                            100f,
                            policy.percentOfUsage.toFloat(),
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            isSuspendedPolicy = true,
                            isPerfectioning = policy.stateData?.isPerfectioning ?: false
                    ) { // callback del onAnimantionEnd()
                        progressLeft.tag = false
                    }
                }
            }
        } else {
            // Non-suspended policies hide the suspended area and show the expiry date in the left
            // block.
            labelLeft.text = resources.getRemoteString(R.string.label_insurance)
            labelLeft.minLines = 1
            this.suspendedPolicyArea.visibility = View.GONE
            // The text is assigned even when strExpDate is null; in that case the container
            // holding it is hidden just below.
            valueLeft.text = policy.strExpDate
            if (policy.strExpDate != null) {
                containerLeft.visibility = View.VISIBLE
                if (policy.percentOfUsage == 0) {
                    // Zero usage marks the expiry text red, while non-zero usage resets it to
                    // black, so the colour set on an earlier call does not persist.
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    progressLeft.setProgressWithAnimation(
                            to = 2f,
                            limitInf = 3f,
                            limitSup = policy.percentSup.toFloat(),
                            withoutAnimation = !isMonthlyPayment,
                            isPerfectioning = policy.stateData?.isPerfectioning ?: false
                    ) {
                        progressLeft.tag = false
                    }
                } else {
                    if (!isMonthlyPayment) {
                        progressLeft.setProgressWithOutAnimation(
                                policy.percentOfUsage,
                                policy.percentInf.toFloat(),
                                policy.percentSup.toFloat(),
                                isPerfectioning = policy.stateData?.isPerfectioning ?: false
                        )
                    } else {
                        progressLeft.setProgressWithAnimation(
                                100f,
                                policy.percentOfUsage.toFloat(),
                                policy.percentInf.toFloat(),
                                policy.percentSup.toFloat(),
                                isPerfectioning = policy.stateData?.isPerfectioning ?: false
                        ) { // callback del onAnimantionEnd()
                            progressLeft.tag = false
                        }
                    }
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            } else {
                containerLeft.visibility = View.GONE
            }
        }
        // Runs after the left block in every branch, whether or not the policy is suspended or has
        // an expiry date.
        manageRenew(policy)

        // managementStateData runs only when TargetType.DaltaLor's string form is exactly "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString()) {
            managementStateData(policy)
        }

    }

    /**
     * setupView runs first so setupRenewMode changes the standard layout rather than being
     * overwritten by it.
     */
    fun setRenewMode(policy: Policy) {
        setupView(policy)
        setupRenewMode(policy)
    }

}

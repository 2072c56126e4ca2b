/*
 * Renders a policy card with business styling and picks one of three layouts: suspended, bond or
 * active. For suspended and active policies, the left progress bar is drawn from the usage
 * percentage and the lower and upper bounds. The bar's tag records whether an animation has
 * finished: the first draw animates, and later redraws can skip the animation. Bonds hide the bar
 * and show the effective date instead. After that branch, renewal and renewal-quote handling run
 * for every policy.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

@StabilityInferred(parameters = 0)
class WorkerPolicyCard(context: Context) : BasePolicyCard(context) {

    init {
        initializeViews()
    }

    /**
     * Draws the normal layout first, then applies renewal mode on top of the filled card.
     */
    fun setRenewMode(policy: Policy){
        setupView(policy)
        setupRenewMode(policy)
    }


    override fun setupView(policy: Policy, pPolicies: List<Policy>?) {
        background_2.setImageResource(R.drawable.bg_impresa)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.impresa_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.impresa_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_impresa)
        // Amount, centre and right columns are hidden, so only the left column carries data on
        // this card.
        policyAmount.visibility = View.GONE

        containerCenter.visibility = View.GONE
        containerRight.visibility = View.GONE
        image.setImageResource(R.drawable.bg_icon_impresa)

        // Joins the remote short label and the policy number with a single space.
        policyNumber.text = String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)

        policyName.text = policy.getCustomPolicyName()
        // The progress bar tag is set to false once the first animation has completed
        val bIsSuspended = progressLeft.getTag() as? Boolean ?: true
        // Hidden by default and shown again only in the suspended branch, so a card set up again
        // for another status does not keep the banner.
        suspendedPolicyArea.visibility = View.GONE

        // bIsSuspended is true while the bar's tag is unset or not a Boolean, that is, before any
        // end callback has run. In that case the bar animates from 100. Once the tag is false, a
        // non-zero usage is set directly without animation.
        if (policy.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            labelLeft.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            valueLeft.text = resources.getRemoteString(R.string.label_description_suspended_state_policy)

            labelLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            valueLeft.setTextColor(ContextCompat.getColor(context, R.color.grey50))

            suspendedPolicyText.text = resources.getRemoteString(R.string.label_title_landing_card_suspended_state_2)
            suspendedPolicyArea.visibility = View.VISIBLE

            // Zero usage takes its own path with fixed start values instead of the policy
            // percentage.
            if (policy.percentOfUsage != 0) {
                if(!bIsSuspended){
                    progressLeft.setProgressWithOutAnimation(
                        policy.percentOfUsage,
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        true,
                        policy.stateData?.isPerfectioning ?: false
                    )
                }else{
                    progressLeft.setProgressWithAnimation(
                        100f,
                        policy.percentOfUsage.toFloat(),
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        false,
                        true,
                        policy.stateData?.isPerfectioning ?: false
                    ) {
                        // Marks the animation as done, so the next setupView call takes the
                        // non-animated branch.
                        progressLeft?.setTag(false)

                    }
                }
            } else {
                // Passes !bIsSuspended, which is false on the first draw and true on later ones.
                // The end callback sets the tag either way.
                progressLeft.setProgressWithAnimation(
                    0f,
                    2f,
                    3f,
                    policy.percentSup.toFloat(),
                    !bIsSuspended,
                    true,
                    policy.stateData?.isPerfectioning ?: false
                ) {
                    progressLeft?.setTag(false)

                }
            }
        } else if (policy.isBond) {
            // Bonds show the effective date instead of the expiry date, and the bar is hidden.
            labelLeft.text = resources.getRemoteString(R.string.label_policy_effective_date)
            valueLeft.text = policy.strEffDate

            progressLeft.visibility = View.GONE
        } else {
            // Set visible explicitly because an earlier bond setup on the same card may have
            // hidden it.
            progressLeft.visibility = View.VISIBLE
            labelLeft.text = resources.getRemoteString(R.string.label_insurance)
            valueLeft.text = policy.strExpDate

            if (policy.percentOfUsage != 0) {
                if(!bIsSuspended){
                    progressLeft.setProgressWithOutAnimation(
                        policy.percentOfUsage,
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        false,
                        policy.stateData?.isPerfectioning ?: false
                    )
                }else{
                    progressLeft.setProgressWithAnimation(
                        100f,
                        policy.percentOfUsage.toFloat(),
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        false,
                        false,
                        policy.stateData?.isPerfectioning ?: false
                    ) {
                        progressLeft?.setTag(false)

                    }
                }
                // The colour is set on every call: black with usage, alert red at zero usage. A
                // reused card therefore never keeps the previous colour.
                valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                // Same as the suspended zero-usage call, except that its sixth argument is false.
                progressLeft.setProgressWithAnimation(
                    0f,
                    2f,
                    3f,
                    policy.percentSup.toFloat(),
                    !bIsSuspended,
                    false,
                    policy.stateData?.isPerfectioning ?: false
                ) {
                    progressLeft?.setTag(false)

                }
            }
        }

        // Runs for every status, after the status-specific layout is done.
        manageRenew(policy)
        manageRenewQuote(policy)

        // Compares a fixed literal with the enum's string form, so managementStateData runs only
        // when TargetType.DaltaLor prints as "DaltaLor".
        if("DaltaLor" == TargetType.DaltaLor.toString()){
            managementStateData(policy)
        }

    }
}

/*
 * Fills a health-policy card from a Policy. setupView applies the health colors and background,
 * shows the policy number, custom name and insured-person count, and hides the amount, the right
 * container and the center progress. It then fills the left block depending on whether statusCode
 * matches SUSPENDED. The left progress bar animates on the first render and is set without
 * animation afterwards, using its own tag as the flag that the animation callbacks clear. Renewal
 * and state-data handling from BasePolicyCard run last.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import daltalor.graphql.api.type.ProductImage

class HealthPolicyCard(context: Context) : BasePolicyCard(context) {

    /**
     * Read again from policy.stateData on every setupView call; it is false when stateData or its
     * flag is null, and it is passed to every progress call below.
     */
    private var isPerfectioning = false

    init {
        initializeViews()
    }

    override fun setupView(policy: Policy, otherPolicies: List<Policy>?) {

        isPerfectioning = (policy.stateData?.isPerfectioning ?: false)

        background_2.setImageResource(R.drawable.bg_salute)

        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.salute_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.salute_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_salute)

        policyAmount.visibility = View.GONE

        policyNumber.text = String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()

        containerRight.visibility = View.GONE

        // Persone assicurate
        this.labelCenter.text = resources.getRemoteString(R.string.label_policy_card_health_insured_persons)
        this.labelCenter.minLines = 2
        // A null insurers list counts as 0. Only counts above 1 take the plural label, so 0 and 1
        // both use the singular one, while 3 gives "3 " plus the plural label in upper case.
        val insuredPersonCount = policy.insurers?.size ?: 0
        val personsLabel = if(insuredPersonCount > 1) {
            resources.getRemoteString(R.string.label_policy_persons)
        } else {
            resources.getRemoteString(R.string.label_policy_person)
        }
        this.valueCenter.text = TextUtils.concat(insuredPersonCount.toString(), " ", personsLabel.toUpperCase())

        progressCenter.visibility = View.GONE

        // A null productImage falls back to the name of HEALTH_PRODUCT_FAMILY, so getProductImage
        // always receives a string.
        image.setImageDrawable(getProductImage((policy.productImage
                ?: ProductImage.HEALTH_PRODUCT_FAMILY.name), context))


        // Any non-Boolean tag, including the initial null, counts as a first render. The callbacks
        // below store false, after which later setupView calls on this card take the non-animated
        // path.
        val isFirstTime: Boolean = (progressLeft.tag as? Boolean) ?: true

        // Compares the raw status string with the enum's text, whereas HomePolicyCard reads
        // stateData.stateCode instead.
        if (policy.statusCode == PolicyStatusCode.SUSPENDED.toString()) {

            this.labelLeft.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            this.labelLeft.minLines = 1
            this.valueLeft.text = resources.getRemoteString(R.string.label_description_suspended_state_policy)
            this.labelLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            this.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.grey50))

            this.suspendedPolicyText.text = resources.getRemoteString(R.string.label_title_landing_card_suspended_state_2)
            this.suspendedPolicyArea.visibility = View.VISIBLE

            // Zero usage skips the policy-based bar and falls through to the fixed-value call in
            // the else branch.
            if (policy.percentOfUsage != 0) {

                this.progressLeft.visibility = View.VISIBLE

                if (!isFirstTime)
                    progressLeft.setProgressWithOutAnimation(policy.percentOfUsage, limitInf = policy.percentInf.toFloat(), limitSup = policy.percentSup.toFloat(), true, isPerfectioning)
                else {
                    progressLeft.setProgressWithAnimation(100f, policy.percentOfUsage.toFloat(), limitInf = policy.percentInf.toFloat(), limitSup = policy.percentSup.toFloat(), false, true, isPerfectioning = isPerfectioning, callback = {
                        progressLeft.tag = false
                    })


                }
            } else {
                // With no usage the bar gets the fixed values 0, 2 and 3 in place of the policy's
                // figures, keeping only percentSup. The first positional Boolean is !isFirstTime,
                // so it is true on re-renders.
                progressLeft.setProgressWithAnimation(0f, 2f, limitInf = 3f, limitSup = policy.percentSup.toFloat(), !isFirstTime, true, isPerfectioning = isPerfectioning, callback = {
                    progressLeft.tag = false
                })
            }

        } else {
            this.labelLeft.text = resources.getRemoteString(R.string.label_insurance)
            this.labelLeft.minLines = 1
            this.suspendedPolicyArea.visibility = View.GONE
            this.valueLeft.text = policy.strExpDate

            // Non-zero usage keeps the expiry date black; zero usage turns it alert red and draws
            // the fixed-value bar.
            if (policy.percentOfUsage != 0) {
                if (!isFirstTime)
                    progressLeft.setProgressWithOutAnimation(policy.percentOfUsage, policy.percentInf.toFloat(), policy.percentSup.toFloat(), false, isPerfectioning)
                else {

                    progressLeft.setProgressWithAnimation(100f, policy.percentOfUsage.toFloat(), policy.percentInf.toFloat(), policy.percentSup.toFloat(), false, isPerfectioning = isPerfectioning, callback = {
                        progressLeft.tag = false
                    })
                }
                this.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                this.valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                progressLeft.setProgressWithAnimation(0f, 2f, limitInf = 3f, limitSup = policy.percentSup.toFloat(), !isFirstTime, isPerfectioning = isPerfectioning, callback = {
                    progressLeft.tag = false
                })
            }
        }

        // managementStateData runs only when TargetType.DaltaLor renders as the literal "DaltaLor".
        manageRenew(policy)
        if("DaltaLor" == TargetType.DaltaLor.toString()) {
            managementStateData(policy)
        }
    }
}

/*
 * Fills a home-policy card from a Policy in the same shape as the health card, with home colors, a
 * goods count in the center and a holiday-home fallback image. The left block depends on
 * stateData.stateCode: a suspended policy swaps in the on/off container with grey colors, while
 * any other policy shows its expiry date and usage progress. The left bar animates on the first
 * render and later updates without animation, using the bar's tag as the flag its callbacks clear.
 * setRenewMode layers renewal mode over a normal setup.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.common.setProgressWithOutAnimation
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import java.util.Locale

import daltalor.graphql.api.type.ProductImage
import daltalor.graphql.api.type.StateCodeType

class HomePolicyCard(context: Context) : BasePolicyCard(context) {
    private var isPerfectioning = false

    init {
        initializeViews()
    }

    /**
     * setupRenewMode runs after setupView so that its view changes are applied last and are not
     * replaced by the standard layout.
     */
    fun setRenewMode(policy: Policy) {
        setupView(policy)
        setupRenewMode(policy)
    }

    override fun setupView(policy: Policy, otherPolicies: List<Policy>?) {
        isPerfectioning = (policy.stateData?.isPerfectioning ?: false)

        background_2.setImageResource(R.drawable.bg_casa_vacanza)

        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.casa_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.casa_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_home)

        policyAmount.visibility = View.GONE

        policyNumber.text = String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()

        containerRight.visibility = View.GONE

        this.labelCenter.text = resources.getRemoteString(R.string.label_goods)
        this.labelCenter.minLines = 2
        // Shows the raw coverage count with no unit label, unlike the person count on the health
        // card.
        this.valueCenter.text = policy.coverageCount.toString()

        progressCenter.visibility = View.GONE

        image.setImageDrawable(getProductImage((policy.productImage
                ?: ProductImage.HOME_PRODUCT_HOLIDAY.name), context))

        // Any non-Boolean tag, the initial null included, means a first render; the callbacks
        // store false so later calls skip the animation.
        val isFirstTime: Boolean = (progressLeft.tag as? Boolean)
                ?: true

        // Hidden on every path here; this card marks suspension through the on/off container
        // instead.
        suspendedPolicyArea.visibility = View.GONE

        // A missing stateData or stateCode maps to $UNKNOWN, so the card is then treated as not
        // suspended.
        val isSuspended = (StateCodeType.SUSPENDED == (policy.stateData?.stateCode
                ?: StateCodeType.`$UNKNOWN`))

        if (isSuspended) {
            containerOnOffLeft.visibility = View.VISIBLE
            containerLeft.visibility = View.GONE

            // The suspended branch never touches progressLeft, so its tag and first-render state
            // stay as they were.
            progressOnOffLeft.visibility = View.GONE

            this.labelOnOffLeft.text =
                resources.getRemoteString(R.string.label_title_suspended_state_policy)
            this.valueOnOffLeft.text =
                resources.getRemoteString(R.string.label_policy_list_on_off_state_suspended)
                    .uppercase(Locale.ROOT)


            this.labelOnOffLeft.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey20
                )
            )
            this.valueOnOffLeft.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.main_blue
                )
            )

            // These grey colors replace the home colors set at the top of setupView, so they must
            // stay after those calls.
            this.rootContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey96
                )
            )
            this.subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))

            this.policyNumber.background =
                ContextCompat.getDrawable(context, R.color.grey60)

        } else {

            containerOnOffLeft.visibility = View.GONE
            containerLeft.visibility = View.VISIBLE

            this.labelLeft.text = resources.getRemoteString(R.string.label_insurance)
            this.labelLeft.minLines = 1
            this.valueLeft.text = policy.strExpDate
            // Zero usage skips the policy-based bar: it paints the date alert red and draws the
            // fixed values 0, 2 and 3 with percentSup, passing !isFirstTime as the first
            // positional Boolean.
            if (policy.percentOfUsage != 0) {
                progressLeft.visibility = View.VISIBLE
                if (!isFirstTime)
                    progressLeft.setProgressWithOutAnimation(policy.percentOfUsage, policy.percentInf.toFloat(), policy.percentSup.toFloat(), false, isPerfectioning)
                else {

                    progressLeft.setProgressWithAnimation(100f, policy.percentOfUsage.toFloat(), policy.percentInf.toFloat(), policy.percentSup.toFloat(), false, isPerfectioning = isPerfectioning, callback = {
                        progressLeft.tag = false
                    })

                }
                this.valueLeft.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            } else {
                this.valueLeft.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.alert_red
                    )
                )
                progressLeft.setProgressWithAnimation(0f, 2f, limitInf = 3f, limitSup = policy.percentSup.toFloat(), !isFirstTime, isPerfectioning = isPerfectioning, callback = {
                    progressLeft.tag = false
                })
            }
        }

        manageRenew(policy)
        // Unlike HealthPolicyCard, this card also runs manageRenewQuote after manageRenew and
        // before the state-data step.
        manageRenewQuote(policy)
        if("DaltaLor" == TargetType.DaltaLor.toString()) {
            managementStateData(policy)
        }
    }
}

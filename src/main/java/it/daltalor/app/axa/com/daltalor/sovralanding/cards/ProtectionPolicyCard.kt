/*
 * Fills a life-protection policy card from a Policy. It styles the shared base-card views, chooses
 * the left column from the policy's status code and expiry date, and shows the centre and right
 * columns only when the outstanding amount and its date are present. The left progress view
 * carries a Boolean tag that chooses between the animated and non-animated progress calls. A
 * missing tag reads as true, and each animation callback sets it to false, so later setupView
 * calls on the same card take the non-animated path. setRenewMode runs setupView before
 * setupRenewMode, so renew changes land on top of the normal layout.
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
import java.text.SimpleDateFormat
import java.util.Locale

class ProtectionPolicyCard(context: Context) : BasePolicyCard(context) {
    init {
        // Runs once per card instance, before any setup call can reach the views.
        initializeViews()
    }

    fun setRenewMode(policy: Policy) {
        // setupRenewMode must run after the full redraw or setupView would overwrite its changes;
        // homePolicies is left to the default in the base declaration.
        setupView(policy)
        setupRenewMode(policy)
    }

    override fun setupView(policy: Policy, homePolicies: List<Policy>?) {
        // images
        background_2.setImageResource(R.drawable.bg_vita)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.vita_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.vita_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_life)
        policyAmount.visibility = View.GONE
        image.setImageResource(R.drawable.bg_icon_protezione_vita)
        // number and name
        policyNumber.text =
            java.lang.String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()
        // visible - invisible area
        containerRight.visibility = View.GONE
        progressCenter.visibility = View.GONE
        labelCenter.text = resources.getRemoteString(R.string.label_capital_protection)
        labelCenter.minLines = 2
        // the progress is animated until the tag is set to false
        val isFirstTime = progressLeft.getTag() as? Boolean ?: true


        // suspended state
        if (policy.statusCode == PolicyStatusCode.SUSPENDED.toString()) {
            // Suspended is detected by comparing the status code with the enum's string form; the
            // left column shows the suspended title and description in grey and the suspended
            // banner appears.
            labelLeft.text = resources.getRemoteString(R.string.label_title_suspended_state_policy)
            labelLeft.minLines = 1
            valueLeft.text =
                resources.getRemoteString(R.string.label_description_suspended_state_policy)
            labelLeft.setTextColor(ContextCompat.getColor(context, R.color.grey20))
            valueLeft.setTextColor(ContextCompat.getColor(context, R.color.grey50))
            suspendedPolicyText.text =
                resources.getRemoteString(R.string.label_title_landing_card_suspended_state_2)
            suspendedPolicyArea.visibility = View.VISIBLE

            // percentage of usage != 0
            if (policy.percentOfUsage != 0) {
                // Non-zero usage animates on the first render and jumps straight to percentOfUsage
                // after that; this branch differs from the non-suspended one only in the Boolean
                // flag passed as true here.
                progressLeft.visibility = View.VISIBLE
                if (!isFirstTime)
                    progressLeft.setProgressWithOutAnimation(
                        policy.percentOfUsage,
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        true,
                        policy.stateData?.isPerfectioning ?: false
                    )
                else {
                    progressLeft.setProgressWithAnimation(
                        100f,
                        policy.percentOfUsage.toFloat(),
                        policy.percentInf.toFloat(),
                        policy.percentSup.toFloat(),
                        false,
                        true,
                        policy.stateData?.isPerfectioning ?: false
                    ) {
                        // Clearing the tag here sends the next setupView on this card to the
                        // non-animated call.
                        progressLeft.setTag(false)
                    }
                }
            } else {
                // With zero usage the animated call is always used, with fixed bounds instead of
                // percentInf. The tag state is passed in as !isFirstTime rather than choosing
                // between the two calls.
                progressLeft.setProgressWithAnimation(
                    0f,
                    2f,
                    3f,
                    policy.percentSup.toFloat(),
                    !isFirstTime,
                    true,
                    policy.stateData?.isPerfectioning ?: false
                ) {
                    progressLeft.setTag(false)
                }
            }
        } else {
            // When not suspended, the banner is hidden and the left column shows the expiry date;
            // without an expiry date the whole left column is hidden and no progress call is made.
            labelLeft.text = resources.getRemoteString(R.string.label_insurance)
            labelLeft.minLines = 1
            suspendedPolicyArea.visibility = View.GONE

            if (policy.strExpDate != null) {
                containerLeft.visibility = View.VISIBLE
                valueLeft.text = policy.strExpDate

                if (policy.percentOfUsage != 0) {
                    if (!isFirstTime)
                        progressLeft.setProgressWithOutAnimation(
                            policy.percentOfUsage,
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            false,
                            policy.stateData?.isPerfectioning ?: false
                        )
                    else {
                        progressLeft.setProgressWithAnimation(
                            100f,
                            policy.percentOfUsage.toFloat(),
                            policy.percentInf.toFloat(),
                            policy.percentSup.toFloat(),
                            false,
                            false,
                            policy.stateData?.isPerfectioning ?: false
                        ) {
                            progressLeft.setTag(false)
                        }
                    }
                    // Black text marks a non-zero usage; a percentOfUsage of 0 takes the else
                    // branch and turns the date red.
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    // Zero usage always goes through the animated call, with the same fixed bounds
                    // as the suspended case, whether or not this is the first render.
                    progressLeft.setProgressWithAnimation(
                        0f,
                        2f,
                        3f,
                        policy.percentSup.toFloat(),
                        !isFirstTime,
                        false,
                        policy.stateData?.isPerfectioning ?: false
                    ) {
                        progressLeft.setTag(false)
                    }

                }
            } else {
                containerLeft.visibility = View.GONE
            }
        }

        // The centre column is shown only with an outstanding amount, displayed exactly as given.
        if (policy.outstandingAmount != null) {
            containerCenter.visibility = View.VISIBLE
            labelCenter.text = resources.getRemoteString(R.string.label_capital_protection)
            valueCenter.text = policy.outstandingAmount
        } else {
            containerCenter.visibility = View.GONE
        }

        if (policy.outstandingAmountDate != null) {
            containerRight.visibility = View.VISIBLE
            progressRight.visibility = View.GONE
            labelRight.text = resources.getRemoteString(R.string.label_valuation_date)
            valueRight.text = policy.outstandingAmountDate?.let {
                try {
                    // The pattern gives day/month/four-digit year under Locale.ROOT; any
                    // formatting exception leaves an empty string instead of aborting the rest of
                    // setup.
                    SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(it)
                } catch (e: Exception) {
                    ""
                }
            }
        } else {
            containerRight.visibility = View.GONE
        }
        // manageRenew runs only after every column has been set.
        manageRenew(policy)
        // managementStateData runs only when the DaltaLor constant's string form equals this
        // literal.
        if (TargetType.DaltaLor.toString() == "DaltaLor") {
            managementStateData(policy)
        }
    }
}

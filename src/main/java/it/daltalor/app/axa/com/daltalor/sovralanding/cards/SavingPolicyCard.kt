/*
 * Fills a savings-policy card from a Policy. It sets the investment styling, number, name and net
 * amount, then picks which left, center, right and on-off boxes show, based on whether the policy
 * is AMF and on its status code. Matured and redeemed AMF policies get grey backgrounds and a
 * status date, and they skip value masking. Other policies with any amount or date to show are
 * blurred or shown according to their entry in SovraLandingViewModel.hideValuesMap. setRenewMode
 * runs setupView first and then setupRenewMode.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.blurEffect
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLandingViewModel
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class SavingPolicyCard(context: Context) : BasePolicyCard(context) {
    /**
     * The views are created at construction, so setupView can set them right away.
     */
    init {
        initializeViews()
    }

    /**
     * Swaps the investment colours set at the top of setupView for grey tones, so it has to run
     * after them. Only matured and redeemed AMF policies call it.
     */
    private fun changeColorBG() {
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey96))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
    }

    fun setRenewMode(policy: Policy) {
        setupView(policy)
        // The renew step runs after a full setupView, so it acts on a card that is already filled.
        setupRenewMode(policy)
    }

    /**
     * The policies argument is not read here, and setRenewMode calls this with the policy alone.
     */
    override fun setupView(policy: Policy, policies: List<Policy>?) {
        background_2.setImageResource(R.drawable.bg_investimento)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.investimento_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.investimento_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_investimento)
        policyAmount.visibility = View.VISIBLE
        image.visibility = View.GONE
        policyNumber.text = String.format("%s %s", getRemoteString(resources, R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()
        policyAmount.text = policy.fmtNetAmount
        val statusCode = policy.statusCode

        // Spinners and the on-off left box are hidden up front; the AMF branch below turns the
        // on-off container back on.
        progressOnOffLeft.visibility = View.GONE
        labelRight.text = getRemoteString(resources, R.string.label_policy_development_date)
        progressLeft.visibility = View.GONE
        progressCenter.visibility = View.GONE
        progressRight.visibility = View.GONE

        // The right box shows lastPaymentDate under the development-date label and is hidden when
        // that date is null.
        if (policy.lastPaymentDate == null) {
            containerRight.visibility = View.GONE
        } else {
            valueRight.text = policy.lastPaymentDate
            containerRight.visibility = View.VISIBLE
        }

        var showBalance = true
        // True exactly when fmtNetAmount is null or empty: "" gives true, a filled amount gives
        // false.
        var showIcon = if (policy.fmtNetAmount.isNullOrEmpty().not()) false else true
        // AMF layout: left box hidden, total payment in the center, status text in the on-off box.
        if (policy.isAMF) {
            labelCenter.text = getRemoteString(resources, R.string.label_policy_saving_total_payment)

            containerLeft.visibility = View.GONE
            if (policy.formatedAmount == null) containerCenter.visibility = View.GONE
            else {
                valueCenter.text = policy.formatedAmount
                containerCenter.visibility = View.VISIBLE
            }

            containerOnOffLeft.visibility = View.VISIBLE
            labelOnOffLeft.text = getRemoteString(resources, R.string.label_on_off_state_title_policy_list)
            // Status codes are matched as strings against each PolicyStatusCode's toString(). A
            // code matching none of the four leaves valueOnOffLeft as it was.
            if (statusCode == PolicyStatusCode.MATURED.toString()) {
                containerCenter.visibility = View.GONE
                containerLeft.visibility = View.GONE
                containerRight.visibility = View.GONE

                valueOnOffLeft.text = context.getString(R.string.label_policy_matured)
                valueOnOffLeft.setTextColor(ContextCompat.getColor(context, R.color.polizza_scaduta))

                changeColorBG()
                // The center box is reused for the expiry date with its own label. If strExpDate
                // is null, the center stays hidden.
                if (policy.strExpDate != null) {
                    labelCenter.text = getRemoteString(resources, R.string.label_policy_matured_date)
                    valueCenter.text = policy.strExpDate
                    containerCenter.visibility = View.VISIBLE
                }
                // Masking is skipped for ended policies, and the icon is forced visible.
                showBalance = false
                showIcon = true

            } else if (statusCode == PolicyStatusCode.REDEEMED.toString()) {

                containerCenter.visibility = View.GONE
                containerLeft.visibility = View.GONE
                containerRight.visibility = View.GONE


                valueOnOffLeft.text = context.getString(R.string.label_policy_redeemed)
                valueOnOffLeft.setTextColor(ContextCompat.getColor(context, R.color.polizza_riscattata))

                changeColorBG()
                // The redemption date shows only when paymentData and its redemptionDate are both
                // non-null.
                policy.paymentData?.let {
                    if (it.redemptionDate != null) {
                        labelCenter.text = getRemoteString(resources, R.string.label_policy_redeemed_date)
                        valueCenter.text = it.redemptionDate
                        containerCenter.visibility = View.VISIBLE
                    }
                }
                showBalance = false
                showIcon = true

            } else if (statusCode == PolicyStatusCode.IN_FORCE.toString()) {
                valueOnOffLeft.text = context.getString(R.string.label_policy_active)
                valueOnOffLeft.setTextColor(ContextCompat.getColor(context, R.color.main_blue))

            } else if (statusCode == PolicyStatusCode.IN_FORCE_SUSPENDED.toString()) {
                valueOnOffLeft.text = context.getString(R.string.label_policy_active_premi_sospesi_line)
                // The suspended label is held to a width of 100 converted through getToPx and to
                // exactly three lines.
                valueOnOffLeft.maxWidth = 100.getToPx()
                valueOnOffLeft.minLines = 3
                valueOnOffLeft.maxLines = 3
                valueOnOffLeft.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            }
        } else {
            // Non-AMF layout: no on-off box, total payment on the left, last positive movement in
            // the center.
            containerOnOffLeft.visibility = View.GONE

            labelLeft.text = getRemoteString(resources, R.string.label_policy_saving_total_payment)
            labelCenter.text = getRemoteString(resources, R.string.label_policy_saving_last_payment)

            if (policy.formatedAmount == null) containerLeft.visibility = View.GONE
            else {
                valueLeft.text = policy.formatedAmount
                containerLeft.visibility = View.VISIBLE
            }

            if (policy.lastPositiveMovementAmount == null) containerCenter.visibility = View.GONE
            else {
                valueCenter.text = policy.lastPositiveMovementAmount.toString()
                containerCenter.visibility = View.VISIBLE
            }
        }

        // Set from showIcon before masking, which may hide the icon again.
        icon.visibility = if (showIcon) View.VISIBLE else View.GONE
        // show up or not data based to Iag status code and data for specific PL
        if (showBalance) {
            // needCelck is false only when fmtNetAmount, formatedAmount,
            // lastPositiveMovementAmount and lastPaymentDate are all null or empty and amount is
            // null or at most 0.0. For example, amount 0.0 with all those strings null gives
            // false, so nothing is blurred.
            val needCelck = (policy.fmtNetAmount.isNullOrEmpty() &&
                    policy.amount?.let { it > 0.0 } != true &&
                    policy.formatedAmount.isNullOrEmpty() &&
                    policy.lastPositiveMovementAmount.isNullOrEmpty() &&
                    policy.lastPaymentDate.isNullOrEmpty()).not()
            if (needCelck) {
                // With no map entry for fullPolicyId nothing changes. With true, the values are
                // blurred and the hide button replaces the icon. Otherwise the hide button goes
                // and the icon returns to showIcon.
                SovraLandingViewModel.hideValuesMap[policy.fullPolicyId]?.let { value ->
                    policyAmount.blurEffect(value)
                    valueCenter.blurEffect(value)
                    valueLeft.blurEffect(value)
                    valueRight.blurEffect(value)
                    if(value == true){
                        hideBtn.visibility = View.VISIBLE
                        icon.visibility = View.GONE
                    }
                    else{
                        hideBtn.visibility = View.GONE
                        icon.visibility = if (showIcon) View.VISIBLE else View.GONE
                    }
                }

            }
        }
        // manageRenew runs for every policy, after all fields are filled.
        manageRenew(policy)
        // managementStateData runs only when TargetType.DaltaLor's string form equals "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString())
            managementStateData(policy)
    }
}

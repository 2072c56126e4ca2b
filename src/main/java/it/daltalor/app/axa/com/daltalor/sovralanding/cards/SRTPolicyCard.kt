/*
 * Fills an investment policy card. It styles the base-card views, shows the policy valuation as
 * the headline amount, and fills three columns from one performance series point. The
 * portfolioViewNetto flag in the ProfileStore singleton decides whether the net or the gross point
 * is used; the hidden toggle writes that flag and then redraws the card through setupView. Each
 * column whose field is null is hidden, and all three progress views are hidden.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.SeriesPoint

class SRTPolicyCard(context: Context) : BasePolicyCard(context) {
    init {
        initializeViews()
    }

    /**
     * Runs on every setupView call, so the listener always captures the latest policy and
     * homePolicies; the checked state is restored from the stored flag before the new listener is
     * attached.
     */
    private fun initToggleLordoNetto(policy: Policy, homePolicies: List<Policy>?) {
        toggleLordoNetto.visibility = View.GONE
        toggleLordoNetto.isChecked = ProfileStore.getInstance().portfolioViewNetto
        toggleLordoNetto.setOnCheckedChangeListener { _, isChecked ->
            ProfileStore.getInstance().portfolioViewNetto = isChecked
            // The choice is stored first, so the redraw reads the new value and picks the matching
            // series point.
            setupView(policy, homePolicies)
        }
    }

    fun setRenewMode(policy: Policy) {
        setupView(policy)
        setupRenewMode(policy)
    }

    override fun setupView(policy: Policy, homePolicies: List<Policy>?) {
        initToggleLordoNetto(policy, homePolicies)
        // images
        background_2.setImageResource(R.drawable.bg_investimento)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.investimento_b_g_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.investimento_b_g_dati))
        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_investimento)
        policyAmount.visibility = View.VISIBLE
        image.visibility = View.GONE
        // number, name and current amount
        policyNumber.text =
            java.lang.String.format("%s %s", resources.getRemoteString(R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()
        policyAmount.text = policy.performanceData?.policyPerformanceIndices?.valuation?.value
        // visible - invisible area
        labelLeft.text = resources.getRemoteString(R.string.label_policy_srt_euro_variation)
        labelCenter.text = resources.getRemoteString(R.string.label_policy_srt_percentage_variation)
        labelRight.text = resources.getRemoteString(R.string.label_policy_srt_data_available)
        progressLeft.visibility = View.GONE
        progressCenter.visibility = View.GONE
        progressRight.visibility = View.GONE

        // Net or gross is chosen from the stored flag; the result is null when any link in the
        // performance chain is null, which hides all three columns below.
        var mdr_homePolicy: SeriesPoint?
        if (ProfileStore.getInstance().portfolioViewNetto) {
            mdr_homePolicy = policy.performanceData?.policyPerformanceIndices?.mdrnet
        } else {
            mdr_homePolicy = policy.performanceData?.policyPerformanceIndices?.mdrgross
        }

        if (mdr_homePolicy?.value == null) {
            containerLeft.visibility = View.GONE
        } else {
            valueLeft.text = mdr_homePolicy.value
            // The sign is read from the text, so only a leading "+" is green and values such as
            // "-5" or "0" are red.
            if (mdr_homePolicy.value.startsWith("+")) {
                valueLeft.setTextColor(ContextCompat.getColor(context, R.color.green_srt))
            } else {
                valueLeft.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
            }
        }

        if (mdr_homePolicy?.percentage == null) {
            containerCenter.visibility = View.GONE
        } else {
            // Two decimals in the default locale: 3.456 gives "+3.46%" in green, -1.2 gives
            // "-1.20%" in red, and 0 gives "0.00%" in black. The plus sign is added by hand
            // because the format string has no sign flag.
            if (mdr_homePolicy.percentage!! > 0) {
                valueCenter.setTextColor(ContextCompat.getColor(context, R.color.green_srt))
                valueCenter.text = "+" + String.format("%.2f", mdr_homePolicy.percentage) + "%"
            } else if (mdr_homePolicy.percentage!! < 0) {
                valueCenter.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                valueCenter.text = String.format("%.2f", mdr_homePolicy.percentage) + "%"
            } else {
                valueCenter.setTextColor(ContextCompat.getColor(context, R.color.black))
                valueCenter.text = String.format("%.2f", mdr_homePolicy.percentage) + "%"
            }
        }

        if (mdr_homePolicy?.date == null) {
            containerRight.visibility = View.GONE
        } else {
            valueRight.text = mdr_homePolicy.date
        }

        // The icon appears exactly when the headline valuation is null or empty, which is when
        // policyAmount above is left without text.
        if (policy.performanceData?.policyPerformanceIndices?.valuation?.value.isNullOrEmpty()) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        // The same renew and state-data steps as ProtectionPolicyCard, behind the same DaltaLor
        // string check.
        manageRenew(policy)

        if (TargetType.DaltaLor.toString() == "DaltaLor") {
            managementStateData(policy)
        }
    }
}

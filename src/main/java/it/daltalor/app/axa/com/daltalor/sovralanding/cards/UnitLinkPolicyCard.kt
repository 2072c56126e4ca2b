/*
 * Fills a policy card with the previdenza drawable and colours: number, custom name and net amount
 * at the top, then total payment, the first movement's value date and the last payment date in the
 * left, center and right boxes. There is no status or masking logic here. The icon shows only when
 * there is no net amount. The card ends with manageRenew and managementStateData. setRenewMode
 * fills the card first and then applies setupRenewMode.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class UnitLinkPolicyCard(context: Context) : BasePolicyCard(context) {

    init {
        // The views are created at construction, so setupView can set them directly.
        initializeViews()
    }

    fun setRenewMode(policy: Policy) {
        setupView(policy)
        setupRenewMode(policy)
    }

    override fun setupView(policy: Policy, policies: List<Policy>?) {
        background_2.setImageResource(R.drawable.bg_previdenza)
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.previdenza_b_g_d_image))
        subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.previdenza_b_g_dati))

        policyNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_card_subtitle_previdenza)
        policyAmount.visibility = View.VISIBLE
        image.visibility = View.GONE
        policyNumber.text = String.format("%s %s", getRemoteString(resources, R.string.label_policy_number_short), policy.policyNumber)
        policyName.text = policy.getCustomPolicyName()
        policyAmount.text = policy.fmtNetAmount
        labelLeft.text = getRemoteString(resources, R.string.label_policy_saving_total_payment)
        labelCenter.text = getRemoteString(resources, R.string.label_policy_saving_date_last_payment)
        labelRight.text = getRemoteString(resources, R.string.label_valuation_date)

        progressLeft.visibility = View.GONE
        progressCenter.visibility = View.GONE
        progressRight.visibility = View.GONE

        // Each box is hidden when its source is null. The else branches set only the text and
        // leave visibility as it was.
        if (policy.formatedAmount == null) containerLeft.visibility = View.GONE
        else {
            valueLeft.text = policy.formatedAmount
        }

        // Only the first movement counts: a null movements list, an empty list or a null
        // fmtValueDate hides the center box.
        val date = policy.movements?.firstOrNull()?.fmtValueDate
        if (date == null) containerCenter.visibility = View.GONE
        else {
            valueCenter.text = policy.movements?.firstOrNull()?.fmtValueDate
        }

        // The right box carries the valuation-date label but shows lastPaymentDate.
        if (policy.lastPaymentDate == null) containerRight.visibility = View.GONE
        else {
            valueRight.text = policy.lastPaymentDate
        }

        // icon is shown only when there is no net amount to display
        if (policy.fmtNetAmount.isNullOrEmpty()) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }

        manageRenew(policy)
        // managementStateData runs only when TargetType.DaltaLor's string form equals "DaltaLor".
        if ("DaltaLor" == TargetType.DaltaLor.toString())
            managementStateData(policy)
    }
}

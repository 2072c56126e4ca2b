/*
 * Shows an alert box with the state of a policy's redemption request, taken from the first entry
 * of the redemption state history. A single call to setup resets the box to hidden, stops early
 * when the policy has renew options or no history, and otherwise fills the title, icon, message
 * and button by status code. These views, and the tooltip container, come from PolicyInfoBox. Each
 * call starts by hiding everything, so the same view can be set up again when the policy changes.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.RedemptionStatus
import java.text.SimpleDateFormat
import java.util.Locale

class RedemptionRequestStatus(context: Context, attrs: AttributeSet?) : PolicyInfoBox(context, attrs) {

    /**
     * The contactUs callback runs on a button click, but only in the GETTING_EVALUATED,
     * NOT_APPROVED and PAYMENT_KO states, because only those states show the button. Its default
     * does nothing.
     */
    fun setup(policy: Policy?, contactUs: () -> Unit = {}) {

        // The box is hidden before any check, so each early return below leaves it hidden rather
        // than showing content from an earlier call.
        this.tooltipContainer.visibility = View.GONE
        this.isVisible = false

        // Any non-empty renewOptions list suppresses the box. A null policy or null options
        // becomes an empty list here and passes on to the next check.
        if (policy?.renewOptions.orEmpty().isNotEmpty())
            return

        // Only the first history entry is read. A null policy, a null redemption, or a null or
        // empty history returns here with the box still hidden.
        val state = policy?.redemption?.stateHistory?.firstOrNull() ?: return

        this.isVisible = true
        // The primary color tints the title and bell icon for the four in-progress states. The
        // green and red states pick their own colors.
        val color = ContextCompat.getColor(context, R.color.colorPrimary)

        // A status code that matches no branch falls to the else case, so the box stays visible
        // with whatever content its views already hold.
        when (state.statusCode) {
            RedemptionStatus.GETTING_EVALUATED -> {
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_ge_alert_box_title)
                this.title.setTextColor(color)
                // The drawable is mutated before wrapping and tinting, so the tint does not spread
                // to other users of the same drawable resource. If the drawable is null, the icon
                // keeps its previous image.
                ContextCompat.getDrawable(context, R.drawable.ic_notification)?.let {
                    val iconBell = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(iconBell, color)
                    this.icon.setImageDrawable(iconBell)
                }
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_ge)
                this.button.isVisible = true
                this.button.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_btn_contact_us)
                this.button.setOnClickListener { contactUs() }
            }
            RedemptionStatus.TAKING_CHARGE -> {

                // The date is shown as two-digit day, two-digit month and four-digit year,
                // separated by slashes, using the device's default locale.
                val usedFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_tc_alert_box_title)
                this.title.setTextColor(color)

                ContextCompat.getDrawable(context, R.drawable.ic_notification)?.let {
                    val iconBell = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(iconBell, color)
                    this.icon.setImageDrawable(iconBell)
                }

                // The message is built as prefix text, then the formatted update date, then suffix
                // text. No separators are added, so any spacing must be in the two strings.
                this.message.text = TextUtils.concat(
                        resources.getRemoteString(R.string.label_policy_redemption_state_alert_tc0),
                        usedFormatter.format(state.updateDate),
                        resources.getRemoteString(R.string.label_policy_redemption_state_alert_tc1)
                )
                // The button is hidden explicitly because an earlier setup call may have shown it.
                this.button.isVisible = false
            }
            RedemptionStatus.GETTING_PAID -> {
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_gp_alert_box_title)
                this.title.setTextColor(color)
                ContextCompat.getDrawable(context, R.drawable.ic_notification)?.let {
                    val iconBell = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(iconBell, color)
                    this.icon.setImageDrawable(iconBell)
                }
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_gp)
                this.button.isVisible = false
            }
            RedemptionStatus.APPROVED -> {
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_ap_alert_box_title)
                this.title.setTextColor(color)
                ContextCompat.getDrawable(context, R.drawable.ic_notification)?.let {
                    val iconBell = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(iconBell, color)
                    this.icon.setImageDrawable(iconBell)
                }
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_ap)
                this.button.isVisible = false
            }
            RedemptionStatus.PAYMENT_OK -> {
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_po_alert_box_title)
                this.title.setTextColor(ContextCompat.getColor(context, R.color.green_button))
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_po)
                // The thumbs-up icon is set without a tint, unlike the bell icons above.
                this.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_thumb_up))
                this.button.isVisible = false
            }
            RedemptionStatus.NOT_APPROVED -> {
                // NOT_APPROVED and PAYMENT_KO share the error title, red color and red icon, and
                // differ only in their message string.
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_box_title_error)
                this.title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                this.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert_red))
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_pk)
                this.button.isVisible = true
                this.button.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_btn_contact_us)
                this.button.setOnClickListener { contactUs() }
            }
            RedemptionStatus.PAYMENT_KO -> {
                this.title.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_box_title_error)
                this.title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                this.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert_red))
                this.message.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_ko)
                this.button.isVisible = true
                this.button.text = resources.getRemoteString(R.string.label_policy_redemption_state_alert_btn_contact_us)
                this.button.setOnClickListener { contactUs() }
            }
            else -> Unit
        }
    }
}

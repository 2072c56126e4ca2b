/*
 * Shows a renewal status box for one policy, as a ConstraintLayout that inflates its own child
 * views when it is built. The owner calls setup after construction. setup hands the policy to the
 * embedded action container, then reads only the first renew option. That option's day count picks
 * a default title and message. Its type then picks the icon, colors and button style, and may
 * replace that text. Several types switch to a payment-waiting state, which shows a minute
 * countdown and hides the button. A tap on the renew button runs the callback from the most recent
 * setup call.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.PolicyActionData
import daltalor.graphql.api.type.ButtonActionPositionEnum
import daltalor.graphql.api.type.RenewOptionType
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The (Context, AttributeSet?) constructor is the one the framework uses when this view is
 * declared in an XML layout.
 */
class PolicyExpiredView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * These fields are assigned once in init and are non-null from then on. setup only changes
     * their text, images, colors, layout values and visibility.
     */
    private val icon: ImageView
    private val title: TextView
    private val message: TextView
    private val renewButton: AXAButton
    private val policyActionData: PolicyActionData

    init {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        // The findViewById calls below depend on that and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.policy_expired_layout, this, true)

        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        message = findViewById(R.id.message)
        renewButton = findViewById(R.id.renewButton)
        policyActionData = findViewById(R.id.policyActionDataContainer)
    }

    /**
     * Visibility, maxLines, padding and margins set by the branches below are never reset by the
     * other branches. So if setup runs again on the same view, values from the earlier call can
     * remain.
     */
    fun setup(policy: Policy, callback: () -> Unit) {
        // The action container is set up on every call, even when the policy has no renew options.
        policyActionData.setup(policy, ButtonActionPositionEnum.TOP, PolicyActionData.ButtonStyleSize.SMALL)

        // If renewOptions is null or empty, the whole block is skipped. Title, message, icon and
        // button keep whatever the layout or an earlier call left, and only the click listener
        // below is set.
        policy.renewOptions?.firstOrNull()?.let { renewOption ->
            val expiringDays = renewOption.policyExpiringDays ?: 0
            // A null day count becomes 0 and matches neither the negative nor the positive test.
            // Zero days gets text only from the type branches that check expiringDays == 0.
            if (expiringDays < 0) {
                title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_title)
                if (expiringDays == -1) {
                    message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_one_day_body)
                } else {
                    // Negative days mean the policy has already expired, and the count is shown
                    // without its sign. For example, -5 gives the expired body with "5".
                    message.text = String.format(
                        resources.getRemoteString(R.string.label_renew_options_box_policy_expired_body),
                        abs(expiringDays).toString()
                    )
                }
            } else if (expiringDays > 0) {
                title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_title)
                if (expiringDays == 1) {
                    message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_one_day_body)
                } else if (expiringDays > 15) {
                    message.text = resources.getRemoteString(R.string.label_renew_options_box_special_offer_body)
                } else {
                    message.text = String.format(
                        resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_body),
                        abs(expiringDays).toString()
                    )
                }
            }
            // Each type branch can overwrite the title and message chosen above. Where a branch
            // sets no text, the day-based text stays.
            when (renewOption.type) {
                RenewOptionType.TITLE -> {
                    // True when some renew option cannot retry its payment yet
                    if (policy.renewOptions?.any { !it.retryPayment() } == true) {
                        // The !! throws if attemptedPaymentDate is null in this state. Both times
                        // are cut down to whole minutes before subtracting. For example, a date of
                        // 10:20:30 against a current time of 10:05:10 gives 20 - 5 = 15 minutes.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(renewOption.attemptedPaymentDate!!.time)
                        val currentMinutes = TimeUnit.MILLISECONDS.toMinutes(Date().time)
                        val attemptPaymentInMinute = (minutes - currentMinutes).toInt()

                        renewButton.visibility = View.GONE
                        title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                        // Only a difference above 1 uses the formatted plural title. A difference
                        // of 1, 0 or a negative value (a date already past) shows the fixed
                        // singular title.
                        if (attemptPaymentInMinute > 1) {
                            val minutesTitle = String.format(
                                resources.getRemoteString(R.string.label_policy_fifteen_minutes_waiting),
                                attemptPaymentInMinute
                            )
                            title.text = minutesTitle
                        } else {
                            title.text = resources.getRemoteString(R.string.label_policy_fifteen_minute_waiting)
                        }
                        icon.setImageResource(R.drawable.icon_notification)
                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_block_attempt_retry_payment_description)
                        // Int.MAX_VALUE lifts any line limit so the full waiting description
                        // shows. The bottom padding of 40 is in raw pixels, not dp.
                        message.maxLines = Int.MAX_VALUE
                        message.setPadding(0, 0, 0, 40)
                    } else {
                        renewButton.setTextAppearance(context, R.style.ButtonStyle_Primary)
                        renewButton.setBackgroundResource(R.drawable.bg_axa_button_primary)

                        // Reaching this line means the list had at least one option at the check
                        // above. More than one option selects the plural installment labels, and
                        // exactly one selects the singular labels.
                        if (policy.renewOptions!!.size > 1) {
                            renewButton.setText(resources.getRemoteString(R.string.label_renew_options_box_cta_life_installments_pay))
                            title.text = resources.getRemoteString(R.string.label_renews_options_box_policy_installments_title)
                            message.text = resources.getRemoteString(R.string.label_renews_options_box_policy_installments_message)
                        } else {
                            renewButton.setText(resources.getRemoteString(R.string.label_renew_options_box_cta_life_installment_pay))
                            title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_installments_title)
                            message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_installments_message)
                        }
                        title.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                        icon.setImageResource(R.drawable.ic_alert_black)

                        // The message is limited to 3 lines here. The renew button's top margin is
                        // set in raw pixels by casting its layout params to MarginLayoutParams,
                        // which throws if the parent gives other params.
                        message.maxLines = 3
                        val marginLayoutParams = renewButton.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.topMargin = 30
                        renewButton.invalidate()
                    }
                }
                RenewOptionType.TITLE_AVAILABLE -> {
                    // Unlike TITLE, this branch checks only the first option's retryPayment and
                    // not the whole list.
                    if (!renewOption.retryPayment()) {
                        // The countdown works as in the TITLE branch, including the !! on
                        // attemptedPaymentDate. This branch does not add the bottom padding.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(renewOption.attemptedPaymentDate!!.time)
                        val currentMinutes = TimeUnit.MILLISECONDS.toMinutes(Date().time)
                        val attemptPaymentInMinute = (minutes - currentMinutes).toInt()

                        renewButton.visibility = View.GONE
                        title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                        if (attemptPaymentInMinute > 1) {
                            val minutesTitle = String.format(
                                resources.getRemoteString(R.string.label_policy_fifteen_minutes_waiting),
                                attemptPaymentInMinute
                            )
                            title.text = minutesTitle
                        } else {
                            title.text = resources.getRemoteString(R.string.label_policy_fifteen_minute_waiting)
                        }
                        icon.setImageResource(R.drawable.icon_notification)

                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_block_attempt_retry_payment_description)
                        message.maxLines = Int.MAX_VALUE
                    } else {
                        // The special-offer title and body replace the day-based text whatever the
                        // day count is.
                        title.text = resources.getRemoteString(R.string.label_renew_options_box_special_offer_title)
                        renewButton.setTextAppearance(context, R.style.ButtonStyle_Primary)
                        renewButton.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        renewButton.text = resources.getRemoteString(R.string.label_renew_options_cta_policy_card)
                        message.text = resources.getRemoteString(R.string.label_renew_options_box_special_offer_body)
                        title.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                        icon.setImageResource(R.drawable.ic_alert_black)
                    }
                }
                RenewOptionType.TITLE_NOT_AVAILABLE -> {
                    renewButton.setTextAppearance(context, R.style.ButtonStyle_Primary)
                    renewButton.setBackgroundResource(R.drawable.bg_axa_button_primary)
                    // This branch always uses the red icon and title. Its message replaces the
                    // day-based message.
                    renewButton.setText(resources.getRemoteString(R.string.label_renew_options_box_cta_call_agent, R.drawable.ic_phone_white))
                    icon.setImageResource(R.drawable.ic_alert_red)
                    message.text = resources.getRemoteString(R.string.label_renew_not_available_online_abbr)
                    title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    // With zero days, the title and body switch to the expired-now variants,
                    // because the day-based block set nothing for 0.
                    if (expiringDays == 0) {
                        title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_title)
                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_now_body)
                    }
                }
                RenewOptionType.CALL_AGENT -> {
                    // This is the only branch that uses the secondary button style and background.
                    // The button text is paired with the blue phone icon.
                    renewButton.setTextAppearance(context, R.style.ButtonStyle_Secondary)
                    renewButton.setBackgroundResource(R.drawable.bg_axa_button_secondary)
                    renewButton.setText(resources.getRemoteString(R.string.label_renew_options_box_cta_call_agent), R.drawable.ic_phone_blue)
                    title.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                    icon.setImageResource(R.drawable.ic_alert_black)
                    // With zero days, this shows the expired-now text for the call-agent case.
                    // Other counts keep the day-based title and message.
                    if (expiringDays == 0) {
                        title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_title)
                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_now_call_agent)
                    }
                }
                RenewOptionType.TITLE_IMMINENT -> {
                    // The waiting state here matches TITLE_AVAILABLE: a per-option check, a !! on
                    // the date, and no extra padding.
                    if (!renewOption.retryPayment()) {
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(renewOption.attemptedPaymentDate!!.time)
                        val currentMinutes = TimeUnit.MILLISECONDS.toMinutes(Date().time)
                        val attemptPaymentInMinute = (minutes - currentMinutes).toInt()

                        renewButton.visibility = View.GONE
                        title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                        if (attemptPaymentInMinute > 1) {
                            val minutesTitle = String.format(
                                resources.getRemoteString(R.string.label_policy_fifteen_minutes_waiting),
                                attemptPaymentInMinute
                            )
                            title.text = minutesTitle
                        } else {
                            title.text = resources.getRemoteString(R.string.label_policy_fifteen_minute_waiting)
                        }
                        icon.setImageResource(R.drawable.icon_notification)

                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_block_attempt_retry_payment_description)
                        message.maxLines = Int.MAX_VALUE
                    } else {
                        // This expiring title is overwritten at once when the day count is
                        // negative.
                        title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_title)
                        renewButton.setTextAppearance(context, R.style.ButtonStyle_Primary)
                        renewButton.setBackgroundResource(R.drawable.bg_axa_button_primary)
                        renewButton.text = resources.getRemoteString(R.string.label_renew_options_box_cta_policy_detail)
                        // For an expired policy, only the title, color and icon change, so the
                        // message keeps the expired body from the day-based block.
                        if (expiringDays < 0) {
                            title.text = resources.getRemoteString(R.string.label_renew_title_expired)
                            title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                            icon.setImageResource(R.drawable.ic_alert_red)
                        } else {
                            // This recomputes the message without the 15-day cutoff, so 20 days
                            // shows the expiring body with "20" instead of the special offer. Zero
                            // days gives the expiring body with "0".
                            if (expiringDays == 1) {
                                message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_one_day_body)
                            } else {
                                message.text = String.format(
                                    resources.getRemoteString(R.string.label_renew_options_box_policy_expiring_body),
                                    abs(expiringDays).toString()
                                )
                            }
                            title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                            icon.setImageResource(R.drawable.ic_alert_red)
                        }
                    }
                }
                else -> {
                    // This handles every other RenewOptionType value. It uses the primary button
                    // with the policy-detail label and red styling.
                    renewButton.setTextAppearance(context, R.style.ButtonStyle_Primary)
                    renewButton.setBackgroundResource(R.drawable.bg_axa_button_primary)
                    renewButton.text = resources.getRemoteString(R.string.label_renew_options_box_cta_policy_detail)
                    icon.setImageResource(R.drawable.ic_alert_red)

                    title.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                    // Only zero days changes the text here. Other counts keep the day-based title
                    // and message.
                    if (expiringDays == 0) {
                        title.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_title)
                        message.text = resources.getRemoteString(R.string.label_renew_options_box_policy_expired_now_body)
                    }
                }
            }
        }

        // The listener is replaced on each setup call and is attached in every case. That includes
        // when the button was hidden above or the renew options were missing.
        renewButton.setOnClickListener {
            callback()
        }
    }
}

/*
 * Custom view that shows the outcome of a policy renewal: an icon, a title, a message and a list
 * of renewal document rows. setup picks the title and message by whether the policy is life, how
 * many pending payments it has and whether any of them is AMPS. It then rebuilds the rows from the
 * callback list. Each row's button calls back into the entry it was built from. In the AMPS case
 * the row box is hidden and setup returns before any rows are built.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.PolicyRenewedLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.DataSourceType

class PolicyRenewedView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    /**
     * The binding inflates into this view with attach set to true, so the three findViewById
     * lookups below find its children. They run in declaration order after it; moving them above
     * this line would make them return null.
     */
    private var binding = PolicyRenewedLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val icon = findViewById<ImageView>(R.id.icon)
    private val title = findViewById<TextView>(R.id.title)
    private val message = findViewById<TextView>(R.id.message)

    /**
     * isAvailable decides whether a row is built for the entry; onRenewPolicyClicked runs when
     * that row's button is tapped.
     */
    class PolicyRenewedViewCombo(val isAvailable: Boolean, val onRenewPolicyClicked: () -> Unit)

    /**
     * The span covers the whole string; an empty string gets a 0..0 span and shows nothing.
     */
    private fun underline(s: String): SpannableString {
        val u = SpannableString(s)
        u.setSpan(UnderlineSpan(), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return u
    }

    /**
     * Call it again with new data to refresh; the row box is cleared before rows are rebuilt, so
     * repeated calls do not stack rows.
     */
    fun setup(policy: Policy, policyRenewCallbacks: List<PolicyRenewedViewCombo>) {

        binding.textContainer.gravity = Gravity.CENTER

        title.setTextAppearance(context, R.style.ButtonStyle_GreenContacts)

        if (policy.isLife) {

            // A null list counts as 0, so null, 0 or 1 pending payments pick the singular title
            // and 2 or more the plural.
            if ((policy.pendPayments?.size ?: 0) > 1) {
                title.text = resources.getRemoteString(R.string.label_policy_renewed_life_success_page_title_plural)
            } else {
                title.text = resources.getRemoteString(R.string.label_policy_renewed_life_success_page_title_singular)
            }

            val t1 = resources.getRemoteString(R.string.label_policy_coming_soon_life_description1)
            val t2 = resources.getRemoteString(R.string.label_policy_coming_soon_life_description2)
            val text = String.format("%s\n%s", t1, t2)
            val content = SpannableString(text)

            // the first description line is shown in bold
            val font: Typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!
            // The bold span ends where t2 starts, so it covers t1 and the newline. For example t1
            // "Ab" and t2 "Cd" give "Ab\nCd", and characters 0..3 are bold. If t2 is empty,
            // indexOf returns 0 and nothing is bold. getFont's result is forced non-null with !!,
            // so a missing font throws.
            content.setSpan(CustomTypefaceSpan("", font), 0, text.indexOf(t2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            message.text = content
        } else {
            // A null list makes the safe call yield null, which is not true, so this falls through
            // to the telematics text.
            if (policy.pendPayments?.any { it.comingSoonType == DataSourceType.AMPS } == true) {
                binding.policyRenewBox.visibility = View.GONE

                title.text = resources.getRemoteString(R.string.label_policy_coming_soon_title)
                message.text = resources.getRemoteString(R.string.label_policy_detail_amps_coming_soon_description)
                icon.setImageResource(R.drawable.ic_thumb_up)
                // Returning here skips the row rebuild and the icon line at the end, which is why
                // the icon is also set just above.
                return
            }
            title.text = resources.getRemoteString(R.string.label_policy_coming_soon_title)
            message.text = resources.getRemoteString(R.string.label_policy_coming_soon_telematics_description)
        }
        binding.policyRenewBox.removeAllViews()
        // i is the position in the full list, unavailable entries included. For [unavailable,
        // available], the single row shown gets i = 1 and the label for index 1.
        for ((i, policyRenewedViewCombo) in policyRenewCallbacks.withIndex()) {
            if (policyRenewedViewCombo.isAvailable) {
                val view = LayoutInflater.from(context).inflate(R.layout.policy_renewed_layout_document, binding.policyRenewBox, false)
                val textView = view.findViewById<TextView>(R.id.descriptionRenew)
                val buttonView = view.findViewById<ImageView>(R.id.renew_button)

                if (policy.isLife) {
                    textView.text = if (i == 0) {
                        this.underline(resources.getRemoteString(R.string.label_title_doc_qr))
                    } else {
                        // Life rows after the first get the document label plus a two-digit index,
                        // e.g. i = 3 gives "<label> 03".
                        this.underline(String.format("%s %s", resources.getRemoteString(R.string.label_sinistro_attach_actions_sheet_document), String.format("%02d", i)))
                    }

                } else {
                    // Non-life policies have labels only for indices 0 to 2. A row at 3 or beyond
                    // is still inflated, wired and added, but it is hidden and its text is empty.
                    textView.text = when (i) {
                        0 -> this.underline(resources.getRemoteString(R.string.label_title_doc_qr))
                        1 -> this.underline(resources.getRemoteString(R.string.label_title_doc_pna))
                        2 -> this.underline(resources.getRemoteString(R.string.label_title_doc_reg))
                        else -> {
                            view.visibility = View.GONE
                            ""
                        }
                    }
                }
                // The lambda captures this iteration's i, so each button calls the callback of the
                // entry its row was built from.
                buttonView.setOnClickListener {
                    policyRenewCallbacks[i].onRenewPolicyClicked()
                }
                binding.policyRenewBox.addView(view)
            }
        }
        // Reached for life and non-AMPS policies; the AMPS branch set the same icon before
        // returning.
        icon.setImageResource(R.drawable.ic_thumb_up)
    }

}

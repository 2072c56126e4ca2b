/*
 * Fills a footer bar, inflated into this RelativeLayout, in one of three modes: an agent's contact
 * strip, a fixed helper strip with a call line, or a login call-to-action. Each create method
 * writes into the same binding views. It picks a round icon from a bundled bitmap or a remote
 * image, sets the label text, and wires the email and phone views to an optional ICommonManager,
 * which performs the actual email or dial action. None of the methods restores views that another
 * one set to GONE, so calling two of them on the same view keeps both sets of changes.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CircleTransform
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FooterLayoutBinding
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent

class FooterView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the footer layout's views become children of this
     * RelativeLayout during construction.
     */
    private var binding: FooterLayoutBinding =
        FooterLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposed so callers can attach their own click handling; createFooterBarLogin sets its
     * caption.
     */
    var contactButton: AXAButton = binding.contactButton

    /**
     * Picks the icon by target and agent id, then shows the email and phone actions only when the
     * agent has those contacts. With commonManagerMod null, both views still show and take taps
     * but open nothing, though a phone tap still logs the analytics event.
     */
    fun createFooterBar(agent: Agent, commonManagerMod: ICommonManager?) {
        // The RCI round icon is used whenever TargetType.RCI renders as "DaltaLor", whatever the
        // agent is.
        if ("DaltaLor" == TargetType.RCI.toString()) {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rci_agent)
            val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            // Using half the bitmap width as the corner radius draws a square bitmap as a circle,
            // e.g. width 96 gives radius 48; integer division drops the half pixel on odd widths.
            drawable.cornerRadius = (bitmap.width / 2).toFloat()
            binding.agenziaIcon.setImageDrawable(drawable)
        } else {
            if (agent.id == "SMARTCENTERMPS") {
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_mps)
                val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                drawable.cornerRadius = (bitmap.width / 2).toFloat()
                binding.agenziaIcon.setImageDrawable(drawable)
            } else if (agent.id == "RCI" || "DaltaLor" == TargetType.RCI.toString()) {
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rci_agent)
                val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                drawable.cornerRadius = (bitmap.width / 2).toFloat()
                binding.agenziaIcon.setImageDrawable(drawable)
            } else {
                logtag
                binding.agenziaIcon.toString()
                // Remote agent images are loaded asynchronously and cropped round by
                // CircleTransform, instead of using the rounded drawable applied to bundled icons.
                Picasso.get().load(agent.urlImage).transform(CircleTransform())
                    .into(binding.agenziaIcon)
            }
        }

        if (agent.emailContact != null) {
            binding.agenziaEmail.setOnClickListener {
                commonManagerMod?.let {
                    commonManagerMod.openEmail(agent.emailContact)
                }
            }
        } else {
            binding.agenziaEmail.setVisibility(View.GONE)
            // The separator is hidden along with either missing contact, so it shows only when
            // both email and phone are present.
            binding.agenziaSeparator.setVisibility(View.GONE)
        }


        binding.agenziaText.text = agent.fullName
        if (agent.phoneContacts?.localNumber != null) {
            binding.agenziaPhone.setOnClickListener {
                commonManagerMod?.openDialer(agent.phoneContacts.localNumber)
                // The event is logged on every phone tap, right after the dialer request.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                logEvent(firebaseAnalytics, "call_agency_footer", "Chiamata agenzia da footer")
            }
        } else {
            binding.agenziaPhone.setVisibility(View.GONE)
            binding.agenziaSeparator.setVisibility(View.GONE)
        }
    }

    /**
     * Helper mode ignores agent data: it shows a fixed round icon and no email, takes its label
     * from remote strings, and dials a number also read from remote strings.
     */
    fun createFooterBarHelper(commonManagerMod: ICommonManager?) {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_rci_agent)
        val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        drawable.cornerRadius = (bitmap.width / 2).toFloat()
        binding.agenziaIcon.setImageDrawable(drawable)

        binding.agenziaEmail.setVisibility(View.GONE)
        binding.agenziaSeparator.setVisibility(View.GONE)

        binding.agenziaText.text = resources.getRemoteString(R.string.contact_us_footer_call_us)
        // The text size is fixed at 16sp here and in login mode, while createFooterBar keeps the
        // layout's own size.
        binding.agenziaText.setTextSize(COMPLEX_UNIT_SP, 16.0f);
        binding.agenziaPhone.setImageResource(R.drawable.ic_icon_phone_grey)
        binding.agenziaPhone.setOnClickListener {
            commonManagerMod?.openDialer(resources.getRemoteString(R.string.contact_cell_axa_one_number_with_spaces))
        }
    }

    /**
     * Login mode swaps the agent icon row for the CTA container. With hideIcon true the icon view
     * is hidden, and the default empty labelText leaves the label blank.
     */
    fun createFooterBarLogin(hideIcon: Boolean = false, labelText: String = "") {
        binding.ctaContainer.setVisibility(View.VISIBLE)
        binding.agentIconsContainer.setVisibility(View.GONE)
        if (!hideIcon) {
            val iconResId = if ("DaltaLor" == TargetType.RCI.toString()) {
                R.drawable.ic_rci_agent
            } else {
                R.drawable.ic_centralinista
            }
            val bitmap = BitmapFactory.decodeResource(resources, iconResId)
            val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            drawable.cornerRadius = (bitmap.width / 2).toFloat()
            binding.agenziaIcon.setImageDrawable(drawable)
        } else {
            binding.agenziaIcon.setVisibility(View.GONE)
        }
        binding.agenziaText.text = labelText
        binding.agenziaText.setTextSize(COMPLEX_UNIT_SP, 16.0f)
        // The button caption comes from remote strings.
        contactButton.setNoUpperText(resources.getRemoteString(R.string.label_login_register_footer_btn))
    }
}

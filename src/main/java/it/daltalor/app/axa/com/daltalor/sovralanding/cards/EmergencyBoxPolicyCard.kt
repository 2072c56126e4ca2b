/*
 * Builds the emergency-box card: the message, subtitle, info text and button all take their text
 * from remote strings, and the info text is underlined across its full length. Tapping the info
 * text logs an analytics event and then opens a remote URL with a view intent. Tapping the button
 * logs a different event and opens the dialer with a remote phone number. The init block calls
 * initializeViewEmergencyBox at construction, and setupView never reads its policy arguments.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class EmergencyBoxPolicyCard(context: Context) : BasePolicyCard(context) {
    init {
        initializeViewEmergencyBox()
    }
    override fun setupView(
        policy: Policy,
        policies: List<Policy>?
    ) {
        message.text = resources.getRemoteString(R.string.label_emergency_box_message)
        subTitle.text = resources.getRemoteString(R.string.label_emergency_box_subtitle)
        val content = resources.getRemoteString(R.string.label_emergency_box_info_message)
        val emailText = SpannableString(content)
        // The span covers every character from 0 to length, so the whole message looks like a
        // link. With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge is not underlined.
        emailText.setSpan(UnderlineSpan(), 0, emailText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageInfo.text = emailText
        messageInfo.setOnClickListener(
            {
                // The event is logged before navigation. The !! assertion throws if the view has
                // no context.
                FirebaseAnalytics.getInstance(context!!).logEvent(
                    "cta_coronavirus_maggiori_informazioni",
                    "Click su CTA Scopri come funziona il servizio - Emergenza Corona Virus"
                )
                // Any app that can view the parsed URI handles the intent, and the safe call skips
                // the launch when context is null.
                Intent(Intent.ACTION_VIEW, Uri.parse(resources.getRemoteString(R.string.label_emergency_box_info_message_url))).apply {
                    context?.startActivity(this)
                }
            }
            
            )
        button.text  = resources.getRemoteString(R.string.label_emergency_box_cta)
        button.setOnClickListener(
            {
                FirebaseAnalytics.getInstance(context!!).logEvent(
                    "cta_coronavirus_consultomedico",
                    "Click su CTA Consulto Medico - Emergenza Corona Virus"
                )
                Utils.openDialer(
                    context,
                    resources.getRemoteString(R.string.label_emergency_box_tel))
            }
            
            )
    }
}

/*
 * Builds a banner card on the emergency-box layout, with a half-transparent telemedicine icon, a
 * message, a description and three actions: a call button, a right button and an underlined link
 * text. Each tap logs an analytics event carrying the tapped control's current text, passes the
 * action's index to buttonClick, and then opens the dialer or a web page. All the set-up happens
 * in init, so the card is ready once it is constructed.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

/**
 * buttonClick receives 0 for the call button, 1 for the right button and 2 for the link text.
 */
class VideoConsultoCardView (context: Context, val buttonClick: (num: Int) -> Unit) : BasePolicyCard(context) {

    init {
        // The emergency-box views must exist before the lines below set them.
        initializeViewEmergencyBox()
        icBannerBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_daltalor_icona_telemedicina))
        icBannerBg.alpha = 0.5f

        message.text = getRemoteString(resources, R.string.label_video_consult_box_message)
        subTitle.text = getRemoteString(resources, R.string.label_video_consult_box_message_description)

        button.text = getRemoteString(resources, R.string.label_video_consult_box_cta0)
        button.setOnClickListener {
            FirebaseAnalytics.getInstance(context).logEvent("banner_salute_chiama_ora", "Click su CTA ${button.text}")
            buttonClick(0)
            // The phone number is read by key through the single-argument getRemoteString, not
            // from a resource id.
            Utils.openDialer(context, getRemoteString("card_video_consult_phone_number"))
        }

        // The right button is made visible here, since this card uses both buttons.
        buttonRight.visibility = View.VISIBLE
        buttonRight.text = getRemoteString(resources, R.string.label_video_consult_box_cta1)
        buttonRight.setOnClickListener {
            FirebaseAnalytics.getInstance(context).logEvent("banner_salute_prenota_video_consulto", "Click su CTA ${buttonRight.text}")
            buttonClick(1)
            Utils.openWeb(context, getRemoteString(resources, R.string.card_video_consult_use_feature))
        }

        val linkStr = getRemoteString(resources, R.string.label_video_consult_box_link_title)
        val content = SpannableString(linkStr)
        // The underline covers the whole text, from 0 to its length, so it reads as a link.
        content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageInfo.text = content
        messageInfo.setOnClickListener {
            FirebaseAnalytics.getInstance(context).logEvent("banner_salute_scopri_di_più", "Click su CTA ${messageInfo.text}")
            buttonClick(2)
            Utils.openWeb(context, getRemoteString(resources, R.string.card_video_consult_show_more))
        }
    }
}

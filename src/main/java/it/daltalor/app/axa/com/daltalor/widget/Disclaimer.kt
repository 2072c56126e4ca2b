/*
 * Displays a privacy footer built from six remote strings, with the second in bold and the fourth
 * and sixth coloured and tappable. Tapping the e-mail piece calls openEmail and tapping the
 * website piece calls open; both launch an outside activity from the application context.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.color
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.onTap

open class Disclaimer(context: Context, attrs : AttributeSet) : TextView(context, attrs) {

    init {
        // LinkMovementMethod routes touches to clickable spans in the text; without it, taps on
        // the e-mail and website pieces would not reach their handlers.
        movementMethod = LinkMovementMethod.getInstance()
        setText(TextUtils.concat(
                resources.getRemoteString(R.string.label_footer1_data_privacy),
                resources.getRemoteString(R.string.label_footer2_data_privacy).bold(context),
                resources.getRemoteString(R.string.label_footer3_data_privacy),
                resources.getRemoteString(R.string.label_footer4_email_privacy).let { email ->
                    SpannableString(email).color(R.color.main_blue).onTap({ openEmail(email) })
                },
                resources.getRemoteString(R.string.label_footer5_data_privacy),
                resources.getRemoteString(R.string.label_footer6_website_privacy).let { url ->
                    SpannableString(url).color(R.color.main_blue).onTap({ open(url) })
                }
        ))

    }

    fun open(url : String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://$url"))
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext?.startActivity(intent)
    }

    fun openEmail(email : String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext?.startActivity(intent)
    }

}

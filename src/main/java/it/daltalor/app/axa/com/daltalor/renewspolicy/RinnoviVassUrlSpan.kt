package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A [ClickableSpan] that opens the URL in a browser.
 * @param descrizionePreventiviAgenziaUrl The URL to navigate to in a browser.
 * @param renewsPolicyFragment The fragment.
 */
class RinnoviVassUrlSpan internal constructor(
        private val descrizionePreventiviAgenziaUrl: String,
        private val renewsPolicyFragment: RenewsPolicyFragment
) : ClickableSpan() {

    override fun onClick(textView: View) {
        val i = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate the string, so a malformed URL still produces a Uri.
        i.data = Uri.parse(descrizionePreventiviAgenziaUrl)

        // Nothing opens when the fragment has no activity.
        renewsPolicyFragment.activity?.startActivity(i)
        textView.invalidate()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super applies the link colour and underline; only the underline is removed.
        ds.isUnderlineText = false
    }
}

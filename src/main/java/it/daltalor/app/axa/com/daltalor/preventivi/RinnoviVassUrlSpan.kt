/*
 * Clickable text span that opens its URL with an ACTION_VIEW intent from the controller's
 * activity. It is drawn without an underline.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class RinnoviVassUrlSpan(
    private val url: String,
    private val controller: QuetesDetailController): ClickableSpan() {


    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Nothing starts when the controller has no activity.
        controller.activity?.startActivity(intent)
        view.invalidate()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the colours set by the base class but removes the link underline.
        ds.isUnderlineText = false
    }
}

/*
 * Runs the given lambda on click. Because updateDrawState does not call super, the link is drawn
 * without an underline or the default link colour.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LambdaClickableSpan(private val lambda: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        lambda.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

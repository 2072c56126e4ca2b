/*
 * Shows a logo next to a text whose first line and two inline phrases are bold. getBuildText joins
 * the bold first line with a sentence that alternates the regular strings 2, 4 and 6 with the bold
 * strings 3 and 5. It then sets bold spans on the first line and on the first match of each bold
 * string. init inflates the layout, applies the built text and sets the logo image.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class CustomerAreaAxaView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    
    /**
     * Kept as a property so the styled text view can be reached after init.
     */
    var text: TextView
    
    private fun getBuildText(): SpannableString {
        val startWith =
            String.format("%s\n", getRemoteString(resources, R.string.label_rci_client_axa_bold_1))
        val indexName = getRemoteString(resources, R.string.label_rci_client_axa_bold_3)
        val indexTaxedName = getRemoteString(resources, R.string.label_rci_client_axa_bold_5)
        val textToDisplay = String.format(
            "%s%s %s %s %s",
            getRemoteString(resources, R.string.label_rci_client_axa_regular_2),
            indexName,
            getRemoteString(resources, R.string.label_rci_client_axa_regular_4),
            indexTaxedName,
            getRemoteString(resources, R.string.label_rci_client_axa_regular_6)
        )
    
        // For example, parts "A", "b", "C", "d", "E" and "f" build "A\nbC d E f". Regular part 2
        // joins bold part 3 with no space, while the other parts are separated by single spaces.
        val sb = SpannableString(String.format("%s%s", startWith, textToDisplay))
    
        // The first bold span runs from 0 through the newline, which is counted in startWith's
        // length.
        sb.setSpan(
            StyleSpan(Typeface.BOLD), 0, startWith.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    
        // indexOf finds the first match, so if the bold phrase also appears earlier in the text,
        // that earlier copy is bolded instead.
        var start = sb.indexOf(indexName)
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + indexName.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    
        // The start variable is reused; the second bold phrase is searched from the beginning of
        // the whole text again.
        start = sb.indexOf(indexTaxedName)
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + indexTaxedName.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sb
    }
    
    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.customer_axa_box, this, true)
        text = layout.findViewById(R.id.already_customer_axa_text)
        text.text = getBuildText()
        val image = layout.findViewById<ImageView>(R.id.axa_logo)
        // The logo is set in code rather than taken from the layout.
        image.setImageResource(R.drawable.logo_axa_square)
    }
}

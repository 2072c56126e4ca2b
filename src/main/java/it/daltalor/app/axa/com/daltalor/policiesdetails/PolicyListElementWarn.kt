/*
 * Shows a warning row made of a tinted icon and a message. Inside the message, the phrase from
 * policy_detail_telematics_over_km_bold is set in a bold font. setupPositive and setupNegative
 * differ only in the tint, green or red, and both then build the text and return this for
 * chaining.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.PolicyValueElementWarnBinding

import kotlin.jvm.JvmOverloads

class PolicyListElementWarn @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PolicyValueElementWarnBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Accepts a string resource id or a String; null or any other type yields an empty message.
     */
    private fun setupText(text: Any?) {
        val textString = when (text) {
            is Int -> resources.getRemoteString(text)
            is String -> text
            else -> ""
        }

        val textSpannable = SpannableString(textString)
        val spanText = resources.getRemoteString(R.string.policy_detail_telematics_over_km_bold)
        // indexOf gives -1 when the phrase is absent and otherwise marks only its first
        // occurrence. For example, "Over 10 km" with phrase "10 km" spans 5 to 10, end exclusive.
        val startSpanIndex = textString.indexOf(spanText)

        // bold only when the highlighted phrase is present in the text
        if (startSpanIndex >= 0) {
            // The font lookup result is asserted non-null. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge of the span from turning bold.
            textSpannable.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!), startSpanIndex,
                startSpanIndex + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.telematicsWarnText.text = textSpannable
    }

    fun setupPositive(text: Any?) : PolicyListElementWarn {
        // SRC_IN repaints the icon in the given color while keeping the icon's own shape and
        // alpha.
        binding.telematicsWarnIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_button), PorterDuff.Mode.SRC_IN)
        setupText(text)

        return this
    }

    fun setupNegative(text: Any?) : PolicyListElementWarn {
        binding.telematicsWarnIcon.setColorFilter(ContextCompat.getColor(context, R.color.alert_red), PorterDuff.Mode.SRC_IN)
        setupText(text)

        return this
    }
}

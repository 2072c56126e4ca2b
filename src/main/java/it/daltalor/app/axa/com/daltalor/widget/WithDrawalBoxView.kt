/*
 * Box showing a withdrawal text and an email address, both read through getRemoteString once in
 * init. The address is displayed with a period appended and is kept for callers through email.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

@StabilityInferred(parameters = 0)
class WithDrawalBoxView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Holds the address without the period added for display.
     */
    private var emailValue: String? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.with_drawal_box, this, true)

        root.findViewById<TextView>(R.id.text)?.let {
            it.text = getRemoteString(resources, R.string.label_withdrawal_text)
        }

        emailValue = getRemoteString(resources, R.string.label_withdrawal_email)
        root.findViewById<TextView>(R.id.email)?.let {
            // Appends a period to the address; with %s, a null value prints as the text null.
            it.text = String.format("%s.", emailValue)
        }
    }

    /**
     * Returns the stored address, or an empty string if none was loaded.
     */
    val email: String
        get() = emailValue ?: ""
}

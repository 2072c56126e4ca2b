package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R

/**
 * One line of an attached document's recap: an optional number, the field's label and its value.
 */
class ModalAttachDocumentFormRecapTypeRow @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setup(number: String?, label: String?, value: String?) {
        findViewById<TextView>(R.id.number)?.apply {
            text = number
            visibility = if (number == null) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.label)?.text = label
        findViewById<TextView>(R.id.value)?.text = value
    }
}

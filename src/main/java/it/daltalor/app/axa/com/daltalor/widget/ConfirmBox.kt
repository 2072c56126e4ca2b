/*
 * Yes/no confirmation widget that inflates the confirm_box layout into itself and tracks the
 * user's answer. A choice in the radio group resets the required-field mark to black, stores
 * whether the yes button was picked in isSelected and checked, and forwards the same flag to
 * onCheckedChangeListener.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.R

open class ConfirmBox (context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    val message: AppCompatTextView
    val yesCheck: RadioButton
    val radios: RadioGroup
    val requiredField: TextView


    /**
     * The true initializer writes the backing field directly; the setter, which also ticks
     * yesCheck, first runs from init once the views have been found.
     */
    var checked = true
        set(value) {
            yesCheck.isChecked = value
            field = value
        }

    var onCheckedChangeListener: ((Boolean) -> Unit)?=null

    // Reading an unanswered value marks the required field in red
    var isSelected: Boolean? = null
        get() {
            if (field == null)
                requiredField.setTextColor(ResourcesCompat.getColor(resources, R.color.alert_red, context.theme))
            return field
        }


    init {
        val root=LayoutInflater.from(context).inflate(R.layout.confirm_box, this, true)
        message=root.findViewById(R.id.message)
        yesCheck=root.findViewById(R.id.yes_check)
        radios=root.findViewById(R.id.radios)
        requiredField=root.findViewById(R.id.required_field)
        checked=false

        // Example: picking the button with id yes_check gives true to all three updates below; any
        // other button in the group gives false.
        radios.setOnCheckedChangeListener { _, checkedId ->

            requiredField.setTextColor(ResourcesCompat.getColor(resources, R.color.black, context.theme))
            isSelected = R.id.yes_check==checkedId
            checked = R.id.yes_check==checkedId
            onCheckedChangeListener?.invoke(R.id.yes_check==checkedId)
        }
    }
}

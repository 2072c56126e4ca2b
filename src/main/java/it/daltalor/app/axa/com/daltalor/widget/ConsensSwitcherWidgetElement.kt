/*
 * Shows one yes/no consent row. setUp reads a section object into key, authorization, the
 * mandatory flag, the label and an optional preset answer. It also wires the radio group and the
 * info button. value holds the current answer, and validated records whether any answer exists,
 * whether preset or chosen by the user. isValid reports that state and turns the label red, and
 * choosing an answer turns it black again. The views are looked up in init, so setUp and isValid
 * can be used right after construction.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R

import org.json.JSONObject

class ConsensSwitcherWidgetElement(context: Context) : LinearLayout(context) {
    
    /**
     * Null until an answer exists; true means yes and false means no.
     */
    var value: Boolean? = null
    
    var key: String? = null
    
    var authorization: String? = null
    
    private val description: TextView
    
    private val radios: RadioGroup
    private val yesCheck: RadioButton
    private val noCheck: RadioButton
    
    private val action: ImageView
    
    private var isMandatory = false
    /**
     * Becomes true once an answer comes from defaultValue or from the radio group, and never goes
     * back to false.
     */
    private var validated = false
    
    /**
     * Rows that are not mandatory always pass. A mandatory row without an answer fails and has its
     * label colored alert_red.
     */
    fun isValid(): Boolean {
        if (!isMandatory) return true
        if (!validated) {
            description.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
        }
        return validated
    }
    
    init {
        val row = LayoutInflater.from(context).inflate(R.layout.consens_switcher_element, this, true)
        radios = row.findViewById(R.id.radios)
        yesCheck = row.findViewById(R.id.yes_check)
        noCheck = row.findViewById(R.id.no_check)
        
        description = row.findViewById(R.id.description)
        
        action = row.findViewById(R.id.action)
        
    }
    
    fun setUp(item: JSONObject, actionCallback: ((JSONObject) -> Unit)? = null) {
        val value = item.optJSONObject("defaultValue")
        val info = item.optJSONObject("info")
        
        // The preset is used only when "privacy" exists and is a real Boolean; a string such as
        // "true" yields null and leaves the row unanswered.
        val privacy = if (value?.has("privacy") == true) value.get("privacy") as? Boolean else null
        
        key = item.optString("key", "")
        // With no defaultValue, authorization stays null. A defaultValue without "authorization"
        // makes getString throw.
        authorization = value?.getString("authorization")
        isMandatory = item.optBoolean("mandatory", false)
        
        with(description) {
            text = item.optString("label") ?: ""
        }
        
        // The whole row is hidden when the item has no index
        visibility = if (!item.has("index")) View.GONE else View.VISIBLE
        
        // The preset is applied before the listener is attached, so checking a button here does
        // not fire it. That is why value and validated are set directly.
        privacy?.let {
            if (it) yesCheck.isChecked = true
            else noCheck.isChecked = true
            this.value = it
            validated = true
        }
        
        radios.setOnCheckedChangeListener { _, _ ->
            validated = true
            // The answer is derived from the yes button alone, so checking no stores false.
            this.value = yesCheck.isChecked
            description.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        
        action.setOnClickListener {
            // Passes this row's "info" object, which may be null, to the caller's callback if one
            // was given.
            actionCallback?.invoke(info)
        }
        
    }
    
}

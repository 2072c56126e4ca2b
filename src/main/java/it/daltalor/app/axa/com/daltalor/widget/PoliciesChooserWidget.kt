package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * The form field that lets the customer pick policies. The model's BODY holds one entry per policy,
 * {"id": ndg, "value": policy}; each becomes a check box. toJSON gives the chosen policies grouped by
 * ndg, [{"ndg": id, "ids": [value, ...]}], the shape the other policy fields send.
 */
class PoliciesChooserWidget(context: Context) : LinearLayout(context) {

    private val boxes = mutableListOf<Pair<CheckBox, JSONObject>>()
    private var required = false

    init {
        orientation = VERTICAL
    }

    fun setUp(model: JSONObject) {
        required = model.optBoolean("REQUIRED", false)
        val body = model.optJSONArray("BODY") ?: JSONArray()
        for (i in 0 until body.length()) {
            val policy = body.optJSONObject(i) ?: continue
            val box = CheckBox(context).apply {
                text = policy.optString("label", policy.optString("value"))
                setOnCheckedChangeListener { _, _ -> setTextColor(ContextCompat.getColor(context, R.color.black)) }
            }
            boxes += box to policy
            addView(box)
        }
    }

    /** Valid when something is chosen or the field is optional; otherwise the choices turn red. */
    fun isValid(): Boolean {
        val valid = !required || boxes.any { it.first.isChecked }
        if (!valid) boxes.forEach { it.first.setTextColor(ContextCompat.getColor(context, R.color.alert_red)) }
        return valid
    }

    fun toJSON() = JSONArray().apply {
        boxes.filter { it.first.isChecked }.groupBy { it.second.optString("id") }.forEach { (ndg, chosen) ->
            put(JSONObject().put("ndg", ndg).put("ids", JSONArray().apply { chosen.forEach { put(it.second.optString("value")) } }))
        }
    }

    override fun toString() = toJSON().toString()
}

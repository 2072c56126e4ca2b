/*
 * Renders one form field from a JSON model inside a vertical row, choosing by the model's "type"
 * string between a text input, a pick-list dialog, a date picker, a checkbox, or a consent or
 * policy widget placed in inputContainer. setup must run first: it keeps the model in field and
 * creates the widgets that isValid and serialized later dereference with !!. isValid and
 * serialized branch on the same type values. For SELECT, the dialog callback writes "value" and
 * "id" into field, and both methods then read them back.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.forEach
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.widget.ConsensSwitcherWidget
import it.daltalor.app.axa.com.daltalor.widget.PoliciesChooserWidget
import kotlinx.android.extensions.LayoutContainer
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A LinearLayout row whose child views (input_title, input, input_layout, inputContainer) must
 * already exist before setup is called, because they are looked up by id rather than created here.
 */
class ModalFormField @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), LayoutContainer {
    /**
     * Returns the row itself, so synthetic view lookups search this view's children.
     */
    override val containerView: View?
        get() = this
    /**
     * After setup this is the same object the caller passed in, so a SELECT choice written here
     * also shows up in the caller's model.
     */
    var field: JSONObject = JSONObject()
    /**
     * Set to true only in setup's read-only branch; nothing in this class reads it back.
     */
    var readOnly = false
    /**
     * Taken from the model's "REQUIRED" flag and false when it is absent. isValid does not consult
     * it.
     */
    var required = false
    /**
     * Filled from "_id" when present. The read-only branch compares it to choose the label size.
     */
    var fieldId: String? = null

    /**
     * Non-null only after setup has handled a POLICIES field.
     */
    var policiesBox: PoliciesChooserWidget? = null
    /**
     * Non-null only after setup has handled a CONSENS (COMPLEXTYPE) field.
     */
    var consensBox: ConsensSwitcherWidget? = null
    /**
     * Non-null only after setup has handled a CONFIRM field.
     */
    var checkBox: CheckBox? = null

    /**
     * Opens a date picker for the DATE_DAY_INPUT field and writes the chosen day back into the
     * input.
     */
    private fun pickIncidentDay(f: Fragment) {
        // This lambda's field is the TextInputEditText and shadows the class property of the same
        // name.
        findViewById<TextInputEditText>(R.id.input).let { field ->
            val datePicker = Utils.createDatePicker(f, requestCode = -1, constraint = Utils.Companion.Constraint.NEXTSLOT) { ms ->
                val fdt = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(ms))
                // The input shows the day as day-month-year, while the year-month-day form is
                // stored as a tag keyed by the input's own id.
                val fd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(ms))
                field.setText(fdt)
                field.setTag(field.id, fd)
            }
            // Passes the hosting fragment's own target and request code on to the picker.
            datePicker.setTargetFragment(f.targetFragment, f.targetRequestCode)
            datePicker.show(f.requireActivity().supportFragmentManager, "DatePicker")
        }
    }

    /**
     * Shows the map's values as a list and passes the key at the tapped position to action.
     * mutableMapOf keeps insertion order, so keys and values share indices: if "a"→"X" was put
     * before "b"→"Y", tapping "Y" yields "b".
     */
    private fun showDialog(map: Map<String, String>, action: (String) -> Unit) {
        AlertDialog.Builder(context).setTitle("Scegli")
            .setItems(map.values.toList().toTypedArray()) { dialog, position ->
                action(map.keys.toList()[position])
                // Cancel only closes the dialog and never calls action, so field keeps any earlier
                // choice.
                dialog.dismiss()
            }
            .setNegativeButton(resources.getRemoteString(R.string.label_bulk_action_cancel_action), null)
            .show()
    }

    /**
     * Type strings found in the model's "type" key. BOLD and READ_ONLY are instead boolean keys on
     * the model.
     */
    companion object {
        const val CONSENS = "COMPLEXTYPE"
        const val POLICIES = "MULTISELECT"
        const val POLICY_MONO_NDG = "INPUT"
        const val SELECT = "SELECT"
        const val BOLD = "BOLD"
        const val READ_ONLY = "READ_ONLY"
    }

    /**
     * Also recolours or marks the control as a side effect, so calling it shows the user which
     * field failed. Types with no branch here, such as NUMBER, TEXTAREA and DATE_DAY_INPUT, go
     * through the text check in else.
     */
    fun isValid(): Boolean {
        when (field.getString("type")) {
            // A SELECT is valid once the dialog callback has put "value" into field. The text
            // turns red until then.
            SELECT -> {
                val isValid = field.has("value")
                if (isValid) {
                    findViewById<TextInputEditText>(R.id.input).setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    findViewById<TextInputEditText>(R.id.input).setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                }
                return isValid
            }
            // Delegates to the widget that setup created. It throws if setup has not run for this
            // type.
            CONSENS -> {
                return consensBox!!.isValid()
            }
            POLICIES -> {
                return policiesBox!!.isValid()
            }
            POLICY_MONO_NDG -> {
                return true // No validation needed, no control available to user
            }
            "CONFIRM" -> {
                // Uses the same black and red colours as the checkbox's change listener in setup.
                if (checkBox != null) {
                    checkBox!!.setTextColor(if (checkBox!!.isChecked) ContextCompat.getColor(context, R.color.black) else ContextCompat.getColor(context, R.color.alert_red))
                }
                return checkBox!!.isChecked
            }
            else -> {
                // Clears any earlier error first, so a field that now passes loses its old
                // message.
                findViewById<TextInputLayout>(R.id.input_layout).error = null
                val text = findViewById<TextInputEditText>(R.id.input).text.toString().trim()
                // The message comes from the model's "mandatory" key, with a remote string as the
                // default.
                var errorMessage = field.getString("mandatory", resources.getRemoteString(R.string.label_detail_renew_payment_life_confirm_required))
                var inputValid = text.isNotBlank()
                // The regex is checked only on non-blank text and must match the whole trimmed
                // value. For example, "\d{5}" accepts " 12345 " after trimming but rejects "1234".
                if (inputValid && field.has("validation_regex")) {
                    inputValid = Regex(field.getString("validation_regex")).matches(text)
                    if (!inputValid && field.has("validation_message")) {
                        errorMessage = field.getString("validation_message")
                    }
                }
                // Blank text fails with the mandatory message. Text that fails the regex uses
                // "validation_message" if the model has one.
                if (!inputValid) {
                    findViewById<TextInputLayout>(R.id.input_layout).error = errorMessage
                }
                return inputValid
            }
        }
    }

    /**
     * Returns a JSONArray for SELECT and POLICY_MONO_NDG, the widget's JSON for CONSENS and
     * POLICIES, and a String for every other type.
     */
    fun serialized(): Any {
        when (field.getString("type")) {
            // Builds [{"ndg": chosen id, "ids": [chosen label]}]. getString throws if no choice
            // was made, so isValid should pass first.
            SELECT -> return JSONArray().also {
                it.put(JSONObject().also { o ->
                    o.put("ndg", field.getString("id"))
                    o.put("ids", JSONArray().put(field.getString("value")))
                })
            }

            CONSENS -> {
                return consensBox!!.toJSON()
            }

            POLICIES -> {
                return policiesBox!!.toJSON()
            }

            // Reads the first BODY entry, the same one setup displays in the disabled input.
            POLICY_MONO_NDG -> return JSONArray().also {
                it.put(JSONObject().also { o ->
                    field.optJSONArray("BODY").getJSONObject(0).let { policyDetails ->
                        o.put("ndg", policyDetails.getString("id"))
                        o.put("ids", JSONArray().put(policyDetails.getString("value")))
                    }
                })
            }

            else -> {
                // CONFIRM also lands here and returns the text of its hidden input, not the
                // checkbox state.
                return findViewById<TextInputEditText>(R.id.input).text.toString().trim()
            }
        }
    }


    /**
     * Configures the row for one model. It should be called once, because the CONSENS, POLICIES
     * and CONFIRM branches append a new view to inputContainer on every call.
     */
    fun setup(fragment: Fragment, fieldModel: JSONObject) {
        this.field = fieldModel
        this.required = fieldModel.optBoolean("REQUIRED", false)
        val tv: TextView = this.findViewById(R.id.input_title)
        val inputTV: TextInputEditText = this.findViewById(R.id.input)
        val inputLayout: TextInputLayout = this.findViewById(R.id.input_layout)
        // optString returns an empty string for a missing key, so this always runs and may blank
        // the title.
        fieldModel.optString("label")?.let { tv.text = it }
        // Prefills text from BODY. The SELECT branch later clears it, because its BODY is a list
        // of options.
        inputTV.setText(fieldModel.getString("BODY", ""))
        if (fieldModel.has("_id")) {
            fieldId = fieldModel.getString("_id")
        }
        when {
            // Either the READ_ONLY flag or a "_formSubTitle" type turns the row into a static
            // label built from "text", with no input.
            fieldModel.optBoolean(READ_ONLY) || (fieldModel.getString("type") == "_formSubTitle") -> {
                readOnly = true
                tv.text = fieldModel.optString("text", "")
                inputTV.visibility = View.GONE
                tv.setAllCaps(false)

                tv.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_light)

                // The "campi_obbligatori" note is drawn at 14sp, and every other label at 17sp.
                if (fieldId == "campi_obbligatori") {
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        14F
                    )
                } else {
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        17F
                    )
                }

                // BOLD replaces the light font only when the key is present and true.
                if (fieldModel.has(BOLD) && fieldModel.getBoolean(BOLD)) {
                    tv.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)

                }
            }
            else -> when (fieldModel.getString("type")) {
                SELECT -> {

                    val map = mutableMapOf<String, String>()

                    // With no BODY array, no touch listener is set and the input keeps the text
                    // from above.
                    val body = fieldModel.optJSONArray("BODY")
                    if (body != null) {
                        // Each option maps its id to the first two columns of its first value,
                        // joined with " - ". For example, columns "A" and "B" give "A - B".
                        body.forEach {
                            it.optString("id").let { id ->
                                it.optJSONArray("value").getJSONObject(0).getJSONArray("cols")
                                    .let { value ->
                                        value.getJSONObject(0).getString("value").let { arg0 ->
                                            value.getJSONObject(1).getString("value").let { arg1 ->
                                                map.put(id, "$arg0 - $arg1")
                                            }
                                        }
                                    }
                            }
                        }

                        inputTV.apply {
                            setText("")
                            typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
                            this.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(context, R.drawable.dropdownarrow),
                                null
                            )
                            // Returning true consumes every touch, so the input neither takes
                            // focus nor shows a keyboard. The dialog opens on ACTION_UP.
                            setOnTouchListener { v, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    showDialog(map) { selectedId ->
                                        this.setText(map[selectedId])
                                        this.typeface =
                                            ResourcesCompat.getFont(context, R.font.source_sans_pro)
                                        this.setTextColor(ContextCompat.getColor(context, R.color.black))
                                        // Stores the shown label under "value" and the option key
                                        // under "id", replacing any "id" the model already had.
                                        // isValid and serialized rely on these two keys.
                                        field.put("value", map[selectedId])
                                        field.put("id", selectedId)
                                    }
                                }
                                true
                            }
                        }
                    }
                }

                "NUMBER" -> {
                    // Uses the phone keypad for numeric entry.
                    inputTV.inputType = InputType.TYPE_CLASS_PHONE
                }

                // Hides the title and input. The consent widget configures itself from the whole
                // model.
                CONSENS -> {
                    inputTV.visibility = View.GONE
                    tv.visibility = View.GONE
                    // Create custom switchers
                    findViewById<ModalAttachDocumentInputItemField>(R.id.inputContainer).let { container ->
                        consensBox = ConsensSwitcherWidget(context).also { it.setUp(fieldModel) }
                        container.addView(consensBox)
                    }
                }

                POLICIES -> {
                    inputTV.visibility = View.GONE
                    // getString throws if "label" is missing. Unlike CONSENS, this branch keeps
                    // the title visible.
                    tv.text = fieldModel.getString("label")
                    // Create custom switchers
                    findViewById<ModalAttachDocumentInputItemField>(R.id.inputContainer).let { container ->
                        policiesBox = PoliciesChooserWidget(context).also { it.setUp(fieldModel) }
                        container.addView(policiesBox)
                    }
                }

                "CONFIRM" -> {
                    inputTV.visibility = View.GONE
                    tv.visibility = View.GONE
                    // Colours the label black when checked and red when unchecked, as each toggle
                    // happens.
                    checkBox = CheckBox(context).also {
                        it.text = fieldModel.getString("label")
                        it.setOnCheckedChangeListener { buttonView, isChecked ->
                            it.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.black) else ContextCompat.getColor(context, R.color.alert_red))
                        }
                    }
                    // The checkbox is appended after any views already in inputContainer.
                    findViewById<ViewGroup>(R.id.inputContainer).addView(checkBox)
                }

                "DATE_DAY_INPUT" -> {

                    inputTV.passivize()
                    // DATE
                    inputTV.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            inputTV.hideKeyboard()
                            pickIncidentDay(fragment)
                        }
                        // Returning false lets the input handle the touch normally as well.
                        false
                    }

                }

                "TEXTAREA" -> {
                    // This cast assumes input_layout sits in a LinearLayout and throws otherwise.
                    inputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                    (inputLayout.layoutParams as LayoutParams).setMargins(2, 0, 2, 0)

                    this.setPadding(5, 0, 5, 0)
                    inputTV.setSingleLine(false)
                    inputTV.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    if (fieldModel.has("hint")) inputTV.hint = fieldModel.getString("hint")
                    inputTV.gravity = Gravity.TOP
                    // Fixes the input at 300 pixels high and full width, with the text starting at
                    // the top.
                    inputTV.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 300)
                }

                // Shows the first BODY entry's value in a disabled, grey input. serialized sends
                // the same entry.
                POLICY_MONO_NDG -> {
                    fieldModel.optJSONArray("BODY")?.let {
                        inputTV.setText(it.getJSONObject(0).getString("value") ?: "")
                    }
                    inputTV.isEnabled = false
                    inputTV.setTextColor(ContextCompat.getColor(context, R.color.grey60))

                }
            }
        }
    }

}

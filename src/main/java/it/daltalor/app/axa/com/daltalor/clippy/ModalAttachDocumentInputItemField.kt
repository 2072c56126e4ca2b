package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

/**
 * One input of an attached document's form (amount, date, number ...): a title and a text field
 * set up from its ConversationBlockStateField, which the form reads back as fieldModel.
 */
class ModalAttachDocumentInputItemField @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    lateinit var fieldModel: ConversationBlockStateField

    init {
        orientation = VERTICAL
    }

    fun setup(fragment: ModalAttachDocumentInputFragment, field: ConversationBlockStateField) {
        fieldModel = field
        findViewById<TextView>(R.id.input_title)?.text = field.label
        findViewById<TextInputEditText>(R.id.input)?.apply {
            hint = field.label
            inputType = when (field.type) {
                "NUMBER", "MONETARY" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else -> InputType.TYPE_CLASS_TEXT
            }
            (field.value ?: field.defaultValue)?.let { setText(it) }
        }
    }
}

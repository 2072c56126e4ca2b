package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice

/**
 * The recap of one attached document: a first row with its number (when several documents are
 * listed) and type, then one row per filled field.
 */
class ModalAttachDocumentFormRecapType @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setup(title: String?, choice: ConversationBlockStateChoice) {
        removeAllViews()
        addRow(title, choice.text, null)
        choice.fields?.forEach { field -> addRow(null, field.label, field.valueFormatted ?: field.value) }
    }

    private fun addRow(number: String?, label: String?, value: String?) {
        val row = LayoutInflater.from(context)
            .inflate(R.layout.clippy_modal_attach_document_form_recap_type_row, this, false) as ModalAttachDocumentFormRecapTypeRow
        row.setup(number, label, value)
        addView(row)
    }
}

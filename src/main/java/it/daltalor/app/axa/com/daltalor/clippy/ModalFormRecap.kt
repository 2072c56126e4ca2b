/*
 * Renders a recap of submitted form fields as a titled table inside a RecyclerView item, with an
 * undo button. build inflates the item layout and wraps it in the holder. setup is called on each
 * bind: it clears the table, sets the title, then inflates one row per field in list order. The
 * undo button is exposed so the binding code can attach its own click handler.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

import kotlinx.android.extensions.LayoutContainer

@StabilityInferred(parameters = 0)
class ModalFormRecap(val view: View) :
    RecyclerView.ViewHolder(view),
    LayoutContainer {

    override val containerView: View?
        get() = view

    val undo: ImageView = view.findViewById(R.id.btn_undo)

    fun setup(fields: List<ConversationBlockStateField>, titleText: String) {
        // Holders are recycled, so rows from a previous bind must be removed first or they would
        // pile up. An empty field list leaves only the title.
        view.findViewById<TableLayout>(R.id.tableLayoutContainer).removeAllViews()
        view.findViewById<TextView>(R.id.title).text = titleText
        fields.forEach {
            // The row is inflated with the table as parent but not attached, so it gets the
            // table's layout params and is added once, explicitly, below. The cast requires the
            // row layout's root to be ModalFormRecapRow.
            val row = LayoutInflater
                .from(view.context)
                .inflate(R.layout.clippy_modal_form_recap_row, view.findViewById<ViewGroup>(R.id.tableLayoutContainer), false) as ModalFormRecapRow
            row.setup(it)

            view.findViewById<TableLayout>(R.id.tableLayoutContainer).addView(row)
        }

    }

    companion object {
        fun build(parent: ViewGroup): ModalFormRecap {
            return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.clippy_modal_form_recap, parent, false)
                .let { ModalFormRecap(it) }
        }
    }


}

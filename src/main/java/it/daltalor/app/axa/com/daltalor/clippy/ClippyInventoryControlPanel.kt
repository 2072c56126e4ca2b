/*
 * Builds a bulk-action bar from the clippy_inventory_control_panel layout. It shows a count of
 * selected items and a button whose label switches between select-all and deselect-all. The toggle
 * state lives in the top-level selected variable, so every panel reads and writes the same flag,
 * and each newly created panel resets it to false. setSelectAction flips the label and flag first
 * and runs the caller's callback second, so the callback already reads the new value through
 * selectedStatus.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

// Select-all state, shared by every panel instance
var selected = false

class ClippyInventoryControlPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.clippy_inventory_control_panel, this, true)
        updateCounter(0)
        selected = false
        findViewById<TextView>(R.id.selectAllBtn).text =
            context.resources.getRemoteString(R.string.label_bulk_action_select_all)
    }

    fun setSelectAction(fallback: () -> Unit) {
        findViewById<TextView>(R.id.selectAllBtn).setOnClickListener {
            updateLabelSelectAll()
            fallback()
        }
    }

    fun updateCounter(howMany: Int) {
        val counter = findViewById<TextView>(R.id.itemsCounter)
        // The singular label is used only for exactly one item: 0 gives "0 <many>", 1 gives "1
        // <one>" and 3 gives "3 <many>".
        var label = context.resources.getRemoteString(R.string.label_bulk_action_many_selected_objects)
        if (howMany == 1) {
            label = context.resources.getRemoteString(R.string.label_bulk_action_one_selected_object)
        }
        counter.text = "%d %s".format(howMany, label)
    }

    fun updateLabelSelectAll() {
        val selectTxt = findViewById<TextView>(R.id.selectAllBtn)
        if (!selected) {
            selectTxt.text =
                context.resources.getRemoteString(R.string.label_bulk_action_deselect_all)
            selected = true
        } else {
            selectTxt.text = context.resources.getRemoteString(R.string.label_bulk_action_select_all)
            selected = false
        }
    }

    fun selectedStatus(): Boolean {
        return selected
    }
}

/*
 * Bulk-action bar for the inventory list. It shows how many objects are selected, a select-all
 * toggle, a cancel button and modify, delete and export buttons. The host supplies each action as
 * a lambda, and the panel wires it to its button, adding its own label handling around select-all
 * and cancel. The toggle's state is the top-level selected flag, set to false whenever a panel is
 * created.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.InventoryControlPanelBinding

// Shared by all panels, not kept per instance
var selected = false

class InventoryControlPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached at construction, so the init block can already reach the buttons.
     */
    private var binding = InventoryControlPanelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        updateCounter(0)
        selected = false
        binding.selectAllBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_select_all)
        binding.cancelBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_cancel_action)
    }

    /**
     * Does not touch the shared selected flag, unlike init.
     */
    private fun reset() {
        updateCounter(0)
        binding.selectAllBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_select_all)
        binding.cancelBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_cancel_action)
    }

    fun enableButtonAction(enabled: Boolean) {
        binding.modifyBtn.isEnabled = enabled
        binding.deleteBtn.isEnabled = enabled
        binding.exportBtn.isEnabled = enabled
    }

    fun updateCounter(counter: Int) {
        // Example: a counter of 1 gets the singular label, while 0 and 2 both get the plural one,
        // giving text like "2 " plus that label.
        var objects = context.resources.getRemoteString(R.string.label_bulk_action_many_selected_objects)
        if (counter == 1) objects = context.resources.getRemoteString(R.string.label_bulk_action_one_selected_object)

        binding.itemsCounter.text = String.format("%d %s", counter, objects)
    }

    fun updateLabelSelectAll() {
        // Flips the shared flag and shows the label for the next action: the first tap from false
        // switches the button to deselect all.
        if (!selected) {
            binding.selectAllBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_deselect_all)
            selected = true
        } else {
            binding.selectAllBtn.text = context.resources.getRemoteString(R.string.label_bulk_action_select_all)
            selected = false
        }
    }

    fun hideModifyAction(hideModifyAction: Boolean) {
        // GONE rather than INVISIBLE, so the other buttons take up its space in the LinearLayout.
        binding.modifyBtn.visibility = if (hideModifyAction) View.GONE else View.VISIBLE
    }

    fun selectedStatus() = selected

    fun setDeleteAction(deleteAction: () -> Unit) {
        binding.deleteBtn.setOnClickListener {
            deleteAction.invoke()
        }
    }

    fun setExportAction(exportAction: () -> Unit) {
        binding.exportBtn.setOnClickListener {
            exportAction.invoke()
        }
    }

    fun setModifyAction(modifyAction: () -> Unit) {
        binding.modifyBtn.setOnClickListener {
            modifyAction.invoke()
        }
    }

    fun setCancelAction(cancelAction: () -> Unit) {
        // Host cleanup runs first, then the counter and both labels go back to their initial text.
        binding.cancelBtn.setOnClickListener {
            cancelAction.invoke()
            reset()
        }
    }

    fun setSelectAction(selectAction: () -> Unit) {
        binding.selectAllBtn.setOnClickListener {
            // The label flips before the action runs, so selectAction already sees the new value
            // from selectedStatus().
            updateLabelSelectAll()
            selectAction.invoke()
        }
    }
}

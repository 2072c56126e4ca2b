/*
 * Shows a two-item list dialog that asks whether to attach from the camera or from a file, and
 * sends the choice back to the target fragment's onActivityResult with RESULT_OK. The three
 * properties that newInstance sets are not used by the dialog itself: they are copied unchanged
 * into the result Intent, next to the chosen selection value, so the receiver gets its own context
 * back.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class AttachSourceDialog : DialogFragment() {

    /**
     * Like the two properties below, this is a plain field rather than an argument; it only
     * reaches the receiver through the result Intent.
     */
    var newCamera: Boolean = false
    var newCameraTopText: String = ""
    var itemPosition = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // The clicked index picks from values, so the labels must stay in the same order as that
        // array: 0 gives EXTRA_SELECTION_VALUE_CAMERA and 1 gives EXTRA_SELECTION_VALUE_FILE.
        builder.setItems(
            arrayOf<CharSequence>(
                resources.getRemoteString(R.string.label_sinistro_attach_actions_default_name_from_camera).capitalizeFirstLetter(),
                resources.getRemoteString(R.string.label_sinistro_attach_actions_default_name_from_file).capitalizeFirstLetter()
            )
        ) { dialog, position ->
            val i = Intent()
            i.putExtra(
                EXTRA_SELECTION,
                values[position]
            )
            i.putExtra(
                EXTRA_NEW_CAMERA,
                newCamera
            )
            i.putExtra(
                EXTRA_NEW_CAMERA_TOP_TEXT,
                newCameraTopText
            )
            i.putExtra(
                EXTRA_ITEM_POSITION,
                itemPosition
            )
            // If no target fragment was set, the safe call skips delivery and the choice is
            // dropped; AlertDialog list items dismiss the dialog on click either way.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
        }
        return builder.create()
    }

    companion object {
        const val EXTRA_SELECTION = "param_selection"
        const val EXTRA_NEW_CAMERA = "new_camera"
        const val EXTRA_NEW_CAMERA_TOP_TEXT = "new_camera_top_text"
        const val EXTRA_ITEM_POSITION = "item_position"
        const val EXTRA_SELECTION_VALUE_CAMERA = "selection_camera"
        const val EXTRA_SELECTION_VALUE_FILE = "selection_file"

        /**
         * The order here must match the label order in onCreateDialog.
         */
        private val values = arrayOf(EXTRA_SELECTION_VALUE_CAMERA, EXTRA_SELECTION_VALUE_FILE)

        @JvmStatic
        fun newInstance(
            newCamera: Boolean = false,
            newCameraTopText: String = "",
            itemPosition: Int = 0
        ): AttachSourceDialog {
            return AttachSourceDialog().apply {
                this.newCamera = newCamera
                this.newCameraTopText = newCameraTopText
                this.itemPosition = itemPosition
            }
        }
    }

}

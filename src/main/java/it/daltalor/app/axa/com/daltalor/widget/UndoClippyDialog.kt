/*
 * Shows a confirm-or-cancel alert about going back, with texts fetched through getRemoteString. On
 * confirm it runs the optional callback and then reports RESULT_OK, carrying the stored message
 * id, to the target fragment's onActivityResult. newInstance is the entry point: it puts the id
 * into the arguments bundle, which onCreateDialog needs before it will build the alert.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

@StabilityInferred(parameters = 0)
class UndoClippyDialog(val onPositiveButton: (() -> Unit)? = null): DialogFragment() {


    /**
     * The alert is built only when arguments are set. An instance made with the constructor alone
     * skips the block and returns the plain Dialog from DialogFragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            return AlertDialog.Builder(requireActivity()).apply {
                setTitle(getRemoteString(resources, R.string.label_clippy_openclaim_alert_goback_title))
                setMessage(getRemoteString(resources, R.string.label_clippy_openclaim_alert_goback_message))
                // The id is copied out of arguments when the dialog is built, so the result
                // carries whatever newInstance stored, or null if the key is absent.
                val returnData = Intent().apply {
                    putExtra(EXTRA_MEX_ID, it.getString(EXTRA_MEX_ID))
                }
                setPositiveButton(getRemoteString(resources, R.string.label_clippy_openclaim_alert_goback_ok)) { _, _ ->
                    onPositiveButton?.invoke()
                    // The callback runs first, then the result is sent; with no target fragment
                    // set, only the callback fires.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, returnData)
                }
                // A null listener means cancel just dismisses the alert, with no callback and no
                // result.
                setNegativeButton(getRemoteString(resources, R.string.label_clippy_openclaim_alert_goback_cancel), null)
            }.create()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        const val EXTRA_MEX_ID = "param_mex_id"

        @JvmStatic
        fun newInstance(mexId: String, onPositiveButton: (() -> Unit)? = null): UndoClippyDialog = UndoClippyDialog(
            onPositiveButton = onPositiveButton
        ).also {
            it.arguments = Bundle().apply {
                putString(EXTRA_MEX_ID, mexId)
            }
        }
    }
}

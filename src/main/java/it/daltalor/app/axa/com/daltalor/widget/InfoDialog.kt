/*
 * Builds a one-button alert dialog whose title, message and button label come from the fragment
 * arguments written by newInstance. The button calls a listener held on the instance.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class InfoDialog : DialogFragment() {

    var listener : DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments, the plain default dialog is returned, with no title, message or
        // button.
        val arguments = arguments ?: return super.onCreateDialog(savedInstanceState)

        val title = arguments.getString(TITLE)
        val message = arguments.getString(MESSAGE)
        // A missing or null label falls back to the remote string for the alert OK text.
        val okButton= arguments.getString(OK_BUTTON) ?: resources.getRemoteString(R.string.label_alert_ok)

        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(title)
            setMessage(message)
            // The listener is read only here, so it must be assigned before the dialog is created.
            // With a null listener the button just closes the dialog.
            setPositiveButton(okButton, listener)
        }.create()
    }


    fun setOnClickListener(listener : DialogInterface.OnClickListener? = null) {
        this.listener = listener
    }

    companion object {
        private const val TITLE = "param_title"
        private const val MESSAGE = "param_message"
        private const val OK_BUTTON = "param_ok_button"

        @JvmStatic
        fun newInstance(title: String?, message: String, ok: String? = null) : InfoDialog {
            return InfoDialog().apply {
                arguments = Bundle().apply {
                    // A null title is left out of the bundle, so getString returns null and no
                    // title is shown.
                    title?.let { putString( TITLE, it) }
                    putString(MESSAGE, message)
                    putString(OK_BUTTON, ok)
                }
            }
        }
    }
}

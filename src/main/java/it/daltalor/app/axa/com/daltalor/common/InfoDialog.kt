/*
 * Shows an alert dialog with an optional title, a message and one positive button. newInstance
 * stores the texts in the fragment arguments, so they survive recreation of the fragment. The
 * click listener instead lives in a companion field shared by all instances. onCreateDialog reads
 * the arguments back, uses a remote label when no button text was given, and wires the button to
 * the shared listener if one is set.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import it.daltalor.app.axa.com.daltalor.R

class InfoDialog : DialogFragment() {

    companion object {
        private const val TITLE = "param_title"
        private const val MESSAGE = "param_message"
        private const val OK_BUTTON = "param_ok_button"

        /**
         * Kept in the companion, so one listener is shared by every InfoDialog. Each newInstance call
         * replaces it; a call without one clears it.
         */
        var mListener: OnPositiveListener? = null

        @JvmStatic
        fun newInstance(
            title: String?, message: String,
            okButtonText: String? = null, positiveListener: OnPositiveListener? = null
        ) =
            InfoDialog()
                .apply {
                    val bundle = Bundle()
                        .also {
                            // The listener is set as soon as the instance is built, not when it is
                            // shown. It is read again when the dialog is built and on click, so a
                            // later newInstance call changes what an earlier dialog uses.
                            mListener = positiveListener
                            if (title != null)
                                it.putString(TITLE, title)
                            it.putString(MESSAGE, message)
                            // A null okButtonText is stored as null, and onCreateDialog turns it
                            // into the default label.
                            it.putString(OK_BUTTON, okButtonText)
                        }
                    arguments = bundle
                }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments, this falls back to the base DialogFragment dialog.
        return arguments?.let {
            val title = it.getString(TITLE, null)
            val message = it.getString(MESSAGE)
            val okText = it.getString(OK_BUTTON) ?: resources.getRemoteString(R.string.label_alert_ok)

            AlertDialog.Builder(requireActivity()).also {
                it.setTitle(title)
                it.setMessage(message)
                // With no listener, the button gets a null handler; the AlertDialog still
                // dismisses when it is clicked.
                it.setPositiveButton(okText,
                    if (mListener != null)
                        DialogInterface.OnClickListener { _, _ -> mListener!!.onPositiveClick() }
                    else
                        null
                )
            }.create()

        } ?: super.onCreateDialog(savedInstanceState)
    }
}

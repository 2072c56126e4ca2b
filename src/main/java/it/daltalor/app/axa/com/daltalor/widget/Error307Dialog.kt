/*
 * Shows a maintenance alert whose behaviour depends on one boolean argument stored by newInstance.
 * With the flag unset, the alert can be closed freely. With it set, the user must press OK, which
 * also triggers the activity's back handling.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class Error307Dialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(exitApp : Boolean = false): Error307Dialog {
            return Error307Dialog().apply {
                val bundle = Bundle()
                // The flag is stored under the key Error307Dialog, which onCreateDialog reads back
                // with false as the default.
                bundle.putBoolean("Error307Dialog", exitApp)
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(resources.getRemoteString(R.string.label_login_alert_error_maintenance_title))
        builder.setMessage(resources.getRemoteString(R.string.label_login_alert_error_maintenance_description))
        // When the flag is set, confirming the dialog also leaves the current screen
        if (arguments != null && arguments!!.getBoolean("Error307Dialog", false)) {
            builder.setCancelable(false)
            // Both the builder and the fragment's own isCancelable are turned off, so back presses
            // and outside touches cannot close the alert.
            isCancelable = false
            builder.setPositiveButton(resources.getRemoteString(R.string.label_alert_ok)) { dialog, _ ->
                dialog.dismiss()
                activity?.onBackPressed()
            }
        } else {
            builder.setPositiveButton(resources.getRemoteString(R.string.label_alert_ok), null)
            builder.setCancelable(true)
        }

        return builder.create()
    }
}

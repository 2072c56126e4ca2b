/*
 * Shows an upload-success alert and, however it closes, notifies the target fragment through
 * Channel.okIpaSentNowFinishThis. The OK button, the cancel and dismiss listeners and the onCancel
 * override all make this same call.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.Channel
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class FinishedIPADialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FinishedIPADialog {
            return FinishedIPADialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(resources.getRemoteString(R.string.label_clippy_openclaim_upload_ok))
        builder.setMessage(resources.getRemoteString(R.string.label_clippy_openclaim_upload_ok_message))
        builder.setPositiveButton(resources.getRemoteString(R.string.label_clippy_openclaim_alert_ok)) { _, _ ->
            (targetFragment as? Channel)?.okIpaSentNowFinishThis()
        }
        builder.setOnCancelListener {
            (targetFragment as? Channel)?.okIpaSentNowFinishThis()
        }
        builder.setOnDismissListener {
            (targetFragment as? Channel)?.okIpaSentNowFinishThis()
        }

        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The superclass handler runs first, followed by the same notification the OK button
        // sends.
        super.onCancel(dialog)
        (targetFragment as? Channel)?.okIpaSentNowFinishThis()
    }
}

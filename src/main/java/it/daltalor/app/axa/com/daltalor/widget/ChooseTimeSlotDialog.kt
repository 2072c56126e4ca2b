/*
 * Shows a list of time-slot codes from NewTimeSlot and returns the tapped code to the target
 * fragment through onActivityResult. newInstance stores the constraint's name in the arguments,
 * and onCreateDialog reads it back to decide which slots to offer.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import java.util.Date

class ChooseTimeSlotDialog : DialogFragment() {
    companion object {

        /**
         * The same key holds the constraint name in the arguments and the chosen slot code in the
         * result Intent.
         */
        const val EXTRA_SELECTION = "param_selection"

        @JvmStatic
        fun newInstance(constraint: DayPickerDialogFragment.Constraint =
                                DayPickerDialogFragment.Constraint.FUTURE) =
                ChooseTimeSlotDialog().apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_SELECTION, constraint.toString())
                    }
                }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // The argument is only present when the dialog is built through newInstance, and valueOf
        // needs an exact constraint name.
        val selection = requireArguments().getString(EXTRA_SELECTION)!!
        val selectableExams =
                if (DayPickerDialogFragment.Constraint.valueOf(selection) == DayPickerDialogFragment.Constraint.FUTURE) {
                    NewTimeSlot.values().map { it.code }.toTypedArray()
                } else {
                    // For a non-FUTURE constraint, only slots whose isSlotClosed returns true for
                    // the current moment are offered, so the list can be empty.
                    NewTimeSlot.values().filter { it.isSlotClosed(Date()) }.map { it.code }.toTypedArray()
                }

        builder.setItems(selectableExams) { dialog, which ->
            val intent = Intent()
            intent.putExtra(EXTRA_SELECTION, selectableExams[which])
            // Without a target fragment, the tap closes the dialog and the selection is lost.
            if (targetFragment != null) {
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            }
        }
        return builder.create()
    }
}

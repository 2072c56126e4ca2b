/*
 * Shows a system date picker opened on today and returns the chosen day, as epoch milliseconds
 * under EXTRA_DATE_MILLIS, to the target fragment through onActivityResult. The selectable range
 * comes from the validation attributes of the Message passed to the constructor. With no message,
 * it comes from the Constraint name that newInstance stores in the arguments.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.dalnetix.app.daltalor.it.view.Formats
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.networking.TimeSlot
import java.util.Calendar
import java.util.Date

class DayPickerDialogFragment(val message : Message? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    enum class Constraint {NONE, PAST, FUTURE, NEXTSLOT, TODAY}

    companion object {
        const val EXTRA_CONSTRAINT = "extra_constraint"
        const val EXTRA_DATE_MILLIS = "extra_date_millis"

        /**
         * Builds the fragment without a message, so only the constraint argument decides the
         * range.
         */
        fun newInstance(constraint : Constraint = Constraint.PAST) = DayPickerDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString(EXTRA_CONSTRAINT, constraint.toString())
            arguments = bundle
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireContext(), this, year, month, day)

        // Date bounds come from the message's validation attributes, otherwise from the constraint argument
        if (message != null) {
            val minData = message.attributes.optString("validation_mindate", null)
            val maxData = message.attributes.optString("validation_maxdate", null)
            // Bounds are set only when both dates are present; with just one of them the picker
            // stays unbounded.
            if (minData != null && maxData != null) {
                val dateMin = Formats.Dates.yyyy_MM_dd.parse(minData)
                val dateMax = Formats.Dates.yyyy_MM_dd.parse(maxData)
                dialog.datePicker.setMinDate(dateMin.time)
                dialog.datePicker.setMaxDate(dateMax.time)
            }
        } else {
            // A missing argument falls back to PAST, and a string matching no Constraint name
            // makes valueOf throw; NONE and TODAY set no bounds.
            when(Constraint.valueOf(arguments?.getString(EXTRA_CONSTRAINT, Constraint.PAST.toString()) ?: Constraint.PAST.toString())) {
                Constraint.PAST -> {
                    // Each add mutates c, so the maximum is taken first: the range runs from the
                    // same day two years earlier up to today.
                    dialog.datePicker.setMaxDate(c.timeInMillis)
                    c.add(Calendar.YEAR, -2)
                    dialog.datePicker.setMinDate(c.timeInMillis)
                }
                Constraint.FUTURE -> {
                    // For example, on the 10th the range runs from the 11th to the 11th of next
                    // month.
                    c.add(Calendar.DAY_OF_MONTH, 1)
                    dialog.datePicker.setMinDate(c.timeInMillis)
                    c.add(Calendar.MONTH, 1)
                    dialog.datePicker.setMaxDate(c.timeInMillis)
                }
                Constraint.NEXTSLOT -> {
                    // If the slot is not closed at this moment the earliest day is tomorrow,
                    // otherwise it is today; either way the maximum is one month after that.
                    if (!TimeSlot.H_17_19.isSlotClosed(Date())) {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                        dialog.datePicker.setMinDate(c.timeInMillis)
                        c.add(Calendar.MONTH, 1)
                        dialog.datePicker.setMaxDate(c.timeInMillis)
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 0)
                        dialog.datePicker.setMinDate(c.timeInMillis)
                        c.add(Calendar.MONTH, 1)
                        dialog.datePicker.setMaxDate(c.timeInMillis)
                    }
                }
                else -> {}
            }
        }
        return dialog
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // A new Calendar keeps the current time of day and only its date fields are overwritten;
        // month is zero-based in both the picker and Calendar, so it passes straight through.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val data = Intent()
        data.putExtra(EXTRA_DATE_MILLIS, c.timeInMillis)
        // Nothing is delivered when no target fragment was set.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
    }

}

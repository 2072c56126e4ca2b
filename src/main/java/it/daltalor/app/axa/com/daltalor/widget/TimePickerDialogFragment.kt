/*
 * Opens a 24-hour time picker preset to the current hour and minute. It returns the chosen time to
 * the target fragment as epoch milliseconds, stored under EXTRA_DATE_MILLIS with RESULT_OK.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        const val EXTRA_DATE_MILLIS = "extra_date_millis"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        return TimePickerDialog(activity, this, hour, minute, true)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only hour and minute are replaced, so the date, seconds and milliseconds come from the
        // moment the time is set.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hourOfDay
        c[Calendar.MINUTE] = minute

        val date = Intent()
        date.putExtra(EXTRA_DATE_MILLIS, c.timeInMillis)
        // With no target fragment, the result is dropped silently.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            date
        )
    }
}

/*
 * Shows a vehicle's telematics detections (trips) for a reference date, and lets the user pick
 * another date or go back to the latest one. The host calls setUp with a VIN, which triggers
 * loadData with no date. Date-picker selections call loadData with the chosen date, and the back
 * control calls it with null. Each load fetches trips through BFFService, rebuilds the list with
 * one TelematicsAccordion per trip, and shows the empty or technical-error view as needed. Loading
 * indicators are delegated to the host context when it implements OnFragmentInteractionListener.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalnetix.app.daltalor.it.view.Formats
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.TelematicsBoxBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TelematicsBox : ConstraintLayout {

    private var binding: TelematicsBoxBinding
    /**
     * Opens on the day the view was built. The back control resets it to that day.
     */
    var datePickerDialog: DatePickerDialog
    /**
     * Stays null until setUp runs. While it is null, loadData only resets the views and sends no
     * request.
     */
    var vinNumber: String? = null
    constructor(context: Context, attributeSet: AttributeSet?) :
        super(context, attributeSet) {

        binding = TelematicsBoxBinding.inflate(LayoutInflater.from(context), this, true)

        // The text field's end icon reuses the back control's handler, so both return to the
        // latest detection.
        binding.referenceDateLayout.setEndIconOnClickListener {
            binding.backToLastDetection.callOnClick()
        }

        // Captured once in the constructor. It serves as both the picker's initial date and the
        // target of the back control, and it is never refreshed.
        val calendar = Calendar.getInstance()

        datePickerDialog = DatePickerDialog(
            context, { view, year, monthOfYear, dayOfMonth ->
                val myCalendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // DatePicker months are zero-based like Calendar.MONTH, so the picked values go
                // straight into the calendar.
                binding.referenceDate.setText(SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN).format(myCalendar.time))
                // Passing a date makes loadData show the back control.
                loadData(myCalendar.getTime())
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        binding.referenceDate.setOnClickListener {datePickerDialog.show()}

        var textBack = ContextCompat.getDrawable(context, R.drawable.ic_arrow_white)
        textBack?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
        binding.backToLastDetection.setText(getRemoteString(resources, R.string.label_telematics_back_to_last_detection), textBack)
        binding.backToLastDetection.setOnClickListener {
            // Resets the picker so its next opening starts at the original day. Calling loadData
            // with no date requests the latest detection.
            datePickerDialog.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            loadData()
        }

        binding.btnTooltip.setOnClickListener {
            val dialog = TelematicaInfoDialog()
            // The host context must be a FragmentActivity, or this cast throws.
            dialog.show((context as FragmentActivity).supportFragmentManager, "TelematicsBox")
        }

    }

    @SuppressLint("CheckResult")
    fun loadData(checkDate: Date? = null) {
        (this.getContext() as? OnFragmentInteractionListener)?.showLoading()
        // The back control is visible only while a specific date is shown.
        binding.backToLastDetection.visibility = if (checkDate == null) GONE else View.VISIBLE
        binding.koTecnico.visibility = GONE
        binding.emptyListError.visibility = GONE
        binding.rilevazioniList.visibility = View.VISIBLE
        vinNumber?.let { vin ->
            BFFService
                .getInstance(this.getContext())
                .telematics(vin, checkDate)
                .subscribe({ result ->

                    binding.rilevazioniList.removeAllViews()
                    // Elvis binds tighter than the comparison, so this reads (size ?: 0) <= 0. A
                    // null trip list or 0 trips shows the empty message, and 3 trips hide it.
                    binding.emptyListError.visibility = if (result?.trip?.size ?: 0 <= 0) View.VISIBLE else View.GONE
                    result?.trip?.forEach {
                        val accordion = TelematicsAccordion(this.getContext())
                        // setUp builds the row for one trip and returns the view that is appended.
                        val view = accordion.setUp(it)
                        binding.rilevazioniList.addView(view)
                        requestLayout()
                    }

                    // The date returned by the server overwrites the field's text. This way a
                    // request with no date still shows which day was actually loaded.
                    result?.checkDate?.let {
                        val date = Formats.Dates.yyyy_MM_dd.parse(it)
                        if (date != null) {
                            binding.referenceDate.setText(Formats.Dates.ddMMMMyyyy.format(date))
                        }
                    }

                    (this.getContext() as? OnFragmentInteractionListener)?.hideLoading()
                }, {
                    // On failure, the list is hidden and the technical-error view replaces it.
                    binding.rilevazioniList.visibility = GONE
                    binding.koTecnico.visibility = View.VISIBLE
                    (this.getContext() as? OnFragmentInteractionListener)?.hideLoading()
                })
        }
    }

    fun setUp(vinNumber: String) {
        // Stored so later loads from the picker or the back control reuse the same vehicle.
        this.vinNumber = vinNumber
        loadData()
    }
}

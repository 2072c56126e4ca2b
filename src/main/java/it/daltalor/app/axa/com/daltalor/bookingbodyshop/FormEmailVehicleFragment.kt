/*
 * Shows a form where the user asks a body shop for an appointment by email and sends that request
 * through the view model. The form takes a preferred date and time slot, an optional alternative
 * date and slot, and a phone number. newInstance packs the business hours, the request object and
 * a policy id into arguments, which onViewCreated reads before binding views. onActivityCreated
 * then builds the date dialogs, hints and text watchers, and after that the spinners; the order
 * matters because every watcher calls checkEnableButton, which reads both dialogs. Each pick is
 * written straight into the shared request's appointmentDetails, and the response LiveData drives
 * a loading overlay, a success page or an error dialog.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FormEmailVehicleFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created lazily on first use, which is when the observer is
     * attached in onActivityCreated.
     */
    private val viewModel: FormEmailVehicleViewModel by lazy {
        ViewModelProviders.of(this).get(FormEmailVehicleViewModel::class.java)
    }

    /**
     * Kept as a field so the same instance is registered in onActivityCreated and removed in
     * onDestroyView. LOADING shows the overlay. SUCCESS hides it, logs an analytics event and
     * slides to the success page. Every other status hides the overlay and shows the error dialog.
     */
    private val responseObserver = object : Observer<MyResponse> {
        override fun onChanged(response: MyResponse) {
            when (response.status) {
                MyResponse.Status.LOADING -> {
                    fragmentShowLoading(fragmentProgressBarReport)
                }

                MyResponse.Status.SUCCESS -> {
                    fragmentHideLoading(fragmentProgressBarReport)

                    mFirebaseAnalytics?.logEvent (
                        "confirm_request_sent_bodyshop_car",
                        "Conferma di richiesta inviata della carrozzeria",
                        emptyMap()
                    )
                    // If no interaction listener is attached, the safe-call chain does nothing, so
                    // the overlay is hidden but the page stays.
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        FormEmailVehicleSuccessPage.newInstance()
                    )
                }

                else -> {
                    fragmentHideLoading(fragmentProgressBarReport)
                    fragmentInteractionListener?.showInfoDialog(
                        getRemoteString(resources, R.string.label_signup_create_password_page_saving_error_alert_title),
                        getRemoteString(resources, R.string.label_booking_bodyshop_problem_send_reservation)
                    )
                }
            }
        }
    }

    /**
     * Both dialogs are created in initUI. The DatePicker inside each one also carries the Calendar
     * day-of-week of its last pick as its tag, which checkEnableButton reads; in Calendar, 1 is
     * Sunday and 7 is Saturday.
     */
    private lateinit var dpdPref: DatePickerDialog
    private lateinit var dpdAlt: DatePickerDialog

    private lateinit var businessHours: BusinessHours

    private lateinit var request: FormEmailVehicleRequest
    private lateinit var policyId: String

    private lateinit var toolbar: Toolbar
    private lateinit var collapsingLayout: CollapsingToolbarLayout
    private lateinit var datePrefLayout: ExtendedTextInputLayout
    private lateinit var altDateLayout: ExtendedTextInputLayout
    private lateinit var phoneLayout: ExtendedTextInputLayout
    private lateinit var timeSlotTitle: TextView
    private lateinit var altTimeSlotTitle: TextView
    private lateinit var timeSlotEditText: EditText
    private lateinit var slotTimeDescriptor: TextView
    private lateinit var dateDescriptor: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var datePrefEditText: TextInputEditText
    private lateinit var altDateEditText: TextInputEditText
    private lateinit var appbar: AppBarLayout
    private lateinit var timeSlotSpinner: Spinner
    private lateinit var altTimeSlotEditText: EditText
    private lateinit var altTimeSlotSpinner: Spinner
    private lateinit var confirmButton: AXAButton
    private lateinit var fragmentProgressBarReport: RelativeLayout

    /**
     * True only when Saturday has both an opening and a closing time. When it is false, a Saturday
     * pick is rejected the same way as a Sunday pick.
     */
    private var checkSaturday: Boolean = true

    companion object {
        const val TAG = "FormEmailVehicle"

        const val EXTRA_BUSINESS_HOURS = "showSaturday"
        const val EXTRA_EMAIL_REQUEST = "emailRequest"
        const val EXTRA_POLICY_ID = "policyId"

        /**
         * This is the way to build the fragment with the arguments that onViewCreated expects. If
         * the request or the policy id is missing there, the !! throws.
         */
        @JvmStatic
        fun newInstance(businessHours: BusinessHours, emailVehicleRequest: FormEmailVehicleRequest, policyId: String) =
            FormEmailVehicleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BUSINESS_HOURS, businessHours)
                    putParcelable(EXTRA_EMAIL_REQUEST, emailVehicleRequest)
                    putString(EXTRA_POLICY_ID, policyId)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_email_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get state info
        arguments?.let { it ->
            businessHours = it.getParcelable(EXTRA_BUSINESS_HOURS)?:BusinessHours(null,null,null,null)
            // Example: a saturday entry with open set but close null gives false, so Saturdays
            // count as closed days.
            checkSaturday = businessHours.saturday?.open != null && businessHours.saturday?.close != null
            // The request is required. It is the object the pickers and the confirm button write
            // into, and it is sent as is.
            request = it.getParcelable(EXTRA_EMAIL_REQUEST)!!
            // The details start as an empty object and keep earlier picks when the view is
            // recreated. If attributes is null, this and every later date or slot write does nothing.
            request.attributes?.appointmentDetails = request.attributes?.appointmentDetails ?: AppointmentDetails(
                null, null, null, null
            )
            policyId = it.getString(EXTRA_POLICY_ID)!!
        }

        // bind UI elements
        bindView(view)

        // set custom toolbar
        setToolbar(toolbar)

        // The same bold font is used whether the toolbar title is expanded or collapsed.
        val collapsedTitleTypeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        collapsingLayout.setCollapsedTitleTypeface(collapsedTitleTypeface)
        collapsingLayout.setExpandedTitleTypeface(collapsedTitleTypeface)
    }

    private fun bindView(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        collapsingLayout = view.findViewById(R.id.collapsingToolbar)
        datePrefLayout = view.findViewById(R.id.datePrefLayout)
        altDateLayout = view.findViewById(R.id.altDateLayout)
        phoneLayout = view.findViewById(R.id.phoneLayout)
        timeSlotTitle = view.findViewById(R.id.timeSlotTitle)
        altTimeSlotTitle = view.findViewById(R.id.altTimeSlotTitle)
        timeSlotEditText = view.findViewById(R.id.timeSlotEditText)
        slotTimeDescriptor = view.findViewById(R.id.slotTimeDescriptor)
        dateDescriptor = view.findViewById(R.id.dateDescriptor)
        phoneEditText = view.findViewById(R.id.phoneEditText)
        datePrefEditText = view.findViewById(R.id.datePrefEditText)
        altDateEditText = view.findViewById(R.id.altDateEditText)
        appbar = view.findViewById(R.id.appbar)
        timeSlotSpinner = view.findViewById(R.id.timeSlotSpinner)
        altTimeSlotEditText = view.findViewById(R.id.altTimeSlotEditText)
        altTimeSlotSpinner = view.findViewById(R.id.altTimeSlotSpinner)
        confirmButton = view.findViewById(R.id.confirmButton)
        fragmentProgressBarReport = view.findViewById(R.id.fragmentProgressBarReport)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // make UI
        initUI()

        // observers
        viewModel.emailVehicleResponse.observe(viewLifecycleOwner, responseObserver)

        // The spinners are built after initUI. Their first selection fills the slot text fields,
        // which fires the watchers, and by then both date dialogs already exist.
        initTimeSlotSpinner()
        initAltTimeSlotSpinner()

        // The phone number is copied into the request only at send time, not while the user types.
        // An alternative slot is dropped when no alternative date is set, for example after the
        // Clear button, so a slot is never sent without its date.
        confirmButton.setOnClickListener {
            request.attributes?.userDetails?.mobilePhoneNumber = phoneEditText.text.toString()
            if (request.attributes?.appointmentDetails?.alternativeDate == null) {
                request.attributes?.appointmentDetails?.alternativeTimeSlot = null
            }
            viewModel.sendEmailVehicle(request)
        }

    }

    /**
     * Enables confirm only when the phone field has non-blank text, a preferred date has been
     * picked, and no filled date falls on a closed day. Example: with checkSaturday false and a
     * Saturday picked as the preferred date, the tag is 7, so the layout shows the date error and
     * the button stays off. An empty date field skips its day check even if an old tag remains.
     */
    private fun checkEnableButton() {

        var enableButton = phoneEditText.text.trim().isNotEmpty() && !datePrefEditText.text.isNullOrEmpty()

        // The as? Int cast gives null before any pick, and null matches neither 1 nor 7.
        val datePrefTag = (dpdPref.datePicker.tag as? Int)
        if (!datePrefEditText.text.isNullOrEmpty() && (datePrefTag == 1 || (!checkSaturday && datePrefTag == 7))) {
            // Sunday or saturday (depending on the business hours) already selected as date
            datePrefLayout.error = getRemoteString(resources,
                R.string.label_booking_bodyshop_date_error)
            enableButton = false
        } else {
            datePrefLayout.isErrorEnabled = false
            datePrefLayout.error = null
        }

        val altDateTag = (dpdAlt.datePicker.tag as? Int)
        if (!altDateEditText.text.isNullOrEmpty() && (altDateTag == 1 || (!checkSaturday && altDateTag == 7))) {
            // Sunday or saturday (depending on the business hours) already selected as date
            altDateLayout.error = getRemoteString(resources,
                R.string.label_booking_bodyshop_date_error)
            enableButton = false
        } else {
            altDateLayout.error = null
            altDateLayout.isErrorEnabled = false
        }

        confirmButton.isEnabled = enableButton
    }

    private fun convertTimeToLong(time: String): Long {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.parse(time).time
    }

    /**
     * Builds the spinner labels from businessHours.hours, keeping their order; with includeNoSlot,
     * the "no slot" label goes first. Example: hours [A, B] give [noSlot, A, B]. Null hours give
     * just [noSlot], or an empty list without the flag.
     */
    private fun getArrayLabels(includeNoSlot: Boolean = false): List<String> {
        val items = arrayListOf<String>()

        businessHours.hours?.let {
            items.addAll(it)
        }

        if (includeNoSlot) {
            items.add(0, getRemoteString(resources,
                R.string.label_booking_bodyshop_no_time_slot_available))
        }

        return items
    }

    /**
     * Matches getArrayLabels index for index, so a spinner position maps to the value that is
     * sent. Example: [A, B] with includeNoSlot gives [null, A, B], so choosing the first entry
     * sends no slot.
     */
    private fun getArrayValues(includeNoSlot: Boolean = false): List<String?> {
        val items = arrayListOf<String?>()

        businessHours.hours?.let {
            items.addAll(it)
        }

        if (includeNoSlot) {
            items.add(0, null)
        }

        return items
    }

    /**
     * Set up like the preferred-date dialog, plus a Clear button. The dialog opens on today's
     * date, which lies before its minimum date.
     */
    private fun initAltDatePicker() {
        val calendar = Calendar.getInstance()

        context?.let {
            dpdAlt = DatePickerDialog(
                it,
                DatePickerDialog.OnDateSetListener { picker, yearVal, monthVal, dayVal ->
                    val newDate = Calendar.getInstance()
                    // newDate starts from the current moment and only its date fields are
                    // replaced, so the hours, minutes, seconds and milliseconds in the stored
                    // string come from the time of the pick.
                    newDate.set(Calendar.YEAR, yearVal)
                    newDate.set(Calendar.MONTH, monthVal)
                    newDate.set(Calendar.DAY_OF_MONTH, dayVal)
                    request.attributes?.appointmentDetails?.alternativeDate =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).format(newDate.timeInMillis)
                    // The tag is set before setText below, because setText fires the watcher and
                    // checkEnableButton reads this tag. Rebuilding the spinner resets the
                    // alternative slot to "no slot" for each new date.
                    picker.tag = newDate.get(Calendar.DAY_OF_WEEK)
                    initAltTimeSlotSpinner()
                    val dateString = SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(newDate.timeInMillis)
                    altDateEditText.setText(dateString)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Clear empties the field and the stored date but leaves the tag and the slot spinner as
        // they are. At confirm, the slot is then nulled because the date is null.
        dpdAlt.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.label_datepicker_clear)) { _, _ ->
            altDateEditText.text?.clear()
            request.attributes?.appointmentDetails?.alternativeDate = null
        }

        // Min date
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        dpdAlt.datePicker.minDate = calendar.timeInMillis

        // Max date
        calendar.add(Calendar.MONTH, 1)
        dpdAlt.datePicker.maxDate = calendar.timeInMillis
    }

    /**
     * Called at start and after each alternative-date pick. A new adapter with selection 0 resets
     * the choice to "no slot", which writes null as alternativeTimeSlot.
     */
    private fun initAltTimeSlotSpinner() {
        val labels = getArrayLabels(true)
        val values = getArrayValues(true)

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_dropdown_item_inventory,
            labels
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inventory)
        altTimeSlotSpinner.adapter = adapter
        altTimeSlotSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                altTimeSlotEditText.tag = position
                // labels and values are the lists captured when this adapter was built, so the
                // positions always line up with its items.
                altTimeSlotEditText.setText(labels[position])
                request.attributes?.appointmentDetails?.alternativeTimeSlot = values.getOrNull(position)
            }
        }
        altTimeSlotSpinner.setSelection(0)

        // The text field stands in for the spinner: tapping it opens the spinner's dropdown.
        altTimeSlotEditText.setOnClickListener { altTimeSlotSpinner.performClick() }
    }

    /**
     * The preferred dialog has no Clear button, so once a preferred date is picked the dialog
     * cannot empty it again.
     */
    private fun initPrefDatePicker() {
        val calendar = Calendar.getInstance()

        context?.let {
            dpdPref = DatePickerDialog(
                it,
                DatePickerDialog.OnDateSetListener { picker, yearVal, monthVal, dayVal ->
                    val newDate = Calendar.getInstance()
                    newDate.set(Calendar.YEAR, yearVal)
                    newDate.set(Calendar.MONTH, monthVal)
                    newDate.set(Calendar.DAY_OF_MONTH, dayVal)
                    // The tag is set before the slot reset and before setText, so validation
                    // triggered by either one sees the new day.
                    picker.tag = newDate.get(Calendar.DAY_OF_WEEK)
                    // Each new preferred date resets the preferred slot to the first business
                    // hour.
                    initTimeSlotSpinner()
                    request.attributes?.appointmentDetails?.preferredDate =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).format(newDate.timeInMillis)
                    val dateString = SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(newDate.timeInMillis)
                    datePrefEditText.setText(dateString)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Min date (tomorrow)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        dpdPref.datePicker.minDate = calendar.timeInMillis

        // Max date
        calendar.add(Calendar.MONTH, 1)
        dpdPref.datePicker.maxDate = calendar.timeInMillis
    }

    /**
     * Unlike the alternative spinner, this one has no "no slot" entry, so position 0 is the first
     * business hour. A preferred slot is therefore stored as soon as any selection is made. Labels
     * and values are recomputed on each selection from businessHours, which is set once in
     * onViewCreated, so they stay aligned with the adapter.
     */
    private fun initTimeSlotSpinner() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_dropdown_item_inventory,
            getArrayLabels()
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inventory)
        timeSlotSpinner.adapter = adapter
        timeSlotSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                timeSlotEditText.tag = position
                timeSlotEditText.setText(getArrayLabels()[position])
                // getOrNull gives null when the position is outside the values list.
                request.attributes?.appointmentDetails?.preferredTimeSlot = getArrayValues().getOrNull(position)
            }
        }
        timeSlotSpinner.setSelection(0)

        timeSlotEditText.setOnClickListener { timeSlotSpinner.performClick() }
    }

    private fun initUI() {
        // The dialogs must exist before the watchers below can call checkEnableButton.
        initPrefDatePicker()
        initAltDatePicker()

        arrayOf(
            datePrefLayout,
            altDateLayout,
            phoneLayout).forEach {
            // The hint text is chosen by the layout's id, and the three ids match the three
            // layouts listed above.
            when (it.id) {
                R.id.datePrefLayout -> {
                    it.hint = getRemoteString(resources,
                        R.string.label_bodyshop_form_preferential_date)
                }

                R.id.altDateLayout -> {
                    it.hint = getRemoteString(resources,
                        R.string.label_bodyshop_form_alternative_date)
                }

                R.id.phoneLayout -> {
                    it.hint = getRemoteString(resources,
                        R.string.label_bodyshop_form_phone_number)
                }
            }

            // The expanded size equals the collapsed size, so the hint keeps one size whether it
            // sits inside the field or above it. Uppercasing runs after the remote string has been
            // set.
            it.setExpandedTextSize(it.collapsedTextSize)
            it.hint = it.hint.toString().toUpperCase(Locale.getDefault())

            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        timeSlotTitle.text = getRemoteString(resources,
            R.string.label_bodyshop_form_time_slot)

        altTimeSlotTitle.text = getRemoteString(resources,
            R.string.label_bodyshop_form_alternative_time_slot)

        slotTimeDescriptor.text = getRemoteString(resources,
            R.string.label_bodyshop_form_optional)

        dateDescriptor.text = getRemoteString(resources,
            R.string.label_bodyshop_form_optional)

        // Prefills the phone field from the stored profile; the user can still edit it.
        val phoneNumber = ProfileStore.getInstance().telephone
        // Set only if not null
        phoneNumber?.let {
            phoneEditText.setText(it)
        }

        // bind InputFilter for unallowed characters (only digits)
        phoneEditText.filters = arrayOf(InputFilter { source, _, _, _, _, _ -> source.toString().replace("[^0-9]".toRegex(), "") })

        val editTexts = arrayOf(
            datePrefEditText,
            altDateEditText,
            phoneEditText,
            timeSlotEditText,
            altTimeSlotEditText)

        // All five fields re-run checkEnableButton after every change. This includes the slot
        // fields filled by the spinners, so setText calls from the dialogs and spinners also
        // revalidate the form.
        editTexts.forEach { it.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                checkEnableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

        }) }

        datePrefEditText.passivize()
        altDateEditText.passivize()

        // The date fields are filled only through their dialogs, which open on tap.
        datePrefEditText.setOnClickListener { dpdPref.show() }
        altDateEditText.setOnClickListener { dpdAlt.show() }
    }

    /**
     * The host must be an AppCompatActivity, because the cast throws otherwise. The back arrow
     * goes one step back through the navigation listener, if one is attached.
     */
    private fun setToolbar(toolbar: Toolbar) {
        toolbar.navigationIcon = resources.getDrawable(
            R.drawable.ic_back_black,
            null)
        (activity as AppCompatActivity).let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setHomeButtonEnabled(true)
            it.supportActionBar?.title = getRemoteString(resources,
                R.string.label_button_bodyshopcard_availability_request).capitalize()
        }

        toolbar.setNavigationOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
    }

    /**
     * Hides the overlay before the view goes away and detaches the observer. Because the observer
     * is a field, the same instance is attached again if the view is recreated.
     */
    override fun onDestroyView() {
        fragmentHideLoading(fragmentProgressBarReport)
        viewModel.emailVehicleResponse.removeObserver(responseObserver)
        super.onDestroyView()
    }

}

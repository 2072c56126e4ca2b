/*
 * Collects a contact's name, surname, email and phone, plus an optional recontact day and time
 * slot, as set out by a Message's attributes, and hands them to a caller-supplied callback.
 * parseItems reads the options once in onViewCreated and fills in the labels, regexes and flags.
 * Focus, text and touch listeners then run the validate methods, which either mark a field in
 * error or add its id to fieldValidateSuccesfully. Picking a day goes through a lazily loaded,
 * shared holiday list and a date picker; that result, like the time-slot dialog's, comes back
 * through onActivityResult into day and timeSlot. Confirm re-validates every field in order and,
 * only if all pass, builds the params map (with base64 attachments when documents are present) and
 * invokes the callback.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.dalnetix.app.daltalor.it.view.Formats
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewContactBinding
import it.daltalor.app.axa.com.daltalor.networking.HolidayServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateFieldDocument
import it.daltalor.app.axa.com.daltalor.widget.ChooseTimeSlotDialog
import it.daltalor.app.axa.com.daltalor.widget.DayPickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Shows a contact form built from the "options" array in message.attributes. On confirm it calls
 * callback with the collected params, whether the day/hour boxes are enabled, the chosen time slot
 * and day, and an autocallback flag. Re-created by the system without them, the form closes itself.
 */
class NewContactFormFragment() :

    BaseFragment() {
    /**
     * Set only through the two-argument constructor; onViewCreated, parseItems and the day picker
     * read its type and attributes, and the buttons read its ctas array.
     */
    lateinit var message: Message
        private set
    /**
     * Invoked on each confirm click that passes checkEnableButton, with params, the day/hour flag,
     * timeSlot, day and autocallback in that order. A repeated valid click invokes it again.
     */
    lateinit var callback: (Map<String, Any>, Boolean, NewTimeSlot?, Date?, Boolean) -> Unit
        private set

    /**
     * Used by newInstance. The no-arg primary constructor leaves message and callback
     * uninitialized, which is what the isInitialized check in onViewCreated detects.
     */
    constructor(message: Message, callback: (Map<String, Any>, Boolean, NewTimeSlot?, Date?, Boolean) -> Unit) : this() {
        this.message = message
        this.callback = callback
    }

    private var TAG = "NewContactFormFragment"
    companion object {
        fun newInstance(message: Message, callback: (Map<String, Any>, Boolean, NewTimeSlot?, Date?, Boolean) -> Unit) =
            NewContactFormFragment(message, callback)

        val STRING = "STRING"
        val TITLE = "TITLE"

        /**
         * Matched in parseItems against each option's raw label, before the mandatory marker is
         * appended. DAYITEM and CONTACTDATE both feed dayLabel, and HOURITEM and CONTACTTIME both
         * feed hourLabel.
         */
        const val CONTACTDATE = "DATA DI CONTATTO"
        const val CONTACTTIME = "ORARIO DI CONTATTO"
        const val DAYITEM = "DATA"
        /**
         * The *_KEY strings equal the keys that the confirm handler writes into params as
         * literals, so the two sets must stay equal.
         */
        const val DAYITEM_KEY = "date"
        const val DAYITEM_LABEL_KEY = "dateLabel"
        const val DAYITEM_RECAP_KEY = "dateRecap"
        const val DOCUMENT = "DOCUMENT"
        const val DOCUMENT_KEY = "document"
        const val EMAILITEM = "EMAIL"
        const val EMAILITEM_KEY = "email"
        const val HOURITEM = "ORA"
        const val HOURITEM_KEY = "hour"
        const val HOURITEM_LABEL_KEY = "hourLabel"
        const val NAMEITEM = "NOME"
        const val NAMEITEM_KEY = "name"
        const val PHONEITEM = "TELEFONO"
        const val PHONEITEM_KEY = "phone"
        /**
         * SUBTITLEITEM, TITLEITEM and DOCUMENT are compared against an option's "type", not its
         * label.
         */
        const val SUBTITLEITEM = "SUBTITLE"
        const val SURNAMEITEM = "COGNOME"
        const val SURNAMEITEM_KEY = "surname"
        const val TITLEITEM = "TITLE"
    }

    /**
     * Read with getString for the TITLE option, so that option must carry a label or parseItems
     * throws JSONException.
     */
    val LABEL = "label"

    /**
     * Set once from message.type in onViewCreated; it affects only the autocallback flag.
     */
    var isHealth: Boolean = false
    /**
     * Ids of fields whose last validation passed with non-empty text. setClearErrorOn adds an id
     * and setErrorOn removes it; because this is a set, re-validating a field never adds a second
     * entry.
     */
    val fieldValidateSuccesfully = HashSet<Int>()
    /**
     * 4 covers name, surname, email and phone; parseItems raises it to 6 when the day and hour
     * boxes are shown.
     */
    var MANDATORYFIELDMAX = 4

    private lateinit var binding: FragmentNewContactBinding

    /**
     * Opens the date picker with the cached holidays disabled. When both validation_mindate and
     * validation_maxdate are present they bound the selectable range; with only one of them,
     * neither bound is applied. Called only from pickIncidentDay, after the holidays are known.
     */
    private fun internalPickIncidentDay() {
        val datePickerDialog = Utils.createDatePicker(this, PICK_DAY_NEW_CONTACT, Utils.Companion.Constraint.NEXTSLOT)
        val holidays = SxClippy.WhatDoesClippyKnow.holidaysDays
        datePickerDialog.setDisabledDays(holidays?.toTypedArray())
        var validation_mindate = message.attributes.optString("validation_mindate", null)
        var validation_maxdate = message.attributes.optString("validation_maxdate", null)
        if (validation_mindate != null && validation_maxdate != null) {
            // disable out of range
            var minDate = Calendar.getInstance()
            var maxDate = Calendar.getInstance()
            // Both dates are parsed with the yyyy_MM_dd formatter, so a value in another shape
            // makes parse throw before the picker is shown.
            var minDate__ = Formats.Dates.yyyy_MM_dd.parse(validation_mindate)
            var maxDate__ = Formats.Dates.yyyy_MM_dd.parse(validation_maxdate)
            minDate.setTime(minDate__)
            maxDate.setTime(maxDate__)
            datePickerDialog.setMinDate(minDate)
            datePickerDialog.setMaxDate(maxDate)
        }
        // Routes the picker's result to this fragment's own target fragment and request code.
        datePickerDialog.setTargetFragment(this.targetFragment, this.targetRequestCode)
        datePickerDialog.show(this.requireActivity().supportFragmentManager, "DatePicker")
    }

    /**
     * Validates the fields in form order with hasFocus false, so a failing field shows its error,
     * and stops at the first failure, leaving later fields unchanged. Day and hour pass a null
     * regex, meaning they only need text, and are checked only when parseItems gave them a label.
     * The result gates the confirm click.
     */
    private fun checkEnableButton(): Boolean {
        var valid = false
        valid = validateText(false, binding.ownername, R.string.label_sinistro_kasko_not_valid_alert_message,nameREGEX)
        if (valid)  valid = validateText(false, binding.ownersurname, R.string.label_sinistro_kasko_not_valid_alert_message,surnameREGEX)
        if (valid)  valid = validateEmail(false, binding.owneremail, R.string.label_sinistro_kasko_not_valid_alert_message,emailREGEX)
        if (valid)  valid = validatePhone(false, binding.ownerphone, R.string.label_sinistro_kasko_not_valid_alert_message,phoneREGEX)
        if (dayLabel.length > 0)
            if (valid) valid  = validateText(false, binding.dayRecontact, R.string.label_sinistro_kasko_not_valid_alert_message,null)
        if (hourLabel.length > 0)
            if (valid) valid  = validateText(false, binding.hourRecontact, R.string.label_sinistro_kasko_not_valid_alert_message,null)
        return valid
    }

    // default label
    var nameLabel = ""
    var surnameLabel = ""
    var emailLabel = ""
    var phoneLabel = ""
    /**
     * A non-empty dayLabel or hourLabel keeps both boxes visible and makes checkEnableButton
     * require the labelled one.
     */
    var dayLabel = ""
    var hourLabel = ""
    /**
     * True when parseItems found a day or hour option, or set at confirm when documents are
     * present. It is passed to the callback and feeds autocallback.
     */
    var DAY_HOUR_BOXES_ENABLE = false
    /**
     * An empty regex turns off the pattern check for that field.
     */
    var emailREGEX = ""
    var phoneREGEX = ""
    var nameREGEX = ""
    var surnameREGEX = ""

    /**
     * Assigned only by a TITLE option in parseItems. setToolbar reads it right after, so
     * attributes without that option throw UninitializedPropertyAccessException.
     */
    lateinit var title : String

    /**
     * Request codes that onActivityResult uses to tell the date picker's result from the time-slot
     * dialog's.
     */
    var PICK_DAY_NEW_CONTACT: Int = 2231
    var PICK_HOUR_NEW_CONTACT: Int = 2232

    /**
     * Set when any option has type DOCUMENT; it makes confirm attach the shared attachments.
     */
    private var hasDocuments: Boolean = false
    /**
     * True when dialog_name is error_second_level_recontact; it is combined with isHealth for
     * autocallback.
     */
    var sendRecontact = false

    /**
     * Picking a new day resets timeSlot to null, and day must be set before the slot dialog can
     * open.
     */
    private var day: Date? = null
    private var timeSlot: NewTimeSlot? = null

    /**
     * Acts only on RESULT_OK. A day result stores the date from extra_date_millis (0, the epoch,
     * if missing) and shows it as day, full month name and year in the default locale. It then
     * clears the hour text and timeSlot, because the slot list depends on whether the day is
     * today. A slot result finds the NewTimeSlot whose code equals param_selection and shows that
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ("onActivityResult($requestCode, $resultCode, $data)")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_DAY_NEW_CONTACT) {
                // data is asserted non-null, so an OK result without an Intent throws here.
                val millis = data!!.getLongExtra("extra_date_millis", 0L)
                day = Date(millis)
                val df = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                val formatted = df.format(day)
                binding.dayRecontact.setText(formatted)
                binding.dayRecontactLayout.error = null
                binding.hourRecontact.setText(null)
                timeSlot = null
            } else if (requestCode == PICK_HOUR_NEW_CONTACT) {
                val result = data!!.getStringExtra("param_selection")
                // first() throws NoSuchElementException when no slot code matches the returned
                // string.
                val slot = NewTimeSlot.values()
                    .map {
                        if (it.code == result) it else null
                    }
                    .filterNotNull()
                    .first()
                timeSlot = slot
                val res = slot.code
                ("setting text $res")
                binding.hourRecontact.setText(res)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so every other method relies on onCreateView
        // having run.
        binding = FragmentNewContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning before any setup leaves this instance's views without hints or listeners.
        if (!::callback.isInitialized) {
            fragmentManager?.popBackStack()
            return
        }

        // init
        if (message.type == "salute") isHealth = true
        // isHealth and sendRecontact are fixed here, once, and matter only for the autocallback
        // flag at confirm.
        if (message.attributes.opt("dialog_name") == "error_second_level_recontact") sendRecontact = true

        // Must run before setToolbar, which reads title, and before the hints below, which read
        // the labels it fills.
        parseItems(message.attributes)
        setToolbar(binding.toolbar, title)
        context?.let {
            var typefaceBold = ResourcesCompat.getFont(it,R.font.source_sans_pro_bold)
            if (typefaceBold != null) {
                binding.collapsingToolbar.setCollapsedTitleTypeface(typefaceBold)
                binding.collapsingToolbar.setExpandedTitleTypeface(typefaceBold)
            }
        }

        // Hints are set from the parsed labels first so the loop below can uppercase them; an
        // empty label gives an empty hint.
        binding.ownernameLayout.hint = nameLabel
        binding.ownersurnameLayout.hint = surnameLabel
        binding.owneremailLayout.hint = emailLabel
        binding.ownerphoneLayout.hint = phoneLabel
        binding.dayRecontactLayout.hint = dayLabel
        binding.hourRecontactLayout.hint = hourLabel
        binding.dayRecontact.passivize();
        binding.hourRecontact.passivize();


        binding.btnConferma.text = getRemoteString(resources, R.string.label_confirm_uppercase)
        binding.btnAnnulla.text =
            getRemoteString(resources, R.string.general_alert_button_logout_cancel_title)

        for (t in arrayOf<ExtendedTextInputLayout>(
            binding.ownernameLayout,
            binding.ownersurnameLayout,
            binding.owneremailLayout,
            binding.ownerphoneLayout,
            binding.dayRecontactLayout,
            binding.hourRecontactLayout
        )) {
            // Setting the expanded hint size to the collapsed size keeps the floating label the
            // same size whether or not the field has text.
            t.setExpandedTextSize(t.collapsedTextSize);
            // Uppercases in the default locale, mandatory marker included: "Nome *" becomes "NOME
            // *".
            val hintCapital = t.getHint().toString().uppercase(Locale.getDefault())
            t.setHint(hintCapital)
            t.setTypeface(
                ResourcesCompat.getFont(
                    t.context,
                    R.font.source_sans_pro_semibold
                )
            )
        }

        // These run on both focus gain and loss. On gain, a non-empty field has its error cleared
        // and is marked valid even if its text fails; on loss, the error comes back if the text
        // still fails.
        binding.ownername.setOnFocusChangeListener { v, hasFocus ->
            validateText(hasFocus, binding.ownername, R.string.label_sinistro_kasko_not_valid_alert_message,nameREGEX)
        }

        binding.ownersurname.setOnFocusChangeListener { v, hasFocus ->
            validateText(hasFocus, binding.ownersurname, R.string.label_sinistro_kasko_not_valid_alert_message,surnameREGEX)
        }

        binding.owneremail.setOnFocusChangeListener { v, hasFocus ->
            validateEmail(hasFocus, binding.owneremail, R.string.label_sinistro_kasko_not_valid_alert_message,emailREGEX)
        }

        binding.ownerphone.setOnFocusChangeListener { v, hasFocus ->
            validatePhone(hasFocus, binding.ownerphone, R.string.label_sinistro_kasko_not_valid_alert_message,phoneREGEX)
        }

        // Opens the day picker on finger up; returning false lets the touch continue to the
        // field's own handling.
        binding.dayRecontact.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                pickIncidentDay()
            }
            false
        }

        binding.hourRecontact.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The slot dialog needs a day to choose between today's and future slots, so
                // without one an alert asks for the date first.
                day?.let {
                    pickTimeslot()
                } ?: run {
                    val dialog = AlertDialog.Builder(
                        context
                    )
                    dialog.setTitle(getRemoteString(resources,R.string.label_select_date_for_contact_alert))
                    dialog.setMessage(getRemoteString(resources,R.string.label_select_date_for_contact))
                    dialog.setPositiveButton(getRemoteString(resources,R.string.label_alert_ok), null)
                    val alert = dialog.create()
                    alert.show()
                }
            }
            false
        }

        // prefill the fields from the stored profile
        val givenName = ProfileStore.getInstance().givenName ?: ""
        if (givenName.length != 0) {
            binding.ownername.setText(ProfileStore.getInstance().givenName)
            validateText(false, binding.ownername, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_name,nameREGEX)
        }
        val surname = ProfileStore.getInstance().surName ?: ""
        if (surname.length != 0) {
            binding.ownersurname.setText(ProfileStore.getInstance().surName)
            validateText(false, binding.ownersurname, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_surname,surnameREGEX)
        }
        val mail = ProfileStore.getInstance().mail ?: ""
        if (mail.length != 0) {
            binding.owneremail.setText(ProfileStore.getInstance().mail)
            validateEmail(false, binding.owneremail, R.string.label_sinistro_kasko_contacts_owner_email,emailREGEX)
        }
        val phone = ProfileStore.getInstance().telephone ?: ""
        if (phone.length != 0) {
            binding.ownerphone.setText(ProfileStore.getInstance().telephone)
            validatePhone(false, binding.ownerphone, R.string.label_sinistro_kasko_contacts_owner_phone,phoneREGEX)
        }
        // Only these four fields get text watchers; the day and hour fields change only through
        // the pickers.
        val validations = arrayOf<EditText>(
            binding.ownerphone,
            binding.ownername,
            binding.ownersurname,
            binding.owneremail
        )
        for (t in validations) {
            t.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The return value is ignored: every edit re-runs the full ordered validation
                    // just to refresh the error marks.
                    checkEnableButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        // Enables the confirm button before any input.
        conditionalActivateConfirm()
        // Cancel pops the form and logs the analytics of the ctas entry at index 2 when present;
        // the callback is not called.
        binding.btnAnnulla.setOnClickListener {
            fragmentManager?.popBackStack()
            val items = this.message.attributes.optJSONArray("ctas")
            if (items != null) {
                val item = items.optJSONObject(2)
                if (item != null) {
                    val analytics = item.opt("analytics") as Analytics?
                    if (analytics != null) Utils.logClippyEvent(requireContext(), analytics)
                }
            }
        }
        binding.btnConferma.setOnClickListener {
            // Runs the ordered validation again; on failure the errors are shown and nothing is
            // sent.
            if (checkEnableButton()) {
                val items = this.message.attributes.optJSONArray("ctas")
                if (items != null) {
                    // Confirm logs the analytics of the ctas entry at index 1, while cancel uses
                    // index 2.
                    val item = items.optJSONObject(1)
                    if (item != null) {
                        val analytics = item.opt("analytics") as Analytics?
                        if (analytics != null) Utils.logClippyEvent(requireContext(), analytics)
                    }
                }
                // activity is asserted non-null here.
                hideKeyboard(activity!!)
                val params = mutableMapOf<String, Any>(
                    "name" to binding.ownername.text.toString(),
                    "surname" to binding.ownersurname.text.toString(),
                    "email" to binding.owneremail.text.toString(),
                    "phone" to binding.ownerphone.text.toString()
                )
                // Day keys are added only when a day was chosen. hour is the shown slot code,
                // which is empty if no slot was picked after the day.
                if (this.day != null) {
                    // date goes out in the yyyy_MM_dd form, while dateRecap keeps the displayed
                    // long form.
                    var dateFormatted = Formats.Dates.yyyy_MM_dd.format(this.day)
                    params.put("date", dateFormatted)
                    params.put("dateRecap", binding.dayRecontact.text.toString())
                    params.put("hour", binding.hourRecontact.text.toString())
                    // Strips the mandatory marker added in parseItems, so "ORA *" is sent as
                    // "ORA".
                    params.put("hourLabel", hourLabel.replace(" *", "")) // dirt replace
                    params.put("dateLabel", dayLabel.replace(" *", "")) // dirt replace
                }
                if (this.hasDocuments) {
                    var confirmDocuments = ArrayList<ConversationBlockStateFieldDocument>()
                    // Reads the attachments shared through SxClippy.WhatDoesClippyKnow. Each must
                    // have data or the !! throws, and a missing category gives an empty
                    // description.
                    for (a in SxClippy.WhatDoesClippyKnow.attachments) {
                        var binaryData = a.data!!
                        val binaryDataEncoded =
                            binaryData.contentEncoderBase64(requireContext())
                        val contentDesc = a.category?.categoryDesc ?: ""
                        val contentId = a.mimeType.code
                        val filename = a.filename
                        confirmDocuments.add(
                            ConversationBlockStateFieldDocument(
                                binaryDataEncoded,
                                contentDesc,
                                contentId,
                                filename
                            )
                        )
                    }
                    // Stored under the same key as DOCUMENT_KEY, as a list of
                    // ConversationBlockStateFieldDocument.
                    params.put("document", confirmDocuments)
                    // enable i/d boxes
                    DAY_HOUR_BOXES_ENABLE = true
                }
                // Day/hour options with no documents give true. Documents force
                // DAY_HOUR_BOXES_ENABLE true but make the first term false, so the flag is then
                // true only for a health message in the recontact dialog.
                val autocallback =
                    (DAY_HOUR_BOXES_ENABLE && hasDocuments == false) || (isHealth && sendRecontact)

                callback(
                    params,
                    DAY_HOUR_BOXES_ENABLE,
                    timeSlot,
                    day,
                    autocallback
                )


            }
        }
    }

    /**
     * Makes a single pass over attributes.options. Each option's type drives the subtitle, title
     * and document flag, while its raw label separately picks which field label and regex it sets,
     * so one option can do both. getJSONArray and getString throw JSONException when options or an
     * option's type is missing. A later option with the same label overwrites an earlier one.
     */
    private fun parseItems(attributes: JSONObject) {
        val options = attributes.getJSONArray("options")
        val len = options!!.length()
        var isMandatory = false

        for (i in 0 until len) {
            val option = options.getJSONObject(i)
            val type = option.getString("type")
            val label = option.optString("label", "")
            // isMandatory becomes true if any option is mandatory; it only toggles the shared
            // mandatory note.
            if (option.optBoolean("mandatory", false)) {
                isMandatory = true
            }
            when (type) {
                SUBTITLEITEM -> {
                    binding.subtitle.visibility = View.VISIBLE
                    binding.subtitle.text = label
                }
                TITLEITEM -> {
                    title = option.getString(LABEL)
                }
                DOCUMENT -> {
                    hasDocuments = true
                }
            }
            // if mandatory add * char
            var showLabel = label
            // Matching below uses the raw label, so an option labelled NOME with mandatory true
            // still matches and yields nameLabel "NOME *".
            if (option.optBoolean("mandatory", false)) showLabel += " *"
            when (label) {
                NAMEITEM -> {
                    nameLabel = showLabel
                    // A missing validation_regex gives an empty string, meaning no pattern check.
                    nameREGEX = option.optString("validation_regex", "")
                }
                SURNAMEITEM -> {
                    surnameLabel = showLabel
                    surnameREGEX = option.optString("validation_regex", "")
                }
                EMAILITEM -> {
                    emailLabel = showLabel
                    emailREGEX = option.optString("validation_regex", "");
                }
                PHONEITEM -> {
                    phoneLabel = showLabel
                    phoneREGEX = option.optString("validation_regex", "");
                }
                DAYITEM -> {
                    dayLabel = showLabel
                }
                CONTACTDATE -> {
                    dayLabel = showLabel
                }
                CONTACTTIME -> {
                    hourLabel = showLabel
                }
                HOURITEM -> {
                    hourLabel = showLabel
                }
            }
        }

        // day and hour boxes
        if (dayLabel.length == 0 && hourLabel.length == 0) {
            // With neither label, both boxes are hidden and DAY_HOUR_BOXES_ENABLE stays false.
            // With either label, both boxes stay visible, even if one of them has no hint.
            binding.dayRecontactLayout.visibility = View.GONE
            binding.hourRecontactLayout.visibility = View.GONE
        } else {
            DAY_HOUR_BOXES_ENABLE = true
            MANDATORYFIELDMAX = 6
        }
        binding.mandatory.visibility = if (isMandatory) View.VISIBLE else View.GONE
    }


    /**
     * Fetches holidays only when either cache in SxClippy.WhatDoesClippyKnow is null, showing the
     * loader meanwhile. It stores the raw list and its Calendar form, then opens the picker; later
     * calls, from any instance, reuse the cache. On error it hides the loader, shows an info
     * dialog and opens no picker.
     */
    private fun pickIncidentDay() {
        // Returns quietly when detached, since the picker needs an activity and a view.
        if (activity == null) return
        if (SxClippy.WhatDoesClippyKnow.holidays == null || SxClippy.WhatDoesClippyKnow.holidaysDays == null) {
            fragmentShowLoading(requireView().findViewById<View>(R.id.fragmentProgressBarContent))
            val disposable = HolidayServiceImpl.getHolidays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        fragmentHideLoading(requireView().findViewById<View>(R.id.fragmentProgressBarContent))
                        SxClippy.WhatDoesClippyKnow.holidays = it
                        // Each holiday string is parsed with yyyy_MM_dd into a Calendar, the form
                        // that setDisabledDays takes.
                        SxClippy.WhatDoesClippyKnow.holidaysDays = it.map {
                            var date = Formats.Dates.yyyy_MM_dd.parse(it)
                            var calendar = Calendar.getInstance()
                            calendar.setTime(date)
                            calendar
                        }
                        internalPickIncidentDay()
                    },
                    {
                        Log.e(TAG, it.message)
                        fragmentHideLoading(requireView().findViewById<View>(R.id.fragmentProgressBarContent))
                        val title = getRemoteString(resources,R.string.label_clippy_openclaim_alert_error_title)
                        val message = getRemoteString(resources,R.string.label_network_error)
                        fragmentInteractionListener?.showInfoDialog(
                            title,
                            message
                        )
                    }
                )
            // Added to the base fragment's compositeDisposable so the subscription is tracked with
            // the fragment's other work.
            compositeDisposable.add(disposable)
        } else {
            internalPickIncidentDay()
        }
    }

    /**
     * day!! holds because the hour touch listener calls this only when day is set. A day that
     * isToday limits the dialog to TODAY slots and any other day to FUTURE; the result returns to
     * onActivityResult under PICK_HOUR_NEW_CONTACT.
     */
    private fun pickTimeslot() {
        val constraint = if (day!!.isToday()) DayPickerDialogFragment.Constraint.TODAY else DayPickerDialogFragment.Constraint.FUTURE
        val fragment = ChooseTimeSlotDialog.newInstance(constraint)
        fragment.setTargetFragment(this, PICK_HOUR_NEW_CONTACT)
        fragmentManager?.let { fragment.show(it, "DatePicker") }
    }

    /**
     * Clears the error only when the field's grandparent view is a TextInputLayout. It then
     * records the field's id as valid and re-enables confirm.
     */
    private fun setClearErrorOn(v: View) {
        if (v.parent?.parent is TextInputLayout) {
            var inputLayout = v.parent?.parent as TextInputLayout?
            inputLayout?.isErrorEnabled = false;
            inputLayout?.error = null
        }
        fieldValidateSuccesfully.add(v.id);
        Log.d(logtag, "fieldValidateSuccesfully add: ${fieldValidateSuccesfully.size}")
        conditionalActivateConfirm()
    }

    /**
     * Mirror of setClearErrorOn: shows the remote string for code on the grandparent
     * TextInputLayout and drops the id from fieldValidateSuccesfully.
     */
    private fun setErrorOn(v: View, code: Int) {
        if (v.parent?.parent is TextInputLayout) {
            var inputLayout = v.parent?.parent as TextInputLayout?
            inputLayout?.isErrorEnabled = true;
            inputLayout?.error = getRemoteString(resources,code)
        }
        fieldValidateSuccesfully.remove(v.id);
        Log.d(logtag, "fieldValidateSuccesfully remove: ${fieldValidateSuccesfully.size}")
    }


    /**
     * Casts activity to AppCompatActivity, so hosting in another activity type throws
     * ClassCastException. The title is shown after capitalizeFirstLetter.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.setTitle(capitalizeFirstLetter(title))
        toolbar.setNavigationOnClickListener { v ->
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Handles back by popping the fragment and returns true.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

    // the confirm button is always enabled; validation happens on click
    private fun conditionalActivateConfirm(): Boolean {
        val valid = true
        binding.btnConferma.setEnabled(valid)


        return false
    }
    /**
     * An empty regex accepts any text; otherwise the whole text must match, so the regex [0-9]+
     * rejects "12a". With focus it never sets an error and returns true; without focus it returns
     * the match result.
     */
    private fun validateEmail(hasFocus: Boolean, v: EditText, code: Int, validationRegex: String): Boolean {
        var valid = true
        if (validationRegex.length > 0) {
            valid = Regex(validationRegex).matches(v.text)
        }
        if (!hasFocus && !valid) {
            setErrorOn(v, code)
        } else {
            if (v.length() > 0) setClearErrorOn(v)
        }
        conditionalActivateConfirm()
        return hasFocus || valid
    }
    /**
     * Same logic as validateEmail, applied to the phone field. An empty field that passes is
     * neither marked in error nor added to fieldValidateSuccesfully, since setClearErrorOn needs
     * non-empty text.
     */
    fun validatePhone(hasFocus: Boolean, v: EditText, code: Int, validationRegex: String): Boolean {
        var valid = true
        if (validationRegex.length > 0) {
            valid = Regex(validationRegex).matches(v.text)
        }
        if (!hasFocus && !valid) {
            setErrorOn(v, code)
        } else {
            if (v.length() > 0) setClearErrorOn(v)
        }
        conditionalActivateConfirm()
        return hasFocus || valid
    }

    /**
     * Adds one case to the email/phone rule: a null regex means the field just needs some text,
     * which checkEnableButton uses for the day and hour boxes. An empty regex still accepts
     * anything, even empty text.
     */
    fun validateText(hasFocus: Boolean, v: EditText, code: Int, validationRegex: String?): Boolean {
        var valid = true

        if (validationRegex == null) {
            valid = v.text.length > 0
        } else {
            if (validationRegex.length > 0) {
                valid = Regex(validationRegex).matches(v.text)
            }
        }
        if (!hasFocus && !valid){
            setErrorOn(v, code)
        } else {
            if (v.length() > 0) setClearErrorOn(v)
        }
        conditionalActivateConfirm()
        return hasFocus || valid
    }
}

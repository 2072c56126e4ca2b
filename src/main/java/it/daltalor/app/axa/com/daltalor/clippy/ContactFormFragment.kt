/*
 * Shows a form asking to be called back: day, time slot, name, surname, email, phone and
 * optionally a benefit cached in WhatDoesClippyKnow. Touching the day field loads holidays once
 * and opens a date picker with them disabled. The time field opens a slot dialog constrained by
 * whether the day is today. Both results arrive in onActivityResult, and every text change re-runs
 * checkEnableButton, so confirming is possible only with all fields filled and valid. Confirming
 * hands the values to the target fragment, which must implement Listener, then navigates back.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.dalnetix.app.daltalor.it.view.Formats
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy.WhatDoesClippyKnow
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.Utils.Companion.Constraint
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.passivize
import it.daltalor.app.axa.com.daltalor.databinding.FragmentContactFormBinding
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.networking.HolidayServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import it.daltalor.app.axa.com.daltalor.widget.ChooseTimeSlotDialog
import it.daltalor.app.axa.com.daltalor.widget.DayPickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import daltalor.graphql.api.InsuredBenefitQuery

/**
 * Compares the era, year and day of year of now against this date, both in the default time zone,
 * so any time on the same calendar day counts as today.
 */
fun Date.isToday() : Boolean {
    val today = Calendar.getInstance()
    return today.get(Calendar.ERA) == calendar.get(Calendar.ERA) &&
        today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
        today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
}

/**
 * The getter builds a new Calendar on each read, so changing the returned Calendar does not touch
 * the Date; the setter copies the Calendar's millis into this mutable Date.
 */
var Date.calendar : Calendar
    get() = Calendar.getInstance().apply { time = this@calendar }
    set(value) {
        this.time = value.timeInMillis
    }

class ContactFormFragment : BaseFragment() {

    private var day: Date? = null
    private var timeSlot: NewTimeSlot? = null
    private lateinit var binding: FragmentContactFormBinding

    /**
     * Enabled only when day and slot are picked, all four text fields are non-empty, the email
     * passes Validators.isEmailValid and the phone has more than 6 characters. For example,
     * "1234567" passes and "123456" does not. This length check is separate from
     * Validators.isPhone, which only sets the field error on focus loss.
     */
    private fun checkEnableButton() {
        val enabled = day != null && timeSlot != null
                && !binding.nameInput.text.isNullOrEmpty()
                && !binding.surnameInput.text.isNullOrEmpty()
                && !binding.emailInput.text.isNullOrEmpty() && Validators.isEmailValid(binding.emailInput.text.toString())
                && !binding.phoneInput.text.isNullOrEmpty() && (binding.phoneInput.text?.length ?: 0) > 6
        binding.btnConferma.isEnabled = enabled
    }

    /**
     * Opens the date picker with the cached holiday Calendars disabled; it is called only once
     * both holiday lists are cached.
     */
    private fun internalPickIncidentDay() {
        val decoratedDatePicker =
            Utils.createDatePicker(this, PICK_DAY, Constraint.NEXTSLOT)

        decoratedDatePicker.setDisabledDays(
            WhatDoesClippyKnow.holidaysDays?.toTypedArray()
        )
        decoratedDatePicker.setTargetFragment(targetFragment, targetRequestCode)
        decoratedDatePicker.show(
            requireActivity().supportFragmentManager,
            "DatePicker"
        )
    }

    /**
     * Uses the cached holidays when both lists exist. Otherwise it shows the loading bar, fetches
     * them on the IO scheduler, then on the main thread caches them and opens the picker, so later
     * taps skip the network.
     */
    private fun pickIncidentDay() {
        if (activity != null) {
            if (WhatDoesClippyKnow.holidays != null && WhatDoesClippyKnow.holidaysDays != null) {
                internalPickIncidentDay()
            } else {
                val progressBar = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                fragmentShowLoading(progressBar)
                val subscription = HolidayServiceImpl.holidays
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { s: Array<String> ->
                            val fragmentProgressBar = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                            fragmentHideLoading(fragmentProgressBar)
                            WhatDoesClippyKnow.holidays = s
                            // Each string is parsed with Formats.Dates.yyyy_MM_dd into a Calendar,
                            // the form setDisabledDays takes.
                            val holidaysDays = s.map { srt ->
                                val date = Formats.Dates.yyyy_MM_dd.parse(srt)
                                val calendar = Calendar.getInstance()
                                calendar.time = date
                                calendar
                            }
                            WhatDoesClippyKnow.holidaysDays = holidaysDays
                            internalPickIncidentDay()
                        },
                        { e: Throwable ->
                            e.message
                            // On failure the loading bar is hidden and a network error dialog is
                            // shown when an interaction listener is attached; the holidays stay
                            // uncached, so the next tap fetches again.
                            val fragmentProgressBar = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                            fragmentHideLoading(fragmentProgressBar)
                            val title =
                                getRemoteString(resources, R.string.label_clippy_openclaim_alert_error_title)
                            fragmentInteractionListener?.run {
                                val error = getRemoteString(resources, R.string.label_network_error)
                                showInfoDialog(title, error)
                            }
                        }
                    )

                // Kept in compositeDisposable so onDestroy can dispose it, and the callbacks,
                // which call requireView, do not run after the fragment is gone.
                compositeDisposable.add(subscription)
            }
        }
    }

    /**
     * Reached only when day is set, since the time field's touch handler checks that first. A day
     * equal to today restricts slots with Constraint.TODAY and any other day with FUTURE. Request
     * code 321 equals PICK_TIMESLOT, which routes the result to that branch of onActivityResult.
     */
    private fun pickTimeslot() {
        val constraint =
            if (day!!.isToday()) DayPickerDialogFragment.Constraint.TODAY else DayPickerDialogFragment.Constraint.FUTURE
        val chooseTimeSlotDialog = ChooseTimeSlotDialog.newInstance(constraint)
        chooseTimeSlotDialog.setTargetFragment(this, 321)

        val fragmentManager = fragmentManager
        fragmentManager?.let { chooseTimeSlotDialog.show(it, "DatePicker") }
    }

    /**
     * Makes the toolbar the activity's action bar with a back icon and a capitalized remote title.
     * When the font loads, the bold font goes on both the collapsed and expanded titles. The back
     * arrow goes one step back through the interaction listener, and the host must be an
     * AppCompatActivity.
     */
    private fun setToolbar(toolbar: Toolbar, @StringRes titleResId: Int) {
        val resources = resources
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = capitalizeFirstLetter(
            getRemoteString(resources, titleResId)
        )
        val context = context
        val typeface =
            if (context != null) ResourcesCompat.getFont(context, R.font.source_sans_pro_bold) else null
        typeface?.let {
            binding.collapsingToolbar.setCollapsedTitleTypeface(it)
            binding.collapsingToolbar.setExpandedTitleTypeface(it)
        }
        toolbar.setNavigationOnClickListener { view: View? ->
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "onActivityResult ($requestCode, $resultCode, $data)"
        // Results other than RESULT_OK, such as a cancelled picker, leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_DAY) {
                // A missing extra gives 0 millis, and a null data intent throws here.
                val dateToSet = Date(data?.getLongExtra("extra_date_millis", 0)!!)
                day = dateToSet
                binding.dayInput.setText(
                    SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(dateToSet)
                )
                binding.dayLayout.error = null
                // A new day clears the slot, because a slot picked under one constraint (TODAY or
                // FUTURE) may not be allowed under the other.
                timeSlot = null
                binding.timeInput.text = null
            } else if (requestCode == PICK_TIMESLOT) {
                val code = data!!.getStringExtra("param_selection")
                // Looks up the slot whose code equals the returned one; first throws when none
                // matches.
                timeSlot = NewTimeSlot
                    .values()
                    .filter { it.code == code }
                    .toList()
                    .first()

                "setting text ${timeSlot?.code}"
                binding.timeInput.setText(timeSlot?.code)
            }
            // Runs after either result so the button reflects the new day or slot.
            checkEnableButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposes pending requests such as the holiday fetch once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics
        mFirebaseAnalytics?.logEvent("clippy_quick_form_recall", "Compilazione form di ricontatto in quick")
        WhatDoesClippyKnow.benefitCategory?.let {
            mFirebaseAnalytics?.logEvent("clippy_quick_form_recall_${it.analyticsString}", "Compilazione form di ricontatto in quick")
        }
        // end Analytics
        setToolbar(binding.toolbar, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_title)

        // Hints must be set before the layout loop below, which upper-cases whatever hint each
        // layout currently holds.
        binding.dayLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_date)
        binding.timeLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_time)
        binding.nameLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_name)
        binding.surnameLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_surname)
        binding.emailLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_email)
        binding.phoneLayout.hint =
            getRemoteString(resources, R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_phone)

        // Day and time are not asked for the RCI brand
        if ("DaltaLor" == TargetType.RCI.toString()) {
            binding.dayLayout.visibility =View.GONE
            binding.timeLayout.visibility = View.GONE
        }

        // Prefills the contact fields from the profile. These setText calls run before the text
        // watchers exist, which is why checkEnableButton is called explicitly after the watchers
        // are added.
        val mail = ProfileStore.instance.mail
        if (!mail.isNullOrEmpty()) binding.emailInput.setText(ProfileStore.instance.mail)
        val telephone = ProfileStore.instance.telephone
        if (!telephone.isNullOrEmpty()) binding.phoneInput.setText(ProfileStore.instance.telephone)
        val surName = ProfileStore.instance.surName
        if (!surName.isNullOrEmpty()) binding.surnameInput.setText(ProfileStore.instance.surName)
        val givenName = ProfileStore.instance.givenName
        if (!givenName.isNullOrEmpty()) binding.nameInput.setText(ProfileStore.instance.givenName)

        binding.dayInput.passivize()
        binding.timeInput.passivize()

        // Only digits are accepted in the phone field
        binding.phoneInput.filters = arrayOf(
            InputFilter { charSequence, _, _, _, _, _ ->
                val s = charSequence.toString()
                // Returns the inserted text stripped of non-digits, so pasting "+39 333" inserts
                // "39333"; text already in the field is not re-examined.
                val regex = Regex("[^0-9]")
                regex.replace(s, "")
            }
        )

        // Sets each expanded hint size to the email layout's collapsed size, so hints keep one
        // size when floating, and applies the semibold font.
        arrayOf(
            binding.dayLayout,
            binding.timeLayout,
            binding.nameLayout,
            binding.surnameLayout,
            binding.emailLayout,
            binding.phoneLayout
        ).forEach {
            it.setExpandedTextSize(binding.emailLayout.collapsedTextSize)
            it.hint = it.hint.toString().uppercase(Locale.getDefault())
            it.typeface = ResourcesCompat.getFont(it.context, R.font.source_sans_pro_semibold)
        }

        arrayOf(
            binding.dayInput,
            binding.timeInput,
            binding.nameInput,
            binding.surnameInput,
            binding.emailInput,
            binding.phoneInput
        ).forEach {
            // Any change in any field re-evaluates the confirm button.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    checkEnableButton()
                }
            })
        }
        // Needed once for the prefilled values, which were set before the watchers were added.
        checkEnableButton()

        arrayOf(
            binding.nameInput,
            binding.surnameInput
        ).forEach {
            // Focusing name or surname collapses the app bar.
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) binding.appbar.setExpanded(false)
            }
        }
        // Clears the error while the user edits and validates only when focus leaves the field.
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                binding.appbar.setExpanded(false)
                binding.emailLayout.error = null
            } else {
                if (!Validators.isEmailValid(binding.emailInput.text.toString())) {
                    binding.emailLayout.error =
                        getRemoteString(resources, R.string.label_login_invalid_email)
                } else {
                    binding.emailLayout.error = null
                }
            }
        }

        // Same pattern for the phone, checked with Validators.isPhone.
        binding.phoneInput.setOnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                binding.appbar.setExpanded(false)
                binding.phoneLayout.error = null
            } else {
                if (!Validators.isPhone(binding.phoneInput.text.toString())) {
                    binding.phoneLayout.error =
                        getRemoteString(resources, R.string.label_invalid_phone_nr)
                } else {
                    binding.phoneLayout.error = null
                }
            }
        }

        // Once this layout loses focus it stops being focusable, so it cannot take focus again.
        binding.focusableLayout.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.focusableLayout.isFocusable = false
                binding.focusableLayout.isFocusableInTouchMode = false
            }
        }

        // Acts on ACTION_UP only, so one tap opens one picker; returning false leaves the event to
        // the field's normal handling.
        binding.dayInput.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.appbar.setExpanded(false)

                pickIncidentDay()
            }
            false
        }

        binding.timeInput.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // A slot needs a day to pick its constraint, so without one an alert asks for the
                // date first.
                if (day != null) {
                    binding.appbar.setExpanded(false)

                    pickTimeslot()
                } else {
                    val alertBuilder = AlertDialog.Builder(context).apply {
                        setTitle(getRemoteString(resources, R.string.label_select_date_for_contact_alert))
                        setMessage(getRemoteString(resources, R.string.label_select_date_for_contact))
                        setPositiveButton(getRemoteString(resources, R.string.label_alert_ok), null)
                    }
                    alertBuilder.create().show()
                }
            }

            false
        }

        // Any category other than HOME_PERSON or INCIDENT, including none, gets the plate title.
        val titleRes = when (WhatDoesClippyKnow.benefitCategory) {
            BenefitCategory.HOME_PERSON -> {
                R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_house_title
            }
            BenefitCategory.INCIDENT -> {
                R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_accident_title
            }
            else -> {
                R.string.label_clippy_openclaim_step_provide_data_tobe_recalled_plate_title
            }
        }
        val benefitPickerTitle = getRemoteString(resources, titleRes)
        binding.benefitPickerTitle.text = benefitPickerTitle

        // Uses the car-plate radio layout for AUTO_MOTO and the generic one otherwise.
        val res =
            if (WhatDoesClippyKnow.benefitCategory == BenefitCategory.AUTO_MOTO)
                R.layout.clippy_contact_form_choice_carplate
            else
                R.layout.clippy_contact_form_choice_other

        // With no cached benefits, both the title and the picker are hidden.
        if (WhatDoesClippyKnow.benefitsById.isEmpty()) {
            binding.benefitPickerTitle.visibility = View.GONE
            binding.benefitPicker.visibility = View.GONE
        } else
            binding.benefitPicker.visibility = View.VISIBLE

        WhatDoesClippyKnow.benefitsById.forEach { (key, benefit) ->

            val radioButton = LayoutInflater
                .from(requireContext())
                .inflate(res, binding.benefitPicker, false) as RadioButton

            // The radio id is the key's hash; the confirm handler maps the checked id back to a
            // key by comparing key hashes.
            radioButton.id = key.hashCode()
            // Home benefits show "addressLine1, town, postalCode (province)"; a null address
            // prints "null" in each part.
            radioButton.text =
                if (WhatDoesClippyKnow.benefitCategory == BenefitCategory.HOME_PERSON) {
                    "${benefit.benefitAddress?.addressLine1}, ${benefit.benefitAddress?.town}, ${benefit.benefitAddress?.postalCode} (${benefit.benefitAddress?.province})"
                } else {
                    benefit.benefitDesc
                }
            binding.benefitPicker.addView(radioButton)
        }

        // Preselect the already chosen benefit and drop the other choices
        view.post {
            // Posted so it runs after the buttons are added. A button matches only when
            // chosenBenefit.benefitId equals a benefitsById key, and then every other choice is
            // removed, leaving the chosen benefit as the only one.
            WhatDoesClippyKnow.chosenBenefit?.let { chosenBenefit ->
                val buttonId = chosenBenefit.benefitId!!.hashCode()
                binding.benefitPicker.check(buttonId)
                binding.benefitPicker.let { group ->
                    group.children
                        .filter { it.id != buttonId }
                        .toList()
                        .forEach { group.removeView(it) }
                }
            }
        }

        // The button is enabled only after checkEnableButton saw day and timeSlot set, which the
        // non-null assertions below rely on. The target fragment must implement Listener.
        binding.btnConferma.setOnClickListener { v ->
            hideKeyboard(view.findFocus() ?: v)

            // benefit is null when no key's hash equals the checked id, as when nothing is checked
            // and the id is -1.
            val benefit = WhatDoesClippyKnow.benefitsById
                .keys
                .find { it.hashCode() == binding.benefitPicker.checkedRadioButtonId }
                ?.run {
                   WhatDoesClippyKnow.benefitsById[this]
                }
            "Confirming: -> day[$day] timeslot[${timeSlot?.code}] name[${binding.nameInput.text}] surname[${binding.surnameInput.text}] email[${binding.emailInput.text}] phone[${binding.phoneInput.text}] benefit[$benefit]"

            (targetFragment as Listener).onFormCompiled(
                day!!, timeSlot!!, binding.nameInput.text.toString(), binding.surnameInput.text.toString(),
                binding.phoneInput.text.toString(), binding.emailInput.text.toString(), benefit
            )
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Pops the back stack when a fragment manager exists and always reports the back press as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        if (fragmentManager != null) {
            fragmentManager!!.popBackStack()
        }
        return true
    }

    interface Listener {
        fun onFormCompiled(
            day: Date,
            slot: NewTimeSlot,
            name: String,
            surname: String,
            phone: String,
            mail: String,
            benefit: InsuredBenefitQuery.InsuredBenefit?
        )
    }

    /**
     * Request codes that onActivityResult uses to tell the day picker's result from the slot
     * dialog's.
     */
    private val PICK_DAY = 123
    private val PICK_TIMESLOT = 321

    companion object {

        const val TAG = "ContactFormFragment"

        @JvmStatic
        fun newInstance(): ContactFormFragment {
            return ContactFormFragment()
        }
    }
}

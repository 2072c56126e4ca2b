/*
 * Builds a form view that gathers a beneficiary's name, description and optional IBAN and, when
 * both switches are off, a second person's gender, birth date, birth town, phone and address, then
 * reports whether the form is complete to a ValidationResult listener. Text watchers, focus
 * listeners, the date picker and the address suggestion list each update fieldValidateSuccesfully
 * and then usually call validate. validate decides completeness from the switches, the description
 * and the size of that set. setScrolView must be called to wire up address suggestions and the
 * IBAN focus check, and formData reads the current widgets into a ConducenteKaskoData on demand.
 */
package it.daltalor.app.axa.com.daltalor.kasko

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.disposables.CompositeDisposable

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.dpToPx
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.secondLine
import it.daltalor.app.axa.com.daltalor.common.smoothCollapse
import it.daltalor.app.axa.com.daltalor.common.smoothExpand
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.createFetcherEmptyAtStart

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

import kotlin.jvm.JvmOverloads
import kotlin.math.min

import daltalor.graphql.api.type.AddressInput

/**
 * Implements OnDateSetListener so the birth-date picker created in init reports back to onDateSet
 * on this view.
 */
class ConducenteLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DatePickerDialog.OnDateSetListener {

    /**
     * validate needs more than this many ids in fieldValidateSuccesfully, so six. With the shown
     * callers the set can only hold name, surname, birthcomune, birthdate, birthplaceselection and
     * descrizione, so all six must pass.
     */
    val MANDATORYFIELDCOUNT = 5
    /**
     * Shared by onDateSet, which writes the picked date, and by the birthdate focus listener,
     * which parses it back, so both sides depend on this one pattern; for example 5 March 1990
     * becomes 05/03/1990.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    var validationListener: ValidationResult? = null
    /**
     * Set by onDateSet and by parsing the field on focus loss; formData uses the current date when
     * this is still null.
     */
    var currentBirthDate: Date? = null
    /**
     * Holds view ids of required fields that last passed their check. setClearErrorOn and
     * validateAddress add ids; setErrorOn and the address focus listener remove them. Because it
     * is a set, repeated successes of one field count once.
     */
    val fieldValidateSuccesfully = HashSet<Int>()
    /**
     * Address picked from the suggestion list. It is null while the address field has focus, or
     * when the pick lacked a street line, postal code or town.
     */
    var addres: AddressInput? = null
    var involvedSubject: BFFService.KASKOInvolvedSubject? = null
    init {

        // Inflating into this view with attachToRoot true must come first, because every
        // findViewById below looks up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.kasko_conducente, this, true)

        val myCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(context, this,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))

        // Picks are limited to the range between the fixed earliest date below and now; the
        // birthdate focus listener applies the same bounds to typed text.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.datePicker.minDate = Date(-2208992400000).time

        // Male is preselected, so formData reports MALE unless the user selects the other button.
        findViewById<RadioGroup>(R.id.sexradio).check(R.id.kasko_male_check)

        findViewById<SwitchCompat>(R.id.conducenteswitch).isChecked = true

        // Turning the driver switch on forces the owner switch on and collapses the owner block.
        // Turning it off expands that block so the owner switch can be changed.
        findViewById<SwitchCompat>(R.id.conducenteswitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<SwitchCompat>(R.id.propieatrioswitch).isChecked = true
                findViewById<LinearLayout>(R.id.propietario).smoothCollapse()
            } else {
                findViewById<LinearLayout>(R.id.propietario).smoothExpand()
            }
            validate()
        }

        findViewById<SwitchCompat>(R.id.propieatrioswitch).isChecked = true
        // Turning the owner switch off expands the personal-data section and focuses the name
        // field. Both switch listeners end with validate because completeness depends on the
        // switch states.
        findViewById<SwitchCompat>(R.id.propieatrioswitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.sezionepropietario).smoothCollapse()
            } else {
                findViewById<LinearLayout>(R.id.sezionepropietario).smoothExpand()
                findViewById<TextInputEditText>(R.id.name).requestFocus()
            }
            validate()
        }

        findViewById<ExtendedTextInputLayout>(R.id.nameLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_name)
        findViewById<ExtendedTextInputLayout>(R.id.surnameLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_surname)
        findViewById<ExtendedTextInputLayout>(R.id.birthcomuneLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_birthplace)
        findViewById<ExtendedTextInputLayout>(R.id.phoneLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_phone)
        findViewById<ExtendedTextInputLayout>(R.id.birthdateLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_birthdate)
        findViewById<ExtendedTextInputLayout>(R.id.birthplaceselectionLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_address)
        findViewById<TextInputEditText>(R.id.descrizione).hint = resources.getRemoteString(R.string.label_sinistro_kasko_how_placeholder)
        findViewById<ExtendedTextInputLayout>(R.id.ibanLayout).hint = resources.getRemoteString(R.string.label_sinistro_kasko_driver_form_bank)
        findViewById<TextInputEditText>(R.id.descrizione).setImeOptions(EditorInfo.IME_ACTION_NEXT)
        findViewById<TextInputEditText>(R.id.descrizione).setRawInputType(InputType.TYPE_CLASS_TEXT)

        findViewById<TextView>(R.id.gendertitle).text = resources.getRemoteString(R.string.label_sinistro_kasko_gender_title)
        findViewById<TextView>(R.id.propietariotitle).text = resources.getRemoteString(R.string.label_sinistro_kasko_owner_title)
        findViewById<TextView>(R.id.conducentetitle).text = resources.getRemoteString(R.string.label_sinistro_kasko_driver_title)
        findViewById<TextView>(R.id.ibanoptional).text = resources.getRemoteString(R.string.label_sinistro_kasko_is_optional_message)
        findViewById<TextView>(R.id.phoneoptional).text = resources.getRemoteString(R.string.label_sinistro_kasko_is_optional_message)

        findViewById<TextView>(R.id.instructionsdriver).text = resources.getRemoteString(R.string.label_sinistro_kasko_driver_instructions)

        // The capitalized profile name is appended after the remote message to label the driver
        // switch.
        val profileName = ProfileStore.instance
                .fullName?.capitalizeAnyFirstLetter()
        findViewById<SwitchCompat>(R.id.conducenteswitch).text = String.format("%s %s", resources.getRemoteString(R.string.label_sinistro_kasko_driver_message), profileName)

        findViewById<SwitchCompat>(R.id.propieatrioswitch).text = resources.getRemoteString(R.string.label_sinistro_kasko_owner_message)
        findViewById<TextView>(R.id.dinamicatitle).text = resources.getRemoteString(R.string.label_claim_dynamics)
        // Focusing the address field discards any earlier pick and its valid mark, and shows the
        // suggestion list. Leaving the field without a pick shows an error and hides the list, so
        // the field only counts as valid after a suggestion passes validateAddress.
        findViewById<TextInputEditText>(R.id.birthplaceselection).onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fieldValidateSuccesfully.remove(findViewById<TextInputEditText>(R.id.birthplaceselection).id)
                findViewById<TextInputEditText>(R.id.birthplaceselection).setClearErrorOnOptional()
                findViewById<ListView>(R.id.autocompleteRows).visibility = View.VISIBLE
                addres = null
            } else {
                if (addres == null) {
                    findViewById<TextInputEditText>(R.id.birthplaceselection).setErrorOn(this, R.string.label_sinistro_kasko_no_driver_data_message)
                }
                findViewById<ListView>(R.id.autocompleteRows).visibility = View.GONE
            }

        }

        // Setting the expanded text size equal to the collapsed one keeps the hint the same size
        // whether or not the field has text. Hints are uppercased in the default locale and given
        // the semibold font.
        listOf(findViewById<ExtendedTextInputLayout>(R.id.nameLayout),
                findViewById<ExtendedTextInputLayout>(R.id.surnameLayout),
                findViewById<ExtendedTextInputLayout>(R.id.birthcomuneLayout),
                findViewById<ExtendedTextInputLayout>(R.id.birthdateLayout),
                findViewById<ExtendedTextInputLayout>(R.id.birthplaceselectionLayout),
                findViewById<ExtendedTextInputLayout>(R.id.ibanLayout),
                findViewById<ExtendedTextInputLayout>(R.id.phoneLayout)).forEach { layout ->
            layout.setExpandedTextSize(layout.collapsedTextSize)

            val hint = layout.hint.toString().toUpperCase()
            layout.hint = hint

            layout.typeface = ResourcesCompat.getFont(layout.context, R.font.source_sans_pro_semibold)
        }

        // Non-empty text clears the field's error. For the required fields this also marks them
        // valid, while the IBAN error is only cleared. Emptying the description drops its mark;
        // other emptied fields keep their mark until their focus check fails. Every change ends in
        // validate.
        listOf(findViewById<TextInputEditText>(R.id.name),
                findViewById<TextInputEditText>(R.id.surname),
                findViewById<TextInputEditText>(R.id.birthcomune),
                findViewById<TextInputEditText>(R.id.birthdate),
                findViewById<TextInputEditText>(R.id.descrizione),
                findViewById<TextInputEditText>(R.id.iban)).forEach { textField ->
            textField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    if (p0 != null && p0.isNotEmpty()) {
                        if (textField.id == R.id.iban) textField.setClearErrorOnOptional() else textField.setClearErrorOn()
                    } else if (textField.id == R.id.descrizione) {
                        fieldValidateSuccesfully.remove(textField.id)
                    }
                    validate()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })
        }
        findViewById<TextInputEditText>(R.id.descrizione).setImeOptions(EditorInfo.IME_ACTION_NEXT)
        findViewById<TextInputEditText>(R.id.descrizione).setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Any focus change of the description, whether gained or lost, asks the listener to
        // collapse the app bar.
        findViewById<TextInputEditText>(R.id.descrizione).onFocusChangeListener = OnFocusChangeListener { _, _ ->
            validationListener?.collapseAppBar()
        }



        val edittexts = listOf(findViewById<TextInputEditText>(R.id.name),
                findViewById<TextInputEditText>(R.id.surname),
                findViewById<TextInputEditText>(R.id.birthcomune))


        // Through validateText, name, surname and birth town show the missing-data error when
        // focus leaves them empty, and are marked valid otherwise.
        edittexts.forEach {
            it.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                validateText(hasFocus, it, R.string.label_sinistro_kasko_no_driver_data_message)
            }
        }

        val phoneText = findViewById<TextInputEditText>(R.id.phone)
        // Phone is optional. An error appears only when focus leaves a non-empty value that
        // Validators.isPhone rejects, and the field never enters fieldValidateSuccesfully.
        phoneText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && !Validators.isPhone(phoneText.text.toString()) && phoneText.length() > 0) {
                phoneText.setErrorOn(this, R.string.label_sinistro_kasko_not_valid_alert_message)
            } else {
                v.setClearErrorOnOptional()
            }
        }
        val birthdateText = findViewById<TextInputEditText>(R.id.birthdate)
        // Gaining focus opens the picker. On focus loss the field is first marked valid, then its
        // text is parsed; a parse failure, or a date outside the picker's range, removes that mark
        // and shows an error. An empty field fails to parse, so it ends up invalid.
        birthdateText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                datePickerDialog.show()
            } else {
                datePickerDialog.dismiss()
                birthdateText.setClearErrorOn()
                try {
                    currentBirthDate = sdf.parse(birthdateText.text.toString())
                    if (currentBirthDate?.after(Date())!!) {
                        birthdateText.setErrorOn(this, R.string.label_sinistro_kasko_not_valid_alert_message)
                    }
                    if (currentBirthDate?.before(Date(-2208992400000))!!) {
                        birthdateText.setErrorOn(this, R.string.label_sinistro_kasko_not_valid_alert_message)
                    }
                } catch (e: Throwable) {
                    birthdateText.setErrorOn(this, R.string.label_sinistro_kasko_not_valid_alert_message)
                }

            }
        }
    }

    /**
     * Clears the error on the TextInputLayout found as this edit text's grandparent, records this
     * view's id as valid, and re-runs validate.
     */
    private fun View.setClearErrorOn() {
        if (parent?.parent is TextInputLayout) {
            val virtualEdit = parent?.parent as TextInputLayout?
            virtualEdit?.isErrorEnabled = false
            virtualEdit?.error = null
        }
        fieldValidateSuccesfully.add(id)

        validate()
    }

    /**
     * Clears the error like setClearErrorOn but leaves fieldValidateSuccesfully untouched. It is
     * used for phone and IBAN, and for the address field, whose validity comes only from
     * validateAddress.
     */
    private fun View.setClearErrorOnOptional() {
        if (parent?.parent is TextInputLayout) {
            val virtualEdit = parent?.parent as TextInputLayout?
            virtualEdit?.isErrorEnabled = false
            virtualEdit?.error = null
        }
        validate()
    }

    /**
     * Shows the message resolved through the given view's resources and drops this view's id from
     * the valid set. Unlike the clearing helpers, it does not call validate.
     */
    private fun View.setErrorOn(context: View, message: Int) {
        if (parent?.parent is TextInputLayout) {
            val virtualEdit = parent?.parent as TextInputLayout?
            virtualEdit?.isErrorEnabled = true
            virtualEdit?.error = context.resources.getRemoteString(message)
        }
        fieldValidateSuccesfully.remove(id)
    }

    /**
     * Accepts an address only when street line, postal code and town are all non-empty. It then
     * marks the address field valid and returns the address; otherwise it unmarks the field and
     * returns null, which the caller stores in addres.
     */
    internal fun validateAddress(it: AddressInput): AddressInput? {
        if (it.addressLine1().isNotEmpty() &&
                it.postalCode().isNotEmpty() &&
                it.town().isNotEmpty()) {
            fieldValidateSuccesfully.add(findViewById<TextInputEditText>(R.id.birthplaceselection).id)
            validate()
            return it
        }
        fieldValidateSuccesfully.remove(findViewById<TextInputEditText>(R.id.birthplaceselection).id)
        validate()
        return null
    }

    /**
     * Calls validate at once, so the new listener receives the current completeness without
     * waiting for an edit.
     */
    fun addValidationListener(v: ValidationResult) {
        validationListener = v
        validate()
    }

    /**
     * Reads the current widgets rather than cached values. A non-blank IBAN that fails
     * Validators.ibanCheck gets an error on its field, but it is still returned in the data.
     */
    fun formData(): ConducenteKaskoData {
        val beneficiary = BFFService.KASKOBeneficiary(
                findViewById<TextInputEditText>(R.id.name).text.toString(),
                findViewById<TextInputEditText>(R.id.surname).text.toString(),
                findViewById<TextInputEditText>(R.id.descrizione).text.toString(),
                findViewById<SwitchCompat>(R.id.conducenteswitch).isChecked,
                findViewById<SwitchCompat>(R.id.propieatrioswitch).isChecked,
                findViewById<TextInputEditText>(R.id.iban).text.toString()
                )

        beneficiary.iban?.let {
            if (it.isNotBlank() && !Validators.ibanCheck(it)) {
                findViewById<TextInputEditText>(R.id.iban).setErrorOn(this, R.string.label_sinistro_kasko_not_valid_iban_message)
            }
        }


        // When either switch is on, only the beneficiary is returned. With both off, a second
        // person is built from the same name and surname fields plus phone, birth town, birth date
        // and gender, together with addres.
        return if (findViewById<SwitchCompat>(R.id.conducenteswitch).isChecked || findViewById<SwitchCompat>(R.id.propieatrioswitch).isChecked) {
            ConducenteKaskoData(beneficiary, null, null)
        } else {
            val gender = if (findViewById<RadioGroup>(R.id.sexradio).checkedRadioButtonId == R.id.kasko_male_check) {
                BFFService.Gender.MALE
            } else {
                BFFService.Gender.FEMALE
            }
            ConducenteKaskoData(
                    beneficiary,
                    BFFService.KASKOInvolvedSubject(
                            findViewById<TextInputEditText>(R.id.phone).text.toString(),
                            findViewById<TextInputEditText>(R.id.birthcomune).text.toString(),
                            currentBirthDate ?: Date(),
                            findViewById<TextInputEditText>(R.id.name).text.toString(),
                            findViewById<TextInputEditText>(R.id.surname).text.toString(),
                            gender
                    ),
                    addres)
        }
    }

    /**
     * DatePicker delivers zero-based months, which Calendar also uses, so they pass through
     * unchanged; the time of day stays that of the moment of picking. When the birthdate field
     * holds focus, moving focus to birth town makes it run its parse and range check on the text
     * just written.
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val newDate = Calendar.getInstance()
        newDate.set(Calendar.YEAR, year)
        newDate.set(Calendar.MONTH, month)
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        currentBirthDate = newDate.time
        findViewById<TextInputEditText>(R.id.birthdate).text = SpannableStringBuilder(sdf.format(newDate.time))
        findViewById<TextInputEditText>(R.id.birthcomune).requestFocus()
    }

    @SuppressLint("CutPasteId")
    @Suppress("UNCHECKED_CAST")
    fun setScrolView(nestedscroll: NestedScrollView) {

        val disposable = CompositeDisposable()
        // These counters persist across emissions because the subscriber lambda captures them.
        var previousScroll = 0
        var previousFetched = 0

        disposable.add(createFetcherEmptyAtStart(findViewById<TextInputEditText>(R.id.birthplaceselection)).subscribe {

            // Suggestions without a postal code are dropped, since validateAddress would reject
            // them anyway.
            val fetchedAddress = it.filter {
                it.postalCode().isNotEmpty()
            }

            // Picking a row writes the address as two lines, validates and stores it, moves focus
            // to phone and hides the list. If the address field had focus, its focus-loss check
            // then finds addres already set.
            val adapter = PlaceAutoCompleteAdapter(context, R.layout.places_dropdown_item) {
                findViewById<TextInputEditText>(R.id.birthplaceselection).text = SpannableStringBuilder("${it.firstLine()}\n${it.secondLine()}")
                addres = validateAddress(it)
                findViewById<TextInputEditText>(R.id.phone).requestFocus()
                findViewById<ListView>(R.id.autocompleteRows).visibility = View.GONE
            }
            findViewById<ListView>(R.id.autocompleteRows).adapter = adapter

            adapter.load(fetchedAddress)

            val newfetched = fetchedAddress.size

            // Posting defers the measurement until the list has been laid out with its new rows.
            post {
                if (findViewById<LinearLayout>(R.id.sezionepropietario).visibility == View.VISIBLE) {


                    val locationBirthSelection = IntArray(2)
                    findViewById<TextInputEditText>(R.id.birthplaceselection).getLocationOnScreen(locationBirthSelection)

                    val locationScroll = IntArray(2)
                    nestedscroll.getLocationOnScreen(locationScroll)

                    // scroll so the suggestion list fits below the address field
                    val computedScroll = min(findViewById<ListView>(R.id.autocompleteRows).height, locationBirthSelection[1]
                            - findViewById<TextInputEditText>(R.id.birthplaceselection).height - locationScroll[1])

                    logtag
                    "computedScroll: $computedScroll $previousScroll"
                    // The scroll is the smaller of the list height and the field's on-screen top
                    // minus the field's height minus the scroll view's top. For example, a 600 px
                    // list, a field top at 1000, a field height of 100 and a scroll top of 200
                    // give min(600, 700) = 600. The scroll happens only when the suggestion count
                    // grew since the last emission.
                    if (newfetched > previousFetched) {
                        nestedscroll.scrollBy(0, computedScroll)
                    }
                    previousScroll = computedScroll
                    previousFetched = newfetched

                }
            }
        })

        val ibanText = findViewById<TextInputEditText>(R.id.iban)
        // Every focus change collapses the app bar and, after the current layout pass, scrolls
        // down 20 dp. Leaving a non-empty IBAN that fails the check shows an error; every other
        // case clears it without marking the field valid.
        ibanText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            validationListener?.collapseAppBar()
            post {
                nestedscroll.smoothScrollBy(0, dpToPx(20).toInt())
            }

            if (!hasFocus && ibanText.length() > 0 && !Validators.ibanCheck(ibanText.text.toString())) {
                ibanText.setErrorOn(this, R.string.label_sinistro_kasko_not_valid_iban_message)
            } else {
                v.setClearErrorOnOptional()
            }
        }
    }

    /**
     * With a switch on and a description typed, the form is complete whatever the other fields
     * hold, and the description id is recorded. Otherwise, including a switch on with an empty
     * description, six valid ids are needed; with five, say no address picked, it reports false.
     * With no listener the result is not delivered.
     */
    fun validate() {
        if (!(findViewById<SwitchCompat>(R.id.conducenteswitch).isChecked || findViewById<SwitchCompat>(R.id.propieatrioswitch).isChecked)
                || findViewById<TextInputEditText>(R.id.descrizione).length() <= 0) {
            if (fieldValidateSuccesfully.size > MANDATORYFIELDCOUNT) {
                validationListener?.formDataCompleted(true)
            } else {
                validationListener?.formDataCompleted(false)
            }
        } else {
            if (findViewById<TextInputEditText>(R.id.descrizione).length() > 0) {
                fieldValidateSuccesfully.add(findViewById<TextInputEditText>(R.id.descrizione).id)
            }
            validationListener?.formDataCompleted(true)
        }
    }

    /**
     * Returns false and shows the error when focus leaves an empty field. In every other case it
     * clears the error and marks the field valid.
     */
    fun validateText(hasFocus: Boolean, v: EditText, message: Int): Boolean {
        return if (!hasFocus && v.length() == 0) {
            v.setErrorOn(this, message)
            false
        } else {
            v.setClearErrorOn()
            true
        }
    }

    /**
     * The two methods have empty default bodies, so implementers override only what they need;
     * scrollView has no default and must be provided.
     */
    interface ValidationResult {
        fun formDataCompleted(completed: Boolean) {}
        val scrollView: NestedScrollView
        fun collapseAppBar() {}
    }

}

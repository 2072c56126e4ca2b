/*
 * Drives the first registration step, where the user enters a CF or, when the remote flag allows
 * it, an all-digit VAT number, together with a policy number. Edits, focus loss and the checkbox
 * toggle all lead to checkFiscalCode or checkVATCode, which set isCFValid and show or clear the
 * field error. Policy number edits then enable the confirm button only when isCFValid is true and
 * validatePolicyNumber passes, using a regex and a JSON list of excluded words read from remote
 * strings. Confirming either opens a VAT disclaimer dialog or goes straight to the mail step with
 * both values. binding is inflated in onCreateView before onViewCreated runs setToolbar and
 * setupUI, and listener comes from onAttach.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.showKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRegistrationDataBinding
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import java.util.Locale

class RegistrationDataFragment : BaseFragment() {
    private lateinit var binding: FragmentRegistrationDataBinding
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * True only after the last check of the fiscal code field passed; every edit of that field
     * resets it to false, so the policy watcher never enables confirm on a stale result.
     */
    var isCFValid = false
    /**
     * Side result of validatePolicyNumber: the bare regex outcome, before the excluded-words
     * filter is applied.
     */
    var isValid = false

    /**
     * Read once when the fragment is constructed, so a remote config change applies only to
     * fragments created afterwards.
     */
    val isVatEnabled = FirebaseRemoteConfig.getInstance().getBoolean("feature_piva_enabled");

    /**
     * The button is disabled and isCFValid cleared up front, so a failed check leaves both off; on
     * success the button turns on only if the policy number already passes too.
     */
    private fun checkFiscalCode() {
        binding.btnConfirm.isEnabled = false
        isCFValid = false
        // The checkbox value is negated: the structural checks in validateCF run when the
        // non-standard box is unchecked.
        if (!validateCF(binding.fiscalCode.text.toString(), !binding.nonStandardCf.isChecked)) {
            binding.fiscalCodeLayout.isErrorEnabled = true
            binding.fiscalCodeLayout.setError(
                getRemoteString(
                    resources,
                    R.string.label_signup_first_step_page_invalid_fiscal_code_message
                )
            )
        } else {
            binding.fiscalCodeLayout.isErrorEnabled = false
            isCFValid = true
            if (validatePolicyNumber(binding.policyNumber.text.toString()))
                binding.btnConfirm.isEnabled = true

        }
    }

    /**
     * Same flow as checkFiscalCode, but with the VAT check and its own error text; it sets the
     * same isCFValid flag.
     */
    private fun checkVATCode() {
        binding.btnConfirm.isEnabled = false
        isCFValid = false
        if (!controllaPIVA(binding.fiscalCode.text.toString())) {
            binding.fiscalCodeLayout.isErrorEnabled = true
            binding.fiscalCodeLayout.setError(
                getRemoteString(
                    resources,
                    R.string.label_signup_first_step_page_invalid_p_iva_message
                )
            )
        } else {
            binding.fiscalCodeLayout.isErrorEnabled = false
            isCFValid = true
            if (validatePolicyNumber(binding.policyNumber.text.toString()))
                binding.btnConfirm.isEnabled = true
        }
    }

    // Checks format and check digit of an 11-digit VAT number
    private fun controllaPIVA(pariva: String): Boolean {
        // Only exactly 11 characters, all in '0'..'9', reach the checksum.
        if (pariva.length != 11) {
            return false
        }
        for (i in 0..10) {
            if (pariva[i] !in '0'..'9') {
                return false
            }
        }
        // Digits at even indexes 0..8 are added as they are.
        var s = 0
        var i = 0
        while (i <= 9) {
            s += pariva[i] - '0'
            i += 2
        }
        // Digits at odd indexes 1..9 are doubled and reduced by 9 when above 9, e.g. 8 gives 16
        // and then 7.
        i = 1
        while (i <= 9) {
            var c = 2 * (pariva[i] - '0')
            if (c > 9) {
                c -= 9
            }
            s += c
            i += 2
        }
        // The last digit must equal (10 - s % 10) % 10; for 12345678903 the even digits add 25 and
        // the doubled odd digits add 22, s = 47, so the expected digit is 3 and the number passes.
        return if ((10 - s % 10) % 10 == pariva[10] - '0') {
            true
        } else false
    }

    /**
     * listener is assigned only when the host implements OnFragmentInteractionListener; the
     * navigation callbacks read it later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener)
            listener = context
        else RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    // Determine whether or not the CF is valid
    // If notStandard is true then a deeper structural validation is executed
    private fun validateCF(cf: String, notStandard: Boolean): Boolean {
        var tempValue: Int
        // Any length other than 16 or any character outside uppercase letters and digits fails
        // before the checksum, which also keeps the table index below within 0..25.
        if (cf.length != 16) {
            return false
        }
        if (!cf.matches("[A-Z0-9]*".toRegex())) {
            return false
        }
        // These regexes use "*" and the substrings have fixed lengths, so each one just requires
        // its positions to be all letters or all digits.
        if (notStandard) {
            val name = cf.substring(0, 6)
            val year = cf.substring(6, 8)
            val month = cf.substring(8, 9)
            val day = cf.substring(9, 11)
            val municipality = cf.subSequence(11, 12)
            val cin = cf.subSequence(12, 15)
            if (!name.matches("[A-Z]*".toRegex())) {
                return false
            }
            if (!year.matches("[0-9]*".toRegex())) {
                return false
            }
            if (!month.matches("[A-Z]*".toRegex())) {
                return false
            }
            if (!day.matches("[0-9]*".toRegex())) {
                return false
            }
            if (!municipality.matches("[A-Z]*".toRegex())) {
                return false
            }
            if (!cin.matches("[0-9]*".toRegex())) {
                return false
            }
        }
        // Lookup table for the characters at even indexes; it has 26 entries, indexed by letter
        // offset.
        val cin = intArrayOf(
            1, 0, 5, 7, 9, 13, 15, 17, 19, 21,
            2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23
        )
        var sum = 0

        var chartAt: Char
        // Odd indexes 1..13 add their plain value: a digit's value or a letter's offset from 'A'.
        for (i in 1..13 step 2) {
            chartAt = cf[i]
            if (chartAt in '0'..'9') {
                sum += chartAt - '0'
            } else {
                sum += chartAt - 'A'
            }
        }
        var cfi: Int
        var idx: Int
        // Even indexes 0..14 add the table entry for the character, with digits mapped onto the
        // first ten letters.
        for (i in 0..14 step 2) {
            cfi = cf[i].toInt()
            // digits use the same table entries as the letters at the same offset
            if (cfi in 48..57) cfi = cfi - 48 + 65
            // cfi - 65 turns the char code into an offset 0..25 into the table.
            idx = cin[cfi - 65]
            sum += idx
        }
        // The sum modulo 26 picks the expected control letter; for example a sum of 53 gives 1, so
        // the last character must be 'B'.
        tempValue = sum % 26
        chartAt = 'A' + tempValue
        return chartAt == cf[15].toChar()
    }

    /**
     * The regex is rebuilt from the remote string on every call, and appContext must be non-null
     * or the !! throws.
     */
    private fun validatePolicyNumber(policyNumber: String): Boolean {
        val pattern = getRemoteString(
            appContext!!.resources,
            R.string.regex_signup_policyNumber
        ).toRegex(RegexOption.IGNORE_CASE)
        isValid = pattern.matches(policyNumber)
        var matches = pattern.matches(policyNumber)
        // A match is rejected when the number contains any excluded word, compared without case.
        if (matches) { // if it passed the pattern check, also check that it contains none of the excluded words
            val policyNumberExcludedWords = Gson().fromJson(
                getRemoteString(
                    appContext!!.resources,
                    R.string.regex_signup_policyNumber_words
                ), Array<String>::class.java
            )
            val listWords = ArrayList<String>()
            for (word in policyNumberExcludedWords) {
                if (policyNumber.contains(word, true)) {
                    listWords.add(word)
                }
            }
            matches = listWords.isEmpty()
        }
        return matches
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding for later use in onViewCreated, setupUI and the listeners.
        binding = FragmentRegistrationDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setToolbar(toolbar: Toolbar, titleStringId: Int) {
        toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title =
            capitalizeFirstLetter(getRemoteString(resources, titleStringId))
        // The back arrow goes one step back through the host's navigation.
        toolbar.setNavigationOnClickListener(View.OnClickListener { listener.nav.goOneBack() })

    }

    private fun setupUI() {

        // if VAT is not enabled, show the link to the tooltip explaining it
        if (!isVatEnabled) {
            binding.ifVat.text =
                getRemoteString(resources, R.string.label_signup_button_info_piva)
            binding.ifVat.setOnClickListener { view ->
                hideKeyboard(view)
                listener.nav.goWithVerticalSlide(
                    InfoVatFragment.newInstance(
                        R.string.label_signup_tooltip_title,
                        R.drawable.consensi
                    )
                );
            }
            binding.ifVat.visibility = View.VISIBLE;
            binding.fiscalCodeLayout.hint =
                getRemoteString(
                    resources,
                    R.string.label_signup_first_step_page_fiscal_code
                )
        } else {
            binding.fiscalCodeLayout.hint =
                getRemoteString(
                    resources,
                    R.string.label_signup_first_step_page_fiscal_code_and_vat
                )
        }
        // The step bars are painted only when the string form of TargetType.RCI equals this
        // literal.
        if ("DaltaLor" == TargetType.RCI.toString()) {
            setStepBackground()
        }
        binding.policyNumberLayout.hint =
            getRemoteString(resources, R.string.label_signup_first_step_page_policy_number)
        binding.nonStandardCf.text =
            getRemoteString(
                resources,
                R.string.label_signup_first_step_page_not_standard_fiscal_code_message
            )

        binding.doveTrovarlo.text =
            getRemoteString(
                resources,
                R.string.label_signup_first_step_page_find_policy_message
            )
        binding.btnConfirm.text =
            getRemoteString(resources, R.string.cta_registration_confirm)

        // Setting the expanded size to the collapsed size keeps each hint the same size in both
        // states; the hints are also upper-cased with the default locale.
        arrayOf(binding.fiscalCodeLayout, binding.policyNumberLayout).forEach {
            it.apply {
                expandedTextSize = binding.fiscalCodeLayout.collapsedTextSize
                hint = "$hint".toUpperCase(Locale.getDefault())
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.source_sans_pro_semibold
                )
            }

        }

        binding.doveTrovarlo.setOnClickListener { v: View ->

            hideKeyboard(v)
            listener.nav.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.help_np_title,
                    R.drawable.generic,
                    R.string.help_np_descr,
                    0
                )
            )
        }

        // The VAT path goes through the disclaimer dialog first; any other input goes directly to
        // the mail step.
        binding.btnConfirm.setOnClickListener { v: View ->
            run {
                hideKeyboard(v)
                if (isVatEnabled && isVatNumber()) {
                    openVatDisclaimer();
                } else {
                   goToMailSection();
                }
            }
        }

        // Losing focus validates non-empty text; gaining focus clears the error so the user edits
        // without a stale message.
        binding.fiscalCode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.fiscalCode.text.isNotEmpty()) {
                    if (isVatEnabled && isVatNumber()) {
                        checkVATCode()
                    } else {
                        checkFiscalCode()
                    }
                }

            } else {
                binding.fiscalCodeLayout.error = null
                binding.fiscalCodeLayout.isErrorEnabled = false
            }
        }

        // onTextChanged first disables the button and clears isCFValid; afterTextChanged may then
        // re-enable them through a check.
        binding.fiscalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Below 11 characters the error is cleared. An all-digit value with VAT enabled is
                // checked from 11 characters on, anything else only from 16, so between 11 and 15
                // characters the previous error stays.
                if (s!!.length >= 11) {
                    if (isVatEnabled && isVatNumber()) {
                        checkVATCode()
                    } else {
                        if (s.length >= 16) {
                            checkFiscalCode()
                        }
                    }
                } else {
                    binding.fiscalCodeLayout.error = null
                    binding.fiscalCodeLayout.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnConfirm.isEnabled = false
                isCFValid = false
            }
        })

        // The policy number is upper-cased before validation, and the button also requires
        // isCFValid, so a valid policy alone never enables confirm.
        binding.policyNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(ss: Editable?) {
                val s = "$ss".toUpperCase(Locale.getDefault())
                binding.btnConfirm.isEnabled = isCFValid && validatePolicyNumber(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnConfirm.isEnabled = false
            }
        })
        // Returning false lets the default editor action run after the keyboard is hidden.
        binding.policyNumber.setOnEditorActionListener { view, _, keyEvent ->
            run {
                hideKeyboard(view)
                false
            }
        }

        // The bold font is applied to both title states only when the fragment has a context.
        var sourceFont = context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }
        if (sourceFont != null) {
            binding.collapsingToolbarRegistrationData.setCollapsedTitleTypeface(sourceFont)
            binding.collapsingToolbarRegistrationData.setExpandedTitleTypeface(sourceFont)
        }
        // The fiscal code field gets focus and the keyboard opens when the screen is set up.
        binding.fiscalCode.requestFocus()
        binding.fiscalCode.showKeyboard()

        // Toggling the box changes which checks validateCF runs, so a non-empty value is checked
        // again.
        binding.nonStandardCf.setOnCheckedChangeListener { _, _ ->
            if (!binding.fiscalCode.text.isNullOrEmpty()) {
                if (isVatEnabled && isVatNumber()) {
                    checkVATCode()
                } else {
                    checkFiscalCode()
                }
            }

        }


    }

    /**
     * setToolbar and setupUI need the binding from onCreateView; hideKeyboard on the activity runs
     * after setupUI has shown the keyboard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarRegistrationData, R.string.label_signup_first_step_page_title)
        setupUI()
        activity?.let { hideKeyboard(it) }

    }


    /**
     * Logs the confirm click when analytics is available, then opens the mail step.
     */
    private fun goToMailSection() {
        mFirebaseAnalytics?.let {
            logEvent(
                it,
                "registrazione_step2_cf_polizza",
                "Click su bottone Conferma"
            )
        }
        // The fiscal code is passed as typed, while the policy number is upper-cased with the
        // default locale, matching the form it was validated in.
        listener.nav.goWithHorizontalSlide(
            RegistrationMailFragment.newInstance(
                binding.fiscalCode.text.toString(),
                binding.policyNumber.text.toString().toUpperCase(Locale.getDefault())
            )
        );
    }

    //open alert dialog to confirm the p.iva
    private fun openVatDisclaimer() {
        AlertDialog.Builder(requireContext()).setTitle(getRemoteString(
            resources,
            R.string.registration_alert_vat_disclaimer_title
        )).setMessage(
            getRemoteString(
                resources,
                R.string.registration_alert_vat_disclaimer_body
            )
        ).setNegativeButton(
            getRemoteString(
                resources,
                R.string.registration_alert_error_cancel_action
            )
        ) {
            dialogInterface, _ ->  dialogInterface.dismiss()
        }.setPositiveButton(
            getRemoteString(
                resources,
                R.string.pinpad_confirm_text_1
            )
        ) {dialogInterface, _ ->
            dialogInterface.dismiss()
            // The mail step opens only from the positive button; cancelling just closes the
            // dialog.
            goToMailSection()
        }.create().show()
    }

    /**
     * The regex also matches empty text, so callers that need input check for non-empty text
     * themselves.
     */
    private fun isVatNumber(): Boolean =
        binding.fiscalCode.text.matches(Regex("[0-9]*"))

    /**
     * Colors both step bars only when the fragment has a context.
     */
    private fun setStepBackground() {
        context?.let {
            binding.step1Data.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.main_blue
                )
            )
            binding.step2Data.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.main_blue
                )
            )
        }
    }


    /**
     * Factory that takes no arguments and sets no bundle, so the fragment starts with the default
     * field values.
     */
    companion object {
        @JvmStatic
        fun newInstance() = RegistrationDataFragment()
    }
}

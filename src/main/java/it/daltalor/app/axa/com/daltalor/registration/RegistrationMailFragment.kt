/*
 * Collects the e-mail address for the third registration step, has the user type it twice, and
 * then asks the server to create the user. setupUI wires both mail fields with text watchers,
 * focus listeners and an editor action. Together these enable the confirm button only when both
 * fields hold the same address and that address passes isValidEmail. Whitespace is filtered out
 * and the copy/paste menu is suppressed. The button runs execute, which calls
 * AuthenticationServiceImpl.createUser off the main thread and then, back on the main thread,
 * navigates to mail confirmation or an error screen and stores the read legal documents through
 * ProfileStore. fiscalCode and userId are read from the arguments in onCreateView and must be set
 * before setupUI and showDisclaimer read them; listener is set in onAttach.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentsViewModel
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRegistrationEmailBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CreateUserErrorResponse
import it.daltalor.app.axa.com.daltalor.networking.models.RegistrationRequest
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

/**
 * mFirebaseAnalytics, compositeDisposable and the fragmentShowLoading/fragmentHideLoading helpers
 * used in execute come from BaseFragment.
 */
class RegistrationMailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every listener and helper below reads it, so none of them may run
     * before inflation.
     */
    private lateinit var binding: FragmentRegistrationEmailBinding
    /**
     * Sent in the RegistrationRequest, passed to ConfirmMailFragment in the 409 branch, and
     * checked by showDisclaimer to decide whether the disclaimer can show.
     */
    lateinit var fiscalCode: String
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Sent in the request only; the success path navigates with the userId returned by the server
     * instead.
     */
    lateinit var userId: String
    private val TAG = RegistrationMailFragment::class.java.simpleName
    /**
     * Stays empty until a successful response sets it, so the 409 branch passes whatever value it
     * currently holds.
     */
    var token: String = ""


    /**
     * Scoped to the activity, so documentsReadList is the list kept by any other fragment of the
     * same activity that uses this ViewModel; it is created on first access in storeDocumentsRead.
     */
    private val viewModel: LegalDocumentsViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(LegalDocumentsViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(fiscalCode: String, userId: String) =
            RegistrationMailFragment().apply {
                // These keys must match the ones read in onCreateView, where both values are
                // required non-null through !!.
                arguments = Bundle().apply {
                    putString("fiscalCode", fiscalCode)
                    putString("userId", userId)
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun execute() {
        mFirebaseAnalytics?.logEvent(
            "registrazione_step3_email",
            "Click su bottone Conferma"
        )
        // The loader shown here is hidden again in each of the three subscribe callbacks.
        fragmentShowLoading(binding.fragmentProgressBarContent)
        val mail = binding.insertMail.text.toString()
        val request = RegistrationRequest(fiscalCode, mail, userId)
        // The request runs on the IO scheduler and the callbacks run on the main thread because
        // they touch views and navigate; the subscription is added to compositeDisposable.
        compositeDisposable.add(AuthenticationServiceImpl.createUser(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                fragmentHideLoading(binding.fragmentProgressBarContent)
                // A null token becomes "", so goToConfirmMail always receives a non-null string.
                token = if (response.token != null) response.token!! else ""
                mFirebaseAnalytics?.logEvent("create_user_ok", "Nuovo utente creato")
                goToConfirmMail(
                    response.userId!!,
                    response.personId!!,
                    token
                )
                // The documents are stored under the server's userId after navigation to
                // ConfirmMailFragment has been requested.
                storeDocumentsRead(response.userId!!)
            }, { throwable ->
                mFirebaseAnalytics?.logEvent(
                    "error_popup_signup_secondstep",
                    "Errore sign up - second step"
                )
                logException(throwable)
                fragmentHideLoading(binding.fragmentProgressBarContent)
                // Only HTTP errors carry a body that is parsed as CreateUserErrorResponse; any
                // other throwable goes to the retry dialog instead.
                if (throwable is HttpException) {
                    try {
                        val gson = Gson()
                        val type = CreateUserErrorResponse::class.java
                        // If the error body is null, Gson returns null, reading response.status
                        // throws, and the catch block shows the generic error screen; a malformed
                        // body ends the same way.
                        val response = gson.fromJson(
                            throwable.response()?.errorBody()?.string(),
                            type
                        )
                        // Branches on the status field parsed from the JSON body, not on the HTTP
                        // code of the response.
                        when (response.status) {
                            409 -> {
                                // In this branch (logged as a pre-registered user), the documents
                                // are stored under the typed mail address instead of a user id.
                                storeDocumentsRead(binding.insertMail.text.toString())
                                mFirebaseAnalytics?.logEvent(
                                    "create_user_ko",
                                    "Utente pre-registrato"
                                )
                                // ConfirmMailFragment receives mail, fiscalCode and token in the
                                // same three parameter slots that goToConfirmMail fills with
                                // userId, personId and token.
                                listener.nav.goWithVerticalSlide(
                                    ConfirmMailFragment.newInstance(
                                        binding.insertMail.text.toString(),
                                        fiscalCode,
                                        token
                                    )
                                )
                            }
                            // Example: a developerMessage containing both "AMF" and "aai" ends as
                            // AAI; one containing only "AMPS" ends as MPS; a null message, or one
                            // with none of the three, keeps the AAI default.
                            422 -> {
                                // Later matches in the developer message take precedence
                                var customer: ErrorVatFragment.CustomerType =
                                    ErrorVatFragment.CustomerType.AAI

                                if (response.developerMessage?.contains("AMF", true) == true) {
                                    customer = ErrorVatFragment.CustomerType.AMF
                                }

                                if (response.developerMessage?.contains("AMPS", true) == true) {
                                    customer = ErrorVatFragment.CustomerType.MPS
                                }

                                if (response.developerMessage?.contains("AAI", true) == true) {
                                    customer = ErrorVatFragment.CustomerType.AAI
                                }

                                listener.nav.goWithHorizontalSlide(
                                    ErrorVatFragment.newInstance(type = customer)
                                )
                                // Clearing the fields fires the text watchers, whose onTextChanged
                                // leaves the confirm button disabled.
                                binding.apply {
                                    insertMail.text.clear()
                                    confirmMail.text.clear()
                                    insertMail.clearFocus()
                                    confirmMail.clearFocus()
                                }
                            }
                            else -> {
                                // Any other status opens the generic variant of ErrorVatFragment.
                                listener.nav.goWithHorizontalSlide(ErrorVatFragment.newInstance(true))
                            }
                        }
                    } catch (e: Exception) {
                        listener.nav.goWithHorizontalSlide(ErrorVatFragment.newInstance(true))
                    }
                } else {
                    // For non-HTTP failures, the retry button only clears both fields and does not
                    // resend. Clearing insertMail first makes afterTextChanged see a non-blank
                    // confirm field and "" failing isValidEmail, so nothing is enabled. Clearing
                    // confirmMail then disables the button again.
                    val dialog =
                        AlertDialog.Builder(requireContext())
                            .setTitle(getRemoteString(resources, R.string.label_common_alert_connection_failed_title))
                            .setMessage(getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                            .setPositiveButton(
                                getRemoteString(
                                    resources,
                                    R.string.pinpad_retry_text_1
                                )
                            ) { dialogInterface, int ->
                                binding.apply {
                                    insertMail.text.clear()
                                    confirmMail.text.clear()
                                }
                            }
                            .create()
                    dialog.show()
                }
            }, {
                // The completion callback hides the loader too, so the loader is also hidden on a
                // completion signal.
                fragmentHideLoading(binding.fragmentProgressBarContent)
            }))

    }

    /**
     * Logs the view event before navigating with the ids and token taken from the server response.
     */
    private fun goToConfirmMail(userId: String, personId: String, token: String) {
        mFirebaseAnalytics?.logEvent(
            "registrazione_view_verifica_via_mail",
            "Visualizzazione schermata"
        )
        listener.nav.goWithVerticalSlide(ConfirmMailFragment.newInstance(userId, personId, token))
    }

    /**
     * Paints all three step indicators main_blue; this runs only from the check in setupUI.
     */
    private fun setStepBackground() {
        context?.apply {
            binding.step1Email.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.step2Email.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.step3Email.setBackgroundColor(ContextCompat.getColor(this, R.color.main_blue))
        }
    }

    /**
     * The host must be an AppCompatActivity, since the cast throws ClassCastException otherwise;
     * the title is the remote string with its first letter capitalized.
     */
    private fun setToolbar(toolbar: Toolbar, titleRes: Int) {
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_black, null))
        (activity as AppCompatActivity).apply {
            this.setSupportActionBar(toolbar)
            this.supportActionBar?.setHomeButtonEnabled(true)
            this.supportActionBar?.title =
                capitalizeFirstLetter(getRemoteString(this@RegistrationMailFragment.resources, titleRes))
        }
        // The back arrow goes through listener.nav.goOneBack rather than the activity's default up
        // handling.
        toolbar.setNavigationOnClickListener {
            listener.nav.goOneBack()
        }
    }

    /**
     * Needs binding and fiscalCode to be set already, because it calls showDisclaimer; it ends by
     * focusing the first field and asking for the keyboard.
     */
    private fun setupUI() {
        binding.insertMailLayout.hint =
            getRemoteString(resources, R.string.label_signup_second_step_page_email)
        binding.confirmMailLayout.hint =
            getRemoteString(resources, R.string.label_signup_second_step_page_email_confirm)
        binding.emailDisclaimer.text = getRemoteString(
            resources,
            R.string.registration_email_disclaimer_subtext
        )
        // The step bar is recolored only when the string form of TargetType.RCI equals this
        // literal.
        if ("DaltaLor" == TargetType.RCI.toString()) {
            setStepBackground()
        }
        // Called with the default true, but the disclaimer is still hidden when fiscalCode is not
        // all digits.
        showDisclaimer()
        binding.btnConfirmMail.text =
            getRemoteString(resources, R.string.cta_registration_confirm)
        arrayOf<ExtendedTextInputLayout>(
            binding.insertMailLayout,
            binding.confirmMailLayout
        ).forEachIndexed { index, extendedTextInputLayout ->
            with(extendedTextInputLayout) {
                // Both layouts take the collapsed size of insertMailLayout as their expanded size,
                // so the hint keeps one size whether it rests inside the field or floats above it.
                this.setExpandedTextSize(binding.insertMailLayout.collapsedTextSize)
                // Uses the device's default locale for the upper-casing.
                this.hint = this.hint.toString().toUpperCase()
                this.typeface =
                    ResourcesCompat.getFont(this.context, R.font.source_sans_pro_semibold)
            }
        }

        arrayOf<EditText>(
            binding.insertMail,
            binding.confirmMail
        ).forEachIndexed { index, editText ->
            with(editText) {
                // Suppresses the text selection menu (copy/paste) on the mail fields
                this.customSelectionActionModeCallback =
                    object : ActionMode.Callback {
                        // Returning false here cancels the selection action mode, so no copy, cut
                        // or paste menu appears and the confirmation has to be typed.
                        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                            return false
                        }

                        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                            return false
                        }

                        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                            return false
                        }

                        override fun onDestroyActionMode(mode: ActionMode?) {
                        }
                    }
            }
        }

        binding.insertMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.confirmMailLayout.isErrorEnabled = false
                binding.confirmMailLayout.error = null
                binding.insertMailLayout.isErrorEnabled = false
                binding.insertMailLayout.error = null
                showDisclaimer(true)
                when {
                    binding.confirmMail.text.isNullOrBlank() -> {
                        binding.btnConfirmMail.isEnabled = false
                    }
                    isValidEmail(s.toString()) -> {
                        binding.btnConfirmMail.isEnabled =
                            s.toString(
                            ) == binding.confirmMail.text.toString()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Disabling on every change means an edit never leaves a stale enabled state;
                // afterTextChanged then decides whether to re-enable.
                binding.btnConfirmMail.isEnabled = false
            }
        })
        // Validation runs when the field loses focus; regaining focus clears its error and shows
        // the disclaimer again.
        binding.insertMail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                when {
                    binding.insertMail.text.isNullOrBlank() -> {
                        binding.btnConfirmMail.isEnabled = false
                    }
                    // A valid address that differs from the confirmation puts the mismatch error
                    // on confirmMailLayout, not on this field.
                    isValidEmail(binding.insertMail.text) -> {
                        if (binding.insertMail.text.toString() == binding.confirmMail.text.toString()) {
                            binding.btnConfirmMail.isEnabled = true
                        } else {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_not_matched_confirmation
                                )
                            binding.btnConfirmMail.isEnabled = false
                        }
                    }
                    else -> {
                        // For input that fails isValidEmail, the error names the forbidden
                        // characters when at least one from this character class is present, and
                        // the class itself is appended to the message; otherwise the generic error
                        // is shown. Both cases hide the disclaimer.
                        if (Pattern.compile("[\\&\$+,:;=?#|'<>^*()%!-]")
                                .matcher(binding.insertMail.text).find()
                        ) {
                            showDisclaimer(false)
                            binding.insertMailLayout.isErrorEnabled = true
                            binding.insertMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_invalid_characters
                                ) + " [\\&\$+,:;=?#|'<>^*()%!-]"
                        } else {
                            showDisclaimer(false)
                            binding.insertMailLayout.isErrorEnabled = true
                            binding.insertMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_email_input_error_text
                                )
                        }
                    }
                }
            } else {
                showDisclaimer(true)
                binding.insertMailLayout.isErrorEnabled = false
                binding.insertMailLayout.error = null
            }
        }

        binding.confirmMail.addTextChangedListener(object : TextWatcher {
            // Enables the button and clears the errors on both layouts only when this text is
            // valid and equals insertMail. When it is invalid, nothing changes here beyond
            // onTextChanged's disable, so any error already shown stays until a focus change or a
            // matching edit.
            override fun afterTextChanged(s: Editable?) {
                if (isValidEmail(s.toString())) {
                    if (s.toString() == binding.insertMail.text.toString()) {
                        binding.insertMailLayout.isErrorEnabled = false
                        binding.confirmMailLayout.isErrorEnabled = false
                        binding.confirmMailLayout.error = null
                        binding.insertMailLayout.error = null
                        binding.btnConfirmMail.isEnabled = true
                    } else {
                        binding.btnConfirmMail.isEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.btnConfirmMail.isEnabled = false
            }
        })
        // Mirrors the insertMail focus logic, but errors go only to confirmMailLayout and the
        // disclaimer is never touched.
        binding.confirmMail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                when {
                    binding.confirmMail.text.isNullOrBlank() -> {
                        binding.btnConfirmMail.isEnabled = false
                    }

                    isValidEmail(binding.confirmMail.text) -> {
                        if (binding.insertMail.text.toString() == binding.confirmMail.text.toString()) {
                            binding.btnConfirmMail.isEnabled = true
                        } else {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_not_matched_confirmation
                                )
                            binding.btnConfirmMail.isEnabled = false
                        }
                    }
                    else -> {
                        if (Pattern.compile("[\\&\$+,:;=?#|'<>^*()%!-]")
                                .matcher(binding.confirmMail.text).find()
                        ) {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_invalid_characters
                                ) + " [\\&\$+,:;=?#|'<>^*()%!-]"
                        } else {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_email_input_error_text
                                )
                        }
                    }
                }
            } else {
                binding.confirmMailLayout.isErrorEnabled = false
                binding.confirmMailLayout.error = null
            }
        }

        // Rejects any input chunk that contains whitespace
        val whiteSpaceFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    // Returning "" replaces the whole chunk from start to end, so inserting "ab c"
                    // in one go drops all four characters, not just the space; returning null
                    // keeps the source unchanged.
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning the array replaces any filters the fields already had; the same filter
        // instance serves both fields.
        binding.insertMail.filters = arrayOf<InputFilter>(whiteSpaceFilter)
        binding.confirmMail.filters = arrayOf<InputFilter>(whiteSpaceFilter)

        // On Done, repeats the confirmMail focus-loss checks.
        binding.confirmMail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                when {
                    binding.confirmMail.text.isNullOrBlank() -> {
                        binding.btnConfirmMail.isEnabled = false
                    }
                    isValidEmail(binding.confirmMail.text) -> {
                        if (binding.insertMail.text.toString() == binding.confirmMail.text.toString()) {
                            // The keyboard is hidden only when the two addresses are valid and
                            // match; on any error it stays open for correction.
                            hideKeyboard(v)
                            binding.btnConfirmMail.isEnabled = true
                        } else {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_not_matched_confirmation
                                )
                            binding.btnConfirmMail.isEnabled = false
                        }
                    }
                    else -> {
                        if (Pattern.compile("[\\&\$+,:;=?#|'<>^*()%!-]")
                                .matcher(binding.confirmMail.text).find()
                        ) {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_email_invalid_characters
                                ) + " [\\&\$+,:;=?#|'<>^*()%!-]"
                        } else {
                            binding.confirmMailLayout.isErrorEnabled = true
                            binding.confirmMailLayout.error =
                                getRemoteString(
                                    resources,
                                    R.string.label_email_input_error_text
                                )
                        }
                    }
                }
            }
            // Returning true consumes every editor action, Done or not, so the IME's default
            // handling never runs for this field.
            true
        }

        // The button can only be clicked once the listeners above have enabled it.
        binding.btnConfirmMail.setOnClickListener {
            hideKeyboard(it)
            execute()
        }
        // If the fragment has no context, no font is loaded and both toolbar titles keep their
        // default typeface.
        val typeface: Typeface? = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (typeface != null) {
            binding.collapsingToolbarRegistrationMail.setCollapsedTitleTypeface(
                typeface
            )
            binding.collapsingToolbarRegistrationMail.setExpandedTitleTypeface(typeface)
        }
        // Focus plus SHOW_IMPLICIT ask for the soft keyboard to open on the first mail field.
        binding.insertMail.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.insertMail, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showDisclaimer(visible: Boolean = true) {
        // The disclaimer can only show when fiscalCode is all digits: "0123" follows the visible
        // flag, while "AB12" always hides it.
        if (fiscalCode.matches("[0-9]*".toRegex())) {
            binding.emailDisclaimer.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            binding.emailDisclaimer.visibility = View.GONE
        }
    }

    /**
     * The listener is stored only when the host implements OnFragmentInteractionListener; every
     * navigation in this fragment goes through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationEmailBinding.inflate(inflater, container, false)
        // The !! throws if the fragment was created without the bundle that newInstance builds.
        fiscalCode = arguments?.getString("fiscalCode")!!
        userId = arguments?.getString("userId")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            binding.toolbarRegistrationMail,
            R.string.label_signup_second_step_page_title
        )
        setupUI()
        // Runs after setupUI, which had just requested the soft input for insertMail.
        activity?.let { hideKeyboard(it) }
    }

    /**
     * Serializes the activity-scoped documentsReadList to JSON and stores it under the given key:
     * the server userId on success, or the typed mail for status 409.
     */
    private fun storeDocumentsRead(userId: String) {
        ProfileStore.getInstance().storeGdprDocumentsRead(
            userId, Gson().toJson(
                viewModel.documentsReadList
            )
        )
    }

    /**
     * Empty input returns false before Validators is called; Editable values from the fields pass
     * in directly as CharSequence.
     */
    fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && Validators.isEmailValid(target.toString())
    }
}

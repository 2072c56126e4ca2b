/*
 * Lets a user ask for a password reset by entering an e-mail and a four-character customer code.
 * setupUI wires text watchers and Done-key listeners on both fields. Every edit disables the
 * confirm button, and it is turned back on only when isValidEmail accepts the e-mail and the code
 * has exactly four characters. Pressing the button runs execute, which sends a
 * ResetPasswordRequest on the IO scheduler and shows success or error dialogs on the main thread.
 * The host activity supplies back navigation through listener and a loading indicator through
 * getLoginActivity, and binding must be inflated before onViewCreated calls setToolbar and
 * setupUI.
 */
package it.daltalor.app.axa.com.daltalor.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentResetPasswordBinding
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordErrorResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordRequest
import retrofit2.HttpException
import java.util.Locale

class ResetPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResetPasswordBinding
    /**
     * Assigned in onAttach only when the host implements OnFragmentInteractionListener; otherwise
     * the first listener.nav access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnFragmentInteractionListener
    private val TAG = ResetPasswordFragment::class.java.simpleName

    @SuppressLint("CheckResult")
    private fun execute() {
        // The safe call makes this a no-op when the host is not a LoginActivity.
        getLoginActivity()?.showLoading()
        val email = binding.resetmMail.text.toString()
        val customerCode = binding.resetCustomerCode.text.toString()
        // Both values are sent exactly as typed, with no trimming.
        val request = ResetPasswordRequest(email, customerCode)
        // The network call runs on the IO scheduler while every callback below runs on the main
        // thread, so the dialogs can be built there.
        val observable = AuthenticationServiceImpl.resetPassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Adding the subscription to the BaseFragment compositeDisposable lets it be disposed
        // together with the fragment's other subscriptions.
        compositeDisposable.add(observable.subscribe({ response ->
            getLoginActivity()?.hideLoading()
            Log.d(TAG, "response mail $response")
            // On success, Done moves the navigation back one step, leaving this screen.
            AlertDialog.Builder(requireContext())
                .setTitle(getRemoteString(resources, R.string.label_common_alert_recover_password_success_title))
                .setMessage(getRemoteString(resources, R.string.label_common_alert_recover_password_success_body))
                .setPositiveButton(getRemoteString(resources, R.string.label_common_alert_action_done)) { _, _ ->
                    listener.nav.goOneBack()
                }
                .create()
                .show()

        }, { error ->
            try {
                // Only an HTTP error carries a server body to parse; network and other failures
                // fall through to null.
                val errorBody = if (error is HttpException) {
                    val gson = Gson()
                    try {
                        // If the body cannot be parsed as ResetPasswordErrorResponse, the
                        // exception is caught and errorBody becomes null, so the generic dialog
                        // still appears.
                        gson.fromJson(error.response()?.errorBody()?.string(), ResetPasswordErrorResponse::class.java)
                    } catch (parseError: Exception) {
                        null
                    }
                } else {
                    null
                }

                // The parsed code only decides whether an analytics event is logged; the user sees
                // the same dialog for every error.
                if (errorBody?.code == "customerCodeError") {
                    mFirebaseAnalytics?.logEvent(
                        "RecuperaPW_Errore_Customer_Code",
                        "Errore nel recupero password, customerCode errato"
                    )
                }

                // The loading indicator is hidden here because RxJava does not call the completion
                // callback after an error.
                getLoginActivity()?.hideLoading()
                AlertDialog.Builder(requireContext())
                    .setTitle(getRemoteString(resources, R.string.label_password_recovery_title))
                    .setMessage(getRemoteString(resources, R.string.registration_alert_error_no_data_found_body))
                    .setPositiveButton(getRemoteString(resources, R.string.pinpad_retry_text_1)) { _, _ ->
                        // pass
                    }
                    .create()
                    .show()

                Log.d(TAG, "response mail $error")

            } catch (err: Exception) {
                throw err
            }
        }, {
            // The completion callback also hides the indicator, which covers a stream that
            // completes without emitting a value.
            getLoginActivity()?.hideLoading()
        }))
    }

    private fun setToolbar(toolbar: Toolbar, titleRemoteString: Int) {
        // Passing null as the theme loads the drawable without theme attributes applied.
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeButtonEnabled(true)
            // A remote string "recupero password" would become the title "Recupero password".
            title = getRemoteString(resources, titleRemoteString).capitalizeFirstLetter()
        }

        // The toolbar back arrow takes the same navigation step as the success dialog's button.
        toolbar.setNavigationOnClickListener {
            listener.nav.goOneBack()
        }
    }


    private fun setupUI() {
        binding.resetPasswordBtn.text = getRemoteString(resources, R.string.label_password_recovery_confirm_button_title)
        binding.recoverPassword.text = getRemoteString(resources, R.string.label_password_recovery_subtitle)


        with(binding.resetMailLayout) {
            // Setting the expanded size to the collapsed size keeps the hint text the same size
            // when it floats above the field.
            setExpandedTextSize(collapsedTextSize)
            this.hint =
                getRemoteString(resources, R.string.label_password_recovery_email).toUpperCase(Locale.getDefault())
            typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        with(binding.resetCustomerCodeLayout) {
            // The customer code field copies the e-mail layout's collapsed size so both hints
            // match.
            setExpandedTextSize(binding.resetMailLayout.collapsedTextSize)
            this.hint =
                getRemoteString(resources, R.string.label_password_recovery_customer_code).toUpperCase(Locale.getDefault())
            typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        // When the fragment has no context, the fonts are not loaded and both title typefaces keep
        // their defaults.
        context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }?.let { font ->
            binding.collapsingToolbarRegistrationResetPassword.setCollapsedTitleTypeface(font)
            binding.collapsingToolbarRegistrationResetPassword.setExpandedTitleTypeface(font)
        }

        // block the copy/paste action mode on the e-mail field
        binding.resetmMail.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false cancels the selection action mode before it is shown, so the
            // remaining callbacks never have anything to handle.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        binding.resetmMail.setOnEditorActionListener { _, action, key ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                // Reads the field directly rather than the listener's view argument.
                if (isValidEmail(binding.resetmMail.text.toString())) {
                    binding.resetMailLayout.error = null

                    // For example, a valid e-mail with the code "12" clears the e-mail error but
                    // leaves the button disabled.
                    if (binding.resetCustomerCode.text.toString().length == 4) {
                        binding.resetPasswordBtn.isEnabled = true
                    }

                    binding.resetmMail.hideKeyboard()
                } else {
                    binding.resetmMail.hideKeyboard()
                    // The error is written only when none is set, so a message already shown is
                    // not replaced.
                    if (binding.resetMailLayout.error == null) {
                        binding.resetMailLayout.error = getRemoteString(resources, R.string.label_login_email_invalid_format)
                    }
                }
            }
            // Returning true marks every editor action as handled, including actions other than
            // Done.
            true
        }

        binding.resetmMail.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Runs on each edit, after onTextChanged has disabled the button, and applies the
                // same checks as the Done key but does not hide the keyboard.
                if (isValidEmail(binding.resetmMail.text.toString())) {
                    binding.resetMailLayout.error = null
                    if (binding.resetCustomerCode.text.toString().length == 4) {
                        binding.resetPasswordBtn.isEnabled = true
                    }
                } else {
                    if (binding.resetMailLayout.error == null) {
                        binding.resetMailLayout.error = getRemoteString(resources, R.string.label_login_email_invalid_format)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // pass
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disabling the button on every change means it stays off unless afterTextChanged
                // finds both fields valid.
                binding.resetPasswordBtn.isEnabled = false
            }
        })

        // block the copy/paste action mode on the customer code field
        binding.resetCustomerCode.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        binding.resetCustomerCode.setOnEditorActionListener { _, action, key ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                val customerCodeLength = binding.resetCustomerCode.text.toString().length

                // The range holds lengths 1 to 3: "12" shows the error, while an empty field or
                // five or more characters matches neither branch, so any existing error stays as
                // it is.
                if (customerCodeLength in 1 until 4) {
                    // set error message to text input layout
                    if (binding.resetCustomerCodeLayout.error == null) {
                        binding.resetCustomerCodeLayout.error =
                            getRemoteString(resources, R.string.label_customer_code_input_error_text)
                    }
                } else if (binding.resetCustomerCode.text.toString().length == 4) {
                    // Exactly four characters clears the error, but the button is enabled only if
                    // the e-mail is also valid.
                    binding.resetCustomerCodeLayout.error = null

                    if (isValidEmail(binding.resetmMail.text.toString())) {
                        binding.resetPasswordBtn.isEnabled = true
                    }

                    binding.resetCustomerCode.hideKeyboard()
                }
            }
            true
        }

        binding.resetCustomerCode.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Applies the same length rules as the Done key, without hiding the keyboard.
                val customerCodeLength = binding.resetCustomerCode.text.toString().length

                if (customerCodeLength in 1 until 4) {
                    // set error message to text input layout
                    if (binding.resetCustomerCodeLayout.error == null) {
                        binding.resetCustomerCodeLayout.error =
                            getRemoteString(resources, R.string.label_customer_code_input_error_text)
                    }
                } else if (binding.resetCustomerCode.text.toString().length == 4) {
                    binding.resetCustomerCodeLayout.error = null

                    if (isValidEmail(binding.resetmMail.text.toString())) {
                        binding.resetPasswordBtn.isEnabled = true
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // pass
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disables the button on each keystroke, leaving afterTextChanged to decide
                // whether it comes back on.
                binding.resetPasswordBtn.isEnabled = false
            }
        })

        // execute does not check the fields again; it depends on the button being enabled only
        // after both have passed.
        binding.resetPasswordBtn.setOnClickListener {
            execute()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnFragmentInteractionListener) {
            // This is the only assignment of listener, which is later used for back navigation.
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The toolbar is set up before setupUI, and both need binding to be inflated already.
        setToolbar(binding.toolbarRegistrationResetPassword, R.string.label_password_recovery_title)

        setupUI()

        // The listener removes itself on the first pre-draw pass and returns true, so the first
        // frame is drawn normally and later frames are not affected.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * The safe cast yields null under any other host, which turns the loading calls into no-ops.
     */
    private fun getLoginActivity() = activity as? LoginActivity

    fun isValidEmail(target: CharSequence): Boolean {
        // An empty value returns false without calling Validators.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Validators.isEmailValid(target.toString())
        }
    }

    /**
     * newInstance takes no arguments and sets no bundle, so the fragment carries no starting
     * state.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            ResetPasswordFragment()
    }

}

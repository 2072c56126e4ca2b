/*
 * Implements the change-password screen: it inflates the layout, styles a collapsing toolbar and
 * wires three password fields so that the confirm button is enabled only when the new password has
 * passed local checks, matches the confirmation and the old password is filled in. Focus listeners
 * validate each field when it loses focus. Text watchers disable the button on every edit and
 * re-enable it when the conditions hold. password_valid is the shared flag that carries the new
 * password's validation result between them. Pressing confirm sends the stored user id with the
 * old and new passwords to the authentication service on an IO thread, then shows a success or
 * failure dialog on the main thread.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewPasswordBinding
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordResponse
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.HttpException

class NewpasswordFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read by every later step, so touching it before the view is
     * inflated throws.
     */
    private lateinit var binding: FragmentNewPasswordBinding
    /**
     * Host navigation callback, assigned in onAttach when the host context implements
     * OnFragmentInteractionListener; the success dialog uses its nav to go back one screen.
     */
    lateinit var listener: OnFragmentInteractionListener
    /**
     * True only after the new-password field has lost focus holding text that passed the length,
     * weak-sequence and Validators checks. Any edit to that field resets it to false, so the
     * button cannot be enabled until the field is left again.
     */
    var password_valid: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    companion object {

        private const val TAG = "NewpasswordFragment"

        @JvmStatic
        fun newInstance() = NewpasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Customize toolbar
        val toolbar: Toolbar = binding.toolbarNewPassword
        setToolbar(toolbar, R.string.label_profile_menu_cell_change_password)
        // Posting defers setupUI to a later main-thread message, so it runs after onViewCreated
        // has returned; no field listeners exist before then.
        view.post {
            setupUI()
        }
    }

    @SuppressLint("CheckResult")
    private fun execute() {
        fragmentInteractionListener?.showLoading()

        val appuserid: String
        // The !! throws if ProfileStore holds no user id, so no request is built in that case.
        appuserid = ProfileStore.instance.userid!!

        val request_data =
            ChangePasswordRequest(appuserid, binding.oldPassword.text.toString(), binding.newPassword.text.toString())

        // The work runs on the IO scheduler and results come back on the main thread, which lets
        // the dialogs below touch views.
        val call =
            AuthenticationServiceImpl.changePassword(request_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The three lambdas handle success, error and completion, and each first hides the loading
        // indicator. Adding the subscription to compositeDisposable keeps it with the fragment's
        // other subscriptions.
        compositeDisposable.add(call.subscribe({ response ->
            fragmentInteractionListener?.hideLoading()

            val builder: AlertDialog.Builder? = requireActivity()?.let {
                AlertDialog.Builder(it).setTitle(R.string.label_common_alert_change_password_success_title)
                    .setMessage(R.string.label_common_alert_change_password_success_body)
                    .also {

                        it?.setPositiveButton("OK",
                            DialogInterface.OnClickListener { dialog, id ->
                                dialog.dismiss()
                                // Closing the success dialog steps one screen back through the
                                // host's nav.
                                listener.nav.goOneBack()
                            })
                        it

                    }
            }
            // Create the AlertDialog object and return it
            builder?.create()?.show()
            "response mail${response}"
        }, {
            fragmentInteractionListener?.hideLoading()
            // Only HTTP errors show a dialog; any other error, such as an exception that is not an
            // HttpException, just hides the loader.
            if(it is HttpException){
                val gson = Gson()
                // The error body is read as a string and parsed into ChangePasswordResponse to get
                // its code; malformed JSON is caught and yields null.
                val errorBody = it.response()?.errorBody()?.string()
                val json = try {
                    gson.fromJson(errorBody, ChangePasswordResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // With a plain let, a missing body or failed parse passes null into the block;
                // String?.equals then returns false, so that case falls to the connection-failed
                // dialog. Example: code E000 or F270 shows the change-password-failed dialog,
                // while code X123 or null shows the connection one.
                json?.code.let {
                    if(it.equals("E000", ignoreCase = false) ||
                        it.equals("F270",ignoreCase = false))
                    {
                        AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.label_common_alert_change_password_failed_title)
                            .setMessage(R.string.label_common_alert_change_password_failed_body)
                            .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id ->
                                dialog.dismiss()
                            })
                            .create()
                            .show()
                    }
                    else
                    {
                        AlertDialog.Builder(requireActivity())
                            .setTitle(getResources().getRemoteString(R.string.label_login_connection_failed_title))
                            .setMessage(getResources().getRemoteString(R.string.label_login_connection_failed_body))
                            .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id ->
                                dialog.dismiss()
                            })
                            .create()
                            .show()
                    }
                }

            }
            "response mail${it.toString()}"
        },{
            // The completion handler also hides the loader when the stream completes.
            fragmentInteractionListener?.hideLoading()
        }))
    }

    /**
     * Installs the toolbar as the activity's support action bar, so the host must be an
     * AppCompatActivity or the cast throws; the title comes from getRemoteString and is
     * capitalized.
     */
    private fun setToolbar(toolbar: Toolbar, title: Int) {
        val iconNavigation = resources.getDrawable(R.drawable.ic_back_black, null)

        toolbar.apply {
            navigationIcon = iconNavigation
        }
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.apply {
            this.setHomeButtonEnabled(true)
        }
        activity.supportActionBar?.apply {
            this.setTitle(capitalizeFirstLetter(resources.getRemoteString(title)))
        }

        context?.let {
            // The bold font is set for both the collapsed and the expanded title, so the title
            // keeps one typeface while the app bar collapses; if the font cannot be loaded,
            // nothing changes.
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.also {
                binding.collapsingToolbarNewPassword.setCollapsedTitleTypeface(it)
                binding.collapsingToolbarNewPassword.setExpandedTitleTypeface(it)
            }
        }

        // Back navigation replaces this screen with MenuFragment and then hides the soft keyboard.
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goToImmediate(MenuFragment.newInstance())
            hideKeyboard(requireActivity())
        }
    }

    /**
     * Fills texts from remote strings, styles the three input layouts and attaches every
     * validation listener; it needs the binding to be inflated already.
     */
    private fun setupUI() {

        binding.oldPasswordLayout.hint = resources.getRemoteString(R.string.label_change_password_textfield_old_password_text)
        binding.newPasswordLayout.hint = resources.getRemoteString(R.string.label_change_password_textfield_new_password_text)
        binding.confirmNewPasswordLayout.hint = resources.getRemoteString(R.string.label_change_password_textfield_repeat_new_password_text)
        binding.passwordRules.setText(resources.getRemoteString(R.string.label_change_password_security_tip_text))
        binding.btnConfirmPwd.setText(resources.getRemoteString(R.string.label_confirm_uppercase))
        //Setting the editext layout Uppercase
        var passwordLayouts = arrayOf<ExtendedTextInputLayout>(
            binding.oldPasswordLayout,
            binding.newPasswordLayout,
            binding.confirmNewPasswordLayout
        )

        // All three layouts take the old-password layout's collapsed text size as their expanded
        // size, so the hint stays the same size whether it floats or sits inside the field. Hints
        // are uppercased with the default locale.
        for (i in 0..2) {

            passwordLayouts[i].setExpandedTextSize(binding.oldPasswordLayout.getCollapsedTextSize())
            passwordLayouts[i].setHint(passwordLayouts[i].hint.toString().uppercase(Locale.getDefault()))
            passwordLayouts[i].typeface =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        // Setting custom selection to edittext
        var passwordFields = arrayOf<EditText>(binding.newPassword, binding.oldPassword, binding.confirmNewPassword)

        for (i in 0..2) {
            // Returning false from onCreateActionMode stops the selection action mode from
            // starting, so the copy, cut and paste menu never appears on any of the three fields.
            passwordFields[i].customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {
                }
            }

        }

        // The visibility toggle shows only while the field has focus. Focusing collapses the app
        // bar and clears the error. Leaving the field empty sets the empty-field error, and
        // leaving it with text re-evaluates the button from the match and password_valid.
        binding.oldPassword.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.oldPasswordLayout.isPasswordVisibilityToggleEnabled = hasFocus

            if (!hasFocus) {
                //for empty

                if (binding.oldPassword.text.length > 0) {
                    binding.btnConfirmPwd.isEnabled =
                        (binding.newPassword.text.toString() == binding.confirmNewPassword.text.toString() && password_valid)

                } else {
                    binding.oldPasswordLayout.error = resources.getRemoteString(R.string.label_change_password_old_empty_error_text)
                }
            } else {
                binding.appbarNewPassword.setExpanded(false)
                binding.oldPasswordLayout.error = null
            }
        }
        // Checks run only when the field loses focus with text, in this order: under 8 characters,
        // then a common-sequence match, then Validators. The first failure sets its error and
        // leaves password_valid false. An empty field gets no error.
        binding.newPassword.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.newPasswordLayout.isPasswordVisibilityToggleEnabled = hasFocus

            if (!hasFocus) {
                //for empty

                if (binding.newPassword.text.length > 0) {
                    //for min 8 char
                    if (binding.newPassword.text.length < 8) {
                        binding.newPasswordLayout.error = resources.getRemoteString(R.string.label_change_password_security_tip_field_error_text)
                    } else {
                        //for weak password
                        val pattern = Pattern.compile(
                            "password|qwerty|1234|2345|4567|34567|123456|98765|65432|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000"
                        )
                        // find matches anywhere in the text and is case-sensitive: mypass1234x
                        // fails on 1234, while Password9!x passes this step because of the capital
                        // P.
                        if (pattern.matcher(binding.newPassword.text).find()) {
                            binding.newPasswordLayout.error = resources.getRemoteString(R.string.label_change_password_security_tip_field_error_text2)

                        } else if (!Validators.isPasswordValidForRegistration(binding.newPassword.text.toString())) {
                            binding.newPasswordLayout.error =
                                resources.getRemoteString(R.string.label_change_password_security_tip_field_error_text)
                        } else {
                            // The only place where password_valid becomes true.
                            password_valid = true
                        }
                    }
                }
            } else {
                binding.appbarNewPassword.setExpanded(false)
                binding.newPasswordLayout.error = null
            }
        }
        binding.confirmNewPassword.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                binding.confirmNewPasswordLayout.isPasswordVisibilityToggleEnabled = hasFocus
                // Leaving the confirmation field runs the shared match check, which also sets the
                // mismatch error.
                if (!hasFocus) validateForMatchingPassword()
                else {
                    binding.appbarNewPassword.setExpanded(false)
                    binding.confirmNewPasswordLayout.error = null
                }
            }

        binding.confirmNewPassword.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                binding.confirmNewPasswordLayout.error = null

                // This enable path checks the match, the old password and password_valid.
                if (s.toString() == binding.newPassword.text.toString()) {
                    if (binding.oldPassword.text.toString().isNotEmpty() && password_valid) {
                        binding.btnConfirmPwd.isEnabled = true
                    }
                } else {
                    binding.btnConfirmPwd.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged always disables the button first; afterTextChanged then re-enables
                // it only when both new fields match, the new password passed validation and the
                // old password is non-empty.
                binding.btnConfirmPwd.isEnabled = false
            }
        })

        // Any edit clears the error and resets password_valid, so the new password must lose focus
        // again to be revalidated.
        binding.newPassword.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordLayout.error = null
                password_valid = false

                if (s.toString() == binding.confirmNewPassword.text.toString()) {
                    if (binding.oldPassword.text.toString().isNotEmpty() && password_valid) {
                        binding.btnConfirmPwd.isEnabled = true
                    }
                } else {
                    binding.btnConfirmPwd.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Disables the button on every change, before afterTextChanged runs.
                binding.btnConfirmPwd.isEnabled = false
            }
        })

        // Rejects the whole inserted chunk when it contains any whitespace, rather than removing
        // only the spaces: pasting ab cd inserts nothing. Returning null keeps the input
        // unchanged.
        val stripWhitespaceFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning filters replaces any filters the fields already had.
        binding.oldPassword.filters = arrayOf<InputFilter>(stripWhitespaceFilter)
        binding.newPassword.filters = arrayOf<InputFilter>(stripWhitespaceFilter)
        binding.confirmNewPassword.filters = arrayOf<InputFilter>(stripWhitespaceFilter)

        // Returning true consumes the action. Done on a blank field disables the button. false is
        // returned, letting the field's default Done handling run, only when
        // validateForMatchingPassword leaves the button enabled. All other actions are consumed as
        // well.
        binding.confirmNewPassword.setOnEditorActionListener { textView, actionId, keyEvent ->

            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val editableText: Editable? = binding.confirmNewPassword.text

                if (editableText == null || editableText.isBlank()) {
                    binding.btnConfirmPwd.setEnabled(false)
                } else {

                    if (validateForMatchingPassword()) {
                        handled = false
                        return@setOnEditorActionListener handled

                    }

                }
            }
            return@setOnEditorActionListener true
        }
        binding.btnConfirmPwd.setOnClickListener() {
            // Sends the request with whatever the fields hold at the moment of the click.
            execute()
        }
    }

    /**
     * Returns the button's state after the check. When the fields match and password_valid is true
     * but the old password is empty, the button keeps its previous state. The mismatch error is
     * also shown when the fields match but password_valid is false.
     */
    private fun validateForMatchingPassword() : Boolean {
        if (binding.newPassword.text.toString() == binding.confirmNewPassword.text.toString() &&
            password_valid
        ) {
            if (binding.oldPassword.text.toString().isNotEmpty()) {
                binding.btnConfirmPwd.isEnabled = true
            }
        } else {
            binding.confirmNewPasswordLayout.error = resources.getRemoteString(R.string.label_change_password_not_matching_error_text)
            binding.btnConfirmPwd.isEnabled = false
        }
        return binding.btnConfirmPwd.isEnabled
    }
}

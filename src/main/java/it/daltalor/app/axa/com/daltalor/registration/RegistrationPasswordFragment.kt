/*
 * Lets the user choose and confirm a password during sign-up, then sends it to the server with the
 * email and fiscal code taken from the fragment arguments. newInstance packs those values into a
 * Bundle, onCreateView reads them back, and onViewCreated calls setUpUI. setUpUI wires focus and
 * text listeners that run checkPassword and keep the confirm button enabled only while both fields
 * match and passwordValid is true. A click on the button calls confirmPassword; on success
 * fetchUser loads the profile and closes the activity with POSTLOGIN_SUCCESS, while on failure the
 * activity closes with RESET_PASSWORD_ERROR when opened from login, or else shows a retry dialog.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRegistrationPasswordBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.SetPasswordRequest
import it.daltalor.app.axa.com.daltalor.setForgetPasswordCacheEmail
import java.util.regex.Pattern

/**
 * Fragment di registrazione in cui l'utente sceglie la password.
 */
class RegistrationPasswordFragment
    : BaseFragment() {

    private val TAG = RegistrationPasswordFragment::class.java.simpleName

    lateinit var listener: OnFragmentInteractionListener
    private lateinit var binding: FragmentRegistrationPasswordBinding
    // Written only by checkPassword and read by the listeners to decide whether the confirm button
    // may be enabled; it starts false, so the button stays off until a check passes.
    var passwordValid = false
    lateinit var email: String
    lateinit var token: String
    // Chooses which failure path confirmPassword takes: close the activity with an error result,
    // or show a dialog.
    var isFromLogin = false
    lateinit var fiscalCode: String

    // The checks run in order, and the first failing one puts its message on the first field's
    // layout and clears passwordValid: length under 8, then any listed common word or digit run,
    // then Validators.isPasswordValidForRegistration, then a mismatch with a non-empty
    // confirmation. For example "Abcd1234!" has 9 characters but fails at the second step because
    // it contains "1234". An empty first field clears passwordValid without changing the shown
    // error.
    private fun checkPassword(){
        if (binding.inserisciPassword.text.isNotEmpty()) {
            if (binding.inserisciPassword.text.length < 8) {
                binding.inserisciPasswordLayout.error = getRemoteString(resources, R.string.label_signup_create_password_page_password_length_error_message)
                passwordValid = false

            } else {
                val checkPass =
                    Pattern.compile("password|qwerty|1234|2345|4567|34567|123456|98765|65432|1111|2222|3333|4444|5555|6666|7777|8888|9999|0000")
                // find() searches anywhere in the text, so a listed sequence inside a longer
                // password is enough to reject it, and the match is case-sensitive.
                val isPassWeak = checkPass.matcher(binding.inserisciPassword.text)
                if (isPassWeak.find()) {
                    binding.inserisciPasswordLayout.error = getRemoteString(resources, R.string.label_change_password_security_tip_field_error_text2)
                    passwordValid = false
                } else if (!Validators.isPasswordValidForRegistration(binding.inserisciPassword.text.toString())) {
                    binding.inserisciPasswordLayout.error = getRemoteString(resources, R.string.label_signup_create_password_page_message)
                    passwordValid = false
                } else if (binding.inserisciPassword.text.toString() != binding.confermaPassword.text.toString() &&
                    binding.confermaPassword.text.isNotEmpty() &&
                    binding.inserisciPassword.text.isNotEmpty()
                ) {
                    // Reached only when the confirmation is non-empty and differs, so filling the
                    // first field before the second shows no mismatch; the error goes on the first
                    // field's layout, not the confirmation's.
                    binding.inserisciPasswordLayout.error = getRemoteString(resources, R.string.label_signup_choose_password_page_password_check_error_message)
                    passwordValid = false
                } else {
                    passwordValid = true
                    binding.inserisciPasswordLayout.error = null
                }
            }
        } else {
            passwordValid = false
        }
    }

    // Shows the progress bar, builds a SetPasswordRequest from the argument email, the fiscal code
    // and the first field's text, and calls setPassword on an IO thread with the results handled
    // on the main thread. The button is only enabled while that text equals the confirmation.
    @SuppressLint("CheckResult")
    private fun confirmPassword() {
        mFirebaseAnalytics?.logEvent("registrazione_conferma_password", "Click su bottone Conferma Password e Accedi" )
        fragmentShowLoading(binding.fragmentProgressBarReport)

        // The error handler passes this local email to setForgetPasswordCacheEmail.
        val email = this.email
        val fiscalCode = this.fiscalCode
        val password = binding.inserisciPassword.text.toString()
        val body = SetPasswordRequest(email,fiscalCode,password)

        AuthenticationServiceImpl.setPassword(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    fragmentHideLoading(binding.fragmentProgressBarReport)
                    mFirebaseAnalytics?.logEvent("signup_ok", "Registrazione utente completata")

                    // Both branches of fetchUser end in goToCreateCode, so a successful password
                    // call always leads to closing the activity with success.
                    fetchUser()

                },

                {

                    mFirebaseAnalytics?.logEvent("signup_fail", "Registrazione utente non completata")
                    fragmentHideLoading(binding.fragmentProgressBarReport)
                    // From login, the email is cached and the activity returns
                    // RESET_PASSWORD_ERROR to its caller instead of showing a dialog.
                    if(isFromLogin){
                        setForgetPasswordCacheEmail(email)
                        activity?.setResult(Globals.RESET_PASSWORD_ERROR)
                        activity?.finish()
                    } else {
                        showErrorDialog()
                    }
                },

                {
                    // Completion handler; it hides the progress bar just as the other two handlers
                    // do.
                    fragmentHideLoading(binding.fragmentProgressBarReport)

                }
            )
            .also { compositeDisposable.add(it) }
    }

    // Ends the flow by handing POSTLOGIN_SUCCESS back to whatever started the hosting activity for
    // a result.
    private fun goToCreateCode(){
        activity?.setResult(Globals.POSTLOGIN_SUCCESS)
        activity?.finish()
    }

    private fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {
        // Fetch the current flags.
        val lFlags = pActivity.window.decorView.systemUiVisibility
        // Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pActivity.window.decorView.systemUiVisibility = if (pIsDark) lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


    // Requires the fragment to be attached to an AppCompatActivity, because the cast is unchecked;
    // the bold font is applied to both title states only when it loads.
    private fun setToolbar(toolbar: Toolbar, title: String?) {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = title
        val font =  this.context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (font != null) {
            binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            binding.collapsingToolbar.setExpandedTitleTypeface(font)
        }
    }


    // Builds every label from getRemoteString and installs all listeners and filters on the two
    // password fields and the confirm button; onViewCreated calls it once.
    private fun setUpUI() {
        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar, getRemoteString(resources, R.string.label_signup_choose_password_page_title))
        //Applico il bold alla seconda parte del testo
        val firstText = getRemoteString(resources,R.string.label_signup_choose_password_page_message_part1_regular)
        val secondText = getRemoteString(resources, R.string.label_signup_choose_password_page_message_part2_bold)
        val thirdText = getRemoteString(resources, R.string.label_signup_choose_password_page_message_part3_regular)
        val text =  String.format("%s%s%s", firstText, secondText, thirdText)
        val spannableString: SpannableString = SpannableString(text)
        val font = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        // The span runs from the start of the second part to the start of the third, and indexOf
        // finds the first occurrence of each. For example, with parts "Choose ", "a strong
        // password" and " now", the span covers indices 7 to 24.
        spannableString.setSpan(CustomTypefaceSpan("", font!!), text.indexOf(secondText), text.indexOf(thirdText) , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.passDescription.text = spannableString

        binding.subtitlePassword.text = getRemoteString(resources, R.string.label_signup_choose_password_page_subtitle)
        binding.inserisciPasswordLayout.hint = getRemoteString(resources, R.string.label_signup_create_password_page_password)
        binding.confermaPasswordLayout.hint = getRemoteString(resources, R.string.label_signup_create_password_page_confirm_password)
        arrayOf(binding.inserisciPasswordLayout, binding.confermaPasswordLayout).forEach {
            // Using the collapsed size as the expanded size keeps the hint the same size whether
            // it floats or sits in the field.
            it.setExpandedTextSize(binding.inserisciPasswordLayout.collapsedTextSize)
            // toUpperCase uses the default locale.
            val text = it.hint.toString().toUpperCase()
            it.hint = text
            it.typeface = ResourcesCompat.getFont(it.context, R.font.source_sans_pro_semibold)
        }

        // Disabilita il menu di selezione (copia/incolla) sui campi password
        arrayOf(binding.inserisciPassword, binding.confermaPassword).forEach {
            // Returning false from onCreateActionMode stops the selection mode from starting, so
            // no copy, cut or paste menu appears.
            it.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
        }

        // The visibility toggle is shown only while the field has focus; leaving it runs the full
        // check, and entering it clears the error while the user edits.
        binding.inserisciPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.inserisciPasswordLayout.isPasswordVisibilityToggleEnabled = hasFocus
            if(!hasFocus) {
                checkPassword()
            } else {
                binding.inserisciPasswordLayout.error = null
            }
        }

        //Controllo nella lost focus del confirm Password
        binding.confermaPassword.setOnFocusChangeListener { _, hasFocus ->
            binding.confermaPasswordLayout.isPasswordVisibilityToggleEnabled = hasFocus
            // Leaving the confirmation only ever turns the button off when passwordValid is false;
            // a mismatch is left to the text watchers.
            if(!hasFocus){
               if(!passwordValid) {
                   binding.btnConfirmPwd.isEnabled = false
               } else {
                       if(binding.inserisciPassword.text.toString() == binding.confermaPassword.text.toString()){
                           binding.btnConfirmPwd.isEnabled = true
                   }
               }
            } else {
                binding.confermaPasswordLayout.error = null
            }
        }

        //Controllo al cambio del testo del confirm Password
        binding.confermaPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs the full check on every edit, then enables the button only when both texts
                // are equal and the check passed, so a later edit can turn it off again.
                checkPassword()

                binding.btnConfirmPwd.isEnabled = s.toString() == binding.inserisciPassword.text.toString() && passwordValid
            }
        })

        //Controllo al cambio del testo della Password
        binding.inserisciPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the confirmation watcher, comparing against the confirmation field
                // instead.
                checkPassword()

                binding.btnConfirmPwd.isEnabled = s.toString() == binding.confermaPassword.text.toString() && passwordValid
            }
        })

        // Returning "" drops the whole inserted chunk if any character in it is whitespace, so
        // inserting "ab c" at once adds nothing; returning null keeps the input unchanged.
        val blockSpacing = InputFilter { source, start, end, dest, dstart, dend ->
            for(i in start until end){
                if(Character.isWhitespace(source[i])) return@InputFilter ""
            }
            return@InputFilter null
        }

        // Assigning filters replaces any filters the fields already had, so the one instance is
        // all that remains on both fields.
        binding.inserisciPassword.filters = arrayOf(blockSpacing)
        binding.confermaPassword.filters = arrayOf(blockSpacing)

        binding.btnConfirmPwd.setOnClickListener {
            hideKeyboard(it)
            confirmPassword()
        }
    }

    private fun showErrorDialog() {
        // The retry button only closes the dialog; the user must tap confirm again to resend.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getRemoteString(resources, R.string.label_common_alert_connection_failed_title))
            .setMessage(getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
            .setPositiveButton(getRemoteString(resources, R.string.pinpad_retry_text_1)) { _, _ ->
            }
        builder.create().show()
    }

    // Uses the interaction listener's loading indicator rather than the fragment's progress bar,
    // and adds no subscribeOn or observeOn here, so the stream returned by BFFService decides the
    // threads.
    fun fetchUser() {
        getFragmentInteractionListener()?.showLoading()
        BFFService.getInstance(requireContext()).fetchUser().subscribe(
            {
                getFragmentInteractionListener()?.hideLoading()
                // After the fetch, a present user id gets a fixed prefix, goes through
                // AES256Cipher.encrypt, and is set as the user id in both Crashlytics and
                // Analytics; when it is null, only the Analytics id is cleared.
                val userid = ProfileStore.getInstance().userid
                if (userid != null) {
                    FirebaseCrashlytics.getInstance().setUserId(AES256Cipher.encrypt("DaltaLor_" + userid))
                    FirebaseAnalytics.getInstance(requireContext()).setUserId(AES256Cipher.encrypt("DaltaLor_" + userid))
                } else {
                    FirebaseAnalytics.getInstance(requireContext()).setUserId(null)
                }
                goToCreateCode()
            },
            {
                getFragmentInteractionListener()?.hideLoading()
                // A failed profile fetch still finishes with success, since the password has
                // already been set.
                goToCreateCode()
            }
        ).also { compositeDisposable.add(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the host as listener when it implements OnFragmentInteractionListener.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegistrationPasswordBinding.inflate(inflater, container, false)

        // Email and token must be present in the arguments, because the !! throws otherwise; a
        // missing fiscal code becomes an empty string.
        email = arguments?.getString(PARAMS_EMAIL)!!
        token = arguments?.getString(PARAMS_TOKEN)!!
        fiscalCode = arguments?.getString(PARAMS_FISCAL_CODE) ?: ""
        if(arguments != null){
            // getBoolean returns false when the key is absent.
            isFromLogin = arguments?.getBoolean(PARAMS_IS_FROM_LOGIN) ?: false
        } else {
            isFromLogin = false
            setForgetPasswordCacheEmail(null)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics?.logEvent("registrazione_view_conferma_password", "Visualizzazione schermata" )
        setUpUI()
    }

    // Null when the fragment is detached or hosted by another activity type.
    val mainActivity: MainActivity?
        get() {
            return (activity as? MainActivity)
        }


    companion object {
        private const val PARAMS_EMAIL = "email"

        private const val PARAMS_TOKEN = "token"

        private const val PARAMS_IS_FROM_LOGIN = "isFromLogin"

        private const val PARAMS_FISCAL_CODE = "fiscalCode"



        /**
         * Supplies the arguments that onCreateView requires; a null fiscalCode is read back as an
         * empty string, and isFromLogin defaults to false.
         */
        @JvmStatic
        fun newInstance(email: String, fiscalCode: String?, token: String, isFromLogin: Boolean = false) =
            RegistrationPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_EMAIL, email)
                    putString(PARAMS_FISCAL_CODE, fiscalCode)
                    putString(PARAMS_TOKEN, token)
                    putBoolean(PARAMS_IS_FROM_LOGIN, isFromLogin)
                }
            }
    }
}

/*
 * Runs the login screen: it labels the form from remote strings, checks the email and password as
 * they are typed, and sends them to the authentication service. A successful login is followed by
 * a user fetch, and then the result is reported. onCreateView inflates the binding, and
 * onViewCreated wires the toolbar, the field listeners, the help panel and the assistance rows.
 * updateSignInEnabled is the single gate for signing in: it runs on resume, on each edit and on
 * the keyboard Done action. The flag set by newInstance is read once in onActivityCreated.
 * Navigation goes through the listener's navigator, and the network subscription is held in
 * compositeDisposable.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.getInputMethodWindowVisibleHeight
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentLoginBinding
import it.daltalor.app.axa.com.daltalor.forgetPasswordCacheEmail
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest
import it.daltalor.app.axa.com.daltalor.profile.LogoutProfileFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationFragment
import it.daltalor.app.axa.com.daltalor.resetpassword.ResetPasswordFragment
import it.daltalor.app.axa.com.daltalor.widget.FooterView
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import java.util.Locale
import retrofit2.HttpException

/**
 * Hosted by a LoginActivity, which shows and hides the loading state and receives loginCompleted,
 * inside an AppCompatActivity that owns the toolbar.
 */
class LoginFragment : BaseFragment() {
    private val TAG = LoginFragment::class.java.simpleName
    /**
     * Assigned in onCreateView, so any member that reads it must run after view creation, or
     * Kotlin throws for an uninitialized lateinit.
     */
    private lateinit var binding: FragmentLoginBinding
    /**
     * Both this and helpLayout are looked up in onViewCreated, and the click and layout listeners
     * registered there read them later.
     */
    private lateinit var footerBar: FooterView
    private lateinit var helpLayout: ConstraintLayout

    companion object {
        @JvmStatic
        fun newInstance(force: Boolean = false): LoginFragment = LoginFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("FORCE_LOGOUT_ACTION", force)
            arguments = bundle
        }
    }

    /**
     * Null when the host is another activity or the fragment is detached; forgotPassword relies on
     * it being non-null because it uses !!.
     */
    val loginActivity: LoginActivity?
        get() = activity as? LoginActivity

    /**
     * Closes the keyboard first, then slides in the reset-password screen; if there is no listener
     * or no navigator, nothing is pushed.
     */
    private fun forgotPassword() {
        hideKeyboard(loginActivity!!)

        fragmentInteractionListener?.let { listener ->
            listener.nav?.let { navigator ->
                navigator.goWithHorizontalSlide(
                    ResetPasswordFragment.newInstance()
                )

            }
        }
    }

    /**
     * Reads the current decor flags and changes only the light-status-bar bit, so every other
     * system UI flag set by the host is kept. Below API 23 the flag does not exist and the method
     * does nothing.
     */
    fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {

        // Gets the current system UI visibility
        var systemUiVisibilityFlags = pActivity.window.decorView.getSystemUiVisibility()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            systemUiVisibilityFlags = if (pIsDark) {
                // pIsDark true clears the bit, which gives light icons on a dark bar; false sets
                // it, which gives dark icons.
                systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            pActivity.window.decorView.systemUiVisibility = systemUiVisibilityFlags
        }
    }

    private fun openLogoutProfile() {
        hideKeyboard(loginActivity!!)

        fragmentInteractionListener?.let { listener ->
            listener.nav?.let { navigator ->
                navigator.goWithHorizontalSlide(
                    LogoutProfileFragment.newInstance()
                )
            }
        }
    }

    /**
     * Installs the toolbar as the support action bar, with a back arrow, a remote title and bold
     * fonts on the collapsing toolbar. It needs binding to be inflated and the host to be an
     * AppCompatActivity, or the cast below throws.
     */
    private fun setToolbar(toolbar: Toolbar, @StringRes idTitle: Int) {

        toolbar.navigationIcon =
            resources.getDrawable(
                R.drawable.ic_back_black,
                context?.theme
            )

        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = getRemoteString(resources, idTitle)

            // If there is no context, the font lookup is skipped and the collapsing toolbar keeps
            // its default typefaces.
            context?.let {
                ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
            }?.let { font ->
                binding.collapsingToolbarLogin.setCollapsedTitleTypeface(font)
                binding.collapsingToolbarLogin.setExpandedTitleTypeface(font)
            }
        }

        // The back arrow goes through the activity's back handling, so it reaches the same path as
        // the system back button.
        toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressed() }
    }

    @SuppressLint("CheckResult")
    private fun signIn() {

        hideKeyboard(requireActivity())

        loginActivity?.showLoading()

        val email = binding.email.text.toString()
        val password = binding.password.text.toString()

        val request = LoginRequest(email, password)
        // flatMap starts fetchUser only after login emits. If login fails, fetchUser never runs
        // and the error handler receives the login error.
        val observable = AuthenticationServiceImpl.login(request)
            .flatMap { BFFService.getInstance(requireContext()).fetchUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribe({ response ->

                val userid = ProfileStore.instance.userid
                // ProfileStore is read after the login response. A known id is sent encrypted with
                // the DaltaLor_ prefix to both Crashlytics and Analytics, while a missing id clears
                // the Analytics user id.
                userid?.let { id ->
                    FirebaseCrashlytics.getInstance().setUserId(AES256Cipher.encrypt("DaltaLor_$id"))
                    FirebaseAnalytics.getInstance(requireContext())
                        .setUserId(AES256Cipher.encrypt("DaltaLor_$id"))
                } ?: run {

                    FirebaseAnalytics.getInstance(requireContext())
                        .setUserId(null)
                }

                // The loading state is hidden before loginCompleted is called, and the service
                // caches are cleared after it.
                loginActivity?.hideLoading()
                loginActivity?.loginCompleted()
                BFFService.getInstance(requireContext()).clearCaches()

                // The event parameter is built from the same prefixed userid. When the id is null,
                // the Kotlin template yields the text "DaltaLor_null".
                mFirebaseAnalytics?.logEvent(
                    "login_ok",
                    "Avvenuto login",
                    mapOf("email" to "DaltaLor_$userid")
                )
            }, { e ->

                mFirebaseAnalytics?.logEvent("login_ko", "Visualizzazione errore KO login")

                loginActivity?.hideLoading()

                // If the fragment is not resumed, the failure ends here after the loading state is
                // hidden, and no dialog or fragment transaction is attempted.
                if (isResumed)
                    if (e is HttpException) {
                        // Errors are sorted into three cases. HTTP 307 goes to the listener's
                        // dialog, any other HTTP status is shown as a credential error, and
                        // non-HTTP errors such as network failures are shown as a connection
                        // failure.
                        if (e.code() == 307) {
                            fragmentInteractionListener.let { listener ->
                                listener?.showError307Dialog()
                            }
                        } else {
                            val title =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_alert_error_credential_title
                                )
                            val body =
                                getRemoteString(
                                    resources,
                                    R.string.label_login_alert_error_credential_description
                                )
                            val btnText = getRemoteString(resources, R.string.label_alert_ok)
                            val dialog =
                                InfoDialog.newInstance(title, body, btnText)
                            // Without a fragment manager, the dialog is built but never shown.
                            fragmentManager?.let { manager ->
                                dialog.show(manager, "INFO")
                            }
                        }
                    } else {
                        val title = getRemoteString(
                            resources,
                            R.string.label_login_connection_failed_title
                        )
                        val body = getRemoteString(
                            resources,
                            R.string.label_login_connection_failed_body
                        )
                        val btnText = getRemoteString(resources, R.string.label_alert_ok)
                        val dialog = InfoDialog.newInstance(title, body, btnText)
                        fragmentManager?.let { manager ->
                            dialog.show(manager, "INFO")
                        }
                    }

            }, {
                // Third handler, run when the stream completes without error; it hides the loading
                // state, which the success handler also does.
                loginActivity?.hideLoading()
            })
        )
    }

    private fun signUp() {
        fragmentInteractionListener?.let { listener ->
            listener.nav?.let { navigator ->
                navigator.goWithHorizontalSlide(
                    RegistrationFragment.newInstance()
                )
            }
        }
    }

    /**
     * Enables the button only when both validators accept the current texts, and returns the new
     * state so the Done action can use the same check. For example, a valid email with a password
     * the login validator rejects leaves the button disabled and returns false.
     */
    internal fun updateSignInEnabled(): Boolean {
        binding.btnSignIn.isEnabled =
            Validators.isEmailValid(binding.email.text.toString()) &&
                    Validators.isPasswordValidForLogin(binding.password.text.toString())
        return binding.btnSignIn.isEnabled
    }

    /**
     * Shows the token-expired dialog when the fragment was created with force set to true. The
     * arguments are cleared first, so a recreated fragment, which keeps its arguments, does not
     * show the dialog again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.getBoolean("FORCE_LOGOUT_ACTION", false)) {
                arguments?.clear()
                // The title reuses the connection-failed title; only the body is specific to the
                // expired session.
                val title = getRemoteString(
                    resources,
                    R.string.label_login_connection_failed_title
                )
                val body = getRemoteString(
                    resources,
                    R.string.login_token_expired
                )

                InfoDialog.newInstance(
                    title,
                    body,
                    getRemoteString(resources, R.string.label_alert_ok)
                ).apply {
                    this@LoginFragment.fragmentManager?.let { manager ->
                        show(manager, "INFO")
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the host as the listener that navigation and the 307 dialog rely on.
        if (context is OnFragmentInteractionListener) {
            fragmentInteractionListener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Picks the status bar style for the screen being returned to, sets the BACK_LOGIN result on
     * the activity and then defers to the base handling.
     */
    override fun onBackPressed(): Boolean {
        val fragments = requireActivity().supportFragmentManager.fragments
        val currentFragment = fragments.last()

        // When a legal document sits on top, the style depends on the fragment just beneath it. A
        // LogoutProfileFragment below gives the dark style (light flag cleared); anything else
        // gives the light style.
        if (currentFragment is LegalDocumentFragment) {
            val indexCurrent = requireActivity().supportFragmentManager.fragments.indexOf(currentFragment)

            val backFragment = requireActivity().supportFragmentManager.fragments[indexCurrent - 1]

            if (backFragment is LogoutProfileFragment) {
                setSystemBarTheme(requireActivity(), true)
            } else setSystemBarTheme(requireActivity(), false)

        } else setSystemBarTheme(requireActivity(), false)

        activity?.setResult(Globals.BACK_LOGIN)

        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment framework adds the
        // returned root itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fields may have been filled while the fragment was paused or restored, so the button
        // state is computed again.
        updateSignInEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here and not earlier because setToolbar reads binding and needs the activity.
        setToolbar(binding.toolbarLogin, R.string.label_login_accedi_a_daltalor)

        footerBar = view.findViewById(R.id.footerBarLogin)
        helpLayout = view.findViewById(R.id.vista_help)

        binding.apply {

            inserisci.text =
                getRemoteString(resources, R.string.label_login_welcome_to_daltalor)
            emailLayout.hint = getRemoteString(resources, R.string.label_login_email)
            passwordLayout.hint = getRemoteString(resources, R.string.label_login_password)
            btnForgotPassword.text =
                getRemoteString(resources, R.string.label_login_forgot_password_button)
            btnSignIn.text = getRemoteString(resources, R.string.label_login_login_button)

        }

        val body = String.format(
            "%s %s %s %s",
            getRemoteString(resources, R.string.label_login_footer_1_regular),
            getRemoteString(resources, R.string.label_login_footer_2_bold),
            getRemoteString(resources, R.string.label_login_footer_3_regular),
            getRemoteString(resources, R.string.label_login_footer_4_bold)
        )

        val spannableBold = SpannableString(body)

        spannableBold.setSpan(
            CustomTypefaceSpan(
                "",
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_black
                )!!
            ),
            getRemoteString(resources, R.string.label_login_footer_1_regular).length,
            getRemoteString(resources, R.string.label_login_footer_1_regular).length
                + getRemoteString(resources, R.string.label_login_footer_2_bold).length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableBold.setSpan(
            CustomTypefaceSpan(
                "",
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_black
                )!!
            ),
            getRemoteString(resources, R.string.label_login_footer_3_regular).length + getRemoteString(
                resources,
                R.string.label_login_footer_1_regular
            ).length + getRemoteString(
                resources,
                R.string.label_login_footer_2_bold
            ).length + 2,
            body.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        arrayOf(binding.emailLayout, binding.passwordLayout).forEach { layout ->
            layout.apply {
                // Makes the expanded hint size equal to the email layout's collapsed size, so the
                // hint does not change size when it floats. Each hint is also upper-cased in the
                // default locale.
                this.setExpandedTextSize(binding.emailLayout.collapsedTextSize)
                this.hint = this.hint.toString().uppercase(Locale.getDefault())

                typeface =
                    ResourcesCompat.getFont(this.context, R.font.source_sans_pro_semibold)
            }
        }

        // A cached email is used once: it prefills the field and is then cleared, so later visits
        // to this screen start empty.
        val emailCached = forgetPasswordCacheEmail
        emailCached?.let {
            binding.email.setText(it)
        }
        forgetPasswordCacheEmail = null

        // Add tracking listener
        arrayOf(binding.email, binding.password).forEach { tv ->

            tv.setOnFocusChangeListener { v, hasFocus ->

                if (v == binding.password) {
                    // The password visibility toggle is available only while the password field
                    // has focus.
                    binding.passwordLayout.isPasswordVisibilityToggleEnabled = hasFocus
                } else if (v == binding.email) {
                    // An email error appears only when focus leaves a field that is non-empty and
                    // invalid. Gaining focus, an empty field or a valid address all clear it.
                    if (!hasFocus) {

                        if (binding.email.text.isNotEmpty())
                            if (!Validators.isEmailValid(binding.email.text.toString())) {
                                binding.emailLayout.error =
                                    getRemoteString(
                                        resources,
                                        R.string.label_login_email_invalid_format
                                    ).capitalize()
                            } else binding.emailLayout.error = null
                        else binding.emailLayout.error = null
                    } else {
                        binding.emailLayout.error = null
                    }
                }
            }

            tv.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Spaces are stripped from both fields. Replacing the Editable calls
                // afterTextChanged again, and on that second pass the text has no space, so
                // updateSignInEnabled runs. For example, typing a space into "ab|c" puts the
                // cursor at 3; after the space is removed the text is "abc", and the cursor moves
                // back to 2.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.contains(" ")) {
                        val start = tv.selectionStart

                        try {
                            s.replace(
                                0, s.length,
                                (SpannableStringBuilder(s.toString().replace(" ", "")))
                            )

                            tv.setSelection(start - 1)

                        } catch (e: Exception) {
                            // Any exception from the replace or the cursor move is printed and
                            // ignored, so the field keeps whatever state it reached.
                            e.printStackTrace()
                        }
                    } else updateSignInEnabled()
                }
            })
        }

        // Done signs in only when the same validation as the button passes. Returning false leaves
        // the event unconsumed, so the default Done handling still runs.
        binding.password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> if (updateSignInEnabled()) signIn()
                else -> {
                }
            }
            false
        }

        // The button can only be clicked while updateSignInEnabled has left it enabled, so there
        // is no further check here.
        binding.btnSignIn.setOnClickListener {
            signIn()
        }
        val text = binding.btnForgotPassword.text.toString()

        // Upper-cases the first letter of the remote label in the default locale, after the label
        // was set above.
        binding.btnForgotPassword.text =
            text.capitalize(locale = Locale.getDefault())

        binding.btnForgotPassword.setOnClickListener {
            // The remote flag defaults to false, so unless remote config turns it on, the button
            // shows an explanatory dialog and does not open the reset screen.
            if (getRemoteBoolean("enable_login_credentials", false)) forgotPassword()
            else {
                val title = getRemoteString(
                    resources,
                    R.string.label_login_credentials_not_enabled_title
                )
                val body = getRemoteString(
                    resources,
                    R.string.label_login_credentials_not_enabled_body
                )
                val btnText = getRemoteString(resources, R.string.label_alert_ok)
                val dialog = InfoDialog.newInstance(title, body, btnText)
                fragmentManager?.let { manager ->
                    dialog.show(manager, "INFO")
                }
            }
        }

        // Once this layout loses focus, it is made non-focusable both for keys and for touch, so
        // it cannot take focus back.
        binding.focusableLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus == false) {
                binding.focusableLayout.isFocusable = false
                binding.focusableLayout.isFocusableInTouchMode = false
            }
        }

        // The first argument is false for the main footer and true for the assistance rows below.
        // The footer's contact button fades the help panel in over 300 ms, but only when the panel
        // is INVISIBLE.
        footerBar.createFooterBarLogin(
            false,
            getRemoteString(resources, R.string.label_login_register_footer)
        )
        footerBar.contactButton.setOnClickListener {
            if (helpLayout.visibility == View.INVISIBLE
            )
                helpLayout.fadeIn({ }, 300)
        }

        binding.closeModify.setOnClickListener {

            // Fades out only from VISIBLE, so repeated taps do not restart the animation.
            if (helpLayout.visibility == View.VISIBLE)

                helpLayout.fadeOut({ }, 300)
        }

        // Each of the three assistance rows is shown with its description and opens its remote URL
        // through Utils.openWeb. A row whose URL string is empty is set to GONE and gets no
        // listener.
        val axaaai = getRemoteString(
            resources, R.string.label_login_assistance_url_AAI
        )
        val axaamps = getRemoteString(
            resources, R.string.label_login_assistance_url_AMPS
        )
        val axaamf = getRemoteString(
            resources, R.string.label_login_assistance_url_AMF
        )

        val axaaaiDesc = getRemoteString(resources, R.string.label_login_assistance_AAI)
        val axaampsDesc = getRemoteString(resources, R.string.label_login_assistance_AMPS)
        val axaamfDesc = getRemoteString(resources, R.string.label_login_assistance_AMF)

        if (axaaai.isNotEmpty()) {
            binding.axaaai.createFooterBarLogin(
                true,
                axaaaiDesc
            )
            binding.axaaai.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaaai)
            }
        } else binding.axaaai.visibility = View.GONE

        if (axaamps.isNotEmpty()) {
            binding.axaamps.createFooterBarLogin(
                true,
                axaampsDesc
            )
            binding.axaamps.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaamps)
            }
        } else binding.axaamps.visibility = View.GONE

        if (axaamf.isNotEmpty()) {
            binding.axaamf.createFooterBarLogin(
                true,
                axaamfDesc
            )
            binding.axaamf.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaamf)
            }
        } else binding.axaamf.visibility = View.GONE

        val parentLayout: FrameLayout = view.findViewById(R.id.root_view)

        // Hide the footer while the soft keyboard is shown
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = view.context.getInputMethodWindowVisibleHeight()

            footerBar.visibility =
                if (heightDiff > 0) View.GONE
                else View.VISIBLE
        }

    }
}

/*
 * Serves as the entry point for both normal login and registration links. start reads a user id,
 * token and optional person id from the launching intent. With no user id or token it shows a
 * login fragment; otherwise it checks the token with the server. Success opens the create-password
 * screen, and failure shows an alert that leads back to login. The check runs on the io scheduler
 * and delivers on the main thread, with its Disposable kept in a field and released in onDestroy.
 * All screens are swapped through the Navigator built in onCreate, which getNav exposes to the
 * base class.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseActivity
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.ActivityLoginBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.ValidateTokenRequest
import it.daltalor.app.axa.com.daltalor.registration.RegistrationPasswordFragment
import it.daltalor.app.axa.com.daltalor.setForgetPasswordCacheEmail
import retrofit2.HttpException

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    companion object {

        /**
         * startForResult writes these extra keys and start reads them back, so both sides must use
         * the same strings.
         */
        private val EXTRA_USER_ID = "userId"
        private val EXTRA_PERSON_ID = "personId"
        private val EXTRA_TOKEN = "token"

        /**
         * start treats a missing userId or token as a plain login, so both are always put here,
         * while personId is put only when it is non-null.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            userId: String,
            token: String,
            personId: String?
        ) {
            val intent = Intent(
                activity,
                LoginActivity::class.java
            )
            intent.putExtra(
                EXTRA_USER_ID,
                userId
            )
            intent.putExtra(
                EXTRA_TOKEN,
                token
            )
            // Leaving the extra out, rather than putting null, makes getStringExtra in start
            // return null for it.
            personId?.let {
                intent.putExtra(
                    EXTRA_PERSON_ID,
                    personId
                )
            }
            activity.startActivityForResult(
                intent,
                requestCode
            )
        }
    }

    /**
     * Assigned in onCreate before start runs, so navigation from start always finds it
     * initialised.
     */
    lateinit var navigator: Navigator

    /**
     * Kept so onDestroy can cancel a validation still in flight, which stops its callbacks from
     * navigating or building a dialog on a destroyed activity.
     */
    private var validationDisposable: Disposable? = null

    override fun getNav(): Navigator = navigator

    /**
     * Chooses the fragment from the remote flag enable_authzero, passing false as the default to
     * getRemoteBoolean, and hands setForceLogin to either fragment unchanged.
     */
    private fun goToLogin(setForceLogin: Boolean = false) {
        if (getRemoteBoolean(
                "enable_authzero",
                false
            )
        ) {
            navigator.setRootFragment(LoginAuthZeroFragment.newInstance(setForceLogin))
        } else {
            navigator.setRootFragment(LoginFragment.newInstance(setForceLogin))
        }
    }


    @SuppressLint("CheckResult")
    fun checkRegistrationCode(
        userId: String,
        token: String,
        personId: String?
    ) {

        // A blank personId such as "" or "  " is sent as null, so the request carries a person id
        // only when it has content.
        val code: ValidateTokenRequest =
            if (personId.isNullOrBlank())
                ValidateTokenRequest(
                    userId,
                    null,
                    token
                )
            else
                ValidateTokenRequest(
                    userId,
                    personId,
                    token
                )

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(main) is
        // required because both callbacks touch the navigator or build an AlertDialog.
        val call = AuthenticationServiceImpl.validateToken(code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The response body is ignored, because only success matters, and navigation reuses the
        // original arguments.
        validationDisposable = call.subscribe(
            { response ->
                goToCreatePwd(
                    userId,
                    token,
                    personId
                )
            },
            { error ->
                FirebaseAnalytics.getInstance(this).logEvent(
                    "error_popup_signup_create_pwd",
                    "Errore sign up - create password"
                )
                error.logException()
                setForgetPasswordCacheEmail(null)

                FirebaseAnalytics.getInstance(this).logEvent(
                    "registrazione_ko_link_scaduto",
                    "Visualizzazione schermata"
                )

                // This uses the same blank test as the request: a blank personId selects
                // error_body, and any other value selects error_body2.
                val message =
                    if (personId.isNullOrBlank())
                        getRemoteString(
                            resources,
                            R.string.label_verify_password_link_alert_error_body
                        )
                    else
                        getRemoteString(
                            resources,
                            R.string.label_verify_password_link_alert_error_body2
                        )
                // Pressing Ok sets the login fragment as the root without forced login, whatever
                // the error type was.
                AlertDialog.Builder(this)
                    .setTitle(getRemoteString(resources, R.string.label_verify_password_link_alert_error_title))
                    .setMessage(message)
                    .setPositiveButton("Ok") { _, _ ->
                        if (error is HttpException) {
                            goToLogin(false)
                        } else {
                            goToLogin(false)
                        }
                    }
                    .create().show()
            },
            {
            }
        )
    }

    /**
     * setResult comes before finish so the calling activity receives POSTLOGIN_SUCCESS, and the
     * transition call after finish applies the slide animations to the closing screen.
     */
    fun loginCompleted() {
        setResult(Globals.POSTLOGIN_SUCCESS)
        finish()
        overridePendingTransition(
            R.anim.slide_in,
            R.anim.slide_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)
        progressBarContent = binding.progressBarContent
        // The Navigator uses the layer_overlay container and must exist before start, because both
        // branches of start navigate.
        navigator = Navigator(
            supportFragmentManager,
            R.id.layer_overlay,
            binding.layerOverlay
        )
        start(intent)
    }

    /**
     * The new intent goes straight to start, so a new link validates again, while getIntent()
     * still returns the intent the activity was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        start(intent)
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard on every resume, not only the first one.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy drops any pending validation callback.
        validationDisposable?.dispose()
        validationDisposable = null
        super.onDestroy()
    }

    /**
     * With userId "u1" and token "t1" it validates, and a missing token falls back to login.
     * FORCE_LOGOUT_ACTION true without a token gives goToLogin(true), and a null intent gives
     * goToLogin(false).
     */
    fun start(intent: Intent?) {
        val userId = intent?.getStringExtra(
            EXTRA_USER_ID
        )
        val token = intent?.getStringExtra(EXTRA_TOKEN)
        val personId = intent?.getStringExtra(EXTRA_PERSON_ID)
        val login = intent?.getBooleanExtra(
            "FORCE_LOGOUT_ACTION",
            false
        ) ?: false

        if (userId == null || token == null) {
            goToLogin(login)
            return
        }

        checkRegistrationCode(
            userId,
            token,
            personId
        )
    }

    /**
     * newInstance takes personId before token, which is the reverse of this method's parameter
     * order.
     */
    private fun goToCreatePwd(
        userId: String,
        token: String,
        personId: String?
    ) {
        navigator.setRootFragment(
            RegistrationPasswordFragment.newInstance(
                userId,
                personId,
                token,
                true
            )
        )
    }

    override fun onTowTruckingMessageArrived() {
    }

    override fun showHealthArea() {
        TODO("Not yet implemented")
    }

    override fun showHealthAreaForCheckup() {
        TODO("Not yet implemented")
    }

    override fun selectClaimsTab() {
        TODO("Not yet implemented")
    }
}

/*
 * Exercises sign-in from a signed-out start under Robolectric, against the backend that TestApp
 * runs once per class. It covers the pre-login screen, password and Auth0 page login, the OTP page
 * storing a strong token, PIN and fingerprint checks on return to the foreground, registration
 * through the mailed link, and password reset. Each test begins signed out. Helpers open
 * LoginActivity from pre-login, look up views in whichever fragment the activity's navigator
 * shows, wait for a fragment class or a dialog with given text, and replay a return to the
 * foreground. The http helper reaches the backend as a browser would, so web pages are completed
 * without rendering and their final redirect is handed to the WebView client.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import backend.Store
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.TestApp.EMAIL
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.next
import it.daltalor.app.axa.com.daltalor.TestApp.result
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RegistrationCodeHelper
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.monthlypayment.MonthlyPaymentWebViewFragment
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.recreated
import it.daltalor.app.axa.com.daltalor.registration.ConfirmMailFragment
import it.daltalor.app.axa.com.daltalor.registration.ErrorVatFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationDataFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationMailFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationPasswordFragment
import it.daltalor.app.axa.com.daltalor.resetpassword.ResetPasswordFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** Logging in from the app's start: pre-login, log in (password, Auth0 page, OTP), PIN and fingerprint, registration, password reset. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Starting the backend once per class keeps its store across tests, so tests that edit account
     * data restore it in finally.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Every test starts signed out; tests needing a session call TestApp.signIn themselves.
     */
    @Before
    fun signedOut() = TestApp.signOut()

    /**
     * A getter, so the URL is read from the running server each time.
     */
    private val base get() = server.baseUrl()

    /** A request as the browser would send it, redirects not followed. */
    private fun http(url: String, form: String? = null) = (URL(url).openConnection() as HttpURLConnection).apply {
        // Not following redirects lets the caller read the Location header of the redirect itself.
        // That header is the URL the WebView client must intercept.
        instanceFollowRedirects = false
        // Setting doOutput makes HttpURLConnection send a POST with the form body. Without a form
        // the request stays a GET and is sent only when a header or stream is read.
        form?.let { doOutput = true; outputStream.write(it.toByteArray()) }
    }

    /**
     * Looks only inside the active fragment's view. An activity that is not an
     * OnFragmentInteractionListener, or that has no active fragment, throws.
     */
    private fun <V : View> Activity.view(id: Int): V = (this as OnFragmentInteractionListener).getNav().activeFragment!!.requireView().findViewById(id)

    /**
     * Polls until the navigator's active fragment is an instance of cls.
     */
    private fun Activity.showing(cls: Class<*>) = waitUntil { cls.isInstance((this as OnFragmentInteractionListener).getNav().activeFragment) }

    /** The screen's collapsing bar draws the back icon and this title: no blue once its title is blanked, the same pixels as title drawn afresh. */
    private fun Activity.assertBarDraws(id: Int, title: String) = view<CollapsingToolbarLayout>(id).let { bar ->
        val drawn = TestApp.barPixels(bar)
        // Both counts of the pair must be positive before the title is blanked, and the bar must
        // be on screen.
        assertTrue(bar.isShown && drawn.first > 0 && drawn.second > 0)
        // A single space blanks the title; the first count then dropping to zero ties that count
        // to the title text.
        bar.title = " "
        assertEquals(0, TestApp.barPixels(bar).first)
        bar.title = title
        // Restoring the title must give exactly the first pair again, so the drawing does not
        // depend on earlier state.
        assertEquals(drawn, TestApp.barPixels(bar))
    }

    /**
     * Texts are gathered from the dialog's whole window, buttons and title included.
     */
    private fun dialogTexts(dialog: Dialog) = texts(dialog.window!!.decorView)

    /** Waits for a dialog showing text. */
    private fun dialog(text: String): Dialog {
        // Only the latest dialog is checked, and it must still be showing. An earlier dialog with
        // the same text does not satisfy the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in dialogTexts(it) } == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun openLogin(): LoginActivity {
        // When signed out, launchMain's second element is the pre-login activity; the !! fails if
        // a session is present.
        val preLogin = launchMain().second!!
        preLogin.findViewById<View>(R.id.signInButton).performClick()
        // The sign-in button must have started LoginActivity from pre-login, or the !! fails.
        return next(preLogin, LoginActivity::class.java)!!
    }

    private fun backToForeground(main: MainActivity): QuickCodeActivity {
        // The same background-and-return replay as signedInMain, except that here the PIN screen
        // is returned unanswered and must have been started.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
        return next(main, QuickCodeActivity::class.java)!!
    }

    @Test
    fun preLoginShowsTheRemoteQuoteLinksAndThePayNowBanner() {
        // Remote link list and stored payment are both reset in finally, so they do not reach
        // later tests.
        TestApp.remote("prelogin_link_list", """[{"title":"Preventivo moto","url":"$base/docs/moto.html"}]""")
        // A stored monthly payment with token tok1 is what the pay-now banner and its page URL are
        // checked against.
        ProfileStore.instance.monthlyPayment = ProfileStore.StoredPayment(Date(), "tok1")
        try {
            val preLogin = launchMain().second!!
            val links = preLogin.findViewById<android.view.ViewGroup>(R.id.preventiviContainer)
            assertEquals(listOf("Preventivo moto"), texts(links))
            links.getChildAt(0).performClick()
            // Tapping a link starts an external activity whose data is the link's URL.
            assertEquals("$base/docs/moto.html", shadowOf(preLogin.application).nextStartedActivity.dataString)
            assertTrue(preLogin.findViewById<View>(R.id.bannerPayNow).isShown)
            preLogin.findViewById<View>(R.id.pay_now_btn).performClick()
            preLogin.showing(MonthlyPaymentWebViewFragment::class.java)
            // The pay-now page loads the monthly URL built from the stored token.
            assertEquals("$base/pages/monthly/tok1", shadowOf(preLogin.view<WebView>(R.id.webview)).lastLoadedUrl)
        } finally {
            TestApp.remote("prelogin_link_list", "")
            ProfileStore.instance.monthlyPayment = null
        }
    }

    @Test
    fun emptyPasswordKeepsSignInOffAndAWrongOneShowsTheCredentialError() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.email).setText(EMAIL)
        val signIn = login.findViewById<View>(R.id.btn_sign_in)
        // With only the email filled, sign-in stays disabled; setting a password on the next line
        // enables it.
        assertFalse(signIn.isEnabled)
        login.findViewById<EditText>(R.id.password).setText("Wrong1234!")
        signIn.performClick()
        // The wrong password must bring up the dialog titled with the credential error text, and
        // must leave the session unauthenticated.
        dialog(login.resources.getRemoteString(R.string.label_login_alert_error_credential_title))
        assertFalse(ProfileStore.instance.authentication)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun passwordLoginLeavesTheUsersIdFiscalCodeAndNames() {
        val login = openLogin()
        // The bar is checked on the login screen as first drawn, before any typing.
        login.assertBarDraws(R.id.collapsing_toolbar_login, login.resources.getRemoteString(R.string.label_login_accedi_a_daltalor))
        login.findViewById<EditText>(R.id.email).setText(EMAIL)
        login.findViewById<EditText>(R.id.password).setText(TestApp.PASSWORD)
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        // LoginActivity finishes with the result code the test expects, and the profile must then
        // carry the user's data from the backend.
        waitUntil { login.isFinishing }
        assertEquals(256, shadowOf(login).resultCode)
        ProfileStore.instance.run { assertEquals(listOf(EMAIL, "RSSMRA80A01H501U", "Mario", "Mario", "Rossi"), listOf(userid, cf, friendlyName, givenName, surName)) }
    }

    @Test
    fun accentedNameInTheTokenKeepsTheNames() {
        // The backend's user record is edited in place and put back in finally, since the store
        // outlives this test.
        val user = Store.at(server.store.account(EMAIL), "data", "user")!!.asJsonObject
        user.addProperty("givenName", "CLOÈ")
        try {
            val login = openLogin()
            login.findViewById<EditText>(R.id.email).setText(EMAIL)
            login.findViewById<EditText>(R.id.password).setText(TestApp.PASSWORD)
            login.findViewById<View>(R.id.btn_sign_in).performClick()
            waitUntil { login.isFinishing }
            // The surname must still be read even with an accented given name in the token.
            assertEquals("Rossi", ProfileStore.instance.surName)
        } finally {
            user.addProperty("givenName", "MARIO")
        }
    }

    @Test
    fun authZeroPageCodeIsExchangedAndTheUserFetched() {
        // With this remote flag on, the login screen shows the authorize page in a WebView instead
        // of the form.
        TestApp.remote("enable_authzero", "true")
        try {
            val login = openLogin()
            val web = login.view<WebView>(R.id.webview)
            assertEquals("$base/pages/authorize", shadowOf(web).lastLoadedUrl)
            // Posting the credentials straight to the authorize page yields the redirect. The
            // client's returning true means it takes that URL over instead of loading it.
            val end = http("$base/pages/authorize", "email=$EMAIL&password=${TestApp.PASSWORD}").getHeaderField("Location")
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, end))
            waitUntil { login.isFinishing }
            assertEquals(256, shadowOf(login).resultCode)
            // The code carried by the redirect must be exchanged and the user fetched, which is
            // what fills the fiscal code.
            assertEquals("RSSMRA80A01H501U", ProfileStore.instance.cf)
        } finally {
            TestApp.remote("enable_authzero", "false")
        }
    }

    @Test
    fun otpPageStoresTheStrongToken() {
        TestApp.signIn()
        val main = launchMain().first
        // Opens a backend session for the email; its id s ties the page, the code and the verify
        // step together.
        val s = server.store.session(Store.obj("email", EMAIL))
        var done = false
        main.navigator.openDialog(AuthZeroOtpWebViewFragment("$base/pages/otp?s=$s") { done = true })
        // Idling the main looper lets the dialog fragment show before its WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview)
        assertEquals("$base/pages/otp?s=$s", shadowOf(web).lastLoadedUrl)
        // The OTP page is requested once, its stream closed, before the code is read from the
        // session record the backend keeps.
        http("$base/pages/otp?s=$s").inputStream.close()
        // Verifying with the session's code yields a redirect whose access_token must end up as
        // the stored strong token. The callback must also have run.
        val end = http("$base/pages/otp/verify?s=$s&code=" + Store.str(server.store.sess(s), "code")).getHeaderField("Location")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, end))
        assertTrue(done)
        assertEquals(Uri.parse(end).getQueryParameter("access_token"), ProfileStore.instance.strongUserToken)
    }

    @Test
    fun pinOnReturnToForegroundWarnsBeforeTheLastTriesThenForgotLogsOut() {
        TestApp.signIn()
        val main = launchMain().first
        val quick = backToForeground(main)
        // Dialogs already shown are counted, so only those raised by the wrong PINs are compared
        // below.
        val before = ShadowDialog.getShownDialogs().size
        val error = quick.findViewById<View>(R.id.errormessage)
        assertFalse(error.isShown)
        // Five wrong PINs each show the error text.
        repeat(5) {
            quick.findViewById<EditText>(R.id.pincode).setText("000000")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(error.isShown)
        }
        val dialogs = ShadowDialog.getShownDialogs().drop(before)
        val left = quick.resources.getRemoteString(R.string.hai_ancora_x_tentativi)
        // Only three dialogs may follow the five tries: "tries left" with 2, then with 1, then the
        // forgot text. Index 1 of each dialog's texts is its message.
        assertEquals(listOf(String.format(left, 2), String.format(left, 1), quick.resources.getRemoteString(R.string.pinpad_alert_forgot_descr)),
            dialogs.map { dialogTexts(it)[1] })
        (dialogs.last() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Accepting the forgot dialog and returning the PIN screen's result must finish Main and
        // start an activity flagged LOGOUT_ACTION true, with the session dropped.
        result(main, quick)
        waitUntil { main.isFinishing }
        assertTrue(shadowOf(main).nextStartedActivity.getBooleanExtra(Globals.LOGOUT_ACTION, false))
        assertFalse(ProfileStore.instance.authentication)
    }

    @Test
    fun fingerprintUnlocksOnReturnToForeground() {
        val app = RuntimeEnvironment.getApplication()
        // The feature flag, detected hardware and one enrolled fingerprint are all set before
        // launch, together with the user's preference.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        TestApp.signIn()
        ProfileStore.instance.useFingerPrint(true)
        val main = launchMain().first
        val quick = backToForeground(main)
        assertTrue(quick.findViewById<View>(R.id.fingerprint).isShown)
        // The shadow reports a successful match to the app's callback, after which the PIN
        // screen's result code is checked.
        sensor.authenticationSucceeds()
        result(main, quick)
        assertEquals(769, shadowOf(quick).resultCode)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registrationFromTermsToTheMailedLinkAndPasswordEndsLoggedIn() {
        val preLogin = launchMain().second!!
        preLogin.findViewById<View>(R.id.signUpButton).performClick()
        preLogin.showing(RegistrationFragment::class.java)
        preLogin.assertBarDraws(R.id.collapsing_toolbar_registration, preLogin.resources.getRemoteString(R.string.label_signup_accept_terms_title))
        for (doc in listOf(R.id.imageTermini, R.id.imageInformativa)) {
            // Each document is opened and a scroll change is fired on its scroll view's observer.
            // dispatchOnScrollChanged is not public, hence the reflection. Only then is the
            // confirm button pressed to return to the terms.
            preLogin.view<View>(doc).performClick()
            preLogin.showing(LegalDocumentFragment::class.java)
            // the reader scrolls to the end
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(preLogin.view<View>(R.id.scrollview).viewTreeObserver)
            preLogin.view<View>(R.id.btn_preso_visione).performClick()
            preLogin.showing(RegistrationFragment::class.java)
        }
        preLogin.view<CheckBox>(R.id.sensitiveDataCheckbox).isChecked = true
        preLogin.view<View>(R.id.btn_continua).performClick()
        preLogin.showing(RegistrationDataFragment::class.java)
        // a valid code edited into a wrong one, or one with a hyphen under the non-standard box, keeps confirm off
        preLogin.view<EditText>(R.id.fiscalCode).setText("VRDLGU90B12F205A")
        preLogin.view<EditText>(R.id.fiscalCode).setText("VRDLGU90B12F205B")
        // With the wrong code typed, a policy number alone does not enable confirm.
        preLogin.view<EditText>(R.id.policyNumber).setText("POL123")
        assertFalse(preLogin.view<View>(R.id.btn_confirm).isEnabled)
        preLogin.view<CheckBox>(R.id.non_standard_cf).isChecked = true
        preLogin.view<EditText>(R.id.fiscalCode).setText("-RDLGU90B12F205A")
        assertFalse(preLogin.view<View>(R.id.btn_confirm).isEnabled)
        preLogin.view<CheckBox>(R.id.non_standard_cf).isChecked = false
        // The valid code is restored with the box unchecked, and the policy number is typed again
        // before confirming.
        preLogin.view<EditText>(R.id.fiscalCode).setText("VRDLGU90B12F205A")
        preLogin.view<EditText>(R.id.policyNumber).setText("POL123")
        preLogin.view<View>(R.id.btn_confirm).performClick()
        preLogin.showing(RegistrationMailFragment::class.java)
        // The same address goes into both mail fields.
        for (id in listOf(R.id.insertMail, R.id.confirmMail)) preLogin.view<EditText>(id).setText("nuovo@example.com")
        preLogin.view<View>(R.id.btn_confirm_mail).performClick()
        preLogin.showing(ConfirmMailFragment::class.java)
        preLogin.view<View>(R.id.openLink).performClick()
        // openLink is expected to have put the registration link on the clipboard, which is read
        // back here.
        val link = preLogin.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Signing out before opening the link makes Main route it to LoginActivity and the
        // password step.
        TestApp.signOut()
        val main = launchMain(Intent(Intent.ACTION_VIEW, Uri.parse(link))).first
        val login = next(main, LoginActivity::class.java)!!
        login.showing(RegistrationPasswordFragment::class.java)
        for (id in listOf(R.id.inserisci_password, R.id.conferma_password)) login.view<EditText>(id).setText("Nuova!Pass9")
        login.view<View>(R.id.btn_confirm_pwd).performClick()
        // Returning the login result must leave the session authenticated and start the PIN
        // screen.
        result(main, login)
        assertTrue(ProfileStore.instance.authentication)
        assertTrue(next(main, QuickCodeActivity::class.java) != null)
    }

    @Test
    fun refusedCustomerShowsTheVatErrorPageAndAKnownOneTheConfirmPage() {
        val preLogin = launchMain().second!!
        // Jumps straight to the mail step with a set code and policy number, skipping the earlier
        // registration screens.
        preLogin.navigator.goWithHorizontalSlide(RegistrationMailFragment.newInstance("12345", "POL123"))
        // The unknown address gets the VAT error page and its retry button. The known EMAIL breaks
        // out of the loop before that wait and reaches the confirm page.
        for (mail in listOf("nessuno@example.com", EMAIL)) {
            preLogin.showing(RegistrationMailFragment::class.java)
            for (id in listOf(R.id.insertMail, R.id.confirmMail)) preLogin.view<EditText>(id).setText(mail)
            preLogin.view<View>(R.id.btn_confirm_mail).performClick()
            if (mail == EMAIL) break
            preLogin.showing(ErrorVatFragment::class.java)
            assertEquals(preLogin.resources.getRemoteString(R.string.registration_vat_error_title), preLogin.view<TextView>(R.id.titleErrorVat).text)
            preLogin.view<View>(R.id.retry).performClick()
        }
        preLogin.showing(ConfirmMailFragment::class.java)
        // The confirm page's single text must name the entered address.
        assertTrue(texts(preLogin.view(R.id.emailDescriptio)).single().contains(EMAIL))
    }

    @Test
    fun resetPasswordSendsEmailAndCustomerCodeThenReturnsToLogin() {
        val login = openLogin()
        login.findViewById<View>(R.id.btn_forgot_password).performClick()
        login.showing(ResetPasswordFragment::class.java)
        login.view<EditText>(R.id.resetmMail).setText(EMAIL)
        login.view<EditText>(R.id.resetCustomerCode).setText("1234")
        // Both fields filled must enable the button before it is pressed.
        login.view<View>(R.id.resetPasswordBtn).also { assertTrue(it.isEnabled) }.performClick()
        (dialog(login.resources.getRemoteString(R.string.label_common_alert_recover_password_success_title)) as androidx.appcompat.app.AlertDialog)
            .getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Accepting the success dialog returns to the login form.
        login.showing(LoginFragment::class.java)
    }

    @Test
    fun newPinNeedsDigitsNotAllEqualAndFirstTwoNotConsecutive() {
        // The blocking service login gives a session, so the PIN screen built fresh here is
        // checked on the PINs typed into it.
        AuthenticationServiceImpl.login(LoginRequest(EMAIL, TestApp.PASSWORD)).blockingFirst()
        val quick = Robolectric.buildActivity(QuickCodeActivity::class.java).setup().get()
        val error = quick.findViewById<View>(R.id.errormessage)
        // 111111 has all digits equal, 124680 starts 1,2 and 218642 starts 2,1, so each shows the
        // error. 135678 starts 1,3 and passes even though it ends in a run.
        assertEquals(listOf(true, true, true, false), listOf("111111", "124680", "218642", "135678").map {
            quick.findViewById<EditText>(R.id.pincode).setText(it)
            error.isShown
        })
    }

    @Test
    fun registrationLinkNeedsEmailAndTokenWhilePersonIdIsOptional() {
        // Wraps a query in a VIEW intent with the app's link scheme.
        fun parse(query: String) = RegistrationCodeHelper.extractData(Intent(Intent.ACTION_VIEW, Uri.parse("daltalor://link?$query")))
        assertEquals(Triple("a@b.it", "123456", "CF1"), parse("email=a@b.it&personId=CF1&token=123456"))
        assertEquals(Triple("a@b.it", "123456", null), parse("email=a@b.it&token=123456"))
        // Without a token the result is null, whereas a missing personId only leaves the third
        // value null.
        assertNull(parse("email=a@b.it&personId=CF1"))
    }

    @Test
    fun expiredStrongTokenIsDropped() {
        // The token expired a second ago, so storing it must leave no strong token.
        ProfileStore.instance.storeStrongUserToken(JWT.create().withExpiresAt(Date(System.currentTimeMillis() - 1000)).sign(Algorithm.HMAC256("k")))
        assertNull(ProfileStore.instance.strongUserToken)
    }

    @Test
    fun otpPageRecreatedWithoutItsCallbackCloses() {
        TestApp.signIn()
        val main = launchMain().first
        val s = server.store.session(Store.obj("email", EMAIL))
        main.navigator.openDialog(AuthZeroOtpWebViewFragment("$base/pages/otp?s=$s") {})
        shadowOf(Looper.getMainLooper()).idle()
        // The OTP fragment is present before recreation, and after it the new activity holds none.
        assertTrue(main.supportFragmentManager.fragments.any { it is AuthZeroOtpWebViewFragment })
        val again = main.recreated()
        assertTrue(again.supportFragmentManager.fragments.none { it is AuthZeroOtpWebViewFragment })
    }
}

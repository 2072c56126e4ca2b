/*
 * Drives the app's start-up paths end to end under Robolectric against the test BackendServer:
 * first launch to pre-login, login with PIN set-up, log-out from the menu, forced log-out on an
 * unauthorised answer, the forced-update dialog and the legal document page. Each test starts
 * signed out, and one server serves the whole class, so any remote-config change a test makes is
 * undone in a finally block. The two log-out tests share preLoginAfterLogout, which checks the
 * restart intent, tears down the MainActivity that logged out as a cleared task would, and
 * relaunches with that intent.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.next
import it.daltalor.app.axa.com.daltalor.TestApp.result
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.login.PreLoginActivity
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start-up jobs from the launcher, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * One server for the class: started before the first test and stopped after the last, so its
     * store, remote config included, is shared by every test here.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Runs before each test so that no session, PIN or open screen from the previous test reaches
     * the next one.
     */
    @Before
    fun signedOut() = TestApp.signOut()

    @Test
    fun launcherSyncsConfigShowsPreLoginAndAfterLoginAndPinTheLanding() {
        // Nobody is signed in, so launchMain finds no QuickCodeActivity to answer and returns the
        // open PreLoginActivity.
        val (main, preLogin) = launchMain()
        // The remote-config value is a document URL on the test server's base URL; the legal
        // document test expects the web view to load the same URL.
        assertEquals("${server.baseUrl()}/docs/termini_condizioni_v2.0.html", main.resources.getRemoteString(R.string.gdpr_doc_termini_condizioni))
        // sign in and sign up are on screen; the help panel and the RCI box wait for their cue
        for (id in listOf(R.id.signInButton, R.id.signUpButton)) preLogin!!.findViewById<View>(id).let { assertTrue(it.isShown && it.height > 0) }
        // isShown is false whether these views are invisible or gone, so either state passes.
        for (id in listOf(R.id.vista_help, R.id.customer_axa_box, R.id.bannerPayNow)) assertFalse(preLogin!!.findViewById<View>(id).isShown)
        // Goes through LoginActivity and then a new PIN typed twice; afterwards ProfileStore must
        // hold that PIN and the landing must be the active fragment.
        TestApp.logIn(main, preLogin!!, TestApp.EMAIL, TestApp.PASSWORD)
        assertEquals(TestApp.PIN, ProfileStore.instance.quickCode)
        assertTrue(main.navigator.activeFragment is SovraLanding)
    }

    @Test
    fun menuLogoutLeadsBackToPreLoginWhereBackStaysOnPreLogin() {
        TestApp.signIn()
        val (main, _) = launchMain()
        // Selecting item5 on the bottom bar opens MenuFragment, as the wait below confirms.
        main.binding.bottomNavigationView.selectedItemId = R.id.item5
        waitUntil { main.navigator.activeFragment is MenuFragment }
        // Taken before the click, so that the loop below can ask the server about this exact
        // session.
        val token = "Bearer ${ProfileStore.instance.userToken}"
        main.findViewById<View>(R.id.logoutView).performClick()
        // A request still holding the old token is answered 401 once the server has ended the session.
        while (synchronized(server.store) { server.store.accountFor(token) } != null) Thread.sleep(10)
        // The empty handlers swallow the error; only the app's reaction to the answer matters
        // here.
        BFFService.getInstance(main).fetchUser().subscribe({}, {})
        // Polls the broadcasts the application has sent until the log-out one appears.
        while (shadowOf(main.application).broadcastIntents.none { it.action == Globals.RECEIVER_LOGOUT_KEY }) Thread.sleep(10)
        // Not forced: a log-out the user asks for leaves FORCE_LOGOUT_ACTION unset on pre-login's
        // intent.
        val (again, preLogin) = preLoginAfterLogout(main, false)
        // The old MainActivity started no further MainActivity, so the 401 that arrived after
        // log-out did not cause a second restart.
        assertNull(TestApp.next(main, MainActivity::class.java))
        // Back: the app comes to the front and asks for a PIN, which, with nobody signed in, leads back to pre-login
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(again)
        preLogin.onBackPressed()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnRestart(again); callActivityOnStart(again) }
        // Pre-login finishes on back, and its result goes to the new MainActivity, which then
        // starts QuickCodeActivity.
        result(again, preLogin)
        // The PIN screen is only started, not answered; with no session the app moves on to
        // another log-out restart, which the next call checks.
        next(again, QuickCodeActivity::class.java)!!
        preLoginAfterLogout(again, false)
    }

    @Test
    fun unauthorisedAnswerForcesLogout() {
        val main = LandingTest.landing() // the landing has laid out its cards, as a user sees them
        // The server does not know this token, so the next user call is answered 401.
        ProfileStore.instance.storeUserToken("expired")
        BFFService.getInstance(main).fetchUser().subscribe({}, {})
        // With forced = true, the 401 path must mark pre-login's intent with FORCE_LOGOUT_ACTION.
        preLoginAfterLogout(main, true)
    }

    /** Waits for the log-out's restart, which clears the task (the screen that logged out ends), and runs it to pre-login. */
    private fun preLoginAfterLogout(main: MainActivity, forced: Boolean): Pair<MainActivity, PreLoginActivity> {
        // Set inside the wait lambda; waitUntil returns as soon as MainActivity has started
        // something.
        var restart: Intent? = null
        waitUntil { restart = shadowOf(main).nextStartedActivity; restart != null }
        // Infix and binds tighter than !=, so the second check reads (flags and
        // FLAG_ACTIVITY_CLEAR_TASK) != 0.
        assertTrue(restart!!.getBooleanExtra(Globals.LOGOUT_ACTION, false) && restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
        assertFalse(ProfileStore.instance.authentication)
        // Stops and destroys the finishing MainActivity by hand, as the cleared task would, before
        // the restart intent launches a new one.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnDestroy(main) }
        val (next, preLogin) = launchMain(restart)
        // The new PreLoginActivity carries FORCE_LOGOUT_ACTION only after a forced log-out.
        assertEquals(forced, preLogin!!.intent.getBooleanExtra(Globals.FORCE_LOGOUT_ACTION, false))
        return next to preLogin
    }

    @Test
    fun forcedUpdateDialogSendsToTheStore() {
        // Changes config shared by the class; the finally block resets it so that later tests run
        // without the forced update.
        TestApp.remote("feature_force_update", "true")
        try {
            val (_, preLogin) = launchMain()
            // The dialog appears on LoginActivity, which is reached through sign-in, and not on
            // pre-login.
            preLogin!!.findViewById<View>(R.id.signInButton).performClick()
            val login = next(preLogin, LoginActivity::class.java)!!
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(login.resources.getRemoteString(R.string.label_force_update_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            // The positive button closes the dialog and opens the store page through ACTION_VIEW
            // on the remote URL.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { !dialog.isShowing }
            val store = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(login.resources.getRemoteString(R.string.label_force_update_android_store_url), store.dataString)
        } finally {
            TestApp.remote("feature_force_update", "false")
        }
    }

    @Test
    fun legalDocumentPageShowsTheRemoteDocument() {
        val (_, preLogin) = launchMain()
        // labelInformativa reveals the termCondition entry, and the wait gives the looper time to
        // show it.
        preLogin!!.findViewById<View>(R.id.labelInformativa).performClick()
        waitUntil { preLogin.findViewById<View>(R.id.termCondition) != null }
        preLogin.findViewById<View>(R.id.termCondition).performClick()
        waitUntil { preLogin.navigator.activeFragment is LegalDocumentFragment }
        val page = preLogin.findViewById<WebView>(R.id.webview)
        // The same remote URL the first test checks, so the page loads whatever document remote
        // config names.
        assertEquals("${server.baseUrl()}/docs/termini_condizioni_v2.0.html", shadowOf(page).lastLoadedUrl)
    }
}

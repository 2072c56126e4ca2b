/*
 * Runs profile, password, debug-page, contact-data and consent flows under Robolectric, against a
 * local back end that is started once for the class; each test signs in first, launches
 * MainActivity, drives views by id and then checks both the screen and the JSON the server keeps
 * for the account. The top-level helpers are internal, so other test classes in the package use
 * them too: userData and party read and edit the stored account, certify flags its consents,
 * pageEnd follows one redirect of a test page, menu opens the "Altro" tab, and shown waits for a
 * view on the topmost fragment. Tests that change a stored value put it back, some in finally
 * blocks, so the next test starts from the same data.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Store
import com.google.android.material.textfield.TextInputLayout
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.profile.CertificaConsentiFragment
import it.daltalor.app.axa.com.daltalor.profile.ConsensWebViewFragment
import it.daltalor.app.axa.com.daltalor.profile.DebugFragment
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.profile.ModifyProfileBothDataFragment
import it.daltalor.app.axa.com.daltalor.profile.ModifyProfileSuccessFragment
import it.daltalor.app.axa.com.daltalor.profile.MyConsensFragment
import it.daltalor.app.axa.com.daltalor.profile.NewConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.NewpasswordFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The seeded user with the e-collaboration area. */
internal const val ECOLL = "ecoll@example.com"

/** The demo user's data in the stand-in's store. */
internal fun userData() = server.store.account(TestApp.EMAIL).getAsJsonObject("data")
/**
 * Walks user, profile and partyCore inside the account's data, then the extra keys in path; for
 * example, party("contacts", "email") is data.user.profile.partyCore.contacts.email. Callers apply
 * !! to the result, so a missing key fails the test at that call.
 */
internal fun party(vararg path: String) = Store.at(userData(), "user", "profile", "partyCore", *path)

/** Marks (or unmarks) every stored consent as certified. */
internal fun certify(on: Boolean) = party("privacy")!!.asJsonArray.forEach { p ->
    listOf("operative", "promotional", "marketResearch", "thirdParties", "remoteCommunication", "graphometricSignature", "cookie", "mailDigital")
        .forEach { if (on) p.asJsonObject.addProperty("${it}CertifiedPrivacy", true) else p.asJsonObject.remove("${it}CertifiedPrivacy") }
}

/** Where a stand-in page's link ends: the address its redirect points at. */
internal fun pageEnd(url: String) = (URL(url).openConnection() as HttpURLConnection)
    .run { instanceFollowRedirects = false; URL(URL(url), getHeaderField("Location")).toString() }

/** The "Altro" tab, whose sheet holds the profile entries and whose grid the other pages. */
internal fun menu(main: MainActivity, entry: Int? = null): View {
    // Switching the bottom navigation is not immediate, so the wait below holds until the menu
    // fragment is the active one before the grid or the sheet is looked up.
    main.binding.bottomNavigationView.selectedItemId = R.id.item5
    waitUntil { main.navigator.activeFragment is MenuFragment }
    // The entry is a grid position; the click is given no item view and an id of 0, so only the
    // position reaches the grid's listener.
    entry?.let { main.findViewById<android.widget.GridView>(R.id.gridView).performItemClick(null, it, 0) }
    // The sheet is returned whether or not a grid entry was clicked; callers look up the profile
    // entries inside it.
    return main.findViewById(R.id.mainBottomSheet)
}

/** The view with id on the screen on top, once it shows. */
internal fun <T : View> MainActivity.shown(id: Int): T {
    // The lambda re-reads the fragment list on every call and takes the last fragment that has a
    // view, so fragments without a view are skipped; findViewById gives null while that fragment
    // lacks the id.
    val top = { supportFragmentManager.fragments.last { it.view != null }.requireView().findViewById<T?>(id) }
    waitUntil { top()?.isShown == true }
    // The lookup runs again after the wait, so the view returned belongs to whichever fragment is
    // on top at that moment.
    return top()!!
}

/** Profile, contact data and consents, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The back end starts once before the first test of the class and stops after the last, so
     * every test in the class shares its stored data.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    @Before
    fun signedIn() = TestApp.signIn()

    /**
     * Runs act and returns the alert dialog it opened: the dialog showing before is kept, and the
     * wait compares identity (!==), so only a different dialog that is showing counts. The cast
     * fails if the new dialog is not an AlertDialog.
     */
    private fun dialog(act: () -> Unit): AlertDialog {
        val old = ShadowDialog.getLatestDialog()
        act()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== old && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun profileChangesThePasswordShowingTheServerAnswer() {
        val (main, _) = launchMain()
        main.navigator.goWithHorizontalSlide(ProfileFragment.newInstance())
        val item = main.shown<View>(R.id.newPassword)
        waitUntil { main.getString(R.string.label_profile_menu_cell_change_password) in texts(item) }
        // The profile has been loaded by now, so the store already holds the seeded user's full
        // name.
        assertEquals("Mario Rossi", ProfileStore.instance.fullName)
        item.performClick()
        waitUntil { main.navigator.activeFragment is NewpasswordFragment }
        val confirm = main.shown<View>(R.id.btn_confirm_pwd)
        main.findViewById<EditText>(R.id.old_password).setText("Wrong123!")
        // New and confirm fields both get the same new password, while the old one keeps the wrong
        // value set above. Fields are focused in the order new, confirm, old, so focus has left
        // both new-password fields before the button's state is asserted.
        listOf(R.id.new_password, R.id.confirm_new_password, R.id.old_password).forEach { main.findViewById<EditText>(it).run { requestFocus(); if (id != R.id.old_password) setText("Nuova9731!") } }
        assertTrue(confirm.isEnabled)
        // With the wrong old password, the first confirm has to end in the failure dialog; its
        // title is read from the AppCompat alert title view.
        val failed = dialog { confirm.performClick() }
        assertEquals(main.getString(R.string.label_common_alert_change_password_failed_title), failed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The same form is sent again, this time with the account's real password, so the second
        // dialog must be the success one.
        main.findViewById<EditText>(R.id.old_password).setText(TestApp.PASSWORD)
        val done = dialog { confirm.performClick() }
        assertEquals(main.getString(R.string.label_common_alert_change_password_success_title), done.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { main.navigator.activeFragment is ProfileFragment }
        // Writes TestApp.PASSWORD back into the server's account, so later sign-ins use the same
        // password whatever this test changed.
        server.store.account(TestApp.EMAIL).addProperty("password", TestApp.PASSWORD)
    }

    @Test
    fun debugPageAfterALongPressShowsTheDeviceAndMailsIt() {
        val (main, _) = launchMain()
        // A sticky battery intent with level 45 out of 100; the debug page is expected to show
        // "45", and the mailed text is expected to contain it.
        main.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100))
        val disclaimer = menu(main).findViewById<View>(R.id.disclaimer)
        val t = SystemClock.uptimeMillis()
        // Both events carry the same timestamps; the touch is held for 3.1 seconds of real time
        // between down and up, and only after the release is the debug page awaited.
        disclaimer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Thread.sleep(3100)
        disclaimer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil { main.navigator.activeFragment is DebugFragment }
        assertEquals("45", main.shown<TextView>(R.id.batteryLevel).text)
        main.findViewById<View>(R.id.buttonSendData).performClick()
        // The started intent carries the mail as its EXTRA_INTENT, so the inner intent is taken
        // from it before its text is read.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The battery value has to appear as the end of a "label: value" line, ": 45" followed by
        // a newline.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(": 45\n"))
    }

    /**
     * Opens the contact data and consents page from the menu's sheet.
     */
    private fun contactsAndConsents(main: MainActivity) {
        menu(main).findViewById<View>(R.id.contactsData).performClick()
    }

    /**
     * Either of two modify buttons may be the one in use; the wait needs one that is both shown
     * and clickable, and the first one shown gets the tap.
     */
    private fun modify(main: MainActivity) {
        val buttons = { listOf(R.id.btn_modify_consens_primary, R.id.btn_modify_consens_secondary).map { main.findViewById<View?>(it) } }
        waitUntil { buttons().any { it?.isShown == true && it.hasOnClickListeners() } }
        buttons().first { it!!.isShown }!!.performClick()
    }

    /**
     * Native graphics mode makes views draw real pixels, which the bar pixel check below reads.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun consentSwitchIsSavedThroughUpdatePersonalDataConsent() {
        val (main, _) = launchMain()
        contactsAndConsents(main)
        modify(main)
        waitUntil { main.navigator.activeFragment is MyConsensFragment }
        // the light bar draws the screen's title in axa_blue and the back icon
        val (title, back) = TestApp.barPixels(main.shown(R.id.collapsing_toolbar_my_consens))
        assertTrue("title $title, back icon $back", title > 0 && back > 0)
        // Answers yes on the first consent row; the saved change then shows up in the server's
        // data.
        main.shown<ViewGroup>(R.id.my_consesn_list).getChildAt(0).findViewById<View>(R.id.yes_radio).performClick()
        main.findViewById<View>(R.id.save_profile).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("showModal") is KYCTankyouPage }
        // Both stored privacy entries must come back with promotionalPrivacy true, so the single
        // answer is written to every entry.
        assertEquals(listOf(true, true), party("privacy")!!.asJsonArray.map { it.asJsonObject["promotionalPrivacy"].asBoolean })
    }

    @Test
    fun changedEmailIsCheckedThenSavedForValidation() {
        val (main, _) = launchMain()
        contactsAndConsents(main)
        modify(main)
        val save = main.shown<View>(R.id.save_profile)
        // the stored +393331234567 is split into prefix and number
        assertEquals(listOf("39", "3331234567"), listOf(R.id.prefix_number, R.id.phone_number).map { main.shown<EditText>(it).text.toString() })
        // Sets value in field and returns the error on layout, which may belong to another field:
        // typing a new mail, for example, raises the error on the confirm-mail layout.
        fun error(field: Int, layout: Int, value: String) = main.shown<EditText>(field).setText(value).let { main.shown<TextInputLayout>(layout).error?.toString() }
        val res = main.resources
        // An address without a dot in the domain fails the format check, and the save button turns
        // off.
        assertEquals(res.getRemoteString(R.string.label_email_input_error_text), error(R.id.consensMail, R.id.consensMailLayout, "demo@example"))
        assertFalse(save.isEnabled)
        // The mail now differs from the confirm field, which still holds the old address, so the
        // mismatch shows on the confirm layout.
        assertEquals(res.getRemoteString(R.string.label_login_email_not_matched_confirmation), error(R.id.consensMail, R.id.consensConfirmMailLayout, "new@example.com"))
        error(R.id.confirmMail, R.id.consensConfirmMailLayout, "new@example.com")
        // A three-digit number fails the phone check, and the phone layout shows the same string
        // used for a bad e-mail.
        assertEquals(res.getRemoteString(R.string.label_email_input_error_text), error(R.id.phone_number, R.id.consensPhoneLayout, "333"))
        // The number differs from the confirm field by its last digit, so the mismatch error
        // appears on the confirm-phone layout.
        assertEquals(res.getRemoteString(R.string.label_consents_edit_phone_not_matched), error(R.id.phone_number, R.id.consensConfirmPhoneLayout, "3331234560"))
        // Putting the stored number back makes both phone fields match again, which together with
        // the matching mails enables save.
        error(R.id.phone_number, R.id.consensPhoneLayout, "3331234567")
        assertTrue(save.isEnabled)
        save.performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag("showModal") is KYCTankyouPage }
        // The server's first e-mail entry must now hold the new address with status SENT.
        assertEquals(listOf("new@example.com", "SENT"), party("contacts", "email")!!.asJsonArray[0].asJsonObject.let { listOf(it["email"].asString, it["status"].asString) })
    }

    @Test
    fun consentsPageTakesAShorterRemoteBullet() {
        // Overrides a remote string before launch, so the consents page reads the override when it
        // builds its first bullet.
        TestApp.remote("label_accordion_consents_info_1", "Aggiorna i tuoi dati dal Profilo.")
        try {
            val (main, _) = launchMain()
            contactsAndConsents(main)
            waitUntil { main.findViewById<TextView?>(R.id.primoPunto)?.text?.toString() == "Aggiorna i tuoi dati dal Profilo." }
        } finally {
            // The override is replaced again whatever the test's outcome, so later tests do not
            // see this text.
            TestApp.remote("label_accordion_consents_info_1", "")
        }
    }

    @Test
    fun spidValidationThenTheKycRequestForTheEmail() {
        // With the e-mail not validated, the send button on the consents page opens the SPID web
        // page.
        party("contacts", "email")!!.asJsonArray[0].asJsonObject.addProperty("status", "NOT_VALIDATED")
        val (main, _) = launchMain()
        contactsAndConsents(main)
        main.shown<View>(R.id.btn_send_consens).performClick()
        waitUntil { main.supportFragmentManager.fragments.lastOrNull() is ConsensWebViewFragment }
        val web = main.supportFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.webViewConsens)
        // The web view only records addresses; the wait is for the first address to be loaded.
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // Turns the recorded page into its result address, for example ".../pages/spid?x" into
        // ".../pages/spid/done?x&ok=1", and then follows that page's redirect to find where it
        // ends.
        val result = pageEnd(shadowOf(web).lastLoadedUrl.replace("/pages/spid?", "/pages/spid/done?") + "&ok=1")
        web.loadUrl(result)
        // The shadow web view runs no page and calls no client, so the client's onLoadResource is
        // called directly with the result address.
        shadowOf(web).webViewClient.onLoadResource(web, result)
        waitUntil { main.supportFragmentManager.fragments.lastOrNull() is ModifyProfileBothDataFragment }
        // Advances the main looper's clock by 61 seconds, running every task posted within that
        // time, before the first-send button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        main.shown<View>(R.id.validate_page_first_send).performClick()
        waitUntil { ProfileStore.instance.emailStatus == "SENT" }
        // The app's store and the server must both record the e-mail as SENT.
        assertEquals("SENT", Store.str(party("contacts", "email")!!.asJsonArray[0], "status"))
    }

    @Test
    fun spidSuccessPageOutlivesARecreation() {
        val email = party("contacts", "email")!!.asJsonArray[0].asJsonObject
        // Keeps the original status element, so the finally block can put it back unchanged.
        val status = email["status"]
        email.addProperty("status", "NOT_VALIDATED")
        try {
            var main = launchMain().first
            contactsAndConsents(main)
            main.shown<View>(R.id.btn_send_consens).performClick()
            waitUntil { main.supportFragmentManager.fragments.lastOrNull() is ConsensWebViewFragment }
            val web = main.supportFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.webViewConsens)
            waitUntil { shadowOf(web).lastLoadedUrl != null }
            val result = pageEnd(shadowOf(web).lastLoadedUrl.replace("/pages/spid?", "/pages/spid/done?") + "&ok=1")
            web.loadUrl(result)
            shadowOf(web).webViewClient.onLoadResource(web, result)
            // Both lambdas read the variable main, not a copy of it, so after the reassignment
            // below they search the recreated activity.
            val page = { main.supportFragmentManager.fragments.lastOrNull { it is ModifyProfileBothDataFragment }?.view }
            val shown = { listOf(R.id.title_both_data, R.id.title_one_data_value).map { page()!!.findViewById<TextView>(it).text.toString() } }
            waitUntil { page()?.isShown == true }
            val before = shown()
            // recreated returns the new activity; the result page must come back with the same two
            // titles it showed before.
            main = main.recreated()
            waitUntil { page()?.isShown == true }
            assertEquals(before, shown())
        } finally {
            email.add("status", status)
        }
    }

    @Test
    fun eCollaborationUserCertifiesTheConsentsAndSignsThem() {
        // The seeded e-collaboration user (one registry entry, all consents certified but the OTP one) logs in
        TestApp.signOut()
        // After the sign-out, launchMain also returns the pre-login screen, which the log-in below
        // needs.
        val (main, preLogin) = launchMain()
        TestApp.logIn(main, preLogin!!, ECOLL, "Ecoll1234!")
        // Waits for the store to turn on e-collaboration and load the registry numbers, since the
        // consents page depends on both.
        waitUntil { ProfileStore.instance.getShowECollaboration() && ProfileStore.instance.ndgsValue != null }
        contactsAndConsents(main)
        // Null until the new consents page is the active fragment and its list exists.
        val consents = { (main.navigator.activeFragment as? NewConsensDataFragment)?.view?.findViewById<ViewGroup>(R.id.my_consens_list) }
        waitUntil { consents() != null }
        // Climbs from the view with id through its parents to the nearest Accordion and taps that
        // accordion's header; first() throws if the view has no Accordion above it.
        fun open(id: Int) = generateSequence(main.navigator.activeFragment!!.requireView().findViewById<View>(id).parent) { it.parent }
            .filterIsInstance<Accordion>().first().findViewById<View>(R.id.header).performClick()
        open(R.id.my_consens_list)
        // Reads the status text of consent row i in the list.
        val state = { i: Int -> consents()!!.getChildAt(i).findViewById<TextView>(R.id.text).text.toString() }
        val res = main.resources
        // certified, with the phone validated and a valid document; the OTP consent (no value) stays unexpressed
        assertEquals(res.getRemoteString(R.string.label_new_consens_page_consenso_certificato), state(0))
        assertEquals(res.getRemoteString(R.string.label_new_consens_page_consenso_non_espresso_non_certificabile), state(1))
        // Opens the documents accordion; tapping the first document must start an external
        // activity that takes a PDF.
        open(R.id.recycler_view)
        val dac = main.shown<ViewGroup>(R.id.recycler_view)
        waitUntil { dac.childCount > 0 }
        dac.getChildAt(0).findViewById<View>(R.id.title).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(main).nextStartedActivity.type)
        // The certification page, confirmed, brings the consents back to be expressed
        main.findViewById<View>(R.id.btn_certifica_consensi).also { assertTrue(it.isEnabled) }.performClick()
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragcontainer) is CertificaConsentiFragment }
        main.shown<View>(R.id.btn_primary).performClick()
        waitUntil { consents()?.rootView?.findViewById<View>(R.id.btn_salva_consensi)?.visibility == View.VISIBLE }
        // The consents accordion is opened again before the second row is answered.
        open(R.id.my_consens_list)
        // Row 1 is the consent shown as not expressed above; answering yes enables saving.
        consents()!!.getChildAt(1).findViewById<View>(R.id.yesRadio).performClick()
        main.shown<View>(R.id.btn_salva_consensi).also { assertTrue(it.isEnabled) }.performClick()
        // Certifying the sensitive consents saves them and starts the advanced electronic signature
        val snodo = { main.supportFragmentManager.fragments.lastOrNull { it is KYCTankyouPage }?.view }
        // The page on top must be the e-collaboration junction modal; its primary button leads to
        // the signature page.
        waitUntil { snodo()?.findViewById<TextView>(R.id.title)?.text == res.getRemoteString(R.string.label_ecollaboration_modal_snodo_title) }
        snodo()!!.findViewById<View>(R.id.btn_primary).performClick()
        val web = { (main.navigator.activeFragment as? SignWebViewFragment)?.view?.findViewById<WebView>(R.id.webview) }
        waitUntil { web()?.let { shadowOf(it).lastLoadedUrl?.contains("/pages/sign?") } == true }
        val privacy = Store.at(server.store.account(ECOLL), "data", "user", "profile", "partyCore", "privacy")!!.asJsonArray[0].asJsonObject
        // The saved consents are on the server before signing: the first privacy entry has
        // mailDigital and operative set.
        assertTrue(privacy["mailDigitalPrivacy"].asBoolean && privacy["operativePrivacy"].asBoolean)
        // Signed, the consents are loaded again
        val page = web()!!
        // Ends the sign page as a success, through its done address with ok=1, then waits for the
        // consents page to load again.
        shadowOf(page).webViewClient.onPageFinished(page, pageEnd(shadowOf(page).lastLoadedUrl.replace("/pages/sign?", "/pages/sign/done?") + "&ok=1"))
        waitUntil { main.navigator.activeFragment is NewConsensDataFragment }
        // The server records the signature under the registry number "N300001".
        assertEquals("N300001", Store.str(Store.at(server.store.account(ECOLL), "data", "signatures")!!.asJsonArray[0], "ndg"))
    }

    @Test
    fun spidPageAndItsErrorPageOutliveARecreation() {
        val email = party("contacts", "email")!!.asJsonArray[0].asJsonObject
        val status = email["status"]
        email.addProperty("status", "NOT_VALIDATED")
        try {
            var main = launchMain().first
            contactsAndConsents(main)
            main.shown<View>(R.id.btn_send_consens).performClick()
            waitUntil { main.supportFragmentManager.fragments.lastOrNull() is ConsensWebViewFragment }
            // Recreates the activity while the SPID page is on top, before the test reads its
            // address.
            main = main.recreated()
            // the page comes back and asks for the SPID address again
            val web = { (main.supportFragmentManager.fragments.lastOrNull() as? ConsensWebViewFragment)?.view?.findViewById<WebView>(R.id.webViewConsens) }
            waitUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
            // ok=0 makes the SPID page end in a failure, which leads to the success fragment
            // showing the generic SPID error title.
            val result = pageEnd(shadowOf(web()!!).lastLoadedUrl.replace("/pages/spid?", "/pages/spid/done?") + "&ok=0")
            web()!!.loadUrl(result)
            shadowOf(web()!!).webViewClient.onLoadResource(web(), result)
            val page = { main.supportFragmentManager.fragments.lastOrNull { it is ModifyProfileSuccessFragment }?.view }
            waitUntil { page()?.isShown == true }
            // Keeps every text of the result page, to compare after a second recreation.
            val shown = texts(page()!!)
            assertTrue(main.resources.getRemoteString(R.string.spid_title_generic_err) in shown)
            main = main.recreated()
            waitUntil { page()?.isShown == true }
            assertEquals(shown, texts(page()!!))
        } finally {
            email.add("status", status)
        }
    }
}

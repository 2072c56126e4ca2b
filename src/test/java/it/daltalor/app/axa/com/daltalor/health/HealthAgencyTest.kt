/*
 * Robolectric tests drive MainActivity against a local backend and cover the health web area and
 * request screens, the health card and structure search, the agency tab and contact form, contacts
 * and roadside assistance, instant win, the video appraisal link and location lookup in the
 * structure search. Before each test the user is signed in, the PIN screen is passed and the
 * policies and user are loaded. Tests read and edit the backend's account JSON through `data`,
 * both to set up cases and to check what the app sent. Helpers find views by their visible text
 * across the window and wait for a fragment before making it `screen`, so `shows` must run before
 * `view`. Some tests replace the fused location client or the geocoder so they can feed positions
 * and failures by hand.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import backend.Store
import com.google.gson.JsonObject
import devicecamera.DeviceCamera
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.policyList
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyConfirmationFragment
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.camera.CameraActivity
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.contacts.RciContactsFragment
import it.daltalor.app.axa.com.daltalor.health.fragments.MyHealthWebViewAreaFragment
import it.daltalor.app.axa.com.daltalor.instantwin.InstantWinFragment
import it.daltalor.app.axa.com.daltalor.instantwin.InstantWinResultFragment
import it.daltalor.app.axa.com.daltalor.instantwin.STATUS
import it.daltalor.app.axa.com.daltalor.instantwin.isInstantWinSpecial
import it.daltalor.app.axa.com.daltalor.login.AuthZeroOtpWebViewFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.DocumentiSensibili
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.recreated
import it.daltalor.app.axa.com.daltalor.rescue.RescueFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.videoperizia.motor.VideoPeriziaMotorActivity
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure
import it.daltalor.app.axa.com.daltalor.widget.LayoutNavigationSearchInput
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Health area and requests, structures, health card, agency, contacts, roadside assistance, instant win, video appraisal. */
@RunWith(RobolectricTestRunner::class)
class HealthAgencyTest {
    /**
     * The backend is started before the first test and stopped after the last, so its store is
     * shared by every test in the class. Tests that change it set the value again in `start` or
     * restore it afterwards.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * The recreation test reassigns this, and the helpers read it on each call, so they follow the
     * new activity.
     */
    lateinit var main: MainActivity
    private val base get() = TestApp.server.baseUrl()
    /**
     * This is read again on every access, so it always points at the live account object the
     * backend serves; writes to it change what the app receives next.
     */
    private val data get() = TestApp.server.store.account(TestApp.EMAIL).getAsJsonObject("data")

    @Before
    fun start() {
        // Instant win is turned off before sign-in so the landing does not open that flow on its
        // own; the instant win test turns it back on itself.
        data.add("instantWin", Store.obj("available", false))
        TestApp.signIn()
        // Only the activity is kept from the pair that launchMain returns.
        main = TestApp.launchMain().first
        // Back from the splash the PIN is asked, then the landing loads
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
        // The PIN is typed and the result handed back to main only when a QuickCodeActivity was
        // started; the `?.let` skips this otherwise.
        TestApp.next(main, QuickCodeActivity::class.java)?.let { it.findViewById<EditText>(R.id.pincode).setText(TestApp.PIN); TestApp.result(main, it) }
        // Tests that look up a policy by type need this list to be filled first.
        waitUntil { ProfileStore.instance.policies.isNotEmpty() }
        // The user's contacts, as the login leaves them
        var user = false
        // The flag flips on the first emission, so the wait below ends only once the user data has
        // arrived.
        BFFService.getInstance(main).fetchUser().subscribe { user = true }
        waitUntil { user }
    }

    /**
     * Set by `shows` and read by `view`, so every `view` call looks inside the last fragment
     * passed to `shows`.
     */
    private lateinit var screen: Fragment

    /** Waits for a screen of class cls (a late modal from the landing may stand above it) and makes it current. */
    private fun <T : Fragment> shows(cls: Class<T>): T {
        // A fragment of the class may be present before its view is created, so the wait also
        // requires a view.
        waitUntil { main.supportFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
        // The last matching fragment is the most recently added, which is the one on top when
        // earlier instances are still in the manager.
        return cls.cast(main.supportFragmentManager.fragments.last { cls.isInstance(it) })!!.also { screen = it }
    }

    /**
     * Flattens the tree depth-first with the parent before its children, in child order. `first`
     * in `click` therefore picks the earliest match in the tree, and `last` in `tap` picks the
     * latest.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts() = TestApp.texts(main.window.decorView)

    private fun click(text: String) {
        // The match is exact and case-sensitive, and only shown views count. If none matches,
        // `first` throws at once; there is no waiting here.
        var v: View = views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs until a view reports itself clickable. If none does, the climb reaches the decor
        // view, whose parent is not a View, and the cast throws.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /**
     * Unlike `isClickable`, this looks for an attached click listener. It returns the view itself
     * or the first descendant that has one, searching depth-first, and null for a leaf without a
     * listener.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Waits for text on screen (in any case) and taps it, or the nearest clickable around it (a chat row's choice), once enabled. */
    private fun tap(text: String) {
        var v: View? = null
        waitUntil {
            // The match ignores case and takes the last shown TextView, which is the most recent
            // chat message when the same text appears more than once.
            v = views(main.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString().equals(text, true) }
            // Climbs until some ancestor's subtree holds a listener. That listener may sit on a
            // sibling branch, such as a row's button next to its label.
            while (v != null && clickable(v!!) == null) v = v!!.parent as View
            // The ancestor is replaced by the view that actually owns the listener.
            v = v?.let { clickable(it) }
            // The whole lookup repeats on every poll until that view is enabled, so a choice that
            // is shown disabled at first is waited for.
            v?.isEnabled == true
        }
        v!!.performClick()
    }

    private fun view(id: Int): View = screen.requireView().findViewById(id)

    /**
     * Each call removes one intent from the activity's queue of started intents, so calls must
     * follow the order in which intents were started.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    /**
     * Builds a minimal GET request for the main frame with a user gesture, which is enough to pass
     * a URL to `shouldInterceptRequest`.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun healthTabLoadsTheAreaWithTheUserTokenAndOpensTheRequestsItLinks() {
        // `item4` is the health tab in the bottom navigation.
        main.binding.bottomNavigationView.selectedItemId = R.id.item4
        val web = shows(MyHealthWebViewAreaFragment::class.java).requireView().findViewById<WebView>(R.id.webview)
        val page = shadowOf(web)
        assertEquals("$base/pages/health", page.lastLoadedUrl)
        // The area page must be loaded with the user token sent as the Authorization header.
        assertEquals(ProfileStore.instance.userToken, page.lastAdditionalHttpHeaders["Authorization"])
        // The return value is ignored; the test only checks that intercepting the claims link
        // opens the native requests list.
        page.webViewClient.shouldInterceptRequest(web, request("$base/pages/health/sinistri-e-richieste#/claims/HEALTH"))
        shows(MyHealthRequestsListFragment::class.java)
        // "180,00" is the request amount as the list shows it, with a decimal comma.
        waitUntil { texts().contains("180,00") }
    }

    @Test
    fun healthRequestShowsItsStepsAndItsSensitiveDocumentsAfterTheOtpPage() {
        main.navigator.goTo(MyHealthRequestsListFragment.newInstance())
        waitUntil { texts().contains("180,00") }
        click("180,00")
        shows(MyHealthRequestStepsDetailFragment::class.java)
        waitUntil { texts().containsAll(listOf("Richiesta ricevuta", "Verifica documenti")) }
        view(R.id.btn_request_detail).performClick()
        shows(MyHealthRequestDetailFragment::class.java)
        view(R.id.documentiCta).performClick()
        shows(KYCTankyouPage::class.java).requireView().findViewById<View>(R.id.btn_primary).performClick()
        val otp = shows(AuthZeroOtpWebViewFragment::class.java).requireView().findViewById<WebView>(R.id.webview)
        val page = shadowOf(otp)
        // The OTP code is read straight from the page's HTML, taking the digits that follow
        // `id=code>`.
        val code = Regex("id=code>(\\d+)").find(URL(page.lastLoadedUrl).readText())!!.groupValues[1]
        // The query's `?` becomes `/verify?` and the code is appended, so `.../p?a=1` with code 42
        // becomes `.../p/verify?a=1&code=42`. Redirects are turned off so the Location header,
        // which is the URL the web view would be sent to, can be read.
        val done = (URL(page.lastLoadedUrl.replace("?", "/verify?") + "&code=" + code).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // Giving that URL to the client stands in for the web view following the redirect after a
        // correct code.
        page.webViewClient.shouldOverrideUrlLoading(otp, done)
        shows(DocumentiSensibili::class.java)
        waitUntil { texts().contains("Fattura visita.pdf") }
    }

    @Test
    fun otpReminderOfAHealthRequestClosesWhenRecreatedWithoutItsAction() {
        main.navigator.goTo(MyHealthRequestsListFragment.newInstance())
        waitUntil { texts().contains("180,00") }
        click("180,00")
        shows(MyHealthRequestStepsDetailFragment::class.java)
        waitUntil { texts().contains("Richiesta ricevuta") }
        view(R.id.btn_request_detail).performClick()
        shows(MyHealthRequestDetailFragment::class.java)
        view(R.id.documentiCta).performClick()
        shows(KYCTankyouPage::class.java)
        // After recreation no KYCTankyouPage may be among the fragments; the reminder is dropped
        // rather than restored without the action its button runs.
        assertTrue(main.recreated().supportFragmentManager.fragments.none { it is KYCTankyouPage })
    }

    @Test
    fun healthCardFindsStructuresByRegionAndOpensOneWithItsDoctorsAndMap() {
        main.navigator.goTo(MyHealthCardFragment.newInstance())
        shows(MyHealthCardFragment::class.java)
        view(R.id.searchStructuresBtn).performClick()
        val input = shows(MyHealthSearchFragment::class.java).requireView().findViewById<EditText>(R.id.input)
        input.setText("Lombardia")
        // The search action is sent again on every poll, so a first search that ran before the
        // structures loaded does not leave the list empty.
        waitUntil { input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); texts().contains("Clinica San Marco") }
        click("Clinica San Marco")
        shows(MyHealthStructureDetailFragment::class.java)
        waitUntil { texts().contains("ORTOPEDIA, FISIATRIA") }
        view(R.id.address).performClick()
        // Tapping the address must start an intent aimed at the maps app's package.
        assertEquals("com.google.android.apps.maps", started().`package`)
    }

    @Test
    fun healthCardShowsThePolicyAndItsPrivacyNoticeOpensTheModule() {
        main.navigator.goTo(MyHealthCardFragment.newInstance())
        shows(MyHealthCardFragment::class.java)
        assertTrue(texts().contains("Salute Più"))
        view(R.id.informativaPrivacy).performClick()
        shows(MyHealthAreaAlertFragment::class.java)
        view(R.id.downloadModuleBtn).performClick()
        // This start is read from the application's queue, not the activity's, so `started()`
        // would not see it.
        assertEquals("$base/docs/modulo_privacy_amps.html", shadowOf(main.application).nextStartedActivity.dataString)
    }

    private fun contactForm(): ContactAgencyFragment {
        var form: AgencyResponse? = null
        // Loads the contact data for the auto policy P-AUTO-1, and the form is opened with
        // whatever the subscription has delivered.
        AgencyViewModel().getContactAgency(null, "P-AUTO-1").subscribe { form = it }
        main.navigator.goTo(ContactAgencyFragment.newInstance(form, false, null))
        return shows(ContactAgencyFragment::class.java)
    }

    @Test
    fun agencyTabDialsTheAgentAndTheContactFormSendsARequest() {
        // `item3` is the agency tab.
        main.binding.bottomNavigationView.selectedItemId = R.id.item3
        shows(AgencyFragment::class.java)
        waitUntil { texts().contains("Agenzia Roma Centro") }
        view(R.id.callButton).performClick()
        assertEquals("tel:0612345678", started().dataString)
        val form = contactForm().requireView()
        // The asterisk marks the phone as a required field.
        assertEquals("Telefono *", form.findViewById<TextView>(R.id.phone_label).text.toString())
        // Name and surname must already be filled in when the form opens.
        assertEquals(listOf("Mario", "Rossi"), listOf(R.id.name, R.id.surname).map { form.findViewById<EditText>(it).text.toString() })
        form.findViewById<EditText>(R.id.description).setText("Richiamatemi")
        // an empty phone is refused and the form stays usable
        val phone = form.findViewById<EditText>(R.id.phone).text.toString()
        form.findViewById<EditText>(R.id.phone).setText("")
        form.findViewById<View>(R.id.buttonUp).performClick()
        // A hidden progress bar shows that no send was started for the empty phone.
        assertFalse(main.binding.progressBarContent.isShown)
        form.findViewById<EditText>(R.id.phone).setText(phone)
        form.findViewById<View>(R.id.buttonUp).performClick()
        shows(ContactAgencyConfirmationFragment::class.java)
        // The backend keeps each submitted request as a case, so the newest one holds this form's
        // fields.
        val case = data.getAsJsonArray("cases").last().asJsonObject["fields"].asJsonObject
        // Besides the typed description, the product name, the customer code and the agency code
        // must come from the policy and agent data.
        assertEquals(listOf("Richiamatemi", "Auto Sicura", "N100001", "AG001"), listOf("description", "productName", "ndg", "codAgency").map { case[it].asString })
    }

    @Test
    fun contactsPageDialsTheCentreAndRoadsideAssistanceLoadsItsPage() {
        main.navigator.goToImmediate(RciContactsFragment.newInstance())
        shows(RciContactsFragment::class.java)
        view(R.id.btn_first_green_number).performClick()
        // The dial intent arrives wrapped in EXTRA_INTENT, as a chooser carries it, so it is
        // unwrapped before its scheme is checked.
        assertEquals("tel", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.scheme)
        // Goes back to the landing so the policy list can be used.
        main.navigator.goOneBack()
        // the auto policy's detail offers roadside assistance
        val list = main.findViewById<RecyclerView>(R.id.productslist)
        // `policyList` is the landing's list; its index of the auto policy matches the adapter
        // position used below.
        val at = main.policyList.indexOfFirst { it.type == PolicyType.AUTO_PRODUCT }
        list.scrollToPosition(at)
        // The holder is null until the RecyclerView has laid out that position after the scroll.
        waitUntil { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        waitUntil { texts().contains("SOCCORSO STRADALE") }
        click("SOCCORSO STRADALE")
        shows(RescueFragment::class.java)
        val page = shadowOf(view(R.id.webview) as WebView).lastLoadedUrl
        // The rescue page must carry the auto policy's id in its query.
        assertEquals("$base/pages/rescue?policyId=P-AUTO-1", page)
        // The page is fetched directly to check that it was built for that policy's vehicle.
        assertTrue(URL(page).readText().contains("Fiat Panda targa AB123CD"))
    }

    @Test
    fun instantWinIsOfferedPlayedAndGivesTheStandInResult() {
        // Availability is turned on in the store, and the check is called directly instead of
        // waiting for the landing to run it.
        data.add("instantWin", Store.obj("available", true))
        shows(SovraLanding::class.java).checkInstantWin()
        shows(InstantWinFragment::class.java)
        view(R.id.instantWinButtonPlay).performClick()
        // The result screen receives its outcome through the STATUS argument; the backend here
        // answers with no win.
        assertEquals("NOT_WIN", shows(InstantWinResultFragment::class.java).requireArguments().getString(STATUS))
    }

    @Test
    fun videoAppraisalLinkLoadsThePageAndItsOutcomeReturnsToTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$base/pages/video"))
        // The activity is built with the deep link as its starting intent, the way an opened link
        // would reach it.
        val call = Robolectric.buildActivity(VideoPeriziaMotorActivity::class.java, link).setup().get()
        val web = call.findViewById<WebView>(R.id.webview)
        // The page is loaded from the link with `redirect=false` appended.
        assertEquals("$base/pages/video?redirect=false", shadowOf(web).lastLoadedUrl)
        // An `outcome=success` URL ends the appraisal. The activity must then start MainActivity
        // and finish.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$base/pages/video?outcome=success")
        assertEquals(MainActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        assertTrue(call.isFinishing)
    }

    @Test
    fun structureSearchFallsBackFromNameToProvinceToRegionSortedByTown() {
        // Only town, province, name and region are set; every other Structure field is null.
        fun s(town: String, prov: String, region: String, name: String) =
            Structure(null, null, town, null, null, null, null, null, null, prov, name, null, region, null, null, null, null)
        val all = listOf(s("Roma", "RM", "Lazio", "Centro Roma"), s("Latina", "LT", "Lazio", "Villa Sole"), s("Milano", "MI", "Lombardia", "Clinica Rm"))
        val names = { q: String -> MyHealthSearchViewModel().filterHealthList(q, all).map { it.ragioneSociale } }
        // A name match wins even though "Centro Roma" has province RM. Only "Clinica Rm" has "rm"
        // in its name.
        assertEquals(listOf("Clinica Rm"), names("rm"))
        // No name contains "lt", so the search falls back to province LT and finds Villa Sole.
        assertEquals(listOf("Villa Sole"), names("lt"))
        // Neither a name nor a province matches "lazio", so the region is used. The results are
        // sorted by town: Latina comes before Roma.
        assertEquals(listOf("Villa Sole", "Centro Roma"), names("lazio"))
    }

    @Test
    fun contactFormChecksTheSchemaRegexesBeforeSending() {
        val form = contactForm().requireView()
        val phone = form.findViewById<EditText>(R.id.phone)
        val email = form.findViewById<EditText>(R.id.email)
        // `?.size()` yields null when there is no cases array yet. The final assertion still holds
        // then, because both sides are null.
        val cases = data.getAsJsonArray("cases")?.size()
        // Two digits fail the phone pattern, which is different from the empty-field message
        // checked next.
        phone.setText("12")
        form.findViewById<View>(R.id.buttonUp).performClick()
        assertEquals("Numero non valido", phone.error)
        phone.setText("")
        form.findViewById<View>(R.id.buttonUp).performClick()
        assertEquals("Campo obbligatorio", phone.error)
        phone.setText("+39 333 1234567")
        // An address without a domain suffix passes the required check but fails the email
        // pattern.
        email.setText("demo@example")
        form.findViewById<View>(R.id.buttonUp).performClick()
        assertEquals("Email non valida", email.error)
        // An unchanged case count proves that none of the three attempts reached the backend.
        assertEquals(cases, data.getAsJsonArray("cases")?.size())
    }

    @Test
    fun instantWinSpecialWindowExcludesBothBounds() {
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val today = day.format(Date())
        // Tomorrow is now plus 86,400,000 ms (24 hours), written in the same day-only format.
        val tomorrow = day.format(Date(System.currentTimeMillis() + 86_400_000))
        // TestApp.remote sets the keyed value before each check below reads it.
        TestApp.remote("instantwin_specialevent_date_start", today)
        TestApp.remote("instantwin_specialevent_date_end", tomorrow)
        // A window from today to tomorrow contains the present moment.
        assertTrue(isInstantWinSpecial())
        TestApp.remote("instantwin_specialevent_date_end", today)
        // With the end set to today, the window no longer counts.
        assertFalse(isInstantWinSpecial())
        TestApp.remote("instantwin_specialevent_date_start", tomorrow)
        TestApp.remote("instantwin_specialevent_date_end", "31/12/2999")
        // A start of tomorrow has not been reached yet, however far off the end is.
        assertFalse(isInstantWinSpecial())
    }

    @Test
    fun healthRequestInTheChatWithACameraPhotoIsSent() {
        // Installs the camera for main so that CameraActivity can capture without real hardware.
        DeviceCamera.install(main)
        // Granting the permission up front keeps the flow from stopping at a permission prompt.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        shows(SovraLanding::class.java)
        // The chat button appears only after the landing has finished loading.
        waitUntil { main.findViewById<View>(R.id.botbutton)?.isShown == true }
        main.findViewById<View>(R.id.botbutton).performClick()
        tap(main.resources.getRemoteString(R.string.label_claims_open_claim))
        waitUntil { texts().contains(BenefitCategory.PREVIDENZA.getDescriptionString(main.resources)) } // the user's pension policy offers pension claims
        tap(main.resources.getRemoteString(R.string.label_product_picker_title_health))
        tap("Chiedere un rimborso")
        tap(main.resources.getRemoteString(R.string.label_clippy_openclaim_confirm))
        tap("Salute Più n. P-HEALTH-1")
        // The policy question must still be on screen after the choice, until it is confirmed
        // below.
        assertTrue(texts().contains("Con quale polizza?"))
        tap(main.resources.getRemoteString(R.string.label_clippy_openclaim_confirm))
        waitUntil { texts().contains("Per quale prestazione?") }
        (views(main.window.decorView).last { it is EditText && it.isShown } as EditText).setText("Visita cardiologica")
        tap("Conferma")
        tap("Allega")
        // Waits until the attachment dialog is showing and its list of sources has been built.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.run { isShowing && listView != null } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)   // the camera
        val camera = TestApp.next(main, CameraActivity::class.java)!!
        camera.findViewById<View>(R.id.camera_capture_button).performClick()
        // Hands the captured photo back to main as the camera's result.
        TestApp.result(main, camera)
        // The server thread writes the store, so it is read under the store's lock. The wait ends
        // when the newest survey holds exactly one document.
        waitUntil { synchronized(TestApp.server.store) { data.getAsJsonArray("surveys")?.last()?.asJsonObject?.getAsJsonArray("documents")?.size() == 1 } }
        tap(main.resources.getRemoteString(R.string.label_clippy_openclaim_confirm))
        shows(CelebrationFragment::class.java)
        // The request the app sent is the last one in the store, read under the same lock.
        val sent = synchronized(TestApp.server.store) { data.getAsJsonObject("tpaRequests").getAsJsonArray("requests").last().asJsonObject }
        assertTrue(sent.get("reason").asString.contains("Visita cardiologica"))
        // Exactly one document must be attached, and it must be a JPEG.
        assertEquals("image/jpeg", sent.getAsJsonArray("documents").single().asJsonObject.get("mimeType").asString)
    }

    @Test
    fun healthAreaShowsACardForTheHealthPolicy() {
        val policy = ProfileStore.instance.policies.first { it.type == PolicyType.HEALTH_PRODUCT }
        main.navigator.goTo(MyHealthAreaFragment.newInstance())
        // The card must be labelled "policy name - policy number".
        assertTrue("${policy.policyName} - ${policy.policyNumber}" in TestApp.texts(shows(MyHealthAreaFragment::class.java).requireView()))
    }

    @Test
    fun healthRequestsListKeepsItsHeaderChoiceWhenRecreated() {
        // `false` asks for the list without its header.
        main.navigator.goTo(MyHealthRequestsListFragment.newInstance(false))
        shows(MyHealthRequestsListFragment::class.java)
        // The new activity replaces main so that the helpers look at the recreated screens.
        main = main.recreated()
        // A hidden app bar after recreation shows that the header choice was kept.
        assertFalse(shows(MyHealthRequestsListFragment::class.java).requireView().findViewById<View>(R.id.appbar).isShown)
        waitUntil { texts().contains("180,00") }
    }

    @Test
    fun locationTappedAgainWhileWaitingStopsWithTheFirstPlace() {
        main.navigator.goTo(MyHealthSearchFragment.newInstance())
        val input = shows(MyHealthSearchFragment::class.java).requireView().findViewById<LayoutNavigationSearchInput>(R.id.locationInput)
        // Waits for the structures to load, since the location search works on them.
        waitUntil { input.structureList.isNotEmpty() }
        val requests = mutableSetOf<LocationCallback>()
        // The replacement client records each callback in a set when updates are requested and
        // removes it when they are removed. Both calls return completed tasks, so the set shows
        // which requests are still open.
        input.fusedLocationClient = object : FusedLocationProviderClient(main) {
            override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> = Tasks.forResult<Void>(null).also { requests += callback }
            override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult<Void>(null).also { requests -= callback }
        }
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The geocoder answers every look-up with one address in Rome.
        shadowOf(input.geocoder).setFromLocation(listOf(Address(Locale.ITALY).apply { locality = "Roma"; setAddressLine(0, "Via del Corso 1, Roma") }))
        val icon = input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        icon.performClick()
        // The second tap arrives while the first request is still waiting for a position.
        icon.performClick()
        val place = LocationResult.create(listOf(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.9; longitude = 12.48 }))
        // The set is copied first, because callbacks can remove themselves while the loop runs.
        requests.toList().forEach { it.onLocationResult(place) }
        // The first place's address line fills the input.
        assertEquals("Via del Corso 1, Roma", input.input.text.toString())
        // An empty set means both taps' requests were removed after that one place.
        assertTrue(requests.isEmpty())
    }

    /** The platform geocoder with no connection: its look-up fails with an I/O error. */
    @Implements(Geocoder::class)
    class OfflineGeocoder {
        /**
         * With this shadow in a test's Config, every `getFromLocation` on the platform Geocoder
         * throws IOException.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = throw IOException("Service not Available")
    }

    /**
     * Builds a new result at the same point as the online test on every access.
     */
    private val rome get() = LocationResult.create(listOf(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.9; longitude = 12.48 }))

    @Test @Config(shadows = [OfflineGeocoder::class])
    fun locationTappedWhileOfflineKeepsWaitingForAPlace() {
        main.navigator.goTo(MyHealthSearchFragment.newInstance())
        val input = shows(MyHealthSearchFragment::class.java).requireView().findViewById<LayoutNavigationSearchInput>(R.id.locationInput)
        waitUntil { input.structureList.isNotEmpty() }
        val requests = mutableSetOf<LocationCallback>()
        input.fusedLocationClient = object : FusedLocationProviderClient(main) {
            override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> = Tasks.forResult<Void>(null).also { requests += callback }
            override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult<Void>(null).also { requests -= callback }
        }
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        requests.toList().forEach { it.onLocationResult(rome) }
        // The failed look-up leaves the input empty.
        assertEquals("", input.input.text.toString())
        // Exactly one request stays open, so the search keeps waiting for a place.
        assertEquals(1, requests.size)
    }

    @Test @Config(shadows = [OfflineGeocoder::class])
    fun locationFoundOfflineWhenTheSearchOpensKeepsWaitingForAPlace() {
        // Permission and GPS are set before the search opens, so the view starts its own location
        // request on opening.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        main.navigator.goTo(MyHealthSearchFragment.newInstance())
        val input = shows(MyHealthSearchFragment::class.java).requireView().findViewById<LayoutNavigationSearchInput>(R.id.locationInput)
        // Waits until the view has stored a location and registered its callback.
        waitUntil { input.hasLastLocation }
        // The callback is fired directly with a position, since no fused client was replaced here.
        input.mLocationCallback!!.onLocationResult(rome)
        assertEquals("", input.input.text.toString())
        // Even after the failed look-up, the stored location is kept.
        assertTrue(input.hasLastLocation)
    }

    /** On the agency tab, check runs on the card of the agent with a subagent (AG002) once change is made to its stand-in data, undone after. */
    private fun subagentCard(change: (JsonObject) -> Unit, check: (View) -> Unit) {
        // The agent list must be loaded before the agents are fetched again below.
        waitUntil { ProfileStore.instance.agentList != null }
        val agents = data.getAsJsonObject("user").getAsJsonArray("agents")
        // Index 1 is the agent that has a subagent. A deep copy is kept because `change` edits the
        // live JSON.
        val saved = agents[1].deepCopy()
        change(agents[1].asJsonObject)
        try {
            var loaded = false
            // Fetches the agents again so the app picks up the edited data before the tab is
            // opened.
            BFFService.getInstance(main).getAgents().subscribe { loaded = true }
            waitUntil { loaded }
            main.binding.bottomNavigationView.selectedItemId = R.id.item3
            shows(AgencyFragment::class.java)
            waitUntil { texts().contains("Subagenzia Monza") }
            // Adapter position 1 is the card for the changed agent.
            check((view(R.id.recyclerView) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        } finally {
            // Restoring the copy in `finally` keeps the shared store unchanged for the tests that
            // follow, even when `check` fails.
            agents.set(1, saved)
        }
    }

    @Test
    fun agencyCardTurnedToAnAgentWithoutAddressHidesTheSubagentAddress() =
        subagentCard({ it.getAsJsonObject("contactMethods").remove("inPersonContact") }) { card ->
            assertTrue(card.findViewById<View>(R.id.locationAgent).isShown)
            // Tapping the banner switches the card from the subagent to the partner agent.
            card.findViewById<View>(R.id.lowBannerLayout).performClick()
            assertTrue(TestApp.texts(card).contains("Agenzia Partner Milano"))
            // After the switch, the location row is hidden because that agent has no address.
            assertFalse(card.findViewById<View>(R.id.locationAgent).isShown)
        }

    @Test
    fun agencyCardTurnedFromASubagentWithoutAddressShowsTheAgentNameUncut() =
        subagentCard({ it.getAsJsonObject("subagent").remove("indirizzo_Nodo") }) { card ->
            card.findViewById<View>(R.id.lowBannerLayout).performClick()
            assertTrue(TestApp.texts(card).contains("Agenzia Partner Milano"))
            // `maxLines` of Int.MAX_VALUE means the description has no line limit, so the agent
            // name is shown uncut.
            assertEquals(Int.MAX_VALUE, card.findViewById<TextView>(R.id.agentDescription).maxLines)
        }
}

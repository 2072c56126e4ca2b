/*
 * Robolectric tests that drive the signed-in app through its claim chats, the forms those chats
 * open, photo attachments and the claims pages, and then check what the in-process server stored
 * in the account's data. The server is started once for the class, so every test shares one store,
 * and tests that add questions to a server flow take them out again. Each test gets a fresh
 * MainActivity in signedIn, and the helpers always read the current value of main. Most steps
 * chain find, clickable and tap to reach on-screen text, row to wait for the newest chat message,
 * and attach to add a photo through the source dialog and a camera.
 */
package it.daltalor.app.axa.com.daltalor

import android.app.TimePickerDialog
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import devicecamera.DeviceCamera
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.policyList
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.cai.CaiResultFragment
import it.daltalor.app.axa.com.daltalor.cai.CaiWebView
import it.daltalor.app.axa.com.daltalor.camera.CameraActivity
import it.daltalor.app.axa.com.daltalor.claims.ClaimDetail
import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.clippy.*
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.kasko.KaskoClaimFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.kasko.KaskoContactFormFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The claims jobs from the app's start, through the chat assistant, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClaimsTest {
    /**
     * The server outlives single tests: whatever one test writes into server.store is still there
     * for the next, which is why store edits are undone in finally blocks or at the end of a test.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Reassigned by signedIn before each test and by the recreation test, so the helpers that read
     * it follow the newest activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun signedIn() {
        // The camera permission is granted before launch, so the attachment flows reach the camera
        // choice without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        TestApp.signIn()
        ProfileStore.instance.shouldSeeModal = false   // the profile reminder was seen this session
        main = TestApp.launchMain().first
        // Installed only after launch, since it is handed the activity that launchMain returned.
        DeviceCamera.install(main)
        BFFService.getInstance(main).fetchUser().subscribe({}, {})   // the profile, as the login leaves it
        // Tests start only once the profile has policies and a cf value, which the chats and forms
        // below read; fetchUser's errors are swallowed, so a failed fetch shows up as this wait
        // never succeeding.
        waitUntil { ProfileStore.instance.policies.isNotEmpty() && ProfileStore.instance.cf != null }
    }

    /**
     * Expected labels go through getRemoteString, the same lookup the screens use, so a remote
     * override of a bundled string does not break the comparisons.
     */
    private fun str(id: Int) = main.resources.getRemoteString(id)

    /**
     * Pushes f and returns the navigator's active fragment once it is f's class and has a view, so
     * callers can use requireView at once.
     */
    private fun <T : Fragment> open(f: T): T {
        main.navigator.goWithVerticalSlide(f)
        return shows(f.javaClass)
    }

    /**
     * Both checks are needed: a fragment can be active before onCreateView has run, and
     * requireView would throw on it.
     */
    private fun <T : Fragment> shows(c: Class<T>): T {
        waitUntil { c.isInstance(main.navigator.activeFragment) && main.navigator.activeFragment!!.view != null }
        return c.cast(main.navigator.activeFragment)!!
    }

    /**
     * Looks up an id in the fragment's own view, so a same-id view on another page is not matched;
     * throws if the fragment has no view.
     */
    private fun <T : View> Fragment.view(id: Int) = requireView().findViewById<T>(id)

    /** The newest shown view whose text holds text. */
    private fun find(v: View, text: String): View? = when {
        // A hidden view cuts off its whole subtree, so text in a closed dialog or a gone row is
        // never matched.
        !v.isShown -> null
        // Children are searched from the last to the first, so the most recently added match wins,
        // such as the newest chat row; the match is a case-insensitive substring of a TextView's
        // text.
        v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> v.takeIf { it is TextView && it.text.toString().contains(text, true) }
    }

    /**
     * Depth-first search in child order, returning the view itself first if it has a click
     * listener, else the first descendant that has one.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Waits for text on screen and taps it, or the nearest clickable around it, once enabled. */
    private fun tap(text: String) {
        // The found view is kept outside the condition, because it is only valid once the wait
        // ends.
        var v: View? = null
        waitUntil {
            v = find(main.window.decorView, text)
            // Climbs from the text's view until its subtree holds a clickable view, stopping at a
            // row whose parent is a RecyclerView so that a tap never spreads into another row; for
            // example, a label in a card climbs to the card, which holds the button.
            while (v != null && clickable(v!!) == null && v!!.parent !is RecyclerView) v = v!!.parent as View
            v = v?.let { clickable(it) }
            // The wait goes on while nothing clickable is found or while it is disabled, so
            // buttons that turn on later are tapped only once they are enabled.
            v?.isEnabled == true
        }
        v!!.performClick()
    }

    private fun confirm() = tap(str(R.string.label_clippy_openclaim_confirm))

    /** The newest chat row, once it is of class c and text is on screen. */
    private fun <T> row(c: Class<T>, text: String): T {
        // The chat's single list; each row helper waits on its last adapter position.
        val list = main.findViewById<RecyclerView>(R.id.clippy_list)
        var h: Any? = null
        // The holder at the last position is null until it is laid out, so the wait holds; the
        // text check looks at the whole list, not only that row.
        waitUntil { h = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1); c.isInstance(h) && find(list, text) != null }
        return c.cast(h)
    }

    /**
     * A lone ACTION_UP at 0,0 with no matching ACTION_DOWN; the contact form's day and time fields
     * are driven through this instead of performClick.
     */
    private fun touch(v: View) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    /**
     * The last date picker confirmed, so the next dateOk waits for a new dialog rather than the
     * old one still registered under the same tag.
     */
    private var picker: DatePickerDialog? = null

    /** Confirms the date a newly opened day picker offers. */
    private fun dateOk() {
        // The dialog must be a different instance from the one remembered and be showing, or the
        // wait holds.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("DatePicker") as? DatePickerDialog).let { it !== picker && it?.dialog?.isShowing == true } }
        picker = main.supportFragmentManager.findFragmentByTag("DatePicker") as DatePickerDialog
        // Pressing OK without changing the date accepts the day the picker opened on.
        picker!!.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
    }

    /** Picks entry i of the open list dialog (0 is the camera in the attachment source choice). */
    private fun choose(i: Int) {
        var list: ListView? = null
        // Takes the most recent showing AlertDialog that has a list, so a list dialog opened over
        // another one is the one chosen.
        waitUntil { list = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.listView != null }?.listView; list != null }
        list!!.performItemClick(null, i, i.toLong())
    }

    /** Answers the chat's day (today) and time questions; a time still to come is asked again. */
    private fun lossAt(vararg hours: Int) {
        // The day question comes first and is answered with the date the picker offers.
        row(TextInput::class.java, str(R.string.label_clippy_openclaim_step_when_happend)).textInput.performClick()
        dateOk()
        // The first hour answers the plain time question and each later hour answers the
        // future-time question; each time is set to hour:59, so lossAt(23, 0) first gives 23:59,
        // which the chat is expected to reject as still to come, and then gives 00:59.
        hours.forEachIndexed { i, hour ->
            row(TextInput::class.java, str(if (i == 0) R.string.label_clippy_openclaim_step_when_happend_time else R.string.label_clippy_openclaim_step_when_happend_time_future)).textInput.performClick()
            // This is the platform TimePickerDialog, so it is found through ShadowDialog and not
            // through the fragment manager.
            waitUntil { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(hour, 59); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        }
    }

    /** Types a street in the chat's place question and picks the suggestion its details call gave. */
    private fun place(question: String) {
        // The question text picks the right row when two place questions follow one another.
        val input = row(LocationInput::class.java, question)
        input.textInput.setText("Via Dante Milano")
        var pick: View? = null
        // The suggestion is looked up only inside this row's view, so an older place row that
        // still shows the same street is ignored.
        waitUntil { pick = find(input.view, "Via Dante, 12"); pick != null }
        (pick!!.parent as View).performClick()
    }

    /**
     * The signed-in account's data object; callers read it inside synchronized(server.store), the
     * lock these tests hold around every read of the store.
     */
    private fun data() = server.store.account(TestApp.EMAIL).getAsJsonObject("data")

    @Test
    fun motorClaimThroughTheChatAndTheKaskoFormsEndsOnTheNewClaimsCelebration() {
        // From the auto policy's card, its detail page opens the claim chat
        val cards = main.findViewById<RecyclerView>(R.id.productslist)
        // The policy cards load asynchronously, so the list is polled until the auto policy is in
        // it.
        waitUntil { main.policyList.any { it.fullPolicyId == "P-AUTO-1" } }
        val auto = main.policyList.indexOfFirst { it.fullPolicyId == "P-AUTO-1" }
        // RecyclerView builds holders only for positions near the screen, so the card is scrolled
        // into view and then waited for before its holder is read.
        cards.scrollToPosition(auto)
        waitUntil { cards.findViewHolderForAdapterPosition(auto) != null }
        cards.findViewHolderForAdapterPosition(auto)!!.itemView.performClick()
        shows(PoliciesDetailsFragment::class.java)
        tap("Apri un sinistro")
        shows(SxClippyFragment::class.java)
        // A time one minute before midnight today, then a past one, so the future-time check is
        // crossed before the chat moves on.
        lossAt(23, 0)
        // The first option of the who-is-involved choice is taken.
        row(SimpleSelect::class.java, str(R.string.label_clippy_openclaim_step_who_involved)).btn.performClick()
        // Two place questions in a row; each one picks the same suggestion.
        place(str(R.string.label_clippy_openclaim_step_where_happend))
        place(str(R.string.label_clippy_openclaim_step_where_vehicle))
        // The kasko damage choice needs a confirmation before the chat goes on.
        tap(str(R.string.label_clippy_openclaim_step_damage_kasko)); confirm()
        row(SimpleSelect::class.java, str(R.string.label_clippy_openclaim_step_kasko_category)).btn.performClick()
        row(BotPrompt::class.java, str(R.string.label_clippy_openclaim_step_kasko_start)).cta.performClick()

        // The kasko form covers the chat once the start prompt's call to action is pressed.
        val form = shows(KaskoClaimFragment::class.java)
        assertTrue(form.requireView().run { isClickable && (background as ColorDrawable).alpha == 255 })   // the chat beneath neither shows nor takes touches
        // btn_allega is looked up by id only once it exists, since the form's layout fills in
        // asynchronously.
        waitUntil { form.view<View>(R.id.btn_allega) != null }
        val send = form.view<View>(R.id.btn_kasko_conferma)
        // With nothing entered, the send button starts disabled.
        assertFalse(send.isEnabled)
        form.view<EditText>(R.id.descrizione).setText("Urto in parcheggio")
        // A description alone turns send on, but sending without a document opens a dialog, which
        // is dismissed before attaching.
        send.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }   // at least one document
        ShadowDialog.getLatestDialog().dismiss()
        attach(form.view(R.id.btn_allega))
        // This IBAN differs from the accepted one below only in its last digit, and the form puts
        // the invalid-IBAN message on ibanLayout instead of sending.
        form.view<EditText>(R.id.iban).setText("IT60X0542811101000000123457")
        send.performClick()
        assertEquals(str(R.string.label_sinistro_kasko_not_valid_iban_message), form.view<TextInputLayout>(R.id.ibanLayout).error?.toString())
        form.view<EditText>(R.id.iban).setText("IT60X0542811101000000123456")
        send.performClick()

        // After a valid send the chat offers the callback data prompt, which opens the contact
        // form.
        row(BotPrompt::class.java, str(R.string.label_clippy_openclaim_step_provide_data_tobe_recalled)).cta.performClick()
        val contact = shows(KaskoContactFormFragment::class.java)
        contact.view<CompoundButton>(R.id.propieatrioswitch).isChecked = true
        contact.view<EditText>(R.id.email).setText(TestApp.EMAIL)
        contact.view<EditText>(R.id.phone).setText("3331234567")
        contact.view<View>(R.id.btn_kasko_conferma).performClick()
        // The confirmation prompt begins with the profile's first name followed by a space and the
        // upload label.
        row(BotPrompt::class.java, "Mario " + str(R.string.label_clippy_openclaim_quick_confirm_upload)).cta.performClick()

        val page = shows(CelebrationFragment::class.java)
        // The claim just filed is the last entry in the account's claim array; its id must be the
        // number shown on the celebration page.
        val claim = synchronized(server.store) { data().getAsJsonArray("claim").last().asJsonObject }
        assertEquals(claim.get("id").asString, page.view<TextView>(R.id.numpolizza).text)
        assertEquals(1, claim.getAsJsonArray("documents").size())
        // The last report's loss location town is checked against the suggestion picked in place.
        assertEquals("Milano", synchronized(server.store) { data().getAsJsonArray("reports").last().asJsonObject.getAsJsonObject("lossLocation").get("town").asString })
    }

    @Test
    fun accidentClaimWithAPhotoBooksTheRecontact() {
        // Opens the claim chat directly with INCIDENT already chosen, skipping the landing and the
        // policy pages.
        open(SxClippyFragment.newInstance(ClippyShortcut.OPEN_CLAIM, selected = "INCIDENT"))
        // A single hour 0 answer, given as 00:59, is expected to pass the future-time check on the
        // first try.
        lossAt(0)
        row(SimpleSelect::class.java, str(R.string.label_clippy_openclaim_step_who_involved)).btn.performClick()
        val docs = row(AttachDocumentInput::class.java, str(R.string.label_clippy_openclaim_step_add_documents_accident))
        // The accident document step shows none of the skip, no-geolocation or self-appraisal
        // buttons that other document steps have.
        assertTrue(listOf(R.id.btn_skip, R.id.btn_proceed_without_geolocalization, R.id.btn_allega_autoperizia).none { docs.view.findViewById<View>(it).isShown })
        attach(docs.btnAllega); confirm()
        tap(str(R.string.label_clippy_openclaim_insert))
        val form = shows(ContactFormFragment::class.java)
        // Name and surname arrive filled in from the profile loaded in signedIn.
        assertEquals(listOf("Mario", "Rossi"), listOf(R.id.nameInput, R.id.surnameInput).map { form.view<EditText>(it).text.toString() })
        // The form must show a day before the time is chosen, so the test waits for dayInput to
        // fill in.
        touch(form.view(R.id.dayInput)); dateOk()
        waitUntil { form.view<EditText>(R.id.dayInput).text.isNotEmpty() }
        // The time field opens a list dialog, and its first slot is taken.
        touch(form.view(R.id.timeInput)); choose(0)
        form.view<EditText>(R.id.phoneInput).setText("333 1234567")
        form.view<View>(R.id.btn_conferma).performClick()
        tap(str(R.string.label_chat_clippy_done_button_title_open_claim))
        tap(str(R.string.label_clippy_openclaim_end))
        val sent = synchronized(server.store) { data().getAsJsonArray("contactRequests").last().asJsonObject }
        // The phone was typed as "333 1234567"; the stored request holds it without the space.
        assertEquals("3331234567", sent.get("telephone").asString)
        assertEquals(1, sent.getAsJsonArray("documents").size())
    }

    @Test
    fun homeClaimWithACameraPhotoRunsTheServersFlowAndIsFiled() {
        // The first casa_persona flow's question list in the server's global data; a currency
        // question is appended to the end so this chat asks for an amount.
        val questions = synchronized(server.store) { server.store.global().getAsJsonObject("flows").getAsJsonArray("casa_persona")[0].asJsonObject.getAsJsonObject("dialogsMap").getAsJsonArray("policy_questions") }
        questions.add(JsonParser.parseString("""{"id":"amt","blockType":"CURRENCY","blockState":{"promptUI":"Quanto vale il danno?","title":"Importo"},"mandatory":true}"""))
        open(SxClippyFragment.newInstance(ClippyShortcut.OPEN_CLAIM, selected = "HOME_PERSON"))
        // The home policy is picked by its card text, then confirmed.
        tap("Casa Serena n. P-HOME-1"); confirm()
        row(TextareaInput::class.java, "Raccontaci cosa è successo").run { textInput.setText("Perdita dal tubo della cucina"); btnConferma.performClick() }
        row(NumberInput::class.java, "Quanto vale il danno?").binding.run { button.performClick(); input.setText("500"); button.performClick() }   // an empty amount sends nothing
        // On this step the photo goes through the self-appraisal button, not btn_allega.
        attach(row(AttachDocumentInput::class.java, "Allega foto o documenti utili").view.findViewById(R.id.btn_allega_autoperizia))
        // Confirming before the upload reaches the server would file the claim without its
        // document, so the test waits for the last survey to hold exactly one.
        waitUntil { synchronized(server.store) { data().getAsJsonArray("surveys")?.last()?.asJsonObject?.getAsJsonArray("documents")?.size() == 1 } }
        confirm()
        shows(CelebrationFragment::class.java)
        val claim = synchronized(server.store) { data().getAsJsonArray("claim").last().asJsonObject }
        assertEquals("P-HOME-1", claim.get("policyId").asString)
        // The one document is the JPEG that attach produced.
        assertEquals("image/jpeg", claim.getAsJsonArray("documents").single().asJsonObject.get("mimeType").asString)
        assertTrue(claim.getAsJsonObject("claimDetail").get("lossDescription").asString.contains("Perdita dal tubo della cucina"))
        // Drops the appended question, so the flow shared by other tests is back to its earlier
        // length.
        questions.remove(questions.size() - 1)
    }

    @Test
    fun recontactFormRecreatedByTheSystemClosesBackToTheChat() {
        val questions = synchronized(server.store) { server.store.global().getAsJsonObject("flows").getAsJsonArray("casa_persona")[0].asJsonObject.getAsJsonObject("dialogsMap").getAsJsonArray("policy_questions") }
        // A contact block is inserted at index 1, right after the policy choice; asList gives the
        // index-taking insert that JsonArray itself lacks, and the insert lands in the stored
        // array.
        questions.asList().add(1, JsonParser.parseString("""{"id":"call","blockType":"CONTACT","blockState":{"promptUI":"Ti richiamiamo noi","ctas":[{"text":"Lascia i recapiti"}],
            "fields":[{"type":"TITLE","label":"Ricontatto"},{"type":"STRING","label":"TELEFONO","mandatory":true}]},"mandatory":true}"""))
        try {
            open(SxClippyFragment.newInstance(ClippyShortcut.OPEN_CLAIM, selected = "HOME_PERSON"))
            tap("Casa Serena n. P-HOME-1"); confirm()
            tap("Lascia i recapiti")
            shows(NewContactFormFragment::class.java)
            main = main.recreated()   // rotation: the form comes back without its callback
            // After recreation the form must not stay on top, and the chat is expected to be the
            // active page again.
            shows(SxClippyFragment::class.java)
        } finally {
            // Index 1 is the inserted block, removed even when the test fails, since later tests
            // share this flow.
            questions.remove(1)
        }
    }

    @Test
    fun landingEmergencyAndOtherButtonsOpenTheChatsTheUsersPoliciesOffer() {
        // the health policy allows the video consult, so the emergency button opens the emergency chat, with the doctor
        waitUntil { main.findViewById<RecyclerView>(R.id.productslist).childCount > 0 }
        main.findViewById<View>(R.id.buttonchiama).performClick()
        shows(SxClippyFragment::class.java)
        // The doctor option appears only because the health policy allows the video consult, as
        // the leading comment says.
        waitUntil { find(main.window.decorView, str(R.string.general_ask_for_doctor)) != null }
        tap(str(R.string.label_landing_unique_emergency))
        // The emergency choice starts a dial intent whose data is tel: followed by the configured
        // number.
        assertEquals("tel:" + str(R.string.label_unique_emergency_aai_number), shadowOf(main).nextStartedActivity.dataString)
        main.navigator.goOneBack()
        // Back on the landing, the other button opens the general chat.
        shows(SovraLanding::class.java).requireView().findViewById<View>(R.id.buttonaltro).performClick()
        tap(str(R.string.label_chat_clippy_done_button_title_smart_center))
        // The smart center choice dials the AAI phone label.
        assertEquals("tel:" + str(R.string.label_chat_clippy_AAI_phone), shadowOf(main).nextStartedActivity.dataString)
        tap(str(R.string.label_chat_clippy_auto_options))
        // the car policy still runs, so the digital CAI is offered
        waitUntil { find(main.window.decorView, str(R.string.label_chat_clippy_cai_option)) != null }
        // The risk certificate choice, after confirmation, leads to the documents page.
        tap(str(R.string.label_chat_clippy_risk_certificate_option)); confirm()
        shows(DocumentsFragment::class.java)
    }

    @Test
    fun paperCaiIsAttachedAndSentToTheCaringAngel() {
        // ATTACH_CAI opens the chat straight at the step for attaching a paper CAI.
        open(SxClippyFragment.newInstance(ClippyShortcut.ATTACH_CAI))
        val docs = row(AttachDocumentInput::class.java, str(R.string.label_clippy_openclaim_step_add_documents_car))
        attach(docs.btnAllega); confirm()
        shows(CelebrationFragment::class.java)
        // The photo goes out as the single attachment of the newest contact request.
        assertEquals(1, synchronized(server.store) { data().getAsJsonArray("contactRequests").last().asJsonObject.getAsJsonArray("attachments").size() })
    }

    @Test
    fun digitalCaiWebPageEndsOnTheResultPage() {
        // DIGIT_CAI starts the digital CAI chat; picking the first car opens the web page.
        open(SxClippyFragment.newInstance(ClippyShortcut.DIGIT_CAI))
        row(SimpleSelect::class.java, str(R.string.label_clippy_cai_step_which_car)).btn.performClick()
        val web = shows(CaiWebView::class.java).view<WebView>(R.id.webview)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        // The page is loaded with a session id in query parameter s, and the same id must travel
        // as the token header.
        val session = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("s")
        assertEquals(session, shadowOf(web).lastAdditionalHttpHeaders["token"])
        // The page's form, as the user sends it; its answer leads to the app's result address.
        val done = URL("${server.baseUrl()}/pages/cai/submit?s=$session&counterpartPlate=XY987ZZ").readText()
        // The first href in the submit answer is handed to the WebView's client as if the page had
        // navigated to it, which takes the app to its result page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href='([^']+)'").find(done)!!.groupValues[1])
        shows(CaiResultFragment::class.java)
        assertEquals("XY987ZZ", synchronized(server.store) { data().getAsJsonArray("caiReports").last().asJsonObject.get("counterpartPlate").asString })
    }

    @Test
    fun myClaimsDetailWithEventsStatusWithStepsCaiPdfAndUpload() {
        // item2 of the bottom bar is the claims list.
        main.binding.bottomNavigationView.selectedItemId = R.id.item2
        val list = shows(MyClaimsFragment::class.java)
        // Both lists load asynchronously: the closed list must have rows and the open list a claim
        // dated 18/11/2026 before its detail is opened.
        waitUntil { list.view<RecyclerView>(R.id.listclosed).childCount > 0 && "18/11/2026" in texts(list.view(R.id.listopen)) }
        // The detail button of that open claim's row.
        list.view<ViewGroup>(R.id.listopen).children.first { "18/11/2026" in texts(it) }.findViewById<View>(R.id.dettaglio).performClick()
        val detail = shows(ClaimDetail::class.java)
        waitUntil { "Tamponamento in coda" in texts(detail.requireView()) }
        // a loss description with a slash still names one file of the CAI folder
        synchronized(server.store) { data().getAsJsonArray("claim").first().asJsonObject.getAsJsonObject("claimDetail").addProperty("lossDescription", "Tamponamento A1/A4") }
        detail.view<View>(R.id.buttonstatus).performClick()
        shows(ClaimStatus::class.java)
        // The status page's steps have loaded once the expert survey step is shown.
        waitUntil { find(main.window.decorView, "2 - Perizia") != null }
        // The CAI download must produce a PDF even though the description edited above now holds a
        // slash.
        main.findViewById<View>(R.id.button_download_cai).performClick()
        var pdf: Intent? = null
        // Started-for-result intents are drained until one is a PDF; generateSequence stops at the
        // first null, so an empty queue keeps the wait going.
        waitUntil { pdf = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.type == "application/pdf" }; pdf != null }
        // The file behind the content URI begins with the PDF signature.
        assertEquals("%PDF", main.contentResolver.openInputStream(pdf!!.data!!)!!.reader().readText().take(4))
        // back from the claim's detail the status screen loads its steps again
        main.findViewById<View>(R.id.buttondetail).performClick()
        shows(ClaimDetail::class.java)
        // Going back must land on the status page, whose steps are waited for again.
        main.onBackPressed()
        shows(ClaimStatus::class.java)
        waitUntil { find(main.window.decorView, "2 - Perizia") != null }
        // The attach button opens the modal upload page.
        main.findViewById<View>(R.id.buttonattach).performClick()
        val upload = shows(ModalAttachDocumentInputFragment::class.java)
        attach(upload.view<View>(R.id.btn_allega2))
        // Confirm is pressed only after the first claim holds documents on the server and the
        // page's progress bar is gone.
        waitUntil { synchronized(server.store) { data().getAsJsonArray("claim").first().asJsonObject.has("documents") } && !upload.view<View>(R.id.fragmentProgressBarContent).isShown }
        upload.view<View>(R.id.btn_conferma_item).performClick()
        // The dialog's title must be the upload-success label.
        assertEquals(str(R.string.tracking_claims_upload_file_success_alert), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    /** Attaches one photo through the app's source choice and the app's camera screen (or the system's camera app). */
    private fun attach(button: View) {
        // The button may still be hidden or disabled while its row settles, so it is tapped only
        // when both hold.
        waitUntil { button.isShown && button.isEnabled }
        button.performClick()
        // Entry 0 of the source choice is the camera.
        choose(0)
        var shot: Intent? = null
        // Intents are drained until one is either the system image capture or the app's own
        // CameraActivity, so other activities started along the way are skipped.
        waitUntil { shot = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE || it.component?.className == CameraActivity::class.java.name }; shot != null }
        // If the app's camera screen is running, its capture button takes the photo and
        // TestApp.result hands the outcome back to main, ending here.
        TestApp.next(main, CameraActivity::class.java)?.let { camera ->
            camera.findViewById<View>(R.id.camera_capture_button).performClick()
            return TestApp.result(main, camera)
        }
        // Only the last path segment of EXTRA_OUTPUT is used, so the photo is written directly
        // under externalCacheDir; the app must have asked for a file in that folder.
        val photo = File(main.externalCacheDir, shot!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // A small 40 by 30 JPEG stands in for the camera's picture, which is why documents sent
        // through this path report image/jpeg.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo.outputStream())
        // RESULT_OK with an empty intent, since the photo is already at the URI the app asked for.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, Intent())
    }
}

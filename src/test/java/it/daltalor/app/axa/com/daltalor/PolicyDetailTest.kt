/*
 * Drives the app's policy detail screens under Robolectric: each test opens a policy from the
 * landing list, acts on the page and checks what is shown, opened, saved or sent to the back end.
 * The back end is started once for the class and each test begins signed out. Several tests edit
 * the shared policy JSON or a remote flag before opening a page, then undo the edit in a finally
 * block so later tests see the original data. The private helpers detail and sensitiveDocuments
 * hold the navigation that many tests share, and each returns the activity so the test can go on
 * from the page it reached.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import java.io.File
import android.view.View
import android.widget.Switch
import android.widget.TabHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.JsonParser
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.landing
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.lastCase
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.policyList
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.sendForm
import it.daltalor.app.axa.com.daltalor.LandingTest.Companion.views
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.clippy.DialogCelebrationFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.SingletonHolder
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.health.CardMyHealthStatus
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestDetailFragment
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestStepsDetailFragment
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestsListFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.DocumentiSensibili
import it.daltalor.app.axa.com.daltalor.policiesdetails.BeneficiaryDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.ComparisonElement
import it.daltalor.app.axa.com.daltalor.policiesdetails.FundPerformanceFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.InsuredDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyListElement
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyTrendFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.PortfolioDetailsFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyDetailFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyListElement
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType.*
import it.daltalor.app.axa.com.daltalor.viewmodels.StateData
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import daltalor.graphql.api.type.StateCodeType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The policy detail jobs (sections, actions, receipts, sub-screens, additional payment) and their rules, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class PolicyDetailTest {
    companion object {
        /**
         * The back end is started once before any test in the class and stopped after the last
         * one, so every test talks to the same server and shares its data.
         */
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Signing out before each test makes every test begin from the same session state, whatever
     * the previous test left behind.
     */
    @Before
    fun signedOut() = TestApp.signOut()

    /** Taps the landing card of the given type and waits for the detail of the policy named [name]. */
    private fun detail(type: PolicyType, name: String, main: MainActivity = landing()): Pair<MainActivity, View> {
        // The landing list must already hold the policy cards; the helper finds the first card
        // whose type matches and ignores any later cards of that type.
        val list = main.findViewById<RecyclerView>(R.id.productslist)
        // If no policy has this type the index is -1, no view holder ever exists for it, and the
        // wait below never succeeds.
        val at = main.policyList.indexOfFirst { it.type == type }
        list.scrollToPosition(at)
        // Scrolling only requests a position; the holder exists once the list has laid it out, so
        // the click must wait for it.
        waitUntil { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // The wait matches the title text as well as the fragment type, so the page counts as
        // ready only when it shows the intended policy.
        waitUntil { (main.navigator.activeFragment as? PoliciesDetailsFragment)?.view?.findViewById<TextView>(R.id.title)?.text == name }
        return main to main.navigator.activeFragment!!.requireView()
    }

    @Test
    fun policyDetailShowsItsSectionsAndActionsAndDownloadsTheReceipt() {
        val (main, page) = detail(AUTO_PRODUCT, "AUTO SICURA")
        // The policy number appears with a prefix before it, so the check uses endsWith rather
        // than an exact match.
        assertTrue(texts(page).containsAll(listOf("SOSPENDI", "APRI UN SINISTRO")) && texts(page).any { it.endsWith("P-AUTO-1") })
        // an active car: no perfectioning or on/off rows; the page hides and takes the touches of the landing beneath
        assertFalse(page.findViewById<View>(R.id.carouselPerfectioningTitleAuto).isShown || page.findViewById<View>(R.id.lbl_state).isShown)
        // A clickable page with a fully opaque background (alpha 255 of 255) both hides the
        // landing and stops taps from reaching it.
        assertTrue(page.isClickable && (page.background as ColorDrawable).alpha == 255)
        // The start time is moved back one second, so a receipt stamped with a slightly earlier
        // modification time still counts as new.
        val since = System.currentTimeMillis() - 1000
        page.findViewById<View>(R.id.renew_button).performClick()
        // The receipt is saved for the PDF viewer; the hand-off itself needs java.io.tmpdir to be the
        // app's cache dir, as on a device, which a JVM cannot give it.
        val receipt = { File(System.getProperty("java.io.tmpdir")).listFiles { f -> f.name.startsWith("report") && f.lastModified() >= since && f.length() > 4 }!!.firstOrNull() }
        // A receipt is a file in java.io.tmpdir named with the "report" prefix, modified since the
        // start time and longer than four bytes, so an empty or just-created file does not count
        // yet.
        waitUntil { receipt() != null }
        // A PDF file begins with the "%PDF" header, so this confirms that the saved bytes are a
        // PDF document.
        assertTrue(receipt()!!.readText().startsWith("%PDF"))
    }

    @Test
    fun claimFormButtonStaysHiddenWhileItsRemoteFlagIsOff() {
        // LandingTest.policy returns the shared JSON the server sends, so the appended action
        // stays visible to the app until the finally block removes it.
        val actions = LandingTest.policy("P-AUTO-1")["stateData"].asJsonObject["policyActionData"].asJsonObject["detailActions"].asJsonArray
        actions.add(JsonParser.parseString("{\"type\":\"SHOW_CAI_BTN\",\"style\":\"SECONDARY\",\"position\":\"BOTTOM\",\"label\":\"Constatazione amichevole\"}"))
        // The action is in the data but the flag is off, so only the flag decides whether the
        // button is shown.
        TestApp.remote("feature_cai_digital_enabled", "false")
        try {
            val (_, page) = detail(AUTO_PRODUCT, "AUTO SICURA")
            assertTrue("APRI UN SINISTRO" in texts(page))
            assertFalse("CONSTATAZIONE AMICHEVOLE" in texts(page))
        } finally {
            TestApp.remote("feature_cai_digital_enabled", "true")
            // The appended action is the last element, so removing the last index restores the
            // original list as long as nothing else was added during the test.
            actions.remove(actions.size() - 1)
        }
    }

    @Test
    fun partialRedemptionOfAPolicyNeitherAaiNorAmpsOpensNothing() {
        val state = LandingTest.policy("P-SAV-1")["stateData"].asJsonObject["policyActionData"].asJsonObject
        val common = LandingTest.policy("P-SAV-1")["commonData"].asJsonObject
        state.add("detailActions", JsonParser.parseString("[{\"type\":\"SHOW_SUMMARY_REDEMPTION_BTN\",\"style\":\"PRIMARY\",\"position\":\"BOTTOM\",\"label\":\"Riscatto parziale\"}]"))
        // JsonObject.remove returns the removed element, which is kept so the finally block can
        // put it back.
        val source = common.remove("dataSource") // a policy of neither source
        try {
            val (main, page) = detail(SAVINGS_PRODUCT, "Risparmio Sicuro")
            views(page, AXAButton::class.java).first { it.text.toString() == "RISCATTO PARZIALE" }.performClick()
            // Running the main looper's pending tasks lets any navigation the tap posted take
            // effect before the check, so staying on the detail page means the tap really opened
            // nothing.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.navigator.activeFragment is PoliciesDetailsFragment)
        } finally {
            state.remove("detailActions")
            common.add("dataSource", source)
        }
    }

    @Test
    fun carouselWrapsFromTheFirstPolicyToTheLast() {
        val (_, page) = detail(AUTO_PRODUCT, "AUTO SICURA")
        // The page opens on the first policy, so going back one step has to wrap around to the
        // last policy, whose title the wait below expects.
        page.findViewById<View>(R.id.prev).performClick()
        // the pager scrolls as frames are drawn
        val pager = page.findViewById<View>(R.id.viewPager)
        // the pager scrolls as frames are drawn
        waitUntil { pager.computeScroll(); page.findViewById<TextView>(R.id.title).text == "Gestione Patrimoniale" }
    }

    @Test
    fun warrantyRowOpensTheWarrantyDetail() {
        val (main, page) = detail(AUTO_PRODUCT, "AUTO SICURA")
        // The first warranty row is used; its inner container is the view that carries the click.
        views(page, WarrantyListElement::class.java)[0].findViewById<View>(R.id.container).performClick()
        waitUntil { main.navigator.activeFragment is WarrantyDetailFragment }
        assertTrue("Responsabilità civile auto" in texts(main.navigator.activeFragment!!.requireView()))
    }

    @Test
    fun insuredRowOpensTheListOfInsuredPeople() {
        val (main, page) = detail(SAVINGS_PRODUCT, "Risparmio Sicuro")
        // Only the insured row's value icon has a click listener, so the first icon with one is
        // that row.
        views(page, PolicyListElement::class.java).map { it.findViewById<View>(R.id.valueIcon) }.first { it.hasOnClickListeners() }.performClick()
        waitUntil { main.navigator.activeFragment is InsuredDetailFragment }
        // Both insured people of the savings policy must appear on the opened list.
        assertTrue(texts(main.navigator.activeFragment!!.requireView()).containsAll(listOf("Mario Rossi", "Sara Rossi")))
    }

    @Test
    fun redemptionRequestWithNoAmountYetShowsADashForIt() {
        val history = LandingTest.policy("P-SAV-1")["policyDetail"].asJsonObject["redemption"].asJsonObject["stateHistory"].asJsonArray
        // The added request has dates and a status but no amount field, which is the case under
        // test.
        history.add(JsonParser.parseString("{\"requestId\":\"RR-1\",\"statusCode\":\"TC\",\"status\":\"Presa in carico\",\"requestDate\":\"2026-11-20\",\"updateDate\":\"2026-11-21\"}"))
        try {
            val (_, page) = detail(SAVINGS_PRODUCT, "Risparmio Sicuro")
            // The row label is looked up through the remote strings, and the match ignores case,
            // so the test does not depend on how the label is capitalised.
            val label = page.resources.getRemoteString(R.string.label_policy_redemption_history_amount_title)
            val row = views(page, PolicyListElement::class.java).first { it.findViewById<TextView>(R.id.lbl_policy).text.toString().equals(label, true) }
            assertEquals("-", row.findViewById<TextView>(R.id.tv_policy_element).text.toString())
        } finally {
            history.remove(0)
        }
    }

    @Test
    fun trendButtonChartsThePolicyValueOverTime() {
        val (main, page) = detail(SRT_PRODUCT, "Gestione Patrimoniale")
        page.findViewById<View>(R.id.btnPerformance).performClick()
        // The trend page counts as charted once its line chart has data; a chart with no data
        // keeps this null.
        waitUntil { (main.navigator.activeFragment as? PolicyTrendFragment)?.view?.findViewById<LineChart>(R.id.lineChart)?.data != null }
    }

    @Test
    fun fundCardOpensTheFundPerformanceWithItsValueInEuro() {
        val (main, page) = detail(SRT_PRODUCT, "Gestione Patrimoniale")
        views(page, ComparisonElement::class.java)[0].findViewById<View>(R.id.container).performClick()
        // The fund value is shown with grouping and two decimals followed by the euro sign, as
        // 12,500.00 €.
        waitUntil { (main.navigator.activeFragment as? FundPerformanceFragment)?.view?.let { "12,500.00 €" in texts(it) } == true }
        // the three period tabs' labels lie side by side, none over another
        val tabs = views(main.navigator.activeFragment!!.requireView(), TextView::class.java).filter { it.id == R.id.tabsText }.map { IntArray(2).also(it::getLocationOnScreen)[0] to it.width }
        // Each label's right edge must not pass the next one's left edge: pairs (0, 100) and (100,
        // 80) pass, while (0, 100) and (90, 80) overlap and fail.
        assertTrue(tabs.size == 3 && tabs.zipWithNext().all { (a, b) -> a.first + a.second <= b.first })
    }

    @Test
    fun fundPerformanceTabWithoutPointsShowsNoOtherTabsLineOrVariation() {
        val (main, page) = detail(SRT_PRODUCT, "Gestione Patrimoniale")
        views(page, ComparisonElement::class.java)[0].findViewById<View>(R.id.container).performClick()
        waitUntil { (main.navigator.activeFragment as? FundPerformanceFragment)?.view?.findViewById<LineChart>(R.id.lineChart)?.data != null }
        val fund = main.navigator.activeFragment!!.requireView()
        val tabs = fund.findViewById<TabHost>(R.id.tabHost).tabWidget
        // The value shown for the second tab is kept as a baseline, so the check after switching
        // tabs proves the third tab replaced it.
        tabs.getChildTabViewAt(1).performClick()
        val oneYear = fund.findViewById<TextView>(R.id.valueLeft).text.toString()
        // the fund has no year-to-date entry, so that tab has neither points nor a variation
        tabs.getChildTabViewAt(2).performClick()
        assertNull(fund.findViewById<LineChart>(R.id.lineChart).data)
        assertNotEquals(oneYear, fund.findViewById<TextView>(R.id.valueLeft).text.toString())
    }

    @Test
    fun portfolioToggleSwitchesBetweenNetAndGrossValues() {
        val main = landing()
        // The portfolio card sits at adapter position 1 of the landing list.
        main.findViewById<RecyclerView>(R.id.productslist).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { main.navigator.activeFragment is PortfolioDetailsFragment }
        val page = main.navigator.activeFragment!!.requireView()
        // The net amount is shown first; the toggle then switches the page to the gross amount.
        waitUntil { "+102.00 €" in texts(page) }
        page.findViewById<Switch>(R.id.toggle_lordo_netto).performClick()
        waitUntil { "+102.70 €" in texts(page) }
        // Switching to gross is also saved in the profile store, which holds false for the net
        // view afterwards.
        assertEquals(false, ProfileStore.instance.portfolioViewNetto)
    }

    @Test
    fun portfolioChartFoldsTheCategoriesPastTheSixthSliceWhenOneHasNoShare() {
        val categories = LandingTest.policy("P-SRT-1")["portfolioData"].asJsonObject["breakdownByCategory"].asJsonArray
        // A deep copy is needed because the loop below grows this same array; a plain reference
        // would grow along with it.
        val saved = categories.deepCopy()
        (1..6).forEach { n ->
            categories.add(JsonParser.parseString("{\"valuation\":{\"levelValue\":\"C$n\",\"levelValueDescription\":\"Categoria $n\",\"seriesPoint\":{\"date\":\"2026-11-30T00:00:00.000Z\",\"value\":100,\"percentage\":${if (n == 1) null else 1.0}}}}"))
        }
        try {
            val main = landing()
            main.findViewById<RecyclerView>(R.id.productslist).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitUntil { main.navigator.activeFragment is PortfolioDetailsFragment }
            // The chart must end with exactly six slices, so the categories beyond that count do
            // not each get a slice of their own.
            assertEquals(6, main.navigator.activeFragment!!.requireView().findViewById<PieChart>(R.id.categoryChart).data.entryCount)
        } finally {
            // asList gives a view backed by the array, so clearing it empties the shared JSON
            // before the saved entries are added back.
            categories.asList().clear()
            categories.addAll(saved)
        }
    }

    @Test
    fun additionalPaymentSendsTheContactFormWhenTheRemoteFlagIsOn() {
        val (main, page) = detail(SAVINGS_PRODUCT, "Risparmio Sicuro")
        // The agency button is a container; the click goes to the button view nested inside it.
        page.findViewById<View>(R.id.btn_agenzia).findViewById<View>(R.id.button).performClick()
        sendForm(main)
        // Until the first form is sent the data may hold no "cases" entry, so that is checked
        // before reading the last case.
        waitUntil { LandingTest.data.has("cases") && lastCase()["form"].asString == "caseVersamentiIntegrativi" }
        assertEquals("P-SAV-1", lastCase()["fields"].asJsonObject["policyId"].asString)
    }

    @Test
    fun additionalPaymentCallsTheAgentWhenTheRemoteFlagIsOff() {
        TestApp.remote("feature_ls_additional_payment_contact_form_enabled", "false")
        try {
            val (main, page) = detail(SAVINGS_PRODUCT, "Risparmio Sicuro")
            page.findViewById<View>(R.id.btn_agenzia).findViewById<View>(R.id.button).performClick()
            // The started intent carries the dial intent in its EXTRA_INTENT extra, so the test
            // unwraps it before checking it.
            val call = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_DIAL, call.action)
            // The number dialled is the first agent's local number with surrounding spaces
            // trimmed; with no agent or no number the non-null assertions throw.
            assertEquals("tel:" + ProfileStore.instance.agentList!![0].phoneContacts!!.localNumber!!.trim(), call.dataString)
        } finally {
            // The flag is set back to true even when an assertion fails, so the next tests get the
            // contact form again.
            TestApp.remote("feature_ls_additional_payment_contact_form_enabled", "true")
        }
    }

    /** Opens the documents of the demo user's health request through the request list. */
    private fun sensitiveDocuments(): MainActivity {
        // Signing in comes before the user fetch, so the fetch runs for the demo user.
        TestApp.signIn()
        // the user's contacts and the strong token, as the login and the OTP page leave them
        val user = BFFService.getInstance(RuntimeEnvironment.getApplication()).fetchUser().test()
        waitUntil { user.valueCount() > 0 }
        // The strong token comes straight from the server's store for the demo account, which
        // skips the OTP page.
        ProfileStore.instance.storeStrongUserToken(server.store.token(server.store.account(TestApp.EMAIL), true))
        val main = TestApp.launchMain().first
        main.navigator.goTo(MyHealthRequestsListFragment.newInstance())
        // The health request is picked out by its amount, 180,00, and its card is clicked once it
        // has been drawn.
        waitUntil { views(main.window.decorView, CardMyHealthStatus::class.java).any { "180,00" in texts(it) } }
        views(main.window.decorView, CardMyHealthStatus::class.java).first { "180,00" in texts(it) }.performClick()
        // The steps page counts as loaded only when its "Verifica documenti" step is shown.
        waitUntil { main.navigator.activeFragment is MyHealthRequestStepsDetailFragment && "Verifica documenti" in texts(main.window.decorView) }
        main.findViewById<View>(R.id.btn_request_detail).performClick()
        waitUntil { main.navigator.activeFragment is MyHealthRequestDetailFragment }
        main.navigator.activeFragment!!.requireView().findViewById<View>(R.id.documentiCta).performClick()
        // The documents page is ready once the list shows the invoice file.
        waitUntil { main.navigator.activeFragment is DocumentiSensibili && "Fattura visita.pdf" in texts(main.window.decorView) }
        return main
    }

    @Test
    fun sensitiveDocumentOfAHealthRequestIsBarredFromDownload() {
        val main = sensitiveDocuments()
        main.navigator.activeFragment!!.requireView().findViewById<View>(R.id.end_button).performClick()
        // The dialog is matched only after its view exists, since clicking its button needs the
        // inflated layout.
        waitUntil { main.supportFragmentManager.fragments.any { it is DialogCelebrationFragment && it.view != null } }
        main.supportFragmentManager.fragments.first { it is DialogCelebrationFragment }.requireView().findViewById<View>(R.id.btn_claim_status).performClick()
        // The back end records the ban as a false rule for the document, and the wait ends only
        // when that value is stored.
        waitUntil { LandingTest.data.getAsJsonObject("documentRules")?.get("DOC-H1")?.asBoolean == false }
    }

    @Test
    fun sensitiveDocumentsKeepTheirListWhenRecreated() {
        // The list must still be shown by the recreated activity, so it is not lost with the old
        // one.
        val again = sensitiveDocuments().recreated()
        waitUntil { again.navigator.activeFragment is DocumentiSensibili && "Fattura visita.pdf" in texts(again.window.decorView) }
    }

    @Test
    fun beneficiaryDetailKeepsItsBeneficiaryWhenRecreated() {
        // Beneficiaries are shown only while this flag is on, and the finally block turns it off
        // again.
        TestApp.remote("feature_beneficiaries_enabled", "true")
        try {
            val (main, page) = detail(PROTECTION_PRODUCT, "Protezione Famiglia")
            val row = views(page, PolicyListElement::class.java).first { it.findViewById<TextView>(R.id.tv_policy_element).text == "Laura Bianchi" }
            // The row sits inside a collapsed accordion; the nearest Accordion ancestor's header
            // is clicked to open it, and the row can only be tapped once shown.
            generateSequence(row.parent) { it.parent }.filterIsInstance<Accordion>().first().findViewById<View>(R.id.header).performClick()
            waitUntil { row.isShown }
            row.findViewById<View>(R.id.valueIcon).performClick()
            waitUntil { main.navigator.activeFragment is BeneficiaryDetailFragment }
            val again = main.recreated()
            // The recreated activity must show the same beneficiary's e-mail.
            waitUntil { (again.navigator.activeFragment as? BeneficiaryDetailFragment)?.view?.let { "laura@example.com" in texts(it) } == true }
        } finally {
            TestApp.remote("feature_beneficiaries_enabled", "false")
        }
    }

    @Test
    fun policyColourIsGreyForSuspendedOrSwitchedOffCarsButOnlySuspendedHomes() {
        // Builds a default Policy with only its type and state code set, then reads the card
        // background colour it produces.
        fun colour(type: PolicyType, state: StateCodeType) =
            Policy().copy(type = type, stateData = StateData(null, state, null, null, null, null, null)).color.cardbackground
        assertEquals(R.color.on_off_suspend_grey, colour(AUTO_PRODUCT, StateCodeType.OFF))
        // A home policy switched OFF keeps its type's own colour; only the SUSPENDED state turns
        // it grey.
        assertEquals(HOME_PRODUCT.color, colour(HOME_PRODUCT, StateCodeType.OFF))
        assertEquals(R.color.on_off_suspend_grey, colour(HOME_PRODUCT, StateCodeType.SUSPENDED))
    }

    @Test
    fun detailOpenedBeforeAnyPolicyIsLoadedGoesBackWithoutWaitingForThem() {
        val main = landing()
        // SingletonHolder keeps the service in a private field named instance, read and written
        // through reflection on the BFFService companion.
        val service = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val loaded = service.get(BFFService)
        val policies = ProfileStore.instance.policies
        // the store and the policy query hold nothing yet, as after a process restore
        val fresh = BFFService::class.java.getDeclaredConstructor(Context::class.java).newInstance(main)
        service.set(BFFService, fresh)
        // The original list was saved above and is put back in the finally block.
        ProfileStore.instance.policies = ArrayList()
        // the query answers only three seconds later, with no policy
        Thread { Thread.sleep(3000); fresh.passivePolicyQuery.onNext(ArrayList<Policy>()) }.start()
        try {
            val start = System.currentTimeMillis()
            main.navigator.goTo(PoliciesDetailsFragment.newInstance(0))
            shadowOf(Looper.getMainLooper()).idle()
            // The detail page for index 0 finds no policy and moves on to the SovraLanding screen.
            assertTrue(main.navigator.activeFragment is SovraLanding)
            assertTrue(System.currentTimeMillis() - start < 3000)
        } finally {
            // The loaded service and the policy list are restored, or later tests would run
            // against the empty service.
            service.set(BFFService, loaded)
            ProfileStore.instance.policies = policies
        }
    }
}

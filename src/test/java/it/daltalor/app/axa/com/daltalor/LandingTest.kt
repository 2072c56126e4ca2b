/*
 * Drives the signed-in landing under Robolectric against the back end that TestApp starts once for
 * the class. It checks the card order, pull-to-refresh, the empty card after a load error, the
 * renew header, the expiry share, the voucher request, the conventions box, the payment web view
 * and the policy diff. Most tests stage server answers by editing the shared account JSON through
 * the companion's data accessor and put it back in a finally block, since one back end serves
 * every test in the class. The helpers landing(), sendForm() and voucherRequest() keep the needed
 * order: sign in, launch, wait for content, then act.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormField
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.monthlypayment.MonthlyPaymentWebViewFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.profile.InfoAnalyticsFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.ConsentsCardView
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyAdapter
import it.daltalor.app.axa.com.daltalor.sovralanding.PromotionsAdapter
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyDiffHelper
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.sovralanding.VoucherCardView
import it.daltalor.app.axa.com.daltalor.sovralanding.VoucherThankyouPage
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.PaymentBannerCard
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.ConsensSwitcherWidgetElement
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType.*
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
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The landing jobs (policies, refresh, voucher request, payment links) and their rules, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingTest {
    companion object {
        /**
         * Starts the back end once before the first test, and down() stops it after the last, so
         * all tests share one store.
         */
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()

        /**
         * Re-read on every access: the first account's "data" object, which the tests edit in
         * place to change what the server answers.
         */
        val data: JsonObject get() = server.store.accounts()[0].getAsJsonObject("data")
        /**
         * Returns the first policy whose policyId equals id, and throws NoSuchElementException
         * when none matches.
         */
        fun policy(id: String) = data.getAsJsonArray("policy").map { it.asJsonObject }.first { it["policyId"].asString == id }
        /**
         * Depth-first search: v itself comes first if it is a cls, then each child subtree in
         * child order. A group holding a TextView B and a group with TextView D gives [B, D].
         */
        fun <T : View> views(v: View, cls: Class<T>): List<T> =
            listOfNotNull(cls.takeIf { it.isInstance(v) }?.cast(v)) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList())
        /**
         * Reads the cards straight from the landing list's adapter, so it fails with a cast error
         * if that adapter is not a PolicyAdapter.
         */
        val MainActivity.policyList get() = (findViewById<RecyclerView>(R.id.productslist).adapter as PolicyAdapter).policyList

        /** Signs in, launches the app and waits for the landing's list. */
        fun landing(intent: Intent? = null): MainActivity {
            // Signing in must come before the launch so the activity starts with a session,
            // because @Before signs out.
            TestApp.signIn()
            // The BFFService instance is fetched per application, so cached responses from an
            // earlier test could otherwise hide the store edits made by this one.
            BFFService.getInstance(RuntimeEnvironment.getApplication()).clearCaches()
            val main = launchMain(intent).first
            // Ready means at least one child is laid out and the adapter holds more than one item.
            // A list holding a single item is not enough.
            waitUntil { main.findViewById<RecyclerView>(R.id.productslist)?.run { childCount > 0 && adapter!!.itemCount > 1 } == true }
            return main
        }

        /** Fills the modal form the app opened (then [answer]s the rest) and confirms it. */
        fun sendForm(main: MainActivity, answer: (View) -> Unit = {}) {
            // The form opens asynchronously after the triggering click, so its view is read only
            // once it is the active fragment.
            waitUntil { main.navigator.activeFragment is ModalFormFragment }
            val form = main.navigator.activeFragment!!.requireView()
            // Every editable field is filled. The email, phone and amount ids get their mapped
            // values, and any other id falls back to the same fixed name text.
            views(form, ModalFormField::class.java).filter { !it.readOnly }.forEach {
                it.findViewById<EditText>(R.id.input).setText(mapOf("email" to "mario@example.com", "phone" to "3331234567", "amount" to "500")[it.fieldId] ?: "Mario")
            }
            // Runs after the text fill and before confirming, so a caller can set widgets the fill
            // does not touch, such as a consent switch.
            answer(form)
            form.findViewById<View>(R.id.btn_conferma).performClick()
        }

        /**
         * The voucher tests treat the last entry of the account's cases array as the case the form
         * just sent.
         */
        fun lastCase(): JsonObject = data.getAsJsonArray("cases").last().asJsonObject
    }

    /**
     * Every test begins without a session, so each helper signs in itself.
     */
    @Before
    fun signedOut() = TestApp.signOut()

    /**
     * The h891dp qualifier gives a tall screen, so the card list has room to stretch to the bottom
     * of the landing.
     */
    @Test @Config(qualifiers = "h891dp")
    fun landingListsVoucherBoxPortfolioPolicyCardsAndFooter() {
        val main = landing()
        // The exact order is expected: voucher box and portfolio first, the policy cards by type,
        // then the footer last.
        assertEquals(listOf(VOUCHER_BOX_PRODUCT, PORTFOLIO_PRODUCT, AUTO_PRODUCT, HOME_PRODUCT, HEALTH_PRODUCT, SAVINGS_PRODUCT, UNIT_LINK_PRODUCT,
            PROTECTION_PRODUCT, WORKERS_COMPENSATION_PRODUCT, OTHER_PRODUCT, SRT_PRODUCT, FOOTER_PRODUCT), main.policyList.map { it.type })
        assertTrue("Gestione Patrimoniale" in texts(main.findViewById(R.id.productslist)))
        // on a tall screen the card list takes the rest of the landing, down to its bottom
        val list = main.findViewById<RecyclerView>(R.id.productslist)
        // Bottom edge in screen coordinates: the view's top y from getLocationOnScreen plus its
        // height.
        fun bottom(v: View) = IntArray(2).also(v::getLocationOnScreen)[1] + v.height
        assertEquals(bottom(main.navigator.activeFragment!!.requireView()), bottom(list))
        // an active policy's card shows none of the coming-soon, fifteen-minute, suspended, perfectioning or sign texts
        val home = main.policyList.indexOfFirst { it.type == HOME_PRODUCT }
        // Cards off screen have no view holder, so the test scrolls to the home card and waits for
        // it to be bound before reading its views.
        list.scrollToPosition(home)
        waitUntil { list.findViewHolderForAdapterPosition(home) != null }
        val card = list.findViewHolderForAdapterPosition(home)!!.itemView
        // isShown is false when the view or any ancestor is hidden, so each status text and the
        // sign button must be invisible on this card.
        assertTrue(listOf(R.id.comingSoonText, R.id.fifteenMinutesText, R.id.suspendedPolicyText, R.id.policyInPerfectioningTitle, R.id.signButton).none { card.findViewById<View>(it).isShown })
    }

    @Test
    fun pullToRefreshReloadsOnceWithinTheRemoteWait() {
        val main = landing()
        // The refresh is triggered by hand, setting the spinner on and calling onRefresh, instead
        // of simulating a swipe gesture.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Changing the description on the server lets each pull tell whether it actually reloaded.
        val detail = policy("P-AUTO-1")["policyDetail"].asJsonObject
        fun pull(name: String) {
            detail.addProperty("description", name)
            swipe.isRefreshing = true
            (main.navigator.activeFragment as SovraLanding).onRefresh()
        }
        try {
            pull("Auto Nuova")
            waitUntil { !swipe.isRefreshing }
            // The second pull comes right after the first reload finished. The test expects it to
            // be skipped, with the spinner cleared at once and the name still from the first pull.
            pull("Auto Terza")
            assertFalse(swipe.isRefreshing)
            assertEquals("Auto Nuova", main.policyList.first { it.type == AUTO_PRODUCT }.customName)
        } finally {
            // Puts back the description the other tests expect for this policy.
            detail.addProperty("description", "Auto Sicura")
        }
    }

    @Test
    fun loadErrorShowsTheEmptyCardWhoseReloadBringsThePolicies() {
        // The policy array is swapped for one holding a bare number, so the policy payload cannot
        // be read as policies.
        val policies = data.remove("policy")
        data.add("policy", JsonArray().apply { add(1) })
        // The real policies are restored as soon as the landing is up, before the reload click, so
        // the reload reads them.
        val main = try { landing() } finally { data.add("policy", policies) }
        assertEquals(listOf(EMPTY_PRODUCT, FOOTER_PRODUCT), main.policyList.map { it.type })
        main.findViewById<View>(R.id.reloadbutton).performClick()
        // After the reload, index 2 holds the first policy card, because the voucher box and the
        // portfolio come first.
        waitUntil { main.policyList.size > 2 }
        assertEquals(AUTO_PRODUCT, main.policyList[2].type)
    }

    @Test
    fun renewHeaderShowsForARenewablePolicyUnlessItsPaymentIsUnderway() {
        val auto = policy("P-AUTO-1")
        // With pendingPayments removed, the renewable auto policy is expected to show the renew
        // title.
        val pending = auto.remove("pendingPayments")
        val option = auto["renewOptions"].asJsonArray[0].asJsonObject
        val title = RuntimeEnvironment.getApplication().resources.getRemoteString(R.string.label_header_sovralanding_clippy_renewal_singular_title)
        // Every call launches a fresh landing, so each header reflects the store as it is at that
        // moment.
        fun header() = landing().findViewById<TextView>(R.id.titlehello).text.toString()
        try {
            assertEquals(title, header())
            // An attempted payment 10 minutes ahead (600,000 ms) marks the renewal payment as
            // underway, and the renew title must then go away.
            option.addProperty("attemptedPaymentDate", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY).format(Date(System.currentTimeMillis() + 600_000)))
            assertNotEquals(title, header())
        } finally {
            auto.add("pendingPayments", pending)
            option.remove("attemptedPaymentDate")
        }
    }

    @Test
    fun cardExpiryShareIsThePartOfTheCoveragePeriodStillToRun() {
        val common = policy("P-AUTO-1")["commonData"].asJsonObject
        // The deep copy keeps the original dates, because the edits below change the same object
        // the server reads.
        val saved = common.deepCopy()
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY)
        // Effective 355 days ago and expiring 10 days ahead gives a 365-day coverage period.
        common.addProperty("effectiveDate", day.format(Date(System.currentTimeMillis() - 355 * 86_400_000L)))
        common.addProperty("expirationDate", day.format(Date(System.currentTimeMillis() + 10 * 86_400_000L)))
        try {
            landing()
            // The card figures are read from ProfileStore after the landing has loaded the
            // policies.
            val auto = ProfileStore.instance.policies.first { it.fullPolicyId == "P-AUTO-1" }
            // 9 whole days of 365 left, shown red up to 15 days and yellow up to 60
            assertEquals(listOf(3, 4, 16), listOf(auto.percentOfUsage, auto.percentInf, auto.percentSup))
        } finally {
            // Writes every saved key back over the edited object, undoing both date changes.
            saved.entrySet().forEach { common.add(it.key, it.value) }
        }
    }

    /**
     * Runs the whole voucher flow: sign in, load the profile, open the first voucher card, send
     * the form and reach the thank-you page.
     */
    private fun voucherRequest(answer: (View) -> Unit = {}): MainActivity {
        TestApp.signIn()
        // the user's profile, as the login leaves it
        val user = BFFService.getInstance(RuntimeEnvironment.getApplication()).fetchUser().test()
        waitUntil { user.valueCount() > 0 }
        val main = launchMain().first
        // The voucher card is searched in the whole window, because it may sit outside the card
        // list.
        waitUntil { views(main.window.decorView, VoucherCardView::class.java).isNotEmpty() }
        views(main.window.decorView, VoucherCardView::class.java)[0].findViewById<View>(R.id.button).performClick()
        // answer is handed to sendForm, so it runs after the text fields are filled and before the
        // confirm click.
        sendForm(main, answer)
        waitUntil { main.navigator.activeFragment is VoucherThankyouPage }
        return main
    }

    @Test
    fun voucherRequestSendsTheFormAndShowsTheSuccessPage() {
        // The success title must appear on the page, and the server must have recorded the
        // caseVoucher form with the filled email.
        val page = voucherRequest().navigator.activeFragment!!.requireView()
        assertTrue(page.resources.getRemoteString(R.string.label_title_voucher_success_page) in texts(page))
        assertEquals("caseVoucher", lastCase()["form"].asString)
        assertEquals("mario@example.com", lastCase()["fields"].asJsonObject["email"].asString)
    }

    @Test
    fun voucherConsentWithoutDefaultIsShownAndItsAnswerSent() {
        val global = server.store.global()
        // Adds a consent group with one Consent property and no default value, so the user must
        // answer it.
        global.getAsJsonObject("formFields").add("consents", JsonParser.parseString("""{"type":"COMPLEXTYPE","index":10,"label":"Consensi","properties":{"mkt":{"type":"Consent","index":1,"label":"Offerte commerciali"}}}"""))
        // Appends "consents" to the voucher form's field list, which is why the cleanup removes
        // the last element.
        val fields = global.getAsJsonObject("forms").getAsJsonObject("caseVoucher").getAsJsonArray("fields").apply { add("consents") }
        try {
            // single() fails unless exactly one consent switcher is rendered. The yes click must
            // then reach the server as privacy=true under consents.mkt.
            voucherRequest { form -> views(form, ConsensSwitcherWidgetElement::class.java).single().findViewById<View>(R.id.yes_check).performClick() }
            assertEquals(true, lastCase()["fields"].asJsonObject["consents"].asJsonObject["mkt"].asJsonObject["privacy"].asBoolean)
        } finally {
            fields.remove(fields.size() - 1)
            global.getAsJsonObject("formFields").remove("consents")
        }
    }

    @Test
    fun voucherWithSomeFailedItemsShowsThePartialPageNamingThem() {
        // One item succeeds and one fails with two attribute values. The partial page is expected
        // to name the failed one as the values joined by " - ".
        data.add("caseResults", JsonParser.parseString("""[{"success":true},{"success":false,"attributes":[{"value":"AMPS"},{"value":"N200001"}]}]"""))
        val page = voucherRequest().navigator.activeFragment!!.requireView()
        assertTrue(texts(page).any { "AMPS - N200001" in it })
    }

    @Test
    fun conventionsBoxWithoutPromoCodesIgnoresItsButton() {
        // Sets the conventions promotion to INITIAL, the state whose button this test expects to
        // do nothing.
        val conventions = data.getAsJsonObject("user").getAsJsonArray("promotions").map { it.asJsonObject }.first { it["type"].asString == "CONVENTIONS" }
        conventions.addProperty("comingSoonPromo", "INITIAL")
        try {
            val main = landing()
            val carousel = views(main.window.decorView, RecyclerView::class.java).first { it.adapter is PromotionsAdapter }
            // Cards are built only when scrolled into view, so each carousel position is scrolled
            // and bound in turn until one holds a ConsentsCardView. firstNotNullOf throws if none
            // does.
            val box = (0 until carousel.adapter!!.itemCount).firstNotNullOf { i ->
                carousel.scrollToPosition(i)
                waitUntil { carousel.findViewHolderForAdapterPosition(i) != null }
                views(carousel.findViewHolderForAdapterPosition(i)!!.itemView, ConsentsCardView::class.java).firstOrNull()
            }
            box.findViewById<View>(R.id.button).performClick()
            // The click must send no PICK_MENU broadcast.
            assertTrue(shadowOf(main.application).broadcastIntents.none { it.action == "it.daltalor.app.axa.broadcast.PICK_MENU" })
        } finally {
            conventions.addProperty("comingSoonPromo", "HIDDEN")
        }
    }

    private fun paymentPage(link: String): Pair<MainActivity, WebView> {
        // The VIEW intent carries the payment link, so the landing shows a payment banner for it.
        val main = landing(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/p/$link")))
        views(main.window.decorView, PaymentBannerCard::class.java)[0].findViewById<View>(R.id.chevron_button).performClick()
        waitUntil { main.navigator.activeFragment is MonthlyPaymentWebViewFragment }
        // Returns the activity together with the web view of the payment page, which the callers
        // drive through its client.
        return main to main.navigator.activeFragment!!.requireView().findViewById(R.id.webview)
    }

    @Test
    fun monthlyPaymentIsPaidInTheWebViewAndTheBannerThenSaysComingSoon() {
        val (main, web) = paymentPage("mp?token=MP-2026-12")
        val page = shadowOf(web).lastLoadedUrl
        // The link's token must turn into the back end's monthly page path.
        assertEquals("${server.baseUrl()}/pages/monthly/MP-2026-12", page)
        val client = shadowOf(web).webViewClient
        // false means the thank-you URL stays inside the web view and is not taken over by the
        // app.
        assertFalse(client.shouldOverrideUrlLoading(web, "$page/thankyou"))
        // A minimal GET main-frame request without headers, so shouldInterceptRequest can be
        // called directly. The !! fails the test if the client returns no response.
        val thanks = client.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$page/thankyou")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })!!
        assertTrue(String(thanks.data.readBytes()).contains("Pagamento riuscito"))
        // true means the close URL is taken over by the app. The landing must then come back
        // showing the coming-soon title on the banner.
        assertTrue(client.shouldOverrideUrlLoading(web, "$page/close"))
        val soon = main.resources.getRemoteString(R.string.label_monthly_payment_sovralanding_comingsoon_title)
        waitUntil { main.navigator.activeFragment is SovraLanding && soon in texts(main.window.decorView) }
    }

    @Test
    fun remoteLinkFoundAlreadyPaidIsForgotten() {
        val (_, web) = paymentPage("rp?token=RP-0001")
        // Reaching the page's /paid URL is expected to clear the stored remote payment.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadedUrl + "/paid")
        assertNull(ProfileStore.instance.remotePayment)
    }

    @Test
    fun policyDiffMatchesPoliciesByIdAndRebindsChangedOnes() {
        // Only the id and the custom name differ between test policies, so the diff is decided by
        // those two fields.
        fun p(id: String, name: String) = Policy().copy(fullPolicyId = id, customName = name)
        val ops = mutableSetOf<String>()
        // A has the same id in both lists but a different name, while C and B have different ids.
        DiffUtil.calculateDiff(PolicyDiffHelper(listOf(p("A", "new"), p("C", "c")), listOf(p("A", "old"), p("B", "b")))).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { ops += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { ops += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { ops += "move" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { ops += "change $position" }
        })
        // Expected: A is changed in place at 0, and B at 1 is removed while C is inserted at 1,
        // with no move. A set ignores order and repeats.
        assertEquals(setOf("change 0", "remove 1", "insert 1"), ops)
    }

    @Test
    fun voucherInfoPageRecreatedWithoutItsActionsCloses() {
        val voucher = data.getAsJsonObject("user").getAsJsonArray("promotions").map { it.asJsonObject }.first { it["type"].asString == "VOUCHER" }
        // PARTIAL is the promotion state whose voucher card offers the more-info action.
        voucher.addProperty("comingSoonPromo", "PARTIAL")
        try {
            val main = landing()
            waitUntil { views(main.window.decorView, VoucherCardView::class.java).isNotEmpty() }
            views(main.window.decorView, VoucherCardView::class.java)[0].findViewById<View>(R.id.more_info_container).performClick()
            // The info page opens as a dialog fragment, so the test waits until its dialog is
            // showing.
            waitUntil { main.supportFragmentManager.fragments.any { it is InfoAnalyticsFragment && it.dialog?.isShowing == true } }
            // After recreation the dialog has lost its actions, and the test expects it to be
            // dismissed rather than restored.
            val again = main.recreated()
            assertTrue(again.supportFragmentManager.fragments.none { it is InfoAnalyticsFragment })
        } finally {
            voucher.addProperty("comingSoonPromo", "INITIAL")
        }
    }

    @Test
    fun voucherPageKeepsItsPromotionWhenRecreated() {
        val main = voucherRequest()
        // The page's promotion is captured before recreation, to compare with the one the restored
        // page holds.
        val promotion = (main.navigator.activeFragment as VoucherThankyouPage).promotion
        val again = main.recreated()
        // After recreation the restored fragment needs its view created before it can be checked.
        waitUntil { (again.navigator.activeFragment as? VoucherThankyouPage)?.view != null }
        assertEquals(promotion, (again.navigator.activeFragment as VoucherThankyouPage).promotion)
        val page = again.navigator.activeFragment!!.requireView()
        assertTrue(page.resources.getRemoteString(R.string.label_title_voucher_success_page) in texts(page))
    }
}

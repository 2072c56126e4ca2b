/*
 * Drives the money flows through MainActivity under Robolectric against the local back end:
 * renewal payment, redemption with its slider and forms, on/off suspension through a terms web
 * page, and buying a quote. Each test starts from the landing that landing() reaches by signing
 * in, entering the PIN and fetching the user. Helpers then wait for policies and fragments and
 * click views. A web payment is completed by reading the server's confirm page and passing its
 * link to the web view client. Assertions read the account JSON in TestApp.server.store, which the
 * server changes as the app sends requests; some tests that edit that JSON restore it in finally
 * blocks.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import daltalor.graphql.api.type.StateCodeType
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationFragment
import it.daltalor.app.axa.com.daltalor.clippy.CelebrationType
import it.daltalor.app.axa.com.daltalor.clippy.DynamicFormFragment
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormField
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.RedemptionsServiceImpl
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingPolicyInfoFragment
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingWebAppInterface
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingWebView
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffThankyouPage
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.preventivi.ProposalCard
import it.daltalor.app.axa.com.daltalor.preventivi.QuetesDetailController
import it.daltalor.app.axa.com.daltalor.preventivi.WarningAmountTitlesFragment
import it.daltalor.app.axa.com.daltalor.profile.profileRepository
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.recreated
import it.daltalor.app.axa.com.daltalor.riscatti.FragmentRiscatti
import it.daltalor.app.axa.com.daltalor.riscatti.RiepilogoRichiestaFragment
import it.daltalor.app.axa.com.daltalor.riscatti.RiscattiSeekBar
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.net.URL
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowLooper

/** Renewal, redemption, on/off suspension and quotes from the app's start, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoneyFlowsTest {
    /**
     * One back end serves every test of the class: it starts before the first test and stops after
     * the last.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    private lateinit var main: MainActivity

    @Before
    fun landing() {
        TestApp.signIn()
        // Stored before launchMain, so the activity already sees it when it starts.
        profileRepository.saveDontAsk(true)
        main = TestApp.launchMain().first
        // Back from the splash (onStart), the app asks for the PIN, which leads to the landing.
        if (main.navigator.activeFragment == null) main.doStart()
        // next gives the activity that MainActivity started, if any; when there is one, the test
        // types the PIN and returns its result to main, and when there is none, nothing is done.
        TestApp.next(main, QuickCodeActivity::class.java)?.let {
            it.findViewById<EditText>(R.id.pincode).setText(TestApp.PIN)
            TestApp.result(main, it)
        }
        // The user's data as the profile loads it (the renewal result names the user's e-mail).
        BFFService.getInstance(main).fetchUser().subscribe()
        // The fetch above is not awaited; this wait on userid is what blocks until the profile is
        // in the store.
        waitUntil { ProfileStore.instance.userid != null }
    }

    private fun policy(id: String): Policy {
        // Policies reach the store asynchronously after the landing, so the wait comes before the
        // lookup.
        waitUntil { ProfileStore.instance.policies.any { it.fullPolicyId == id } }
        return ProfileStore.instance.policies.first { it.fullPolicyId == id }
    }

    /**
     * Reified so the fragment type can be checked at run time; waits until the active fragment is
     * a T with a view, so callers can use requireView at once.
     */
    private inline fun <reified T : Fragment> shown(): T {
        waitUntil { (main.navigator.activeFragment as? T)?.view != null }
        return main.navigator.activeFragment as T
    }

    /**
     * performClick runs the view's click listener directly, with no touch events.
     */
    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()

    /**
     * Depth-first, the view first and then each child's subtree; lazy, and rebuilt from the
     * current tree on every call.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /** The demo account's data in the stand-in. */
    private val account: JsonObject get() = TestApp.server.store.accounts()[0].getAsJsonObject("data")
    /**
     * The first proposal of the first quote item; tests edit this object in place inside the
     * server's data.
     */
    private val proposal get() = account.getAsJsonObject("quote").getAsJsonArray("quoteItems")[0].asJsonObject.getAsJsonArray("proposals")[0].asJsonObject

    /** Pays on the stand-in's payment page and hands the app link it ends at to the web view. */
    private fun payInWebView() {
        // The payment page is the last URL that the payment fragment's web view loaded.
        val web = shown<RenewsPaymentWebViewFragment>().binding.webview
        val page = shadowOf(web).lastLoadedUrl
        // Fetches the server's confirm page for that payment over HTTP and takes the first
        // single-quoted href in it.
        val link = Regex("href='([^']+)'").find(URL("$page/confirm").readText())!!.groupValues[1]
        // Handing the link to shouldOverrideUrlLoading acts as if the page had navigated there, so
        // the app's own link handling opens the result.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
    }

    /** Fills the contact form shown, sends it and returns the case the stand-in saved. */
    private fun sendForm(): JsonObject {
        val form = shown<ModalFormFragment>()
        // Values keyed by field id; fields not listed keep whatever they already show.
        val typed = mapOf("name" to "MARIO", "surname" to "ROSSI", "phone" to "3331234567", "iban" to "IT60X0542811101000000123456")
        views(form.requireView()).filterIsInstance<ModalFormField>().forEach { field ->
            typed[field.fieldId]?.let { field.findViewById<EditText>(R.id.input).setText(it) }
            // The checkbox of every field that has one is ticked.
            field.checkBox?.isChecked = true
        }
        click(form, R.id.btn_conferma)
        // Waiting for the celebration page ensures the send has finished before the store is read.
        shown<CelebrationFragment>()
        // The newest case is the last element of the account's cases array.
        return account.getAsJsonArray("cases").last().asJsonObject
    }

    @Test
    fun renewPaysTheRatesInTheWebViewAndShowsTheResultOfTheLink() {
        main.navigator.goWithVerticalSlide(RenewsPolicyFragment.newInstance(policy("P-AUTO-1")))
        val renew = shown<RenewsPolicyFragment>()
        // Compared through formatCurrency, so the check follows the app's own amount format rather
        // than a fixed string.
        assertEquals(formatCurrency(452.3), renew.binding.newPrice.text)
        renew.binding.payBtn.performClick()
        val tutorial = shown<TutorialFragment>()
        // Four taps on next, idling the main looper after each, go through the tutorial pages so
        // that the payment web view opens.
        repeat(4) { click(tutorial, R.id.button_next); ShadowLooper.idleMainLooper() }
        payInWebView()
        val result = shown<RenewsResultFragment>()
        assertEquals(RenewsResultFragment.Status.SUCCESS, result.status)
        // The page's texts serve as the failure message, so a failing run shows what the page did
        // display.
        assertTrue(TestApp.texts(result.requireView()).toString(), TestApp.texts(result.requireView()).contains(result.resources.getString(R.string.label_policy_renewed_successfully_title)))
        // On success, all three error fields must be free of text.
        assertTrue(listOf(R.id.errorCodeField, R.id.errorApiPathField, R.id.errorDescriptionMessageField).all { TestApp.texts(result.requireView().findViewById(it)).isEmpty() })
    }

    @Test
    fun renewTutorialRecreatedByTheSystemClosesBackToTheRenewal() {
        main.navigator.goWithVerticalSlide(RenewsPolicyFragment.newInstance(policy("P-AUTO-1")))
        shown<RenewsPolicyFragment>().binding.payBtn.performClick()
        shown<TutorialFragment>()
        main = main.recreated()   // rotation: the tutorial comes back without its pages and its callback
        // shown reads the navigator of the recreated activity, because main now holds it.
        shown<RenewsPolicyFragment>()
        // none also fails if a hidden tutorial instance is still held by the fragment manager.
        assertTrue(main.supportFragmentManager.fragments.none { it is TutorialFragment })
    }

    @Test
    fun redemptionReleasedAboveSeventyPercentIsTotalAndAnAaiPolicySendsTheLifeForm() {
        main.navigator.goWithVerticalSlide(FragmentRiscatti.newInstance(policy("P-SAV-1")))
        val slider = shown<FragmentRiscatti>().requireView().findViewById<RiscattiSeekBar>(R.id.slider)
        // The threshold is 70% of the range, truncated: a max of 10000 would give 7000.
        assertEquals((slider.max * 0.7).toInt(), slider.threshold)
        // Three quarters of the range is above the threshold.
        slider.progress = slider.max * 3 / 4
        // The release handler is called directly because no real drag happens; it is what moves
        // the progress to max, checked next.
        slider.onStopTrackingTouch(slider)
        assertEquals(slider.max, slider.progress)
        // The active fragment is still FragmentRiscatti, which shown just returned, so it is not
        // waited for again.
        click(main.navigator.activeFragment!!, R.id.btn_next)
        click(shown<RiepilogoRichiestaFragment>(), R.id.btn_confirm)
        val case = sendForm()
        assertEquals("caseRiscattiVita", case["form"].asString)
        assertEquals("TOTAL", case.getAsJsonObject("fields")["redemptionType"].asString)
        // The amount is the full total because the request became TOTAL; the delta of 0 demands an
        // exact match.
        assertEquals(15230.0, case.getAsJsonObject("fields")["amount"].asDouble, 0.0)
    }

    @Test
    fun suspendingReadsTheInfoPageThenTheTermsBridgeEnablesNextAndTheSwitchIsSent() {
        main.navigator.goWithVerticalSlide(OnOffSuspendingPolicyInfoFragment.newInstanceIfVisible(policy = policy("P-AUTO-1")))
        val info = shown<OnOffSuspendingPolicyInfoFragment>()
        // Next is pressed only once the info list has rows.
        waitUntil { info.requireView().findViewById<ViewGroup>(R.id.list).childCount > 0 }
        click(info, R.id.next)
        val terms = shown<OnOffSuspendingWebView>()
        val web = terms.requireView().findViewById<WebView>(R.id.web_view)
        // The terms URL carries the data source and the target state, here ds=AAI and to=OFF.
        assertEquals("${TestApp.server.baseUrl()}/pages/onoff?ds=AAI&to=OFF", shadowOf(web).lastLoadedUrl)
        val next = terms.requireView().findViewById<View>(R.id.next)
        // Next starts disabled until the page calls the bridge.
        assertFalse(next.isEnabled)
        (shadowOf(web).getJavascriptInterface("MobileApi") as OnOffSuspendingWebAppInterface).setProcedeEnabled(true)
        // Idling the main looper lets the bridge's change reach the button before it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(next.isEnabled)
        next.performClick()
        val thanks = shown<OnOffThankyouPage>()
        assertTrue(TestApp.texts(thanks.requireView()).contains(thanks.resources.getString(R.string.label_on_off_success_page_to_off_title)))
        // The first policy in the server data is now OFF, which shows the switch request was sent.
        assertEquals("OFF", account.getAsJsonArray("policy")[0].asJsonObject.getAsJsonObject("stateData")["stateCode"].asString)
    }

    @Test
    fun quoteIsBoughtAfterTheAmountWarningAndItsPaymentEndsOnTheNewPolicyResult() {
        main.navigator.goWithVerticalSlide(PreventiviFragment.newInstance())
        val list = shown<PreventiviFragment>()
        // Cards arrive asynchronously, so the wait is for any card anywhere in the tree.
        waitUntil { views(list.requireView()).any { it is ProposalCard } }
        // Both empty-state texts must be blank while cards are shown.
        assertTrue(listOf(R.id.emptyStateTitle, R.id.emptyStateDescription).all { TestApp.texts(list.requireView().findViewById(it)).isEmpty() })
        // the annual proposal has no instalment line
        assertFalse(views(list.requireView()).filterIsInstance<ProposalCard>().first().findViewById<View>(R.id.amount).isShown)
        views(list.requireView()).filterIsInstance<ProposalCard>().first().performClick()
        val detail = shown<QuetesDetailController>()
        assertTrue(TestApp.texts(detail.requireView()).toString(), TestApp.texts(detail.requireView()).contains("Nuovo preventivo"))
        // modalAmount is raised in the server data before buying, which brings up the amount
        // warning next.
        proposal.addProperty("modalAmount", "320.00")
        click(detail, R.id.button)
        // btn_primary accepts the warning and leads on to the payment web view.
        click(shown<WarningAmountTitlesFragment>(), R.id.btn_primary)
        payInWebView()
        val result = shown<RenewsResultFragment>()
        // Type NEW marks the result of a new policy, not of a renewal.
        assertEquals(RenewsResultFragment.Type.NEW, result.type)
        assertEquals(RenewsResultFragment.Status.SUCCESS, result.status)
        // Once paid, the server has turned the proposal into a policy.
        assertEquals("POLICY", proposal["type"].asString)
    }

    @Test
    fun policyProposalInArrearsShowsItsMonthlyAmountWithTheCents() {
        // The four current values are saved so the finally block can put them back.
        val was = listOf("type", "fractionType", "fractionAmount", "titles").associateWith { proposal[it] }
        // Makes the first proposal a monthly policy proposal of 25.85 with no titles.
        proposal.run { addProperty("type", "POLICYPROPOSAL"); addProperty("fractionType", "MENSILE"); addProperty("fractionAmount", 25.85); add("titles", JsonArray()) }
        try {
            main.navigator.goWithVerticalSlide(PreventiviFragment.newInstance())
            val list = shown<PreventiviFragment>()
            waitUntil { views(list.requireView()).any { it is ProposalCard } }
            views(list.requireView()).filterIsInstance<ProposalCard>().first().performClick()
            val detail = shown<QuetesDetailController>()
            // The premium must match formatCurrency's output for 25.85 with keepZero = true.
            assertEquals(formatCurrency(25.85, keepZero = true), detail.requireView().findViewById<TextView>(R.id.field_premio).text.toString())
        } finally {
            // Restores the old values even if an assertion failed, because the server data stays
            // in use for later tests.
            was.forEach { (key, value) -> proposal.add(key, value) }
        }
    }

    @Test
    fun lifeRenewalWithADeticaKoOffersTheContactFormInsteadOfPayment() {
        // The KO mark is set in the server data before the renewal opens, so the screen loads with
        // it.
        account.getAsJsonArray("policy").map { it.asJsonObject }.first { it["policyId"].asString == "P-SAV-1" }.addProperty("detica", "KO")
        main.navigator.goWithVerticalSlide(RenewsPolicyFragment.newInstance(policy("P-SAV-1")))
        val renew = shown<RenewsPolicyFragment>()
        // The info box button appears only after the renewal data has loaded, so the test waits
        // for it.
        waitUntil { renew.binding.infoBox.button.isShown }
        // Payment stays disabled for this policy; the contact form takes its place.
        assertFalse(renew.binding.payBtn.isEnabled)
        renew.binding.infoBox.button.performClick()
        val case = sendForm()
        assertEquals("caseRinnoviVita", case["form"].asString)
        // contactType and policyId tie the case to this KO and to this policy.
        assertEquals("DETICAKO", case.getAsJsonObject("fields")["contactType"].asString)
        assertEquals("P-SAV-1", case.getAsJsonObject("fields")["policyId"].asString)
    }

    /** A redemption of a policy neither collective, pension nor AAI is sent at once; its success page, shown as a dialog. */
    private fun redemptionSuccessPage(): CelebrationFragment {
        // The server's redemption data for the savings policy; it is copied and restored in
        // finally so later calls find it unchanged.
        val red = account.getAsJsonArray("policy").map { it.asJsonObject }.first { it["policyId"].asString == "P-SAV-1" }.getAsJsonObject("policyDetail")
        // deepCopy, so the saved value does not share objects with the data the server may change.
        val was = red["redemption"].deepCopy()
        try {
            // isAAI is cleared only on a copy; the policy in the store keeps its flag.
            main.navigator.goWithVerticalSlide(FragmentRiscatti.newInstance(policy("P-SAV-1").copy(isAAI = false)))
            shown<FragmentRiscatti>().requireView().findViewById<RiscattiSeekBar>(R.id.slider).progress = 5000
            click(main.navigator.activeFragment!!, R.id.btn_next)
            click(shown<RiepilogoRichiestaFragment>(), R.id.btn_confirm)
            // The success page is a dialog found by tag, not through the navigator, so the wait
            // looks in the fragment manager.
            waitUntil { (main.supportFragmentManager.findFragmentByTag("CelebrationFragment") as? CelebrationFragment)?.view != null }
        } finally {
            red.add("redemption", was)
        }
        // Looked up again after the finally block; its type must be RENEWAL.
        return (main.supportFragmentManager.findFragmentByTag("CelebrationFragment") as CelebrationFragment).also { assertEquals(CelebrationType.RENEWAL, it.type) }
    }

    @Test
    fun redemptionSentDirectlyShowsItsSuccessPageWhoseLinkLeadsToTheLanding() {
        val page = redemptionSuccessPage()
        click(page, R.id.btn_link)
        // Both conditions are waited for together: the page is gone and the landing is active.
        waitUntil { main.navigator.activeFragment is SovraLanding && !page.isAdded }
    }

    @Test
    fun redemptionSuccessPageClosesWhenItsButtonOrItsCloseLeaveIt() {
        // Each button gets a fresh success page, because the first click closes it.
        listOf(R.id.btn_claim_status, R.id.btn_back).forEach { button ->
            val page = redemptionSuccessPage()
            click(page, button)
            waitUntil { !page.isAdded }
        }
    }

    @Test
    fun redemptionBelowSeventyPercentIsPartialAndAboveItShowsTheTotalAndTheWarning() {
        main.navigator.goWithVerticalSlide(FragmentRiscatti.newInstance(policy("P-SAV-1")))
        val view = shown<FragmentRiscatti>().requireView()
        val slider = view.findViewById<RiscattiSeekBar>(R.id.slider)
        // Sets the progress without releasing the thumb, then reads the amount text, the
        // request-type text and whether the over-threshold warning is shown.
        fun at(progress: Int) = slider.setProgress(progress).let {
            listOf(R.id.amount, R.id.request_type).map { view.findViewById<TextView>(it).text.toString() } + view.findViewById<View>(R.id.exceeding_threshold).isShown
        }
        val res = view.resources
        // At 7615, below the threshold, the amount follows the slider, the first type label shows
        // and there is no warning.
        assertEquals(listOf(formatCurrency(7615.0), res.getString(R.string.label_policy_refig_config_slider_bottom_text0) + " " + res.getString(R.string.label_policy_refig_config_slider_bottom_text1), false), at(7615))
        // At 10661, above it, the amount shows the total 15230 with the other type label, and the
        // warning is shown.
        assertEquals(listOf(formatCurrency(15230.0), res.getString(R.string.label_policy_refig_config_slider_bottom_text0) + " " + res.getString(R.string.label_policy_refig_config_slider_bottom_text2), true), at(10661))
    }

    @Test
    fun collectiveAndPensionRedemptionFormsSendTheAttachedDocument() {
        // A content URI whose stream is registered below, so the form reads the two bytes "ID" as
        // the document.
        val doc = Uri.parse("content://files/id.pdf")
        // Two copies of one policy, one collective and one pension, each run the whole form flow.
        listOf(policy("P-SAV-1").copy(lsCollettive = true), policy("P-SAV-1").copy(inadequatePensionProduct = true)).forEach { p ->
            main.navigator.goWithVerticalSlide(FragmentRiscatti.newInstance(p))
            shown<FragmentRiscatti>().requireView().findViewById<RiscattiSeekBar>(R.id.slider).progress = 5000
            click(main.navigator.activeFragment!!, R.id.btn_next)
            click(shown<RiepilogoRichiestaFragment>(), R.id.btn_confirm)
            val form = shown<DynamicFormFragment>()
            // Only empty fields are filled, so prefilled values stay as they are.
            views(form.requireView()).filterIsInstance<EditText>().filter { it.text.isEmpty() }.forEach { it.setText("IT60X0542811101000000123456") }
            // single fails unless exactly one AXAButton in the form has no id.
            views(form.requireView()).filterIsInstance<AXAButton>().single { it.id == View.NO_ID }.performClick()  // "Allega documenti"
            // Registered before the result is delivered, so reading the URI yields the bytes of
            // "ID".
            shadowOf(main.contentResolver).registerInputStream(doc, "ID".byteInputStream())
            // Answers the intent that the form started with RESULT_OK and the document URI.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().setData(doc))
            // The case count and the current celebration page are noted before sending, so the
            // second pass does not take the first pass's page as its own.
            val (cases, done) = (account.getAsJsonArray("cases")?.size() ?: 0) to main.supportFragmentManager.findFragmentByTag("CelebrationFragment")
            click(form, R.id.btn_conferma)
            // Waits for a new celebration page that is added; the !== done check excludes the one
            // noted before.
            waitUntil { main.supportFragmentManager.findFragmentByTag("CelebrationFragment").let { it !== done && it?.isAdded == true } }
            assertEquals(cases + 1, account.getAsJsonArray("cases").size())
            val sent = account.getAsJsonArray("cases").last().asJsonObject.getAsJsonObject("fields")["documenti"]
            // The document is sent Base64-encoded with DEFAULT flags, which also append a newline;
            // the expected value encodes the same bytes the same way.
            assertEquals(Base64.encodeToString("ID".toByteArray(), Base64.DEFAULT), sent.asJsonArray[0].asJsonObject["content"].asString)
        }
    }

    @Test
    fun redemptionsAreSavedAsCollettiveForCollectivePoliciesPrevidenzaForUnitLinkElseVita() {
        val p = policy("P-SAV-1")
        // Pairs each policy variant with the form its case must be saved under: collective, then
        // unit-linked, then the plain policy.
        listOf(p.copy(lsCollettive = true) to "caseCollettiveRiscatto", p.copy(type = PolicyType.UNIT_LINK_PRODUCT) to "casePrevidenzaRiscatto", p to "caseRiscattiVita").forEach { (policy, form) ->
            RedemptionsServiceImpl.save(policy, JSONObject()).blockingFirst()
            assertEquals(form, account.getAsJsonArray("cases").last().asJsonObject["form"].asString)
        }
    }

    @Test
    fun reactivatingAnAmpsPolicyLoadsItsTermsPageAndSwitchesItOn() {
        val p = policy("P-AUTO-1")
        // Opens the terms page directly for a copy whose data source is AMPS and whose state is
        // OFF; the URL must then ask for to=ON.
        main.navigator.goWithVerticalSlide(OnOffSuspendingWebView.newInstance(true, p.copy(dataSource = "AMPS", stateData = p.stateData!!.copy(stateCode = StateCodeType.OFF))))
        val terms = shown<OnOffSuspendingWebView>().requireView()
        val web = terms.findViewById<WebView>(R.id.web_view)
        assertEquals("${TestApp.server.baseUrl()}/pages/onoff?ds=AMPS&to=ON", shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("MobileApi") as OnOffSuspendingWebAppInterface).setProcedeEnabled(true)
        ShadowLooper.idleMainLooper()
        terms.findViewById<View>(R.id.next).performClick()
        shown<OnOffThankyouPage>()
        // The first policy in the server data is now ACTIVE.
        assertEquals("ACTIVE", account.getAsJsonArray("policy")[0].asJsonObject.getAsJsonObject("stateData")["stateCode"].asString)
    }

    @Test
    fun amountWarningRecreatedByTheSystemGoesBackInsteadOfShowingDeadButtons() {
        // the stand-in turns the proposal into a policy proposal when asked for the warning
        val was = listOf("type", "policyId", "titles", "modalAmount").associateWith { proposal[it] }
        try {
            main.navigator.goWithVerticalSlide(PreventiviFragment.newInstance())
            val list = shown<PreventiviFragment>()
            waitUntil { views(list.requireView()).any { it is ProposalCard } }
            views(list.requireView()).filterIsInstance<ProposalCard>().first().performClick()
            val detail = shown<QuetesDetailController>()
            proposal.addProperty("modalAmount", "320.00")
            click(detail, R.id.button)
            shown<WarningAmountTitlesFragment>()
            // The activity is recreated while the warning is shown; the check is that the warning
            // is then dismissed.
            main = main.recreated()
            // Waits until the new activity's fragment manager holds no warning fragment.
            waitUntil { main.supportFragmentManager.fragments.none { it is WarningAmountTitlesFragment } }
        } finally {
            // A null saved value means the key was absent, so it is removed rather than stored as
            // JSON null.
            was.forEach { (key, value) -> if (value == null) proposal.remove(key) else proposal.add(key, value) }
        }
    }

    @Test
    fun redemptionFormRecreatedByTheSystemClosesBackToTheSummary() {
        main.navigator.goWithVerticalSlide(FragmentRiscatti.newInstance(policy("P-SAV-1").copy(lsCollettive = true)))
        // A collective policy, so confirming leads to the dynamic form instead of a direct send.
        shown<FragmentRiscatti>().requireView().findViewById<RiscattiSeekBar>(R.id.slider).progress = 5000
        click(main.navigator.activeFragment!!, R.id.btn_next)
        click(shown<RiepilogoRichiestaFragment>(), R.id.btn_confirm)
        shown<DynamicFormFragment>()
        main = main.recreated()   // rotation: the form comes back without its confirm callback
        // After recreation the summary must be the active screen again.
        shown<RiepilogoRichiestaFragment>()
        assertTrue(main.supportFragmentManager.fragments.none { it is DynamicFormFragment })
    }
}

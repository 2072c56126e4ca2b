/*
 * Tests signing a policy from the landing and how the way the sign page ends selects the next
 * screen. signOnTheLanding adds a sign action to the first stored policy, optionally with an error
 * code the server answers with, clears the service caches, launches MainActivity and taps the sign
 * button on the card for P-AUTO-1. The sign page opens in SignWebViewFragment, whose web view runs
 * no page, so tests call its client's onPageFinished with an end address (built by end through
 * pageEnd, or written out) and then check the confirmation, or an ErrorSignFragment whose title
 * depends on the kind of error. After every test the caches are cleared again.
 */
package it.daltalor.app.axa.com.daltalor

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignRequest
import it.daltalor.app.axa.com.daltalor.profile.NewConsensServiceInterfaceImpl
import it.daltalor.app.axa.com.daltalor.sign.fragments.ConfirmationSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyAdapter
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing a policy from the landing and how the sign page's end maps to a result. */
@RunWith(RobolectricTestRunner::class)
class SignTest {
    /**
     * The server is shared by all tests in the class; edits to the stored policies stay unless a
     * test removes them.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    @Before
    fun signedIn() = TestApp.signIn()

    /** The landing keeps no policy edited here for later classes. */
    @After
    fun forgetLanding() = BFFService.getInstance(RuntimeEnvironment.getApplication()).clearCaches()

    /** The first policy asks to be signed (the server answering errorCode, if given); its card's button is tapped. */
    private fun signOnTheLanding(errorCode: String? = null): MainActivity {
        // The action is inserted at index 0 of the first policy's landingActions, so it comes
        // before any action already there.
        val policy = userData().getAsJsonArray("policy")[0].asJsonObject
        Store.at(policy, "stateData", "policyActionData", "landingActions")!!.asJsonArray.asList()
            .add(0, Store.obj("type", "SHOW_SIGN", "style", "PRIMARY", "position", "BOTTOM", "label", "Firma"))
        // With no error code the property is stored as null.
        policy.addProperty("signErrorCode", errorCode)
        BFFService.getInstance(RuntimeEnvironment.getApplication()).clearCaches()
        val main = launchMain().first
        val cards = main.shown<RecyclerView>(R.id.productslist)
        // Waits until the adapter holds policy P-AUTO-1 and then scrolls to it, so its card and
        // sign button are laid out before the tap.
        waitUntil { (cards.adapter as PolicyAdapter).policyList.any { it.fullPolicyId == "P-AUTO-1" } }
        cards.scrollToPosition((cards.adapter as PolicyAdapter).policyList.indexOfFirst { it.fullPolicyId == "P-AUTO-1" })
        return main.also { it.shown<View>(R.id.signButton).performClick() }
    }

    /** The sign page, once the web view has been given its address. */
    private fun signPage(main: MainActivity): WebView {
        // Null until the sign fragment is active; the wait needs its web view to have been given a
        // /pages/sign? address.
        val web = { (main.navigator.activeFragment as? SignWebViewFragment)?.view?.findViewById<WebView>(R.id.webview) }
        waitUntil { web()?.let { shadowOf(it).lastLoadedUrl?.contains("/pages/sign?") } == true }
        return web()!!
    }

    /** Where the stand-in's sign page ends after signing (ok) or cancelling. */
    private fun end(web: WebView, ok: Boolean) = pageEnd(shadowOf(web).lastLoadedUrl.replace("/pages/sign?", "/pages/sign/done?") + "&ok=" + if (ok) 1 else 0)

    /**
     * Waits for an error page whose title is the string mapped from error; getValue throws for any
     * key other than the three listed.
     */
    private fun title(main: MainActivity, error: String) = waitUntil {
        main.navigator.activeFragment is ErrorSignFragment && main.shown<TextView>(R.id.title_sign).text == main.resources.getRemoteString(
            mapOf("OtpError" to R.string.label_sign_webview_result_ko_title, "GenericError" to R.string.label_sign_webview_result_error_title,
                "CancelError" to R.string.label_sign_webview_result_cancel_title).getValue(error))
    }

    @Test
    fun landingSignGoesThroughTheSignPageToTheConfirmation() {
        val main = signOnTheLanding()
        val web = signPage(main)
        // A successful end must lead to the confirmation, and the server then stores a signature
        // for P-AUTO-1.
        shadowOf(web).webViewClient.onPageFinished(web, end(web, true))
        waitUntil { main.navigator.activeFragment is ConfirmationSignFragment }
        assertEquals("P-AUTO-1", Store.str(userData().getAsJsonArray("signatures")[0], "policyId"))
        main.shown<View>(R.id.button_homepage).performClick()
        waitUntil { main.navigator.activeFragment is SovraLanding }
    }

    @Test
    fun otpErrorCodeOffersTheAgencyContact() {
        // The test expects error code "004432" to show the OTP title, and the upper button to lead
        // to the agency contact page.
        val main = signOnTheLanding("004432")
        title(main, "OtpError")
        main.shown<View>(R.id.buttonUp).performClick()
        waitUntil { main.navigator.activeFragment is ContactAgencyFragment }
    }

    @Test
    fun anotherErrorCodeShowsTheGenericError() = title(signOnTheLanding("004431"), "GenericError")

    @Test
    fun failedSignatureRetriesAndACancelledOneOffersOnlyHome() {
        val main = signOnTheLanding()
        val web = signPage(main)
        // A result address with status 400 and code 0999 gives the generic error; the upper button
        // then opens a new sign page.
        shadowOf(web).webViewClient.onPageFinished(web, "${server.baseUrl()}/pages/sign/result?status=400&code=0999")
        title(main, "GenericError")
        main.shown<View>(R.id.buttonUp).performClick()
        val again = signPage(main)
        shadowOf(again).webViewClient.onPageFinished(again, end(again, false))
        title(main, "CancelError")
        // After a cancellation, the lower button is gone and only the way home is left.
        assertEquals(View.GONE, main.navigator.activeFragment!!.requireView().findViewById<View>(R.id.buttonDown).visibility)
    }

    @Test
    fun retryAnsweredWithAnotherErrorCodeOrNotAtAllLeavesTheGenericErrorShowing() {
        val main = signOnTheLanding()
        val web = signPage(main)
        shadowOf(web).webViewClient.onPageFinished(web, "${server.baseUrl()}/pages/sign/result?status=400&code=0999")
        title(main, "GenericError")
        // The error fragment shown now is kept, so each retry can be checked to leave this same
        // instance on top.
        val error = main.navigator.activeFragment
        userData().getAsJsonArray("policy")[0].asJsonObject.addProperty("signErrorCode", "004431")
        fun retry() {
            main.shown<View>(R.id.buttonUp).performClick()
            // Waits until the progress bar is no longer visible, then runs whatever is still
            // queued on the main looper before checking the fragment.
            waitUntil { main.binding.progressBarContent.visibility != View.VISIBLE }
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(error, main.navigator.activeFragment)
        }
        retry()   // the server answers with another error code
        TestApp.stopBackend()   // the server cannot be reached
        // With the server stopped the retry cannot reach it; the server is started again even when
        // the check fails.
        try { retry() } finally { TestApp.startBackend() }
    }

    @Test
    fun eCollaborationSignatureCallsBackWithTheTokenOrTheError() {
        val main = launchMain().first
        val results = mutableListOf<Any>()
        for (ok in listOf(true, false)) {
            // Starts a sign request twice, once ending in success and once in cancellation; the
            // success callback adds "ok", and the error callback adds the value it is given.
            val start = NewConsensServiceInterfaceImpl.feaSign(FEASignRequest("N100001", "https://resultSign", "https://resultSign")).test()
            waitUntil { start.valueCount() > 0 }
            main.navigator.goWithHorizontalSlide(SignWebViewFragment.newInstance(start.values()[0].link, "", "", { results += "ok" }, { results += it }))
            val web = signPage(main)
            shadowOf(web).webViewClient.onPageFinished(web, end(web, ok))
        }
        // Success reports "ok", and a cancellation passes false to the error callback.
        assertEquals(listOf("ok", false), results)
    }
}

package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** Renewal, redemption, on/off suspension and quotes from the app's start, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoneyFlowsTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    private lateinit var main: MainActivity

    @Before
    fun landing() {
        TestApp.signIn()
        main = TestApp.launchMain().first
        // Back from the splash (onStart), the app asks for the PIN, which leads to the landing.
        main.doStart()
        TestApp.next(main, QuickCodeActivity::class.java)!!.let {
            it.findViewById<EditText>(R.id.pincode).setText(TestApp.PIN)
            TestApp.result(main, it)
        }
        // The user's data as the profile loads it (the renewal result names the user's e-mail).
        BFFService.getInstance(main).fetchUser().subscribe()
        waitUntil { ProfileStore.instance.userid != null }
    }

    private fun policy(id: String): Policy {
        waitUntil { ProfileStore.instance.policies.any { it.fullPolicyId == id } }
        return ProfileStore.instance.policies.first { it.fullPolicyId == id }
    }

    private inline fun <reified T : Fragment> shown(): T {
        waitUntil { (main.navigator.activeFragment as? T)?.view != null }
        return main.navigator.activeFragment as T
    }

    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()

    @Test
    fun renewPaysTheRatesInTheWebViewAndShowsTheResultOfTheLink() {
        main.navigator.goWithVerticalSlide(RenewsPolicyFragment.newInstance(policy("P-AUTO-1")))
        val renew = shown<RenewsPolicyFragment>()
        assertEquals(formatCurrency(452.3), renew.binding.newPrice.text)
        renew.binding.payBtn.performClick()
        val tutorial = shown<TutorialFragment>()
        repeat(4) { click(tutorial, R.id.button_next); ShadowLooper.idleMainLooper() }
        val web = shown<RenewsPaymentWebViewFragment>().binding.webview
        val page = shadowOf(web).lastLoadedUrl
        val link = Regex("href='([^']+)'").find(URL("$page/confirm").readText())!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        val result = shown<RenewsResultFragment>()
        assertEquals(RenewsResultFragment.Status.SUCCESS, result.status)
        assertTrue(TestApp.texts(result.requireView()).toString(), TestApp.texts(result.requireView()).contains(result.resources.getString(R.string.label_policy_renewed_successfully_title)))
    }
}

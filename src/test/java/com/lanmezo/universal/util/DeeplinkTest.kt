/*
 * Checks how Deeplink.parse sorts links into a first scenario step, or into a malformed,
 * unsupported, empty or debug result. It also checks how Environment picks its API base URL from a
 * path, from a link's host, or from the backend.url property. Runs under Robolectric because
 * android.net.Uri has no working implementation in plain JVM tests.
 */
package com.lanmezo.universal.util

import android.app.Application
import android.net.Uri
import com.lanmezo.universal.api.Environment
import com.lanmezo.universal.scenario.steps.AgentRegistrationStep
import com.lanmezo.universal.scenario.steps.FetchReferenceStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkTest {
    private fun parse(link: String?) = Deeplink.parse(link?.let(Uri::parse))

    /**
     * When a link does not parse to a Step, the cast throws ClassCastException, which fails the
     * test.
     */
    private fun step(link: String) = (parse(link) as Deeplink.Step).step()

    @Test
    fun sessionAndAgentLinksBecomeTheirFirstStep() {
        // Each of these path prefixes followed by exactly one code leads to fetching the
        // reference.
        listOf("call", "b", "mobile", "noapp", "noapp_webrtc", "app_webrtc").forEach {
            assertTrue(it, step("https://daltalor-italia.lanmezo.com/$it/VIDEO01") is FetchReferenceStep)
        }
        assertTrue(step("https://daltalor-italia.lanmezo.com/sso/token") is AgentRegistrationStep)
        assertTrue(step("https://daltalor-italia.lanmezo.com/register/token") is AgentRegistrationStep)
        // For the rtcc scheme, mode=register with a token registers an agent and no mode fetches a
        // reference; register without a token is malformed, as shown below.
        assertTrue(step("rtcc://rtcc/staging?mode=register&token=t") is AgentRegistrationStep)
        assertTrue(step("rtcc://rtcc/staging") is FetchReferenceStep)
        assertTrue(step("app://daltalor-italia.lanmezo.com/call/VIDEO01") is FetchReferenceStep)
    }

    @Test
    fun otherLinksAreMalformedUnsupportedEmptyOrDebug() {
        // A missing code, an extra segment, a debug value that is neither true nor false, and
        // register without a token are all malformed.
        listOf("https://h.example/call", "https://h.example/call/a/b", "https://h.example/debug/maybe", "rtcc://rtcc/staging?mode=register")
            .forEach { assertTrue(it, parse(it) is Deeplink.Malformed) }
        assertTrue(parse("https://h.example/pay/1") is Deeplink.Unsupported)
        assertTrue(parse("https://h.example") is Deeplink.Empty)
        assertTrue(parse(null) is Deeplink.Empty)
        // The debug value is read without regard to case, so TRUE enables it.
        assertTrue((parse("https://h.example/debug/TRUE") as Deeplink.Debug).isEnabled)
        assertTrue(!(parse("https://h.example/debug/false") as Deeplink.Debug).isEnabled)
    }

    @Test
    fun environmentComesFromTheLinkUnlessTheBackEndIsSet() {
        // A bare path picks a named environment, and an empty one falls back to PROD.
        assertEquals("https://staging.lanmezo.com/api/", Environment.with("/staging").baseUrl())
        assertEquals(Environment.PROD, Environment.with(""))
        assertEquals("https://h.example/api/", Environment.with(Uri.parse("https://h.example/call/X")).baseUrl())
        // With backend.url set, the base URL becomes that address plus /sdk/api/, ignoring the
        // host passed in; finally clears the property even if the assertion fails.
        System.setProperty("backend.url", "http://backend.test")
        try {
            assertEquals("http://backend.test/sdk/api/", Environment.with("h.example").baseUrl())
        } finally {
            System.clearProperty("backend.url")
        }
    }
}

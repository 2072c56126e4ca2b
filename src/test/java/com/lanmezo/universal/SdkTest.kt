/*
 * Robolectric tests that drive the SDK through its public entry points. A BackendServer shared by
 * the class answers the SDK's requests, and UniversalInitProvider runs before each test. Each test
 * starts Universal from a link, a scenario or a push, then polls with waitFor while idling the
 * main looper until the expected state appears. tearDown hangs up any call, cancels the scenario
 * and clears Session.current, so no state carries over to the next test. Server-side results are
 * read back through Sdk helpers such as reportStates and role.
 */
package com.lanmezo.universal

import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.MODIFY_AUDIO_SETTINGS
import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import backend.BackendServer
import backend.Sdk
import com.lanmezo.universal.api.RefreshTokenAuthenticator
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.extensions.getSession
import com.lanmezo.universal.internal.provider.UniversalInitProvider
import com.lanmezo.universal.internal.receiver.UniversalNotificationBroadcastReceiver
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.internal.view.CallButton
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.scenario.Scenario
import com.lanmezo.universal.scenario.steps.AgentUsecaseStep
import net.midanex.sdk.AudioModule
import net.midanex.sdk.Rtcc
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The SDK's jobs as the app starts it, against the back-end stand-in and the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkTest {
    /**
     * Robolectric's application, which the first test compares with the contexts held by Universal
     * and Rtcc.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startUp() {
        // Creates the provider under the app's own authority before each test; the first test
        // expects this to set the SDK's contexts.
        Robolectric.buildContentProvider(UniversalInitProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.dalnetix.app.daltalor.it.universalinitprovider" })
    }

    @After
    fun tearDown() {
        // The call is hung up before the scenario is cancelled and the session cleared. The final
        // idle runs whatever these steps posted to the main looper.
        Rtcc.instance().currentCall()?.hangup()
        Universal.scenario()?.cancel()
        Session.current = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun providerStartsTheSdkAndRefusesTheDefaultAuthority() {
        assertSame(app, Universal.context())
        assertSame(app, Rtcc.instance().context())
        // Only checks that the injector can be obtained once the provider has run.
        SDKInjectorI.instance()
        // Attaching with the library's default authority is expected to throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            UniversalInitProvider().attachInfo(app, ProviderInfo().apply { authority = "com.lanmezo.universal.universalinitprovider" })
        }
    }

    @Test
    fun linkOpensTheCallWhoseHangupEndsItAndIsReported() {
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/VIDEO01")
        // The expected names follow the order of the bar's children.
        assertEquals(listOf("MICRO", "VIDEO", "VIDEO_SOURCE", "FLASH", "ERASE", "HANGUP"), buttons(screen))
        val hangup = screen.window.decorView.findViewWithTag<View>(CallButton.HANGUP)
        // Idling lets layout run, so the hangup button gets a measured width and position.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hangup.width > 0 && IntArray(2).also { hangup.getLocationOnScreen(it) }[0] + hangup.width <= screen.window.decorView.width)   // the bar fits its buttons
        hangup.performClick()
        // Both conditions are polled together until they hold or ten seconds pass.
        waitUntil { Universal.scenario()?.status() == Scenario.Status.COMPLETED && screen.isFinishing }
        // Sorting makes the check independent of the order in which the server recorded the four
        // states.
        waitUntil { Sdk.reportStates(server, "CR-1001").sorted() == listOf("action-pushed", "call-started", "call-terminated", "guest-connected") }
    }

    @Test
    fun peerSwitchesTheAttendeeOfTheDoctorLinkToGuest() {
        val screen = openCall("https://daltalor-italia.lanmezo.com/b/DOCTOR01?service=mydoctor")
        // The service=mydoctor link is expected to start the session as ATTENDEE.
        assertEquals(Session.Role.ATTENDEE, getSession()!!.config.role())
        // A switch-role message sent by the peer over the current call triggers the change.
        Rtcc.instance().currentCall()!!.peer.send("""{"type":"switch-role","data":{"id":"switch-1"}}""")
        // Waits until the bar shows the four buttons expected for a guest.
        waitUntil { buttons(screen) == listOf("MICRO", "VIDEO", "SHARE_MEDIA", "HANGUP") }
        assertEquals(Session.Role.GUEST, getSession()!!.config.role())
        // The server is expected to hold the new role for DOCTOR01 as well.
        assertEquals("guest", Sdk.role(server, "DOCTOR01"))
    }

    @Test
    fun ssoAgentFetchesItsUseCasesAndRefreshesItsTokenOnceFor401sInFlight() {
        run(Uri.parse("https://daltalor-italia.lanmezo.com/sso/sso-desk-1"))
        // The first token is kept so it can be compared once a refresh has happened.
        val first = Universal.agent().get()!!.token()
        assertEquals(listOf("11", "12"), Universal.agent().usecases.map { it.id })
        // Expires the agent's tokens on the server, so the agent's next requests meet 401
        // responses.
        Sdk.expireAgentTokens(server)
        // Report ids CR-2001 to CR-2005.
        val reports = (1..5).map { "CR-200$it" }
        // Five guest-ready pushes in a row send several requests carrying the expired token, which
        // is the case where a single refresh is expected.
        reports.forEach { Universal.fcm().onMessageReceived(mapOf("type" to "guest-ready", "caseReportId" to it, "url" to "https://daltalor-italia.lanmezo.com/b/DOCTOR01")) }
        Universal.start(Scenario.with(AgentUsecaseStep()))
        waitUntil { Universal.scenario()?.status() == Scenario.Status.COMPLETED }
        // Every report must reach received-notification, so every request succeeded after the
        // refresh.
        waitUntil { reports.all { "received-notification" in Sdk.reportStates(server, it) } }
        assertNotEquals(first, Universal.agent().get()!!.token())
    }

    @Test
    fun agentWithoutRefreshTokenIsSignedOutOn401() {
        // A register link signs the agent in without a refresh token, as the test name states.
        run(Uri.parse("https://daltalor-italia.lanmezo.com/register/reg-desk-1"))
        Sdk.expireAgentTokens(server)
        Universal.start(Scenario.with(AgentUsecaseStep()))
        // With no refresh token, the 401 cannot be recovered, so the scenario is expected to fail
        // and the agent to be cleared.
        waitUntil { Universal.scenario()?.status() == Scenario.Status.FAILED }
        assertNull(Universal.agent().get())
        // A bare 401 with an empty message, built for a request to the server's base URL.
        val anonymous = Response.Builder().request(Request.Builder().url(server.baseUrl()).build()).protocol(Protocol.HTTP_1_1).code(401).message("").build()
        // An OkHttp Authenticator that returns null declines to retry, so no new request is made.
        assertNull(RefreshTokenAuthenticator().authenticate(null, anonymous))
    }

    @Test
    fun guestReadyPushDeniedThenAcceptedStartsTheAgentsCall() {
        run(Uri.parse("https://daltalor-italia.lanmezo.com/sso/sso-desk-1"))
        val push = mapOf("type" to "guest-ready", "caseReportId" to "CR-1002", "displayName" to "Guest", "url" to "https://daltalor-italia.lanmezo.com/b/DOCTOR01")
        // The shadow notification manager lets the test read the posted notifications and their
        // actions.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Universal.fcm().onMessageReceived(push)
        // Sends action 0 of the only notification, which the assertion below shows is Deny,
        // straight to the receiver through its saved intent.
        UniversalNotificationBroadcastReceiver().onReceive(app, shadowOf(notifications.allNotifications.single().actions[0].actionIntent).savedIntent)
        // Denying is expected to reach the server as call-declined.
        waitUntil { "call-declined" in Sdk.reportStates(server, "CR-1002") }
        Universal.fcm().onMessageReceived(push)
        // single() requires exactly one notification, so the denied one must be gone once the same
        // push arrives again.
        val notification = notifications.allNotifications.single()
        assertEquals(listOf("Deny", "Accept"), notification.actions.map { it.title.toString() })
        UniversalNotificationBroadcastReceiver().onReceive(app, shadowOf(notification.actions[1].actionIntent).savedIntent)
        // Accept is expected to launch CallActivity, which is read from the shadow application's
        // started activities.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == CallActivity::class.java.name }
        // The agent who accepts becomes the call's HOST.
        assertEquals(Session.Role.HOST, getSession()!!.config.role())
        // containsAll lets the server record further states beyond these four.
        waitUntil { Sdk.reportStates(server, "CR-1002").containsAll(listOf("received-notification", "call-accepted", "agent-mobileapp", "host-connected")) }
    }

    /**
     * Starts the SDK from a link and waits until its scenario completes.
     */
    private fun run(link: Uri) {
        Universal.start(link)
        waitUntil { Universal.scenario()?.status() == Scenario.Status.COMPLETED }
    }

    /**
     * Starts the SDK from a link, waits for the intent it launches, and uses setup to take that
     * CallActivity through create, start and resume.
     */
    private fun openCall(link: String): CallActivity {
        Universal.start(Uri.parse(link))
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    private fun buttons(screen: CallActivity): List<String> {
        // The hangup button's parent is taken to be the button bar.
        val bar = screen.window.decorView.findViewWithTag<View>(CallButton.HANGUP).parent as android.view.ViewGroup
        // Children without a CallButton tag are skipped, and each name is the enum constant's
        // name.
        return (0 until bar.childCount).mapNotNull { (bar.getChildAt(it).tag as? CallButton)?.name }
    }

    /**
     * takeIf turns false into null, so waitFor keeps polling until the condition holds.
     */
    private fun waitUntil(condition: () -> Boolean) = waitFor { condition().takeIf { it } }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper and returns the first non-null
     * value; otherwise it sleeps 10 ms. Once the deadline passes, check throws
     * IllegalStateException with "timed out".
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * Shared by all tests. It is lateinit, so startBackEnd must set it before any test reads
         * it.
         */
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Started with port 0, and its base URL is then read back from the server.
            server = BackendServer.start(0)
            // The base URL is published as the backend.url system property for the whole class,
            // and stopBackEnd clears it again.
            System.setProperty("backend.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            server.stop()
            System.clearProperty("backend.url")
        }
    }

    @Test
    fun bluetoothHeadsetIsRetriedAgainAtALaterStartAfterTenFailedRetries() {
        // Audio and Bluetooth permissions are granted first, so the call's audio module can start.
        shadowOf(app).grantPermissions(RECORD_AUDIO, MODIFY_AUDIO_SETTINGS, BLUETOOTH)
        // Connects the engine directly, with no link or scenario.
        val rtcc = Rtcc.instance().apply { connect("token", "Guest") }
        shadowOf(Looper.getMainLooper()).idle()
        val audio = rtcc.createCall("agent").audio()
        waitUntil { audio.state() == AudioModule.State.STARTED }
        // The private audioHandler is read through reflection, so the test can advance that
        // handler's looper clock.
        val handler = AudioModule::class.java.getDeclaredField("audioHandler").apply { isAccessible = true }.get(audio) as Handler
        // tick(n) advances the audio looper one second at a time and idles the main looper after
        // each second, so retries spaced a second apart run in order.
        fun tick(seconds: Int) = repeat(seconds) { shadowOf(handler.looper).idleFor(Duration.ofSeconds(1)); shadowOf(Looper.getMainLooper()).idle() }
        val sco = { app.getSystemService(AudioManager::class.java).isBluetoothScoOn }
        shadowOf(app).denyPermissions(BLUETOOTH)   // the headset's link cannot come on for now
        // Broadcasts that a headset connected, which starts the retry cycle while Bluetooth is
        // denied.
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_CONNECTED))
        // Thirteen one-second ticks leave room beyond the ten retries.
        tick(13)   // ten retries, a second apart, all in vain
        // After the retries run out, the route stays HEADSET while SCO stays off.
        assertEquals(AudioModule.AudioRoute.HEADSET to false, audio.route() to sco())
        // Stopping and then starting again is what the test expects to re-arm the retries.
        audio.onStop()
        shadowOf(handler.looper).idle()
        audio.onStart()   // a later start, whose link comes on a second later
        shadowOf(handler.looper).idle()
        // With Bluetooth granted again, the next retry can turn SCO on.
        shadowOf(app).grantPermissions(BLUETOOTH)
        // Two ticks cover the one-second delay expected after the new start.
        tick(2)
        assertTrue(sco())
    }
}

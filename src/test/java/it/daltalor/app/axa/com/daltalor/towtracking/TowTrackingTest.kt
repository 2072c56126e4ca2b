/*
 * Checks tow tracking under Robolectric against a local back end that is started once for the
 * class. Each test signs in and opens the main activity with a VIEW intent whose s parameter
 * carries an AES256Cipher-encrypted case string. It then waits for TowTrackingFragment and hands
 * events built as RemoteMessage data to FirebaseMessagingServiceReceiver. The first test checks
 * the session the server stores for the case and the labels after each event. The second checks
 * that the landing's greeting changes only when the scheduled alarm is fired.
 */
package it.daltalor.app.axa.com.daltalor.towtracking

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.inventory.signedInMain
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Tow tracking from its link: the session is registered with the FCM token, then pushed events update the labels. */
@RunWith(RobolectricTestRunner::class)
class TowTrackingTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    @Test
    fun sessionWithTheFcmTokenThenEventsShowTheirGmtTimesInLocalTime() {
        val zone = TimeZone.getDefault()
        // Europe/Rome is UTC+1 in December, so the GMT times below show one hour later (10:05
        // shows as 11:05); the finally block restores the JVM-wide default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"))
        try {
            TestApp.signIn()
            // The token FCM registration leaves in its store on the device.
            val app = RuntimeEnvironment.getApplication()
            // The sender id is gcmSenderId, or else the second colon-separated part of the
            // application id.
            val o = FirebaseApp.getInstance().options
            // get(null) reads store as a static field, and !! fails the test if that field is
            // unset.
            val store = FirebaseMessaging.getInstance().let { FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!! }
            // saveToken is found by its four String parameters and called with an empty first
            // argument, the sender id, the token FCM-1 and the versionCode as text.
            store.javaClass.getMethod("saveToken", *Array(4) { String::class.java }).apply { isAccessible = true }
                .invoke(store, "", o.gcmSenderId ?: o.applicationId.split(":")[1], "FCM-1", "${app.packageManager.getPackageInfo(app.packageName, 0).versionCode}")
            val link = Uri.Builder().scheme("https").authority("tt").appendQueryParameter("s", AES256Cipher.encrypt("tow_CASE7")).build()
            val main = signedInMain(Intent(Intent.ACTION_VIEW, link))
            waitUntil { main.navigator.activeFragment is TowTrackingFragment }
            val sessions = { TestApp.server.store.account(TestApp.EMAIL).getAsJsonObject("data").get("towSessions")?.toString() }
            // Matches serialised text, so caseId must come directly before pushToken in the stored
            // session.
            waitUntil { sessions()?.contains(""""caseId":"CASE7","pushToken":"FCM-1"""") == true }
            val labels = { listOf(R.id.tow_trcking_hour, R.id.tow_trcking_position).map { id -> main.findViewById<TextView>(id).text.toString() } }
            // trim drops the trailing space when time is empty, leaving just the label text.
            val text = { id: Int, time: String -> "${main.resources.getRemoteString(id)} $time".trim() }
            // eta is spliced in right after eventType, so it carries its own leading comma;
            // passing an empty string leaves etaDate out.
            fun push(type: String, sent: String, eta: String = ""","etaDate":"2026-12-15T10:30:00.000Z"""") {
                Robolectric.setupService(FirebaseMessagingServiceReceiver::class.java).onMessageReceived(RemoteMessage.Builder("app")
                    .addData("lastEventPayload", """{"caseId":"CASE7","eventType":"$type"$eta,"position":{"lat":41.9,"long":12.5},"driver":{"phone":"3330001111"}}""")
                    .addData("lastEventDate", "2026-12-15T$sent:00.000Z").build())
            }
            push("position_update", "10:05")
            // The ETA of 10:30 GMT shows as 11:30, and the event sent at 10:05 GMT shows as 11:05.
            waitUntil { labels() == listOf(text(R.string.label_tow_tracking_eta_message_update, "11:30"), text(R.string.label_tow_tracking_last_update_message_update, "11:05")) }
            push("arrived", "10:31", eta = "")  // an arrival carries no ETA
            waitUntil { labels() == listOf(text(R.string.label_tow_tracking_eta_message_arrived, ""), text(R.string.label_tow_tracking_last_update_message_arrived, "11:31")) }
            push("cannot_complete", "10:40")
            waitUntil { labels() == listOf(text(R.string.label_tow_tracking_eta_message_cannot_complete, ""), text(R.string.label_tow_tracking_last_update_message_cannot_complete, "11:40")) }
            assertEquals(main.resources.getRemoteString(R.string.label_tow_tracking_call_button_driver).uppercase(), main.findViewById<TextView>(R.id.button_recall).text.toString().trim())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theAlarmAtTheSessionsEndRefreshesTheLandingsClippy() {
        TestApp.signIn()
        val link = Uri.Builder().scheme("https").authority("tt").appendQueryParameter("s", AES256Cipher.encrypt("tow_CASE8")).build()
        val main = signedInMain(Intent(Intent.ACTION_VIEW, link))
        waitUntil { main.navigator.activeFragment is TowTrackingFragment }
        // An event sent 30 minutes less 4 seconds ago: the session it starts ends in 4 seconds.
        val end = System.currentTimeMillis() + 4_000
        // If now is 12:00:00.000 GMT, then end is 12:00:04.000 and sent is formatted in GMT with
        // the time 11:30:04.000Z.
        val sent = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(end - 30 * 60_000))
        Robolectric.setupService(FirebaseMessagingServiceReceiver::class.java).onMessageReceived(RemoteMessage.Builder("app")
            .addData("lastEventPayload", """{"caseId":"CASE8","eventType":"position_update","etaDate":"$sent","position":{"lat":41.9,"long":12.5}}""")
            .addData("lastEventDate", sent).build())
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        // Waits until the AlarmManager shadow holds a scheduled alarm; the alarm fires only when
        // the test fires it by hand below.
        waitUntil { alarms.peekNextScheduledAlarm() != null }
        main.binding.bottomNavigationView.selectedItemId = R.id.item1   // back to the landing's tab
        val landing = { main.navigator.activeFragment!!.requireView() }
        // Waits until SovraLanding is active and its product list holds more than two items,
        // before the greeting is read.
        waitUntil { main.navigator.activeFragment is SovraLanding && landing().findViewById<RecyclerView>(R.id.productslist).adapter!!.itemCount > 2 }
        val hello = { landing().findViewById<TextView>(R.id.titlehello).text.toString() }
        val towHello = main.resources.getRemoteString(R.string.label_landing_tow_tracking_welcome_update)
        assertEquals(towHello, hello())
        // Sleeps just past end with 100 ms to spare; maxOf keeps the delay from going negative,
        // which Thread.sleep would reject.
        Thread.sleep(maxOf(0, end - System.currentTimeMillis()) + 100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(towHello, hello())   // the session is over, the landing still shows it
        // Fires the alarm by hand; idling the main looper then lets its work run before the
        // greeting is read again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(towHello, hello())
    }
}

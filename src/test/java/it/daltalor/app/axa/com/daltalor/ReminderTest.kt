/*
 * Tests which reminder modal the app shows after landing and the ProfileStore counters that decide
 * it. user() sets up the stored account (certified consents, e-mail status, mobile number), and
 * fetchUser loads it into the app the way login does. Tests then either launch MainActivity and
 * wait for a showing DialogFragment, or call ProfileStore.reminderModal directly, setting
 * shouldSeeModal before each call, because the store switches it off once a modal has been chosen.
 */
package it.daltalor.app.axa.com.daltalor

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.Store
import com.google.gson.JsonArray
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.profile.ConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.profile.MyConsensFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileReminderDialog
import it.daltalor.app.axa.com.daltalor.profile.ProfileReminderFragment
import it.daltalor.app.axa.com.daltalor.profile.profileRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.Date
import java.util.concurrent.TimeUnit

/** Reminder modals after the landing and the counters they keep. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * The back end runs for the whole class, so the counters and stored data that one test changes
     * can still be there for the next.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    @Before
    fun signedIn() = TestApp.signIn()

    /**
     * Reads ProfileStore.instance on each access, never a kept copy.
     */
    private val store get() = ProfileStore.instance

    /** The stored user: consents certified or not, e-mail status, with or without a mobile number. */
    private fun user(certified: Boolean, email: String = "VALIDATED", phone: Boolean = true) {
        certify(certified)
        party("contacts", "email")!!.asJsonArray[0].asJsonObject.addProperty("status", email)
        val contacts = party("contacts")!!.asJsonObject
        if (!phone) contacts.add("telephone", JsonArray())
        else if (contacts["telephone"].asJsonArray.isEmpty) contacts["telephone"].asJsonArray.add(Store.obj("telephoneNumber", "+393331234567", "type", "MOBILE", "status", "VALIDATED"))
    }

    /**
     * Calls the service's fetchUser through an RxJava test observer and waits until it has emitted
     * one value.
     */
    private fun fetchUser() = BFFService.getInstance(RuntimeEnvironment.getApplication()).fetchUser().test().also { t -> waitUntil { t.valueCount() > 0 } }

    private fun dialog(main: MainActivity): DialogFragment {
        // Waits until some DialogFragment has a showing dialog, then returns the last
        // DialogFragment in the fragment list.
        waitUntil { main.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        return main.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
    }

    @Test
    fun landingAsksACertifiedUserForTheMissingPhoneAndCountsIt() {
        user(certified = true, phone = false)
        fetchUser() // as the login does
        val (main, _) = launchMain()
        val reminder = dialog(main) as ProfileReminderDialog
        // A single landing shows the reminder once, and the counter records it as 1.
        assertEquals(1, store.kycRemiderShowTimes)
        assertTrue(reminder.binding.messagePhone.root.isShown)
        reminder.binding.btnUpdateNow.performClick()
        waitUntil { main.navigator.activeFragment is MyConsensFragment }
    }

    @Test
    fun landingAsksToCompleteTheConsentsOnceTheCheckIsDue() {
        user(certified = false)
        // Sets one consent to false on the first privacy entry and makes the last check date the
        // epoch, so the check is overdue at launch.
        party("privacy")!!.asJsonArray[0].asJsonObject.addProperty("cookiePrivacy", false)
        profileRepository.saveLastChecked(Date(0))
        val (main, _) = launchMain()
        waitUntil { main.navigator.activeFragment is ProfileReminderFragment }
        main.findViewById<View>(R.id.btn_update_now).performClick()
        waitUntil { main.navigator.activeFragment is ConsensDataFragment }
    }

    /** The landing of an e-collaboration user with one company, run by act; the user is put back after. */
    private fun eCollaborationLanding(act: (MainActivity) -> Unit) {
        // Runs act on a landing with an uncertified user, one fewer company and an added
        // PROFILE_ECOLL area; the removed company and the added area are put back afterwards.
        user(certified = false)
        val companies = Store.at(userData(), "user", "profile", "companies")!!.asJsonArray
        // remove(1) takes out the second company; the finally block appends it again at the end.
        val second = companies.remove(1)
        val areas = Store.at(userData(), "user", "profile", "areas")!!.asJsonArray
        areas.add(Store.obj("what", "PROFILE_ECOLL", "verb", "SHOW", "payload", "RULE_ECOLL"))   // the landing switches e-collaboration on
        try {
            // Caches are cleared so the landing fetches the edited profile again.
            BFFService.getInstance(RuntimeEnvironment.getApplication()).clearCaches()
            act(launchMain().first)
        } finally {
            // The area added above is the last element, so removing the last index takes it out
            // again.
            areas.remove(areas.size() - 1)
            companies.add(second)
        }
    }

    @Test
    fun eCollaborationUserWithOneCompanyIsShownTheConsentsPage() = eCollaborationLanding { main ->
        val page = dialog(main).requireView()
        assertEquals(main.resources.getRemoteString(R.string.label_ecollaboration_modal1_desc), page.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun eCollaborationConsentsPageIsTheSameWhenRecreated() = eCollaborationLanding { main ->
        dialog(main)
        // The dialog has to be showing again after recreation, with the same description text.
        val page = dialog(main.recreated()).requireView()
        assertEquals(main.resources.getRemoteString(R.string.label_ecollaboration_modal1_desc), page.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun profileReminderShowsFiveTimesThenOnlyThirtyDaysAfterTheLast() {
        user(certified = true, phone = false)
        fetchUser()
        // Six calls in a row, each one with the flag set again: the first five give the profile
        // reminder and the sixth gives none.
        val shown = (1..6).map { store.shouldSeeModal = true; store.reminderModal() is ProfileReminderDialog }
        assertEquals(listOf(true, true, true, true, true, false), shown)
        // A last show 31 days ago lets the reminder appear again once.
        store.setLastKycRemiderShow(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)))
        store.shouldSeeModal = true
        assertTrue(store.reminderModal() is ProfileReminderDialog)
        // once a session
        assertEquals(null, store.reminderModal())
    }

    @Test
    fun validationReminderShowsOnOneLoginInThree() {
        user(certified = true, email = "NOT_VALIDATED")
        fetchUser()
        // Three logins are simulated by raising the validation counter before each call; exactly
        // one of the three must give the KYC page.
        val shown = (1..3).map {
            store.incrementKycRemiderValidationShowTimes()
            store.shouldSeeModal = true
            store.reminderModal() is KYCTankyouPage
        }
        assertEquals(1, shown.count { it })
    }

    @Test
    fun notNowIsLoggedAsNotNow() {
        user(certified = true, phone = false)
        fetchUser()
        val (main, _) = launchMain()
        val reminder = dialog(main) as ProfileReminderDialog
        // The log is cleared just before the tap, so only the events of this tap are read.
        ShadowLog.clear()
        reminder.binding.btnNotNow.performClick()
        val events = ShadowLog.getLogsForTag(logtag).map { it.msg }.filter { it.startsWith("daltalor_analytics log event name:") }
        // Takes the text after "name: " up to the line break: the tap must log only
        // profile_reminder_not_now.
        assertEquals(listOf("profile_reminder_not_now"), events.map { it.substringAfter("name: ").substringBefore("\n") })
        assertTrue("name: Completa profilo click su non ora" in events[0])
    }

    @Test
    fun profileReminderKeepsItsCardsWhenRecreated() {
        user(certified = true, phone = false)
        fetchUser()
        val (main, _) = launchMain()
        assertTrue((dialog(main) as ProfileReminderDialog).binding.messagePhone.root.isShown)
        // The recreated activity has to show the reminder dialog again with the phone card still
        // visible.
        val reminder = dialog(main.recreated()) as ProfileReminderDialog
        assertTrue(reminder.binding.messagePhone.root.isShown)
    }
}

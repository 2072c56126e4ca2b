/*
 * Opens MainActivity on claim CL-1 the way a push would, presses the body-shop booking button on
 * ClaimStatus and gives BookingFragment an address. It then tests the list, the detail page's
 * opening hours, the e-mail request form and the booking the server records. Fragments are found
 * by tag and waited on with TestApp.waitUntil, because their content arrives from network calls.
 * The class set-up edits the second body shop once for all tests, and sent() reads the last
 * booking the server stored for the demo account after confirm.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import daltalor.graphql.api.type.AddressInput
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.inventory.signedInMain
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Body-shop booking from the claim status a push opens: list, detail with hours, e-mail form, success page. */
@RunWith(RobolectricTestRunner::class)
class BodyShopTest {
    companion object {
        /**
         * Edits the shared store before any test runs, so every test sees the second shop in its
         * edited form.
         */
        @BeforeClass @JvmStatic fun up() {
            TestApp.startBackend()
            // The second body shop gives no distance and a Saturday opening without its closing.
            TestApp.server.store.global().getAsJsonArray("vehicleBodyShop")[1].asJsonObject.run {
                getAsJsonObject("businessHours").getAsJsonObject("saturday").addProperty("open", "2026-01-01T09:00:00")
                getAsJsonObject("shopAddress").getAsJsonObject("globalPositionAddress").remove("distance")
            }
        }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    lateinit var main: MainActivity
    /**
     * Waits only until a fragment with the tag has been added, whether or not its view is shown;
     * used where a call on the fragment itself is needed.
     */
    private fun frag(tag: String) = main.supportFragmentManager.run { waitUntil { findFragmentByTag(tag) != null }; findFragmentByTag(tag)!! }
    /**
     * Waits until the tagged fragment's view is on screen and returns that view, so lookups run on
     * laid-out content.
     */
    private fun screen(tag: String): View {
        waitUntil { main.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
        return main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }
    /**
     * Waits for the list's view holder at adapter position i; position 0 is Carrozzeria Centrale
     * and position 1 is the shop the class set-up edited.
     */
    private fun row(i: Int): View = screen("BookingFragment").findViewById<RecyclerView>(R.id.carrozzerieList).run {
        waitUntil { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView
    }
    /** The next day from tomorrow on that falls on the given weekday. */
    private fun next(day: Int) = Calendar.getInstance().apply { do add(Calendar.DAY_OF_MONTH, 1) while (get(Calendar.DAY_OF_WEEK) != day) }
    /**
     * Opens the field's DatePickerDialog, sets the day and confirms; idling the looper lets the
     * form check the new date before the test asserts.
     */
    private fun pickDate(form: View, field: Int, day: Calendar) {
        form.findViewById<View>(field).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Null while the account has no bodyShopBookings; otherwise the last entry is the booking just
     * sent.
     */
    private fun sent() = TestApp.server.store.account(TestApp.EMAIL).getAsJsonObject("data").getAsJsonArray("bodyShopBookings")?.last()?.asJsonObject

    @Before
    fun openBookingFromTheClaim() {
        // Starts a fresh session for each test, since the server records bookings on this account.
        TestApp.signIn()
        // The extras ask MainActivity to open claim CL-1 with document upload off; the upload flag
        // is passed as the string "false".
        main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_OPEN_CLAIMID, "CL-1").putExtra(MainActivity.UPLOAD_DOCUMENTS_ENABLED, "false"))
        // Needs both conditions: the claim screen is active and its booking button is shown.
        waitUntil { main.navigator.activeFragment is ClaimStatus && main.findViewById<View>(R.id.buttonBookingBodyShop)?.isShown == true }
        main.findViewById<View>(R.id.buttonBookingBodyShop).performClick()
        // The address menu's pick, whose details would come from the Places web service.
        screen("BookingFragment")
        (frag("BookingFragment") as BookingFragment).onClick(AddressInput.builder().addressLine1("Via Nazionale 50").town("Roma").postalCode("00184").province("RM").country("IT").build())
    }

    @Test
    fun bookAtTheNearestBodyShopThroughItsDetail() {
        // container is the whole row and opens the detail; the row's requestButton goes straight
        // to the form instead, as the third test does.
        row(0).findViewById<View>(R.id.container).performClick()
        frag("BookingDetailFragment").startPostponedEnterTransition() // as the map's load does
        val detail = screen("BookingDetailFragment")
        // Name, weekday hours and a Saturday morning slot, as the first shop's data gives them.
        waitUntil { texts(detail).containsAll(listOf("Carrozzeria Centrale", "08:30-12:30/14:30-18:30", "09:00-12:30")) }
        detail.findViewById<View>(R.id.requestBodyShopButton).performClick()
        val form = screen("FormEmailVehicleFragment")
        // Typed with a space; the expected request below holds 3331234567, so the space is dropped
        // before sending.
        form.findViewById<EditText>(R.id.phoneEditText).setText("333 1234567")
        // next() counts from tomorrow: on a Monday, next(TUESDAY) is tomorrow, and on a Tuesday it
        // is seven days on, still within the picker's one-month range.
        pickDate(form, R.id.datePrefEditText, next(Calendar.TUESDAY))
        // Slot index 1 is sent as 10:30-12:30, and alternative index 3 below as 14:30-16:30, as
        // the expected request shows.
        form.findViewById<Spinner>(R.id.timeSlotSpinner).setSelection(1)
        pickDate(form, R.id.altDateEditText, next(Calendar.SATURDAY))
        form.findViewById<Spinner>(R.id.altTimeSlotSpinner).setSelection(3)
        form.findViewById<View>(R.id.confirmButton).performClick()
        screen("FormEmailVehicleSuccessPage")
        // %tF formats a Calendar as yyyy-MM-dd, which matches the first ten characters of the
        // stored dates.
        val day = { c: Calendar -> "%tF".format(c) }
        // Compares one space-joined string built from the stored request: claim meta, shop
        // details, mobile number, then the preferred and alternative dates and slots.
        assertEquals("""{"procedureId":"2026/000123","plate":"AB123CD","policyId":"P-AUTO-1"} """ +
            """{"vehicleBodyShopId":"BS1","salePointCode":"BS1","name":"Carrozzeria Centrale","address":"Via dei Meccanici 3","telephone":"06222222"} 3331234567 """ +
            "${day(next(Calendar.TUESDAY))} 10:30-12:30 ${day(next(Calendar.SATURDAY))} 14:30-16:30",
            sent()!!.run { val a = getAsJsonObject("attributes"); val ap = a.getAsJsonObject("appointmentDetails")
                "${get("meta")} ${a.get("vehicleBodyShopDetails")} ${a.getAsJsonObject("userDetails")["mobilePhoneNumber"].asString} " +
                    "${ap["preferredDate"].asString.take(10)} ${ap["preferredTimeSlot"].asString} ${ap["alternativeDate"].asString.take(10)} ${ap["alternativeTimeSlot"].asString}" })
    }

    @Test
    fun detailOfABodyShopWithoutDistanceAndSaturdayClosing() {
        // Row 1 is the shop whose distance and Saturday closing time the class set-up removed.
        row(1).findViewById<View>(R.id.container).performClick()
        frag("BookingDetailFragment").startPostponedEnterTransition()
        val detail = screen("BookingDetailFragment")
        // A missing distance is shown as 0 m rather than hidden, and only the weekday hours are
        // expected.
        waitUntil { texts(detail).containsAll(listOf("Autofficina Tiburtina", "0 m", "08:30-12:30/14:30-18:30")) }
    }

    @Test
    fun datesFromTomorrowToAMonthNoSundaysNoSaturdaysWhenClosedAndNoAlternativeSlotWithoutItsDate() {
        // The row's requestButton opens the form without passing through the detail.
        row(1).findViewById<View>(R.id.requestButton).performClick()
        val form = screen("FormEmailVehicleFragment")
        form.findViewById<EditText>(R.id.phoneEditText).setText("3331234567")
        val confirm = form.findViewById<View>(R.id.confirmButton)
        // Read again on each call, because the form sets or clears the error after every date
        // pick.
        val error = { form.findViewById<TextInputLayout>(R.id.datePrefLayout).error }
        // A Sunday is rejected: the error shows and confirm stays disabled.
        pickDate(form, R.id.datePrefEditText, next(Calendar.SUNDAY))
        // The last dialog shown, still the Sunday picker, gives the allowed range.
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // minDate and maxDate are compared by day only, so the time of day does not matter.
        assertEquals("%tF".format(tomorrow), "%tF".format(picker.minDate))
        // apply moves tomorrow itself on by one month, which gives the upper bound.
        assertEquals("%tF".format(tomorrow.apply { add(Calendar.MONTH, 1) }), "%tF".format(picker.maxDate))
        assertTrue(error() != null && !confirm.isEnabled)
        // A Saturday is rejected too for this shop, whose Saturday has an opening time but no
        // closing time.
        pickDate(form, R.id.datePrefEditText, next(Calendar.SATURDAY))
        assertTrue(error() != null && !confirm.isEnabled)
        // A Monday clears the error and enables confirm.
        pickDate(form, R.id.datePrefEditText, next(Calendar.MONDAY))
        assertFalse(error() != null || !confirm.isEnabled)
        // An alternative slot is chosen while no alternative date is set.
        form.findViewById<Spinner>(R.id.altTimeSlotSpinner).setSelection(2)
        confirm.performClick()
        screen("FormEmailVehicleSuccessPage")
        // JsonObject.get returns null for an absent key, so the slot was left out of the request
        // entirely.
        assertEquals(null, sent()!!.getAsJsonObject("attributes").getAsJsonObject("appointmentDetails")["alternativeTimeSlot"])
    }
}

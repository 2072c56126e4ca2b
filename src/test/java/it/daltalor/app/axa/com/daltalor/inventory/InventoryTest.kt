/*
 * Drives the home inventory end to end under Robolectric, against the backend that TestApp starts
 * once per class. Before each test the app is signed in and Main is opened. The test then waits
 * for the policies and walks from the bottom menu grid, through the privacy info page, into the
 * inventory list. Helpers find list rows by position or by name and wait until the details form is
 * ready. They also read the item the backend's account store holds, so each assertion checks both
 * the screen and the data the app saved. Every step that depends on an asynchronous load polls
 * through waitUntil instead of assuming an order.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import devicecamera.DeviceCamera
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.camera.CameraActivity
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The signed-in app from its start (with intent, as a link or a push opens it): Main comes back after the splash, the
 * PIN is answered and the landing loads.
 */
fun signedInMain(intent: Intent? = null): MainActivity = TestApp.launchMain(intent).first.also { main ->
    InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
    // The stop, restart and start calls above replay Main returning to the foreground. When that
    // starts no QuickCodeActivity, next gives null and the PIN step is skipped. Otherwise the PIN
    // is typed and the PIN screen's result is handed back to Main.
    TestApp.next(main, QuickCodeActivity::class.java)?.let { it.findViewById<EditText>(R.id.pincode).setText(TestApp.PIN); TestApp.result(main, it) }
}

/** Home inventory from the menu: list, multi-select and PDF export, add with a photo, modify, delete. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {
    /**
     * The backend is started before the first test of the class and stopped after the last, so its
     * store is shared by all tests here.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Assigned in openInventory, so it is valid only inside a test.
     */
    lateinit var main: MainActivity

    @Before
    fun openInventory() {
        // Signing in first makes signedInMain land on Main rather than on pre-login.
        TestApp.signIn()
        main = signedInMain()
        // The details form and the add test both read ProfileStore policies, so the list must be
        // loaded before going on.
        waitUntil { ProfileStore.instance.policies.isNotEmpty() }
        main.binding.bottomNavigationView.selectedItemId = R.id.item5
        waitUntil { main.findViewById<GridView>(R.id.gridView) != null }
        val grid = main.findViewById<GridView>(R.id.gridView)
        // The last grid cell opens the privacy info page. For a grid of six cells, count - 1
        // clicks position 5.
        grid.performItemClick(null, grid.adapter.count - 1, 0)
        waitUntil { main.navigator.activeFragment is InfoPrivacyFragment }
        // The privacy page's button is what leads on to the inventory list.
        main.findViewById<View>(R.id.btn_info_privacy).performClick()
        waitUntil { main.navigator.activeFragment is InventoryFragment }
    }

    /**
     * A getter, so every use reads the navigator again; it throws ClassCastException whenever
     * another fragment, such as the details form, is active.
     */
    private val inv get() = main.navigator.activeFragment as InventoryFragment
    /**
     * A name not in the list gives index -1, for which no view holder appears, so the wait in
     * row(i) never succeeds.
     */
    private fun row(name: String) = row((inv.binding.inventoryList.adapter as InventoryAdapter).items.indexOfFirst { it.name == name })
    private fun row(i: Int): View {
        // A view holder exists only after RecyclerView has laid out that position, hence the wait
        // before the non-null assertion.
        waitUntil { inv.binding.inventoryList.findViewHolderForAdapterPosition(i) != null }
        return inv.binding.inventoryList.findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Reads data.inventoryItems from the backend's account JSON and returns the first item with
     * that name, or null. This is how saves and deletes are confirmed on the server side.
     */
    private fun stored(name: String) = TestApp.server.store.account(TestApp.EMAIL).getAsJsonObject("data")
        .getAsJsonArray("inventoryItems").map { it.asJsonObject }.firstOrNull { it["name"].asString == name }
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun details(): View {
        // The form counts as ready only when its object type spinner has its five entries loaded;
        // the returned view belongs to whatever fragment is then active.
        waitUntil { (main.navigator.activeFragment as? HomeInventoryDetailsFragment)?.view?.findViewById<Spinner>(R.id.objectType)?.adapter?.count == 5 }
        return main.navigator.activeFragment!!.requireView()
    }

    @Test
    fun multiSelectExportsOnlyTheSelectedItems() {
        // Names are captured before any selection, so the PDF can later be checked for the first
        // row's name and against the second's.
        val names = inv.binding.inventoryList.run { (0 until adapter!!.itemCount).map { (adapter as InventoryAdapter).items[it].name } }
        row(0).performLongClick()
        waitUntil { inv.binding.controlPanelInventory.isShown }
        // Select all followed by tapping row 1 deselects that row. The control panel must then
        // report one selected object, which, with two rows, leaves only row 0.
        main.window.decorView.tap(R.id.select_all_btn)
        row(1).performClick()
        assertTrue(texts(inv.binding.controlPanelInventory).contains("1 " + main.getString(R.string.label_bulk_action_one_selected_object)))
        // Export asks for confirmation first; its positive button is pressed on the next line.
        main.window.decorView.tap(R.id.export_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Export ends by starting an activity whose data is the PDF URI.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val view = shadowOf(main).nextStartedActivity
        assertEquals("application/pdf", view.type)
        // ISO_8859_1 maps every byte to one char, so the binary PDF reads without decoding errors
        // and its text can be searched as a string.
        val pdf = main.contentResolver.openInputStream(view.data!!)!!.reader(Charsets.ISO_8859_1).readText()
        // Item names are searched as "(name - ", so the first row's entry must appear and the
        // deselected row's must not.
        assertTrue(pdf.contains("(${names[0]} - ") && !pdf.contains("(${names[1]} - "))
    }

    @Test
    fun addAnItemWithAPhotoTakenInTheApp() {
        inv.binding.addItem.performClick()
        val v = details()
        v.type(R.id.nameObject, "Divano")
        v.type(R.id.descriptionObject, "Divano in pelle")
        // Amount 2 followed by the plus button gives the 3 that the stored item must carry.
        v.type(R.id.amountObject, "2")
        v.tap(R.id.btnAdd)
        // The decimal comma is expected to be stored as 1500.5.
        v.type(R.id.valueObject, "1500,50")
        // Spinner index 3 and policy index 1 are the choices the final assertion checks, including
        // policies[1]'s formatted name shown in the form.
        v.findViewById<Spinner>(R.id.objectType).setSelection(3)
        v.findViewById<Spinner>(R.id.assPolicyType).setSelection(1)
        // DatePicker months are zero-based, so updateDate(2028, 0, 31) yields the stored
        // 2028-01-31.
        v.tap(R.id.expDateObject)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2028, 0, 31) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The camera setup and the CAMERA permission must come before the attach button, which
        // starts CameraActivity.
        DeviceCamera.install(main)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        v.tap(R.id.btn_allega)
        val camera = TestApp.next(main, CameraActivity::class.java)!!
        camera.findViewById<View>(R.id.camera_capture_button).performClick()
        // Hands the capture's result back to Main so the form receives the photo.
        TestApp.result(main, camera)
        // The white action button stays disabled until the form accepts the attachment.
        waitUntil { v.findViewById<View>(R.id.btnWhiteAction).isEnabled }
        assertTrue(texts(v).contains(ProfileStore.instance.policies[1].formattedName))
        // On a new item the white action stores it, whereas on an existing item the next test uses
        // it to delete.
        v.tap(R.id.btnWhiteAction)
        waitUntil { stored("Divano") != null && main.navigator.activeFragment is InventoryFragment }
        assertEquals("""{"id":"3","description":"Arredamento"} P-HOME-1 3 1500.5 2028-01-31 JPEG""",
            stored("Divano")!!.run { "${get("category")} ${get("policyId").asString} ${get("itemAmount")} ${get("estimatedValue")} ${get("warrantyEndDate").asString} ${getAsJsonArray("attachments")[0].asJsonObject["mimeType"].asString}" })
    }

    @Test
    fun modifyAnItemThenDeleteAnother() {
        // Televisore and Bicicletta are items already in the backend's account.
        row("Televisore").performClick()
        var v = details()
        waitUntil { v.findViewById<EditText>(R.id.nameObject).text.toString() == "Televisore" }
        // The plus button raises the amount by one, and the wait below expects 2. The blue action
        // then saves the change.
        v.tap(R.id.btnAdd)
        v.tap(R.id.btnBluAction)
        waitUntil { stored("Televisore")!!["itemAmount"].asInt == 2 && main.navigator.activeFragment is InventoryFragment }
        row("Bicicletta").performClick()
        v = details()
        waitUntil { v.findViewById<EditText>(R.id.nameObject).text.toString() == "Bicicletta" }
        // On an existing item the white action deletes it, which is checked by the item vanishing
        // from the store.
        v.tap(R.id.btnWhiteAction)
        waitUntil { stored("Bicicletta") == null && main.navigator.activeFragment is InventoryFragment }
    }

    @Test
    fun amountStaysWithinOneAndTenThousand() {
        // The default locale is saved and restored in finally, since it is JVM-wide and would
        // otherwise leak into later tests.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.ITALY)
        try {
            inv.binding.addItem.performClick()
            val v = details()
            val amount = v.findViewById<EditText>(R.id.amountObject)
            // Sets the text, or taps the given button when typed is null. It then reports the text
            // followed by whether plus, minus and the range note are each both enabled and shown.
            fun state(typed: String?, button: Int = 0): String {
                typed?.let { amount.setText(it) } ?: v.tap(button)
                return listOf(R.id.btnAdd, R.id.btnLess, R.id.amountObjectDescriptor).joinToString(" ", "${amount.text} ") { "${v.findViewById<View>(it).isEnabled && v.findViewById<View>(it).isShown}" }
            }
            // Traced: 0 shows the note; 1 turns minus off; "2,7" becomes 2; 9999 is grouped as
            // 9.999; plus reaches 10.000 and turns itself off; minus returns to 9.999; 10001 turns
            // plus off and shows the note.
            assertEquals(listOf("0 true false true", "1 true false false", "2 true true false", "9.999 true true false", "10.000 false true false", "9.999 true true false", "10.001 false true true"),
                listOf(state("0"), state("1"), state("2,7"), state("9999"), state(null, R.id.btnAdd), state(null, R.id.btnLess), state("10001")))
            // in another language the regrouped amount keeps its value when the field is left
            Locale.setDefault(Locale.US)
            amount.setText("1500")
            // Focusing the field and then moving focus to the name field makes the amount reformat
            // as it loses focus.
            amount.requestFocus()
            v.findViewById<View>(R.id.nameObject).requestFocus()
            assertEquals("1.500", amount.text.toString())
        } finally {
            // Runs even when an assertion above fails.
            Locale.setDefault(locale)
        }
    }
}

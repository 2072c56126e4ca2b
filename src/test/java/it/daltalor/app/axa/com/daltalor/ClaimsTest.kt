package it.daltalor.app.axa.com.daltalor

import android.app.TimePickerDialog
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import daltalor.graphql.api.type.AddressInput
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.camera.KEY_PHOTO_LIST_RESULT_EXTRA
import it.daltalor.app.axa.com.daltalor.clippy.*
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.kasko.KaskoClaimFragment
import it.daltalor.app.axa.com.daltalor.kasko.KaskoContactFormFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The claims jobs from the app's start, through the chat assistant, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClaimsTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    private lateinit var main: MainActivity

    @Before
    fun signedIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        TestApp.signIn()
        main = TestApp.launchMain().first
    }

    private fun str(id: Int) = main.resources.getRemoteString(id)

    private fun <T : Fragment> open(f: T): T {
        main.navigator.goWithVerticalSlide(f)
        return shows(f.javaClass)
    }

    private fun <T : Fragment> shows(c: Class<T>): T {
        waitUntil { c.isInstance(main.navigator.activeFragment) && main.navigator.activeFragment!!.view != null }
        return c.cast(main.navigator.activeFragment)!!
    }

    /** Waits for text on screen, then gives the newest chat row of class c. */
    private fun <T> row(c: Class<T>, text: String): T {
        try { waitUntil { texts(main.window.decorView).any { text in it } } } catch (e: IllegalStateException) { println("DEBUG " + main.navigator.activeFragment + texts(main.window.decorView)); throw e }
        val list = main.findViewById<RecyclerView>(R.id.clippy_list)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance(c).last()
    }

    /** Picks an option of the newest select and confirms it. */
    private fun pick(text: String, label: String = text) = row(SimpleSelect::class.java, text).run {
        if (label != text) (0 until view.childCount - 1).map { view.getChildAt(it) }
            .first { it.isShown && it.findViewById<TextView>(R.id.label).text == label }.findViewById<View>(R.id.row).performClick()
        btn.performClick()
    }

    private fun <T : View> Fragment.view(id: Int) = requireView().findViewById<T>(id)

    @Test
    fun motorClaimThroughTheChatAndTheKaskoFormsEndsOnTheNewClaimsCelebration() {
        val chat = open(SxClippyFragment.newInstance(ClippyShortcut.OPEN_CLAIM, selected = "AUTO_MOTO"))
        row(TextInput::class.java, str(R.string.label_clippy_openclaim_step_when_happend)).textInput.performClick()
        waitUntil { chat.parentFragmentManager.findFragmentByTag("DatePicker") != null }
        (chat.parentFragmentManager.findFragmentByTag("DatePicker") as DialogFragment).requireView()
            .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        for ((hour, prompt) in listOf(23 to R.string.label_clippy_openclaim_step_when_happend_time, 0 to R.string.label_clippy_openclaim_step_when_happend_time_future)) {
            row(TextInput::class.java, str(prompt)).textInput.performClick()
            waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(hour, 59); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        }
        pick(str(R.string.label_clippy_openclaim_step_who_involved))
        val place = AddressInput.builder().addressLine1("Via Dante 12").postalCode("20121").town("Milano").province("MI").country("IT").build()
        row(LocationInput::class.java, str(R.string.label_clippy_openclaim_step_where_happend))
        chat.send(LocationRequest("where_loss_selected", place, null))
        row(LocationInput::class.java, str(R.string.label_clippy_openclaim_step_where_vehicle))
        chat.send(LocationRequest("where_reperibility_selected", place, null))
        pick(str(R.string.label_clippy_openclaim_step_type_damage), str(R.string.label_clippy_openclaim_step_damage_kasko))
        pick(str(R.string.label_clippy_openclaim_step_kasko_category))
        row(BotPrompt::class.java, str(R.string.label_clippy_openclaim_step_kasko_start)).cta.performClick()

        val form = shows(KaskoClaimFragment::class.java)
        waitUntil { form.view<View>(R.id.btn_allega) != null }
        form.view<EditText>(R.id.descrizione).setText("Urto in parcheggio")
        form.view<View>(R.id.btn_kasko_conferma).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }   // no attachment yet
        ShadowDialog.getLatestDialog().dismiss()
        attach(form.view(R.id.btn_allega))
        form.view<EditText>(R.id.iban).setText("IT60X0542811101000000123457")
        form.view<View>(R.id.btn_kasko_conferma).performClick()
        assertEquals(str(R.string.label_sinistro_kasko_not_valid_iban_message), form.view<TextInputLayout>(R.id.ibanLayout).error?.toString())
        form.view<EditText>(R.id.iban).setText("IT60X0542811101000000123456")
        form.view<View>(R.id.btn_kasko_conferma).performClick()

        row(BotPrompt::class.java, str(R.string.label_clippy_openclaim_step_provide_data_tobe_recalled)).cta.performClick()
        val contact = shows(KaskoContactFormFragment::class.java)
        contact.view<CompoundButton>(R.id.propieatrioswitch).isChecked = true
        contact.view<EditText>(R.id.email).setText(TestApp.EMAIL)
        contact.view<EditText>(R.id.phone).setText("3331234567")
        contact.view<View>(R.id.btn_kasko_conferma).performClick()
        row(BotPrompt::class.java, str(R.string.label_clippy_openclaim_quick_confirm_upload)).cta.performClick()

        val page = shows(CelebrationFragment::class.java)
        val claim = synchronized(server.store) { server.store.account(TestApp.EMAIL).getAsJsonObject("data").getAsJsonArray("claim").last().asJsonObject }
        assertEquals(claim.get("id").asString, page.view<TextView>(R.id.numpolizza).text)
        assertEquals(1, claim.getAsJsonArray("documents").size())
    }

    /** Attaches one photo through the app's source choice and the camera. */
    private fun attach(button: View) {
        button.performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(0), 0, 0) }
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val shot = shadowOf(main).nextStartedActivityForResult.intent
        val photo = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { File(main.externalCacheDir, it.lastPathSegment!!) }
            ?: File.createTempFile("foto", ".jpg", main.cacheDir)
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo.outputStream())
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, Intent().putStringArrayListExtra(KEY_PHOTO_LIST_RESULT_EXTRA, arrayListOf(photo.path)))
    }
}

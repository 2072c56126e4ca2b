/*
 * Drives the self-assessment upload steps under Robolectric against a local back end that is
 * started once for the class. Before each test the user is signed in, CAMERA is granted and the
 * documents step is opened. From then on, every helper acts on whichever fragment is active when
 * it is called. An attachment is usually this chain: a click on btnBlueAction, source choosing an
 * item of the dialog, shoot pressing capture on the started CameraActivity, and uploaded waiting
 * for the preview count. The place step and btn_allega skip the dialog, and pick acts as a
 * device's file picker by serving a sized cache file through Picker.
 */
package it.daltalor.app.axa.com.daltalor.selfexpertise

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import devicecamera.DeviceCamera
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.inventory.signedInMain
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.camera.CameraActivity
import it.daltalor.app.axa.com.daltalor.clippy.AttachedDocumentView
import java.io.File
import java.io.RandomAccessFile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Self-assessment photos. Nothing in the app opens its first step (only an unused drawer binding names it), so the
 * tests open it through the app's Navigator from the landing.
 */
@RunWith(RobolectricTestRunner::class)
class SelfAssessmentTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    lateinit var main: MainActivity

    @Before
    fun openDocumentsStep() {
        TestApp.signIn()
        main = signedInMain()
        DeviceCamera.install(main)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.navigator.goWithHorizontalSlide(DocumentsUploadFragment.newInstance())
        // The navigation may complete on a later looper pass, so the helpers must not look the
        // fragment up before this wait ends.
        waitUntil { main.navigator.activeFragment is DocumentsUploadFragment }
    }

    /**
     * The view is resolved at call time, so after a step change the same id targets the new
     * screen; with no active fragment or no such view, this throws instead of clicking.
     */
    private fun click(id: Int) = main.navigator.activeFragment!!.requireView().findViewById<View>(id).performClick()
    private fun camera(): CameraActivity = TestApp.next(main, CameraActivity::class.java)!!
    private fun shoot() = camera().let { it.findViewById<View>(R.id.camera_capture_button).performClick(); TestApp.result(main, it) }
    private fun source(i: Int) {
        // The dialog may not be up yet, so this waits for a showing AlertDialog with a list; i is
        // the item position, 0 for the first entry and 1 for the second.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.run { isShowing && listView != null } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, i, 0)
    }
    private fun uploaded(n: Int) = waitUntil {
        // Both conditions must hold at once: confirm is enabled and exactly n AttachedDocumentView
        // children are shown, and isShown also needs every ancestor to be visible.
        main.navigator.activeFragment!!.requireView().run { findViewById<View>(R.id.btn_conferma).isEnabled &&
            findViewById<ViewGroup>(R.id.preview_container).children.count { it is AttachedDocumentView && it.isShown } == n }
    }
    private fun pick(from: Activity, size: Long) = Uri.parse("content://picker/pick.jpg").also {
        // Only the length matters, because Picker reports it as SIZE; the gallery test uses 4096
        // bytes.
        RandomAccessFile(File(main.cacheDir, "pick.jpg"), "rw").use { f -> f.setLength(size) }
        // Created under the authority picker, which matches the URI; the URI's last segment names
        // the cache file.
        Robolectric.buildContentProvider(Picker::class.java).create("picker")
        // Answers the activity that from started most recently, taking it off the shadow's queue,
        // with RESULT_OK and the URI as data.
        shadowOf(from).receiveResult(shadowOf(from).nextStartedActivity, Activity.RESULT_OK, Intent().setData(it))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun documentsDamageAndPlacePhotosAreUploaded() {
        assertFalse(main.navigator.activeFragment!!.requireView().findViewById<View>(R.id.btn_conferma).run { isShown || isEnabled })   // nothing attached yet
        click(R.id.btnBlueAction); source(0); shoot(); uploaded(1)
        click(R.id.btn_conferma)
        waitUntil { main.navigator.activeFragment is DamageRepairUploadFragment }
        click(R.id.btnBlueAction); source(0); shoot(); uploaded(1)
        click(R.id.btn_conferma)
        waitUntil { main.navigator.activeFragment is DamagePlaceUploadFragment }
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        click(R.id.btnBlueAction); shoot(); uploaded(1)
    }

    /** The caller's side of a picked file (decode, upload) needs java.io opened to Robolectric (ParcelFileDescriptor.close). */
    @Test
    fun cameraScreenHandsBackAPhotoPickedFromTheGallery() {
        click(R.id.btnBlueAction); source(0)
        val camera = camera()
        camera.findViewById<View>(R.id.photo_view_button).performClick()
        val picked = pick(camera, 4096)
        assertEquals(picked, shadowOf(camera).resultIntent.data)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun atMostFiveAttachmentsOfAtMostTenMiBEach() {
        click(R.id.btnBlueAction); source(1)
        // 10L * 1024 * 1024 + 1 is 10,485,761 bytes, one byte over 10 MiB, so this pick must bring
        // up the Oversize fragment.
        pick(main, 10L * 1024 * 1024 + 1)
        waitUntil { main.supportFragmentManager.findFragmentByTag("Oversize") != null }
        // Removed at once, so that the wait after the sixth attempt cannot be met by this first
        // Oversize fragment.
        main.supportFragmentManager.findFragmentByTag("Oversize")!!.let { main.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        click(R.id.btnBlueAction); source(0); shoot(); uploaded(1)
        for (n in 2..5) { click(R.id.btn_allega); shoot(); uploaded(n) }
        // A sixth attachment must bring Oversize back and start no camera screen.
        click(R.id.btn_allega)
        waitUntil { main.supportFragmentManager.findFragmentByTag("Oversize") != null }
        assertEquals(null, TestApp.next(main, CameraActivity::class.java))
    }
}

/** A documents app's provider, as a device's picker hands a file over: name, size and type. */
class Picker : ContentProvider() {
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    override fun onCreate() = true
    /**
     * Ignores projection and selection and always answers one row: the name, the length (0 when
     * the file is missing) and image/jpeg.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)).apply { addRow(arrayOf(file(uri).name, file(uri).length(), "image/jpeg")) }
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/*
 * Drives the SDK's in-call tools end to end under Robolectric. Each test opens a call from a link,
 * presses call buttons or dispatches touches, then polls the main looper until the current engine
 * call, the peer's received messages, the local upload queue or the back-end's recorded uploads
 * reach the expected state. One back-end server is started for the whole class, and its base URL
 * is published through the backend.url system property before any call is opened. Before each test
 * the init provider is created. After each test the call is hung up, the scenario cancelled and
 * the session cleared, so no call state carries over. The helpers openCall, click, drag, find and
 * waitFor carry the flow, and waitFor advances the looper itself, so the assertions need no manual
 * idling.
 */
package com.lanmezo.universal

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.database.MatrixCursor
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.util.Size
import android.view.MotionEvent
import android.widget.TextView
import com.lanmezo.mediacapture.repo.MediaCaptureError
import com.lanmezo.mediacapture.repo.converter.VideoConverterImpl
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.pratik.Result
import com.lanmezo.universal.internal.ui.ScreenCastOverlay
import com.lanmezo.universal.internal.ui.ScreenshareProducerMode
import kotlinx.coroutines.runBlocking
import com.lanmezo.livetranslation.R as LR
import android.view.ViewGroup
import backend.BackendServer
import com.google.gson.JsonObject
import devicecamera.DeviceCamera
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView
import com.lanmezo.universal.internal.view.MyVideoConsumerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import backend.Sdk
import com.lanmezo.universal.extensions.getSession
import com.lanmezo.universal.media.MediaStorage
import com.lanmezo.universal.media.Metadata
import com.lanmezo.universal.media.UploaderService
import com.lanmezo.universal.internal.provider.UniversalInitProvider
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.internal.view.CallButton
import com.lanmezo.universal.internal.view.ProgressivexImageView
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.scenario.Scenario
import java.io.File
import java.time.Duration
import net.midanex.sdk.Rtcc
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The SDK's in-call tools in a running call, against the back-end and engine stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkToolsTest {
    /**
     * The Robolectric application: granted permissions, started intents and system services are
     * all read from its shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startUp() {
        // Creating the provider runs its onCreate, as the platform would at app start, before any
        // test calls Universal.start.
        Robolectric.buildContentProvider(UniversalInitProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.dalnetix.app.daltalor.it.universalinitprovider" })
    }

    @After
    fun tearDown() {
        // The safe call skips the hang-up when no call is current, for example when a test failed
        // before opening one.
        Rtcc.instance().currentCall()?.hangup()
        Universal.scenario()?.cancel()
        Session.current = null
        // Idling last runs the callbacks that the hang-up and cancel posted, so they cannot fire
        // during the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun photoTakenWithTheCaptureScreenIsPreviewedThenShownToThePeerAndKeptForUpload() {
        // Granting permissions up front means no runtime permission request is pending when the
        // capture screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        DeviceCamera.install(app)
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        // SHARE_MEDIA opens a chooser dialog: item 0 leads to the capture screen here, and item 1
        // leads to the gallery in the next test.
        click(screen, CallButton.SHARE_MEDIA)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 0, 0) }
        // mainAction takes the photo and send confirms the preview; each view is polled because it
        // appears only after the looper has run.
        waitFor { screen.findViewById<View>(com.lanmezo.mediacapture.R.id.mainAction)?.takeIf { it.isShown } }.performClick()
        waitFor { screen.findViewById<View>(com.lanmezo.mediacapture.R.id.send)?.takeIf { it.isShown } }.performClick()
        val call = Rtcc.instance().currentCall()!!
        // A shared photo becomes the screenshare producer while outgoing video stays off, and one
        // copy is queued for upload.
        waitUntil { call.screenshare().producer() is ProgressivexImageView }
        assertFalse(call.video().isSending())
        assertEquals(1, Universal.media().uploads().size)
    }

    @Test
    fun photoPickedFromTheGalleryIsPreviewedThenShownToThePeer() {
        // READ_EXTERNAL_STORAGE is added to the earlier test's permissions because this flow reads
        // the device gallery.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        DeviceCamera.install(app)
        // This registers DevicePictures under the media authority, so MediaStore queries made by
        // the gallery are answered with its two rows.
        Robolectric.buildContentProvider(DevicePictures::class.java).create("media")
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        click(screen, CallButton.SHARE_MEDIA)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 1, 1) }
        // The gallery counts as ready only once it is shown with both DevicePictures rows bound as
        // children; child 0 is the first row, id 2.
        val gallery = waitFor { screen.findViewById<RecyclerView>(com.lanmezo.mediacapture.R.id.galleryRecyclerView)?.takeIf { it.isShown && it.childCount == 2 } }
        gallery.getChildAt(0).performClick()
        waitFor { screen.findViewById<View>(com.lanmezo.mediacapture.R.id.send)?.takeIf { it.isShown } }.performClick()
        waitUntil { Rtcc.instance().currentCall()!!.screenshare().producer() is ProgressivexImageView }
        assertEquals(1, Universal.media().uploads().size)
    }

    @Test
    fun picturesOfTheCallAreUploadedInOneGroupAfterItEndsRetryingAFailureAndSettingAsideACorruptOne() {
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        // One three-byte file is added twice for the same session, which gives two queued pictures
        // of the same call.
        val picture = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        repeat(2) { Universal.media().add(picture, getSession()!!, Metadata.Origin.CAMERA) }
        // This one-byte file is written straight into the uploads directory rather than through
        // add; at the end it must be the only entry in the failure directory.
        File(app.filesDir, "universal/uploads/9-corrupt.jpg").writeBytes(byteArrayOf(4))
        click(screen, CallButton.HANGUP)
        // Hanging up must start UploaderService. Robolectric only records started services, so the
        // test waits for the intent and then builds the service itself.
        waitUntil { shadowOf(app).nextStartedService?.component?.className == UploaderService::class.java.name }
        // With the back-end set to fail one upload, both pictures arriving afterwards shows the
        // failed one was sent again.
        Sdk.failUploads(server, 1)
        Robolectric.buildService(UploaderService::class.java).create()
        waitUntil { Sdk.uploads(server, "pictures").size == 2 && Universal.media().uploads().isEmpty() }
        // single() fails unless exactly one group was created; the group's count is 2 and its
        // pictures are numbered 1 and 2.
        val group = Sdk.uploads(server, "pictureGroups").single()
        assertEquals(2, group.getAsJsonObject("attributes").get("count").asInt)
        assertEquals(listOf(1, 2), Sdk.uploads(server, "pictures").map { it.getAsJsonObject("attributes").get("number").asInt }.sorted())
        // Each picture's JSON must contain the group id, which ties both pictures to that one
        // group.
        assertTrue(Sdk.uploads(server, "pictures").all { it.toString().contains(group.get("id").asString) })
        assertEquals(listOf("9-corrupt.jpg"), MediaStorage.getFailureDirectory(app).list()!!.toList())
    }

    @Test
    fun picturesOfTwoCallsAreUploadedInAGroupEachAndNumberedWithinTheirCall() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val picture = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Each call gets one picture and is hung up, and the loop waits for its scenario to
        // complete before the next link is opened.
        listOf("TOOLS01", "SHARE01").forEach { hash ->
            val screen = openCall("https://daltalor-italia.lanmezo.com/call/$hash")
            Universal.media().add(picture, getSession()!!, Metadata.Origin.CAMERA)
            click(screen, CallButton.HANGUP)
            waitUntil { Universal.scenario()?.status() == Scenario.Status.COMPLETED }
        }
        // The server outlives single tests, so the upload counts taken before the service runs are
        // dropped below, and only this test's uploads are compared.
        val (groupsBefore, picturesBefore) = Sdk.uploads(server, "pictureGroups").size to Sdk.uploads(server, "pictures").size
        Robolectric.buildService(UploaderService::class.java).create()
        waitUntil { Universal.media().uploads().isEmpty() }
        val (groups, pictures) = Sdk.uploads(server, "pictureGroups").drop(groupsBefore) to Sdk.uploads(server, "pictures").drop(picturesBefore)
        // Each call gets its own group with count 1 and its picture numbered 1, so numbering
        // restarts per call.
        assertEquals(listOf(1, 1), groups.map { it.getAsJsonObject("attributes").get("count").asInt })
        assertEquals(listOf(1, 1), pictures.map { it.getAsJsonObject("attributes").get("number").asInt })
        // The sorted group ids must equal the sorted ids that each picture points to under
        // relationships.group.data.id.
        assertEquals(groups.map { it.get("id").asString }.sorted(), pictures.map { it.getAsJsonObject("relationships").getAsJsonObject("group").getAsJsonObject("data").get("id").asString }.sorted())
    }

    @Test
    fun guestsTouchesAreSentAsAnnotationsThePeersAreDrawnAndAnAttendeeCannotDraw() {
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/VIDEO01")
        val peer = Rtcc.instance().currentCall()!!.peer
        val api = SDKInjectorI.instance().callComponent!!.advancedAnnotationsAPI
        // The API must report ready before touches are sent, or the drag could be dropped.
        waitUntil { api.ready }
        // A 70 px vertical drag on the video view must reach the peer as a line annotation.
        drag(screen.find<MyVideoConsumerView>()!!, 10f, 10f, 10f, 80f)
        waitUntil { peer.received.any { it.contains("annotation") && it.contains("line") } }
        // The child count is taken now, so that only the peer's two annotations below have to add
        // children.
        val drawn = api.container.childCount
        // Each annotation's payload is itself a JSON string inside data; the first drops a
        // resource at the centre and the second draws a line.
        peer.send(JsonObject().apply { addProperty("type", "annotation"); addProperty("data", """{"sender":0,"id":3,"resource":-1,"position":[0.5,0.5],"color":"#FF00FF00"}""") }.toString())
        peer.send(JsonObject().apply { addProperty("type", "annotation"); addProperty("data", """{"sender":0,"id":4,"line":[0.5,0.5],"color":"#FF00FF00"}""") }.toString())
        waitUntil { api.container.childCount > drawn }
        // switch-role makes the local user an attendee; after that, the same drag must add nothing
        // to what the peer received.
        peer.send("""{"type":"switch-role","data":{"id":"s1"}}""")
        waitUntil { getSession()!!.config.role() == Session.Role.ATTENDEE }
        val sent = peer.received.size
        drag(screen.find<MyVideoConsumerView>()!!, 10f, 10f, 10f, 80f)
        assertEquals(sent, peer.received.size)
    }

    /** A hold of 500 ms drops a resource; a move beyond 25 px first makes the stroke a line instead. */
    @Test
    fun holdDropsAndMoveBeyond25PxDrawsALine() {
        val clock = TestScheduler()
        // Routing the computation scheduler to a TestScheduler lets the test move the hold timer
        // by hand; reset at the end restores the default.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        val peer = Rtcc.instance().currentCall()!!.peer
        waitUntil { SDKInjectorI.instance().callComponent?.advancedAnnotationsAPI?.ready == true }
        val video = screen.find<MyVideoConsumerView>()!!
        // The press moves 24 px (10 to 34) without a release, which stays under the 25 px
        // threshold, so it is still a hold.
        drag(video, 10f, 10f, 10f, 34f, up = false)
        // At 499 ms nothing has been dropped yet; the one extra millisecond reaches 500 ms and
        // sends the resource.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS)
        assertTrue(peer.received.none { it.contains("resource") })
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        waitUntil { peer.received.any { it.contains("resource") } }
        // This stroke moves 26 px (100 to 126), past the threshold, and is released. Even after a
        // full second, no second resource follows and a line is sent instead.
        drag(video, 10f, 100f, 10f, 126f)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        waitUntil { peer.received.count { it.contains("resource") } == 1 && peer.received.any { it.contains("line") } }
        RxJavaPlugins.reset()
    }

    @Test
    fun peersSentencesShowAsCaptionsWithSettingsAndHistoryAndLanguagesFromTheServer() {
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        val api = SDKInjectorI.instance().referenceComponent!!.liveTranslationAPI
        // The language codes arrive from the server in this order: it, en, de.
        assertEquals(listOf("it", "en", "de"), api.languages.blockingFirst().map { it.code })
        Rtcc.instance().currentCall()!!.peer.send("""{"type":"translation","data":"Good morning"}""")
        waitFor { screen.findText("Good morning") }
        // A drag that starts and ends on the same point acts as a tap on the captions and opens
        // the settings, where the language reads English.
        screen.findViewById<View>(LR.id.live_sentences).let { drag(it, 5f, 5f, 5f, 5f) }
        waitUntil { screen.findViewById<TextView>(LR.id.live_translation_language_value)?.text == "English" }
        screen.findViewById<View>(LR.id.live_translation_size_large).performClick()
        // The large size must be 20 sp, so the caption's textSize in pixels is 20 times
        // scaledDensity.
        waitUntil { screen.findText("Good morning")?.textSize == 20 * app.resources.displayMetrics.scaledDensity }
        screen.findViewById<View>(LR.id.open_history).performClick()
        // The first row of the shown history must hold the sentence the peer sent.
        waitUntil { screen.findViewById<ViewGroup>(LR.id.history_recyclerView)?.takeIf { it.isShown }?.getChildAt(0)?.findViewById<TextView>(LR.id.sentence)?.text == "Good morning" }
    }

    @Test
    fun locationAskedForByThePeerIsCheckedThenSentOverTheDataChannel() {
        openCall("https://daltalor-italia.lanmezo.com/call/VIDEO01")
        val peer = Rtcc.instance().currentCall()!!.peer
        // The same request with id r1 is sent four times; each reply shows how far the device
        // checks got.
        val request = """{"type":"geolocation-request","data":{"requestId":"r1"}}"""
        peer.send(request)
        // Without the GPS feature, the first-usage popup is reported as declined.
        waitUntil { peer.received.any { "first-usage-popup-declined" in it } }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true)
        peer.send(request)
        // With the feature present, the popup is reported as displayed.
        waitUntil { peer.received.any { "first-usage-popup-displayed" in it } }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // With fine location granted and the GPS provider enabled, the third request waits for a
        // fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        peer.send(request)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.4642; longitude = 9.19; accuracy = 5f; time = 1_700_000_000_000 }
        // The fix is simulated again on each poll until a success reply carrying 45.4642 and r1
        // arrives; the same fix must also be stored on the session.
        waitUntil { locations.simulateLocation(fix).let { peer.received.any { "45.4642" in it && "success" in it && "r1" in it } } }
        assertEquals(45.4642, getSession()!!.parameters.lastLocation!!.latitude, 0.0)
        peer.send(request)
        // A fourth request is answered with the newer 45.5 fix.
        waitUntil { locations.simulateLocation(Location(fix).apply { latitude = 45.5 }).let { peer.received.any { "45.5" in it } } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The 45.6 fix comes two seconds of looper time later and carries the current
        // elapsed-realtime stamp.
        locations.simulateLocation(Location(fix).apply { latitude = 45.6; elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
        waitUntil { peer.received.any { "45.6" in it } }
        // Sleeping and idling give a repeated send of that fix time to appear, so the count of one
        // below is meaningful.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, peer.received.count { "45.6" in it })   // one fix is sent once, however often the peer asked
    }

    @Test
    fun screenShareStopsOrResumesTheWebShareOfTheSession() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openCall("https://daltalor-italia.lanmezo.com/call/TOOLS01")
        val call = Rtcc.instance().currentCall()!!
        click(screen, CallButton.SCREENCAST)
        // The first SCREENCAST press starts sharing with ScreenCastOverlay as the producer, and
        // the second press stops it.
        assertTrue(call.screenshare().isSending() && call.screenshare().producer() is ScreenCastOverlay)
        click(screen, CallButton.SCREENCAST)
        waitUntil { !call.screenshare().isSending() }
        click(screen, CallButton.HANGUP)
        // The first call must complete before the second link is opened.
        waitUntil { Universal.scenario()?.status() == Scenario.Status.COMPLETED }
        val sharing = openCall("https://daltalor-italia.lanmezo.com/call/SHARE01")
        click(sharing, CallButton.SCREENCAST)
        // In this second session, two presses leave a web page sharing: the mode is WEB, and the
        // WebView loaded a docs page from the back-end.
        click(sharing, CallButton.SCREENCAST)
        val page = Rtcc.instance().currentCall()!!.screenshare().producer() as MyScreenshareProducerWebView
        assertEquals(ScreenshareProducerMode.WEB, getSession()!!.parameters.screenshareProducerMode)
        assertEquals("${server.baseUrl()}/docs/guida_videoperizia.html", shadowOf(page).lastLoadedUrl)
        assertTrue(Rtcc.instance().currentCall()!!.screenshare().isSending() && page.isShown)
    }

    /** The longest side asked for picks the preset; a boundary goes to the smaller one. */
    @Test
    fun videoIsReencodedToThePresetOfItsMaximumSize() = runBlocking {
        // The source is an eight-byte file declared as video/mp4 with a zero size.
        val source = MediaRepo(Uri.fromFile(File(app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(8)) }), "video/mp4", Size(0, 0))
        val out = File(app.cacheDir, "presets")
        val converter = VideoConverterImpl(app)
        // Each maximum size writes one file whose second underscore-separated field names the
        // preset.
        listOf(0, 720, 1000, 1920, 3840).forEach { converter.process(source, it, out.path) }
        // The five sizes must yield five distinct presets. The list is sorted as strings, so
        // 480x360 and 720x480 come last.
        assertEquals(listOf("1280x720", "1920x1080", "3840x2160", "480x360", "720x480"), out.list()!!.map { it.split('_')[1] }.sorted())
        // 3841 is one past the largest accepted size and yields this error instead of a file.
        assertEquals(MediaCaptureError.ResizerLibError("Incorrect size for video"), (converter.process(source, 3841, out.path) as Result.Error).error)
    }

    /**
     * Only shown TextViews whose text matches exactly are returned, so a hidden copy of a caption
     * is ignored.
     */
    private fun CallActivity.findText(text: String) = find<TextView> { it.text == text && it.isShown }

    /**
     * Walks the window's views breadth-first. generateSequence starts with the decor view and maps
     * each level to all children of its ViewGroups, stopping when ifEmpty turns an empty level
     * into null. The first view of type T that accept allows is returned, or null.
     */
    private inline fun <reified T : View> CallActivity.find(noinline accept: (T) -> Boolean = { true }): T? = generateSequence(listOf(window.decorView)) { views ->
        views.flatMap { view -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } }.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<T>().firstOrNull(accept)

    /**
     * Sends a down at (x, y), one move to (toX, toY) 10 ms later, and an up after another 10 ms
     * unless up is false, which leaves the press held. Idling then runs whatever the touch posted.
     */
    private fun drag(view: View, x: Float, y: Float, toX: Float, toY: Float, up: Boolean = true) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
        if (up) view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Universal.start must launch CallActivity. Robolectric only records that intent, so the
     * activity is built from it and brought through setup to a resumed, visible state.
     */
    private fun openCall(link: String): CallActivity {
        Universal.start(Uri.parse(link))
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    /**
     * Call buttons are found by tag, which is the CallButton value itself.
     */
    private fun click(screen: CallActivity, button: CallButton) = screen.window.decorView.findViewWithTag<View>(button).performClick()

    /**
     * takeIf turns false into null, so waitFor keeps polling until the condition holds.
     */
    private fun waitUntil(condition: () -> Boolean) = waitFor { condition().takeIf { it } }

    /**
     * Polls for up to 10 s of wall time. Each round advances the main looper by 500 ms of virtual
     * time, checks the value, then sleeps 10 ms so background threads can progress. The deadline
     * is checked after the value, so a value found in the last round is still returned; otherwise
     * check throws IllegalStateException with "timed out".
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The device's pictures as MediaStore lists them: two small JPEGs. */
    class DevicePictures : ContentProvider() {
        /**
         * A 64x48 JPEG is written on the first open and reused after that; its name comes from the
         * URI's last segment, so each id gets its own file.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, "picture-${uri.lastPathSegment}.jpg").apply {
            if (!exists()) outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf<Any>(2L, 64, 48, 0)); addRow(arrayOf<Any>(1L, 64, 48, 0)) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Pictures can only be opened for reading.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Set in startBackEnd before any test runs, and read by tests that inspect recorded
         * uploads.
         */
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Port 0 takes any free port. backend.url then points the SDK at this server, as
            // DeeplinkTest shows that property overriding the link's host.
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            // The property is cleared after stopping, so later test classes fall back to the host
            // taken from the link.
            server.stop()
            System.clearProperty("backend.url")
        }
    }
}

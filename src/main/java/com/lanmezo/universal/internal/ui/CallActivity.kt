/*
 * Builds the call screen in code and keeps it in step with the call and the peer. onCreate needs
 * the SDK's call component, a current Session and a current call, and finishes at once if any is
 * missing. Otherwise it stacks remote video, remote screen, annotations, a corner camera, the
 * button bar and a capture container in one FrameLayout. Every button click is logged to the case
 * report before it acts. Methods marked @Event receive call events after Universal.register(this).
 * Captured media become a shared picture or a played video, and uploads start when the call ends.
 */
package com.lanmezo.universal.internal.ui

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper
import com.lanmezo.capabilities.SwitchRequest
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.domain.entities.MediaType
import com.lanmezo.mediacapture.presenter.MediaCaptureFragment
import com.lanmezo.mediacapture.presenter.item.MediaCaptureError
import com.lanmezo.mediacapture.presenter.item.MediaCaptureParameters
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.extensions.load
import com.lanmezo.session.Reference
import com.lanmezo.sharemedia.ShareMediaDialog
import com.lanmezo.universal.CallComponent
import com.lanmezo.universal.CallCoordinator
import com.lanmezo.universal.Universal
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.extensions.getSession
import com.lanmezo.universal.internal.model.GeolocationStatus
import com.lanmezo.universal.internal.model.RemoteState
import com.lanmezo.universal.internal.report.CaseReportClient
import com.lanmezo.universal.internal.ui.videoplayer.MyVideoProducerPlayerView
import com.lanmezo.universal.internal.view.ProgressivexImageView
import com.lanmezo.universal.media.Metadata
import com.lanmezo.universal.media.UploaderService
import com.lanmezo.universal.internal.view.CallButton
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView
import com.lanmezo.universal.internal.view.MyVideoConsumerView
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.util.resumePendingScreenShareOrStop
import com.lanmezo.universal.util.stopScreenCast
import com.lanmezo.videoplayer.view.VideoPlayerBar
import java.io.File
import javax.inject.Inject
import net.midanex.sdk.AudioModule
import net.midanex.sdk.Call
import net.midanex.sdk.Rtcc
import net.midanex.sdk.event.Event
import net.midanex.sdk.event.call.DataChannelEvent
import net.midanex.sdk.event.call.StatusEvent

/**
 * The call screen: the remote video under the annotations, the local camera in a corner and the
 * bar of the buttons the session's role allows. Each button is reported to the case report. The
 * peer's in-band messages (annotations, role switch, location request, its state and actions) are
 * handled here. The screen closes when the call ends.
 */
class CallActivity : AppCompatActivity() {
    @Inject
    internal lateinit var viewModelFactory: CallViewModel.Factory

    @Inject
    lateinit var annotations: AdvancedAnnotationsWrapper

    @Inject
    lateinit var coordinator: CallCoordinator

    /**
     * The viewModels delegate reads viewModelFactory on first access, so viewModel must not be
     * touched before component.inject(this) fills the factory.
     */
    private val viewModel: CallViewModel by viewModels { viewModelFactory }
    private lateinit var session: Session
    private lateinit var call: Call
    private lateinit var annotationsApi: AdvancedAnnotationsAPI
    private lateinit var remoteVideo: MyVideoConsumerView
    private lateinit var remoteScreen: MyScreenshareConsumerView
    private lateinit var camera: MyVideoProducerCameraView
    private val bar by lazy { LinearLayout(this).apply { gravity = Gravity.CENTER } }
    private val root by lazy { FrameLayout(this) }
    /**
     * Fragments are placed by container id, so this container gets a generated id before replace()
     * targets it.
     */
    private val captureContainer by lazy { FrameLayout(this).apply { id = View.generateViewId() } }
    /**
     * This view is created only on first use, from resumeWebShare. It is inserted at the bar's
     * index so the buttons stay above it, and creating it needs component to be set.
     */
    private val web by lazy { MyScreenshareProducerWebView(this).also { component.inject(it); root.addView(it, root.indexOfChild(bar), FrameLayout.LayoutParams(-1, -1)) } }
    private lateinit var component: CallComponent
    /**
     * This is evaluated on every access and is null without a reference component, so every use
     * goes through ?.
     */
    private val liveTranslation get() = SDKInjectorI.instance().referenceComponent?.liveTranslationAPI
    /**
     * It holds the defaults until the peer's first remote-state message, and each later message
     * replaces it whole.
     */
    private var remoteState = RemoteState()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window is built without an action bar.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
        val component = SDKInjectorI.instance().callComponent
        val session = getSession()
        val call = Rtcc.instance().currentCall()
        // After this early finish the lateinit fields stay unset, and onDestroy relies on session
        // being uninitialised to skip teardown.
        if (component == null || session == null || call == null) return finish()
        this.session = session
        this.call = call
        this.component = component
        // Injection must come before the first viewModel access further down.
        component.inject(this)
        annotationsApi = component.advancedAnnotationsAPI
        remoteVideo = MyVideoConsumerView(this).also { component.inject(it) }
        remoteScreen = MyScreenshareConsumerView(this).also { component.inject(it) }
        camera = MyVideoProducerCameraView(this).also { component.inject(it) }
        // Children are added back to front, so each later view draws over the earlier ones.
        root.addView(remoteVideo, FrameLayout.LayoutParams(-1, -1))
        root.addView(remoteScreen, FrameLayout.LayoutParams(-1, -1))
        root.addView(annotationsApi.container, FrameLayout.LayoutParams(-1, -1))
        // The corner camera is 120×160 dp. On a density of 3.0 that is 360×480 px, pinned
        // top-right.
        val density = resources.displayMetrics.density
        root.addView(MyVideoProducerWrapper(this).also { component.inject(it); it.show(camera) },
            FrameLayout.LayoutParams((120 * density).toInt(), (160 * density).toInt(), Gravity.TOP or Gravity.END))
        root.addView(bar, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        liveTranslation?.attach(root)
        // The capture container is added last so a capture fragment covers everything, the bar
        // included.
        root.addView(captureContainer, FrameLayout.LayoutParams(-1, -1))
        setContentView(root)
        // Each source has its own observer, so the origin attached to the upload matches where the
        // media came from.
        viewModel.mediaCaptureEventFromCamera.observe(this) { onMediaCaptured(it, Metadata.Origin.CAMERA) }
        viewModel.mediaCaptureEventFromGallery.observe(this) { onMediaCaptured(it, Metadata.Origin.PHOTO) }
        viewModel.mediaCaptureEventVideoFromGallery.observe(this) { onMediaCaptured(it, Metadata.Origin.VIDEO) }
        // The remote screen stays hidden until the peer sends a screenshare message with true.
        remoteScreen.visibility = android.view.View.GONE
        annotations.anchor = this
        // post waits until remoteVideo has been laid out; before that its width and height are
        // zero.
        remoteVideo.post { annotations.layoutOver(this, remoteVideo) }
        // Touches on the remote video go to the annotation layer, and its Boolean result tells the
        // view whether the touch was consumed.
        remoteVideo.setOnTouchListener { view, event -> annotations.processTouch(AdvancedAnnotationsAPI.Touch(event), view) }
        // Video starts at once only when the user config asks for the camera. A missing user
        // counts as no.
        if (session.usecase.user(session.config)?.camera == true) call.video().start(camera)
        renderButtons()
        Universal.register(this)
        coordinator.start()
        // Only the microphone grant is checked, but the camera is asked for with it. The answer
        // comes back in onRequestPermissionsResult under REQUEST_MEDIA.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), REQUEST_MEDIA)
        }
        // == true makes a null flag count as false. The flag is marked as sent before the location
        // service starts.
        if (viewModel.shouldSendGuestGpsOnStartup == true) {
            viewModel.onGuestGpsOnStartupSent()
            viewModel.startLocationService(this, REQUEST_LOCATION)
        }
    }

    private fun renderButtons() {
        // Clearing first lets a role switch rebuild the bar. Reference buttons with no CallButton
        // are dropped, and weight 1 gives every button an equal share of the width.
        bar.removeAllViews()
        session.usecase.buttons().mapNotNull { CallButton.of(it) }.forEach { button ->
            bar.addView(Button(this).apply {
                text = button.name
                tag = button
                setOnClickListener { onButton(button) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun onButton(button: CallButton) {
        // The action is logged before it runs, as local (false), together with the peer's last
        // known state.
        CaseReportClient.onUserAction(session, button, false, call, remoteState)
        when (button) {
            CallButton.HANGUP -> call.hangup()
            CallButton.MICRO -> withAudio { it.muteRecorder(!it.isRecorderMuted) }
            // This toggles only between speaker and headset: any route other than SPEAKER switches
            // to SPEAKER.
            CallButton.AUDIO_SOURCE -> withAudio { it.route(if (it.route() == AudioModule.AudioRoute.SPEAKER) AudioModule.AudioRoute.HEADSET else AudioModule.AudioRoute.SPEAKER) }
            CallButton.VIDEO -> if (call.video().isSending()) call.video().stop() else call.video().start(camera)
            CallButton.VIDEO_SOURCE -> camera.switchCamera()
            CallButton.VIDEO_PAUSE_RESUME -> camera.setPaused(!camera.isPaused())
            CallButton.FLASH -> camera.setFlashEnabled(!camera.isFlashEnabled())
            CallButton.ERASE -> annotations.processDeleteAll()
            CallButton.SHARE_MEDIA -> ShareMediaDialog.show(this, ::openMediaCapture)
            // The current screen-share producer shows whether a cast is running. A
            // ScreenCastOverlay means stop; anything else starts a cast and puts its banner first
            // in the bar.
            CallButton.SCREENCAST -> if (call.screenshare().producer() is ScreenCastOverlay) {
                stopScreenCast(this, call, session, call.dataChannel(), ::resumeWebShare)
            } else {
                ScreenCastOverlay.load(this, call, session).let { bar.addView(it, 0) }
            }
            else -> Unit
        }
    }

    /** Opens the capture screen for the choice; its result comes back through the view model. */
    private fun openMediaCapture(choice: ShareMediaDialog.Result) {
        // The choice maps to (camera, photo) as follows: PhotoFromCamera → (true, true),
        // PhotoFromGallery → (false, true), VideoFromGallery → (false, false).
        val camera = choice == ShareMediaDialog.Result.PhotoFromCamera
        val photo = choice != ShareMediaDialog.Result.VideoFromGallery
        // The listener is assigned on MediaCaptureFragment itself, so the latest choice decides
        // where results go. Cancelled returns before anything is set.
        MediaCaptureFragment.resultListener = when (choice) {
            ShareMediaDialog.Result.PhotoFromCamera -> { it -> viewModel.mediaCaptureEventFromCamera(it) }
            ShareMediaDialog.Result.PhotoFromGallery -> { it -> viewModel.mediaCaptureEventFromGallery(it) }
            ShareMediaDialog.Result.VideoFromGallery -> { it -> viewModel.mediaCaptureEventVideoFromGallery(it) }
            ShareMediaDialog.Result.Cancelled -> return
        }
        val parameters = MediaCaptureParameters(camera, !camera, photo, PHOTO_MAX_SIZE, PHOTO_TARGET_WEIGHT, !photo, videoMaxSize(session))
        // replace keeps at most one capture fragment in the container.
        supportFragmentManager.beginTransaction().replace(captureContainer.id, MediaCaptureFragment.Args(parameters).newInstance()).commit()
    }

    /** Closes the capture screen; a photo is shown to the peer and kept for upload, a video played to it. */
    private fun onMediaCaptured(result: Result<Media, MediaCaptureError>?, origin: Metadata.Origin) {
        // The capture screen is closed whatever the result, even for a failure or null.
        supportFragmentManager.findFragmentById(captureContainer.id)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        // A failure or a null result stops here, once the capture screen is gone.
        val media = (result as? Result.Success)?.success ?: return
        if (media.type == MediaType.Video) return playVideo(media.uri)
        val picture = ProgressivexImageView(this).also { component.inject(it) }
        picture.load(media.uri)
        // The picture goes just beneath the bar, covering the videos.
        root.addView(picture, root.indexOfChild(bar), FrameLayout.LayoutParams(-1, -1))
        // A tap hands off to resumePendingScreenShareOrStop. The lambda given to it removes the
        // picture and calls resumeWebShare.
        picture.setOnClickListener { resumePendingScreenShareOrStop(call, session) { root.removeView(picture); resumeWebShare() } }
        // Whether video was sending is read before stop() and kept in the session parameters.
        session.parameters.restartVideoAfterPicture = call.video().isSending()
        call.video().stop()
        call.screenshare().start(picture)
        // Only a uri with a file path is added to Universal.media(), tagged with its origin.
        media.uri.path?.let { Universal.media().add(File(it), session, origin) }
    }

    /** A web share left pending (by a picture or the screen cast) goes on: the session's page is shared again. */
    private fun resumeWebShare() {
        // Nothing happens outside WEB mode. In WEB mode screenshareWebUrl must be set, or !!
        // throws.
        if (session.parameters.screenshareProducerMode != ScreenshareProducerMode.WEB) return
        web.loadUrl(session.parameters.screenshareWebUrl!!)
        call.screenshare().start(web)
    }

    /** The video replaces the camera with a bar to drive it; a tap on it gives the camera back. */
    private fun playVideo(uri: Uri) {
        val player = MyVideoProducerPlayerView(this)
        val playerBar = VideoPlayerBar(this).apply { setMediaPlayerController(player) }
        // Both views go beneath the bar: the player full size, and its control bar along the
        // bottom.
        root.addView(player, root.indexOfChild(bar), FrameLayout.LayoutParams(-1, -1))
        root.addView(playerBar, root.indexOfChild(bar), FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        // A tap stops playback through the view model's wrapper and removes both views.
        player.setOnClickListener {
            viewModel.videoPlayerWrapper.stop(call)
            root.removeView(player)
            root.removeView(playerBar)
        }
        viewModel.videoPlayerWrapper.play(call, player, uri)
    }

    /** The audio module needs the microphone; without it the permission is asked for. */
    private fun withAudio(action: (AudioModule) -> Unit) = try {
        // A SecurityException from call.audio() is treated as a missing permission. The action is
        // not retried after a grant.
        action(call.audio())
    } catch (e: SecurityException) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS), REQUEST_MEDIA)
    }

    @Event
    fun onCallStatusEvent(event: StatusEvent) {
        // Events from other calls, and any status other than ENDED, are ignored. The call is
        // compared by identity.
        if (event.call() !== call || event.status() != Call.Status.ENDED) return
        // Pending uploads are handed to UploaderService before the screen finishes.
        if (Universal.media().uploads().isNotEmpty()) UploaderService.start(this)
        finish()
    }

    /** In-band messages are {"type": ..., "data": ...}. */
    @Event
    fun onDataChannelEvent(event: DataChannelEvent) {
        if (event.call() !== call) return
        // The message must be a JSON object, or asJsonObject throws. An unknown type falls through
        // the when and does nothing.
        val message = JsonParser.parseString(event.message()).asJsonObject
        val data = message.get("data")
        // A missing type gives null and matches no branch. Each branch reads data in its own
        // shape, e.g. a string for annotation and a boolean for screenshare.
        when (message.get("type")?.asString) {
            "annotation" -> annotationsApi.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation(data.asString))
            "remote-state" -> remoteState = Gson().fromJson(data, RemoteState::class.java)
            "remote-action" -> CallButton.values().firstOrNull { it.name == data.asString }
                ?.let { CaseReportClient.onUserAction(session, it, true, call, remoteState) }
            "translation" -> liveTranslation?.onSentence(data.asString)
            "screenshare" -> remoteScreen.visibility = if (data.asBoolean) android.view.View.VISIBLE else android.view.View.GONE
            "switch-role" -> (data as? JsonObject)?.get("id")?.asString.let { id ->
                SwitchRequest.getInstance().id = id
                // id is null when data is not an object with an id, and it is still stored and
                // passed on. The callback rebuilds the bar for the new role's buttons.
                viewModel.onRoleSwitch(id) { renderButtons() }
            }
            "geolocation-request" -> {
                // toString() stores data as JSON text, so a JSON string keeps its quotes.
                viewModel.dataInBandRequestId = data.toString()
                viewModel.startLocationService(this, REQUEST_LOCATION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty array, as from an interrupted request, counts
        // as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when {
            // A location grant restarts the location service; any refusal sends
            // FirstUsagePopupDeclined.
            requestCode == REQUEST_LOCATION && granted -> viewModel.startLocationService(this, REQUEST_LOCATION)
            requestCode == REQUEST_LOCATION -> viewModel.sendLocationStatus(GeolocationStatus.FirstUsagePopupDeclined)
            // Audio starts only if the call is still ACTIVE when the grant arrives.
            requestCode == REQUEST_MEDIA && granted && call.status() == Call.Status.ACTIVE -> call.audio().onStart()
        }
    }

    override fun onDestroy() {
        Universal.unregister(this)
        // session is set only once onCreate passed its early finish, so this guards teardown that
        // needs the injected fields.
        if (::session.isInitialized) {
            coordinator.release()
            annotations.anchor = null
            liveTranslation?.detach()
            (annotationsApi.container.parent as? FrameLayout)?.removeView(annotationsApi.container)
            viewModel.stopLocationService()
        }
        super.onDestroy()
    }

    private companion object {
        /**
         * These request codes tell the two permission answers apart in onRequestPermissionsResult.
         */
        const val REQUEST_MEDIA = 1
        const val REQUEST_LOCATION = 2
        const val PHOTO_MAX_SIZE = 1920
        const val PHOTO_TARGET_WEIGHT = 500

        /** The longest side a shared video is re-encoded to: 1280 (720p) in an md call, else 720 (480p). */
        fun videoMaxSize(session: Session) = if (session.usecase.value.user.videoProfile == Reference.VideoProfile.Md) 1280 else 720
    }
}

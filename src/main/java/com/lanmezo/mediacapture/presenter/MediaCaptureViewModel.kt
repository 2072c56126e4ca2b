/*
 * Drives the capture screen through MediaCaptureUseCase: it builds the permission request from the
 * parameters, turns granted permissions into sources, loads the galleries and runs the camera.
 * Requests, previews and results leave as one-off values on event, while the other LiveData hold
 * the current screen. Every outcome, a resized media or an error, ends in onResult as
 * Event.OnResult. Factory.setMediaCaptureParameters must be called before the view model is
 * created.
 */
package com.lanmezo.mediacapture.presenter

import androidx.camera.core.Preview
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanmezo.mediacapture.domain.MediaCaptureUseCase
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.presenter.item.MediaCaptureError
import com.lanmezo.mediacapture.presenter.item.MediaCaptureParameters
import com.lanmezo.mediacapture.repo.MediaCaptureError as RepoError
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.livedata.SingleLiveEvent
import com.lanmezo.pratik.permission.Permission
import com.lanmezo.pratik.permission.PermissionResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks for the permissions the parameters need, then shows the sources they leave: the camera, the
 * photo and the video galleries. A capture or a pick is previewed; sending resizes it and hands
 * the result to the caller.
 */
class MediaCaptureViewModel(private val useCase: MediaCaptureUseCase, private val parameters: MediaCaptureParameters) : ViewModel() {
    private val _event = SingleLiveEvent<Event>()
    private val _state = MutableLiveData<MediaCaptureState>()
    /**
     * Each gallery stays Pending until its load finishes, and stays Pending for good when its
     * source is not granted.
     */
    private val _photoGalleryState = MutableLiveData<GalleryState>(GalleryState.Pending)
    private val _videoGalleryState = MutableLiveData<GalleryState>(GalleryState.Pending)
    private val _previewState = MutableLiveData<PreviewState>(PreviewState.Idle)
    /**
     * Holds no value until startCamera succeeds, so the camera screen keeps its pending mark until
     * then.
     */
    private val _cameraActionsState = MutableLiveData<CameraActionsState>()

    internal val event: LiveData<Event> get() = _event
    val state: LiveData<MediaCaptureState> get() = _state
    val photoGalleryState: LiveData<GalleryState> get() = _photoGalleryState
    val videoGalleryState: LiveData<GalleryState> get() = _videoGalleryState
    internal val previewState: LiveData<PreviewState> get() = _previewState
    val cameraActionsState: LiveData<CameraActionsState> get() = _cameraActionsState

    /**
     * With camera, video and gallery allowed, the request is Camera, RecordAudio and
     * ReadExternalStorage; audio is asked only when the camera may record video.
     */
    init {
        val permissions = mutableListOf<Permission>()
        if (parameters.isCameraAllowed) permissions += Permission.Camera
        if (parameters.isCameraAllowed && parameters.isVideoAllowed) permissions += Permission.RecordAudio
        if (parameters.isGalleryAllowed) permissions += Permission.ReadExternalStorage
        _event.value = Event.OnRequestPermissions(permissions)
    }

    /** Without the camera or the storage permission their sources are left out; with no source left the capture fails. */
    fun onRequestPermissionsResult(permissions: List<PermissionResult>) {
        // Only granted permissions count, and RecordAudio is not looked at here, so it never
        // decides a source.
        val granted = permissions.filter { it.isGranted }.map { it.permission }
        val sources = mutableListOf<Source>()
        if (parameters.isCameraAllowed && Permission.Camera in granted) sources += Source.Camera
        if (parameters.isGalleryAllowed && Permission.ReadExternalStorage in granted) {
            if (parameters.isPhotoAllowed) sources += Source.GalleryPhoto
            if (parameters.isVideoAllowed) sources += Source.GalleryVideo
        }
        // Loads run in the view model scope and end with it; a loaded list replaces Pending.
        if (Source.GalleryPhoto in sources) viewModelScope.launch { _photoGalleryState.value = GalleryState.Loaded(useCase.getPhotos()) }
        if (Source.GalleryVideo in sources) viewModelScope.launch { _videoGalleryState.value = GalleryState.Loaded(useCase.getVideos()) }
        // Example: camera and storage granted with only photos allowed gives [Camera,
        // GalleryPhoto], so MultiChoice. An empty list reports PermissionDenied and returns before
        // state is set.
        _state.value = when {
            sources.isEmpty() -> return onResult(Result.Error(MediaCaptureError.PermissionDenied))
            sources.size > 1 -> MediaCaptureState.MultiChoice(sources)
            sources[0] == Source.Camera -> MediaCaptureState.CameraOnly
            sources[0] == Source.GalleryPhoto -> MediaCaptureState.GalleryPhotoOnly
            else -> MediaCaptureState.GalleryVideoOnly
        }
    }

    /**
     * Any exception while binding the camera ends the capture with a Camera error; only on success
     * do the idle buttons appear.
     */
    fun startCamera(owner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider) = viewModelScope.launch {
        try {
            useCase.startCamera(owner, surfaceProvider, parameters)
            _cameraActionsState.value = idleCameraActions()
        } catch (exception: Exception) {
            onResult(Result.Error(MediaCaptureError.Camera))
        }
    }

    /**
     * Photo and video allowed gives main TakePhoto and side StartRecording; video only gives main
     * StartRecording and no side action. The third value is the recording flag.
     */
    private fun idleCameraActions() = if (parameters.isPhotoAllowed) {
        CameraActionsState(CameraAction.TakePhoto, CameraAction.StartRecording.takeIf { parameters.isVideoAllowed }, false)
    } else {
        CameraActionsState(CameraAction.StartRecording, null, false)
    }

    fun onCameraAction(action: CameraAction) {
        when (action) {
            CameraAction.TakePhoto -> viewModelScope.launch { onCaptured(useCase.takePhoto()) }
            CameraAction.StartRecording -> {
                // The buttons switch to StopRecording, with the recording flag set, before
                // recording starts; the media the use case returns then goes to onCaptured like a
                // photo.
                _cameraActionsState.value = CameraActionsState(CameraAction.StopRecording, null, true)
                viewModelScope.launch { onCaptured(useCase.startRecording()) }
            }
            // Restores the idle buttons at once, without waiting for the recorded media.
            CameraAction.StopRecording -> {
                useCase.stopRecording()
                _cameraActionsState.value = idleCameraActions()
            }
        }
    }

    /**
     * A capture goes to preview; a repository error ends the capture through onResult.
     */
    private fun onCaptured(result: Result<Media, RepoError>) = when (result) {
        is Result.Success -> _event.value = Event.OnPreview(result.success)
        is Result.Error -> onResult(Result.Error(result.error.toPresenterError()))
    }

    fun onPhotoSelected(media: Media) {
        _event.value = Event.OnPreview(media)
    }

    fun onVideoSelected(media: Media) {
        _event.value = Event.OnPreview(media)
    }

    fun send(media: Media) {
        // Loading is set before the coroutine starts, so the preview reacts at once; Finished
        // follows whether the resize worked or not.
        _previewState.value = PreviewState.Loading
        viewModelScope.launch {
            val result = useCase.resize(media, parameters)
            _previewState.value = PreviewState.Finished
            // The success is rewrapped because the error type changes from the repository's to the
            // presenter's.
            onResult(when (result) {
                is Result.Success -> Result.Success(result.success)
                is Result.Error -> Result.Error(result.error.toPresenterError())
            })
        }
    }

    /**
     * Returns the preview to Idle and tells the screen to drop it; no result is sent.
     */
    fun cancel() {
        _previewState.value = PreviewState.Idle
        _event.value = Event.OnCancel
    }

    fun onBackPressed() = onResult(Result.Error(MediaCaptureError.BackPressed))

    private fun onResult(result: Result<Media, MediaCaptureError>) {
        _event.value = Event.OnResult(result)
    }

    /**
     * CaptureError maps to Camera; the library message and the cause are dropped.
     */
    private fun RepoError.toPresenterError() = when (this) {
        is RepoError.ResizerLibError -> MediaCaptureError.ResizerLibError
        is RepoError.CaptureError -> MediaCaptureError.Camera
        RepoError.VideoCaptureError -> MediaCaptureError.VideoCaptureError
    }

    class Factory @Inject constructor(private val useCase: MediaCaptureUseCase) : ViewModelProvider.Factory {
        /**
         * Set through setMediaCaptureParameters; create throws if it is still unset.
         */
        private lateinit var parameters: MediaCaptureParameters

        fun setMediaCaptureParameters(parameters: MediaCaptureParameters) {
            this.parameters = parameters
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaCaptureViewModel(useCase, parameters) as T
    }
}

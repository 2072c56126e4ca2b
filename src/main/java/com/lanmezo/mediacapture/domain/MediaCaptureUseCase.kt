package com.lanmezo.mediacapture.domain

import androidx.camera.core.Preview
import androidx.lifecycle.LifecycleOwner
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.domain.entities.MediaSource
import com.lanmezo.mediacapture.domain.entities.MediaType
import com.lanmezo.mediacapture.domain.mappers.toMedia
import com.lanmezo.mediacapture.domain.mappers.toMediaRepo
import com.lanmezo.mediacapture.presenter.item.MediaCaptureParameters
import com.lanmezo.mediacapture.repo.MediaCaptureError
import com.lanmezo.mediacapture.repo.MediaCaptureRepository
import com.lanmezo.pratik.Result

/** What the capture screen does: list the gallery, run the camera, and make a media ready to send. */
class MediaCaptureUseCase(private val repository: MediaCaptureRepository) {
    suspend fun getPhotos(): List<Media> = repository.getPhotos().map { it.toMedia(MediaType.Photo, MediaSource.Gallery) }

    suspend fun getVideos(): List<Media> = repository.getVideos().map { it.toMedia(MediaType.Video, MediaSource.Gallery) }

    /** Binds the preview and the captures the parameters allow to [owner]'s lifecycle. */
    suspend fun startCamera(owner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider, parameters: MediaCaptureParameters) {
        repository.initCameraProvider()
        if (parameters.isPhotoAllowed) repository.initImageCapture(parameters.photoMaxSize)
        if (parameters.isVideoAllowed) repository.initVideoCapture()
        repository.preview.setSurfaceProvider(surfaceProvider)
        repository.cameraProvider.unbindAll()
        repository.cameraProvider.bindToLifecycle(owner, repository.cameraSelector, *listOfNotNull(repository.preview, repository.imageCapture, repository.videoCapture).toTypedArray())
    }

    suspend fun takePhoto() = repository.takePhoto().toMedia(MediaType.Photo, MediaSource.Camera)

    suspend fun startRecording() = repository.startRecording().toMedia(MediaType.Video, MediaSource.Camera)

    fun stopRecording() = repository.stopRecording()

    /** A photo is resized to the photo limits, a video re-encoded to the preset of its maximum size. */
    suspend fun resize(media: Media, parameters: MediaCaptureParameters): Result<Media, MediaCaptureError> =
        when (media.type) {
            MediaType.Photo -> repository.resizeAndStore(media.toMediaRepo(), parameters.photoMaxSize, parameters.photoTargetWeight)
            MediaType.Video -> repository.resizeAndStore(media.toMediaRepo(), parameters.videoMaxSize, null)
        }.toMedia(media.type, media.source)
}

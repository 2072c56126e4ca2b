/*
 * Declares the media layer behind capture: listing device photos and videos, preparing CameraX use
 * cases, taking a photo or a recording, and resizing picked media for storage, with failures
 * returned as a Result carrying a MediaCaptureError.
 */
package com.lanmezo.mediacapture.repo

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.pratik.Result

interface MediaCaptureRepository {
    val cameraProvider: ProcessCameraProvider
    val cameraSelector: CameraSelector
    val preview: Preview
    /**
     * Nullable because the use cases exist only after initImageCapture or initVideoCapture has
     * run; until then capture calls return an error.
     */
    val imageCapture: ImageCapture?
    val videoCapture: VideoCapture?

    suspend fun getPhotos(): List<MediaRepo>
    suspend fun getVideos(): List<MediaRepo>

    suspend fun initCameraProvider()
    fun initImageCapture(maxSize: Int?)
    fun initVideoCapture()

    suspend fun takePhoto(): Result<MediaRepo, MediaCaptureError>

    suspend fun startRecording(): Result<MediaRepo, MediaCaptureError>
    fun stopRecording()

    suspend fun resizeAndStore(
        source: MediaRepo,
        maxSize: Int?,
        targetWeight: Int?   // preferred target capacity for output
    ): Result<MediaRepo, MediaCaptureError>
}

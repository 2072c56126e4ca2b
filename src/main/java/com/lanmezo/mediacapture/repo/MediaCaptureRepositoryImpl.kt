/*
 * Reads the device's photo and video lists from MediaStore, drives CameraX capture into the cache
 * directory, and rescales photos or re-encodes videos into the storage directory. Camera work
 * needs an order: initCameraProvider fills cameraProvider, and initImageCapture or
 * initVideoCapture create the use cases that takePhoto and startRecording read. Capture callbacks
 * run on the injected executor and resume a suspended coroutine, while MediaStore queries and
 * photo encoding move to ioDispatcher and video re-encoding goes to the VideoConverter.
 * startRecording and stopRecording share the recording field.
 */
package com.lanmezo.mediacapture.repo

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.lanmezo.mediacapture.repo.converter.VideoConverter
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.repositories.media.MediaRepository
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val MIME_TYPE_WAV = "video/wav"
private const val MIME_TYPE_MP4 = "video/mp4"

private const val MIME_TYPE_PNG = "image/png"
private const val MIME_TYPE_JPG = "image/jpg"
private const val MIME_TYPE_JPEG = "image/jpeg"
private const val DEFAULT_PHOTO_MIME_TYPE = MIME_TYPE_JPEG
private const val DEFAULT_VIDEO_MIME_TYPE = MIME_TYPE_MP4

private const val NO_SCALING = 1.0f

/**
 * Query results whose type is not listed here are dropped; both spellings of the JPEG type are
 * accepted.
 */
internal val supportedMimeType = listOf(MIME_TYPE_JPEG, MIME_TYPE_JPG, MIME_TYPE_PNG, MIME_TYPE_MP4, MIME_TYPE_WAV)

private const val MEDIA_PHOTO_ID = MediaStore.Images.ImageColumns._ID
private const val MEDIA_PHOTO_WIDTH = MediaStore.Images.ImageColumns.WIDTH
private const val MEDIA_PHOTO_HEIGHT = MediaStore.Images.ImageColumns.HEIGHT
private const val MEDIA_PHOTO_ORIENTATION = MediaStore.Images.ImageColumns.ORIENTATION
private const val MEDIA_PHOTO_DATE_ADDED = MediaStore.Images.ImageColumns.DATE_ADDED
internal val MEDIA_PHOTO = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
internal val MEDIA_VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
private const val MEDIA_VIDEO_ID = MediaStore.Video.VideoColumns._ID
private const val MEDIA_VIDEO_HEIGHT = MediaStore.Video.VideoColumns.HEIGHT
private const val MEDIA_VIDEO_WIDTH = MediaStore.Video.VideoColumns.WIDTH
private const val MEDIA_VIDEO_DATE_ADDED = MediaStore.Video.VideoColumns.DATE_ADDED

/**
 * Photos and videos from the device's media store, the camera through CameraX, and the resize or
 * re-encode of what was picked. Captures go to [cacheDir], what is sent to [storageDir].
 */
internal class MediaCaptureRepositoryImpl(
    private val mediaRepository: MediaRepository,
    private val ioDispatcher: CoroutineDispatcher,
    cameraProvider: ListenableFuture<ProcessCameraProvider>,
    override val cameraSelector: CameraSelector,
    override val preview: Preview,
    private val contentResolver: ContentResolver,
    private val executor: Executor,
    private val cacheDir: File,
    private val storageDir: File,
    private val videoConverter: VideoConverter
) : MediaCaptureRepository {
    /**
     * Held until initCameraProvider awaits it; reading cameraProvider before then throws
     * UninitializedPropertyAccessException.
     */
    private val cameraProviderFuture = cameraProvider
    override lateinit var cameraProvider: ProcessCameraProvider
    override var imageCapture: ImageCapture? = null
    override var videoCapture: VideoCapture? = null
    /**
     * Set by startRecording and cleared by stopRecording; it decides whether stopRecording calls
     * into CameraX.
     */
    private var recording: File? = null

    override suspend fun getPhotos() = query(MEDIA_PHOTO, MEDIA_PHOTO_ID, MEDIA_PHOTO_WIDTH, MEDIA_PHOTO_HEIGHT, MEDIA_PHOTO_DATE_ADDED, DEFAULT_PHOTO_MIME_TYPE, MEDIA_PHOTO_ORIENTATION)

    /**
     * No orientation column is passed, so video sizes are taken as stored.
     */
    override suspend fun getVideos() = query(MEDIA_VIDEO, MEDIA_VIDEO_ID, MEDIA_VIDEO_WIDTH, MEDIA_VIDEO_HEIGHT, MEDIA_VIDEO_DATE_ADDED, DEFAULT_VIDEO_MIME_TYPE)

    /** Newest first; a photo turned by 90 or 270 degrees has its sides swapped; unsupported types are left out. */
    private suspend fun query(base: Uri, id: String, width: String, height: String, date: String, mimeType: String, orientation: String? = null) = withContext(ioDispatcher) {
        // The projection order fixes the indexes read below: 0 id, 1 width, 2 height, 3
        // orientation. A null cursor gives an empty list.
        contentResolver.query(base, listOfNotNull(id, width, height, orientation).toTypedArray(), null, null, "$date DESC")?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                val uri = ContentUris.withAppendedId(base, it.getLong(0))
                // Index 3 is read only when orientation was requested, since && stops first for
                // videos. Example: width 4000, height 3000, orientation 90 gives Size(3000, 4000);
                // orientation 180 keeps Size(4000, 3000).
                val turned = orientation != null && it.getInt(3) % 180 != 0
                val size = Size(it.getInt(if (turned) 2 else 1), it.getInt(if (turned) 1 else 2))
                // The resolver's own type wins; the default is used only when it returns null, so
                // the filter below checks the real type.
                MediaRepo(uri, contentResolver.getType(uri) ?: mimeType, size)
            }.filter { it.mimeType in supportedMimeType }.toList()
        } ?: emptyList()
    }

    override suspend fun initCameraProvider() {
        // Suspends until the future completes; runCatching turns a failing get() into an exception
        // thrown in the coroutine.
        cameraProvider = suspendCoroutine { continuation ->
            cameraProviderFuture.addListener({ continuation.resumeWith(runCatching { cameraProviderFuture.get() }) }, executor)
        }
    }

    override fun initImageCapture(maxSize: Int?) {
        imageCapture = ImageCapture.Builder().apply {
            maxSize?.let {
                // The square bound caps both sides at maxSize; when nothing fits below it, CameraX
                // may take the closest size above. Without maxSize the builder's default is used.
                setResolutionSelector(ResolutionSelector.Builder().setResolutionStrategy(ResolutionStrategy(Size(it, it), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)).build())
            }
        }.build()
    }

    override fun initVideoCapture() {
        videoCapture = VideoCapture.Builder().build()
    }

    override suspend fun takePhoto(): Result<MediaRepo, MediaCaptureError> {
        val capture = imageCapture ?: return Result.Error(MediaCaptureError.CaptureError(IllegalStateException("No image capture")))
        val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        return suspendCoroutine { continuation ->
            capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), executor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) =
                    continuation.resume(Result.Success(MediaRepo(Uri.fromFile(file), DEFAULT_PHOTO_MIME_TYPE, file.imageSize())))

                // Exactly one callback resumes, ending the call with either the saved file or the
                // CameraX exception.
                override fun onError(exception: ImageCaptureException) = continuation.resume(Result.Error(MediaCaptureError.CaptureError(exception)))
            })
        }
    }

    /** Returns once [stopRecording] has ended the recording. */
    override suspend fun startRecording(): Result<MediaRepo, MediaCaptureError> {
        val capture = videoCapture ?: return Result.Error(MediaCaptureError.VideoCaptureError)
        val file = File(cacheDir, "VID_${System.currentTimeMillis()}.mp4").also { recording = it }
        return suspendCoroutine { continuation ->
            capture.startRecording(VideoCapture.OutputFileOptions.Builder(file).build(), executor, object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) =
                    continuation.resume(Result.Success(MediaRepo(Uri.fromFile(file), DEFAULT_VIDEO_MIME_TYPE, Size(0, 0))))

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) = continuation.resume(Result.Error(MediaCaptureError.VideoCaptureError))
            })
        }
    }

    override fun stopRecording() {
        // Before startRecording, or on a second call, this does nothing because recording is null.
        if (recording != null) videoCapture?.stopRecording()
        recording = null
    }

    /**
     * A video is re-encoded to the preset for [maxSize] (kept as it is without one). A photo is
     * scaled down to [maxSize] on its long side and stored as JPEG, its quality lowered by steps
     * of 10 until it weighs at most [targetWeight] kilobytes.
     */
    override suspend fun resizeAndStore(source: MediaRepo, maxSize: Int?, targetWeight: Int?): Result<MediaRepo, MediaCaptureError> {
        if (source.mimeType.startsWith("video/")) {
            // Without maxSize the video is returned as it is, not copied; with one, the converter
            // writes into storageDir.
            return maxSize?.let { videoConverter.process(source, it, storageDir.path) } ?: Result.Success(source)
        }
        return withContext(ioDispatcher) {
            try {
                // The full image is decoded into memory before scaling; data that is not an image
                // yields null and so a ResizerLibError.
                val bitmap = contentResolver.openInputStream(source.uri).use { BitmapFactory.decodeStream(it) }
                    ?: return@withContext Result.Error(MediaCaptureError.ResizerLibError("Unable to decode ${source.uri}"))
                // Example: a 4000 by 3000 photo with maxSize 1000 gives scale 0.25 and a 1000 by
                // 750 copy; with maxSize 5000, min caps the scale at 1.0, so photos are never
                // enlarged.
                val scale = maxSize?.let { min(NO_SCALING, it.toFloat() / max(bitmap.width, bitmap.height)) } ?: NO_SCALING
                val scaled = if (scale < NO_SCALING) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true) else bitmap
                val file = File(storageDir, "IMG_${System.currentTimeMillis()}.jpg")
                var quality = 100
                // Each pass overwrites the same file. With targetWeight 200 the limit is 204800
                // bytes; quality runs 100, 90 down to 10, so at most ten passes, and the last file
                // is kept even if still heavier. Without targetWeight one pass at 100 is written.
                do {
                    file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                    quality -= 10
                } while (targetWeight != null && file.length() > targetWeight * 1024L && quality > 0)
                Result.Success(MediaRepo(Uri.fromFile(file), DEFAULT_PHOTO_MIME_TYPE, Size(scaled.width, scaled.height)))
            } catch (exception: Exception) {
                Result.Error(MediaCaptureError.ResizerLibError(exception.message ?: "Unable to resize ${source.uri}"))
            }
        }
    }

    /**
     * inJustDecodeBounds reads only the header, so width and height are learned without allocating
     * pixels.
     */
    private fun File.imageSize() = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }.let { Size(it.outWidth, it.outHeight) }
}

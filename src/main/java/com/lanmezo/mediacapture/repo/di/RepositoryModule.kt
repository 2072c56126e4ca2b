/*
 * Dagger bindings that build the media capture repository and its collaborators from the Context.
 * Each provider is scoped to MediaCaptureScope, so one instance of each is shared within that
 * scope; the two File bindings are told apart by their @Named qualifiers, which the repository
 * provider repeats.
 */
package com.lanmezo.mediacapture.repo.di

import android.content.ContentResolver
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.lanmezo.mediacapture.di.MediaCaptureScope
import com.lanmezo.mediacapture.repo.MediaCaptureRepository
import com.lanmezo.mediacapture.repo.MediaCaptureRepositoryImpl
import com.lanmezo.mediacapture.repo.converter.VideoConverter
import com.lanmezo.mediacapture.repo.converter.VideoConverterImpl
import com.lanmezo.pratik.repositories.media.MediaRepository
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Named
import kotlinx.coroutines.Dispatchers

@Module
class RepositoryModule {

    @MediaCaptureScope
    @Provides
    fun getContentResolver(context: Context): ContentResolver{
        return context.contentResolver
    }

    @MediaCaptureScope
    @Provides
    fun providesExecutor(context: Context): Executor {
        // Main thread executor: CameraX capture callbacks and the provider future's listener run
        // here, so they resume their coroutines on the main thread.
        return ContextCompat.getMainExecutor(context)
    }

    @MediaCaptureScope
    @Provides
    @Named("CACHE_DIR")
    fun getCacheDir(context: Context): File {
        // Camera captures are written here before any resizing.
        return context.cacheDir
    }

    @MediaCaptureScope
    @Provides
    @Named("STORAGE_DIR")
    fun getStorageDir(context: Context): File {
        // Resized photos and re-encoded videos are written here.
        return context.filesDir
    }

    @MediaCaptureScope
    @Provides
    fun getVideoConverter(context: Context): VideoConverter {
        return VideoConverterImpl(context)
    }

    @MediaCaptureScope
    @Provides
    fun getMediaCaptureRepository(
        mediaRepository: MediaRepository,
        contentResolver: ContentResolver,
        context: Context,
        executor: Executor,
        @Named("CACHE_DIR") cacheDir: File,
        @Named("STORAGE_DIR") storageDir: File,
        videoConverter: VideoConverter
    ): MediaCaptureRepository {
        return MediaCaptureRepositoryImpl(
            mediaRepository = mediaRepository,
            ioDispatcher = Dispatchers.IO,
            cameraProvider = ProcessCameraProvider.getInstance(context),
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
            preview = Preview.Builder().build(),
            contentResolver = contentResolver,
            executor = executor,
            cacheDir = cacheDir,
            storageDir = storageDir,
            videoConverter = videoConverter
        )
    }
}

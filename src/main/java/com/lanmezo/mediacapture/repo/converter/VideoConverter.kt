package com.lanmezo.mediacapture.repo.converter

import com.lanmezo.mediacapture.repo.MediaCaptureError
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.pratik.Result

/** Re-encodes [source] to the preset for [maxSize] into the folder [targetFolder]. */
interface VideoConverter {
    suspend fun process(source: MediaRepo, maxSize: Int, targetFolder: String): Result<MediaRepo, MediaCaptureError>
}

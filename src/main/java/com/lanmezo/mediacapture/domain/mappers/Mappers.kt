/*
 * Converts the repository's MediaRepo to the domain Media and back, also inside a Result. The
 * domain form adds a type, a source and an extension taken from the MIME type, and converting back
 * drops all three.
 */
package com.lanmezo.mediacapture.domain.mappers

import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.domain.entities.MediaSource
import com.lanmezo.mediacapture.domain.entities.MediaType
import com.lanmezo.mediacapture.repo.MediaCaptureError
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.mediacapture.repo.mappers.toExtension
import com.lanmezo.pratik.Result

fun Result<MediaRepo, MediaCaptureError>.toMedia(
    type: MediaType,
    source: MediaSource
): Result<Media, MediaCaptureError> {
    // Only a success is converted; an error keeps its MediaCaptureError and is rewrapped so the
    // result's type changes.
    return when (this) {
        is Result.Success -> Result.Success(success.toMedia(type, source))
        is Result.Error -> Result.Error(error)
    }
}

fun Media.toMediaRepo(): MediaRepo {
    return MediaRepo(uri, mimeType, size)
}

fun MediaRepo.toMedia(
    type: MediaType,
    source: MediaSource
): Media = Media(uri, mimeType, mimeType.toExtension(), size, type, source)

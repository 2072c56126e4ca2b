/*
 * Re-encodes a video to a fixed preset chosen from a maximum side length, using SiliCompressor,
 * and reports the new file's URI and measured frame size. process first maps maxSize to a preset,
 * then compresses into the target folder, then reads the output's width and height with
 * MediaMetadataRetriever; any failure along that path becomes a ResizerLibError.
 */
package com.lanmezo.mediacapture.repo.converter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import com.iceteck.silicompressorr.SiliCompressor
import com.lanmezo.mediacapture.repo.MediaCaptureError
import com.lanmezo.mediacapture.repo.entities.MediaRepo
import com.lanmezo.pratik.Result
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class VideoConverterImpl @Inject constructor(
    private val context: Context
) : VideoConverter {
    override suspend fun process(
        source: MediaRepo,
        maxSize: Int,
        targetFolder: String
    ): Result<MediaRepo, MediaCaptureError> {
        // A maxSize below 0 or above 3840 matches no preset and fails before any encoding starts.
        val videoFormat =
            findBestVideoFormat(maxSize) ?: return Result.Error(
                MediaCaptureError.ResizerLibError("Incorrect size for video")
            )
        return try {
            val compressor = SiliCompressor.with(context)
            val compressedPath = compressor.compressVideo(
                source.uri, targetFolder,
                videoFormat.size.width,
                videoFormat.size.height,
                videoFormat.bitRate
            )

            // Reading the size from the output file means missing metadata throws from getWidth or
            // getHeight and lands in the catch below.
            val retriever = MediaMetadataRetriever().apply {
                setDataSource(context, Uri.parse(compressedPath))
            }

            // uri is built from the output file path, so it has the 'file://' scheme
            val updatedUri = Uri.fromFile(File(compressedPath))

            // mimeType hasn't changed after conversion
            val unchangedMimeType = source.mimeType

            Result.Success(
                MediaRepo(
                    uri = updatedUri,
                    mimeType = unchangedMimeType,
                    resolution = Size(retriever.getWidth(), retriever.getHeight())
                )
            )
        } catch (exception: Exception) {
            try {
                Timber.e(exception, "Something went wrong when resizing video")
            } catch (logException: Exception) {
                // a failing logger must not break the error result
            }
            Result.Error(
                MediaCaptureError.ResizerLibError("Something went wrong when resizing video")
            )
        }
    }

    /**
     * Ranges share their end points and when takes the first match, so 480 gives Ld360p, 720 gives
     * Sd480p and 1920 gives Fhd1080p. The preset can exceed maxSize: 1000 picks Hd720p at 1280 by
     * 720.
     */
    private fun findBestVideoFormat(maxSize: Int) =
        when (maxSize) {
            in 0..480 -> VideoFormat.Ld360p
            in 480..720 -> VideoFormat.Sd480p
            in 720..1280 -> VideoFormat.Hd720p
            in 1280..1920 -> VideoFormat.Fhd1080p
            in 1920..3840 -> VideoFormat.Uhd4k
            else -> null
        }

    /**
     * Each preset pairs the width and height handed to the compressor with the bit rate passed
     * alongside them.
     */
    private sealed class VideoFormat(val size: Size, val bitRate: Int) {
        object Uhd4k : VideoFormat(size = Size(3840, 2160), bitRate = 29_589_504)
        object Fhd1080p : VideoFormat(size = Size(1920, 1080), bitRate = 9_863_168)
        object Hd720p : VideoFormat(size = Size(1280, 720), bitRate = 6_164_480)
        object Sd480p : VideoFormat(size = Size(720, 480), bitRate = 3_082_240)
        object Ld360p : VideoFormat(size = Size(480, 360), bitRate = 1_849_344)
    }

    private fun MediaMetadataRetriever.getHeight() = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
        ?: throw Exception("can't extract target height")

    private fun MediaMetadataRetriever.getWidth() = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
        ?: throw Exception("can't extract target width")
}

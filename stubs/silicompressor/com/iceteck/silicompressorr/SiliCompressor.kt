// Stands in for SiliCompressor (not served): "compresses" a video by copying it unchanged into the destination
// folder and returns the new file's path; the size asked for names the file, it and the bit rate are not applied.
package com.iceteck.silicompressorr

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

class SiliCompressor private constructor(private val context: Context) {
    fun compressVideo(videoUri: Uri, destinationDir: String, outWidth: Int, outHeight: Int, bitrate: Int): String {
        val out = File(destinationDir, "VIDEO_${outWidth}x${outHeight}_${System.currentTimeMillis()}.mp4")
        out.parentFile?.mkdirs()
        val input = context.contentResolver.openInputStream(videoUri) ?: throw FileNotFoundException(videoUri.toString())
        input.use { i -> out.outputStream().use { i.copyTo(it) } }
        return out.absolutePath
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = SiliCompressor(context.applicationContext ?: context)
    }
}

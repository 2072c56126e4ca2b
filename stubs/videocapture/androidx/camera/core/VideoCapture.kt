// Stands in for CameraX's old androidx.camera.core.VideoCapture (gone from the served CameraX), with the members
// the SDK's capture calls. No camera feeds it: a recording writes an empty file, saved when it is stopped.
package androidx.camera.core

import android.net.Uri
import java.io.File
import java.util.concurrent.Executor

class VideoCapture private constructor() {
    private var recording: Triple<File, Executor, OnVideoSavedCallback>? = null

    fun startRecording(options: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        options.file.createNewFile()
        recording = Triple(options.file, executor, callback)
    }

    fun stopRecording() {
        val (file, executor, callback) = recording ?: return
        recording = null
        executor.execute { callback.onVideoSaved(OutputFileResults(Uri.fromFile(file))) }
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)

        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }

    class Builder {
        fun build() = VideoCapture()
    }
}

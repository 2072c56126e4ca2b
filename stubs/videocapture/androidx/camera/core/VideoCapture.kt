// Stands in for CameraX's old androidx.camera.core.VideoCapture (gone from the served CameraX), with the members
// the SDK's capture calls, as a use case bound next to Preview and ImageCapture: a recording stream (PRIVATE, of the
// video capture type) into a surface of its own. No camera feeds it: a recording writes an empty file, saved when it
// is stopped; while the use case is bound to no camera, a recording reports an error and writes no file.
package androidx.camera.core

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageInputConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.ImmediateSurface
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.internal.TargetConfig
import java.io.File
import java.util.concurrent.Executor
import androidx.camera.core.impl.Config as CameraConfig

class VideoCapture private constructor(config: Config) : UseCase(config) {
    private var recording: Triple<File, Executor, OnVideoSavedCallback>? = null
    private var surface: DeferrableSurface? = null

    override fun getDefaultConfig(applyDefaultConfig: Boolean, factory: UseCaseConfigFactory): UseCaseConfig<*>? {
        val config = factory.getConfig(CaptureType.VIDEO_CAPTURE, ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        return (if (applyDefaultConfig) CameraConfig.mergeConfigs(config, Builder().mutableConfig) else config)?.let { getUseCaseConfigBuilder(it).useCaseConfig }
    }

    override fun getUseCaseConfigBuilder(config: CameraConfig) = Builder(MutableOptionsBundle.from(config))

    /** The recording stream gets a surface of the size CameraX chose. */
    override fun onSuggestedStreamSpecUpdated(primaryStreamSpec: StreamSpec, secondaryStreamSpec: StreamSpec?): StreamSpec {
        val size = primaryStreamSpec.resolution
        surface?.close()
        surface = ImmediateSurface(Surface(SurfaceTexture(0).apply { setDefaultBufferSize(size.width, size.height) }), size, imageFormat)
        updateSessionConfig(listOf(SessionConfig.Builder.createFrom(currentConfig, size).addSurface(surface!!).build()))
        return primaryStreamSpec
    }

    override fun onUnbind() {
        surface?.close()
        surface = null
    }

    fun startRecording(options: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        if (camera == null) return executor.execute { callback.onError(ERROR_INVALID_CAMERA, "Not bound to a camera", null) }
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

    /** The use case's options: a PRIVATE stream of the video capture type. */
    class Config internal constructor(private val config: CameraConfig) : UseCaseConfig<VideoCapture>, ImageOutputConfig {
        override fun getConfig() = config
    }

    class Builder internal constructor(private val options: MutableOptionsBundle) : UseCaseConfig.Builder<VideoCapture, Config, Builder> {
        constructor() : this(MutableOptionsBundle.create()) {
            setTargetClass(VideoCapture::class.java).setTargetName("VideoCapture").setCaptureType(CaptureType.VIDEO_CAPTURE)
            options.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, ImageFormat.PRIVATE)
        }

        private fun <T> set(option: CameraConfig.Option<T>, value: T) = apply { options.insertOption(option, value) }

        override fun getMutableConfig() = options

        override fun getUseCaseConfig() = Config(OptionsBundle.from(options))

        override fun build() = VideoCapture(useCaseConfig)

        override fun setTargetClass(targetClass: Class<VideoCapture>) = set(TargetConfig.OPTION_TARGET_CLASS, targetClass)

        override fun setTargetName(targetName: String) = set(TargetConfig.OPTION_TARGET_NAME, targetName)

        override fun setDefaultSessionConfig(sessionConfig: SessionConfig) = set(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig)

        override fun setDefaultCaptureConfig(captureConfig: CaptureConfig) = set(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig)

        override fun setSessionOptionUnpacker(optionUnpacker: SessionConfig.OptionUnpacker) = set(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker)

        override fun setCaptureOptionUnpacker(optionUnpacker: CaptureConfig.OptionUnpacker) = set(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker)

        override fun setSurfaceOccupancyPriority(priority: Int) = set(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority)

        override fun setZslDisabled(disabled: Boolean) = set(UseCaseConfig.OPTION_ZSL_DISABLED, disabled)

        override fun setHighResolutionDisabled(disabled: Boolean) = set(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled)

        override fun setCaptureType(captureType: CaptureType) = set(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType)

        override fun setStreamUseCase(streamUseCase: StreamUseCase) = set(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase)
    }

    companion object {
        const val ERROR_INVALID_CAMERA = 5
    }
}

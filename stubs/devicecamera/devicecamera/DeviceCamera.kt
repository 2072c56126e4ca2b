// Stand-in for the device's camera under Robolectric. Robolectric's camera shadows give CameraX (camera-camera2) a
// back camera to find, open and bind the app's use cases to; their capture session shows no preview and delivers no
// image, so a still capture of CameraX's ImageCapture writes a small JPEG into the file asked for and reports it saved.
package devicecamera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import androidx.camera.core.ImageCapture
import java.awt.image.BufferedImage
import java.util.concurrent.Executor
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

object DeviceCamera {
    /** Gives the device a back camera (a limited one, with JPEG, YUV and preview streams up to 640x480). */
    @JvmStatic
    fun install(context: Context) {
        // Stream formats as the HAL names them: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888.
        val streams = StreamConfigurationMapBuilder.newBuilder().apply {
            listOf(0x21, 0x22, 0x23).forEach { format -> listOf(Size(640, 480), Size(320, 240)).forEach { addOutputSize(format, it) } }
        }.build()
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    /** The still capture: a 64x48 JPEG, saved at once. */
    @Implements(ImageCapture::class)
    class StillCapture {
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", options.file!!)
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file))) }
        }
    }
}

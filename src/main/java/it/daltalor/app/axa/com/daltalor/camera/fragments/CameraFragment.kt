/*
 * Runs a CameraX preview and saves JPEG shots into a fresh cache folder, reading its options from
 * the host activity through CameraFragmentListener. openCameraX binds the camera asynchronously
 * and returns a capture function, which is kept in takePicture and rebuilt when the lens is
 * switched. Each saved shot leads to onPhotoTaken, which compares the folder's JPEG count with the
 * photo limit. Depending on the result, the fragment does nothing, navigates to the gallery, or
 * reports the paths to the listener. The navigate extension swaps screens in
 * R.id.fragment_container.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.CameraUiContainerBinding
import java.io.File

/**
 * Goes to the screen a camera action leads to, with the action's arguments (the camera's navigation graph).
 */
fun Fragment.navigate(directions: NavDirections) {
    // Any action id other than these two leads to a new CameraFragment.
    val target = when (directions.actionId) {
        R.id.action_camera_to_gallery -> GalleryFragment()
        R.id.action_camera_to_permissions -> PermissionsFragment()
        else -> CameraFragment()
    }
    // Arguments pass through unchanged, so the gallery receives the folder path set by its
    // directions.
    target.arguments = directions.arguments
    // Only the gallery goes on the back stack, so back from it returns to the camera; camera and
    // permissions screens replace each other without history.
    parentFragmentManager.beginTransaction().replace(R.id.fragment_container, target)
        .apply { if (target is GalleryFragment) addToBackStack(null) }.commit()
}

/**
 * The photos of one camera session, oldest first.
 */
fun photosIn(directory: File) = directory.listFiles { f -> f.extension == "jpg" }.orEmpty().sortedBy { it.name }

/**
 * Request code matched in onActivityResult to recognise the album pick.
 */
private const val REQUEST_ALBUM = 1

/**
 * Takes photos into a folder of its own. Once the photo limit is reached they go to the listener, through the
 * gallery when a preview is asked for. The album button hands back a file picked on the device instead. No text
 * recogniser is at hand, so no OCR amount is read: the back end's receipt prediction fills the value.
 */
class CameraFragment : Fragment() {

    private lateinit var ui: CameraUiContainerBinding
    private lateinit var viewFinder: PreviewView
    /**
     * Assigned in onViewCreated before any button can call it, and replaced on every lens switch.
     */
    private lateinit var takePicture: (File, (File) -> Unit) -> Unit
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Copied into the capture use case at each shot, so a toggle applies to the next photo without
     * rebinding.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * The host activity must implement CameraFragmentListener, or this cast throws
     * ClassCastException.
     */
    private val listener get() = requireActivity() as CameraFragmentListener
    /**
     * Created lazily once per fragment instance and named with the current milliseconds, so
     * photosIn counts only this session's shots.
     */
    private val outputDirectory by lazy {
        File(requireContext().cacheDir, "camera/${System.currentTimeMillis()}").apply { mkdirs() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The preview is added first and the controls are inflated into the same FrameLayout
        // afterwards, so the controls are drawn over the preview.
        val root = FrameLayout(inflater.context)
        viewFinder = PreviewView(inflater.context).also { root.addView(it) }
        ui = CameraUiContainerBinding.inflate(inflater, root, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ui.topTextView.text = listener.topText
        ui.cameraOverlay.isVisible = listener.ocrEnabled
        ui.cameraFlashButton.isVisible = listener.flashButtonEnabled
        ui.photoViewButton.isVisible = listener.photoFromAlbumEnabled
        ui.closeCamera.setOnClickListener { requireActivity().finish() }
        ui.cameraFlashButton.setOnClickListener {
            flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        }
        // A lens switch calls openCameraX again, which unbinds everything and binds a new capture
        // for the other lens.
        ui.cameraSwitchButton.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK
            takePicture = openCameraX()
        }
        ui.photoViewButton.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "application/pdf")), REQUEST_ALBUM)
        }
        ui.cameraCaptureButton.setOnClickListener {
            // The button stays off until the shot is saved (onPhotoTaken) or fails (onError), so
            // taps cannot start overlapping captures.
            ui.cameraCaptureButton.isEnabled = false
            // Millisecond file names sort in capture order under photosIn, and the .jpg suffix is
            // what photosIn filters on.
            takePicture(File(outputDirectory, "${System.currentTimeMillis()}.jpg")) { onPhotoTaken() }
        }
        takePicture = openCameraX()
    }

    override fun onResume() {
        super.onResume()
        // The permission can be withdrawn while the camera is in the background.
        if (!PermissionsFragment.hasPermissions(requireContext())) navigate(CameraFragmentDirections.actionCameraToPermissions())
    }

    private fun onPhotoTaken() {
        ui.cameraCaptureButton.isEnabled = true
        // The count comes from the files in the folder. With photoLimit 3, the first two saves do
        // nothing and the third ends the session.
        val photos = photosIn(outputDirectory)
        when {
            // Below the limit neither branch matches, so the camera stays open for another shot.
            listener.showPreview && photos.size >= listener.photoLimit -> navigate(CameraFragmentDirections.actionCameraToGallery(outputDirectory.path))
            photos.size >= listener.photoLimit -> listener.onPhotosTaken(photos.map { it.path }, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result is ignored.
        val uri = data?.data
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && uri != null) listener.onFileFromGallerySelected(uri)
    }

    /**
     * Binds the preview and a still capture to this screen; a tap focuses there when focusing is enabled.
     */
    fun openCameraX(): (File, (File) -> Unit) -> Unit {
        // A new capture use case is built on each call, and the returned function captures it.
        val capture = ImageCapture.Builder().build()
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(viewFinder.surfaceProvider) }
            // Unbinding first keeps the previous call's preview and capture from staying bound
            // next to the new ones.
            future.get().unbindAll()
            // Binding to viewLifecycleOwner releases the camera when this view is destroyed.
            camera = future.get().bindToLifecycle(viewLifecycleOwner,
                CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
        }, ContextCompat.getMainExecutor(requireContext()))
        // Until binding finishes, camera is null and a tap does not focus.
        if (listener.focusCameraEnabled) viewFinder.setOnTouchListener { v, e ->
            val point = viewFinder.meteringPointFactory.createPoint(e.x, e.y)
            camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            v.performClick()
        }
        // On save, done receives the same file. On error only the button is re-enabled, and done
        // is never called.
        return { file, done ->
            capture.flashMode = flashMode
            capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(requireContext()),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = done(file)
                    override fun onError(exception: ImageCaptureException) {
                        ui.cameraCaptureButton.isEnabled = true
                    }
                })
        }
    }
}

package it.daltalor.app.axa.com.daltalor.camera.fragments

import android.net.Uri

/**
 * Listener used to describe the endpoints of the module
 */
interface CameraFragmentListener {
    // SET/RETRIEVE EXTERNAL CONFIGURATION ACTION

    /**
     * The text displayed on the screen. Implementations may return null, so callers must handle a
     * missing top text.
     */
    var topText: String?

    /**
     * Whether the photo preview is shown after taking a picture.
     */
    var showPreview: Boolean

    /**
     * Enable the flash button.
     */
    var flashButtonEnabled: Boolean

    /**
     * Enable focusing of the camera.
     */
    var focusCameraEnabled: Boolean

    /**
     * Enable OCR of taken pictures.
     */
    var ocrEnabled: Boolean

    /**
     * Maximum number of photos the user can take. The interface sets no range for the limit.
     * Implementations decide how zero or negative values are treated.
     */
    var photoLimit: Int

    /**
     * Enable the button for choosing local gallery images.
     */
    var photoFromAlbumEnabled: Boolean


    // MODULE REQUESTING DATA ACTION

    /**
     * Callback triggered when photos are taken.
     * @param photos List of taken photos
     * @param ocrData OCR result, if any.
     */
    fun onPhotosTaken(photos: List<String>, ocrData: Double?)

    /**
     * Called when photo was chosen from gallery.
     */
    fun onFileFromGallerySelected(uri: Uri)
}

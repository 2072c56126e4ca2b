/*
 * Hosts the camera flow for a caller that launches it with the intent built by
 * CameraActivityIntent. onCreate copies the option extras into fields, and the fragments read and
 * change those fields through the CameraFragmentListener getters and setters. On first creation
 * the activity opens on PermissionsFragment. The session ends in one of two ways: onPhotosTaken
 * returns a list of paths and an optional amount, and onFileFromGallerySelected returns a URI.
 * Each of these sets RESULT_OK and finishes the activity.
 */
package it.daltalor.app.axa.com.daltalor.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import it.daltalor.app.axa.com.daltalor.camera.fragments.CameraFragmentListener
import it.daltalor.app.axa.com.daltalor.camera.fragments.PermissionsFragment
import it.daltalor.app.axa.com.daltalor.databinding.ActivityCameraBinding

/**
 * Action and extra name of the volume-down broadcast; a receiver must register on
 * LocalBroadcastManager for this action and reads the key code from the extra.
 */
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"
/**
 * Launch extras written by CameraActivityIntent and read back in onCreate; both sides rely on
 * these exact names.
 */
const val KEY_OCR_ENABLED_EXTRA = "key_ocr_enabled_extra"
const val KEY_CAMERA_TOP_TEXT = "key_camera_top_text"
const val KEY_PHOTO_FROM_ALBUM_ENABLED = "key_photo_from_album_enabled"
const val KEY_FLASH_BUTTON_ENABLED = "key_flash_button_enabled"
const val KEY_FOCUS_CAMERA_ENABLED = "key_focus_camera_enabled"
/**
 * Result extras: the photo paths as an ArrayList of strings, and the amount as a Double, present
 * only when one was given.
 */
const val KEY_PHOTO_LIST_RESULT_EXTRA = "key_photo_list_result_extra"
const val KEY_OCR_AMOUNT_RESULT_EXTRA = "key_ocr_amount_result_extra"

/**
 * Milliseconds to wait after each resume before hiding the system bars.
 */
private const val IMMERSIVE_FLAG_TIMEOUT = 500L

/**
 * The defaults of true match the fallbacks in onCreate. No extra carries photoLimit or
 * showPreview, so these stay at their field defaults unless a fragment sets them.
 */
fun Fragment.CameraActivityIntent(
    ocrEnabled: Boolean,
    topText: String,
    photoFromAlbumEnabled: Boolean = true,
    flashButtonEnabled: Boolean = true,
    focusCameraEnabled: Boolean = true
) = Intent(context, CameraActivity::class.java).also {
    it.putExtra(KEY_OCR_ENABLED_EXTRA, ocrEnabled)
    it.putExtra(KEY_PHOTO_FROM_ALBUM_ENABLED, photoFromAlbumEnabled)
    it.putExtra(KEY_CAMERA_TOP_TEXT, topText)
    it.putExtra(KEY_FLASH_BUTTON_ENABLED, flashButtonEnabled)
    it.putExtra(KEY_FOCUS_CAMERA_ENABLED, focusCameraEnabled)
}

class CameraActivity : AppCompatActivity(), CameraFragmentListener {


    /**
     * Session options shared with the fragments. With photoLimit at 1, the first saved photo
     * already meets CameraFragment's size >= photoLimit check.
     */
    private var ocrEnabled = false
    private var showPreview = false
    private var topText: String? = null
    private var photoLimit = 1
    private var photoFromAlbumEnabled = true
    private var flashButtonEnabled = true
    private var focusCameraEnabled = true

    /**
     * These getters and setters make up the CameraFragmentListener contract, which fragments reach
     * by casting their activity.
     */
    override fun getOcrEnabled() = ocrEnabled
    override fun setOcrEnabled(ocrEnabled: Boolean) { this.ocrEnabled = ocrEnabled }
    override fun getShowPreview() = showPreview
    override fun setShowPreview(preview: Boolean) { showPreview = preview }
    override fun getTopText() = topText
    override fun setTopText(topText: String?) { this.topText = topText }
    override fun getPhotoLimit() = photoLimit
    override fun setPhotoLimit(photoLimit: Int) { this.photoLimit = photoLimit }
    override fun getPhotoFromAlbumEnabled() = photoFromAlbumEnabled
    override fun setPhotoFromAlbumEnabled(photoFromAlbumEnabled: Boolean) { this.photoFromAlbumEnabled = photoFromAlbumEnabled }
    override fun getFlashButtonEnabled() = flashButtonEnabled
    override fun setFlashButtonEnabled(flashButtonEnabled: Boolean) { this.flashButtonEnabled = flashButtonEnabled }
    override fun getFocusCameraEnabled() = focusCameraEnabled
    override fun setFocusCameraEnabled(focusCameraEnabled: Boolean) { this.focusCameraEnabled = focusCameraEnabled }

    private lateinit var activityCameraBinding: ActivityCameraBinding

    private fun hideSystemUI() {
        // Hide the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The controller is built on the fragment container view, so activityCameraBinding must
        // already be inflated.
        val controller = WindowInsetsControllerCompat(window, activityCameraBinding.fragmentContainer)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars only for a while, after which they hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extras fall back to the same values as CameraActivityIntent's defaults. The
        // exceptions are ocrEnabled, which falls back to false, and topText, which falls back to
        // null.
        ocrEnabled = intent.getBooleanExtra(KEY_OCR_ENABLED_EXTRA, false)
        topText = intent.getStringExtra(KEY_CAMERA_TOP_TEXT)
        photoFromAlbumEnabled = intent.getBooleanExtra(KEY_PHOTO_FROM_ALBUM_ENABLED, true)
        flashButtonEnabled = intent.getBooleanExtra(KEY_FLASH_BUTTON_ENABLED, true)
        focusCameraEnabled = intent.getBooleanExtra(KEY_FOCUS_CAMERA_ENABLED, true)

        activityCameraBinding = ActivityCameraBinding.inflate(layoutInflater)

        // The container has to be in the layout before the transaction below uses its id. The
        // transaction runs only when savedInstanceState is null, because on recreation the
        // fragment manager restores the shown fragment itself.
        setContentView(activityCameraBinding.root)
        // The camera's navigation starts at the permission check.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(activityCameraBinding.fragmentContainer.id, PermissionsFragment()).commit()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // On API 29 only, back finishes through finishAfterTransition instead of the default
        // handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * ArrayList(photoList) gives putExtra a Serializable list. When ocrAmount is null the amount
     * extra is left out, so the caller has to check for it.
     */
    override fun onPhotosTaken(photoList: List<String>, ocrAmount: Double?) {
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(KEY_PHOTO_LIST_RESULT_EXTRA, ArrayList(photoList))
            ocrAmount?.let { amount ->
                it.putExtra(KEY_OCR_AMOUNT_RESULT_EXTRA, amount)
            }
        })
        finish()
    }

    /**
     * The picked file comes back as the result intent's data, with no photo list extra.
     */
    override fun onFileFromGallerySelected(fileUri: Uri) {
        setResult(Activity.RESULT_OK, Intent().also {
            it.data = fileUri
        })
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Posting on the container defers the call by IMMERSIVE_FLAG_TIMEOUT. Because it runs on
        // every resume, bars shown while the activity was in the background are hidden again.
        activityCameraBinding.fragmentContainer.postDelayed({
            hideSystemUI()
        }, IMMERSIVE_FLAG_TIMEOUT)
    }

    // Volume-down presses are forwarded as a local broadcast.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        // Returning true consumes the press, so the default volume handling does not run; other
        // keys go to super.
        KeyEvent.KEYCODE_VOLUME_DOWN -> {
            val intent = Intent(KEY_EVENT_ACTION)
            intent.putExtra(KEY_EVENT_EXTRA, keyCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }


}

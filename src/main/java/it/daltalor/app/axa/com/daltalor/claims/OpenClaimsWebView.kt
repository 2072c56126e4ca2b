/*
 * Shows a claims web page in a WebView and lets its image upload fields take either a new camera
 * photo or an existing image. onViewCreated sets up the WebView, puts the stored user token into
 * an Authorization header for the first load, and installs a chrome client whose onShowFileChooser
 * saves the page's callback in uploadMessage. When the camera permission is already held, a
 * chooser starts at once; otherwise a permission request goes out and onRequestPermissionsResult
 * starts the same chooser. onActivityResult then passes the picked content URI, or the photoURI
 * the camera wrote to, back to that saved callback. The close button and the back press both
 * restore the bottom navigation and hide the page.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.transition.Slide

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.createTempImageFile
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentOpenClaimsWebViewBinding
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository

import java.io.File

/**
 * Hides the main activity's bottom navigation while shown, and its fields carry state from the
 * file chooser callback through to the activity result.
 */
class OpenClaimsWebView : BaseFragment() {
    private lateinit var binding: FragmentOpenClaimsWebViewBinding
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Filled in onViewCreated before the single loadUrl call, so these headers go with the first
     * page request.
     */
    val headerMap = HashMap<String, String>()
    lateinit var currentContext: Context
    /**
     * The page's pending file chooser callback, kept until a result, a refusal or a cancel is
     * delivered to it.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * URI of the temp file the camera is told to write into. onActivityResult reads it back when
     * the result carries no data URI, which is how a capture with EXTRA_OUTPUT returns.
     */
    var photoURI: Uri? = null
    /**
     * The safe cast yields null instead of throwing when the host is another activity.
     */
    private fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The binding is kept in a field because the listeners and the WebView callbacks reach the
        // views through it later.
        binding = FragmentOpenClaimsWebViewBinding.inflate(inflater, group, false)
        return binding.root
    }

    /**
     * The header and both clients are set before loadUrl, so the token goes with the request and
     * the first onPageFinished is caught.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (activity as MainActivity).setBottomNavVisibility(false)

        /**
         * Recovery of the stored token
         * */
        headerMap["Authorization"] = ProfileStore.getInstance().userToken.toString()

        // Comes from newInstance. When it is absent nothing is loaded and the loading view stays
        // up.
        val myUrl = arguments?.getString(MY_URL)

        val loadingContent = view.findViewById<RelativeLayout>(R.id.fragmentProgressBarContent)
        fragmentShowLoading(loadingContent)
        // The WebView stays hidden until onPageFinished, so the loading view covers the page while
        // it renders.
        binding.webview.visibility = View.GONE

        // DOM storage and JavaScript are on for the page's scripts. Pinch zoom works, but the
        // on-screen zoom buttons are hidden.
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.displayZoomControls = false
        binding.webview.settings.builtInZoomControls = true

        /**
         * All input[type=file] behaviours are handled here
         * */
        binding.webview.webChromeClient = object : WebChromeClient() {
            // Every branch returns true, which tells the WebView the chooser is handled and
            // uploadMessage will be answered later.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Saved before any branch so that the immediate path, the permission result path
                // and the refusal path all answer the same callback.
                uploadMessage = filePathCallback
                if (permissionRepository.isGranted(CAMERA)) {
                    var takePictureIntent: Intent?
                    takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Ensure that there's a camera activity to handle the intent
                    if (takePictureIntent.resolveActivity(currentContext.packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null

                        // Photo output extras are added only when a temp file is returned.
                        photoFile = createTempImageFile(context)

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The authority must match a FileProvider declared for the app, or
                            // getUriForFile throws.
                            photoURI = FileProvider.getUriForFile(
                                context!!,
                                "com.dalnetix.app.daltalor.it.provider",
                                photoFile
                            )
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SCREEN_ORIENTATION,
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            )
                            takePictureIntent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            // 2 * 1024 * 1024 gives 2,097,152 bytes, the size limit passed to the
                            // camera app.
                            val size = 1024.0
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SIZE_LIMIT,
                                (2 * size * size).toLong()
                            )
                        }
                    }

                    // Create the content picker intent
                    val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    // The picker offers only openable image content, and the camera intent is
                    // listed beside it as an initial choice.
                    contentSelectionIntent.apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"

                        // Combine intents
                        val intentArray = arrayOf(takePictureIntent)
                        // EXTRA_INTENT is the chooser's main action, and EXTRA_INITIAL_INTENTS are
                        // listed ahead of its targets.
                        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                            putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                        }
                        // Start activity
                        startActivityForResult(chooserIntent, Globals.REQUEST_SELECT_FILE)
                    }
                    return true
                }
                // Without the permission, the repository picks a path. If the user can still be
                // asked, a request goes out with CAMERA_PERMISSION and onRequestPermissionsResult
                // handles the answer. After a permanent refusal, the page callback gets null and
                // an alert explains why.
                permissionRepository.checkPermission(
                    permission = CAMERA,
                    okCallback = {},
                    koCallback = {
                        requestPermissions(arrayOf(CAMERA), CAMERA_PERMISSION)
                    },
                    dontAskKoCallback = {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                        activity?.let {
                            showPermissionAlertInfo(
                                it,
                                R.string.label_generic_alert_permission_camera_description
                            )
                        }
                    }
                )
                return true
            }
        }

        /**
         * Shows the webview and hides the loading once the page is loaded
         * */
        binding.webview.webViewClient = object : WebViewClient() {
            // Runs after every finished navigation, so showing the page and hiding the loader
            // repeat on each one.
            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                // Acts only while the progress container is still found in this fragment's layout.
                if (view.findViewById<View>(R.id.fragmentProgressBarContent) != null) {
                    binding.webview.visibility = View.VISIBLE
                    fragmentHideLoading(view.findViewById<RelativeLayout>(R.id.fragmentProgressBarContent))
                }
            }
        }
        if (myUrl != null) {
            binding.webview.loadUrl(myUrl, headerMap)
        }
        // Closing restores the navigation, hides the page and its loader, and returns to the root
        // fragment.
        binding.btnClose.setOnClickListener {
            returnTransition = Slide(Gravity.END)
            (activity as MainActivity).setBottomNavVisibility(true)
            binding.webview.visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.fragmentProgressBarContent).visibility = View.GONE
            fragmentInteractionListener?.getNav()?.gotToTheRootFragmentBack()
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled. grantResults[0] is the result for the single
        // CAMERA permission that was requested.
        when (requestCode) {
            CAMERA_PERMISSION -> {
                // If request is cancelled, the result arrays are empty
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    /*
                     * Open file browser
                     *
                     * */
                    var takePictureIntent: Intent?
                    takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Ensure that there's a camera activity to handle the intent
                    if (takePictureIntent.resolveActivity(currentContext.packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        // Builds the same chooser as onShowFileChooser. Here requireContext throws
                        // if the fragment is no longer attached.
                        photoFile = createTempImageFile(context)

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            photoURI = FileProvider.getUriForFile(
                                requireContext(),
                                "com.dalnetix.app.daltalor.it.provider",
                                photoFile
                            )
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SCREEN_ORIENTATION,
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            )
                            takePictureIntent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            val size = 1024.0
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SIZE_LIMIT,
                                (2 * size * size).toLong()
                            )
                        }
                    }

                    // Create the content picker intent
                    val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"

                        // Combine intents
                        val intentArray = arrayOf(takePictureIntent)
                        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                            putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                        }
                        // Start activity
                        startActivityForResult(chooserIntent, Globals.REQUEST_SELECT_FILE)
                    }
                } else {
                    // On denial or a cancelled request, the page callback gets null so its file
                    // input is released.
                    uploadMessage?.onReceiveValue(null)
                }
            }
        }
    }

    /**
     * Delivers the picked or captured image to the pending
     * file chooser callback opened by the webchromeclient's
     * onShowFileChooser when the input[type=file] tag is
     * clicked in the webview.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mainActivity = getMainActivity()
        // REQUEST_SELECT_FILE has two outcomes: a result code of OK delivers files, and a cancel
        // delivers an empty URI.
        if (resultCode == Activity.RESULT_OK && requestCode == Globals.REQUEST_SELECT_FILE) {
            try {
                mainActivity?.showQuickCode = false
                // A result with no pending callback is ignored.
                if (uploadMessage == null) return
                // A result with no intent or no data URI comes from the camera, so the callback
                // gets [photoURI]. A picked image, such as a gallery content URI, comes back in
                // data and parseResult turns it into the array.
                uploadMessage?.onReceiveValue(
                    if (data == null || data.data == null)
                        arrayOf(photoURI!!)
                    else
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                )

                // Cleared so that a later result does not answer a callback that has already been
                // completed.
                uploadMessage = null
            } catch (e: Exception) {
                // Any exception returns here and leaves uploadMessage as it was.
                return
            }
        }

        if (resultCode == Activity.RESULT_CANCELED && requestCode == Globals.REQUEST_SELECT_FILE) {
            // On cancel, the callback gets an array holding Uri.EMPTY rather than null.
            uploadMessage?.onReceiveValue(arrayOf(Uri.EMPTY))
            return
        }
    }

    /**
     * currentContext is read by the resolveActivity checks. onAttach runs before onViewCreated, so
     * it is set before any chooser can open.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentContext = context
        // listener is assigned only when the host implements OnFragmentInteractionListener.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Mirrors the close button, hiding the loader through fragmentHideLoading and returning
     * BaseFragment's answer for the back press.
     */
    override fun onBackPressed(): Boolean {
        returnTransition = Slide(Gravity.END)
        (activity as MainActivity).setBottomNavVisibility(true)
        binding.webview.visibility = View.GONE
        view?.findViewById<RelativeLayout>(R.id.fragmentProgressBarContent)
            ?.let { fragmentHideLoading(it) }
        return super.onBackPressed()
    }

    companion object {
        private const val MY_URL = "my_url"
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSION = 5353
        private const val CLOSE_CLIPPY = "close_clippy"
        /**
         * Bundle(2) only sets the initial capacity. The URL is the single entry stored under
         * MY_URL.
         */
        fun newInstance(url: String) = OpenClaimsWebView().also {
            it.arguments = Bundle(2).apply {
                putString(MY_URL, url)
            }
        }
    }
}

/*
 * Shows a web page inside a fragment. It loads the URL passed in the arguments with a token header
 * and turns the page's navigation into native outcomes. The WebViewClient catches result URLs and
 * telephone links, and sends results to openSuccessResult or openFailureResult, which push a
 * CaiResultFragment built from the stored back action and policy id. The WebChromeClient links the
 * page's geolocation and file-upload requests to runtime permissions. A file request stores the
 * page's callback in uploadMessage and the camera target in photoURI, and onActivityResult later
 * completes them, while permission answers go to onRequestPermissionsResult, which may reload the
 * page so it asks again.
 */
package it.daltalor.app.axa.com.daltalor.cai

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.createTempImageFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCaiDigitalWebviewBinding
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository

import java.io.File
import java.util.Locale

/**
 * Create instances through newInstance, because onCreateView reads its state from the arguments
 * Bundle and the result methods need backAction and policyid to be non-null.
 */
class CaiWebView : BaseFragment() {

    /**
     * Filled in onCreateView from the arguments; when url stays null the web view loads nothing.
     */
    var url : String? = null
    var token : String? = null
    /**
     * getString with a default returns "" when the key is missing, so these two are null only if
     * the fragment has no arguments at all.
     */
    var backAction : String? = null
    var policyid : String? = null
    private lateinit var binding: FragmentCaiDigitalWebviewBinding

    /**
     * Assigned in onAttach; onCreateView, onShowFileChooser and openExitDialog read it, so they
     * must not run before attach.
     */
    lateinit var currentContext : Context
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Fetched in onCreateView and read with !! in onRequestPermissionsResult to check whether GPS
     * is on.
     */
    private var mLocationManager : LocationManager? = null

    /**
     * The page's pending upload callback, set when the chooser is launched and cleared after a
     * successful result.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI the camera app writes to; it becomes the upload result when the returned Intent
     * carries no data.
     */
    var photoURI: Uri? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 260 is the request code of the file chooser started in onShowFileChooser
        if (resultCode == Activity.RESULT_OK && requestCode == Globals.REQUEST_SELECT_FILE) {
            try {
                // Returning from the chooser means the quick-code overlay should stay hidden.
                mainActivity?.showQuickCode = false
                if (uploadMessage == null) return
                // A camera capture with EXTRA_OUTPUT usually returns no data, so results becomes
                // arrayOf(photoURI); a picked gallery image returns data.data, which parseResult
                // turns into the array. If photoURI is null here, the !! throws, the catch returns
                // and the page gets no answer.
                val results =
                    if (data == null || data.data == null) arrayOf(
                        photoURI!!
                    ) else WebChromeClient.FileChooserParams.parseResult(
                        resultCode, data
                    )
                uploadMessage?.onReceiveValue(results)
                // Cleared so that a later result cannot call an old callback a second time.
                uploadMessage = null
            } catch (e: Exception) {
                return
            }
        }
        if (resultCode == Activity.RESULT_CANCELED && requestCode == Globals.REQUEST_SELECT_FILE) {
            // On cancel the page receives an array holding Uri.EMPTY; uploadMessage is not reset
            // here, and the next onShowFileChooser replaces it.
            uploadMessage?.onReceiveValue(arrayOf(Uri.EMPTY))
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentContext = context
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainActivity?.showQuickCode = false
        arguments?.let {
            url = it.getString("url", null)
            token = it.getString("token", null)
            backAction = it.getString("back", "")
            policyid = it.getString("policy_ID", "")
        }

        // The nullable cast keeps a missing service from throwing here; the later !! in
        // onRequestPermissionsResult still needs it to be present.
        mLocationManager = currentContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        var targetSystem = TargetType.RCI

        // The "clienttype" header is added only when the target's string form equals "DaltaLor";
        // otherwise only the token is sent.
        val headers = if ("DaltaLor" == targetSystem.toString()) {
            // token can be null; this map is passed as extra HTTP headers on the first loadUrl
            // only, not on pages loaded after it.
            mapOf("token" to token, "clienttype" to targetSystem.toString())
        } else {
            mapOf("token" to token)
        }

        binding = FragmentCaiDigitalWebviewBinding.inflate(inflater, container, false)

        binding.btnClose.setOnClickListener {
            openExitDialog()
        }

        // Both shouldOverrideUrlLoading overloads pass into onOverrideUrl, so the request-based
        // and string-based callbacks behave the same way.
        binding.webview.webViewClient = object : WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                return onOverrideUrl(url, view)

            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return onOverrideUrl(url, view)
            }

            private fun onOverrideUrl(url: String?, view: WebView?): Boolean {
                // Any URL that contains "daltalor" in any letter case counts as the flow's result.
                // "success" wins over "failure", and a failure without a "message" parameter opens
                // nothing but is still blocked.
                if (url?.contains("daltalor", true)!!) {
                    // Example: "...?success=true" opens the success screen, and
                    // "...?failure=true&message=Timeout" calls openFailureResult("Timeout").
                    // getBooleanQueryParameter reads "false" or "0" as false and any other present
                    // value as true.
                    val uri: Uri = Uri.parse(url)
                    val success = uri.getBooleanQueryParameter("success", false)
                    val failure = uri.getBooleanQueryParameter("failure", false)
                    if (success) {
                        openSuccessResult()
                    } else if (failure) {
                        val message = uri.getQueryParameter("message")
                        if (message != null) {
                            openFailureResult(message)
                        }
                    }

                    return true // the result url is handled here, not loaded
                }

                // ACTION_DIAL only fills in the number in the dialer and needs no call permission;
                // the page is then reloaded in place.
                if (url?.startsWith("tel:") == true) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    this@CaiWebView.startActivity(intent)
                    view?.reload()
                    return true //redirect the browser to external dialer

                } else {
                    return false // let the webview load the url

                }
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient(){
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {

                // Once the app holds fine location, the origin is allowed and the grant is
                // retained. Request code POSITION_PERMISSION is handled in onRequestPermissionsResult, which
                // reloads the page so it can ask again.
                if(!permissionRepository.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // While fine location is missing: the first lambda grants the origin, the
                    // second asks the system with POSITION_PERMISSION, and the trailing lambda
                    // shows the GPS alert and reloads the page when it reports true.
                    permissionRepository.checkPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION, {
                            callback?.invoke(origin,true,true)
                    }, {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), CaiWebViewKt.POSITION_PERMISSION)
                    },{
                    }){
                            showGPSNativePermissionAlert {
                                if(it)
                                    jsReloadPage()
                            }
                        }
                }
                else
                    callback?.invoke(origin,true,true)
            }
            
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Returning true tells WebView that filePathCallback will be answered later
                // through onActivityResult; returning false means the chooser was not opened.
                return if (permissionRepository.isGranted(Manifest.permission.CAMERA)) {
                    uploadMessage = filePathCallback
                    val takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(currentContext.packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        // If no temp file is created, the camera intent gets no EXTRA_OUTPUT but
                        // is still offered in the chooser below.
                        photoFile = createTempImageFile(
                            context
                        )
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The authority string must match the FileProvider declared in the
                            // manifest, or getUriForFile throws.
                            photoURI = FileProvider.getUriForFile(
                                context!!, "com.dalnetix.app.daltalor.it.provider",
                                photoFile
                            )
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SCREEN_ORIENTATION,
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            )
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_FULL_SCREEN,
                                true
                            )
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                photoURI
                            )
                            // 1024 * 1024 * 2 = 2,097,152 bytes.
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_SIZE_LIMIT,
                                (1024 * 1024 * 2).toLong()
                            ) //limit to 2 MB
                        }
                    }
                    val contentSelectionIntent =
                        Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentSelectionIntent.type = "image/*"
                    // The camera intent sits next to the image picker as an extra choice in the
                    // system chooser.
                    val intentArray: Array<Intent> = arrayOf(takePictureIntent)
                    val intent = Intent(Intent.ACTION_CHOOSER)
                    intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    // The result returns to onActivityResult with this same request code.
                    startActivityForResult(intent, Globals.REQUEST_SELECT_FILE)
                    true
                } else {
                    permissionRepository.checkPermission(Manifest.permission.CAMERA,
                        {
                        },
                        {
                            // The answer comes back in onRequestPermissionsResult under
                            // CAMERA_PERMISSION.
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), CaiWebViewKt.CAMERA_PERMISSION)
                        },
                        {
                            activity?.let {
                                showPermissionAlertInfo(it,
                                    R.string.label_generic_alert_permission_camera_description)
                            }
                        }
                    )
                    // The page's callback is not stored in this branch, so after the permission is
                    // granted the user must start the upload again.
                    false
                }
            }

            override fun onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt()
            }

        }


        binding.webview.settings.domStorageEnabled = true
        // JavaScript must stay enabled because jsReloadPage works through a javascript: URL.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.displayZoomControls = false
        binding.webview.settings.builtInZoomControls = true

        url?.let {
            binding.webview.loadUrl(it, headers)
        }

        // The result buttons are always hidden; outcomes are shown by CaiResultFragment.
        binding.btnKo.visibility = View.GONE
        binding.btnOk.visibility = View.GONE

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // CAMERA_PERMISSION: camera permission request, POSITION_PERMISSION: fine location permission request
        if(requestCode == CaiWebViewKt.CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) //Alert informative to enable the camera permission
        {
            activity?.let {
                showPermissionAlertInfo(it,
                    R.string.label_generic_alert_permission_camera_description)
            }
        }

        if(requestCode == CaiWebViewKt.POSITION_PERMISSION && grantResults.isNotEmpty()) {
            // Records that fine location has been requested at least once, whether it was granted
            // or not.
            permissionRepository.saveFirstTimeRequested(Manifest.permission.ACCESS_FINE_LOCATION, true)

            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // A grant alone is not enough for a position fix; if GPS is off, the user is asked
                // to turn it on before the reload.
                if(mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    jsReloadPage()
                } else {
                    showGPSNativePermissionAlert {
                        if(it)
                            jsReloadPage()
                    }
                }

            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial, the rationale flag is false once the user has chosen not to
                    // be asked again, so it is saved as whether the app may ask again.
                    val askAgain: Boolean = (activity!!.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))

                    permissionRepository.saveCanAsk(Manifest.permission.ACCESS_FINE_LOCATION, askAgain)
                }
            }
        }
    }

    companion object {

        const val TAG = "CaiWebView"
        const val ON_BACK_SOVRALANDING = "obs"
        const val ON_BACK_POLICY = "obp"


       /**
        * The keys written here must match the ones read in onCreateView.
        */
       @JvmStatic
        fun newInstance(url: String, token: String, onback: String, fullPolicyId: String) =
            CaiWebView().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("token", token)
                    putString("back", onback)
                    putString("policy_ID", fullPolicyId)
                }
            }
    }

    /**
     * Null when the fragment is hosted by another activity, so the showQuickCode writes are then
     * skipped.
     */
    private val mainActivity: MainActivity?
        get() {
            val hostActivity = activity
            return if (hostActivity is MainActivity) hostActivity else null
        }

    /**
     * Cancelling keeps the user on the page, while confirming treats leaving as a failure with an
     * empty message.
     */
    fun openExitDialog()
     {

         val alertExitDialog = AlertDialog.Builder(currentContext)
             .setTitle(getRemoteString(resources,R.string.label_generic_alert_permission_title).uppercase(Locale.getDefault()))
             .setMessage(getRemoteString(resources,R.string.label_cai_alert_descr))
             .setNegativeButton(
                 getRemoteString(resources,R.string.general_alert_button_logout_cancel_title).uppercase(Locale.getDefault())
             ) { dialog, _ -> dialog.dismiss() }
             .setPositiveButton(getRemoteString(resources,R.string.label_confirm_uppercase)) { _, _ ->
                 openFailureResult()
             }

         alertExitDialog.create().show()

    }

    internal fun jsReloadPage()
    {
        // Reloads the current page through JavaScript so that it asks for location or permissions
        // again.
        binding.webview.loadUrl("javascript:window.location.reload( true )")
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the fragment is left only through this dialog
        // or a result screen.
        openExitDialog()
        return true
    }

    /**
     * Builds the ERROR result; the !! on backAction and policyid throws if the fragment was
     * created without arguments.
     */
    fun openFailureResult(errormessage: String = "") {

        val failureFragment = CaiResultFragment.newInstance(CaiResultFragment.CaiStatus.ERROR, backAction!!, policyid!!, errormessage)
        // fragmentInteractionListener comes from BaseFragment; if it or its navigator is null, no
        // screen is pushed.
        fragmentInteractionListener?.getNav()?.goWithHorizontalSlide(failureFragment)
    }

    fun openSuccessResult() {

        // Same path as openFailureResult but with SUCCESS status and no message.
        val successFragment = CaiResultFragment.newInstance(CaiResultFragment.CaiStatus.SUCCESS, backAction!!, policyid!!)
        fragmentInteractionListener?.getNav()?.goWithHorizontalSlide(successFragment)
    }
}

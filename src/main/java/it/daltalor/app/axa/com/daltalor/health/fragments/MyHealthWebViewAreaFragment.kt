/*
 * Shows an authenticated web area inside a fragment and connects it to native screens and other
 * apps. onViewCreated reads the checkup flag, puts the user token into headerMap, picks the start
 * URL, loads it, wires the bottom-sheet menu and then configures the WebView through
 * loadHealthArea. The WebViewClient checks each requested URL; known endpoints stop the page and
 * open native flows, while tel, mail and PDF links go to other apps. File uploads pass through
 * uploadMessage: onShowFileChooser stores the page's callback, a camera/gallery chooser or a
 * permission request follows, and onActivityResult or the denial path answers it.
 */
package it.daltalor.app.axa.com.daltalor.health.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.cai.CaiWebViewKt
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.createTempImageFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.MyHealthWebViewAreaBinding
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestsListFragment
import it.daltalor.app.axa.com.daltalor.profile.ContactsFragment
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository

/**
 * When destinationUrl is non-null it overrides the remote-config start URL in onViewCreated;
 * newInstance leaves it null and passes only the checkup choice through arguments.
 */
class MyHealthWebViewAreaFragment(
    val destinationUrl: String? = null
) : BaseFragment() {

    /**
     * Set in onCreateView; most later uses assert it with !!, so those methods must run only while
     * the view exists.
     */
    private var binding: MyHealthWebViewAreaBinding? = null

    private var isAlreadyCreated = false
    private var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Captured from the title view in loadHealthArea so the title can be re-padded with the same
     * left, top and bottom values.
     */
    private var titlePaddingLeft = 0
    private var titlePaddingTop = 0
    private var titlePaddingBottom = 0

    /**
     * The page's pending file-chooser callback, stored by onShowFileChooser and answered by
     * onActivityResult, onRequestPermissionsResult or the permission-alert lambda.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Sent with every loadUrl in this class; onViewCreated fills the Authorization entry before
     * the first load, and the bottom-sheet items reuse the same map.
     */
    val headerMap: HashMap<String, String> = HashMap()

    /**
     * Start address chosen in onViewCreated; the documents item reloads it and the activity item
     * appends a path to it.
     */
    var url = ""

    /**
     * Nullable because onViewCreated reads it with arguments?.getBoolean, which gives null when no
     * arguments were set; only true selects the checkup URL.
     */
    var isCheckup: Boolean? = false

    companion object {
        @JvmStatic
        fun newInstance(isCheckup: Boolean): MyHealthWebViewAreaFragment {
            return MyHealthWebViewAreaFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isCheckup", isCheckup)
                }
            }
        }
    }

    /**
     * Null when the host is not a MainActivity; used only to clear showQuickCode after a file
     * result.
     */
    private val mainActivity: MainActivity? get() = activity as? MainActivity

    /**
     * Attaches the BottomSheetBehavior to the sheet view and wires its header and menu items; the
     * sheet's starting state is left untouched.
     */
    private fun createAndOpenBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(binding!!.mainBottomSheet.healthAreaBottomSheet)

        binding!!.mainBottomSheet.ilMioProfilo.setOnClickListener {
            // Any state other than expanded, such as half-expanded or collapsed, expands on tap;
            // only an expanded sheet collapses.
            if (sheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        sheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The overlay is visible while the sheet moves or is open and gone when it is
                // collapsed or hidden, so the page behind is covered while the menu is up.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding!!.healthOverlay.healthOverlay.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                        // After the first drag or settle, the sheet can no longer be swiped into
                        // the hidden state.
                        sheetBehavior!!.isHideable = false
                        binding!!.healthOverlay.healthOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding!!.healthOverlay.healthOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding!!.healthOverlay.healthOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding!!.healthOverlay.healthOverlay.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        //click listeners to web view

        binding!!.mainBottomSheet.healthPolicies.setOnClickListener {
            // Each menu item follows the same steps: log an analytics event when the analytics
            // instance exists, load a target into the same WebView with the auth headers, then
            // collapse the sheet, which hides the overlay through the callback above.
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent(
                    "navbar_l1_area_salute", "", mapOf("parent" to "area_salute"))
            }
            binding?.webview?.loadUrl(BottomSheetEndpoint.HEALTH_POLICIES.endpoint, headerMap)
            sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding!!.mainBottomSheet.myDocuments.setOnClickListener {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent(
                    "navbar_l2_i_miei_documenti",
                    "",
                    mapOf("parent" to "area_salute"))
            }
            // Loads the start URL again, returning the WebView to the first page.
            binding?.webview?.loadUrl(url, headerMap)
            sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding!!.mainBottomSheet.memo.setOnClickListener {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent(
                    "navbar_l2_promemoria",
                    "",
                    mapOf("parent" to "area_salute"))
            }
            binding?.webview?.loadUrl(BottomSheetEndpoint.TRACKING.endpoint, headerMap)
            sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding!!.mainBottomSheet.activity.setOnClickListener {
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics!!.logEvent(
                    "navbar_l2_attivita",
                    "",
                    mapOf("parent" to "area_salute"))
            }
            // Plain string concatenation onto the start URL, with no separator handling.
            binding?.webview?.loadUrl(url + "/teleconsultation/appointments/tracking", headerMap)
            sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Opens SxClippyFragment with the OPEN_HEALTH_REQUEST shortcut and the request type in its
     * bundle; the interceptor passes "rimborso", "diretta" or "diaria". The "ASU" event is sent to
     * both analytics channels.
     */
    private fun openHealthRequest(type: String) {
        val shortcut = ClippyShortcut.OPEN_HEALTH_REQUEST
        val bundle = Bundle().apply {
            putString("type", type)
        }

        val clippy = SxClippyFragment.newInstance(shortcut, bundle = bundle)

        fragmentInteractionListener?.nav?.goWithVerticalSlide(clippy)

        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.logEvent("LOG", "ASU")
        }
        trackEvent("ASU")
    }

    /**
     * Same navigation and "ASU" logging as openHealthRequest, but it opens the native requests
     * list instead.
     */
    private fun openMyRequests() {
        fragmentInteractionListener?.nav?.goWithVerticalSlide(MyHealthRequestsListFragment.newInstance())

        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.logEvent("LOG", "ASU")
        }
        trackEvent("ASU")
    }

    /**
     * Shows the loading indicator, which onPageStarted or onPageFinished later hides, then sets
     * WebView options and clients; it loads no URL itself.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadHealthArea() {

        fragmentInteractionListener?.showLoading()

        titlePaddingLeft = binding!!.title.paddingStart
        titlePaddingTop = binding!!.title.paddingTop
        titlePaddingBottom = binding!!.title.paddingBottom
        // Reapplies the captured padding with the right side set to zero.
        binding!!.title.setPadding(titlePaddingLeft, titlePaddingTop, 0, titlePaddingBottom)

        binding!!.webview?.settings?.domStorageEnabled = true
        binding!!.webview?.settings?.javaScriptEnabled = true
        // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
        binding!!.webview?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        binding!!.webview?.webChromeClient = object : WebChromeClient() {
            // When the page asks for a new window, the link under the last hit test opens in an
            // external app through ACTION_VIEW. Returning false tells the WebView that no window
            // was created, and without a hit-test target nothing opens.
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message,
            ): Boolean {
                val result = view.hitTestResult
                val href = result.extra ?: return false
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                return false
            }

            // Returning true on both branches means the fragment keeps the callback and must
            // answer it later, even while a permission request is pending.
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                uploadMessage = filePathCallback

                // With the camera allowed, builds a chooser whose main intent is the image picker,
                // with camera capture as an extra option. The capture intent gets an output file
                // only if a camera app resolves and a temp file is created; otherwise it is listed
                // without one.
                if (permissionRepository.isGranted(Manifest.permission.CAMERA)) {
                    var takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    context?.let {
                        if (takePictureIntent.resolveActivity(it.packageManager) != null) {
                            val photoFile = createTempImageFile(it)
                            if (photoFile != null) {
                                // photoURI is where the camera writes the picture;
                                // onActivityResult falls back to it when the result intent carries
                                // no data.
                                photoURI = FileProvider.getUriForFile(context!!,
                                    "com.dalnetix.app.daltalor.it.provider",
                                    photoFile)
                                takePictureIntent.putExtra("android.intent.extra.screenOrientation",
                                    1)
                                takePictureIntent.putExtra(
                                    "android.intent.extra.fullScreen", true)
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            }
                        }
                    }

                    val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentIntent.type = "image/*"

                    val intentArray = arrayOf(takePictureIntent)

                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent)
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                    // The choice comes back in onActivityResult under REQUEST_SELECT_FILE.
                    startActivityForResult(chooserIntent, Globals.REQUEST_SELECT_FILE)

                } else {
                    // The first lambda does nothing; the second asks for CAMERA with
                    // CAMERA_PERMISSION, handled in onRequestPermissionsResult; the third shows
                    // the camera alert and answers the chooser with null, which cancels the
                    // upload.
                    permissionRepository.checkPermission(
                        Manifest.permission.CAMERA,
                        {},
                        {
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), CaiWebViewKt.CAMERA_PERMISSION)
                        },
                        {
                            activity?.showPermissionAlertInfo(R.string.label_generic_alert_permission_camera_description)
                            uploadMessage?.onReceiveValue(null)
                            uploadMessage = null
                        }
                    )
                }

                return true
            }
        }
        binding!!.backButton?.setOnClickListener {
            val webView = binding?.webview
            // Moves back only through WebView history; on the first page the button does nothing.
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            }
        }

        binding!!.webview?.webViewClient = object : WebViewClient() {
            // WebView calls this off the main thread for every resource request, which is why
            // stopping the page and navigating are posted to the view. Matching is by substring
            // and the first matching endpoint wins; the super result is still returned, so the
            // request itself is not blocked.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // A null request becomes the text "null" here rather than throwing.
                val currentUrl = request?.url.toString()
                changeBackButtonVisibility()
                if (currentUrl.contains(HealthEndpoint.CLAIM_REFUND.endpoint)) {
                    view?.post { view.stopLoading() }
                    view?.post { openHealthRequest("rimborso") }
                } else if (currentUrl.contains(HealthEndpoint.CLAIM_PIC.endpoint)) {
                    view?.post { view.stopLoading() }
                    view?.post { openHealthRequest("diretta") }
                } else if (currentUrl.contains(HealthEndpoint.CLAIM_DIARIA.endpoint)) {
                    view?.post { view.stopLoading() }
                    view?.post { openHealthRequest("diaria") }
                } else if (currentUrl.contains(HealthEndpoint.CLAIM_LIST.endpoint)) {
                    view?.post { view.stopLoading() }
                    view?.post { openMyRequests() }
                } else if (currentUrl.contains(HealthEndpoint.EMERGENCY_NUMBER.endpoint)) {
                    view?.post { view.stopLoading() }
                    view?.post { fragmentInteractionListener?.nav?.goToImmediate(ContactsFragment.newInstance()) }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                fragmentInteractionListener?.hideLoading()
            }


            // Returning true keeps the WebView from navigating itself. Tel links open the dialer,
            // mail links open a compose screen, and anything else not matched is left to the
            // default handling.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val currentUrl = request?.url.toString()
                when {
                    currentUrl.startsWith(HealthPrefix.TEL.prefix) -> {
                        view?.post { view.stopLoading() }
                        Intent(Intent.ACTION_DIAL).also {
                            it.data = Uri.parse(currentUrl)
                            startActivity(it)
                        }
                        return true
                    }
                    currentUrl.startsWith(HealthPrefix.MAIL.prefix) -> {
                        view?.post { view.stopLoading() }
                        Intent(Intent.ACTION_SENDTO).also {
                            it.data = Uri.parse(currentUrl)
                            startActivity(it)
                        }
                        return true
                    }
                    // Matches "pdf" anywhere in the URL, in the path or the query.
                    currentUrl.contains("pdf") -> {
                        view?.post { view.stopLoading() }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(currentUrl), "application/pdf")
                        // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY

                        val pm = activity?.packageManager
                        // If no app handles application/pdf, an untyped ACTION_VIEW lets the
                        // system pick any handler for the URL.
                        if (pm == null || intent.resolveActivity(pm) == null) {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(currentUrl)
                            startActivity(i)
                        } else {
                            startActivity(intent)
                        }
                        return true
                    }
                    else -> return super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Hides the loader as soon as a page starts, so the indicator does not wait for
            // onPageFinished.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                fragmentInteractionListener?.hideLoading()
            }
        }
    }

    private fun changeBackButtonVisibility() {
    }

    /**
     * Set while the camera intent is built and read in onActivityResult when the result has no
     * data.
     */
    var photoURI: Uri? = null
    /**
     * Handles only REQUEST_SELECT_FILE. On OK it delivers the picked or captured URIs and clears
     * uploadMessage; on cancel it answers with a one-element array holding Uri.EMPTY.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Globals.REQUEST_SELECT_FILE) {
            try {
                mainActivity?.showQuickCode = false
                if (uploadMessage == null) return
                val results = if (data == null || data.data == null) {
                    // For example, a camera app that saved to EXTRA_OUTPUT and returned no data
                    // intent makes photoURI the single result.
                    arrayOf(photoURI!!)
                } else {
                    // Used when the picker returned a data intent; parseResult extracts the chosen
                    // URIs from it.
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                }
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(results)
                }
                uploadMessage = null
            } catch (e: Exception) {
                // ignored
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == Globals.REQUEST_SELECT_FILE) {
            if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(arrayOf(Uri.EMPTY))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container; the fragment system adds the root view
        // itself.
        binding = MyHealthWebViewAreaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Reached after the second checkPermission lambda asks for the camera. On grant it builds the
     * same chooser as onShowFileChooser; on denial or an empty result it answers the page with
     * null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CaiWebViewKt.CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                var takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                context?.let {
                    if (takePictureIntent.resolveActivity(it.packageManager) != null) {
                        val photoFile = createTempImageFile(context)
                        if (photoFile != null) {
                            photoURI = FileProvider.getUriForFile(requireContext(),
                                "com.dalnetix.app.daltalor.it.provider",
                                photoFile)
                            takePictureIntent.putExtra("android.intent.extra.screenOrientation", 1)
                            takePictureIntent.putExtra("android.intent.extra.fullScreen", true)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            // 1024 × 1024 × 2 = 2,097,152 bytes; only this path sets a size limit,
                            // and the already-granted path in onShowFileChooser does not.
                            takePictureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
                                (1024.0 * 1024.0 * 2.0).toLong())
                        }
                    }
                }

                val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentIntent.type = "image/*"

                val intentArray = arrayOf(takePictureIntent)

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                startActivityForResult(chooserIntent, Globals.REQUEST_SELECT_FILE)
            } else {
                uploadMessage?.onReceiveValue(null)
            }
        }
    }

    /**
     * Order matters here: the Authorization header and url must be set before the first loadUrl,
     * and binding must exist before the bottom sheet and loadHealthArea use it with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCheckup = arguments?.getBoolean("isCheckup")

        // Stored once per view creation, so every load in this fragment sends the token read here.
        headerMap["Authorization"] = ProfileStore.getInstance().userToken.toString()

        // destinationUrl wins when set; otherwise isCheckup true picks "url_health_area_checkup",
        // and false or null picks "url_health_area".
        url = when {
            this.destinationUrl != null -> {
                this.destinationUrl
            }

            isCheckup == true -> {
                getRemoteString("url_health_area_checkup")
            }

            else -> {
                getRemoteString("url_health_area")
            }

        }

        // This load starts before loadHealthArea installs the settings and clients below.
        binding?.webview?.loadUrl(url, headerMap)


        createAndOpenBottomSheet()

        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }

        // Marks the fourth item (index 3) of the activity's bottom navigation as checked while
        // this area is shown.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            .menu.getItem(3).isChecked = true

        // Runs last, after binding, headers and url are ready.
        loadHealthArea()
    }
}

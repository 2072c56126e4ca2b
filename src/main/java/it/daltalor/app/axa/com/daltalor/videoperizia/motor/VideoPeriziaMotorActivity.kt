/*
 * Shows a web page, taken from the launching intent's data URI, in a WebView that needs camera,
 * microphone and location. onCreate adds redirect=false to the URI, configures the WebView, asks
 * for any missing runtime permissions and loads the page. The chrome client grants in-page media
 * requests only to the URI's own scheme and host. When the permission dialog is answered, the page
 * reloads and GPS is checked, and a true answer from the GPS alert reloads the page again. Any
 * navigation whose URL has outcome set to success or error opens MainActivity and closes this
 * screen.
 */
package it.daltalor.app.axa.com.daltalor.videoperizia.motor

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.profile.getPermissionRepository

class VideoPeriziaMotorActivity : AppCompatActivity() {

    companion object {
        val TAG = "VideoPeriziaMotorAY"
        /**
         * Request code that onRequestPermissionsResult matches to recognise the answer to this
         * activity's own permission dialog.
         */
        val ON_PERMISSION_RESULT = 19071996
    }

    /**
     * Assigned in onCreate before setUpWebViewDefaults runs, because that method and the GPS alert
     * callback both read this field.
     */
    lateinit var  mWebRTCWebView: WebView

    private fun requestPermission() {
        // Runtime permissions exist only from API 23, so older devices skip this. Only permissions
        // not yet granted are collected, so one dialog covers all of them.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            val permissions = ArrayList<String>()
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.CAMERA)
            }
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.RECORD_AUDIO)
            }
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
            }
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                // When location is already granted there is no dialog for it, so GPS is checked
                // right away.
                checkGpsEnabled()
            }
            // An empty list means everything is already granted: no dialog is shown, so
            // onRequestPermissionsResult does not trigger a reload.
            if (permissions.isNotEmpty()) {
                requestPermissions(permissions.toTypedArray(), ON_PERMISSION_RESULT)
            }
        }
    }

    private fun checkGpsEnabled() {
        // Location is re-checked because this also runs after the dialog, where the user may have
        // refused it.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Only the fourth callback does anything. A true result from the alert reloads the
            // page.
            getPermissionRepository().checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                {},
                {},
                {},
                {
                    showGPSNativePermissionAlert {
                        if (it) {
                            mWebRTCWebView.evaluateJavascript(
                                "location.reload();",
                                null
                            )
                        }
                    }
                })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setUpWebViewDefaults(webView: WebView) {
        val settings = webView.settings

        // Enable Javascript
        settings.javaScriptEnabled = true

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // Enable pinch to zoom without the zoom buttons
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.setGeolocationEnabled(true)

        settings.loadsImagesAutomatically = true
        settings.allowFileAccess = true

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.mediaPlaybackRequiresUserGesture = false
        // Allow use of Local Storage
        settings.domStorageEnabled = true
        // Disable remote debugging via chrome://inspect
        WebView.setWebContentsDebuggingEnabled(false)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Forwards to the string overload so both overloads share one outcome check. A
                // null request becomes the string "null", which has no outcome parameter.
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                val outcome = uri.getQueryParameter("outcome")
                // For example, a URL ending in ?outcome=error starts MainActivity and finishes
                // this activity. Any other value, or none, changes nothing. The return value still
                // comes from super either way.
                if (outcome == "success" || outcome == "error") {
                    val intent = Intent(this@VideoPeriziaMotorActivity,
                        MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        val mCookieManager = CookieManager.getInstance()
        // Uses the field rather than the webView parameter, so the field must already be assigned
        // when this runs.
        mCookieManager.setAcceptThirdPartyCookies(mWebRTCWebView, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_perizia_motor)
        var uri = intent?.data

        if (uri != null) {
            // Existing query parameters are kept and redirect=false is appended. A missing URI
            // stays null, and loadUrl then receives the string "null".
            uri = uri.buildUpon().appendQueryParameter("redirect", "false").build()
        }
        mWebRTCWebView = findViewById(R.id.webview)
        setUpWebViewDefaults(mWebRTCWebView)
        requestPermission()
        mWebRTCWebView.loadUrl(uri.toString())
        mWebRTCWebView.webChromeClient = object : WebChromeClient() {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onPermissionRequest(request: PermissionRequest) {
                val origin = request.origin
                // A page origin gets every resource it requested only if its scheme and host equal
                // those of the loaded URI. Any other origin, or a null URI, is denied.
                if (uri != null && origin.scheme == uri?.scheme && origin.host == uri?.host) {
                    runOnUiThread { request.grant(request.resources) }
                } else {
                    runOnUiThread { request.deny() }
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Allows location for any origin, with retain set to false, so the WebView asks
                // again on later requests.
                callback.invoke(origin, true, false)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The page reloads whatever the grant results are, and the GPS check then re-reads the
        // location permission itself.
        if (requestCode == ON_PERMISSION_RESULT) {
            // reload the page after the permission dialog has been answered
            mWebRTCWebView.evaluateJavascript(
                "location.reload();",
                null
            )

            checkGpsEnabled()
        }
    }
}

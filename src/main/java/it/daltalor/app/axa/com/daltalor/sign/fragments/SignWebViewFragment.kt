/*
 * Hosts the signing web page and turns where it navigates into an outcome. newInstance puts url,
 * policyId and ndg in the arguments and keeps the two callbacks as fields. onCreateView reads the
 * arguments, and onViewCreated runs doSign, which configures the WebView and starts loading. When
 * both callbacks are set, interceptURL parses URLs for error or token parameters; otherwise
 * onPageFinished reads status and code and opens the confirmation or error screen itself. Each
 * outcome detected from a URL first tears down the WebView through destroyWebView.
 */
package it.daltalor.app.axa.com.daltalor.sign.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.databinding.SignWebViewBinding
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignError
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

class SignWebViewFragment : BaseFragment() {

    private var binding: SignWebViewBinding? = null

    private var mUrl: String? = null
    /**
     * Assigned in onCreateView before doSign runs; read only when building error screens.
     */
    private lateinit var mPolicyId: String
    private lateinit var mNdg: String

    /**
     * Supplied only through newInstance; when both are non-null the fragment works in callback
     * mode and the caller handles results.
     */
    private var responseOk: (() -> Unit)? = null
    private var responseKo: ((Boolean) -> Unit)? = null

    private fun close() {
        // Resets the root to SovraLanding only when authenticated and no success callback was
        // given; otherwise, including all of callback mode, it pops back one screen.
        if (ProfileStore.getInstance().authentication && responseOk == null) {
            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        } else {
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    /**
     * Pulizia webview
     */
    private fun destroyWebView() {
        // Clears history and cache and blanks the page before pausing and destroying, so the
        // signing page is stopped before the view is released.
        binding?.webview?.clearHistory()
        binding?.webview?.clearCache(true)
        binding?.webview?.loadUrl("about:blank")
        binding?.webview?.onPause()
        binding?.webview?.removeAllViews()
        binding?.webview?.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun doSign() {
        // Settings are applied before the loadUrl at the end of this method, so the first page
        // already runs with them.
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.settings?.javaScriptEnabled = true

        binding?.closeButton?.setOnClickListener {
            close()

            // true marks a user close; the page-driven error paths pass false.
            responseKo?.invoke(true)
        }

        binding?.refreshButton?.setOnClickListener {
            binding?.webview?.loadUrl("javascript:window.location.reload( true )")
        }

        // nascondo il pulsante refresh
        if (responseOk != null && responseKo != null) {
            // Hidden only in callback mode; with zero or one callback the button stays visible.
            binding?.refreshButton?.visibility = View.GONE
        }

        binding?.webview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.apply {
                    if (responseOk != null && responseKo != null) {
                        // In callback mode, navigation requests are inspected as well as finished
                        // pages.
                        interceptURL(this)
                    }
                }
                // The default result lets the WebView load the URL itself, so interception never
                // blocks navigation.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                val uri = Uri.parse(url)

                // In callback mode, token and error parameters decide. Otherwise status decides,
                // and any value other than "200" or "400" does nothing.
                if (responseOk != null && responseKo != null) {
                    interceptURL(uri)
                } else {
                    val status = uri.getQueryParameter("status")
                    val code = uri.getQueryParameter("code")

                    if (status == "200") {
                        /**
                         * Pulizia webview
                         */
                        destroyWebView()

                        // With only responseOk given, the fragment is in status mode yet still
                        // calls back here instead of opening the confirmation.
                        if (responseOk != null) {
                            responseOk?.invoke()
                        } else {
                            fragmentInteractionListener?.nav?.goTo(
                                ConfirmationSignFragment.newInstance(),
                                null,
                                null
                            )
                        }
                    } else if (status == "400") {
                        /**
                         * Pulizia webview
                         */
                        destroyWebView()

                        if (responseKo != null) {
                            // Example: status=400&code=0345 with no responseKo opens
                            // ErrorSignFragment with CancelError; code=1200 or a missing code
                            // gives GenericError.
                            responseKo?.invoke(false)
                        } else if (code?.startsWith("03") == true) {
                            /**
                             * cancel
                             */
                            fragmentInteractionListener?.nav?.goTo(
                                ErrorSignFragment.newInstance(
                                    SignError.CancelError.toString(),
                                    mPolicyId,
                                    mNdg
                                ), null, null
                            )
                        } else {
                            /**
                             * generic error
                             */
                            fragmentInteractionListener?.nav?.goTo(
                                ErrorSignFragment.newInstance(
                                    SignError.GenericError.toString(),
                                    mPolicyId,
                                    mNdg
                                ), null, null
                            )
                        }
                    }
                }
            }

            /**
             * parso dell'uri
             */
            private fun interceptURL(uri: Uri) {
                val token = uri.getQueryParameter("token")
                val finalSession = uri.getQueryParameter("finalSession")

                val errorCode = uri.getQueryParameter("errorCode")
                val errorMessage = uri.getQueryParameter("errorMessage")

                // The error pair is checked first, so a URL carrying both pairs counts as an
                // error. With only half of either pair present, nothing happens.
                if (errorCode != null && errorMessage != null) {
                    Log.d(MainActivity.TAG, "Errore firma: $errorCode $errorMessage")

                    /**
                     * Pulizia webview
                     */
                    destroyWebView()

                    // caso di errore
                    if (responseKo != null) {
                        // responseOk is set in this mode, so close pops back before the caller is
                        // notified.
                        close()

                        responseKo?.invoke(false)
                    }
                } else if (token != null && finalSession != null) {
                    /**
                     * Pulizia webview
                     */
                    destroyWebView()

                    // in caso di esito positivo
                    if (responseOk != null) {
                        close()

                        responseOk?.invoke()
                    }
                }
            }
        }
        // Loads an empty string when no url argument was given.
        binding?.webview?.loadUrl(mUrl ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignWebViewBinding.inflate(inflater, container, false)

        // Missing arguments fall back to empty strings, so later reads never see null.
        mUrl = arguments?.getString("url")
            ?: run {
                ""
            }
        mPolicyId = arguments?.getString("policyId")
            ?: run {
                ""
            }
        mNdg = arguments?.getString("ndg")
            ?: run {
                ""
            }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because doSign needs the binding created in onCreateView.
        doSign()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            url: String,
            policyId: String,
            ndg: String,
            responseOk: (() -> Unit)? = null,
            responseKo: ((Boolean) -> Unit)? = null
        ): Fragment {
            return SignWebViewFragment().apply {
                // risposta di callback
                this.responseOk = responseOk
                // The callbacks live on the instance, not in the bundle.
                this.responseKo = responseKo

                val fragmentArgs = Bundle()
                // These keys must match the ones read in onCreateView.
                fragmentArgs.putString("url", url)
                fragmentArgs.putString("policyId", policyId)
                fragmentArgs.putString("ndg", ndg)

                arguments = fragmentArgs
            }
        }
    }
}

/*
 * Shows a dialog whose WebView loads the redirect URL and checks each URL it loads or navigates
 * to. When a URL holds an access token, the token is stored in ProfileStore, the success callback
 * runs and the dialog closes. A URL with the login path logs the user out instead. The callback
 * exists only in memory, so the secondary constructor must set it before the view is created.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.databinding.FragmentOtpAuthZeroBinding

class AuthZeroOtpWebViewFragment() : BaseDialogFragment() {

    /**
     * The URL goes into the arguments Bundle, so it survives re-creation, while the callback stays
     * on this instance only.
     */
    constructor(redirectUrl: String, onSuccess: () -> Unit) : this() {
        arguments = bundleOf("redirectUrl" to redirectUrl)
        this.onSuccess = onSuccess
    }

    /**
     * Throws if the arguments or the key are missing.
     */
    private val redirectUrl get() = requireArguments().getString("redirectUrl")!!

    // No Bundle holds the callback: a dialog the system re-creates has none and closes itself.
    var onSuccess: (() -> Unit)? = null

    private lateinit var binding: FragmentOtpAuthZeroBinding



    companion object {
        const val TAG = "AuthZeroOtpFragment"
    }

    /**
     * Returns true only when a token was found, which stops the WebView from loading that URL. The
     * logout branch and unmatched URLs return false, so loading goes on.
     */
    private fun interceptWebviewLogin(url: String?): Boolean {
        if (url != null) {
            if (url.contains("/u/login")) {
                (requireActivity().application as DaltalorApplication).logout(activity)
            } else if (url.contains("access_token")) {
                val uri = Uri.parse(url)
                val strongUserToken = uri.getQueryParameter("access_token") ?: url.substringAfter("access_token=")
                    .substringBefore("&scope")
                ProfileStore.getInstance().storeStrongUserToken(token = strongUserToken)
                onSuccess?.invoke()
                dismiss()
                return true
            }
        }
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOtpAuthZeroBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also skips the WebView setup, and the state-loss variant closes the
        // dialog even after its state has been saved.
        if (onSuccess == null) return dismissAllowingStateLoss()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        CookieManager.getInstance().flush();
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            // Resource loads are checked too, so a token URL is caught even when no navigation
            // override fires for it. The return value is not used here.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                interceptWebviewLogin(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the indicator shown before loadUrl and writes any cookies the page set to
                // storage.
                fragmentInteractionListener?.hideLoading()
                CookieManager.getInstance().flush()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                req: WebResourceRequest?,
            ): Boolean {
                // A null request becomes the string "null", which matches neither branch.
                return interceptWebviewLogin(req?.url.toString())
            }

            // String form of the callback, used by older WebView versions. It shares the same
            // check.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return interceptWebviewLogin(url)
            }
        }
        fragmentInteractionListener?.showLoading()

        binding.webview.loadUrl(redirectUrl)

    }
}

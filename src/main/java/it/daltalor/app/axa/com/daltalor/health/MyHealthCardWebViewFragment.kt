/*
 * Shows a web page inside a WebView, with a close button that pops the fragment off navigation;
 * the page address arrives through the fragment arguments. newInstance stores the URL in the
 * arguments bundle and onCreateView reads it back. onCreateView also wires a WebViewClient that
 * shows the loading indicator when a page load starts and hides it when the load ends, then starts
 * loading. onViewCreated hooks the close button to the binding created earlier.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.transition.Slide

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthCardWebviewBinding

import java.sql.Timestamp

class MyHealthCardWebViewFragment : BaseFragment() {

    companion object {
        const val TAG = "MyHealthCardWVF"

        /**
         * Putting the URL in the arguments bundle rather than in a field lets it be read again
         * when the system recreates the fragment.
         */
        fun newInstance(url: String) =
            MyHealthCardWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                }
            }

        private const val URL = "url"
    }

    private lateinit var binding: FragmentMyHealthCardWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = FragmentMyHealthCardWebviewBinding.inflate(inflater, container, false)
        binding = view

        val url = arguments?.getString(URL)

        // Both overrides route through onOverrideUrl, which only logs and returns false, so the
        // WebView keeps every navigation, including link taps, inside itself.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return onOverrideUrl(request?.url?.toString())
            }

            // Older Android versions call this String overload instead of the request overload;
            // both give the same result.
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
                return onOverrideUrl(urlString)
            }

            fun onOverrideUrl(url: String?): Boolean {
                Log.d(TAG, "URL: $url")
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Pairs with onPageStarted, which shows this same progress view.
                fragmentHideLoading(binding.fragmentProgressBarContent)

                val ts = Timestamp(System.currentTimeMillis())
                Log.d(TAG, "$ts finish call to: $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                fragmentShowLoading(binding.fragmentProgressBarContent)

                val ts = Timestamp(System.currentTimeMillis())
                Log.d(TAG, "$ts start call to: $url")
            }
        }

        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptEnabled = true

        // With no URL argument the WebView stays blank and the loading indicator is never shown.
        if (url != null) {
            binding.webview.loadUrl(url)

        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            // Set before popping so that the exit animation slides the fragment toward the end
            // edge; if the listener or its nav is null, the tap does nothing.
            returnTransition = Slide(Gravity.END)
            fragmentInteractionListener?.nav?.popBack()
        }
    }



}

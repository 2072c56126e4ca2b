package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRenewPaymentWebviewBinding
import it.daltalor.app.axa.com.daltalor.deeplink.CustomTabsHelper
import it.daltalor.app.axa.com.daltalor.widget.AxaLoaderFragment
import java.sql.Timestamp

class RenewsPaymentWebViewFragment : BaseFragment() {

  private var urlPayment: String = ""
  private var amountPayment: String = ""
  private var previousAmount: String = ""
  /**
   * Holds one empty string until onCreateView replaces it with the array from the arguments.
   */
  private var titlesId: List<String> = listOf("")
  private var policyId: String = ""

  private var mClient: CustomTabsClient? = null
  /**
   * Makes payWithCustomTabs run only once per fragment instance, even if onViewCreated runs again.
   */
  private var customTabOpend: Boolean = false
  /**
   * Set only by the Custom Tab callback when the tab is hidden, and cleared in onActivityResult,
   * which reads it.
   */
  internal var nextResumeCloseFragment = false
  lateinit var binding: FragmentRenewPaymentWebviewBinding

  /**
   * Binds to the browser's Custom Tabs service, then builds the session and intent inside the
   * connection callback. The tab therefore launches asynchronously, after the service connects.
   */
  private fun payWithCustomTabs(urlPayment: String, packageName: String) {
    if (customTabOpend) {
      return
    }
    customTabOpend = true

    context?.let {
      CustomTabsClient.bindCustomTabsService(
          it,
          packageName,
          object : CustomTabsServiceConnection() {

            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
              // The connection can arrive after the fragment has been detached; skipping the
              // launch then avoids calling startActivityForResult on a detached fragment.
              if (context != null) {
                mClient = customTabsClient

                // do the warmup
                mClient!!.warmup(0L)
                val mCustomTabsSession = mClient!!.newSession(object : CustomTabsCallback() {
                  override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    super.onNavigationEvent(navigationEvent, extras)
                    // TAB_HIDDEN fires when the user leaves the tab, for example by closing it or
                    // pressing back. It marks that the payment flow is over.
                    if (navigationEvent == CustomTabsCallback.TAB_HIDDEN) {
                      nextResumeCloseFragment = true
                    }
                  }
                })
                // Tells the browser it may preload the payment URL before the intent starts.
                mCustomTabsSession?.mayLaunchUrl(Uri.parse(urlPayment), null, null)
                val builder = CustomTabsIntent.Builder(mCustomTabsSession)
                builder.setToolbarColor(0)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.data = Uri.parse(urlPayment)
                // Launching for a result is what makes onActivityResult run when the tab's
                // activity returns to this fragment.
                startActivityForResult(customTabsIntent.intent, Globals.NO_PIN_REQUEST_CODE)
              }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
              mClient = null
            }
          }
      )
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun payWithWebView(view: View, url: String?) {

    // These locals are captured by both clients below and shared across their callbacks for the
    // life of this WebView.
    var loaderPaymentFragment: AxaLoaderFragment? = null
    var loaderShowing = true

    val webView = view.findViewById<WebView>(R.id.webview)

    webView.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(
        view: WebView?,
        newProgress: Int
      ) {
        println("Progress: $newProgress")
        loaderPaymentFragment?.setProgressValue(newProgress)
        super.onProgressChanged(view, newProgress)
      }
    }

    webView.webViewClient = object : WebViewClient() {

      // Shared by both shouldOverrideUrlLoading overloads. Returning true stops the WebView from
      // loading the URL.
      fun onOverrideUrl(url: String?): Boolean {
        println("url : $url")
        // The scheme match ignores case. Such links never load in the WebView; they open the
        // matching fragment, if any, instead.
        if (url?.startsWith("daltalor://", true)!!) {

          val fragment = CustomTabsHelper.openFragmentByUri(android.net.Uri.parse(url))
          if (fragment != null) {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
          }
          return true
        } else if (url.contains("pagamentoesterno.do", true)) {

          // showing the loader and change current fragment
          loaderShowing = true
          loaderPaymentFragment = AxaLoaderFragment.newInstance()
          fragmentInteractionListener?.nav?.goWithHorizontalSlide(loaderPaymentFragment!!)
        }
        return false
      }

      override fun onPageFinished(
          view: WebView?,
          url: String?
      ) {
        super.onPageFinished(view, url)
        // Pops the loader fragment once, when the first page after it finishes. Resetting
        // loaderShowing makes later page loads skip this.
        if (loaderShowing && loaderPaymentFragment != null) {
          loaderShowing = false
          fragmentInteractionListener?.nav?.let {
            it.goOneBack()
          }
        }
        fragmentHideLoading(binding.fragmentProgressBarContent)
        val callTime = Timestamp(System.currentTimeMillis())
        println("$callTime finish call to: $url")
      }

      override fun onPageStarted(
          view: WebView?,
          url: String?,
          favicon: Bitmap?
      ) {
        super.onPageStarted(view, url, favicon)
        fragmentShowLoading(binding.fragmentProgressBarContent)
        val callTime = Timestamp(System.currentTimeMillis())
        println("$callTime start call to: $url")
        val start = "daltalor://"
        if (url?.contains(start, true)!!) {
          println("$callTime PAGE STARTED WITH call to: $url")
        }
      }

      // Newer API overload. Both overloads delegate to onOverrideUrl, so link handling is the same
      // on every Android version.
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return onOverrideUrl(request?.url?.toString())
      }

      override fun shouldOverrideUrlLoading(
          view: WebView?,
          url: String?
      ): Boolean {
        return onOverrideUrl(url)
      }
    }
    // The payment pages need JavaScript and DOM storage to run in the WebView.
    webView.settings.domStorageEnabled = true
    webView.settings.javaScriptEnabled = true
    url?.let { webView.loadUrl(url) }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Closes only when the Custom Tab reported it was hidden. Results without that flag leave the
    // fragment in place.
    if (nextResumeCloseFragment) {
      nextResumeCloseFragment = false
      fragmentInteractionListener?.nav?.goTwoBack()
    }
  }

  @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentRenewPaymentWebviewBinding.inflate(inflater, container, false)

    // Amount, policy, title ids and URL must be present, or the `!!` throws. The previous amount
    // is optional and becomes "" when missing.
    amountPayment = arguments?.getString(AMOUNT_KEY)!!
    previousAmount = arguments?.getString(PREV_AMOUNT_KEY).orEmpty()
    policyId = arguments?.getString(POLICY_KEY)!!
    titlesId = arguments?.getStringArray(TITLEID_KEY)!!.toList()
    urlPayment = arguments?.getString(URL_PAYMENT_KEY)!!
    // Publishes the payment to the shared store before either payment path starts.
    ProfileStore.instance.currentPayment = ProfileStore.Payment(titlesId, policyId, amountPayment, previousAmount)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A non-null package means a browser supporting Custom Tabs exists; null falls back to the
    // embedded WebView.
    val packageName = CustomTabsHelper.getPackageNameToUse(requireContext())

    if (packageName != null) {
      payWithCustomTabs(urlPayment, packageName)
    } else {
      payWithWebView(binding.root, arguments?.getString(URL_PAYMENT_KEY))
    }
  }

  companion object {
    const val TAG = "RenewsPaymentWebView"
    private const val POP_BACK_STASCK = 190796
    private const val AMOUNT_KEY = "amountKey"
    private const val URL_PAYMENT_KEY = "urlKey"
    private const val PREV_AMOUNT_KEY = "prevAmountKey"
    private const val POLICY_KEY = "policyKey"
    private const val TITLEID_KEY = "titleidKey"

    /**
     * The previous amount is left out of the bundle when null, so onCreateView reads it back as an
     * empty string. Title ids travel as a String array.
     */
    fun newInstance(
      urlPayment: String,
      amountFromView: String,
      previousAmount: String?,
      policy: String,
      titlesid: List<String>
    ) =
      RenewsPaymentWebViewFragment()
          .apply {
            arguments = Bundle().apply {
              putString(AMOUNT_KEY, amountFromView)
              previousAmount?.let {
                putString(PREV_AMOUNT_KEY, previousAmount)
              }
              putString(URL_PAYMENT_KEY, urlPayment)
              putString(POLICY_KEY, policy)
              putStringArray(TITLEID_KEY, titlesid.toTypedArray())
            }
          }
  }
}

/*
 * Shows a payment page in a WebView, loaded from a remotely configured base URL plus the token
 * passed in the fragment arguments, with the base URL and title chosen by payment type (monthly or
 * remote). As the page navigates, the WebViewClient checks each URL path for keywords and hands it
 * to handler methods. These update the stored payment in ProfileStore, show an optional dialog,
 * open the dialer or close the screen. Requests whose path contains the token followed by
 * "/retries" or "/thankyou" are fetched again through OkHttp with an extra userType header and
 * returned to the WebView. The fragment must be built with newInstance so its arguments exist
 * before onCreateView, and the host activity must implement OnFragmentInteractionListener.
 */
package it.daltalor.app.axa.com.daltalor.monthlypayment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

import java.util.Date

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@StabilityInferred(parameters = 0)
class MonthlyPaymentWebViewFragment : BaseFragment() {
    /**
     * Set only by newInstance and kept in a field rather than in the arguments Bundle; onDetach
     * invokes it.
     */
    var callback: (() -> Unit)? = null
    /**
     * Lets handleThankyou reload the thank-you URL only the first time such a URL is seen by this
     * fragment instance.
     */
    private var handledThankyouPage = false

    /**
     * Assigned in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Null until onCreateView finds it in the inflated layout, so every use goes through a safe
     * call.
     */
    private var webview: WebView? = null

    /**
     * Name of the header added to intercepted requests; its value depends on whether the user is
     * authenticated when the request is made.
     */
    private val DALTALOR_SIGNEDIN_HEADER: String = "userType"

    /**
     * Authenticated users get a fresh SovraLanding as the root fragment, and everyone else just
     * goes back one step.
     */
    private fun close() {

        if (ProfileStore.instance.authentication)
            listener.nav.setRootFragment(SovraLanding.newInstance())
        else
            listener.nav.popBack()

    }

    /**
     * For example, token "abc" with type MONTLY gives "<monthly base URL>/abc"; every other type
     * uses the remote payment base URL.
     */
    private fun createUrl(s: String): String {
        return when (getType()) {
            ProfileStore.StoredPayment.TYPE.MONTLY -> {
                "${getRemoteString(
                    resources,
                    R.string.monthly_payment_base_url_webview
                )}/$s"
            }
            else -> {
                "${getRemoteString(
                    resources,
                    R.string.remote_payment_base_url_webview
                )}/$s"
            }
        }
    }

    /**
     * A missing TYPE argument defaults to MONTLY. valueOf throws IllegalArgumentException for a
     * string that is not a constant name, but newInstance stores type.name, so the round trip
     * matches.
     */
    private fun getType(): ProfileStore.StoredPayment.TYPE {
        arguments?.getString(TYPE)?.let {
            return ProfileStore.StoredPayment.TYPE.valueOf(it)
        }
        return ProfileStore.StoredPayment.TYPE.MONTLY
    }

    /**
     * Filled from the arguments in onCreateView and used both to build the start URL and to match
     * intercepted request paths.
     */
    private var token: String = ""


    /**
     * Each handler returns true to claim the navigation, so the WebView does not load it, or null
     * to let the next handler in onOverrideUrl look at the same URI.
     */
    private fun handleClose(uri: Uri?): Boolean? {
        if (uri?.path?.contains("close") == true) {
            "MonthlyDeepLink handle close webview auth:${ProfileStore.instance.authentication}"
            this@MonthlyPaymentWebViewFragment.close()
            return true
        }
        return null
    }

    /**
     * Dashes are stripped before dialing, so "02-123-45" becomes "0212345". It returns true only
     * for a non-empty number; a missing or empty phoneNumber falls through as null.
     */
    private fun handleContactAgency(uri: Uri?): Boolean? {
        if (uri?.path?.contains("callAccountManager") == true) {
            val phoneNumber: String? = uri.getQueryParameter("phoneNumber")
            phoneNumber?.let { sNumber ->
                if (sNumber.isNotEmpty()) {
                    val fixedNumber = sNumber.replace("-", "", true)
                    Utils.openDialerWithResult(activity, fixedNumber)
                    "MonthlyDeepLink handle contactAgency - snumber:$sNumber "
                    return true
                }
            }

        }
        return null
    }

    /**
     * Shows the error dialog but returns null, so onOverrideUrl goes on to handleClose and, if
     * nothing claims the URL, lets the WebView load it.
     */
    private fun handleError(uri: Uri?): Boolean? {
        if (uri?.path?.contains("error") == true) {

            openDialog(
                "Ops! Qualcosa è andato storto",
                "Il link non è più valido. " +
                        "Contatta la tua agenzia per maggiori informazioni e per richiedere un " +
                        "nuovo link per effettuare il pagamento",
                {}
            )

        }
        return null

    }

    /**
     * Only the REMOTE type clears the stored remote payment; a monthly payment is left untouched.
     */
    private fun handlePaid(uri: Uri?): Boolean? {
        if (uri?.path?.contains("paid") == true) {
            if (getType() == ProfileStore.StoredPayment.TYPE.REMOTE) {
                ProfileStore.instance.remotePayment?.let {
                    ProfileStore.instance.remotePayment = null
                }
            }
            openDialog(
                "Pagamento già effettuato!",
                "Hai già effettuato il pagamento per questa polizza. " +
                        "Il tuo pagamento è andato a buon fine e a breve potrai visualizzare le " +
                        "informazioni aggiornate della tua polizza.",
                {}
            )
        }
        return null
    }

    /**
     * Behaves like handlePaid for paths containing "retries": it clears a stored remote payment
     * for the REMOTE type and shows the same dialog.
     */
    private fun handleRetryPayment(uri: Uri?): Boolean? {
        if (uri?.path?.contains("retries") == true) {

            if (getType() == ProfileStore.StoredPayment.TYPE.REMOTE) {
                ProfileStore.instance.remotePayment?.let {
                    ProfileStore.instance.remotePayment = null
                }
            }
            openDialog(
                "Pagamento già effettuato!",
                "Hai già effettuato il pagamento per questa polizza. " +
                        "Il tuo pagamento è andato a buon fine e a breve potrai visualizzare le " +
                        "informazioni aggiornate della tua polizza.",
                {}
            )

            "MonthlyDeepLink retry payment: ${ProfileStore.instance.monthlyPayment?.successPayment}"
        }
        return null

    }

    /**
     * Stamps successPayment with the current time on the stored payment that matches the type,
     * then writes the object back through the ProfileStore property. If no payment is stored,
     * nothing is stamped, but the dialog still opens.
     */
    private fun handleThankyou(uri: Uri?): Boolean? {
        if (uri?.path?.contains("thankyou") == true) {
            when (getType()) {
                ProfileStore.StoredPayment.TYPE.MONTLY -> {
                    ProfileStore.instance.monthlyPayment?.let {
                        it.successPayment = Date()
                        ProfileStore.instance.monthlyPayment = it
                    }
                }
                else -> {
                    ProfileStore.instance.remotePayment?.let {
                        it.successPayment = Date()
                        ProfileStore.instance.remotePayment = it
                    }
                }
            }
            openDialog(
                "Complimenti!",
                "Grazie! Il tuo pagamento è andato a buon fine.",
                {}
            )
            // The first thank-you URL is also loaded explicitly with loadUrl; the flag set just
            // before stops any later thank-you URL from being loaded this way again.
            if (!handledThankyouPage) {
                handledThankyouPage = true
                webview?.loadUrl(uri.toString())
            }


        }
        return null

    }

    /**
     * The dialog appears only when the remote flag "show_monthly_debug_dialog" is true and a
     * context exists; otherwise f runs at once with -1. Because the positive button's id is
     * DialogInterface.BUTTON_POSITIVE, which is -1, f receives -1 on both paths. The dialog is not
     * cancelable, so only the button dismisses it.
     */
    private fun openDialog(title: String, message: String, f: (Int) -> Unit) {
        if (getRemoteBoolean("show_monthly_debug_dialog", false))
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("chiudi") { _, p1 ->
                        f(p1)
                    }
                    .setCancelable(false)
                    .create().show()
            }
        else f(-1)
    }

    companion object {
        const val TAG = "MonthlyPaymentWebCtrl"
        private const val TOKEN = "token"
        private const val TYPE = "type"

        /**
         * Puts the token and the type's enum name into the arguments Bundle, which getType and
         * onCreateView read later.
         */
        fun newInstance(
            token: String,
            f: (() -> Unit)? = null,
            type: ProfileStore.StoredPayment.TYPE = ProfileStore.StoredPayment.TYPE.MONTLY
        ): MonthlyPaymentWebViewFragment {
            return MonthlyPaymentWebViewFragment().apply {
                callback = f
                val bundle = Bundle()
                bundle.putString(TOKEN, token)
                bundle.putString(TYPE, type.name)
                arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement the listener, because close depends on
        // listener.nav.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        } else {
            this.listener = context
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_monthly_payment_webview, container, false)
        // Throws NullPointerException if the fragment was created without a TOKEN argument, for
        // example when it was not built through newInstance.
        token = arguments?.getString(TOKEN)!!
        webview = view.findViewById(R.id.webview)
        val closeButton: TextView = view.findViewById(R.id.close_button)
        val refreshButton: ImageView = view.findViewById(R.id.refresh_button)

        val tv: TextView = view.findViewById<TextView>(R.id.page_title)
        val pb: ProgressBar = view.findViewById(R.id.progressbar)

        val title = if (getType() == ProfileStore.StoredPayment.TYPE.REMOTE)
            getRemoteString(resources, R.string.label_header_remote_payment_title)
        else
            getRemoteString(resources, R.string.title_monthly_payment_webview)

        tv.text = title
        // Mirrors the WebView's load progress (0 to 100) on the progress bar.
        webview?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                "Progress: $newProgress"
                pb.progress = newProgress
                super.onProgressChanged(view, newProgress)
            }
        }

        webview?.webViewClient = object : WebViewClient() {


            //open url in webview
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Both overrides send the URL to onOverrideUrl; the String overload is the older,
                // deprecated WebViewClient callback.
                return onOverrideUrl(view, request?.url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: String?
            ): Boolean {
                return onOverrideUrl(view, Uri.parse(request))
            }


            // Handlers run in the order contact, paid, thankyou, retries, paid, error, close. Only
            // handleContactAgency and handleClose can return true, so a path matching several
            // keywords triggers each matching handler in turn. For example, ".../abc/thankyou"
            // runs handleThankyou, nothing claims it, and false lets the WebView load it.
            fun onOverrideUrl(
                view: WebView?,
                uri: Uri?
            ): Boolean {
                "MonthlyDeepLink url : $uri"

                handleContactAgency(uri)?.let {
                    return it
                }
                handlePaid(uri)?.let {
                    return it
                }
                handleThankyou(uri)?.let {
                    return it
                }
                handleRetryPayment(uri)?.let {
                    return it
                }
                handlePaid(uri)?.let {
                    return it
                }
                handleError(uri)?.let {
                    return it
                }
                handleClose(uri)?.let {
                    return it
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                "MonthlyDeepLink PAGE FINISH CALL to: $url"
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                "MonthlyDeepLink PAGE STARTED CALL to: $url"

            }

            private fun getContentType(t: Response): String? {
                return t.header("Content-Type")
            }

            // Returns the text after "charset=" in the first Content-Type part that mentions
            // charset. "text/html;charset=UTF-8" gives "UTF-8", and a missing header or a header
            // without a charset gives "utf-8".
            private fun getEncoding(response: Response): String {
                val contentType = getContentType(response)?.split(";")
                var extractedEnc = ""
                if (contentType != null) {
                    if (contentType.isNotEmpty()) {
                        val filtered = arrayListOf<String>()
                        contentType.forEach {
                            if (it.contains("charset", true)) {
                                filtered.add(it)
                            }
                        }
                        if (filtered.isNotEmpty()) {
                            extractedEnc = filtered.first().replace("charset=", "", true)
                        }
                    }
                }
                return extractedEnc.ifEmpty { "utf-8" }
            }

            // Takes the first part of Content-Type, so "application/json; charset=utf-8" gives
            // "application/json". A missing header, or an empty one that splits to [""], falls
            // back to "text/html".
            private fun getMimeType(response: Response): String? {
                val contentType = getContentType(response)?.split(";")
                var extractedMimeType = ""
                if (contentType != null) {
                    if (contentType.isNotEmpty()) {
                        extractedMimeType = contentType.first()
                    }
                }
                return extractedMimeType.ifEmpty { "text/html" }
            }


            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                "MonthlyDeepLink errorResponse : $errorResponse"
            }

            // WebView calls this off the UI thread, which is why the synchronous OkHttp execute
            // below is allowed here. Returning null lets the WebView load the request itself. The
            // match ignores case, so with token "abc" a path such as "/pay/ABC/Thankyou" is
            // intercepted.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Throws if the WebView passes a null request; that exception is outside the try
                // blocks below.
                val call = request!!.url
                "** Should Intercept request: $call"
                val shouldIntercept = try {
                    val path = call.path
                    if (path != null) {
                        path.contains("$token/retries", true)
                                || path.contains("$token/thankyou", true)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    return null
                }
                return if (!shouldIntercept) {
                    null
                } else {

                    try {
                        "**** Intercept request: $call"

                        val accessToken =
                            if (ProfileStore.instance.authentication) "daltalorSignedin" else "daltalor"

                        val logging = HttpLoggingInterceptor()
                        logging.level = HttpLoggingInterceptor.Level.NONE

                        val client = OkHttpClient()
                            .newBuilder()
                            .addInterceptor(logging)
                            .build()

                        // The original request headers are copied after the userType header.
                        // addHeader appends, so a header that already exists is sent twice rather
                        // than replaced.
                        val builder = Request.Builder().url(request.url.toString())
                            .addHeader(DALTALOR_SIGNEDIN_HEADER, accessToken)
                        request.requestHeaders.forEach {
                            builder.addHeader(it.key, it.value)
                        }

                        // The Firebase Performance wrapper runs the call with tracing, and the
                        // response body stream is handed to the WebView to read. A null body makes
                        // the !! throw, and the catch below handles it.
                        FirebasePerfOkHttpClient.execute(client.newCall(builder.build()))
                            .let { t ->
                                val mimeType = getMimeType(t)
                                val enc = getEncoding(t)
                                val stream = t.body!!.byteStream()
                                WebResourceResponse(
                                    mimeType,
                                    enc,
                                    stream
                                )
                            }
                    } catch (e: Exception) {
                        "${e.message}"
                        "request.url ${request.url}"
                        // Any failure in the refetch returns null, so the WebView falls back to
                        // loading the URL itself.
                        null // fallback webview
                    }

                }
            }


        }

        // DOM storage and JavaScript are enabled before the first loadUrl so the payment page runs
        // its scripts from the start.
        webview?.settings?.domStorageEnabled = true
        webview?.settings?.javaScriptEnabled = true
        val url = createUrl(token)
        webview?.loadUrl(url)

        closeButton.setOnClickListener {
            close()
        }

        refreshButton.setOnClickListener {
            // Runs a javascript: URL that reloads whatever page is currently shown, rather than
            // reloading the start URL built from the token.
            webview?.loadUrl("javascript:window.location.reload( true )")
        }

        return view
    }

    /**
     * The callback from newInstance runs on every detach, whether the screen was left through
     * close or some other way.
     */
    override fun onDetach() {
        super.onDetach()
        callback?.let { it() }
    }

}

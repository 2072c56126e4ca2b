/*
 * Requests a SPID verification URL from the backend, loads it in a WebView and reads the outcome
 * from the query string of the result page, then routes to a success or error screen.
 * onViewCreated first configures the WebView and its client and builds a KYCSaveRequestValidate.
 * It then calls UrlForWebViewInterfaceImpl.getUrlFromSpid off the main thread. Its success handler
 * either loads the returned URL or opens a thank-you modal, and any error opens the blocked modal.
 * The client and the request share goToPage, so the result page is acted on only once.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.transition.Slide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentConsensWebViewBinding
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequestValidate
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveResponseValidate
import it.daltalor.app.axa.com.daltalor.networking.models.SaveContact

class ConsensWebViewFragment() : BaseDialogFragment() {

    /**
     * Stores both flags in the arguments bundle, so the getters below can read them back when the
     * fragment is rebuilt through the no-argument primary constructor.
     */
    constructor(isFromMenu: Boolean, isFromPopUp: Boolean?) : this() {
        arguments = bundleOf("isFromMenu" to isFromMenu, "isFromPopUp" to isFromPopUp)
    }

    /**
     * getBoolean yields false when the key is missing.
     */
    private val isFromMenu get() = requireArguments().getBoolean("isFromMenu")

    private lateinit var binding: FragmentConsensWebViewBinding

    /**
     * Stays 0 until the result URL is first seen and then becomes 1. onLoadResource fires once per
     * resource, so without this guard a single result page would navigate many times.
     */
    var goToPage = 0
    val isFromPopUp get() = requireArguments().get("isFromPopUp") as Boolean?
    private val headerMap: HashMap<String, String> = HashMap()

    companion object {
        fun newInstance(isFromMenu: Boolean, isFromPopUp: Boolean?) =
            ConsensWebViewFragment(isFromMenu, isFromPopUp)
    }

    /**
     * Hides the WebView and spinner before the dialog leaves with a slide towards the end edge.
     */
    override fun onBackPressed(): Boolean {
        returnTransition = Slide(Gravity.END)
        binding.webViewConsens.visibility = View.GONE
        binding.fragmentProgressBarConsens.visibility = View.GONE
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConsensWebViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The WebView stays hidden until onPageFinished or goToSpid shows it, and the spinner
        // covers the URL request.
        binding.webViewConsens.visibility = View.GONE
        binding.fragmentProgressBarConsens.visibility = View.VISIBLE

        headerMap["Authorization"] = ProfileStore.getInstance().userToken.toString()

        binding.webViewConsens.settings.domStorageEnabled = true

        binding.webViewConsens.settings.javaScriptEnabled = true
        binding.webViewConsens.settings.displayZoomControls = false
        // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
        binding.webViewConsens.settings.builtInZoomControls = true

        binding.webViewConsens.webViewClient = object : WebViewClient() {
            // Tests the WebView's current URL, not the resource url argument, so any resource
            // loaded while on the result page triggers the check.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

                // The SPID result page is handled only once
                if (binding.webViewConsens.url.toString()
                        .contains("/spidresult") && goToPage == 0
                ) {
                    goToPage++

                    val status = Uri.parse(binding.webViewConsens.url.toString())
                        .getQueryParameter("status")
                    val mobile = Uri.parse(binding.webViewConsens.url.toString())
                        .getQueryParameter("mobile")
                    val email = Uri.parse(binding.webViewConsens.url.toString())
                        .getQueryParameter("email")

                    if (status == "SUCCESS") {
                        binding.fragmentProgressBarConsens.visibility = View.GONE
                        mFirebaseAnalytics?.logEvent("kyc_spid_typ", "")
                        goTo(
                            ModifyProfileBothDataFragment.newInstance(
                                email.isNullOrEmpty().not(),
                                mobile.isNullOrEmpty().not()
                            )
                        )
                    } else if (status == "FAILURE") {

                        // Maps the error code to a screen: ERR_22 and ERR_25 go to ERR3,
                        // ERR_GENERIC, ERR_00 and ERR_21 go to ERR2, and ERR_19, ERR_20 and ERR_23
                        // go to ERR1. Any other code does nothing, and because goToPage is already
                        // 1, no later resource retries.
                        when (Uri.parse(binding.webViewConsens.url.toString())
                            .getQueryParameter("status_description")) {
                            "ERR_22", "ERR_25" -> {
                                goTo(
                                    ModifyProfileSuccessFragment.newInstance(
                                        true, null, null, ErrorTypeIntesi.ERR3,
                                        null, null, null, null
                                    )
                                )
                            }
                            "ERR_GENERIC", "ERR_00", "ERR_21" -> {
                                goTo(
                                    ModifyProfileSuccessFragment.newInstance(
                                        true, null, null, ErrorTypeIntesi.ERR2,
                                        null, null, null, null
                                    )
                                )
                            }
                            "ERR_19", "ERR_20", "ERR_23" -> {
                                // Halts the result page before leaving. The !! throws if the
                                // callback received a null view.
                                view!!.stopLoading()
                                goTo(
                                    ModifyProfileSuccessFragment.newInstance(
                                        true, null, null, ErrorTypeIntesi.ERR1,
                                        null, null, null, null
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            // Any finished page, including intermediate ones, reveals the WebView and hides the
            // spinner.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (binding.webViewConsens != null)
                    binding.webViewConsens.visibility = View.VISIBLE
                if (binding.fragmentProgressBarConsens != null)
                    binding.fragmentProgressBarConsens.visibility = View.GONE
            }
        }

        // This callback URL is sent with every request.
        val saveData =
            getRemoteString(resources, R.string.url_spid_result_callback_prod)

        // Outside the menu flow, no contacts are sent.
        val baseRequest = if (!isFromMenu) {
            KYCSaveRequestValidate(saveData, null)
        } else {
            // Only the contacts that still need validation are sent
            val isEmailToValidate =
                ProfileStore.getInstance().emailStatus == "NOT_VALIDATED" ||
                        ProfileStore.getInstance().emailStatus == "WAIT_FOR_SPID"
            val isTelephoneToValidate =
                ProfileStore.getInstance().telephoneStatus == "NOT_VALIDATED" ||
                        ProfileStore.getInstance().telephoneStatus == "WAIT_FOR_SPID"

            // Email is tagged "1" and telephone "2", and empty strings blank out the unsent
            // contact. The final else also covers the case where neither contact needs validation
            // and sends the telephone. ndgsValue!![0] throws if the list is null or empty.
            val saveContact = if (isEmailToValidate && isTelephoneToValidate) {
                SaveContact(
                    ProfileStore.getInstance().ndgsValue!![0].ndg,
                    ProfileStore.getInstance().mail,
                    "1",
                    ProfileStore.getInstance().telephone,
                    "2"
                )
            } else if (isEmailToValidate) {
                SaveContact(
                    ProfileStore.getInstance().ndgsValue!![0].ndg,
                    ProfileStore.getInstance().mail,
                    "1",
                    "",
                    ""
                )
            } else {
                SaveContact(
                    ProfileStore.getInstance().ndgsValue!![0].ndg,
                    "",
                    "",
                    ProfileStore.getInstance().telephone,
                    "2"
                )
            }

            KYCSaveRequestValidate(saveData, saveContact)
        }

        // Loads the URL only when the response carries one, but shows the WebView in either case.
        val goToSpid: (KYCSaveResponseValidate) -> Unit = {
            it.url?.let {
                binding.webViewConsens.loadUrl(it)
            }
            binding.webViewConsens.visibility = View.VISIBLE
        }

        // Network work runs on the io scheduler, and both handlers run on the main thread so they
        // can touch views.
        val disposable = UrlForWebViewInterfaceImpl.getUrlFromSpid(
            ProfileStore.getInstance().getShowECollaboration(),
            baseRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

                {
                    // Outside the popup flow, a pair where one contact waits for SPID and the
                    // other is VALIDATED or SENT goes straight to SPID.
                    if (isFromPopUp != true) {
                        if ((ProfileStore.getInstance().emailStatus == "WAIT_FOR_SPID" && ProfileStore.getInstance().telephoneStatus == "VALIDATED")
                            || (ProfileStore.getInstance().emailStatus == "VALIDATED" && ProfileStore.getInstance().telephoneStatus == "WAIT_FOR_SPID")
                            || (ProfileStore.getInstance().emailStatus == "SENT" && ProfileStore.getInstance().telephoneStatus == "WAIT_FOR_SPID")
                            || (ProfileStore.getInstance().emailStatus == "WAIT_FOR_SPID" && ProfileStore.getInstance().telephoneStatus == "SENT")
                        ) {
                            goToSpid(it)
                        } else {
                            // Example traces: email KO with mobile OK gives
                            // PHONE_WAITING_FOR_SPID_MODAL, and mobile KO alone gives
                            // EMAIL_WAITING_FOR_SPID_MODAL. When both are KO the email check wins,
                            // so the phone modal is shown. With neither KO, the flow falls through
                            // to SPID.
                            val isOnlyEmailKO =
                                it.email?.status.toString() == "KO"
                            val isOnlyTelephonekKO =
                                it.mobile?.status.toString() == "KO"

                            when {
                                isOnlyEmailKO || isOnlyTelephonekKO -> goTo(
                                    KYCTankyouPage(
                                        if (isOnlyEmailKO) KYCTankyouPageType.PHONE_WAITING_FOR_SPID_MODAL
                                        else KYCTankyouPageType.EMAIL_WAITING_FOR_SPID_MODAL
                                    )
                                )
                                else -> goToSpid(it)
                            }
                        }
                    } else {
                        goToSpid(it)
                    }

                },

                {
                    // Every request error leads to the same blocked modal.
                    goTo(
                        KYCTankyouPage(KYCTankyouPageType.BOTH_BLOCKED_MODAL)
                    )
                }
            )

        disposable.let {
            // Registers the subscription with the base class's compositeDisposable instead of
            // keeping it locally.
            compositeDisposable.add(it)
        }
    }
}

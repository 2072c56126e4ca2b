/*
 * Shows a terms page in a WebView for switching a policy between active and suspended, and sends
 * the state change once the user confirms. onViewCreated reads the Policy and the navigation flag
 * from the arguments. It picks the page URL, the button text and the analytics label from the
 * policy's data source and current state, then loads the page with the next button disabled.
 * JavaScript on the page reaches the fragment through the "MobileApi" interface, whose callback
 * onSuspendingEnabledChange turns the button on or off. Pressing next posts an OnOffStateRequest
 * on the io scheduler and then, on the main thread, opens OnOffThankyouPage with the outcome.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.models.OnOffStateRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import daltalor.graphql.api.type.StateCodeType

class OnOffSuspendingWebView : BaseFragment(), OnOffSuspendingWebAppInterface.Linstener {
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var btnCancel: AXAButton
    private lateinit var webview: WebView
    private lateinit var next: AXAButton
    private var url: String = ""
    private lateinit var btnBack: ImageView
    private var isFromPolicyDetail: Boolean = false
    lateinit var fragmentProgressBarContent : View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener, otherwise attaching
        // throws, so listener is set for as long as the fragment is attached.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The views are cached in the lateinit fields here because onViewCreated and the
        // JavaScript callback use them later.
        val view = inflater.inflate(R.layout.fragment_on_off_suspending_web_view, container, false)
        webview=view.findViewById(R.id.web_view)
        fragmentProgressBarContent=view.findViewById(R.id.fragmentProgressBarContent)
        next=view.findViewById(R.id.next)
        btnBack=view.findViewById(R.id.btn_back)
        btnCancel=view.findViewById(R.id.btn_cancel)

        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument counts as false, so the cancel button then goes back two screens.
        isFromPolicyDetail = arguments?.getBoolean(NAVIGATION_FROM_POLICY_DETAIL) ?: false

        btnBack.setOnClickListener { listener?.nav?.popBack() }
        // Cancel removes one screen when opened from policy detail and two screens otherwise,
        // while the back arrow always removes one.
        btnCancel.setOnClickListener {
            if (isFromPolicyDetail){
                listener?.nav?.popBack()
            }else{
                listener?.nav?.goTwoBack()
            }
        }
        val policy: Policy? = arguments?.getParcelable(POLICY)
        // Without a policy argument nothing below runs: no page is loaded and the next button has
        // no click handler.
        policy?.let {  currentPolicy->
            webview.settings.javaScriptEnabled = true
            webview.webViewClient =WebViewClient()
            webview.webChromeClient =WebChromeClient()
            // The page calls into the fragment under the name "MobileApi", which only works
            // because JavaScript is enabled above.
            webview.addJavascriptInterface(OnOffSuspendingWebAppInterface(this), "MobileApi")
            var eventLabel = ""
             // The data source "AAI", compared ignoring case, selects the AAI URLs, and any other
             // value selects the AMPS ones. isSuspending is true only for an ACTIVE state, and the
             // `!!` on stateData throws if it is null. Any state other than ACTIVE or OFF leaves
             // url, the button text and eventLabel unchanged.
             val isSuspending =   if (currentPolicy.dataSource.equals("AAI", true))
            {
                if (currentPolicy.stateData!!.stateCode == StateCodeType.ACTIVE) {
                    eventLabel = "onoff_sospendi_invio_richiesta"
                    next.text = getRemoteString(resources, R.string.btn_terms_on_off_continue_title)
                    url = getRemoteString(resources, R.string.url_AAI_ON_to_OFF_terms_conditions)

                      true
                } else if (currentPolicy.stateData!!.stateCode == StateCodeType.OFF) {
                    eventLabel = "onoff_riattiva_invio_richiesta"
                    next.text = getRemoteString(resources, R.string.reactive_onoff_policy)
                    url = getRemoteString(resources, R.string.url_AAI_OFF_to_ON_terms_conditions)

                     false
                }else false
            } else {
                 if (currentPolicy.stateData!!.stateCode == StateCodeType.ACTIVE) {
                    eventLabel = "onoff_sospendi_invio_richiesta"
                    next.text = getRemoteString(resources, R.string.btn_terms_on_off_continue_title)
                    url = getRemoteString(resources, R.string.url_AMPS_ON_to_OFF_terms_conditions)

                      true
                } else if (currentPolicy.stateData!!.stateCode == StateCodeType.OFF) {
                     eventLabel = "onoff_riattiva_invio_richiesta"
                    next.text = getRemoteString(resources, R.string.reactive_onoff_policy)
                    url = getRemoteString(resources, R.string.url_AMPS_OFF_to_ON_terms_conditions)

                     false
                }else false
            }
            next.setOnClickListener {
                fragmentShowLoading(fragmentProgressBarContent)

                mFirebaseAnalytics?.let {
                    logEvent(analytics = it,
                            name = eventLabel,
                            paramsNameValue = "on/off suspending webview")
                }
                // Missing policy fields are sent as empty strings. The requested state is "OFF"
                // when the policy is ACTIVE and "ON" for every other state, so OFF becomes ON.
                val onOffStateRequest= OnOffStateRequest(
                        publicId = currentPolicy.policyNumber ?: "",
                        branchCode = currentPolicy.branchCode ?: "",
                        accountManagerId = currentPolicy.accountManagerId ?: "",
                        dataSource = currentPolicy.dataSource?: "",
                        state = if (currentPolicy.stateData!!.stateCode == StateCodeType.ACTIVE) "OFF" else "ON")

                // The subscription is held in compositeDisposable, so the request can be disposed
                // together with the fragment's other subscriptions.
                compositeDisposable.add(
                        ApiOnOffImpl.changeOnOffState(onOffStateRequest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ onOffStateResponse ->

                                    fragmentHideLoading(fragmentProgressBarContent)
                                              // A response that carries an error leads to the
                                              // failure page with that error's title and message.
                                              // A response without one leads to the success page,
                                              // and both pages keep the suspend or reactivate
                                              // direction.
                                              onOffStateResponse.error?.let {
                                                  fragmentInteractionListener?.nav?.goWithHorizontalSlide(OnOffThankyouPage.newInstance(isOK = false,isToOff = isSuspending,title =  it.title,message =  it.message))

                                              }  ?: kotlin.run {
                                                  fragmentInteractionListener?.nav?.goWithHorizontalSlide(OnOffThankyouPage.newInstance(isOK = true,isToOff = isSuspending))
                                              }


                                }){
                                             // A stream error, such as a network failure, also
                                             // hides the loader, but opens the failure page
                                             // without a title or message.
                                             fragmentHideLoading(fragmentProgressBarContent)
                                             fragmentInteractionListener?.nav?.goWithHorizontalSlide(OnOffThankyouPage.newInstance(isOK = false,isToOff = isSuspending))

                                         })

            }
            // The button starts disabled after loading, and only the page's confirmation through
            // the JavaScript interface enables it.
            webview.loadUrl(url)
            onSuspendingEnabledChange(false)
        }


    }
    /**
     * JavaScript interface callbacks can arrive off the main thread, so the change to the button
     * is posted to the UI thread. requireActivity throws if the fragment is no longer attached.
     */
    override fun onSuspendingEnabledChange(confirm: Boolean) {
        requireActivity().runOnUiThread {
            next.isEnabled = confirm
        }
    }
    companion object {

        const val NAVIGATION_FROM_POLICY_DETAIL = "navigationFromPolicyDetail"
        const val POLICY ="POLICY"
        const val TAG = "OnOffSuspendWebview"

        /**
         * The flag and the policy travel in the arguments bundle under the keys above, and
         * onViewCreated reads them back from there.
         */
        @JvmStatic
        fun newInstance(navigationFromPolicyDetail: Boolean =false,
                        policy :Policy) =
                OnOffSuspendingWebView().apply {

                    arguments = Bundle().apply {
                        putBoolean(OnOffSuspendingWebView.NAVIGATION_FROM_POLICY_DETAIL,navigationFromPolicyDetail)
                        putParcelable(OnOffSuspendingWebView.POLICY,policy)
                        }
                }


    }



}

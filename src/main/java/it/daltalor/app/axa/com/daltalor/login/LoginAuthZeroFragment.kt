/*
 * Hosts a web login page in a WebView and turns some of its navigations into native actions.
 * loadWebView loads the remotely configured URL and installs the clients. interceptWebviewLogin
 * checks top-level navigations: a login redirect's "code" goes to signIn, and a reset URL either
 * opens password reset or shows a dialog. signIn exchanges the code through
 * LoginAuthZeroServiceImpl, then fetchUser loads the profile through BFFService, sets encrypted
 * user ids and calls loginCompleted on the hosting LoginActivity. When either step fails, cookies,
 * history and cache are wiped and the page is reloaded, so the user starts again from a fresh
 * page.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.setSystemBarTheme
import it.daltalor.app.axa.com.daltalor.databinding.FragmentLoginAuthZeroBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.models.LoginAuthZeroRequest
import it.daltalor.app.axa.com.daltalor.profile.LogoutProfileFragment
import it.daltalor.app.axa.com.daltalor.resetpassword.ResetPasswordFragment
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog

import retrofit2.HttpException

/**
 * Covers the deprecated APIs used here: onActivityCreated, fragmentManager and the String overload
 * of shouldOverrideUrlLoading.
 */
@Suppress("DEPRECATION")
class LoginAuthZeroFragment : BaseFragment(){
	/**
	 * Set in onCreateView and null before that, so most access goes through ?. calls; setFooterBar
	 * uses !! and relies on being called from onViewCreated, after inflation.
	 */
	private var binding: FragmentLoginAuthZeroBinding? = null

	companion object{
        /**
         * The flag goes into arguments rather than a field, so it survives fragment recreation;
         * onActivityCreated reads it to show the expired-session dialog.
         */
        @JvmStatic
        fun newInstance(forceLogoutAction: Boolean = false) =
            LoginAuthZeroFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("FORCE_LOGOUT_ACTION", forceLogoutAction)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnFragmentInteractionListener -> fragmentInteractionListener = context
            else -> RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are cleared right after the flag is read so the dialog appears once; arguments
        // are kept across recreation, so without the clear a rotation would show it again.
        if(arguments?.getBoolean("FORCE_LOGOUT_ACTION", false) == true) {
            arguments?.clear()
            //show forceLogout dialog
            val title = getRemoteString(resources, R.string.label_login_connection_failed_title)
            val message = getRemoteString(resources, R.string.login_token_expired)
            val confirm = getRemoteString(resources, R.string.label_alert_ok)
            val dialog = InfoDialog.newInstance(title, message, confirm)
            // When fragmentManager is null (fragment not attached), the dialog is skipped.
            fragmentManager?.let { dialog.show(it, "INFO") }
        }
    }

	/**
	 * The spinner is shown before the page loads and hidden in onPageFinished; web storage is
	 * wiped before loading so no cookie from an earlier session carries into this login.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
        fragmentInteractionListener?.showLoading()
        clearWebView()
        loadWebView()
        setFooterBar()
	}

   //*********************************************************************************************************
	//region Properties
	//*********************************************************************************************************

    val loginActivity: LoginActivity? get() = activity as? LoginActivity

	/**
	 * Maps MyResponse states to the UI: LOADING shows the spinner and SUCCESS finishes login
	 * through LoginActivity. Any other status looks at the error: an Apollo HTTP 307 gets
	 * showError307Dialog, other Apollo HTTP codes and Apollo network errors get the generic
	 * connection dialog, and any other error type shows nothing.
	 */
	private val callDataObserver = Observer<MyResponse> { response ->
		when (response.status) {
			MyResponse.Status.LOADING -> {
				fragmentInteractionListener?.showLoading()
			}
			MyResponse.Status.SUCCESS -> {
                ProfileStore.getInstance().fullName
                ProfileStore.getInstance().cf
				loginActivity?.loginCompleted()
			}
			else -> {
				val error = response.error
				when (error) {
					is ApolloHttpException -> {
						if (error.code() == 307)
							fragmentInteractionListener?.showError307Dialog()
						else
							fragmentInteractionListener?.showInfoDialog(
								getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
								getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
					}
					is ApolloNetworkException -> fragmentInteractionListener?.showInfoDialog(
						getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
						getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
				}
			}
		}
	}

	//endregion

	//*********************************************************************************************************
	//region Methods
	//*********************************************************************************************************
   private fun clearWebView(){
       // Removes both persistent and session cookies, and flush writes the removal to storage;
       // null callbacks mean the code does not wait for the removal to finish.
       CookieManager.getInstance().removeAllCookies(null)
       CookieManager.getInstance().removeSessionCookies(null)
       CookieManager.getInstance().flush()
       binding?.webview?.clearHistory()
       // The true argument also deletes the on-disk cache, not only the in-memory one.
       binding?.webview?.clearCache(true)
    }

    // Returns true when the URL is handled here instead of being loaded by the WebView
    private fun interceptWebviewLogin(url: String?):Boolean{
        if(url != null){
            return when {
                // The match is by substring, so the marker may appear anywhere in the URL, and
                // LOGIN is tested before RESET. Example: a redirect carrying "?code=abc" passes
                // "abc" to signIn; with no code parameter, signIn gets null and sends no request,
                // but the URL is still consumed.
                url.contains(LoginIntercepts.LOGIN.uri) -> {
                    val codeLogin = Uri.parse(url).getQueryParameter("code")
                    signIn(codeLogin)
                    true
                }
                url.contains(LoginIntercepts.RESET.uri) -> {
                    // With no remote value the flag defaults to false, so the not-enabled dialog
                    // is shown instead of navigating; both branches return true, so the WebView
                    // never loads the reset URL itself.
                    if(getRemoteBoolean("enable_login_credentials", false)) {
                        fragmentInteractionListener?.nav?.let {
                            it.goWithHorizontalSlide(ResetPasswordFragment.newInstance())
                        }
                    }else{
                        val title = getRemoteString(resources, R.string.label_login_credentials_not_enabled_title)
                        val message = getRemoteString(resources, R.string.label_login_credentials_not_enabled_body)
                        val confirm = getRemoteString(resources, R.string.label_alert_ok)
                        val dialog = InfoDialog.newInstance(title, message, confirm)
                        fragmentManager?.let { dialog.show(it, "INFO") }
                    }
                    true
                }
                else -> false
            }
        }else
            return false
    }


    @SuppressLint("SetJavaScriptEnabled")
   private fun loadWebView(){
        binding?.webview?.loadUrl(getRemoteString(resources, R.string.url_auth_zero_prod))
        binding?.webview?.settings?.javaScriptEnabled = true
        // With multiple windows enabled, target=_blank links and window.open reach onCreateWindow
        // below instead of replacing the current page.
        binding?.webview?.settings?.setSupportMultipleWindows(true)

        binding?.webview?.setWebChromeClient(object : WebChromeClient() {
            // Opens the hit-tested link in an external app with ACTION_VIEW. Returning false tells
            // the WebView that no window was created, so the login page stays. When the hit test
            // has no extra, as with a window opened by script rather than by a tapped link,
            // nothing opens.
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val result = view.hitTestResult
                val data = result.extra ?: return false
                val context = view.context
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                context.startActivity(browserIntent)
                return false
            }
        })

        binding?.webview?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Navigations inside subframes load normally, and only top-level navigations are
                // checked for interception.
                if (request?.isForMainFrame == false) return false
                val stringUrl = request?.url.toString()
                return interceptWebviewLogin(stringUrl)
            }

            // The older String overload is used on platforms that lack the request-based one; it
            // has no main-frame check, so every URL goes to interceptWebviewLogin.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return interceptWebviewLogin(url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            // Runs for every finished page, including the reload after a failed sign-in, and hides
            // the spinner shown in onViewCreated.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                fragmentInteractionListener?.hideLoading()
            }
        })
    }

    /**
     * The contact button fades the help panel in only when it is INVISIBLE, and the close button
     * fades it out only when it is VISIBLE, so a repeated tap does not restart an animation.
     */
    private fun setFooterBar(){
        binding?.footerBarLogin?.createFooterBarLogin(false, getRemoteString(resources, R.string.label_login_register_footer))
        binding?.footerBarLogin?.contactButton?.setOnClickListener {
            binding?.vistaHelp.let {v ->
                if (v?.visibility == View.INVISIBLE) {
                    v.fadeIn({}, 300L)
                }
            }
        }
        binding?.closeModify?.setOnClickListener {
            binding?.vistaHelp.let {v ->
                if (v?.visibility == View.VISIBLE) {
                    v.fadeOut({}, 300L)
                }
            }
        }

        // Each of the three assistance rows is shown only when its remote URL is non-empty; an
        // empty URL sets the row to GONE, so it takes no layout space.
        val axaAAIURL: String = getRemoteString(resources, R.string.label_login_assistance_url_AAI)
        val axaAMPSURL: String = getRemoteString(resources, R.string.label_login_assistance_url_AMPS)
        val axaAMFURL: String = getRemoteString(resources, R.string.label_login_assistance_url_AMF)

        val axaAAI: String = getRemoteString(resources, R.string.label_login_assistance_AAI)
        val axaAMPS: String = getRemoteString(resources, R.string.label_login_assistance_AMPS)
        val axaAMF:  String = getRemoteString(resources, R.string.label_login_assistance_AMF)

        if(axaAAIURL.isNotEmpty()) {
            binding!!.axaaai.createFooterBarLogin(true, axaAAI)
            binding!!.axaaai.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaAAIURL)
            }
        }else binding!!.axaaai.visibility = View.GONE

        if(axaAMPSURL.isNotEmpty()) {
            binding!!.axaamps.createFooterBarLogin(true, axaAMPS)
            binding!!.axaamps.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaAMPSURL)
            }
        }else binding!!.axaamps.visibility = View.GONE

        if(axaAMFURL.isNotEmpty()) {
            binding!!.axaamf.createFooterBarLogin(true, axaAMF)
            binding!!.axaamf.contactButton.setOnClickListener {
                Utils.openWeb(activity, axaAMFURL)}
        }else{
            binding!!.axaamf.visibility = View.GONE
        }
    }


	/**
	 * A null code only hides the keyboard: no spinner and no request. Otherwise the exchange runs
	 * on the io scheduler and its result is handled on the main thread.
	 */
	private fun signIn(code: String?) {
        val activity = requireActivity()
		activity.hideKeyboard()
		if (code != null) loginActivity?.showLoading()
		val request = code?.let { LoginAuthZeroRequest(it) }

        request?.let {
            val disposable = LoginAuthZeroServiceImpl.loginAuthZero(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val token = response.access_token
                        // The profile fetch starts only after the code exchange succeeds, which
                        // chains the two calls.
                        fetchUser()
                    }, { error ->
                        mFirebaseAnalytics?.logEvent("login_ko", "Visualizzazione errore KO login")
                        // The spinner is hidden before anything else, so it never stays on screen
                        // after a failure.
                        loginActivity?.hideLoading()
                        // Dialogs are shown only while the fragment is resumed, because showing a
                        // DialogFragment after state is saved throws; the web view reset below
                        // runs in every case.
                        if (isResumed) {
                            // A retrofit HttpException with 307 gets the dedicated dialog, and any
                            // other HTTP status is reported as wrong credentials; non-HTTP errors
                            // such as timeouts get the connection-failed dialog.
                            if (error is HttpException) {
                                if (error.code() == 307) {
                                    fragmentInteractionListener?.showError307Dialog()
                                } else {
                                    val title = getRemoteString(resources, R.string.label_login_alert_error_credential_title)
                                    val message = getRemoteString(resources, R.string.label_login_alert_error_credential_description)
                                    val confirm = getRemoteString(resources, R.string.label_alert_ok)
                                    val dialog = InfoDialog.newInstance(title, message, confirm)
                                    fragmentManager?.let { fm -> dialog.show(fm, "INFO") }
                                }
                            } else {
                                val title = getRemoteString(resources, R.string.label_login_connection_failed_title)
                                val message = getRemoteString(resources, R.string.label_login_connection_failed_body)
                                val confirm = getRemoteString(resources, R.string.label_alert_ok)
                                val dialog = InfoDialog.newInstance(title, message, confirm)
                                fragmentManager?.let { fm -> dialog.show(fm, "INFO") }
                            }
                        }
                        // Wipes cookies and cache and reloads, so the user gets a fresh login page
                        // with nothing left over from the failed attempt.
                        clearWebView()
                        loadWebView()
                    })
            // Kept in compositeDisposable, which also holds fetchUser's subscription.
            disposable?.let {d -> compositeDisposable.add(d) }
        }

    }

   /**
    * Unlike signIn, this call sets no subscribeOn or observeOn, so both handlers run on whatever
    * thread BFFService's stream emits on.
    */
   fun fetchUser() {
       fragmentInteractionListener?.showLoading()
       val context = requireContext()
       val disposable = BFFService.getInstance(context)
               .fetchUser()
               .subscribe({ _ ->
                   fragmentInteractionListener?.hideLoading()
                   // The user id is prefixed with "DaltaLor_" and encrypted before it reaches
                   // Crashlytics or Analytics. When there is no id, only the Analytics id is
                   // cleared.
                   ProfileStore.getInstance().userid?.let {
                       (FirebaseCrashlytics.getInstance()).setUserId(
                           AES256Cipher.encrypt("DaltaLor_$it"))
                       // requireContext here needs the fragment to still be attached when the
                       // response arrives.
                       FirebaseAnalytics.getInstance(requireContext()).setUserId(
                           AES256Cipher.encrypt("DaltaLor_$it"))
                   } ?: run {
                       FirebaseAnalytics.getInstance(requireContext()).setUserId(null)
                   }
                   // Runs whether or not a user id was found, and only after the tracking ids have
                   // been set or cleared.
                   loginActivity?.loginCompleted()

               }, { error ->
                   fragmentInteractionListener?.hideLoading()
                   // Same mapping as callDataObserver; errors other than the two Apollo types show
                   // no dialog, but the web view is still reset.
                   when (error) {
                       is ApolloHttpException -> {
                           if (error.code() == 307)
                               fragmentInteractionListener?.showError307Dialog()
                           else
                               fragmentInteractionListener?.showInfoDialog(
                                       getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                       getRemoteString(resources, R.string.label_common_alert_connection_failed_body))

                       }
                       is ApolloNetworkException -> fragmentInteractionListener?.showInfoDialog(
                               getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                               getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                   }
                   clearWebView()
                   loadWebView()
               })
       compositeDisposable.add(disposable)
   }


	//****
	//endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding exists only from this point on, which is why onViewCreated can load the page
        // and build the footer.
        binding = FragmentLoginAuthZeroBinding.inflate(inflater, container, false)
        return binding?.root
    }

	/**
	 * Picks the system bar theme before handing back navigation to the base class; this needs at
	 * least one fragment in the activity's list.
	 */
	override fun onBackPressed(): Boolean {
		val listFragments = requireActivity().supportFragmentManager.fragments

		val currentFragments = listFragments.last()

		if(currentFragments is LegalDocumentFragment){

			// Example: with fragments [LoginAuthZero, LogoutProfile, LegalDocument], the index is
			// 2 - 1 = 1, the fragment there is LogoutProfileFragment, and changeTheme is true.
			val prevIndex = requireActivity().supportFragmentManager.fragments.indexOf(currentFragments)-1
			val prevFragment = requireActivity().supportFragmentManager.fragments[prevIndex]

			val changeTheme = prevFragment is LogoutProfileFragment

			setSystemBarTheme(requireActivity(), changeTheme)

		}else{
			setSystemBarTheme(requireActivity(), false)
		}

		// The result is set before super runs, so BACK_LOGIN is already in place if this back
		// press finishes the activity.
		activity?.setResult(Globals.BACK_LOGIN)
		return super.onBackPressed()
	}

}

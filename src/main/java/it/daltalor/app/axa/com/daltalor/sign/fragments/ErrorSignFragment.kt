/*
 * Shows the outcome screen of a failed signing attempt, picking the title, the subtitle, two
 * button labels and the button actions from one of three error kinds: "OtpError", "GenericError"
 * or "CancelError". newInstance stores the error kind, policy id and ndg in the arguments,
 * onCreateView reads them back, and onViewCreated fills the texts and wires the clicks.
 * Contact-agency actions fetch agency data off the main thread, then either open
 * ContactAgencyFragment or show an info dialog. A retry calls createSign and leaves the navigation
 * to signObserver.
 */
package it.daltalor.app.axa.com.daltalor.sign.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SignErrorBinding
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignErrorCode
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

@StabilityInferred(parameters = 0)
class ErrorSignFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so onViewCreated and the click handlers can read it; reading it
     * before onCreateView throws because it is lateinit.
     */
    private lateinit var mSignError: String
    private lateinit var mPolicyId: String
    private lateinit var mNdg: String
    /**
     * Assigned in onCreateView; every later use goes through ?., so a null binding silently skips
     * the text and listener setup.
     */
    private var binding: SignErrorBinding? = null
    /**
     * Scoped to this fragment instance, so each ErrorSignFragment pushed by signObserver gets its
     * own SignViewModel and its own signResponse.
     */
    private val signViewModel: SignViewModel by lazy {
        ViewModelProviders.of(this).get(SignViewModel::class.java)
    }
    private val agencyViewModel: AgencyViewModel by lazy {
        ViewModelProviders.of(this).get(AgencyViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(signError: String, policyId: String, ndg: String): ErrorSignFragment =
            ErrorSignFragment().apply {
                // These keys must match the ones onCreateView reads; a mismatch turns the value
                // into an empty string there.
                arguments = Bundle().apply {
                    putString("signError", signError)
                    putString("policyId", policyId)
                    putString("ndg", ndg)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignErrorBinding.inflate(inflater, container, false)
        // A missing argument becomes "", which matches no branch below. All texts are then empty,
        // buttonDown stays visible with no label, and neither button does anything.
        mSignError = arguments?.getString("signError") ?: ""
        mPolicyId = arguments?.getString("policyId") ?: ""
        mNdg = arguments?.getString("ndg") ?: ""
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unknown error kinds fall to else and get an empty title.
        binding?.titleSign?.text = when (mSignError) {
            "OtpError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_ko_title
            )
            "GenericError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_error_title
            )
            "CancelError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_cancel_title
            )
            else -> ""
        }
        binding?.subtitle?.text = when (mSignError) {
            "OtpError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_ko_descr0
            )
            "GenericError" -> {
                // Only the generic error has a two-line subtitle, made of two remote strings
                // joined by a newline.
                getRemoteString(resources, R.string.label_sign_webview_result_error_descr0) + "\n" + getRemoteString(
                    resources,
                    R.string.label_sign_webview_result_error_descr1
                )
            }
            "CancelError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_cancel_descr0
            )
            else -> ""
        }
        // The upper button holds the main action: contact the agency for OTP, retry for generic,
        // go home for cancel.
        binding?.buttonUp?.text = when (mSignError) {
            "OtpError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_error_button_agency
            )
            "GenericError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_error_button_retry
            )
            "CancelError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_ko_button_home
            )
            else -> ""
        }
        // A cancel has only one action (home, on the upper button), so the lower button is removed
        // from layout; every other kind, including unknown ones, keeps it visible.
        binding?.buttonDown?.visibility =
            if (mSignError == "CancelError") View.GONE else View.VISIBLE
        // For OTP and generic errors the lower button carries the other action of the pair, so the
        // two errors show the same choices in swapped places.
        binding?.buttonDown?.text = when (mSignError) {
            "OtpError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_ko_button_home
            )
            "GenericError" -> getRemoteString(
                resources,
                R.string.label_sign_webview_result_error_button_agency
            )
            else -> ""
        }
        binding?.buttonUp?.setOnClickListener {
            when (mSignError) {
                "OtpError" -> {
                    fragmentInteractionListener?.showLoading()
                    // Runs the agency request on the io scheduler and delivers its result on the
                    // main thread, because both callbacks touch navigation and dialogs. The
                    // disposable goes into the compositeDisposable inherited from BaseFragment.
                    compositeDisposable.add(
                        agencyViewModel.getContactAgency(null, this.mPolicyId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { res ->
                                    fragmentInteractionListener?.nav?.goToImmediate(
                                        ContactAgencyFragment.newInstance(
                                            res, false, null
                                        )
                                    )
                                    // Loading is hidden only after the navigation call, so the
                                    // spinner stays up until ContactAgencyFragment has been
                                    // requested.
                                    fragmentInteractionListener?.hideLoading()
                                },
                                {
                                    // On any failure of the agency request the user stays on this
                                    // screen and sees an info dialog; the loading is hidden
                                    // afterwards in either case.
                                    fragmentInteractionListener?.showInfoDialog(
                                        getRemoteString(
                                            resources,
                                            R.string.label_ongoing_alert_modify_profile_failed_title
                                        ),
                                        getRemoteString(
                                            resources,
                                            R.string.label_renew_life_error_webform
                                        )
                                    )
                                    fragmentInteractionListener?.hideLoading()
                                })
                    )
                }
                "GenericError" -> {
                    fragmentInteractionListener?.showLoading()
                    // No subscription here: the result comes through signObserver, or a failure
                    // through errorResponse, either of which hides the loading that was just shown.
                    signViewModel.createSign(mPolicyId, mNdg)
                }
                "CancelError" -> {
                    // Makes the landing screen the root instead of just going back, so the
                    // cancelled signing flow is left behind.
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }

            }
        }
        // A cancel hides this button, so it has no branch; for the other two kinds it repeats the
        // upper button's actions in swapped roles.
        binding?.buttonDown?.setOnClickListener {
            when (mSignError) {
                "OtpError" -> {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
                "GenericError" -> {
                    fragmentInteractionListener?.showLoading()
                    compositeDisposable.add(
                        agencyViewModel.getContactAgency(null, this.mPolicyId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { res ->
                                    fragmentInteractionListener?.nav?.goToImmediate(
                                        ContactAgencyFragment.newInstance(
                                            res, false, null
                                        )
                                    )
                                    fragmentInteractionListener?.hideLoading()
                                },
                                {
                                    fragmentInteractionListener?.showInfoDialog(
                                        getRemoteString(
                                            resources,
                                            R.string.label_ongoing_alert_modify_profile_failed_title
                                        ),
                                        getRemoteString(
                                            resources,
                                            R.string.label_renew_life_error_webform
                                        )
                                    )
                                    fragmentInteractionListener?.hideLoading()
                                })
                    )
                }
            }
        }

        // Close does not depend on the error kind: it always goes one step back.
        binding?.btnClose?.setOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
        // Bound to the view lifecycle, so a recreated view registers again and LiveData may hand
        // it the response it already holds; signObserver filters that case.
        signViewModel.signResponse.observe(viewLifecycleOwner, signObserver)
        // A retry that fails leaves this generic error screen showing, without its loading.
        signViewModel.errorResponse.observe(viewLifecycleOwner) { fragmentInteractionListener?.hideLoading() }
    }

    override fun onDestroyView() {
        // Detaches signObserver before the view is torn down, so a late sign response cannot
        // navigate from a destroyed view.
        signViewModel.signResponse.removeObserver(signObserver)
        super.onDestroyView()
    }

    /**
     * Remembers the last response object handled. It is a fragment field, so it survives view
     * recreation. For example, returning from the web view recreates the view, observe() hands
     * back the same object, the === check matches, and no second navigation happens.
     */
    private var lastSignResponse: SignResponse? = null

    // OTP and consent errors lead back to this screen, a response with no error reopens the signing
    // web view, and any other error leaves this generic error screen showing
    private val signObserver: Observer<SignResponse> = Observer { signResponse ->
        if (signResponse === lastSignResponse) return@Observer
        lastSignResponse = signResponse
        // Ends the loading that the retry click showed, whatever the outcome.
        fragmentInteractionListener?.hideLoading()
        // Only a response with no error code counts as success and opens the signing web view with
        // its embeddedLink; an OTP or consent code comes back here.
        var code: String = signResponse.error?.code ?: ""
        // A matching code pushes a new ErrorSignFragment in OTP mode instead of changing this one,
        // so going back returns to this generic error screen.
        if (code == SignErrorCode.OTP_ERROR.value || code == SignErrorCode.CONSENSI_ERROR.value) {
            fragmentInteractionListener?.nav?.let {
                it.goTo(
                    ErrorSignFragment.newInstance(
                        "OtpError",
                        mPolicyId,
                        mNdg
                    ), null, null
                )
            }
        } else if (code.isEmpty()) {
            // The success path needs embeddedLink from the same response, together with the policy
            // id and ndg carried through from this screen's arguments.
            fragmentInteractionListener?.nav?.let {
                it.goTo(
                    SignWebViewFragment.newInstance(signResponse.embeddedLink, mPolicyId, mNdg),
                    null,
                    null
                )
            }
        }
    }
}

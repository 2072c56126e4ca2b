/*
 * Shows the success screen after a contract signature. It inflates its layout, logs one analytics
 * event and fills the title, both subtitles and the button with texts from getRemoteString. The
 * button then resets navigation to a new SovraLanding.
 */
package it.daltalor.app.axa.com.daltalor.sign.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SignConfirmBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

class ConfirmationSignFragment : BaseFragment() {

    /**
     * Set in onCreateView and read only through safe calls, so every access below is skipped while
     * it is null.
     */
    private var binding: SignConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignConfirmBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event is logged only when the inherited analytics instance exists; the texts are
        // filled either way.
        mFirebaseAnalytics?.apply {
            logEvent(
                "quotes_payment_sign_success",
                "Firma contratto a buon fine"
            )
        }

        /**
         * aggiorno i testi
         */
        binding?.titleSign?.setText(
            resources.getRemoteString(R.string.label_sign_webview_result_success_title)
        )
        // The pairing is crossed: subtitle2 takes the descr1 text, while subtitle below takes
        // descr0.
        binding?.subtitle2?.setText(
            resources.getRemoteString(R.string.label_sign_webview_result_success_descr1)
        )
        binding?.subtitle?.setText(
            resources.getRemoteString(R.string.label_sign_webview_result_success_descr0)
        )
        binding?.buttonHomepage?.setText(
            resources.getRemoteString(R.string.label_sign_webview_result_success_button_home)
        )

        binding?.buttonHomepage?.setOnClickListener {
            // Does nothing when no interaction listener or nav is attached.
            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmationSignFragment {
            // Takes no parameters, so the fragment carries no arguments bundle.
            return ConfirmationSignFragment()
        }
    }
}

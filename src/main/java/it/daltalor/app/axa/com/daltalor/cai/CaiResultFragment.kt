/*
 * Shows the outcome page of a digital CAI flow, either success or error. newInstance packs the
 * status, back action, policy id and error text into the fragment arguments. onViewCreated reads
 * them back into fields, and then setupUI picks the success or error layout. Each layout logs an
 * analytics event, sets the image and texts, and wires the buttons. The buttons and the close icon
 * either leave the flow through doOnBackAction or step one screen back. The binding must be
 * inflated in onCreateView before onViewCreated or any handler touches it.
 */
package it.daltalor.app.axa.com.daltalor.cai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCaiDigitalResultBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

class CaiResultFragment : BaseFragment() {
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Read from the "result_back" argument in onViewCreated; it decides where doOnBackAction
     * navigates.
     */
    var backAction: String? = null
    private lateinit var binding: FragmentCaiDigitalResultBinding
    /**
     * Null only until onViewCreated runs, where a missing or empty "status" argument becomes
     * ERROR.
     */
    var status: CaiStatus? = null
    /**
     * Taken from the "error" argument; an empty string here counts as no message.
     */
    var errorMessage: String? = null
    var fullPolicyId: String? = null

    enum class CaiStatus {
        SUCCESS,
        ERROR
    }

    companion object {
        const val TAG = "CaiResultFragment"

        /**
         * Every value is stored as a string under the keys that onViewCreated reads back. The
         * status goes in as its enum name so that CaiStatus.valueOf can restore it. The error text
         * defaults to "", which the error page treats the same as no message.
         */
        fun newInstance(
            status: CaiStatus,
            onback: String,
            fullPolicyId: String,
            error: String = ""
        ): CaiResultFragment {
            val fragment = CaiResultFragment()
            val bundle = Bundle()
            bundle.putString("status", status.name)
            bundle.putString("result_back", onback)
            bundle.putString("error", error)
            bundle.putString(
                "policy_id",
                fullPolicyId
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    // "obp" goes back two screens; any other value returns to the landing page
    private fun doOnBackAction() {
        // Every branch goes through fragmentInteractionListener and its nav with safe calls, so if
        // either is null the tap does nothing.
        when (backAction) {
            "obs" -> fragmentInteractionListener?.nav?.setRootFragment(
                SovraLanding.newInstance()
            )
            "obp" -> fragmentInteractionListener?.nav?.goTwoBack()
            else -> fragmentInteractionListener?.nav?.setRootFragment(
                SovraLanding.newInstance()
            )
        }
    }

    private fun setupUI() {
        // The else branch covers a null status and leaves the layout as inflated.
        when (status) {
            CaiStatus.SUCCESS -> showSuccesCai()
            CaiStatus.ERROR -> showErrorCai()
            else -> {
            }
        }
    }

    private fun showErrorCai() {
        // Logged each time the error page is set up, with an empty parameter map.
        mFirebaseAnalytics?.logEvent(
            "digital_cai_failure_page",
            "visualizzazione pagina esito KO",
            emptyMap()
        )
        // getDrawable is reached only while the fragment has a context; otherwise null is passed
        // and the image is cleared.
        binding.imageProfile.setImageDrawable(
            context?.resources?.getDrawable(R.drawable.axa_documenti_cai, null)
        )
        binding.titleConfermaModifica.text =
            resources.getRemoteString(R.string.label_unsuccess_cai_digitale_title)
        // An error text passed through newInstance takes precedence over the remote default
        // description.
        if (errorMessage.isNullOrEmpty()) {
            binding.titleConfermaModifica.text =
                resources.getRemoteString(R.string.label_unsuccess_cai_digitale_description)
        } else {
            binding.titleConfermaModifica.text = errorMessage
        }
        // The error page shows both buttons: the white one leaves the flow via doOnBackAction, and
        // the blue one returns one screen to the process.
        binding.whiteBtn.visibility = View.VISIBLE
        binding.whiteBtn.text =
            resources.getRemoteString(R.string.label_cai_back_to_entry_point_text)
        binding.whiteBtn.setOnClickListener { doOnBackAction() }
        binding.blueBtn.text =
            resources.getRemoteString(R.string.label_cai_back_to_process_button_text)
        binding.blueBtn.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
    }

    private fun showSuccesCai() {
        mFirebaseAnalytics?.logEvent(
            "digital_cai_success_page",
            "visualizzazione pagina esito OK",
            emptyMap()
        )
        binding.imageProfile.setImageDrawable(
            context?.resources?.getDrawable(R.drawable.confermasinistro, null)
        )
        binding.titleConfermaModifica.text =
            resources.getRemoteString(R.string.label_success_cai_digitale_title)
        binding.titleConfermaModifica.text =
            resources.getRemoteString(R.string.label_success_cai_digitale_description)
        // On success only the blue button remains, and it leaves the flow through doOnBackAction
        // instead of stepping back.
        binding.whiteBtn.visibility = View.GONE
        binding.blueBtn.text =
            resources.getRemoteString(R.string.label_cai_back_to_entry_point_text)
        binding.blueBtn.setOnClickListener { doOnBackAction() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every later access, including onViewCreated and the click
        // handlers, needs this inflate to have run first.
        binding = FragmentCaiDigitalResultBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleConfermaModifica.visibility = View.VISIBLE
        errorMessage = arguments?.getString("error")
        backAction = arguments?.getString("result_back")
        fullPolicyId = arguments?.getString("policy_id")
        val tStatus = arguments?.getString("status")
        // CaiStatus.valueOf throws IllegalArgumentException for any string that is not an exact
        // enum name, for example "success" in lower case. Names written by newInstance always
        // match.
        if (tStatus.isNullOrEmpty()) status = CaiStatus.ERROR
        else status = CaiStatus.valueOf(tStatus)

        // Must run after the arguments are read, because it branches on status and the error page
        // uses errorMessage.
        setupUI()

        // The close icon acts like the exit button whatever the status is.
        binding.closeModify.setOnClickListener { doOnBackAction() }
    }
}

/*
 * Dialog that offers two phone numbers to call, one for calls from Italy and one for calls from
 * abroad, under a title and subtitle taken from its arguments. The isaai argument chooses which
 * pair of remote-string numbers the two buttons dial. Tapping a number opens the dialer through
 * Utils.openDialerWithResult, logs the same analytics event and dismisses the dialog. Cancel only
 * dismisses.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ClippyCallselectionBinding

class CallSelectionDialog : DialogFragment() {

    companion object {
        private const val TITLE = "param_title"
        private const val SUBTITLE = "param_subtitle"
        private const val MESSAGE = "param_message"
        private const val AAI = "isaai"

        @JvmStatic
        fun newInstance(title: String, subtitle: String, isaai: Boolean) = CallSelectionDialog().apply {
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(SUBTITLE, subtitle)
            bundle.putBoolean(AAI, isaai)
            this.arguments = bundle
        }
    }

    private lateinit var binding: ClippyCallselectionBinding

    /**
     * When the fragment has no context (detached), nothing is logged. Every dial button logs the
     * same event name, so the event does not record which number was chosen.
     */
    private fun logCallEvent() {
        context?.let { context ->
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(
                "mydoctor_call_ermergency",
                "Chiamata emergenza consulto medico"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = ClippyCallselectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If an argument is missing, the text is set to null and the TextView shows nothing.
        binding.title.text = arguments?.getString(TITLE)
        binding.subtitle.text = arguments?.getString(SUBTITLE)

        binding.phoneita.text = resources.getRemoteString(R.string.select_from_italy_message)
        binding.phoneww.text = resources.getRemoteString(R.string.select_from_world_message)
        binding.cancel.text = resources.getRemoteString(R.string.general_alert_button_logout_cancel_title)


        // Bundle.getBoolean defaults to false, and null arguments make the comparison false as
        // well, so both cases take the second pair of numbers.
        if (arguments?.getBoolean(AAI) == true) {
            binding.phoneita.setOnClickListener {
                // The number is read from resources when the button is tapped, not when the view
                // is created.
                val isAaiNumber = resources.getRemoteString(R.string.contact_aai_my_doctor_italy)
                // The dialer is opened before logging and dismissal because dismiss() tears down
                // the dialog that these calls rely on.
                Utils.openDialerWithResult(activity, isAaiNumber)
                logCallEvent()
                this.dismiss()
            }

            binding.phoneww.setOnClickListener {
                val isAaiNumber = resources.getRemoteString(R.string.contact_aai_my_doctor_worldwide)
                Utils.openDialerWithResult(activity, isAaiNumber)
                logCallEvent()
                this.dismiss()
            }
        } else {
            binding.phoneita.setOnClickListener {
                val amps = resources.getRemoteString(R.string.contact_amps_my_doctor_italy)
                Utils.openDialerWithResult(activity, amps)
                logCallEvent()
                this.dismiss()
            }

            binding.phoneww.setOnClickListener {
                val amps = resources.getRemoteString(R.string.contact_amps_my_doctor_worldwide)
                Utils.openDialerWithResult(activity, amps)
                logCallEvent()
                this.dismiss()
            }
        }


        // Cancel closes the dialog without dialling or logging.
        binding.cancel.setOnClickListener {
            this.dismiss()
        }

    }

}

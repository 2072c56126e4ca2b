/*
 * Shows a warning screen with the amount of the first payment taken from a
 * TransformToPolicyResponse, with confirm and dismiss buttons that run callbacks the caller
 * supplies. newInstance keeps the callbacks in fields and the response in the arguments bundle.
 * onAttach requires the host context to implement OnFragmentInteractionListener. onCreateView then
 * inflates the layout, and onViewCreated wires the buttons, logs analytics events and fills the
 * texts. Each button passes the fragment itself to its callback.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent

class WarningAmountTitlesFragment : BaseFragment() {
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Callbacks live only in fields, not in the arguments. A fragment the system recreates has
     * them null, so it goes back instead of showing its buttons.
     */
    private var onProceede: ((Fragment)->Unit)? = null
    private var onDismiss: ((Fragment)->Unit)? = null
    private var transformToPolicyResponse: TransformToPolicyResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException, so listener is always set once attach succeeds.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops only when both callbacks are missing. If just one is missing, its button does
        // nothing, because the call is null-safe.
        if (onProceede == null && onDismiss == null) {
            parentFragmentManager.popBackStack()
            return
        }
        mFirebaseAnalytics?.logEvent("quotes_check_payment_view", "Alert quota pagamento")
        this.transformToPolicyResponse = arguments?.getParcelable(TRANSFORM_TO_POLICY_RESPONSE)
        view.findViewById<View>(R.id.btn_primary).setOnClickListener {
            mFirebaseAnalytics?.logEvent("quotes_check_payment_confirm", "Conferma pagamento")
            onProceede?.invoke(this)
        }
        view.findViewById<View>(R.id.btn_secondary).setOnClickListener { onDismiss?.invoke(this) }
        view.findViewById<TextView>(R.id.title).text = getString(R.string.label_quotes_warning_payment_title)
        // A missing response or titlesAmount prints "null" through the template, and 120.5f shows
        // as "120.5" with no currency formatting.
        view.findViewById<TextView>(R.id.amount).text = "${this.transformToPolicyResponse?.titlesAmount}"
        // annualAmount also goes through a template, so a missing value reads "null" and 300.0f
        // reads "300.0".
        view.findViewById<TextView>(R.id.text).text = TextUtils.concat("Il premio per la polizza ", this.transformToPolicyResponse?.productName, " da te scelta è: ", "${this.transformToPolicyResponse?.annualAmount}", " Euro/anno. Procedi con il pagamento della prima rata:")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_warning_amount_titles, container, false)
    }
    companion object {
        private const val TRANSFORM_TO_POLICY_RESPONSE = "transformToPolicyResponse"

        /**
         * The response must be non-null, while either callback may be null. Passing both as null
         * makes the fragment pop itself in onViewCreated.
         */
        fun newInstance(onProceede: ((Fragment)->Unit)?, onDismiss: ((Fragment)->Unit)?, transformToPolicyResponse: TransformToPolicyResponse) =
            WarningAmountTitlesFragment().apply {
                this.onProceede = onProceede
                this.onDismiss = onDismiss
                arguments = Bundle().apply {
                    putParcelable(TRANSFORM_TO_POLICY_RESPONSE, transformToPolicyResponse)
                }
            }
    }
}

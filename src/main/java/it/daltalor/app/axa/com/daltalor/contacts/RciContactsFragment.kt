/*
 * Shows an assistance contacts screen whose titles, descriptions and phone numbers are read
 * through getRemoteString from string resource ids. onCreateView inflates the binding, then
 * onViewCreated calls setUpUI, which fills the text views and sets up three phone buttons through
 * setGreenButtonText and setAbroadButtonText. Each button shows a label prefix followed by the
 * number. On tap it logs an analytics event and passes the bare number to openDialer, which hands
 * it to Utils.openDialer.
 */
package it.daltalor.app.axa.com.daltalor.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.databinding.RciContactsFragmentBinding
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import com.google.firebase.analytics.FirebaseAnalytics

class RciContactsFragment : BaseFragment(), ICommonManager {
    lateinit var listener: OnFragmentInteractionListener
    private lateinit var mBinding: RciContactsFragmentBinding

    /**
     * Initialize views
     */
    private fun setUpUI() {
        // mBinding is lateinit and assigned only in onCreateView, so setUpUI must run after it;
        // reading it earlier throws UninitializedPropertyAccessException.
        mBinding.contactsFirstTitle.text = getRemoteString(resources, R.string.contacts_center_assistance_rci)
        mBinding.contactsLayoutSecondtitle.text = getRemoteString(resources, R.string.contact_cell_axa_one_label_title)
        // Each of the three buttons gets its own click listener bound to its own number resource.
        setGreenButtonText(R.string.contacts_management_contracts_policy_phone_number, mBinding.btnFirstGreenNumber)
        mBinding.contactsLayoutSubtitle.text = getRemoteString(resources, R.string.contacts_first_service_active_description)
        mBinding.contactsSecondTitle.text = getRemoteString(resources, R.string.label_login_assistance_AMPS)
        mBinding.contactsSubSecondtitle.text = getRemoteString(resources, R.string.contacts_requests_assistance_description)
        setGreenButtonText(R.string.contacts_requests_assistance_first_phone_number, mBinding.btnSecondGreenNumber)
        setAbroadButtonText(R.string.contacts_requests_assistance_second_phone_number, mBinding.btnAbroadNumber)
        mBinding.contactsLayoutThirdSubtitle.text = getRemoteString(resources, R.string.contacts_second_service_active_description)
    }

    /***
     * Keeps the host as listener when it implements the required callbacks
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept as listener only when it implements OnFragmentInteractionListener;
        // otherwise the lateinit listener stays unassigned.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container, so the root takes no layout params from the host
        // view.
        mBinding = RciContactsFragmentBinding.inflate(inflater)
        // Lets binding expressions observe LiveData for as long as this fragment's lifecycle is
        // active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    fun setAbroadButtonText(contact: Int, button: AXAButton) {
        // The prefix and number are joined with one space, for example "Call" and "800 100 100"
        // give "Call 800 100 100".
        val text = String.format("%s %s",
                getRemoteString(resources, R.string.contact_cell_button_blue_title),
                getRemoteString(resources, contact))
        button.setText(text, R.drawable.ic_phone_blue)
        button.setOnClickListener {
            logEvent(FirebaseAnalytics.getInstance(requireContext()), "call_operator", "Chiamata operatore")
            // The number is resolved again at tap time, so the dialer gets only the number without
            // the label prefix; this local shadows the Int parameter.
            val contact: String = getRemoteString(resources, contact)
            openDialer(contact)
        }
    }

    /**
     * Same flow as setAbroadButtonText, differing only in the prefix resource and the green phone
     * icon.
     */
    fun setGreenButtonText(contact: Int, button: AXAButton) {
        val text = String.format("%s %s",
                getRemoteString(resources, R.string.contact_cell_button_green_title),
                getRemoteString(resources, contact))
        button.setText(text, R.drawable.ic_phone_green)
        button.setOnClickListener {
            logEvent(FirebaseAnalytics.getInstance(requireContext()), "call_operator", "Chiamata operatore")
            val contact: String = getRemoteString(resources, contact)
            openDialer(contact)
        }
    }

    override fun openDialer(contact: String) {
        // context is the fragment's nullable context and is passed on unchanged.
        Utils.openDialer(context, contact)
    }

    override fun openEmail(email: String?) {
    }

    override fun openNavigation(address: String) {
    }

    companion object {
        fun newInstance(): RciContactsFragment = RciContactsFragment()
    }
}

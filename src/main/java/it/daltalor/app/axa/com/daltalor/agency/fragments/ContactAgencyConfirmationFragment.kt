/*
 * Confirms that a contact request was sent. It logs a success event, shows a subtitle with the
 * view model's email in bold between two remote strings, and offers a button back to the landing
 * screen.
 */
package it.daltalor.app.axa.com.daltalor.agency.fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.lifecycle.ViewModelProviders

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ContactAgencyConfirmLayoutBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

import kotlin.jvm.JvmStatic

class ContactAgencyConfirmationFragment : BaseFragment() {

    private var binding: ContactAgencyConfirmLayoutBinding? = null

    /**
     * Scoped to this fragment and built lazily on first use, which happens while the subtitle is
     * being built.
     */
    private val agencyViewModel: AgencyViewModel by lazy {
        ViewModelProviders.of(this).get(AgencyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactAgencyConfirmLayoutBinding.inflate(inflater, viewGroup, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so recreating this view logs the success event again.
        mFirebaseAnalytics?.let { firebaseAnalytics ->
            logEvent(
                firebaseAnalytics,
                "quotes_agency_contact_sendrequestsuccess",
                "Contatta agenzia successo"
            )
        }
        val title =
            SpannableStringBuilder().append(
                resources.getRemoteString(
                    R.string.label_agency_recontact_success_page_description0
                )
            ).append(
                " "
            )
                .bold {
                    append(agencyViewModel.email)
                }.append(" ")
                .append(
                    resources.getRemoteString(
                        R.string.label_agency_recontact_success_page_description1
                    )
                )
        binding?.subtitle?.text = title
        binding?.buttonHomepage?.setOnClickListener {
            // The landing screen is given to the navigator as the new root fragment, not pushed on
            // top of this screen.
            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

    }


    companion object {
        const val AgencyResponseKey: String = "AgencyResponseKey"

        @JvmStatic
        fun newInstance(): ContactAgencyConfirmationFragment {
            return ContactAgencyConfirmationFragment()
        }
    }
}

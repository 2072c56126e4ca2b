/*
 * Shows a screen with three buttons, built from the view binding inflated in onCreateView. The top
 * button asks AgencyViewModel for agency contact data for the proposal id taken from the
 * arguments. On success it opens ContactAgencyFragment with that data; on failure it shows an
 * error dialog. The other two buttons both return to SovraLanding.
 */
package it.daltalor.app.axa.com.daltalor.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentKoPrePaymentBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

@StabilityInferred(parameters = 0)
class KoPrePaymentFragment : BaseFragment() {

    /**
     * Set in onCreateView from the arguments and read only when the top button is clicked; a
     * missing or null argument becomes the empty string.
     */
    internal lateinit var proposalId: String
    private var binding: FragmentKoPrePaymentBinding? = null
    /**
     * Built on first use, so no view model is created until the top button is first clicked.
     */
    private val agencyViewModel by lazy { ViewModelProviders.of(this).get(AgencyViewModel::class.java) }

    companion object {

        /**
         * A null proposalId is stored as is, and onCreateView turns it into the empty string.
         */
        @JvmStatic fun newInstance(proposalId: String?) = KoPrePaymentFragment().apply {
            arguments = Bundle().apply {
                putString("proposalId", proposalId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentKoPrePaymentBinding.inflate(inflater, container, false)
        proposalId = arguments?.getString("proposalId") ?: ""
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            buttonUp.setOnClickListener {
                fragmentInteractionListener?.showLoading()
                // The subscription goes into compositeDisposable. The request runs on the io
                // scheduler and its result is delivered on the main thread, so navigation and the
                // dialog touch views from the UI thread.
                compositeDisposable.add(agencyViewModel.getContactAgency(proposalId, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Both outcomes call hideLoading, so the indicator shown before the
                        // request is always cleared.
                        fragmentInteractionListener?.getNav()?.goToImmediate(ContactAgencyFragment.newInstance(it, null, proposalId))
                        fragmentInteractionListener?.hideLoading()
                    }, {
                        fragmentInteractionListener?.showInfoDialog(resources.getRemoteString(R.string.label_ongoing_alert_modify_profile_failed_title), resources.getRemoteString(R.string.label_renew_life_error_webform))
                        fragmentInteractionListener?.hideLoading()
                    }))
            }
            // buttonDown and btnClose take the same path to SovraLanding; neither makes a request
            // or shows loading.
            buttonDown.setOnClickListener {
                fragmentInteractionListener?.getNav()?.goTo(SovraLanding.newInstance())
            }
            btnClose.setOnClickListener {
                fragmentInteractionListener?.getNav()?.goTo(SovraLanding.newInstance())
            }
        }
    }

}

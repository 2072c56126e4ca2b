package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignRequest
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import daltalor.graphql.api.fragment.DataConsent

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionConsensi : Accordion
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding
    var ndg: ProfileStore.NdgsValue? = null
        private set

    companion object {
        @JvmStatic
        fun newInstance(z: Boolean): NewConsensDataFragment {
            val fragment = NewConsensDataFragment()
            fragment.setFromMenu(z)
            return fragment
        }
    }

    // Picks the result dialog from the email and mobile validation states
    private fun showModal2(validation: DataConsent.Validation?) {
        getFragmentInteractionListener()?.hideLoading()
        val fragment: DialogFragment =
            if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode &&
                validation.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                getMFirebaseAnalytics()?.logEvent("kyc_salva_dati_successo", "")
                // Only the contacts in WAIT_FOR_SPID are written to ProfileStore; blocked,
                // validated or sent results leave it unchanged.
                ProfileStore.instance.telephone = validation.mobile!!.contact
                ProfileStore.instance.mail = validation.email!!.contact

                KYCTankyouPage(KYCTankyouPageType.BOTH_WAITING_FOR_SPID_MODAL)
            }else if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                getMFirebaseAnalytics()?.logEvent("kyc_salva_dati_successo", "")
                ProfileStore.instance.mail = validation.email!!.contact

                KYCTankyouPage(KYCTankyouPageType.EMAIL_WAITING_FOR_SPID_MODAL)
            }else if (validation?.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                getMFirebaseAnalytics()?.logEvent("kyc_salva_dati_successo", "")
                ProfileStore.instance.telephone = validation.mobile!!.contact

                KYCTankyouPage(KYCTankyouPageType.PHONE_WAITING_FOR_SPID_MODAL)
            }  else if (validation?.email?.statusCode == KYCContactState.BLOCKED.statusCode && validation.mobile?.statusCode == KYCContactState.BLOCKED.statusCode) {
                getMFirebaseAnalytics()?.logEvent("kyc_salva_dati_blocked", "")

                KYCTankyouPage(KYCTankyouPageType.BOTH_BLOCKED_MODAL)
            }else if(validation?.email?.statusCode == KYCContactState.VALIDATED.statusCode && validation.mobile?.statusCode == KYCContactState.VALIDATED.statusCode ||
                     validation?.email?.statusCode == KYCContactState.SENT.statusCode && validation.mobile?.statusCode == KYCContactState.SENT.statusCode){
                KYCTankyouPage(KYCTankyouPageType.EDIT_TAKING_CHARGE)
            }else{
                KYCTankyouPage()
            }
        // If the fragment is already detached, activity is null and no dialog is shown.
        activity?.let {
            fragment.show(it.supportFragmentManager, "showModal") }

    }


    private fun startFEASign() {
        getFragmentInteractionListener()?.showLoading()
        compositeDisposable.add(
            NewConsensServiceInterfaceImpl
                .feaSign(FEASignRequest(ndg!!.ndg, "https://resultSign", "https://resultSign"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {packet ->
                        activity?.runOnUiThread {
                            getFragmentInteractionListener()?.hideLoading()
                        }
                        // Both sign outcomes handed to the web view refetch the user, so the
                        // profile is reloaded whichever way signing ends.
                        getFragmentInteractionListener()?.getNav()?.goWithHorizontalSlide(
                            SignWebViewFragment.newInstance(packet.link,
                                "", "",
                                { fetchUser() },
                                { fetchUser() }))
                    },
                    {ex ->
                        activity?.runOnUiThread {
                            getFragmentInteractionListener()?.hideLoading()
                        }
                        // On failure the KO page is shown and the user is refetched when it is
                        // dismissed.
                        getFragmentInteractionListener()?.getNav()?.openDialog(
                            KYCTankyouPage(
                                page = KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_KO,
                                dialogCallback = { fetchUser() }
                            )
                        )
                    }
                )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements OnFragmentInteractionListener.
        if (context is OnFragmentInteractionListener) {
            setListener(context);
        }
    }

    override fun onClickChange() {
        // Runs before the isEnabled check, so the badge follows whatever save state checkSalva
        // leaves. Nothing resets the badge when the button ends up disabled.
        checkSalva()
        if(accordionConsensiBinding.btnSalvaConsensi.isEnabled) {
            accordionConsensi.accordionBinding.actionBadge.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_in_validazione))
            accordionConsensi.accordionBinding.actionBadge.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue))

            accordionConsensi.accordionBinding.actionBadge.text = getRemoteString(getResources(),R.string.label_ongoing_alert_modify_profile_title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentNewConsensDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarConsensData, R.string.label_profile_consens_contact_nav_header_title)

        // Loads the user every time the view is created, including when returning from the back
        // stack.
        fetchUser()
    }

}

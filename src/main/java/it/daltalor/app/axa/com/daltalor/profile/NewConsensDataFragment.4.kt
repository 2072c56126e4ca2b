package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import it.daltalor.app.axa.com.daltalor.widget.NewConsensType
import daltalor.graphql.api.type.DataConsentResult

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange{

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var trattamentoDatiPersonali : NewConsensElementLayout
    private lateinit var stopCarta : NewConsensElementLayout
    private lateinit var trattamentoAttivitaPromozionali : NewConsensElementLayout
    private lateinit var trattamentoRicercheMercato : NewConsensElementLayout
    private lateinit var trattamentoSocietaPartner : NewConsensElementLayout
    private lateinit var trattamentoDatiProfilazione : NewConsensElementLayout
    private lateinit var otp : NewConsensElementLayout
    private lateinit var firmaGrafometrica : NewConsensElementLayout

    private lateinit var accordionConsensi : Accordion
    private lateinit var accordionConsensiBinding : FragmentNewConsensDataConsensBinding

    // Sends the consents to the backend; depending on the reply it updates the screen,
    // logs analytics and opens the matching dialog.
    private fun saveConsensi(
        updateCertification: Boolean,
        consentUpdate: String? = null,
        otpSms: String? = null,
        otpMail: String? = null,
        firmaGrafometricaValue: String? = null,
        trattamentoDatiPersonaliValue: Boolean? = null,
        trattamentoDatiTerzi: Boolean? = null,
        trattamentoDatiPortabilità: Boolean? = null,
        comunicazioneDatiTerzi: Boolean? = null,
        trattamentoDatiPresidi: Boolean?= null,
        controlloMezziDiPagamento: Boolean?=null,
        trasferimentoDatiExtraUE: Boolean?= null,
        InformativaTrattamentoDatiPersonali: Boolean? = null,
    ) {
        val disposable3 = BFFService.getInstance(requireContext()).saveContattiOrConsensi("consents",consentUpdate,otpSms,otpMail,firmaGrafometricaValue,trattamentoDatiPersonaliValue,
            trattamentoDatiTerzi,trattamentoDatiPortabilità,comunicazioneDatiTerzi,trattamentoDatiPresidi,controlloMezziDiPagamento,
            trasferimentoDatiExtraUE,InformativaTrattamentoDatiPersonali
        ).subscribe({ response ->
            if(response.data?.updatePersonalDataConsentV2?.fragments?.dataConsent?.result === DataConsentResult.SUBMITTED){
                activity?.runOnUiThread {
                    fragmentInteractionListener?.hideLoading()
                }
                setModify(false)
                // After a successful submit, the certify button replaces the save and cancel
                // controls.
                accordionConsensiBinding.btnCertificaConsensi.visibility=View.VISIBLE
                accordionConsensiBinding.btnSalvaConsensi.visibility=View.GONE
                accordionConsensiBinding.annulla.visibility=View.GONE
                accordionConsensiBinding.boxConsensi.visibility=View.GONE
                accordionConsensi.accordionBinding.actionBadge.background=ContextCompat.getDrawable(requireContext(),R.drawable.new_consens_azione_necessaria)
                accordionConsensi.accordionBinding.actionBadge.setTextColor(ContextCompat.getColor(requireContext(),R.color.burnt_sienna))
                accordionConsensi.accordionBinding.actionBadge.text= getRemoteString(
                    resources,
                    R.string.label_new_consens_page_azione_necessaria
                )
                // Only consents whose flag is still set are logged, so this must run before the
                // flags are reset below.
                val consenti = getConsensiList().filter { it.currentConsent.isChanged() }
                consenti.forEach{
                    // Consent is three-valued: null means the user expressed no choice.
                    val abilita = when(it.currentConsent.isAbilitated()){
                        true -> "acconsento"
                        false -> "non acconsento"
                        null -> "non espresso"
                    }
                    val certify = when(it.currentConsent.consensType){
                        NewConsensType.CERTIFICATO -> "certificato"
                        NewConsensType.NON_CERTIFICATO -> "non certificato"
                        NewConsensType.NON_CERTIFICABILE -> "non certificabile"
                        else -> { "" }
                    }
                    val props = mutableMapOf(
                        "consenso" to it.analyticsName,
                        "accettazione" to abilita,
                        "tipo_certificazione" to certify,
                    )
                    mFirebaseAnalytics?.logECollaborationEvent("ecollab_scelta_consensi","",props)
                }
                // The "changed" flags are still set here because they are cleared only after this
                // branch; the signing flow starts only when certification was requested and the
                // OTP or personal-data consent changed.
                if(updateCertification && (otp.isChanged() || trattamentoDatiPersonali.isChanged())){
                    startFEASign()
                }else if((otp.isAbilitated() != false || otp.consensType == NewConsensType.CERTIFICATO ) && (firmaGrafometrica.isAbilitated() != true || firmaGrafometrica.consensType == NewConsensType.CERTIFICATO )){
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI_NO_DESC) {
                        activity?.onBackPressed()
                    })
                }else{
                    // The agency events are logged only for an explicit choice; a null value logs
                    // neither.
                    if(otp.isAbilitated() == false){
                        mFirebaseAnalytics?.logECollaborationEvent("ecollab_otp_no_rivolgiti_agenzia","")
                    }
                    if(firmaGrafometrica.isAbilitated() == true  ){
                        mFirebaseAnalytics?.logECollaborationEvent("ecollab_grafo_si_rivolgiti_agenzia","")
                    }
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI) {
                        activity?.onBackPressed()
                    })
                }
                changeConsensiMode()
                // This reset must stay after the analytics loop and the dialog choice above, which
                // both read isChanged().
                otp.setChanged(false)
                trattamentoDatiPersonali.setChanged(false)
                stopCarta.setChanged(false)
                trattamentoAttivitaPromozionali.setChanged(false)
                trattamentoRicercheMercato.setChanged(false)
                trattamentoSocietaPartner.setChanged(false)
                firmaGrafometrica.setChanged(false)
                trattamentoDatiProfilazione.setChanged(false)
            }else{
                activity?.runOnUiThread {
                    fragmentInteractionListener?.hideLoading()
                }
                // The failure dialog has a separate variant for when the OTP or personal-data
                // consent was part of the change.
                if(otp.isChanged() || trattamentoDatiPersonali.isChanged()){
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI))
                }else{
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO))
                }
            }
        }, { response ->
            activity?.runOnUiThread {
                fragmentInteractionListener?.hideLoading()
            }
            // A transport error opens the same dialogs as a rejected reply.
            if(otp.isChanged() || trattamentoDatiPersonali.isChanged()){
                fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI))
            }else{
                fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO))
            }
        })
        // Registering the subscription lets it be disposed together with the fragment's other
        // subscriptions.
        compositeDisposable.add(disposable3)
    }
}

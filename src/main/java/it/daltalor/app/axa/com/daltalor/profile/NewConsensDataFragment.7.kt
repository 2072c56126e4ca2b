package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import it.daltalor.app.axa.com.daltalor.widget.NewConsensType

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {


    internal lateinit var stopCarta : NewConsensElementLayout
    internal lateinit var firmaGrafometrica : NewConsensElementLayout
    internal lateinit var otp : NewConsensElementLayout
    internal lateinit var trattamentoSocietaPartner : NewConsensElementLayout
    internal lateinit var trattamentoDatiProfilazione : NewConsensElementLayout
    internal lateinit var trattamentoRicercheMercato : NewConsensElementLayout
    internal lateinit var trattamentoDatiPersonali : NewConsensElementLayout
    internal lateinit var trattamentoAttivitaPromozionali : NewConsensElementLayout

    private var ndg: ProfileStore.NdgsValue?= null

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            // Created through this factory so the menu flag is set before the fragment is shown.
            return NewConsensDataFragment().apply { setFromMenu(isFromMenu) }
        }
    }

    private fun openConsensHelp(view: View) {
        listener.nav.goWithVerticalSlide(
            InfoPrivacyFragment.newInstance(
                R.string.help_gc_title,
                R.drawable.consensi,
                R.string.help_gc_descr,
                R.string.help_gc_descr_1
            ).apply { setBlockScroll(true) })
    }

    private fun onSaveConsensi(view: View) {
        mFirebaseAnalytics?.logECollaborationEvent("ecollab_salva_certifica_consensi", "")
        view.hideKeyboard()
        fragmentInteractionListener?.showLoading()

        // With OTP enabled and a certified (or disabled non-certified) graphometric signature,
        // the sensitive data choice is asked before saving
        if (otp.isAbilitated == true
            && (firmaGrafometrica.consensType == NewConsensType.CERTIFICATO
                    || (firmaGrafometrica.isAbilitated == false && firmaGrafometrica.consensType == NewConsensType.NON_CERTIFICATO))
            && (otp.consensType != NewConsensType.CERTIFICATO || trattamentoDatiPersonali.isChanged)) {
            // Both dialog outcomes hide the loading shown above, because no save runs on this
            // path.
            fragmentInteractionListener?.nav?.openDialog(
                KYCTankyouPage(
                    KYCTankyouPageType.ECOLLABORATION_SNODO_SENSIBILI,
                    onConfirm = { fragmentInteractionListener?.hideLoading() },
                    onCancel = { fragmentInteractionListener?.hideLoading() }
                ))
            // The save below is skipped here.
            return
        }

        // The first three characters are the prefix and the rest the number, so "3331234567"
        // splits into "333" and "1234567". A string shorter than three characters throws here.
        val prefix = ProfileStore.instance.telephone.toString().substring(0, 3)
        val number = ProfileStore.instance.telephone.toString().substring(3)
        // Throws if mail or ndg is null, after the loading shown above.
        val mail = ProfileStore.instance.mail!!
        val ndgValue = ndg!!.ndg

        // Only the consents the user changed are sent, the others stay null
        val carta = if (stopCarta.isChanged) stopCarta.isAbilitated else null
        val promozionali = if (trattamentoAttivitaPromozionali.isChanged) trattamentoAttivitaPromozionali.isAbilitated else null
        val ricerche = if (trattamentoRicercheMercato.isChanged) trattamentoRicercheMercato.isAbilitated else null
        val partner = if (trattamentoSocietaPartner.isChanged) trattamentoSocietaPartner.isAbilitated else null
        val firma = if (firmaGrafometrica.isChanged) firmaGrafometrica.isAbilitated else null
        val profilazione = if (trattamentoDatiProfilazione.isChanged) trattamentoDatiProfilazione.isAbilitated else null

        saveConsensi(false, prefix, number, mail, ndgValue,
            attivitaPromozionali = promozionali,
            societaPartner = partner,
            ricercheMercato = ricerche,
            firmaGrafometrica = firma,
            stopCarta = carta,
            datiProfilazione = profilazione)
    }

    /**
     * Derives a consent's displayed state from its base state and optional checks; a null check
     * counts as false. The certificato check runs last, so it overrides firmaGrafoH. Example:
     * NON_ESPRESSO_NON_CERTIFICABILE with consenso and firmaGrafoH true and certificato false
     * gives NON_CERTIFICATO.
     */
    private fun setupState(nonCert: NewConsensType, consenso: (() -> Boolean)?, firmaGrafoH: (() -> Boolean)?,
                           certificato: (() -> Boolean)?) : NewConsensType {
        var tr = nonCert
        if(consenso != null && consenso()) {
            if(tr == NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE) tr = NewConsensType.NON_ESPRESSO
            if(firmaGrafoH != null && firmaGrafoH())
                tr = NewConsensType.NON_CERTIFICATO
            if(certificato != null && certificato())
                tr = NewConsensType.CERTIFICATO
        } else {
            // Without consent, only NON_CERTIFICATO is downgraded, to NON_CERTIFICABILE; every
            // other state is returned unchanged.
            if(tr == NewConsensType.NON_CERTIFICATO)
                tr = NewConsensType.NON_CERTIFICABILE
        }
        return tr
    }

    }

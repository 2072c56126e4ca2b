package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDocumentiBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import it.daltalor.app.axa.com.daltalor.widget.NewConsensType

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            val fragment = NewConsensDataFragment()
            fragment.setFromMenu(isFromMenu)
            return fragment
        }
    }

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionConsensi: Accordion
    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionDocumenti: Accordion
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private lateinit var accordionDocumentiBinding: FragmentNewConsensDocumentiBinding

    /**
     * Holds the validate button's visibility so cancelling an edit can restore it.
     */
    private var validaContattiVisibility: Int = View.VISIBLE
    private var isReadOnly: Boolean
    private var isEdit: Boolean

    private var isFromMenu = false

    /**
     * Both flags are read from ProfileStore once, when the fragment is constructed, so later store
     * changes are not picked up by this instance.
     */
    init {
        isReadOnly = ProfileStore.getInstance().isDataAndConsensReadOnly
        isEdit = ProfileStore.getInstance().isDataAndConsensEditable
    }

    lateinit var listener: OnFragmentInteractionListener
    private lateinit var trattamentoDatiPersonali: NewConsensElementLayout
    private lateinit var trattamentoAttivitaPromozionali: NewConsensElementLayout
    private lateinit var trattamentoRicercheMercato: NewConsensElementLayout
    private lateinit var trattamentoSocietaPartner: NewConsensElementLayout
    private lateinit var trattamentoDatiProfilazione: NewConsensElementLayout
    private lateinit var stopCarta: NewConsensElementLayout
    private lateinit var firmaGrafometrica: NewConsensElementLayout
    private lateinit var otp: NewConsensElementLayout
    private var isModify: Boolean = false
    private  var phoneSource: String? = null
    private  var phoneStatus: String? = null
    private  var emailSource: String? = null
    private  var emailStatus: String? = null
    private  var isKycable: Boolean = false
    private var ndg: ProfileStore.NdgsValue? = null

    // Cancelling the contact-data edit restores the view section and marks the accordion as needing action
    private fun annullaType() {
        accordionDatiContattoBinding.btnAnnullaModifica.text =
            resources.getRemoteString(R.string.btn_terms_on_off_cancel_title)

        accordionDatiContattoBinding.btnAnnullaModifica.setOnClickListener {
            // Restores the remembered visibility instead of forcing it visible, so a hidden
            // validate button stays hidden after cancelling.
            accordionDatiContattoBinding.btnValidaDati.visibility = validaContattiVisibility
            accordionDatiContattoBinding.viewSection.visibility = View.VISIBLE
            accordionDatiContattoBinding.editSection.visibility = View.GONE

            accordionDatiContatto.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
            accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.burnt_sienna))
            accordionDatiContatto.accordionBinding.actionBadge.text =
                resources.getRemoteString(R.string.label_new_consens_page_azione_necessaria)
        }
    }

    /**
     * Each consent is reset from privacyAAI; if privacyAAI is null, every element receives null.
     */
    private fun changeConsensiMode() {

        stopCarta.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.remoteCommunicationPrivacy)

        otp.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.otpPrivacy)

        trattamentoDatiPersonali.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.operativePrivacy)

        trattamentoAttivitaPromozionali.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.promotionalPrivacy)

        trattamentoRicercheMercato.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.marketResearchPrivacy)

        trattamentoSocietaPartner.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.thirdPartiesPrivacy)

        firmaGrafometrica.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.graphometricSignaturePrivacy)

        trattamentoDatiProfilazione.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.consensoProfilazione)
    }

    private fun checkProfilazione() {
        // Profiling consent is locked whenever the OTP consent has no value, and is re-applied
        // with its own current value so the lock takes effect in the view.
        trattamentoDatiProfilazione.freezed = otp.value == null
        trattamentoDatiProfilazione.setClicked(isModify, trattamentoDatiProfilazione.value,
            false)


    }

    // Enables the save button only if some consent changed and every non-sensitive consent has a value
    private fun checkSalva() {

        val consensi: List<ConsentStateDTO2> = this.getConsensiList()

        var totalChanged = 0;
        var btnSalva = accordionConsensiBinding.btnSalvaConsensi

        for (c in consensi) {
            // A NON_CERTIFICATO consent always counts as changed, even when view-only; any other
            // consent counts only when it is editable and its value differs from its initial
            // value.
            c.currentConsent.isChanged =
                (c.currentConsent.onlyView && c.currentConsent.consensType == NewConsensType.NON_CERTIFICATO) || (!c.currentConsent.onlyView && (c.currentConsent.initialValue != c.currentConsent.value || c.currentConsent.consensType == NewConsensType.NON_CERTIFICATO))

            // Frozen sensitive consents never count as changed, so they alone cannot enable
            // saving.
            if (c.currentConsent.freezed && c.sensibile) {
                c.currentConsent.isChanged = false
            }

            if (c.currentConsent.isChanged) {
                totalChanged ++
            }
        }

        btnSalva.isEnabled = totalChanged > 0

        // This second check can only turn the button off: even with changes, saving stays disabled
        // while any non-sensitive consent has a null isAbilitated.
        if (accordionConsensiBinding.btnSalvaConsensi.isEnabled) {
            run {
                accordionConsensiBinding.btnSalvaConsensi.isEnabled =
                    consensi.filter { x -> !x.sensibile }.all { x -> x.currentConsent.isAbilitated != null };
            }
        }

        // This runs on every save check, so the profiling lock follows each change to the OTP
        // consent.
        this.checkProfilazione()

    }


}

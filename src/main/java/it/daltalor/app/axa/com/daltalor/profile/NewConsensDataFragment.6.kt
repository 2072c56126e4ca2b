package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import it.daltalor.app.axa.com.daltalor.widget.NewConsensType
import daltalor.graphql.api.type.IdDocument
import daltalor.graphql.api.type.LegalType

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionConsensi: Accordion
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding

    private lateinit var stopCarta: NewConsensElementLayout
    private lateinit var otp: NewConsensElementLayout
    private lateinit var trattamentoDatiPersonali: NewConsensElementLayout
    private lateinit var trattamentoAttivitaPromozionali: NewConsensElementLayout
    private lateinit var trattamentoRicercheMercato: NewConsensElementLayout
    private lateinit var trattamentoSocietaPartner: NewConsensElementLayout
    private lateinit var trattamentoDatiProfilazione: NewConsensElementLayout
    private lateinit var firmaGrafometrica: NewConsensElementLayout

    /**
     * This is false after every setup and after every save; both paths then call
     * changeConsensiMode.
     */
    private var isModify = false

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            // The menu flag goes to BaseFragment through setFromMenu before the fragment is
            // returned.
            val fragment = NewConsensDataFragment()
            fragment.setFromMenu(isFromMenu)
            return fragment
        }
    }

    //region accordionConsensi
    // Builds the consent accordion and its rows, then decides which rows are frozen and
    // whether the whole section is shown.
    @SuppressLint("InflateParams")
    private fun setupConsensi() {
        accordionConsensi = Accordion(requireContext())
        accordionConsensi.openArrowBlue = true

        // Only the certified branch sets badge text. In the other branch the badge keeps whatever
        // text the Accordion layout already holds.
        if (ProfileStore.instance.isAllConsensCertified) {
            accordionConsensi.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_validata)

            accordionConsensi.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.new_green_consent
                )
            )
            accordionConsensi.accordionBinding.actionBadge.text =
                getRemoteString(resources, R.string.label_ecollaboration_validati)
        } else {
            accordionConsensi.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)

            accordionConsensi.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.burnt_sienna
                )
            )
        }

        // Clearing the holder before inserting at index 0 makes a repeated setup replace the
        // accordion instead of stacking a second one.
        binding.myConsensHolder.removeAllViews()
        binding.myConsensHolder.addView(accordionConsensi, 0)

        accordionConsensiBinding = FragmentNewConsensDataConsensBinding.inflate(
            layoutInflater, accordionConsensi.accordionBinding.content, false
        )

        setupAccordion(
            accordionConsensi,
            accordionConsensiBinding.root,
            getRemoteString(resources, R.string.label_profile_consens_consens_title)
        )

        // The tooltip and the badge are never visible together. An open accordion shows the
        // tooltip, and a closed one shows the badge.
        accordionConsensi.setOnAccordionChangeState {
            if (it) {
                accordionConsensi.accordionBinding.infoTooltip.visibility = View.VISIBLE
                accordionConsensi.accordionBinding.actionBadge.visibility = View.GONE
            } else {
                accordionConsensi.accordionBinding.infoTooltip.visibility = View.GONE
                accordionConsensi.accordionBinding.actionBadge.visibility = View.VISIBLE
            }
        }

        accordionConsensi.accordionBinding.infoTooltip.setOnClickListener {
            // The tooltip layout is inflated fresh on every tap with no parent, which is why
            // InflateParams is suppressed. It is shown in the child fragment manager with an empty
            // tag.
            InfoBottomDialogFragment.newInstance(
                InfoBottomDialogFragment.ColorType.BLUE,
                layoutInflater.inflate(R.layout.layout_consens_tooltip, null, false),
                equalMargin = 24,
                topMargin = 16
            ).show(childFragmentManager, "")
        }

        // The initial visibility matches the closed branch of the listener above, for an accordion
        // that has not changed state yet.
        accordionConsensi.accordionBinding.infoTooltip.visibility = View.GONE
        accordionConsensi.accordionBinding.actionBadge.visibility = View.VISIBLE

        // The starting buttons are certify shown, save and cancel hidden. Saving clears isModify
        // before switching mode.
        accordionConsensiBinding.btnCertificaConsensi.visibility = View.VISIBLE
        accordionConsensiBinding.btnSalvaConsensi.visibility = View.GONE
        accordionConsensiBinding.btnSalvaConsensi.setOnClickListener {
            isModify = false
            changeConsensiMode()
        }
        accordionConsensiBinding.annulla.visibility = View.GONE

        stopCarta = NewConsensElementLayout(context)
        stopCarta.warningDesc =
            getRemoteString(resources, R.string.label_ecollaboration_warning_no_desc_stop_carta)

        otp = NewConsensElementLayout(context)
        otp.warningDesc =
            getRemoteString(resources, R.string.label_ecollaboration_warning_no_desc_otp)

        trattamentoDatiPersonali = NewConsensElementLayout(context)
        // This row is view-only and has no warning text, unlike the other rows built here.
        trattamentoDatiPersonali.onlyView = true

        trattamentoAttivitaPromozionali = NewConsensElementLayout(context)
        trattamentoAttivitaPromozionali.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_promozionali
        )

        trattamentoRicercheMercato = NewConsensElementLayout(context)
        trattamentoRicercheMercato.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_mercato
        )

        trattamentoDatiProfilazione = NewConsensElementLayout(context)
        trattamentoDatiProfilazione.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_profilazione
        )

        firmaGrafometrica = NewConsensElementLayout(context)
        firmaGrafometrica.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_grafometrica
        )
        // Only the graphometric signature row uses an inverted warning.
        firmaGrafometrica.invertedWarning = true

        trattamentoSocietaPartner = NewConsensElementLayout(context)
        trattamentoSocietaPartner.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_partner
        )

        // This disables certification for juridical persons, whatever the certification state of
        // the individual consents.
        if (ProfileStore.instance.legalType == LegalType.IS_JURIDICAL)
        // Per le persone giuridiche la certificazione dei consensi è disabilitata
            accordionConsensiBinding.btnCertificaConsensi.isEnabled = false

        // Each row passes setupState a starting type and three conditions: all consents certified
        // with this row's value present, phone "VALIDATED" with a VALID identity document, and
        // this row's value present. Only trattamentoDatiPersonali starts from NON_CERTIFICATO; the
        // other seven start from NON_ESPRESSO_NON_CERTIFICABILE.
        val stopCartaType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null
            },
            {
                // The comparison is exact and case-sensitive, so a null or differently spelled
                // telephoneStatus fails this condition.
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null }
        )
        // initialValue and value both start from the stored privacy field. When privacyAAI is
        // null, both stay null.
        stopCarta.initialValue = ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy
        stopCarta.value = ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy
        stopCarta.type = stopCartaType
        // Every row leaves title empty. The HTML subtitle carries the visible text.
        stopCarta.title = ""
        stopCarta.subtitle =
            getRemoteString(resources, R.string.label_new_consens_page_stop_carta_desc).fromHtml()
        // Every row reports clicks back to this fragment through
        // NewConsensElementLayout.ClickChange.
        stopCarta.clickChangeListener = this

        val otpType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.otpPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.otpPrivacy != null }
        )
        otp.initialValue = ProfileStore.instance.privacyAAI?.otpPrivacy
        otp.value = ProfileStore.instance.privacyAAI?.otpPrivacy
        otp.type = otpType
        otp.title = ""
        otp.subtitle =
            getRemoteString(resources, R.string.label_new_consens_page_otp_desc).fromHtml()
        otp.clickChangeListener = this

        val trattamentoDatiPersonaliType = setupState(
            NewConsensType.NON_CERTIFICATO,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.operativePrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.operativePrivacy != null }
        )
        trattamentoDatiPersonali.initialValue = ProfileStore.instance.privacyAAI?.operativePrivacy
        trattamentoDatiPersonali.value = ProfileStore.instance.privacyAAI?.operativePrivacy
        trattamentoDatiPersonali.type = trattamentoDatiPersonaliType
        trattamentoDatiPersonali.title = ""
        trattamentoDatiPersonali.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_personali_desc
        ).fromHtml()
        trattamentoDatiPersonali.clickChangeListener = this

        val trattamentoAttivitaPromozionaliType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.promotionalPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.promotionalPrivacy != null }
        )
        trattamentoAttivitaPromozionali.initialValue =
            ProfileStore.instance.privacyAAI?.promotionalPrivacy
        trattamentoAttivitaPromozionali.value =
            ProfileStore.instance.privacyAAI?.promotionalPrivacy
        trattamentoAttivitaPromozionali.type = trattamentoAttivitaPromozionaliType
        trattamentoAttivitaPromozionali.title = ""
        trattamentoAttivitaPromozionali.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_promozionali_desc
        ).fromHtml()
        trattamentoAttivitaPromozionali.clickChangeListener = this

        val trattamentoRicercheMercatoType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.marketResearchPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.marketResearchPrivacy != null }
        )
        trattamentoRicercheMercato.initialValue =
            ProfileStore.instance.privacyAAI?.marketResearchPrivacy
        trattamentoRicercheMercato.value =
            ProfileStore.instance.privacyAAI?.marketResearchPrivacy
        trattamentoRicercheMercato.type = trattamentoRicercheMercatoType
        trattamentoRicercheMercato.title = ""
        trattamentoRicercheMercato.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_ricerche_mercato_desc
        ).fromHtml()
        trattamentoRicercheMercato.clickChangeListener = this

        val trattamentoSocietaPartnerType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy != null }
        )
        trattamentoSocietaPartner.initialValue =
            ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy
        trattamentoSocietaPartner.value =
            ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy
        trattamentoSocietaPartner.type = trattamentoSocietaPartnerType
        trattamentoSocietaPartner.title = ""
        trattamentoSocietaPartner.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_partner_desc
        ).fromHtml()
        trattamentoSocietaPartner.clickChangeListener = this

        val firmaGrafometricaType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy != null }
        )
        firmaGrafometrica.initialValue =
            ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy
        firmaGrafometrica.value =
            ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy
        firmaGrafometrica.type = firmaGrafometricaType
        firmaGrafometrica.title = ""
        firmaGrafometrica.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_firma_grafometrica_desc
        ).fromHtml()
        firmaGrafometrica.clickChangeListener = this

        val trattamentoDatiProfilazioneType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified &&
                        ProfileStore.instance.privacyAAI?.consensoProfilazione != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.consensoProfilazione != null }
        )
        trattamentoDatiProfilazione.initialValue =
            ProfileStore.instance.privacyAAI?.consensoProfilazione
        trattamentoDatiProfilazione.value =
            ProfileStore.instance.privacyAAI?.consensoProfilazione
        trattamentoDatiProfilazione.type = trattamentoDatiProfilazioneType
        trattamentoDatiProfilazione.title = ""
        trattamentoDatiProfilazione.subtitle = getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_profilazione_desc
        ).fromHtml()
        trattamentoDatiProfilazione.clickChangeListener = this

        // This runs only after all eight lateinit rows are assigned, so changeConsensiMode can
        // reach any of them without an uninitialized-property error.
        isModify = false
        changeConsensiMode()

        // These freeze flags are written after changeConsensiMode, so they are the last values set
        // here. Only otp and trattamentoDatiPersonali freeze, and only when the phone is not
        // "VALIDATED" or the document is not VALID.
        otp.freezed = ProfileStore.instance.telephoneStatus != "VALIDATED" ||
                ProfileStore.instance.idDocument != IdDocument.VALID

        trattamentoDatiPersonali.freezed =
            ProfileStore.instance.telephoneStatus != "VALIDATED" ||
                    ProfileStore.instance.idDocument != IdDocument.VALID

        // The order of addView is the on-screen order, which differs from the order the rows are
        // built in. Clearing the list first stops a repeated setup from adding every row twice.
        accordionConsensi.findViewById<LinearLayout>(R.id.my_consens_list).let { list ->
            list.removeAllViews()

            list.addView(
                trattamentoDatiPersonali
            )

            list.addView(
                otp
            )

            list.addView(
                trattamentoAttivitaPromozionali
            )

            list.addView(
                trattamentoRicercheMercato
            )

            list.addView(
                trattamentoSocietaPartner
            )

            list.addView(
                stopCarta
            )

            list.addView(
                firmaGrafometrica
            )

            list.addView(
                trattamentoDatiProfilazione
            )
        }

        // Se l'utente è MultiAnagrafica la sezione consensi non è visibile
        if (ProfileStore.instance.ndgs?.isMultiNdg == true) {
            accordionConsensi.visibility = View.GONE
            binding.view6.visibility = View.GONE
        } else {
            accordionConsensi.visibility = View.VISIBLE
            binding.view6.visibility = View.VISIBLE
        }
    }
    //endregion
}

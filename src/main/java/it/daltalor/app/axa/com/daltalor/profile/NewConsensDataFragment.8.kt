package it.daltalor.app.axa.com.daltalor.profile

import android.text.Spanned
import android.view.View
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {
    private var isModify: Boolean = false
    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding

    /**
     * Every state change goes through the passed-in fragment rather than this. It switches the
     * consent section into edit mode and sets the certify box from the user's contact-data type.
     */
    private fun onEsprimiConsensiClick(fragment: NewConsensDataFragment, view: View) {
        // When analytics is null only the event is skipped. The edit-mode changes below still run.
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_esprimi_consensi",
                ""
            )
        }
        // The flag is set before the button swap and before checkSalva and changeConsensiMode are
        // called.
        fragment.isModify = true
        fragment.accordionConsensiBinding.btnCertificaConsensi.visibility = View.GONE
        fragment.accordionConsensiBinding.btnSalvaConsensi.visibility = View.VISIBLE
        fragment.checkSalva()
        fragment.accordionConsensiBinding.annulla.visibility = View.VISIBLE

        // The box text and the button action depend on which contact data the user is missing
        val htmlVal: Spanned? = when (ProfileStore.instance.eCollaborationUserType) {
            // NO_VALID_PHONE_NO_MAIL, NO_VALID_PHONE and NO_MAIL get a "provide" button label. The
            // other listed types get the contact-agent label.
            ProfileStore.ECollaborationUserType.NO_DOC_NO_VALID_PHONE_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title3))
                // setOnClickListener replaces any earlier listener. Each call therefore rebinds
                // valida to the current type, and repeated clicks never stack handlers.
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocNoPhoneNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_DOC_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title4))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title5))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoValidPhoneNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE_NO_DOC -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title6))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoValidPhoneNoDocClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title7))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onFornisciTelefonoClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_telefono_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title8))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onFornisciMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_mail_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_DOC -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title1))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            else -> null
        }

        // Any type not listed gives null. The box is then hidden, and desc, valida's text and its
        // listener keep their earlier values.
        if (htmlVal != null) {
            fragment.accordionConsensiBinding.desc.text = htmlVal
            fragment.accordionConsensiBinding.boxConsensi.visibility = View.VISIBLE
        } else {
            fragment.accordionConsensiBinding.boxConsensi.visibility = View.GONE
        }
        // This runs in every branch, after the box visibility has been set.
        fragment.changeConsensiMode()
    }

    /**
     * This differs from onFornisciMailClick only in its analytics label. Both open the contact
     * accordion so the user can enter the missing data.
     */
    private fun onFornisciTelefonoClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_banner",
                "",
                mutableMapOf(
                    "click_banner" to "fornisci numero di telefono"
                )
            )
        }
        // The accordion is opened first and then the scroll view is sent to its top with FOCUS_UP.
        fragment.accordionDatiContatto.setOpen(true)
        fragment.binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }

    private fun onFornisciMailClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_banner",
                "",
                mutableMapOf(
                    "click_banner" to "fornisci mail"
                )
            )
        }
        fragment.accordionDatiContatto.setOpen(true)
        fragment.binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }
}

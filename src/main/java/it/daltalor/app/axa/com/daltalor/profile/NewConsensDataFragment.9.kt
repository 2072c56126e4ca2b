package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout

class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionConsensi: Accordion
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding
    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private var isFromMenu: Boolean = false
    private var isModify: Boolean = false
    private var ndg: ProfileStore.NdgsValue? = null

    // Shared by every "contact your agent" banner: logs the click and opens the agency page
    private fun onAgentBannerClick(view: View) {
        // Without analytics the event is skipped, while navigation still happens.
        mFirebaseAnalytics?.logECollaborationEvent(
            "ecollab_banner",
            "",
            mutableMapOf("click_banner" to "contatta il tuo agente")
        )
        listener.nav.goTo(AgencyFragment())
    }

    private fun onProvideContactsClick(view: View) {
        mFirebaseAnalytics?.logECollaborationEvent(
            "ecollab_banner",
            "",
            mutableMapOf("click_banner" to "fornisci contatti")
        )
        // The contact accordion opens first, then the scroll view jumps to its top so the form is
        // in view.
        accordionDatiContatto.setOpen(true)
        binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }

    private fun onValidateDataClick(view: View) {
        mFirebaseAnalytics?.logECollaborationEvent("ecollab_valida_dati", "")
        // With no fragmentInteractionListener or nav, nothing opens, but the click is still
        // logged.
        fragmentInteractionListener?.nav?.openDialog(
            ConsensWebViewFragment(isFromMenu, null)
        )
    }

    private fun onConsensiEditCancel(view: View) {
        isModify = false
        accordionConsensiBinding.btnCertificaConsensi.visibility =
            View.VISIBLE
        accordionConsensiBinding.btnSalvaConsensi.visibility =
            View.GONE
        accordionConsensiBinding.annulla.visibility =
            View.GONE

        accordionConsensiBinding.boxConsensi.visibility = View.GONE
        accordionConsensi.accordionBinding.actionBadge.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
        accordionConsensi.accordionBinding.actionBadge.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.burnt_sienna
            )
        )
        accordionConsensi.accordionBinding.actionBadge.text = getRemoteString(
            resources,
            R.string.label_new_consens_page_azione_necessaria
        )
        // isModify is cleared above so changeConsensiMode runs with edit mode off, after the
        // buttons, box and "action needed" badge are reset.
        changeConsensiMode()
    }

    private fun onConsensInfoClick(view: View) {
        listener.nav.goWithVerticalSlide(
            InfoPrivacyFragment.newInstance(
                R.string.label_profile_consens_contact_data_title,
                R.drawable.consensi,
                R.string.help_cd_descr,
                R.string.help_cd_descr_1
            ).also {
                // Scroll blocking is set on the info page before it is shown.
                it.setBlockScroll(true)
            }
        )
    }

    private fun onContactDataToggle(view: View) {
        // menuItem3's visibility is the single source of the open state; view3 and the arrow
        // always follow it, with the arrow down when closed and up when open.
        if (accordionDatiContattoBinding.menuItem3.visibility == View.VISIBLE) {
            accordionDatiContattoBinding.menuItem3.visibility = View.GONE
            accordionDatiContattoBinding.view3.visibility = View.GONE
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(
                R.drawable.ic_arrow_down_blue
            )
        } else {
            accordionDatiContattoBinding.menuItem3.visibility = View.VISIBLE
            accordionDatiContattoBinding.view3.visibility = View.VISIBLE
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(
                R.drawable.ic_arrow_up_blue
            )
        }
    }

    /**
     * With prefix "39", phone "3331234567" and an email, saveContatti receives "+39", the phone,
     * the email and the current ndg; with an empty prefix it receives "".
     */
    private fun onContactDataSave(view: View) {
        fragmentInteractionListener?.showLoading()
        // An empty prefix stays empty, otherwise it gets a leading "+"
        val prefix =
            if (accordionDatiContattoBinding.prefixNumber.text.toString().isEmpty()) ""
            else String.format("+%s", accordionDatiContattoBinding.prefixNumber.text.toString())
        val phone = accordionDatiContattoBinding.phoneNumberText.text.toString()
        val email = accordionDatiContattoBinding.consensMail.text.toString()
        // ndg must be set before saving, because the !! throws here when it is null, after the
        // loading indicator is already showing.
        saveContatti(
            prefix,
            phone,
            email,
            ndg!!.ndg
        )
    }

    private fun showFragmentError() {
        // With no fragmentInteractionListener, the connection error is not shown.
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_body
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean) =
            NewConsensDataFragment().also { f ->
                f.setFromMenu(isFromMenu)
            }
    }
}

package it.daltalor.app.axa.com.daltalor.profile

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout

@StabilityInferred(parameters = 0)
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private var validaContattiVisibility: Int = 0

    companion object {

        /**
         * Creates a new instance of this fragment.
         *
         * @param isFromMenu whether the fragment is opened from the menu.
         * @return A new instance of fragment NewConsensDataFragment.
         */
        @JvmStatic
        fun newInstance(isFromMenu: Boolean) =
            NewConsensDataFragment().apply {
                setFromMenu(isFromMenu)
            }

        // Switches the contact-data section into edit mode and fills in its fields.
        private fun onModifyTypeClick(fragment: NewConsensDataFragment, view: View) {
            // The event is logged only when analytics is available; otherwise the edit still
            // proceeds.
            fragment.mFirebaseAnalytics?.let { firebaseAnalytics ->
                firebaseAnalytics.logECollaborationEvent(
                    "ecollab_modifica_dati",
                    ""
                )
            }

            // Records the validate button's visibility as it was before edit mode.
            fragment.validaContattiVisibility = fragment.accordionDatiContattoBinding.btnValidaDati.visibility

            fragment.accordionDatiContattoBinding.consensMail.text = ProfileStore.getInstance().mail
            val telefonoStr = ProfileStore.getInstance().telephone.toString()
            // Both fields are cleared first so a short phone value never leaves text from an
            // earlier edit.
            fragment.accordionDatiContattoBinding.prefixNumber.text = ""
            fragment.accordionDatiContattoBinding.phoneNumberText.text = ""
            // substring(1, 3) needs at least three characters, so shorter values leave both fields
            // blank. The first character is skipped, the next two become the prefix and the rest
            // the number: for "x12345678" the prefix is "12" and the number is "345678".
            if (telefonoStr.length > 2) {
                fragment.accordionDatiContattoBinding.prefixNumber.text =
                    ProfileStore.getInstance().telephone.toString().substring(1, 3)
                fragment.accordionDatiContattoBinding.phoneNumberText.text =
                    ProfileStore.getInstance().telephone.toString().substring(3)
            }

            fragment.accordionDatiContattoBinding.viewSection.visibility =
                View.GONE
            fragment.accordionDatiContattoBinding.editSection.visibility =
                View.VISIBLE

            // The badge switches to the in-validation style, with blue text and a remotely
            // resolved title.
            fragment.accordionDatiContatto.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.new_consens_azione_in_validazione
                )
            fragment.accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.main_blue
                )
            )
            fragment.accordionDatiContatto.accordionBinding.actionBadge.text =
                fragment.resources.getRemoteString(
                    R.string.label_ongoing_alert_modify_profile_title
                )
        }

    }
}

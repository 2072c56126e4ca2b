/*
 * Builds a contact screen that lists phone-number cells in one or two sections, picked by the
 * isAai and isAmps flags of ProfileStore.instance. onCreateView inflates the binding that every
 * other method reads, so nothing may touch binding before it runs. onViewCreated then sets up the
 * collapsing toolbar and calls setupUI. setupUI reveals each section whose flag is true and fills
 * it through setAAIData or setAMPSData. Each filler creates ContactsNumberLayout cells, configures
 * them with string resource ids through setUp and appends them to its section container, so the
 * order of the calls is the order of the cells on screen.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentContactsBinding
import it.daltalor.app.axa.com.daltalor.widget.ContactsNumberLayout

import kotlin.jvm.JvmStatic

class ContactsFragment : BaseFragment() {

    /**
     * Assigned in onAttach from the host context; the toolbar's back handler reads it only when
     * the arrow is tapped.
     */
    lateinit var listener: OnFragmentInteractionListener
    /**
     * Set in onCreateView; reading it earlier throws, because lateinit has no default.
     */
    private lateinit var binding: FragmentContactsBinding

    /**
     * Runs only when isAai is true. It titles the section and appends four cells to
     * AAIcontainerContacts in order; whichever branch is taken, each isAMPS check adds exactly one
     * cell.
     */
    private fun setAAIData() {
        binding.axaTitleContacts.text =
            getRemoteString(resources, R.string.contact_section_axa_label_title)

        val cellaxaOne = ContactsNumberLayout(context)
        cellaxaOne.setUp(
            R.string.contact_cell_axa_one_label_title,
            R.string.contact_cell_axa_one_label_subtitle,
            R.string.contact_cell_axa_one_number_with_spaces,
            0
        )
        binding.AAIcontainerContacts.addView(cellaxaOne)

        // As in setupUI, a null isAmps flag counts as false.
        val isAMPS = ProfileStore.instance.isAmps ?: false
        if (isAMPS) {
            val cellaxaTwo = ContactsNumberLayout(context)
            cellaxaTwo.setUp(
                R.string.contact_cell_axa_two_label_title,
                R.string.contact_cell_axa_two_label_subtitle,
                R.string.contact_cell_axa_two_number_with_spaces,
                R.string.contact_cell_claim_number_with_space
            )
            binding.AAIcontainerContacts.addView(cellaxaTwo)
        } else {
            val cellaxaShortContacts = ContactsNumberLayout(context)
            cellaxaShortContacts.setUp(
                R.string.contact_cell_axa_two_label_title,
                R.string.contact_cell_axa_two_label_subtitle,
                R.string.contact_cell_axa_two_number_with_spaces,
                R.string.contact_cell_claim_number_with_space
            )
            binding.AAIcontainerContacts.addView(cellaxaShortContacts)
        }

        val cellaxaThree = ContactsNumberLayout(context)
        cellaxaThree.setUp(
            R.string.contact_cell_axa_three_label_title,
            R.string.contact_cell_axa_three_label_subtitle,
            R.string.contact_cell_axa_three_number_with_spaces,
            R.string.contact_cell_axa_three_bis_number_with_spaces
        )
        binding.AAIcontainerContacts.addView(cellaxaThree)

        // Only the non-AMPS branch calls setInisibilityDivider on this last cell; the AMPS branch
        // adds it unchanged.
        if (isAMPS) {
            val cellaxaOtherThree = ContactsNumberLayout(context)
            cellaxaOtherThree.setUp(
                R.string.contact_cell_axa_other_three_label_title,
                R.string.contact_cell_axa_other_three_label_subtitle,
                R.string.contact_cell_axa_two_number_with_spaces,
                0
            )
            binding.AAIcontainerContacts.addView(cellaxaOtherThree)
        } else {
            val cellaxaOtherThree = ContactsNumberLayout(context)
            cellaxaOtherThree.setUp(
                R.string.contact_cell_axa_other_three_label_title,
                R.string.contact_cell_axa_other_three_label_subtitle,
                R.string.contact_cell_axa_two_number_with_spaces,
                0
            ).setInisibilityDivider()
            binding.AAIcontainerContacts.addView(cellaxaOtherThree)
        }
    }

    /**
     * Runs only when isAmps is true. It titles the section and appends four cells to
     * AMPScontainerContacts in order, and setInisibilityDivider is called on the last one.
     */
    private fun setAMPSData() {
        binding.mpsTitleContacts.text = getRemoteString(resources, R.string.contact_section_mps_label_title)

        val cellMPSOne = ContactsNumberLayout(context)
        cellMPSOne.setUp(
            R.string.contact_cell_mps_one_label_title,
            R.string.contact_cell_mps_one_label_subtitle,
            R.string.contact_cell_mps_one_number_with_spaces,
            R.string.contact_cell_mps_one_bis_number_with_spaces
        )
        binding.AMPScontainerContacts.addView(cellMPSOne)

        val cellMPSTwo = ContactsNumberLayout(context)
        cellMPSTwo.setUp(
            R.string.contact_cell_mps_two_label_title,
            R.string.contact_cell_mps_two_label_subtitle,
            R.string.contact_cell_mps_two_number_with_spaces,
            R.string.contact_cell_mps_four_bis_number_with_spaces
        )
        binding.AMPScontainerContacts.addView(cellMPSTwo)

        val cellMPSThree = ContactsNumberLayout(context)
        cellMPSThree.setUp(
            R.string.contact_cell_mps_three_label_title,
            R.string.contact_cell_mps_three_label_subtitle,
            R.string.contact_cell_mps_three_number_with_spaces,
            R.string.contact_cell_mps_three_bis_number_with_spaces
        )
        binding.AMPScontainerContacts.addView(cellMPSThree)

        val cellMPSFour = ContactsNumberLayout(context)
        cellMPSFour.setUp(
            R.string.contact_cell_mps_four_label_title,
            R.string.contact_cell_mps_four_label_subtitle,
            R.string.contact_cell_mps_four_number_with_spaces,
            R.string.contact_cell_mps_four_bis_number_with_spaces
        ).setInisibilityDivider()
        binding.AMPScontainerContacts.addView(cellMPSFour)
    }

    /**
     * Installs the toolbar as the activity's support action bar with a back arrow, and sets its
     * title from the remote string for the given id with the first letter capitalized. The
     * activity!! casts throw if the fragment is detached or its host is not an AppCompatActivity;
     * onViewCreated calls this while the fragment is attached.
     */
    private fun setToolbar(toolbar: Toolbar, string: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity!! as AppCompatActivity).setSupportActionBar(toolbar)
        (activity!! as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity!! as AppCompatActivity).supportActionBar?.title = getRemoteString(resources, string).capitalizeFirstLetter()
        // The context is null once the fragment is detached, and getFont can return null; in
        // either case the collapsing toolbar keeps its default typefaces.
        val fontBold = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }

        if (fontBold != null) {
            binding.collapsingToolbarContacts.setCollapsedTitleTypeface(fontBold)
            binding.collapsingToolbarContacts.setExpandedTitleTypeface(fontBold)
        }

        toolbar.setNavigationOnClickListener {
            listener.nav.goOneBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The view is inflated without attaching it to container, because the fragment manager adds
     * the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarContacts, R.string.contact_nav_header_label_title)
        setupUI()
        // One-shot pre-draw hook. It removes itself first so it fires only once. It then cancels
        // that first frame by returning false and asks for a new layout, so the cells added just
        // before are measured again before anything is drawn.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                view.requestLayout()
                return false
            }
        })
    }

    /**
     * Both flags can be true, and then both sections are shown and filled; a null flag counts as
     * false. Calling this again appends a second set of cells, because the fillers only add views.
     */
    fun setupUI() {
        val isAAI = ProfileStore.instance.isAai ?: false
        if (isAAI == true) {
            binding.AAIcontainerContacts.visibility = View.VISIBLE
            setAAIData()
        }
        val isAMPS = ProfileStore.instance.isAmps ?: false
        if (isAMPS == true) {
            binding.AMPScontainerContacts.visibility = View.VISIBLE
            setAMPSData()
        }
    }

    /**
     * newInstance takes no arguments, so the fragment reads all its data from ProfileStore when
     * its view is created.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ContactsFragment()
    }
}

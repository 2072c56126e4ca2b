/*
 * Builds a menu screen made of a grid of navigation entries and a profile bottom sheet with
 * password change, logout and a footer text. onCreateView inflates the view binding and then picks
 * one of two builders by comparing the string form of TargetType.RCI with a literal. Each builder
 * fills the shared buttonTexts list, passes it with matching subtitle and icon arrays to
 * GridAdapter, and wires its own bottom sheet. A grid tap returns through onItemClick, which looks
 * up the tapped label in buttonTexts, logs an analytics event and opens a screen. Both builders
 * finish in setupDisclaimerText, which composes the footer and adds a long-press route to a debug
 * screen.
 */
package it.daltalor.app.axa.com.daltalor.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.contacts.RciContactsFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMenuBinding
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.inventory.InventoryFragment
import it.daltalor.app.axa.com.daltalor.notification.NotificationFragment
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyWebViewFragment
import it.daltalor.app.axa.com.daltalor.profile.ConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.ContactsFragment
import it.daltalor.app.axa.com.daltalor.profile.DebugFragment
import it.daltalor.app.axa.com.daltalor.profile.NewpasswordFragment

/**
 * The fragment is also the grid's item click listener, so it receives every tap on a grid cell in
 * onItemClick.
 */
class MenuFragment : BaseFragment(), AdapterView.OnItemClickListener {
    /**
     * Null until onCreateView inflates it. Both builders and the sheet callbacks dereference it
     * with !!, so they must only run after inflation.
     */
    private var binding: FragmentMenuBinding? = null
    /**
     * Grid labels in display order. The same list object is handed to GridAdapter, so a position
     * in onItemClick indexes the label shown in that cell.
     */
    private var buttonTexts: MutableList<String>? = null
    /**
     * Set once in onCreateView and read by no other method.
     */
    private var isRci: Boolean = false

    /**
     * Builds the default grid of six entries, or five when notifications are off, and wires the
     * main bottom sheet with its header toggle, arrow icon, password, consent data, logout and
     * footer.
     */
    private fun createAxaLayout() {
        buttonTexts = mutableListOf(
            "NUMERI DI EMERGENZA",
            "LE MIE NOTIFICHE",
            "PROTEGGIAMO I TUOI DATI",
            "I MIEI DOCUMENTI",
            "I MIEI PREVENTIVI",
            "IL MIO INVENTARIO"
        )

        // subtitles and icons run parallel to buttonTexts, so index i of each array describes the
        // same cell. All three must stay the same length and in the same order.
        var subtitles = arrayOf(
            "",
            "",
            "Informativa sulla privacy e Termini e condizioni di utilizzo",
            "",
            "",
            ""
        )

        var icons = intArrayOf(
            R.drawable.ic_telefono,
            R.drawable.ic_telefono,
            R.drawable.ic_menu_password,
            R.drawable.ic_menu_document,
            R.drawable.ic_menu_preventivi,
            R.drawable.ic_inventary
        )

        // The notifications entry is listed only when remote config turns the flag on; with the
        // flag missing it defaults to false and the entry is removed with its subtitle and icon.
        if (!getRemoteBoolean("notification_list_enabled", false)) {
            buttonTexts!!.remove("LE MIE NOTIFICHE")
            // Index 1 is the position of the notifications entry in all three lists. Dropping it
            // turns six cells into five, so the icons become ic_telefono, ic_menu_password and so
            // on. This index must move if the entries are reordered.
            subtitles = subtitles.filterIndexed { i, _ -> i != 1 }.toTypedArray()
            icons = icons.filterIndexed { i, _ -> i != 1 }.toIntArray()
        }

        val context = requireContext()
        val adapter = GridAdapter(context, buttonTexts!!, subtitles, icons)

        binding!!.gridView.adapter = adapter
        // Taps then reach onItemClick, which matches on label text rather than position, so
        // removing an entry does not shift any routing.
        binding!!.gridView.onItemClickListener = this

        val sheetBehavior = BottomSheetBehavior.from(binding!!.mainBottomSheet.menuBottomSheet)
        val arrowImage = binding!!.mainBottomSheet.arrowImage
        arrowImage.setImageDrawable(
            context.resources.getDrawable(R.drawable.ic_arrow_down, null)
        )

        // The sheet opens expanded, which matches the down arrow set just above.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Any state other than expanded, such as collapsed, half-expanded or hidden, goes to
        // expanded. Only an expanded sheet collapses.
        binding!!.mainBottomSheet.ilMioProfilo.setOnClickListener {
            if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Keeps the arrow in step with the sheet: up when collapsed or hidden, down in every other
        // listed state. Sliding offsets are ignored.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // context is read with ?. because the callback can fire when the fragment has
                    // no context. In that case a null drawable is passed and the arrow image is
                    // cleared.
                    BottomSheetBehavior.STATE_COLLAPSED -> binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_up, null
                        )
                    )

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                            this@MenuFragment.context?.resources?.getDrawable(
                                R.drawable.ic_arrow_down, null
                            )
                        )
                        // After a drag starts, the sheet can no longer be hidden. Settling below
                        // does the same, so any movement turns hiding off.
                        sheetBehavior.isHideable = false
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_down, null
                        )
                    )

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_down, null
                        )
                    )

                    BottomSheetBehavior.STATE_HIDDEN -> binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_up, null
                        )
                    )

                    BottomSheetBehavior.STATE_SETTLING -> {
                        binding!!.mainBottomSheet.arrowImage.setImageDrawable(
                            this@MenuFragment.context?.resources?.getDrawable(
                                R.drawable.ic_arrow_down, null
                            )
                        )
                        sheetBehavior.isHideable = false
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding!!.mainBottomSheet.changePassword.setOnClickListener {
            // Navigation goes through the host's interaction listener, which must be set while the
            // sheet is clickable. The event is logged after the navigation call.
            fragmentInteractionListener!!.nav.goWithHorizontalSlide(
                NewpasswordFragment()
            )
            mFirebaseAnalytics?.logEvent("navbar_l3_cambio_password", "", mapOf("parent" to "il_mio_profilo"))
        }
        // The consent and contract data row is shown and wired only when the profile store allows
        // it. Otherwise both the row and its container are removed from layout.
        if (ProfileStore.getInstance().showDataAndConsensSection()) {
            binding!!.mainBottomSheet.viewContacts.visibility = View.VISIBLE
            binding!!.mainBottomSheet.contactsData.setOnClickListener {
                fragmentInteractionListener!!.nav.goWithHorizontalSlide(
                    ConsensDataFragment.newInstance(
                        true
                    )
                )
                mFirebaseAnalytics?.logEvent("navbar_l3_dati_contratto_consensi", "", mapOf("parent" to "il_mio_profilo"))
            }
        } else {
            binding!!.mainBottomSheet.contactsData.visibility = View.GONE
            binding!!.mainBottomSheet.viewContacts.visibility = View.GONE
        }

        binding!!.mainBottomSheet.logoutView.setOnClickListener {
            // The application object must be a DaltalorApplication, because the cast throws
            // otherwise. The activity passed to logout is the nullable activity property.
            val application = requireActivity().application as DaltalorApplication
            application.logout(activity)
            mFirebaseAnalytics?.logEvent("navbar_l3_logout", "", mapOf("parent" to "il_mio_profilo"))
        }

        // binding is read with ?. here, so a null view makes setupDisclaimerText skip setting the
        // text and the touch listener.
        val disclaimer = binding?.mainBottomSheet?.disclaimer
        setupDisclaimerText(disclaimer)
    }

    /**
     * Builds the RCI variant: a single-entry grid, the RCI bottom sheet with an HTML info text,
     * and the same toggle, arrow, password, logout and footer behaviour as the default sheet.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createRciLayout() {
        //hide axa bottom sheet and showing rci bottom sheet
        binding!!.fragmentMenu.findViewById<LinearLayout>(R.id.mainBottomSheet).visibility = View.GONE
        binding!!.fragmentMenu.findViewById<LinearLayout>(R.id.mainBottomSheetRci).visibility = View.VISIBLE
        // Only one cell, so onItemClick can only see position 0, which routes to the privacy
        // screen.
        buttonTexts = mutableListOf(
            "PROTEGGIAMO I TUOI DATI"
        )

        val subtitles = arrayOf(
            "Informativa sulla privacy e Termini e condizioni di utilizzo"
        )

        val icons = intArrayOf(
            R.drawable.ic_menu_password
        )

        val head = getString(R.string.profile_info_box)
        // The link text is wrapped in underline and font-colour tags. The concatenation is then
        // parsed as HTML, so any markup inside either string resource is interpreted as well.
        val link = "<u>"+"<font color='#FF7900'>"+getString(R.string.profile_info_box_link)+"</font>"+"</u>"
        binding!!.mainBottomSheetRci.DescriptionText.text = Html.fromHtml(head + link)

        val context = requireContext()
        val adapter = GridAdapter(context, buttonTexts!!, subtitles, icons)

        binding!!.gridView.adapter = adapter
        binding!!.gridView.onItemClickListener = this

        // A separate behaviour attached to the RCI sheet, which starts expanded with a down arrow
        // just like the default one.
        val sheetBehaviorRci = BottomSheetBehavior.from(binding!!.mainBottomSheetRci.menuBottomSheet)
        val arrowImage = binding!!.mainBottomSheetRci.arrowImage
        arrowImage.setImageDrawable(
            context.resources.getDrawable(R.drawable.ic_arrow_down, null)
        )

        sheetBehaviorRci.state = BottomSheetBehavior.STATE_EXPANDED

        binding!!.mainBottomSheetRci.ilMioProfilo.setOnClickListener {
            // Unlike the default sheet's header, this one logs an analytics event on every tap,
            // before it toggles.
            mFirebaseAnalytics?.logEvent("navbar_l2_il_mio_profilo", "", mapOf("parent" to "altro"))
            if (sheetBehaviorRci.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehaviorRci.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                sheetBehaviorRci.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // Follows the same arrow and hideable rules as the default sheet's callback, but acts on
        // the RCI sheet's views.
        sheetBehaviorRci.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_up, null
                        )
                    )

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                            this@MenuFragment.context?.resources?.getDrawable(
                                R.drawable.ic_arrow_down, null
                            )
                        )
                        sheetBehaviorRci.isHideable = false
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_down, null
                        )
                    )

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_down, null
                        )
                    )

                    BottomSheetBehavior.STATE_HIDDEN -> binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                        this@MenuFragment.context?.resources?.getDrawable(
                            R.drawable.ic_arrow_up, null
                        )
                    )

                    BottomSheetBehavior.STATE_SETTLING -> {
                        binding!!.mainBottomSheetRci.arrowImage.setImageDrawable(
                            this@MenuFragment.context?.resources?.getDrawable(
                                R.drawable.ic_arrow_down, null
                            )
                        )
                        sheetBehaviorRci.isHideable = false
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding!!.mainBottomSheetRci.changePassword.setOnClickListener {
            fragmentInteractionListener!!.nav.goWithHorizontalSlide(
                NewpasswordFragment()
            )
            mFirebaseAnalytics?.logEvent("navbar_l3_cambio_password", "", mapOf("parent" to "il_mio_profilo"))
        }

        binding!!.mainBottomSheetRci.logoutView.setOnClickListener {
            val application = requireActivity().application as DaltalorApplication
            application.logout(activity)
            mFirebaseAnalytics?.logEvent("navbar_l3_logout", "", mapOf("parent" to "il_mio_profilo"))
        }

        val disclaimer = binding?.mainBottomSheetRci?.disclaimer
        setupDisclaimerText(disclaimer)
    }
    /**
     * Fills the footer as "A B P\nC\nD", where A, B, C and D are the four remote strings and P is
     * the formatted pair. It bolds from B through P, and sets a touch listener that opens the
     * debug screen after a long press.
     */
    private fun setupDisclaimerText(view: TextView?) {
        val disclaimerText =
            String.format(
                "%s %s %s\n%s\n%s",
                getRemoteString(
                    this@MenuFragment.resources,
                    R.string.label_profile_menu_footer_my_axa
                ),
                getRemoteString(
                    this@MenuFragment.resources,
                    R.string.label_profile_menu_footer_version
                ),
                String.format("%s - %s", 90706978, "4.13.0"),
                getRemoteString(
                    this@MenuFragment.resources,
                    R.string.label_profile_menu_footer_all_rights_reserved_one
                ),
                getRemoteString(
                    this@MenuFragment.resources,
                    R.string.label_profile_menu_footer_all_rights_reserved_two
                )
            )

        // The span indices below must match this exact layout. Changing the format string requires
        // recomputing both startIndex and endIndex.
        val word = SpannableString(disclaimerText)
        val sourceSansProClass =
            CustomTypefaceSpan(
                "",
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
            )
        // startIndex skips A and the space after it. For example, if A has 7 characters, B starts
        // at index 8.
        val startIndex =
            getRemoteString(this.resources, R.string.label_profile_menu_footer_my_axa).length + 1
        // B runs from a+1 to a+b, a space follows at a+b+1, and the formatted pair has 17
        // characters from a+b+2. Adding 2 gives a+b+19 as an exclusive end, the last character of
        // P. For example, with a=7 and b=8 the bold range is 8 to 34.
        val endIndex =
            getRemoteString(
                this.resources,
                R.string.label_profile_menu_footer_my_axa
            ).length +
                    getRemoteString(this.resources, R.string.label_profile_menu_footer_version).length + String.format(
                "%s - %s",
                90706978,
                "4.13.0"
            ).length + 2

        // Exclusive-exclusive means text inserted at either edge is not bolded. setSpan throws if
        // endIndex is past the text length, so the index sums must not outgrow the formatted
        // string.
        word.setSpan(
            sourceSansProClass,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // a press longer than 3 seconds on the disclaimer opens the debug screen
        var clickDuration: Long = 0
        view?.text = word
        // The listener returns true for every event, so it consumes all touches on the footer and
        // the view gets no normal click handling.
        view?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // clickDuration is captured by the lambda and holds the press start time between
                // the down and up events.
                clickDuration = System.currentTimeMillis()
            } else if (event.action == MotionEvent.ACTION_UP) {
                val millisecondsClickDuration = System.currentTimeMillis() - clickDuration
                // Only a press held longer than 3000 ms opens the debug screen. For example, a
                // down at t and an up at t+3500 ms triggers it, while an up at t+3000 ms does not.
                if (millisecondsClickDuration > 3000) {
                    fragmentInteractionListener!!.nav.goWithHorizontalSlide(
                        DebugFragment.newInstance()
                    )
                }
            }
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        // isRci is true only when the string form of TargetType.RCI equals "DaltaLor"; that choice
        // decides which sheet and which grid are built.
        isRci = "DaltaLor" == TargetType.RCI.toString()
        // The builder must run after inflation, because both builders dereference binding with !!.
        if (isRci) {
            createRciLayout()
        } else {
            createAxaLayout()
        }
        return binding?.root
    }
    /**
     * Routes by the label at the tapped position rather than by the index. Unknown labels, or a
     * null list, do nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        buttonTexts?.get(position)?.let { clickedText ->
            when (clickedText) {
                "NUMERI DI EMERGENZA" -> {
                    mFirebaseAnalytics?.logEvent("navbar_l2_numeri_emergenza", "", mapOf("parent" to "altro"))
                    // The same literal comparison as in onCreateView picks between the two
                    // contacts screens.
                    if("DaltaLor" == TargetType.RCI.toString()){
                        fragmentInteractionListener?.nav?.goToImmediate(RciContactsFragment.newInstance())
                    }else{
                        fragmentInteractionListener?.nav?.goToImmediate(ContactsFragment.newInstance())
                    }
                }
                "LE MIE NOTIFICHE" -> {
                    mFirebaseAnalytics?.logEvent("navbar_l2_notifiche", "", mapOf("parent" to "altro"))
                    fragmentInteractionListener?.nav?.goToImmediate(NotificationFragment.newInstance())
                }
                "PROTEGGIAMO I TUOI DATI"->{
                    mFirebaseAnalytics?.logEvent("navbar_l2_proteggiamo_tuoi_dati", "", mapOf("parent" to "altro"))
                    fragmentInteractionListener?.nav?.goToImmediate(PrivacyWebViewFragment.newInstance())
                }

                "I MIEI DOCUMENTI" -> {
                    mFirebaseAnalytics?.logEvent("navbar_l2_i_miei_documenti", "", mapOf("parent" to "altro"))
                    fragmentInteractionListener?.nav?.goToImmediate(DocumentsFragment.newInstance())
                }

                "I MIEI PREVENTIVI" -> {
                    mFirebaseAnalytics?.logEvent("navbar_l2_i_miei_preventivi", "", mapOf("parent" to "altro"))
                    fragmentInteractionListener?.nav?.goToImmediate(PreventiviFragment.newInstance())
                }

                "IL MIO INVENTARIO" -> {
                    mFirebaseAnalytics?.logEvent("navbar_l2_il_mio_inventario", "", mapOf("parent" to "altro"))
                    fragmentInteractionListener?.nav?.goToImmediate(InventoryFragment.newInstance())
                }
            }
        }
    }

    /**
     * A factory with no arguments, so new instances carry no bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MenuFragment = MenuFragment()
    }
}

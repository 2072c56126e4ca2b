/*
 * Shows a full-screen reminder that asks the user to complete their profile. It shows only the
 * rows for what is missing, based on a ProfileCompleteness passed in through newInstance. Both
 * buttons restore the activity's bottom navigation, which onCreateView hides, then log analytics
 * events and call finish. finish saves the don't-ask flag and navigates through the file-level
 * listener set in onAttach. After layout, a one-shot pre-draw listener measures the spare space,
 * and app bar offset changes then shift the buttons down into it while the content cannot scroll.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.dalnetix.app.daltalor.it.view.canScroll
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentProfileReminderBinding

/**
 * Top-level, so it is shared by every instance in the process and is overwritten by each onAttach.
 * When it is null, finish still saves the flag but does not navigate.
 */
private var listener: OnFragmentInteractionListener? = null

@Deprecated("Use ProfileReminderDialog")
class ProfileReminderFragment : BaseFragment() {

    companion object {

        const val TAG = "ProfileReminderFragment"
        private const val KEY_PROFILE_COMPL = "key_profile_completeness"

        /**
         * Puts the completeness into the arguments so it survives fragment recreation.
         * onCreateView reads it back with the same key.
         */
        fun newInstance(profileCompleteness: ProfileCompleteness): ProfileReminderFragment {
            val f = ProfileReminderFragment()
            val args = Bundle()
            args.putParcelable(KEY_PROFILE_COMPL, profileCompleteness)
            f.arguments = args
            return f
        }
    }

    private lateinit var binding: FragmentProfileReminderBinding

    /**
     * The title goes through capitalizeFirstLetter and getRemoteString. The bold typeface is
     * applied only when a context exists and the font loads.
     */
    private fun setToolbar(rootView: View, toolbar: Toolbar, title: Int) {
        // This unchecked cast throws if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.title = capitalizeFirstLetter(getRemoteString(resources, title))

        val boldFont = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }

        val collapsingToolbarLayout = rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        if (boldFont != null) {
            collapsingToolbarLayout.setCollapsedTitleTypeface(boldFont)
            collapsingToolbarLayout.setExpandedTitleTypeface(boldFont)
        }
    }

    /**
     * The flag is saved before, and regardless of, navigation. goToConsents true replaces this
     * fragment with ConsensDataFragment while keeping the back stack; false goes one step back.
     */
    fun finish(dontAsk: Boolean, goToConsents: Boolean = false) {
        profileRepository.saveDontAsk(dontAsk)
        listener?.nav?.apply {
            if (goToConsents) {
                replaceKeepingBackStack(ConsensDataFragment.newInstance(false), this@ProfileReminderFragment, true)
            } else {
                goOneBack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement
        // OnFragmentInteractionListener.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileReminderBinding.inflate(inflater, container, false)
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)

        setToolbar(binding.root, toolbar, R.string.label_profile_reminder_title)

        val textDesc = binding.root.findViewById<TextView>(R.id.text_desc)

        val cbDontAskAgain = binding.root.findViewById<CompoundButton>(R.id.btn_dont_ask_again)
        val btnUpdate = binding.root.findViewById<Button>(R.id.btn_update_now)
        val btnNotNow = binding.root.findViewById<Button>(R.id.btn_not_now)

        // Only the two button handlers make this visible again, since onBackPressed below does
        // nothing.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            .visibility = View.GONE

        textDesc.text = getRemoteString(resources, R.string.label_profile_reminder_desc_v2)

        cbDontAskAgain.text = getRemoteString(resources, R.string.label_profile_reminder_dont_ask)
        // While it is hidden the user cannot toggle the checkbox. Both handlers therefore pass its
        // checked state from the layout to finish.
        cbDontAskAgain.visibility = View.GONE
        btnUpdate.text = getRemoteString(resources, R.string.label_profile_reminder_update_now)
        btnNotNow.text = getRemoteString(resources, R.string.label_profile_reminder_not_now)


        val viewPhone = binding.root.findViewById<ViewGroup>(R.id.message_phone).apply {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_message_mobile)
            findViewById<TextView>(R.id.title).setText(R.string.label_profile_reminder_message_mobile_title)
            // Unlike the other two rows, this row sets plain resource text rather than text from
            // getRemoteString.
            findViewById<TextView>(R.id.body).setText(R.string.label_profile_reminder_message_mobile_body)
        }
        val viewEmail = binding.root.findViewById<ViewGroup>(R.id.message_email).apply {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_message_email)
            findViewById<TextView>(R.id.title).text = getRemoteString(resources, R.string.label_profile_reminder_message_email_contact_title)
            findViewById<TextView>(R.id.body).text = getRemoteString(resources, R.string.label_profile_reminder_message_email_contact_body)
        }

        val viewConsents = binding.root.findViewById<ViewGroup>(R.id.message_consents).apply {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.reminder_consens)
            findViewById<TextView>(R.id.title).text = getRemoteString(resources, R.string.label_profile_reminder_message_email_title)
            findViewById<TextView>(R.id.body).text = getRemoteString(resources, R.string.label_profile_reminder_message_email_body)
        }

        // If the arguments or the parcel are missing, all three rows keep their layout visibility.
        // The consents row ignores the status and is shown only when the stored privacy exists and
        // remoteCommunicationPrivacy is exactly false, not null.
        arguments?.let {
            val ps = it.getParcelable<ProfileCompleteness>(KEY_PROFILE_COMPL)
            ps?.let { status ->
                viewPhone.visibility = if (status.mobilePhoneMissing) View.VISIBLE else View.GONE
                viewEmail.visibility = if (status.remoteCommunicationNAorNo) View.VISIBLE else View.GONE

                viewConsents.visibility = if (ProfileStore.getInstance().privacy?.remoteCommunicationPrivacy == false) View.VISIBLE else View.GONE
            }
        }

        btnNotNow.setOnClickListener {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .visibility = View.VISIBLE
            // The safe call means nothing is logged when mFirebaseAnalytics is null.
            mFirebaseAnalytics?.logEvent("profile_reminder_not_now", "Completa profilo click su non ora")
            if (cbDontAskAgain.isChecked)
                mFirebaseAnalytics?.logEvent("profile_reminder_do_not_ask_again", "Completa profilo flag non ricordarmelo più")
            finish(cbDontAskAgain.isChecked)
        }
        btnUpdate.setOnClickListener {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .visibility = View.VISIBLE
            // The update path logs two events, plus the don't-ask event when the box is checked.
            mFirebaseAnalytics?.logEvent("kyc_completa_profilo_aggiorna", "")
            mFirebaseAnalytics?.logEvent("profile_reminder_update", "Completa profilo click su aggiorna")
            if (cbDontAskAgain.isChecked)
                mFirebaseAnalytics?.logEvent("profile_reminder_do_not_ask_again", "Completa profilo flag non ricordarmelo più")
            finish(cbDontAskAgain.isChecked, true)
        }

        val scrollView = binding.root.findViewById<NestedScrollView>(R.id.scroll)
        (scrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior = MyScrollBehaviour()
        val buttonsContainer = binding.root.findViewById<View>(R.id.buttonsContainer)
        // This value is set once in the pre-draw listener, while appBarLastOffset tracks the app
        // bar. The local update reads both.
        var leftOverSpace = 0f
        val appBarLayout = binding.root.findViewById<AppBarLayout>(R.id.appBarLayout)
        var appBarLastOffset = 0

        // Pushes the buttons down into the free space while the content is too short to scroll
        fun update() {
            if (scrollView.canScroll()) {
                buttonsContainer.translationY = 0f
            } else {
                // AppBarLayout reports 0 when expanded and negative values while collapsing, so
                // collapsing adds to the push. For example, leftOverSpace 350 with offset -100
                // gives 450. A negative result, such as space -30 at offset 0, is clamped to 0.
                val adjustment = leftOverSpace - appBarLastOffset
                buttonsContainer.translationY = if (adjustment > 0) adjustment else 0f
            }
        }

        // Each offset change re-runs update. Otherwise the buttons would keep a stale translation
        // as the app bar collapses.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarLastOffset = verticalOffset
            update()
        })

        binding.root.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                private var firstDone = false

                override fun onPreDraw(): Boolean {

                    // The first frame is skipped, and returning false cancels its drawing.
                    // Measurement therefore happens on the following pass.
                    if (!firstDone) {
                        firstDone = true
                        return false
                    }

                    // This is the free space below the buttons inside the scroll area. For
                    // example, a height of 1600, a button bottom of 1100 and a toolbar of 150 give
                    // 350.
                    leftOverSpace = scrollView.height.toFloat() - buttonsContainer.bottom - toolbar.height
                    update()
                    // The listener removes itself after one measurement, so later layout changes
                    // do not refresh leftOverSpace. Only the offset listener calls update after
                    // this.
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)

                    return false
                }
            })

        return binding.root
    }

    /**
     * Always returns true and takes no other action, so the bottom navigation stays hidden until
     * one of the buttons is pressed.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}

/*
 * Shows a full-screen confirmation page after a claim is opened, a file is uploaded, a renewal or
 * redemption is sent, or a contact form is submitted. A companion factory packs the inputs into
 * the argument bundle, and onCreateView unpacks them into fields. onViewCreated then uses the
 * CelebrationType to pick the texts, image, visible buttons and where each button navigates. For
 * the renewal types the app bar can collapse, and onOffsetChanged fades the header image as it
 * scrolls. Every exit goes through the fragmentInteractionListener navigator, and most exits reset
 * the root to the landing screen.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.bookingbodyshop.ContainerBodyShopFragment
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentClaimOpenCelebrationBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

// Never assigned, so the calls on it do nothing.
private var listener: OnFragmentInteractionListener? = null

/**
 * Also registered as the app bar's offset listener: added one frame after onStart and removed in
 * onStop, so offsets only arrive while the fragment is started.
 */
class CelebrationFragment : BaseDialogFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * All of these lateinit fields are set in onCreateView, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: CelebrationType
    /**
     * Passed through capitalizeAnyFirstLetter when read, and used in the CLAIM and UPLOAD_FILE
     * titles.
     */
    lateinit var name: String
    /**
     * place, plate and claimNumber are only passed on, as one Triple, to the body-shop booking
     * screen.
     */
    lateinit var place: String
    lateinit var plate: String
    lateinit var surname: String
    /**
     * Used as the claim to fetch when booking a body shop, and shown as the code under the policy
     * title.
     */
    lateinit var claimId: String
    /**
     * Resolved through ProfileStore.getPolicyPosition to open the policy details after a renewal
     * or redemption.
     */
    lateinit var policyId: String
    lateinit var claimNumber: String

    /**
     * labelText, descriptionText, statusButtonText and iconName are only read by the NEW_CLAIM
     * branch.
     */
    lateinit var labelText: String
    lateinit var descriptionText: String
    lateinit var statusButtonText: String
    lateinit var iconName: String

    private lateinit var binding: FragmentClaimOpenCelebrationBinding
    /**
     * When true, the NEW_CLAIM status button goes to the landing screen instead of the claims
     * list. It is ignored when isNewClaimHealth is set.
     */
    private var backToHomepage: Boolean = false
    private var isNewClaimHealth: Boolean = false

    /**
     * Set true once the bar has moved up more than 10.toPx, and set false again when it comes back
     * within that distance.
     */
    var isCollapsed = false
    /**
     * Defaults to true when the bundle has no value. It is applied to the status button for every
     * type.
     */
    private var statusButtonEnabled = true

    /**
     * Runs on each view creation. It asks the application to delete the stored CAI document,
     * stores the value 3 through storeDownloadCaiNotPress, and clears the stored download date.
     */
    private fun cleanDownloadCai() {
        (this.requireActivity()
            .application as DaltalorApplication).deleteCaiDocument()
        ProfileStore.getInstance().storeDownloadCaiNotPress(3)
        ProfileStore.getInstance().clearDownloadCaiDate()
    }

    /**
     * Starts with the bar expanded and nested scrolling off, so by default the header stays fixed.
     * The RENEWAL types turn scrolling back on afterwards. The toolbar becomes the activity's
     * action bar with an empty title, so the layout supplies the visible text.
     */
    private fun setToolbar(toolbar: Toolbar) {
        binding.appbar.setExpanded(true)
        ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, false)
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val supportActionBar = activity.supportActionBar
        supportActionBar?.title = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClaimOpenCelebrationBinding.inflate(inflater, container, false)

        // A missing type stops creation with an exception. An unknown name also fails, because
        // valueOf throws IllegalArgumentException.
        if (arguments?.getString(EXTRA_TYPE) == null) {
            throw RuntimeException("manca paramentro CLAIM")
        }
        type = CelebrationType.valueOf(requireArguments().getString(EXTRA_TYPE)!!)
        // Every other string defaults to "" when absent, so the text built from it never shows
        // "null".
        name = requireArguments().getString(EXTRA_NAME)?.capitalizeAnyFirstLetter() ?: ""
        place = requireArguments().getString(EXTRA_WHERE) ?: ""
        plate = requireArguments().getString(EXTRA_PLATE) ?: ""
        surname = requireArguments().getString(EXTRA_SURNAME) ?: ""
        claimId = requireArguments().getString(EXTRA_CLAIM_ID) ?: ""
        policyId = requireArguments().getString(EXTRA_POLICY_ID) ?: ""
        claimNumber = requireArguments().getString(EXTRA_CLAIM_NUMBER) ?: ""

        labelText = requireArguments().getString(EXTRA_LABEL_TEXT) ?: ""
        descriptionText = requireArguments().getString(EXTRA_DESCRIPTION_TEXT) ?: ""
        statusButtonText = requireArguments().getString(EXTRA_STATUS_BUTTON_TEXT) ?: ""
        statusButtonEnabled = requireArguments().getBoolean(EXTRA_STATUS_BUTTON_ENABLED, true)
        iconName = requireArguments().getString(EXTRA_ICON_NAME) ?: ""
        backToHomepage = requireArguments().getBoolean(EXTRA_STATUS_BACK_TO_HOMEPAGE, false)
        isNewClaimHealth = requireArguments().getBoolean(EXTRA_IS_NEW_CLAIM_HEALTH, false)

        return binding.root
    }

    /**
     * -1 means the range has not been read yet. It is read once, on the first offset, and kept
     * afterwards.
     */
    private var scrollRange = -1

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offsets can still arrive after the view is gone, and binding would then point at a dead
        // layout.
        if (view == null) return

        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }
        // Maps the offset to a percentage of the range that is still showing. Example: range 300
        // and offset -150 give (300 - 150) / 300 * 100 = 50, so the image alpha is 0.5. At offset
        // 0 the alpha is 1, and at fully collapsed it is 0.
        val alpha = (scrollRange.toFloat() + verticalOffset) / scrollRange * 100
        binding.fadingimage.alpha = alpha * 1.0f / 100
        // Simplifies to verticalOffset < -10.toPx. Offsets are zero or negative while the bar
        // scrolls up.
        if (verticalOffset + scrollRange < scrollRange - 10.toPx) {
            isCollapsed = true
        } else {
            if (isCollapsed) {
                isCollapsed = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posting delays registration until after the pending layout pass.
        view?.post { binding.appbar.addOnOffsetChangedListener(this) }
    }

    override fun onStop() {
        super.onStop()
        binding.appbar.removeOnOffsetChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the page is filled, so any loading indicator is cleared as the page appears.
        listener?.hideLoading()

        // Must come before the type switch, so the RENEWAL branches can re-enable nested scrolling
        // after setToolbar turns it off.
        setToolbar(binding.toolbar)

        cleanDownloadCai()

        // These texts are defaults. Several branches below overwrite the status button text.
        binding.btnReserveBodywork.text = getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_reserve_bodywork)
        binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_claim_status)

        // Applied for every type. No branch changes it again, so a disabled button stays disabled
        // whatever label it gets.
        binding.btnClaimStatus.isEnabled =
            statusButtonEnabled
        // Default back action. RENEWAL, RENEWAL_COLLETTIVE and RENEWAL_PREVIDENZA replace it with
        // their own.
        binding.btnBack.setOnClickListener {
            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        }

        // Each branch sets the texts and click handlers for its type. The else branch leaves the
        // defaults and layout values untouched.
        when (type) {
            CelebrationType.CLAIM -> {

                // Joins the two remote strings around the name without adding spaces. Example:
                // start "Ciao ", name "Anna" and end "!" give "Ciao Anna!".
                binding.labelCelebration.text = String.format("%s%s%s", getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_start_message),
                    name, getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_end_message))
                binding.description.text = getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_description)
                binding.btnReserveBodywork.visibility = View.VISIBLE
                binding.btnClaimStatus.setOnClickListener {
                    fragmentInteractionListener?.nav?.replaceKeepingBackStack(MyClaimsFragment.newInstance(), this)
                }
                binding.policyNumber.visibility = View.VISIBLE
            }
            // Texts here come from the caller rather than from remote strings.
            CelebrationType.NEW_CLAIM -> {
                // Only the exact value "symbol" swaps in the padded check icon. Any other value
                // keeps the layout image.
                if (iconName == "symbol") {
                    binding.fadingimage.setPadding(0, resources.getDimension(R.dimen.padding60).toInt(), 0, 0)
                    binding.fadingimage.setImageResource(R.drawable.ic_checked)
                }
                binding.labelCelebration.text = labelText
                // Newlines become <br> before the HTML parse, because the parser would otherwise
                // fold them into spaces.
                val description = descriptionText.replace("\n","<br>")
                binding.description.text = description.fromHtml()
                binding.btnReserveBodywork.visibility = View.GONE
                // Both paths set the same text. They differ only in the click target, which here
                // is always the landing screen.
                if (isNewClaimHealth){
                    binding.btnClaimStatus.text = statusButtonText
                    binding.btnClaimStatus.setOnClickListener {
                        fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    }
                }else{
                    binding.btnClaimStatus.text = statusButtonText
                    binding.btnClaimStatus.setOnClickListener {
                        if (!backToHomepage)
                            fragmentInteractionListener?.nav?.replaceKeepingBackStack(MyClaimsFragment.newInstance(), this)
                        else
                            fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    }
                }
                binding.policyNumber.visibility = View.GONE
            }
            CelebrationType.UPLOAD_FILE -> {
                // The format puts a space after "Grazie" but not before the remote suffix.
                // Example: name "Anna" gives "Grazie Anna" followed directly by
                // label_success_title_2.
                binding.labelCelebration.text = String.format("%s %s%s", "Grazie", name,
                    getRemoteString(resources, R.string.label_success_title_2)
                )

                binding.description.text = getRemoteString(resources, R.string.label_success_message_claim)

                binding.fadingimage.setImageResource(R.drawable.ic_confermamail)
                binding.btnReserveBodywork.visibility = View.GONE
                binding.btnClaimStatus.setOnClickListener {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_success_back_to_home_button_title)
                binding.policyNumber.visibility = View.GONE
            }
            CelebrationType.RENEWAL_COLLETTIVE, CelebrationType.RENEWAL_PREVIDENZA -> {
                // Registered here as well as in onStart, so the header fades while the page
                // scrolls.
                binding.appbar.addOnOffsetChangedListener(this)
                ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, true)

                // Lets the collapsing toolbar scroll away until it reaches its collapsed height,
                // then snap to fully open or fully collapsed.
                val params =
                    binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                binding.collapsingToolbar.layoutParams = params

                binding.labelCelebration.text = getRemoteString(resources, R.string.label_policy_refund_success_title)
                binding.description.text = getRemoteString(resources, R.string.label_subtitle_webform_redemptions_aai_amps_previdenza_success_page)
                binding.description.textSize = 17f
                binding.subtext.visibility = View.GONE
                binding.subtext.text = ""
                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_policy_refund_success_button1)
                // Shared by the status and back buttons. It resets the root to the landing screen,
                // then pushes the policy details on top, so back from the details returns to the
                // landing screen. Finally it dismisses this page.
                val back = {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    val policyPosition = ProfileStore.getInstance().getPolicyPosition(policyId)
                    val fragment = PoliciesDetailsFragment.newInstance(policyPosition)
                    fragmentInteractionListener?.nav?.goToImmediate(fragment)
                    dismiss()
                }
                binding.btnClaimStatus.setOnClickListener { back.invoke() }
                binding.btnBack.setOnClickListener { back.invoke() }
                binding.btnLink.visibility = View.GONE
                binding.btnLink.text = ""
                binding.btnReserveBodywork.visibility = View.GONE
                binding.policyNumber.visibility = View.GONE
            }
            CelebrationType.RENEWAL -> {
                binding.appbar.addOnOffsetChangedListener(this)
                ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, true)

                val params =
                    binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                binding.collapsingToolbar.layoutParams = params

                // Same collapsing setup as the two types above, but with two body texts and three
                // separate exits.
                binding.labelCelebration.text = getRemoteString(resources, R.string.label_policy_refund_success_title)
                binding.description.text = getRemoteString(resources, R.string.label_policy_refund_success_description0)
                binding.description.textSize = 17f
                binding.subtext.visibility = View.VISIBLE
                binding.subtext.textSize = 17f
                binding.subtext.text = getRemoteString(resources, R.string.label_policy_refund_success_description1)

                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_policy_refund_success_button1)
                // goTwoBack is used here instead of resetting the root as the other types do. Shown
                // as a dialog, the page closes itself as each of its buttons leaves it.
                binding.btnClaimStatus.setOnClickListener { fragmentInteractionListener?.nav?.goTwoBack(); dismiss() }
                binding.btnBack.setOnClickListener {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    dismiss()
                }

                binding.btnLink.visibility = View.VISIBLE
                val text = getRemoteString(resources, R.string.label_policy_refund_success_button0)
                val content = SpannableString(text)
                // Underlines the whole text, from 0 to its length, so the plain button reads as a
                // link.
                content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.btnLink.text = content
                // The link leaves the page for the landing screen.
                binding.btnLink.setOnClickListener {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    dismiss()
                }

                binding.btnReserveBodywork.visibility = View.GONE
                binding.policyNumber.visibility = View.GONE
            }
            CelebrationType.CONTACT_FORM_SUCCESS -> {
                // Uses the same padded check icon as a NEW_CLAIM with the "symbol" icon.
                binding.fadingimage.setPadding(0, resources.getDimension(R.dimen.padding60).toInt(), 0, 0)
                binding.fadingimage.setImageResource(R.drawable.ic_checked)
                binding.labelCelebration.text = getRemoteString(resources, R.string.label_title_recontact_success)
                binding.description.text = getRemoteString(resources, R.string.label_description_recontact_success)
                binding.description.textSize = 17f

                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_success_back_to_home_button_title)
                binding.btnClaimStatus.setOnClickListener { fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance()) }

                binding.btnReserveBodywork.visibility = View.GONE
                binding.policyNumber.visibility = View.GONE
            }
            CelebrationType.AAI_CONTACT_FORM_SUCCESS -> {
                // Clears any top padding so the larger image fills the header.
                binding.fadingimage.setPadding(0, 0, 0, 0)
                binding.fadingimage.setImageResource(R.drawable.confermasinistro)
                binding.labelCelebration.text = getRemoteString(resources, R.string.label_title_webform_redemptions_success_page)
                binding.description.text = getRemoteString(resources, R.string.label_subtitle_webform_redemptions_success_page)
                binding.description.textSize = 17f

                binding.subtext.visibility = View.VISIBLE
                binding.subtext.textSize = 15f
                binding.subtext.text = getRemoteString(resources, R.string.label_hint_webform_redemptions_success_page)

                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_policy_refund_success_button1)
                // Same root reset and policy details push as the renewal back action. This branch
                // does not call dismiss.
                binding.btnClaimStatus.setOnClickListener {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                    fragmentInteractionListener?.nav?.goToImmediate(PoliciesDetailsFragment.newInstance(ProfileStore.getInstance().getPolicyPosition(policyId)))
                }

                binding.btnReserveBodywork.visibility = View.GONE
                binding.policyNumber.visibility = View.GONE
            }
            else -> {}
        }

        // Set for every type, but each branch other than CLAIM hides the policy number view.
        binding.numpolizza.text = claimId
        binding.polizzatitle.text = getRemoteString(resources, R.string.label_claim_code)

        // Skipped when the fragment has no context or the font fails to load. The title then keeps
        // the layout's typeface.
        context?.let {
            val typeface = ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
            if (typeface != null) {
                binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
                binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
            }
        }

        // Attached for every type, although the button is only made visible for CLAIM.
        binding.btnReserveBodywork.setOnClickListener{
            val context = requireContext()
            // The analytics event is logged only when the claim request emits. Navigation below
            // does not wait for it, so the new screen opens at once whatever the result.
            BFFService.getInstance(context).getClaim(claimId)?.subscribe {
                mFirebaseAnalytics?.logEvent(
                    "booking_bodyshop_car_post_open_kasko",
                    "click sul pulsante PRENOTA UNA CARROZZERIA al termine del processo di apertura sinistro KASKO",
                    emptyMap())
            }
            // The Triple order, place then plate then claim number, must match what
            // ContainerBodyShopFragment expects.
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                ContainerBodyShopFragment.newInstance(
                    Triple(place, plate, claimNumber),
                    policyId,
                    claimId
                )
            )
        }

    }

    /**
     * Resets to the landing screen for every type and returns true. The RENEWAL buttons also call
     * dismiss, but this path does not.
     */
    override fun onBackPressed(): Boolean {
        fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
        return true
    }


    companion object {

        /**
         * Bundle keys shared by the factories and onCreateView. Each key must stay distinct, or
         * one value would overwrite another in the bundle.
         */
        private const val EXTRA_TYPE = "extra_type"

        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_WHERE = "extra_where"
        private const val EXTRA_PLATE = "extra_plate"
        private const val EXTRA_SURNAME = "extra_surname"
        private const val EXTRA_CLAIM_ID = "extra_claim_id"
        /**
         * Its stored key is "extra_number", not a name derived from the constant, so keep writer
         * and reader on this constant.
         */
        private const val EXTRA_CLAIM_NUMBER = "extra_number"

        private const val EXTRA_LABEL_TEXT = "extra_label_text"
        private const val EXTRA_DESCRIPTION_TEXT = "extra_description_text"
        private const val EXTRA_STATUS_BUTTON_TEXT = "extra_status_button_text"
        private const val EXTRA_STATUS_BUTTON_ENABLED = "extra_status_button_enabled"
        private const val EXTRA_ICON_NAME = "extra_icon_name"
        private const val EXTRA_STATUS_BACK_TO_HOMEPAGE = "extra_status_back_to_homepage"
        private const val EXTRA_POLICY_ID = "extra_policy"
        private const val EXTRA_IS_NEW_CLAIM_HEALTH = "EXTRA_IS_NEW_CLAIM_HEALTH"

        /**
         * These three keys are written by the short factory, and EXTRA_SUBMIT by both, but
         * onCreateView reads none of them.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
        private const val EXTRA_SUBMIT = "EXTRA_SUBMIT"

        /**
         * Stores only the type and the three strings above. Every field onCreateView reads then
         * gets its default: "" for strings, true for status enabled, false for the two flags.
         */
        fun newInstance(
            type: CelebrationType,
            title: String = "",
            subtitle: String = "",
            submit: String = ""
        ): CelebrationFragment {
            val fragment = CelebrationFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, type.name)
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_SUBTITLE, subtitle)
            args.putString(EXTRA_SUBMIT, submit)
            fragment.arguments = args
            return fragment
        }

        /**
         * Writes every key that onCreateView reads, so callers control all texts and flags.
         * Defaults match the read-side defaults, except that strings are stored as "" rather than
         * left absent.
         */
        fun newInstance(
            type: CelebrationType,
            name: String = "",
            surname: String = "",
            claimId: String = "",
            plate: String = "",
            where: String = "",
            policyId: String = "",
            claimNumber : String = "",
            labelText: String = "",
            descriptionText: String = "",
            statusButtonText: String = "",
            statusButtonEnabled: Boolean = true,
            iconName: String = "",
            backToHomepage: Boolean = false,
            isNewClaimHealth: Boolean = false
        ): CelebrationFragment {
            val fragment = CelebrationFragment()
            val args = Bundle()
            args.putString(EXTRA_TYPE, type.name)
            args.putString(EXTRA_NAME, name)
            args.putString(EXTRA_SURNAME, surname)
            args.putString(EXTRA_CLAIM_ID, claimId)
            args.putString(EXTRA_PLATE, plate)
            args.putString(EXTRA_WHERE, where)
            args.putString(EXTRA_POLICY_ID, policyId)
            args.putString(EXTRA_CLAIM_NUMBER, claimNumber)
            args.putString(EXTRA_LABEL_TEXT, labelText)
            args.putString(EXTRA_DESCRIPTION_TEXT, descriptionText)
            args.putString(EXTRA_STATUS_BUTTON_TEXT, statusButtonText)
            args.putBoolean(EXTRA_STATUS_BUTTON_ENABLED, statusButtonEnabled)
            args.putString(EXTRA_ICON_NAME, iconName)
            args.putBoolean(EXTRA_STATUS_BACK_TO_HOMEPAGE, backToHomepage)
            // EXTRA_SUBMIT is always stored empty by this factory.
            args.putString(EXTRA_SUBMIT, "")
            args.putBoolean(EXTRA_IS_NEW_CLAIM_HEALTH, isNewClaimHealth)
            fragment.arguments = args
            return fragment
        }
    }
}

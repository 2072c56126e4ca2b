/*
 * Shows the user's email and phone with their validation status, the state of a
 * remote-communication consent and of three other consents, and opens the screens for editing or
 * viewing consents. onViewCreated sets up the toolbar and calls fetchUser. fetchUser loads the
 * user through BFFService and then fills the four status and source fields from
 * ProfileStore.instance, falling back to the "KYC" shared preferences, before calling setupUI.
 * setupUI reads those fields and the ProfileStore singleton to choose texts, styles, visibility
 * and click targets. Its steps depend on order, because the status switches make btnSendConsens
 * visible and the later editable branch reads that visibility. newInstance decides at call time
 * whether this class or NewConsensDataFragment is created.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentConsensDataBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Screen fragment with no arguments Bundle; its only input besides ProfileStore is isFromMenu, set
 * by newInstance.
 */
class ConsensDataFragment : BaseFragment() {
    /**
     * Set in onCreateView. Being lateinit, any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConsensDataBinding
    /**
     * Passed on to ConsensWebViewFragment when the validate button is tapped; newInstance sets it
     * on the new instance.
     */
    var isFromMenu: Boolean = false
    /**
     * Raw status strings such as "VALIDATED", "SENT" or "Dato non presente". They are filled in
     * fetchUser, can be overwritten in setupUI when the contact value is null, and are passed on
     * to MyConsensFragment.
     */
    var emailStatus: String? = null
    var phoneStatus: String? = null

    /**
     * In this class the two source values are only read and written back inside fetchUser's
     * success branch; setupUI does not use them.
     */
    var emailSource: String? = null
    var phoneSource: String? = null

    /**
     * Used for navigation in the click handlers. It is assigned only when the host context
     * implements OnFragmentInteractionListener; otherwise it stays unset and reading it throws.
     */
    lateinit var listener: OnFragmentInteractionListener

    /**
     * Captures the host as the navigation listener before any view exists, so the click handlers
     * set in setupUI can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast is smart-cast by the is-check, so no explicit conversion is needed.
        if (context is OnFragmentInteractionListener) this.listener = context
        else { RuntimeException("$context must implement OnFragmentInteractionListener") }
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned root
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, since setToolbar and everything after it read binding.
        binding = FragmentConsensDataBinding.inflate(inflater,container,false)

        return binding.root
    }

    /**
     * Needs API 23 because fetchUser and setupUI call TextView.setTextAppearance(int), which
     * exists only from that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set before the network call, so the header and back arrow are usable
        // while loading.
        setToolbar(binding.toolbarConsensData, R.string.label_profile_consens_contact_nav_header_title)

        // All content setup happens in fetchUser's success callback; until then the scroll view
        // stays hidden.
        fetchUser()
    }

    //SETTA TOOLBAR
    private fun setToolbar(toolbar: Toolbar, title: Int) {
        // Resources.getDrawable with a null theme loads the icon without applying the activity
        // theme.
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_black, null))

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title =
                capitalizeFirstLetter(getRemoteString(resources, title))
        // The font is loaded only while the fragment has a context. If getFont yields null, the
        // second let is skipped and the collapsing toolbar keeps its default typeface.
        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }?.let {
            // The same typeface is applied to both the collapsed and the expanded title, so the
            // font does not change while the toolbar collapses.
            binding.collapsingToolbarConsensData.setCollapsedTitleTypeface(it)
            binding.collapsingToolbarConsensData.setExpandedTitleTypeface(it)
        }

        // The back arrow delegates to the activity's back handling instead of popping the fragment
        // directly.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    //CHIAMA API
    @RequiresApi(Build.VERSION_CODES.M)
    fun fetchUser() {
        // The scroll view is hidden together with the loader, so half-filled content is never
        // shown. On error it stays hidden and only the loader is removed.
        fragmentInteractionListener?.showLoading()
        binding.nestedScrollView2.visibility = View.GONE
        // Success and error are handled by the two lambdas. The returned Disposable is added to
        // the inherited compositeDisposable at the end of this method.
        val fetchUserDisposable = BFFService.getInstance(requireContext()).fetchUser().subscribe(
            {
                // Content becomes visible before setupUI fills it, within the same callback.
                fragmentInteractionListener?.hideLoading()
                binding.nestedScrollView2.visibility = View.VISIBLE
                // Shared preferences file "KYC" in private mode acts as a persisted fallback for
                // the four contact-status values.
                val sharedPrefs: SharedPreferences = ProfileStore.instance.application.getSharedPreferences(
                        "KYC", Context.MODE_PRIVATE
                )

                // For each of the four values the in-memory store wins. Only when it is null is
                // the preference read, and the result is written back so later readers of
                // ProfileStore see it. Example: store null and the preference holds "SENT" gives
                // emailStatus "SENT", which the store then keeps. If both are null, the value
                // stays null.
                this.emailSource = ProfileStore.instance.emailSource ?: sharedPrefs.getString("emailSource",null)
                ProfileStore.instance.emailSource = this.emailSource

                this.emailStatus = ProfileStore.instance.emailStatus ?: sharedPrefs.getString("emailStatus",null)
                ProfileStore.instance.emailStatus = this.emailStatus

                this.phoneStatus = ProfileStore.instance.telephoneStatus ?: sharedPrefs.getString("telephoneStatus",null)
                ProfileStore.instance.telephoneStatus = this.phoneStatus

                this.phoneSource = ProfileStore.instance.telephoneSource ?: sharedPrefs.getString("telephoneSource",null)
                ProfileStore.instance.telephoneSource = this.phoneSource
                // Must come after the four assignments, because setupUI switches on emailStatus
                // and phoneStatus.
                setupUI()

                // The response can arrive after the view is destroyed. The null check keeps
                // requireView from throwing in that case.
                if(view != null) {
                    requireView().viewTreeObserver.addOnPreDrawListener(
                            object : ViewTreeObserver.OnPreDrawListener {
                                // Removes itself on the first pre-draw pass, so it runs once.
                                // Returning true lets that frame draw normally.
                                override fun onPreDraw(): Boolean {
                                    requireView().viewTreeObserver.removeOnPreDrawListener(this)
                                    return true
                                }
                            }
                    )
                }
            },
            {
                // Any failure hides the loader. The scroll view, hidden in fetchUser, is not shown
                // again here.
                fragmentInteractionListener?.hideLoading()
                // HTTP status 307 gets its own dialog from the listener; every other HTTP status
                // shows the generic connection-failed dialog.
                if (it is ApolloHttpException) {
                    if (it.code() == 307) {
                        fragmentInteractionListener?.showError307Dialog()
                    } else {
                        fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                    }
                }

                // Network-level failures show the same connection-failed dialog. Exceptions of any
                // other type get no dialog, only the hidden loader.
                if (it is ApolloNetworkException) {
                    fragmentInteractionListener?.showInfoDialog(getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                            getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                }
            }
        )

        // Tracked with the fragment's other subscriptions rather than held in a field.
        compositeDisposable.add(fetchUserDisposable)
    }

    /**
     * Builds the phone text as a SpannableString. When no number is stored, it also writes the
     * "not available" texts and the alert style straight into the phone views as a side effect.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setStringPhone(): SpannableString {

        // isNullOrEmpty treats an empty string like null here, while setupUI checks only for null,
        // so "" takes different paths in the two places.
        if (ProfileStore.instance.telephone.isNullOrEmpty()) {
            //phone number is empty, show the "not uploaded" UI
            val img = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)
            img!!.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)

            // The leading space is the slot that setStringEmail's error branch covers with an icon
            // span; in this branch the string is returned without any spans.
            val str = String.format(" %s", getRemoteString(resources, R.string.consens_phone_not_available))
            var sb = SpannableString(str)

            binding.phoneNumber.text = getRemoteString(resources, R.string.consens_phone_not_available)
            binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_to_add)
            binding.phoneNumberSubtext.setTextAppearance(R.style.NotUploadedText)
            binding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_red_consent,0,0,0)

            return sb
        } else {
            val str = ProfileStore.instance.telephone
            var sb = SpannableString(str)

            // Three spans cover the whole number: semibold font, black color and the small text
            // size. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end from inheriting
            // them.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_small)

            sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return sb
        }
    }

    /**
     * Chooses the shown value in order: mail if present, else the user id, else a red error text
     * with an alert icon. Both values shown are lowercased.
     */
    private fun setStringEmail(): SpannableString {
        if (ProfileStore.instance.mail != null) {
            //email is not null, show the UI with a valid email
            val str = ProfileStore.instance.mail!!.toLowerCase()
            var sb = SpannableString(str)

            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_small)

            sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return sb
        } else {
            // With no mail, the user id is shown in the same semibold black style as an email
            // would be.
            if(ProfileStore.instance.userid != null) {
                //user is logged in, show the UI with the user id
                val str = ProfileStore.instance.userid!!.toLowerCase()
                var sb = SpannableString(str)

                sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_small)

                sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                return sb
            }else {
                //email field is completely empty, show the "not uploaded" UI
                val img = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)
                img!!.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)

                // Position 0 is the added space, which the CenteredImageSpan below replaces with
                // the alert icon. The error text therefore starts at index 1.
                val str = String.format(" %s", getRemoteString(resources, R.string.label_profile_consens_email_error))
                var sb = SpannableString(str)

                // SPAN_INCLUSIVE_EXCLUSIVE on the 0..1 range lets text inserted at the start join
                // the image span.
                sb.setSpan(CenteredImageSpan(img), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.alert_red)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The error text uses the smallest size, while the value branches use the small
                // size.
                val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_smallest)

                sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                return sb
            }
        }
    }

    /**
     * Returns true while the waiting period after the last profile update is still running. The
     * period is the update time plus a number of hours read from a remote string. If no update
     * date is stored, the result is false.
     */
    private fun isModifyNotGrant(): Boolean {

        // Matches UTC timestamps with milliseconds. Because 'Z' is quoted, it is only a literal
        // letter and is not read as a zone. A string in another shape makes parse throw
        // ParseException.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
        // Without this line the timestamp would be read in the device's time zone, moving the
        // limit by the zone offset.
        parser.timeZone = TimeZone.getTimeZone("GMT")

        // Both a missing date and a null parse result end the method with false, meaning editing
        // is allowed.
        val updateProfileData = parser.parse(ProfileStore.instance.profileUpdateDate ?: return false) ?: return false
        val cal = Calendar.getInstance()
        cal.time = updateProfileData

        // The remote value must be an integer string, or toInt throws NumberFormatException.
        // Example: an update at 10:00 UTC with a value of 24 gives a limit of 10:00 UTC the next
        // day.
        cal.add(Calendar.HOUR, getRemoteString(resources, R.string.modify_waiting_update_time).toInt())
        val limitTime = cal.time
        val nowTime = Calendar.getInstance().time

        // The comparison is inclusive, so the very instant of the limit still counts as blocked.
        return limitTime >= nowTime
    }

    /**
     * True when btnShowConsens or btnSendConsens is visible. It reads the visibility left by
     * earlier steps of setupUI, so it is only meaningful after those steps have run.
     */
    private fun isAloneOrNot(): Boolean {
        return binding.btnShowConsens.visibility == View.VISIBLE ||
                binding.btnSendConsens.visibility == View.VISIBLE ||
                binding.btnShowConsens.visibility == View.VISIBLE ||
                binding.btnSendConsens.visibility == View.VISIBLE
    }

    /**
     * Fills the screen in order: static texts, null contact values, bullet spans, the email and
     * phone status switches, the remote-communication state, the privacy error, the editable or
     * read-only buttons, and finally the info and validate click handlers.
     */
    @SuppressLint("ResourceAsColor", "ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    fun setupUI() {

        // The bottom navigation belongs to the activity layout, so it is looked up on the activity
        // rather than through the binding.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
        // Hidden by default; only the read-only branch below shows it again.
        binding.subTitleConsensData.visibility = View.GONE
        val subtitle = getRemoteString(resources, R.string.label_profile_consens_contact_data_description)
        binding.emailTextLayout.text = getRemoteString(resources, R.string.label_profile_consens_email_title)

        binding.titleServiceStopPaper.text = getRemoteString(resources, R.string.label_profile_consens_alert_title)
        binding.descriptionServiceStopPaper.text = getRemoteString(resources, R.string.label_profile_consens_alert_description)

        binding.labelDescriptionConsensData.text = getRemoteString(resources, R.string.label_profile_consens_consens_description)

        binding.labelDescriptionData.text = getRemoteString(resources, R.string.label_profile_consens_phone_title)
        binding.btnShowConsens.text = getRemoteString(resources, R.string.label_profile_consens_consens_button_title)
        binding.btnSendConsens.text = getRemoteString(resources, R.string.label_profile_consens_validate_button_title)
        binding.labelConsensData.text = getRemoteString(resources, R.string.label_profile_consens_consens_title)
        binding.titleConsensData.text = getRemoteString(resources, R.string.label_profile_consens_contact_data_title)


        // A null mail forces emailStatus to "Dato non presente", which overrides any stored status
        // and sends the switch below into its not-available branch. An empty string is not null
        // and is shown as it stands.
        if (ProfileStore.instance.mail == null){
            emailStatus = "Dato non presente"
            binding.emailText.text = getRemoteString(resources, R.string.label_profile_consens_email_error)
        }else {
            binding.emailText.text = ProfileStore.instance.mail
        }
        // Same rule for the phone: a null telephone forces phoneStatus to "Dato non presente".
        if (ProfileStore.instance.telephone == null){
            phoneStatus = "Dato non presente"
            binding.phoneNumber.text = getRemoteString(resources, R.string.label_profile_consens_phone_error)
        }else {
            binding.phoneNumber.text = ProfileStore.instance.telephone
        }

        //first bullet string
        run {
            // Each bullet renders remote HTML and then lays bold and regular typefaces over fixed
            // character ranges of the rendered text.
            var primoPuntoString = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_1))
            val sb = SpannableString(primoPuntoString)
            // These offsets count characters of the text after Html.fromHtml has stripped the
            // tags, not of the raw remote string. Offsets past the end of the rendered text are
            // clamped to its length. Character 57 is left without a typeface span.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 0, 57.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Example: with a rendered length of 100, the regular span covers 58 to 100, and the
            // bold span covers 0 to 57.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 58.coerceAtMost(sb.length), 124.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.primoPunto.text = sb
        }

        //second bullet string
        run {
            var secondoPuntoString = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_2))
            val sb = SpannableString(secondoPuntoString)
            // Same rule as the first bullet: offsets are clamped to the rendered length.
            // Character 46 gets neither span.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 0, 46.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Example: with a rendered length of 80, bold covers 0 to 46 and regular covers 47 to
            // 80.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 47.coerceAtMost(sb.length), 112.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.secondoPunto.text = sb
        }

        //third bullet string
        run {
            var terzoPuntoString = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_3))
            val sb = SpannableString(terzoPuntoString)
            // Here the two ranges touch at 23 with no gap, and offsets are clamped to the
            // rendered length.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 0, 23.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Example: with a rendered length of 40, bold covers 0 to 23 and regular covers 23 to
            // 40, leaving no unstyled character.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 23.coerceAtMost(sb.length), 61.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.terzoPunto.text = sb
        }

        //forth bullet string
        run {
            var ultimoPuntoString = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_4))
            val sb = SpannableString(ultimoPuntoString)
            // The order is reversed here: regular first, then bold from 73 to 89. Character 72 is
            // unstyled, and offsets are clamped to the rendered length.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 0, 72.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Example: with a rendered length of 80, regular covers 0 to 72 and bold covers 73 to
            // 80.
            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!), 73.coerceAtMost(sb.length), 89.coerceAtMost(sb.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.ultimoPunto.text = sb
        }

        // When either contact is validated, the "how to validate" header and its divider are
        // hidden, and the arrow is set to its collapsed image.
        if(emailStatus == "VALIDATED" || phoneStatus == "VALIDATED"){
            binding.comeValidareIDati.visibility = View.GONE
            binding.view3.visibility = View.GONE
            val params = binding.emailTextLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0,0,0,0)
            binding.comeValidareIDati.layoutParams = params
            binding.arrowImageConsens.setImageResource(R.drawable.ic_arrow_down_blue)
        }



        // Toggles the accordion. menuItem3 and view3 are shown or hidden together, and the arrow
        // image follows the state: up when open, down when closed.
        binding.comeValidareIDati.setOnClickListener {
            if(binding.menuItem3.visibility == View.VISIBLE) {
                binding.menuItem3.visibility = View.GONE
                binding.view3.visibility = View.GONE
                binding.arrowImageConsens.setImageResource(R.drawable.ic_arrow_down_blue)
            }else{
                binding.menuItem3.visibility = View.VISIBLE
                binding.view3.visibility = View.VISIBLE
                binding.arrowImageConsens.setImageResource(R.drawable.ic_arrow_up_blue)
            }
        }

        // Maps the raw email status to a text, style and icon. A value outside all branches
        // matches nothing, so the email views keep whatever earlier steps set.
        when(emailStatus){
            null, "Dato non presente" -> {
                binding.emailText.text = getRemoteString(resources, R.string.consens_email_not_available)
                binding.emailText.setTextAppearance(R.style.EditTextStyleConsens)
                binding.emailSubtext.text = getRemoteString(resources, R.string.consens_email_to_add)
                binding.emailSubtext.setTextAppearance(R.style.NotUploadedText)
                binding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_red_consent,0,0,0)
            }
            "WAIT_FOR_SPID", "NOT_VALIDATED" -> {
                // One of the two places that make btnSendConsens visible; isAloneOrNot later reads
                // that visibility to pick the modify button style.
                binding.btnSendConsens.visibility = View.VISIBLE
                binding.emailSubtext.text = getRemoteString(resources, R.string.consens_email_to_validate)
                binding.emailSubtext.setTextAppearance(R.style.ToValidateText)
                binding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_burn_sienna_consent, 0, 0, 0)
            }
            "SENT" -> {
                binding.emailText.setTextAppearance(R.style.EditTextStyleConsens)
                binding.emailSubtext.text = getRemoteString(resources, R.string.consens_email_validation_in_progress)
                binding.emailSubtext.setTextAppearance(R.style.ToValidateText)
                binding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_access_alarms_burnt_sienna, 0, 0, 0)
            }
            "ERROR","Dato non validabile","BLOCKED"  -> {
                binding.emailSubtext.text = getRemoteString(resources, R.string.consens_email_cant_be_validated)
                binding.emailSubtext.setTextAppearance(R.style.NotValidableText)
                binding.emailText.setTextAppearance(R.style.EditTextStyleConsens)
                binding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_grey,0,0,0)
            }
            "VALIDATED" -> {
                binding.emailSubtext.text = getRemoteString(resources, R.string.consens_email_validated)
                binding.emailText.setTextAppearance(R.style.EditTextStyleConsens)
                binding.emailSubtext.setTextAppearance(R.style.ValidatedText)
                // The relative variant places the check icon at the start edge, which follows
                // right-to-left layouts. The other branches use the left edge.
                binding.emailSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24, 0, 0, 0)
            }
        }
        // Same status mapping as for email, applied to the phone views. A not-yet-validated phone
        // also makes btnSendConsens visible.
        when(phoneStatus){
            null, "Dato non presente" -> {
                binding.phoneNumber.text = getRemoteString(resources, R.string.consens_phone_not_available)
                binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_to_add)
                binding.phoneNumberSubtext.setTextAppearance(R.style.NotUploadedText)
                binding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_red_consent,0,0,0)
            }
            "WAIT_FOR_SPID", "NOT_VALIDATED" -> {
                binding.btnSendConsens.visibility = View.VISIBLE
                binding.phoneNumber.setTextAppearance(R.style.EditTextStyleConsens)
                binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_to_validate)
                binding.phoneNumberSubtext.setTextAppearance(R.style.ToValidateText)
                binding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_burn_sienna_consent,0,0,0)
            }
            "SENT" -> {
                binding.phoneNumber.setTextAppearance(R.style.EditTextStyleConsens)
                binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_validation_in_progress)
                binding.phoneNumberSubtext.setTextAppearance(R.style.ToValidateText)
                binding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_access_alarms_burnt_sienna,0,0,0)
            }
            "ERROR","Dato non validabile","BLOCKED"  -> {
                binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_cant_be_validated)
                binding.phoneNumberSubtext.setTextAppearance(R.style.NotValidableText)
                binding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_grey,0,0,0)
            }
            "VALIDATED" -> {
                binding.phoneNumberSubtext.text = getRemoteString(resources, R.string.consens_phone_validated)
                binding.phoneNumberSubtext.setTextAppearance(R.style.ValidatedText)
                binding.phoneNumberSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24, 0, 0, 0)
            }
        }

        // The remote-communication consent is three-state: true shows active, false shows
        // inactive, and null shows the red error label.
        if(ProfileStore.instance.privacy?.remoteCommunicationPrivacy != null){
            if(ProfileStore.instance.privacy?.remoteCommunicationPrivacy == true) {
                binding.statusServiceStopPaper.text = getRemoteString(resources, R.string.label_profile_consens_state_active)
                binding.statusServiceStopPaperLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_lbl_stop_paper_active)
                binding.stopPaperContainer.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_stop_paper_active)
                binding.paperImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_stop_carta))
            }else{
                binding.statusServiceStopPaperLayout.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_lbl_stop_paper_disabled)
                binding.statusServiceStopPaper.text = getRemoteString(resources, R.string.label_profile_consens_state_unactive)
                binding.stopPaperContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_stop_paper_disabled)
                binding.paperImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_stop_carta_disabled))
                // With a user id, the email text is replaced only when emailStatus is still null.
                // A "Dato non presente" value set earlier is not null, so that case keeps its
                // current text.
                if(ProfileStore.instance.userid != null){
                val str = getRemoteString(resources, R.string.consens_email_not_available)
                var sb = SpannableString(str)

                sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_small)

                sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (emailStatus == null) {
                    binding.emailText.text = sb
                }
            }else {
                    // Without a user id, the whole email row, value and title, is removed from
                    // layout.
                    binding.emailText.visibility = View.GONE
                    binding.emailTextLayout.visibility = View.GONE
                }
            }
        }else{
            // The error state shows an alert icon followed by red text in the smallest size in the
            // status label.
            val img = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)
            img!!.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)

            val str = String.format(" %s", getRemoteString(resources, R.string.label_profile_consens_error_state))
            var sb = SpannableString(str)

            binding.stopPaperContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_stop_paper_disabled)

            // The icon takes the place of the leading space added by String.format.
            sb.setSpan(CenteredImageSpan(img), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.alert_red)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_smallest)

            sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            binding.statusServiceStopPaper.text = sb
            binding.paperImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_stop_carta_disabled))
            // Same user-id handling as in the inactive branch, but the replacement email text uses
            // the regular font rather than semibold.
            if(ProfileStore.instance.userid != null){
                val str = getRemoteString(resources, R.string.consens_email_not_available)
                var sb = SpannableString(str)

                sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_small)

                sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (emailStatus == null ) {
                    binding.emailText.text = sb
                }
            }else {
                binding.emailText.visibility = View.GONE
                binding.emailTextLayout.visibility = View.GONE
            }
        }

        // consensi all’invio di comunicazioni promozionali,
        // consensi per ricerche di mercato,
        // consensi per comunicare i suoi dati a terzi
        if(ProfileStore.instance.privacy?.promotionalPrivacy != null && ProfileStore.instance.privacy?.marketResearchPrivacy != null && ProfileStore.instance.privacy?.thirdPartiesPrivacy != null){
            // Reached only when all three consents (promotional, market research, third parties)
            // are non-null. If any one is null, the error banner is shown instead.
            binding.errorPrivacy.visibility = View.GONE
        }else{
            binding.errorPrivacy.visibility = View.VISIBLE

        }
        // Editable mode is checked first. A profile that is neither editable nor read-only falls
        // through without changing any consent buttons.
        if (ProfileStore.instance.isDataAndConsensEditable()) {
            binding.btnShowConsens.visibility = View.GONE
            binding.subTitleConsensData.visibility = View.GONE
            binding.subTitleConsensDataIng.visibility = View.GONE
            // btnShowConsens was just hidden, so at this point the result depends only on whether
            // a status switch made btnSendConsens visible. If it is visible, the modify action
            // uses the secondary button; otherwise it uses the primary one.
            if (isAloneOrNot()) {
                binding.btnModifyConsensPrimary.visibility = View.GONE
                // Enabled is set to true before the waiting-period check, so a later setupUI run
                // re-enables the button once the period has passed.
                binding.btnModifyConsensSecondary.isEnabled = true
                binding.btnModifyConsensSecondary.visibility = View.VISIBLE
                binding.btnModifyConsensSecondary.setOnClickListener {
                    // The lambda reads emailStatus and phoneStatus when tapped, not when set up,
                    // so it passes their values at click time.
                    listener.nav.goWithHorizontalSlide(MyConsensFragment.newInstance(true, emailStatus, phoneStatus))
                }
            } else {
                binding.btnModifyConsensSecondary.visibility = View.GONE
                binding.btnModifyConsensPrimary.isEnabled = true
                binding.btnModifyConsensPrimary.visibility = View.VISIBLE
                binding.btnModifyConsensPrimary.setOnClickListener {
                    listener.nav.goWithHorizontalSlide(MyConsensFragment.newInstance(true, emailStatus, phoneStatus))
                }
            }
            // During the waiting period after a profile change, an error label with an alert icon
            // appears. Both modify buttons stay visible but are disabled.
            if (isModifyNotGrant()) {
                binding.labelModifyError.visibility = View.VISIBLE

                val img = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)
                img!!.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)

                val str = String.format(" %s", getRemoteString(resources, R.string.label_profile_modify_consens_yet_modified))
                var sb = SpannableString(str)

                sb.setSpan(CenteredImageSpan(img), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                sb.setSpan(CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.alert_red)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val textSizeSmall = resources.getDimensionPixelSize(R.dimen.text_size_smallest)

                sb.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.labelModifyError.text = sb
                binding.btnModifyConsensSecondary.isEnabled = false
                binding.btnModifyConsensPrimary.isEnabled = false
            }
        } else if (ProfileStore.instance.isDataAndConsensReadOnly()) {
            // Read-only mode: explanations and validation controls are hidden, and only the button
            // that opens the consents in view mode is shown.
            binding.percheValidareIDati.visibility = View.GONE
            binding.subTitleConsensDataIng.visibility = View.GONE
            var isING = ProfileStore.instance.isING
            // isING is a nullable Boolean. Only true shows the extra subtitle; null or false
            // leaves it hidden, as set just above.
            if(isING != null){
                if(isING) {
                    binding.subTitleConsensDataIng.visibility = View.VISIBLE
                    binding.subTitleConsensDataIng.text =
                            getRemoteString(resources, R.string.label_profile_consens_contact_nav_header_subtitle_ing)
                }
            }
            binding.subTitleConsensData.visibility = View.VISIBLE
            binding.subTitleConsensData.text =
                    getRemoteString(resources, R.string.label_profile_consens_contact_nav_header_subtitle)
            // INVISIBLE keeps the subtext rows' space in the layout, unlike GONE, so the contact
            // rows keep their height.
            binding.emailSubtext.visibility = View.INVISIBLE
            binding.phoneNumberSubtext.visibility = View.INVISIBLE
            binding.comeValidareIDati.visibility = View.GONE
            binding.btnSendConsens.visibility = View.GONE
            binding.btnModifyConsensPrimary.visibility = View.GONE
            binding.btnModifyConsensSecondary.visibility = View.GONE
            binding.btnShowConsens.visibility = View.VISIBLE
            binding.btnShowConsens.setOnClickListener {
                // Opens MyConsensFragment with false, where the editable branch passes true.
                listener.nav.goWithHorizontalSlide(MyConsensFragment.newInstance(false, emailStatus, phoneStatus))
            }
            binding.descriptionConsensData.visibility = View.GONE
            binding.constraintLayout3.visibility = View.GONE
        }

        // Both info icons open InfoPrivacyFragment with a vertical slide, passing a title, an
        // image and two description resource ids.
        binding.infoConsens.setOnClickListener {
            listener.nav.goWithVerticalSlide(
                    InfoPrivacyFragment.newInstance(
                            R.string.help_gc_title,
                            R.drawable.consensi,
                            R.string.help_gc_descr,
                            R.string.help_gc_descr_1
                    )
            )
        }

        binding.btnSendConsens.setOnClickListener {
            // The analytics event is skipped when mFirebaseAnalytics is null. The dialog still
            // opens.
            mFirebaseAnalytics?.logEvent("kyc_valida_dati_start", "")
            // Unlike the other handlers, this one goes through the nullable
            // fragmentInteractionListener, so nothing happens if it or its nav is null.
            fragmentInteractionListener?.nav?.openDialog(ConsensWebViewFragment(isFromMenu, null))
        }
        binding.infoContact.setOnClickListener {
            listener.nav.goWithVerticalSlide(
                    InfoPrivacyFragment.newInstance(
                            R.string.label_profile_consens_contact_data_title,
                            R.drawable.consensi,
                            R.string.help_cd_descr,
                            R.string.help_cd_descr_1
                    )
            )
        }

    }


    companion object {

        /**
         * Returns the Fragment supertype because the class chosen depends on ProfileStore's
         * getShowECollaboration flag, checked when this is called. isFromMenu is set on whichever
         * fragment is created.
         */
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): Fragment {
            return if(ProfileStore.instance.getShowECollaboration()) {
                NewConsensDataFragment().apply { this.isFromMenu = isFromMenu }
            }else{
                ConsensDataFragment().apply { this.isFromMenu = isFromMenu }
            }
        }
    }
}

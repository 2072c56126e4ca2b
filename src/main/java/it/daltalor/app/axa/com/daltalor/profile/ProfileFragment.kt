/*
 * Builds the profile screen: a toolbar titled with the stored full name, a menu of option rows, a
 * bold-versioned footer, an optional link box and a logout confirmation. onViewCreated styles the
 * static parts, then starts a user fetch whose success and error callbacks both call setupUI to
 * bind the rows. Row taps come back through onItemClick, which routes them through the activity
 * listener's nav. Each navigation path first calls setSystemBarTheme(false), undoing the dark
 * status-bar setting this screen applies in onCreateView.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MarketingCloudManager
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.databinding.FragmentProfileBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import it.daltalor.app.axa.com.daltalor.widget.onItemElementClick
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class ProfileFragment : BaseFragment(), onItemElementClick {

	/**
	 * Set in onAttach only when the host implements the interface; while null, every listener?.nav
	 * call below does nothing.
	 */
	private var listener: OnFragmentInteractionListener? = null
	/**
	 * Assigned in onCreateView, so it must not be read before that.
	 */
	private lateinit var binding: FragmentProfileBinding

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is OnFragmentInteractionListener) {
			listener = context
		} else {
			RuntimeException("$context must implement OnFragmentInteractionListener")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The status bar is switched to light icons (pIsDark = true) while this screen is shown.
		binding = FragmentProfileBinding.inflate(inflater, container, false)
		setSystemBarTheme(requireActivity(), true)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mFirebaseAnalytics?.logEvent("profile", "Visualizzazione profilo")
		// A null full name yields an empty toolbar title.
		setToolbar(binding.toolbarProfile, ProfileStore.instance.fullName ?: "")
		executendgsCheck()

		binding.disclaimer.visibility = View.VISIBLE

		// version code - version name
		val disclaimerTextWithVersion = String.format(
			"%s %s %s\n%s\n%s",
			getRemoteString(resources, R.string.label_profile_menu_footer_my_axa),
			getRemoteString(resources, R.string.label_profile_menu_footer_version),
			String.format("%s - %s",
				90706978,
				"4.13.0"),
			getRemoteString(resources, R.string.label_profile_menu_footer_all_rights_reserved_one),
			getRemoteString(resources, R.string.label_profile_menu_footer_all_rights_reserved_two)
		)

		// Only the version label and the formatted version pair get the bold face; the footer
		// label and the rights lines keep the default.
		val sb = SpannableString(disclaimerTextWithVersion)
		// Throws if the font resource cannot be loaded.
		val typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
		val schedaNominativa = CustomTypefaceSpan("", typefaceBold)
		// Skips the footer label plus the space after it, so the bold run starts at the version
		// label.
		val start = getRemoteString(resources, R.string.label_profile_menu_footer_my_axa).length + 1
		// Adds the two separating spaces to the three lengths, giving the exclusive end of the
		// version pair. For example, a 5-char label, an 8-char version label and a 17-char pair
		// give start 6 and end 5+8+17+2 = 32.
		val end = getRemoteString(resources, R.string.label_profile_menu_footer_my_axa).length + getRemoteString(resources, R.string.label_profile_menu_footer_version).length + String.format("%s - %s", 90706978, "4.13.0").length + 2
		sb.setSpan(schedaNominativa, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.disclaimer.text = sb

		// The info box is kept only when this literal equals TargetType.RCI's string form;
		// otherwise it is hidden.
		if ("DaltaLor" == TargetType.RCI.toString()) {
			val infoString = String.format(
				"%s%s",
				getRemoteString(resources, R.string.profile_info_box),
				getRemoteString(resources, R.string.profile_info_box_link))

			val infoStringView = SpannableString(infoString)

			infoStringView.setSpan(object : ClickableSpan() {
				override fun onClick(widget: View) {
					val url = getString(R.string.profile_info_box_link_url)

					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					startActivity(intent)
				}
			}, getRemoteString(resources, R.string.profile_info_box).length, infoStringView.length, 0)

			// Without LinkMovementMethod the ClickableSpan would receive no taps.
			binding.infoBox.movementMethod = LinkMovementMethod.getInstance()
			binding.infoBox.text = infoStringView
		} else {
			binding.infoBox.visibility = View.GONE
		}

		binding.logoutProfile.text = getRemoteString(resources, R.string.label_profile_menu_logout_button)
		binding.logoutProfile.setOnClickListener {

			AlertDialog.Builder(requireActivity())
				.setTitle(R.string.label_profile_menu_alert_logout_title)
				.setMessage(R.string.label_profile_menu_alert_logout_message)
				.setPositiveButton(R.string.label_profile_menu_alert_logout_action_title) { _, _ ->
					val application = requireActivity().application as DaltalorApplication
					// Logout runs only after the positive button; cancel just dismisses the
					// dialog.
					application.logout(activity)
				}
				.setNegativeButton(R.string.label_profile_menu_alert_cancel_action_title) { dialog, _ ->
					dialog.dismiss()
				}
				.create()
				.show()
		}
	}

	/**
	 * Every row that registered this fragment lands here. The analytics row has no branch of its
	 * own, so it falls to the else case.
	 */
	override fun onItemClick(view: View?) {
		setSystemBarTheme(requireActivity(), false)
		when (view?.id) {
			binding.newPassword.id -> {
				// The remote flag defaults to false, so without a remote value the info dialog is
				// shown instead of the password screen.
				if (getRemoteBoolean("enable_login_credentials", false)) {
					listener?.nav?.goWithHorizontalSlide(NewpasswordFragment.newInstance())
				} else {
					val dialog = InfoDialog.newInstance(
						getRemoteString(resources, R.string.label_login_credentials_not_enabled_title),
						getRemoteString(resources, R.string.label_login_credentials_not_enabled_body),
						getRemoteString(resources, R.string.label_alert_ok))
					// If the fragment has no fragmentManager, the dialog is not shown.
					fragmentManager?.let { dialog.show(it, "INFO") }
				}
			}
			binding.profileData.id -> {
				listener?.nav?.goWithHorizontalSlide(ConsensDataFragment.newInstance(true))
			}
			binding.showFux.id -> {
				// Both show-flags are stored as true before the root is replaced with
				// SovraLanding.
				ProfileStore.instance.storeShowFuxSovraLanding(true)
				ProfileStore.instance.storesShowFuxPolicyDetail(true)
				listener?.nav?.setRootFragment(SovraLanding.newInstance())
			}
			else -> {
				listener?.nav?.gotToTheRootFragmentBack()
			}
		}
	}

	companion object {
		@JvmStatic
		fun newInstance() = ProfileFragment()
	}

	/**
	 * Runs from both fetch callbacks, so the menu is built whether or not the user fetch
	 * succeeded, using whatever ProfileStore holds.
	 */
	private fun setupUI() {
		binding.nestedscroll.visibility = View.VISIBLE
		val pS = ProfileStore.instance
		val ndgs = pS.ndgs

		binding.newPassword.setIcon(R.drawable.ic_password)
		binding.newPassword.setText(R.string.label_profile_menu_cell_change_password)
		binding.newPassword.isErrorIconVisible(false)
		binding.newPassword.setItemElementClickListener(this)

		binding.analytics.setIcon(R.drawable.ic_analytic)
		binding.analytics.setText(R.string.label_profile_menu_cell_analytics)
		binding.analytics.isErrorIconVisible(false)
		binding.analytics.setItemElementClickListener(this)

		binding.profileData.setIcon(R.drawable.ic_mail_black)
		binding.profileData.setText(R.string.label_profile_menu_cell_contact_and_consents)
		var isComplete = true
		// Missing contact data counts as incomplete if the phone or any of the four privacy
		// answers is null, or if privacy itself is null.
		if (pS.privacy?.promotionalPrivacy == null || pS.privacy?.marketResearchPrivacy == null
			|| pS.privacy?.thirdPartiesPrivacy == null || pS.telephone == null || pS.privacy?.remoteCommunicationPrivacy == null) {
			isComplete = false
		}
		binding.profileData.isErrorIconVisible(!isComplete)
		binding.profileData.isErrorIconVisible(false)
		binding.profileData.setItemElementClickListener(this)

		// A null ndgs hides the section, and ING users defer to the store. Everyone else needs
		// both mono/multi flags non-null, AAI or AMPS, at least one of them true, and neither
		// mono-AMPS nor AAI org.
		val showConsents = if (ndgs != null) {
			if (pS.isING == true) {
				pS.showDataAndConsensSection()
			} else {
				(
					ndgs.isMultiNdg != null && ndgs.isMonoNdg != null
						&&
						(
							(
								(ndgs.isAAI || ndgs.isAMPS)
									&&
									(ndgs.isMultiNdg == true || ndgs.isMonoNdg == true)
									&&
									(!ndgs.isMonoAmps)
								)
								&&
								(
									!ndgs.isAAiOrg
								)
							)

					)
			}
		} else {
			false
		}
		// The RCI-string check hides the consents row regardless of showConsents.
		binding.profileData.visibility = if ("DaltaLor" == TargetType.RCI.toString()) View.GONE else if (showConsents) View.VISIBLE else View.GONE

		/*
		* FUX RESET
		* */
		binding.showFux.setIcon(R.drawable.ic_fux)
		binding.showFux.setText(R.string.label_profile_menu_cell_fux_reset)
		binding.showFux.isErrorIconVisible(false)
		binding.showFux.setItemElementClickListener(this)
		// The reset row shows no arrow, unlike the navigation rows.
		binding.showFux.showArrowIcon(false)

		// Easter Egg
		var clickDuration = 0L
		binding.disclaimer.setOnTouchListener { _, event ->
			if (event.action == MotionEvent.ACTION_DOWN) {
				// Records when the finger went down; the captured local keeps it between events.
				clickDuration = System.currentTimeMillis()
			} else if (event.action == MotionEvent.ACTION_UP) {
				val timeAllowed = 3000L
				// A press held for more than 3000 ms before release opens DebugFragment.
				if ((System.currentTimeMillis() - clickDuration) > timeAllowed) {
					listener?.nav?.goWithHorizontalSlide(DebugFragment.newInstance())
				}
			}
			// Returning true consumes every touch on the disclaimer.
			true
		}
	}

	private fun executendgsCheck() {
		fragmentShowLoading(binding.fragmentProgressBarContent)
		// Throws if the fragment is no longer attached, because of the non-null assertion on
		// context.
		val subscription = BFFService.getInstance(context!!).fetchUser().subscribe(
			{
				fragmentHideLoading(binding.fragmentProgressBarContent)
				setupUI()

				// Success also lets MarketingCloudManager route to a pending section, while the
				// error path clears its notification bundle instead.
				fragmentInteractionListener?.let { MarketingCloudManager.gotoSection(it.nav) }
			}, { error ->
				MarketingCloudManager.clearNotificationBundle()
				mFirebaseAnalytics?.logEvent("error_popup_loading_profile", "Errore caricamento dati profilo")
				logException(error)
				fragmentHideLoading(binding.fragmentProgressBarContent)
				setupUI()
			})
		// Stored with the fragment's other subscriptions in compositeDisposable.
		compositeDisposable.add(subscription)
	}

	private fun setToolbar(toolbar: Toolbar, title: String) {
		toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_white, null)
		(activity as AppCompatActivity).setSupportActionBar(toolbar)
			; (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.title = title.capitalizeAnyFirstLetter()
		val typeface: Typeface? = getContext()?.let { context -> ResourcesCompat.getFont(context, R.font.source_sans_pro_bold) }
		if (null != typeface) {
			binding.collapsingToolbarProfile.setCollapsedTitleTypeface(typeface)
			binding.collapsingToolbarProfile.setExpandedTitleTypeface(typeface)
		}
		toolbar.setNavigationOnClickListener {
			setSystemBarTheme(requireActivity(), false)
			// A missing listener counts as 0 entries, which leads to the root-replacing branch,
			// itself a no-op through the null listener.
			val stackCount = listener?.nav?.size ?: 0
			// With more than one entry the back arrow pops once; otherwise SovraLanding becomes
			// the new root.
			if (stackCount > 1) { listener?.nav?.goOneBack() } else { listener?.nav?.setRootFragment(SovraLanding.newInstance()) }
		}
	}

	/**
	 * On API 23 and above, true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for light icons, and false
	 * sets it for dark icons. Older versions are left unchanged, and every other flag bit is
	 * preserved.
	 */
	fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {
		// Fetch the current flags.
		val lFlags = pActivity.window.decorView.systemUiVisibility
		// Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			pActivity.window.decorView.systemUiVisibility =
				if (pIsDark) {
					lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
				} else {
					lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				}
		}
	}

	/**
	 * The family string given to TypefaceSpan goes unused, because both update methods install
	 * newType directly.
	 */
	inner class CustomTypefaceSpan(family: String, private val newType: Typeface) :
		TypefaceSpan(family) {
		override fun updateDrawState(ds: TextPaint) {
			applyCustomTypeFace(ds, newType)
		}

		override fun updateMeasureState(paint: TextPaint) {
			applyCustomTypeFace(paint, newType)
		}

		private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
			val oldStyle = paint.typeface?.style ?: 0
			// Keeps the style bits the old typeface had but the new one lacks. Old BOLD_ITALIC (3)
			// with new BOLD (1) gives 3 and not 1 = 2, so only italic is simulated with a skew.
			val fake = oldStyle and typeface.style.inv()
			if (fake and Typeface.BOLD != 0) {
				paint.isFakeBoldText = true
			}
			if (fake and Typeface.ITALIC != 0) {
				paint.textSkewX = -0.25f
			}
			paint.typeface = typeface
		}
	}

	/**
	 * Resets the status bar to dark icons and returns false, so this fragment does not report the
	 * press as consumed.
	 */
	override fun onBackPressed(): Boolean {
		setSystemBarTheme(requireActivity(), false)
		return false
	}
}

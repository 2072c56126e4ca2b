/*
 * Shows a profile menu screen with a collapsing toolbar, two rows that open legal documents, and a
 * footer disclaimer whose version part is drawn in bold. Android calls onAttach, onCreateView and
 * onViewCreated in that order. onAttach stores the navigation listener, onCreateView fills
 * binding, and onViewCreated uses both to set up the toolbar, the rows and the footer. Taps on the
 * rows come back through onItemClick, which navigates through the listener. The status bar icons
 * are set to light when the view is created and to dark before each row navigation.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.BuildConfig
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentsViewModel
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentLogoutProfileBinding
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.widget.onItemElementClick

class LogoutProfileFragment : BaseFragment(), onItemElementClick {

    /**
     * Set in onCreateView and read by every later method, so calling them before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLogoutProfileBinding
    /**
     * Stays null when the host activity does not implement OnFragmentInteractionListener, and then
     * every navigation call below does nothing through the safe calls.
     */
    private var listener: OnFragmentInteractionListener? = null

    init {
        debugLifecycle = true
    }

    /**
     * Acts only on API 23 (M) and above. When pIsDark is true it clears
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons draw light, and when false it sets the flag so
     * they draw dark. Masking the current value keeps all other flags.
     */
    private fun setSystemBarTheme(activity: Activity, pIsDark: Boolean) {
        // Fetch the current flags.
        val lFlags = activity.getWindow().getDecorView().systemUiVisibility

        // Update the SystemUiVisibility depending on whether we want a Light or Dark theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            activity.getWindow().decorView.systemUiVisibility = if (pIsDark)
                lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            else
                lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Makes the toolbar the activity's support action bar with the given title and a back arrow
     * that passes to the activity's back handling. The host must be an AppCompatActivity or the
     * cast throws ClassCastException.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_white, null)
        (activity as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title
            context?.let {
                // If the font cannot be loaded, the collapsing toolbar keeps its default
                // typefaces.
                ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let {
                    binding.collapsingToolbarProfile.setCollapsedTitleTypeface(it)
                    binding.collapsingToolbarProfile.setExpandedTitleTypeface(it)
                }
            }
        }

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Builds the footer as "label versionLabel code - name", then two rights lines on separate
     * rows, and sends both menu rows to this fragment's onItemClick.
     */
    private fun setupUI() {
        val s: String = String.format(
                "%s %s %s\n%s\n%s", getRemoteString(resources, R.string.label_profile_menu_footer_my_axa),
                getRemoteString(resources, R.string.label_profile_menu_footer_version),
                String.format("%s - %s", BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME),
                getRemoteString(resources, R.string.label_profile_menu_footer_all_rights_reserved_one),
                getRemoteString(resources, R.string.label_profile_menu_footer_all_rights_reserved_two)
        )
        val spannable = SpannableString(s)
        val newSpan = CustomTypefaceSpan("", ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!)

        // The bold span starts just after the first label and its space and ends at the end of the
        // version text, before the first newline. With lengths 4, 8 and 10 it covers indexes 5 to
        // 24, which matches 4+1+8+1+10. This works only while getRemoteString returns the same
        // text here as in the format call above.
        spannable.setSpan(
                newSpan,
                getRemoteString(resources, R.string.label_profile_menu_footer_my_axa).length + 1,
                getRemoteString(resources, R.string.label_profile_menu_footer_my_axa).length +
                        getRemoteString(resources, R.string.label_profile_menu_footer_version).length + String.format("%s - %s", BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME).length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.disclaimer.text = spannable

        binding.infoPrivacy.setIcon(R.drawable.ic_privacy)
        binding.infoPrivacy.setText(R.string.label_profile_menu_cell_info_privacy)
        binding.infoPrivacy.isErrorIconVisible(false)
        binding.infoPrivacy.setItemElementClickListener(this)

        binding.termCondition.setIcon(R.drawable.ic_documenti_black)
        binding.termCondition.setText(R.string.label_profile_menu_cell_terms_conditions)
        binding.termCondition.isErrorIconVisible(false)
        binding.termCondition.setItemElementClickListener(this)

        // A long press (over 3 seconds) on the disclaimer opens the debug screen.
        var clickDuration = 0L
        // clickDuration holds the ACTION_DOWN time, and on an ACTION_UP more than 3000 ms later
        // the debug screen opens. Returning true for every event keeps ACTION_UP coming to this
        // listener, and it also means the disclaimer handles no ordinary clicks.
        binding.disclaimer.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickDuration = System.currentTimeMillis()
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (System.currentTimeMillis() - clickDuration > 3000) {
                    listener?.nav?.goWithHorizontalSlide(DebugFragment.newInstance())
                }
            }
            true
        }
    }

    /**
     * here onAttach is called when fragment is attach to its host activity
     * here we attach OnFragmentInteractionListener interface to activity.
     *
     * @param context Fragment context of host.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLogoutProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * click event vertical list
     */
    override fun onItemClick(v: View?) {
        val activity = requireActivity()
        // Sets dark status bar icons before each navigation, which reverses the light setting made
        // in onViewCreated.
        setSystemBarTheme(activity, false)

        // Rows are matched by view id, and any other view, or a null one, goes one screen back.
        when {
            v?.id == binding.infoPrivacy.id -> {
                listener?.nav?.goWithVerticalSlide(
                        LegalDocumentFragment.newInstance(
                                LegalDocumentsViewModel.DocumentType.ACCEPTABLE_INFORMATIVA_DOCUMENT_PRIVACY,
                                false
                        )
                )
            }
            v?.id == binding.termCondition.id -> {
                listener?.nav?.goWithVerticalSlide(
                        LegalDocumentFragment.newInstance(
                                LegalDocumentsViewModel.DocumentType.ACCEPTABLE_TERMINI_DOCUMENT,
                                false
                        )
                )
            }
            else -> {
                listener?.nav?.goOneBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is ready, and the toolbar title reuses the footer's
        // first label.
        setToolbar(binding.toolbarProfile, getRemoteString(resources, R.string.label_profile_menu_footer_my_axa))
        setupUI()
        val activity = requireActivity()
        setSystemBarTheme(activity, true)
    }

    /**
     * Null when the host activity is not a LoginActivity.
     */
    val mainActivity: LoginActivity?
        get() = activity as? LoginActivity

    companion object {
        /**
         * @return A new instance of fragment LogoutProfileFragment.
         */
        @JvmStatic
        fun newInstance(): LogoutProfileFragment {
            return LogoutProfileFragment()
        }
    }

    /**
     * Puts newType in place for both drawing and measuring, and the overridden methods never read
     * the family passed to TypefaceSpan.
     */
    inner class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {

            val oldTf = paint.typeface
            val oldStyle = oldTf?.style ?: 0

            // fake holds the style bits the old typeface had and tf lacks, and these are then
            // faked. For example, an old BOLD_ITALIC (3) over a BOLD tf (1) gives 3 and not 1 = 2,
            // which is ITALIC, so only the -0.25 skew is applied. A null old typeface counts as
            // style 0, so nothing is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }
    }
}

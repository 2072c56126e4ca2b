/*
 * Shows a help or information page with a collapsing toolbar, an image, a main text, a sub text
 * and a confirm button; its content comes from the arguments that the newInstance overloads pack
 * into a Bundle. onCreateView inflates the layout, and onViewCreated then binds every view, reads
 * the arguments and fills the page. checkClaim runs after the default content is set, so a claim
 * category can replace the title, text and buttons. The footer with the three contact bars is
 * built by initHelpLayout only when showFooter is set. When blockScroll is false, setAlphaChange
 * fades the toolbar image as the app bar collapses.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.android.material.appbar.AppBarLayout

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.FooterView

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout

class InfoPrivacyFragment : BaseFragment() {

    private lateinit var collapsing_toolbar_info_privacy: CollapsingToolbarLayout
    private lateinit var toolbar_info_privacy: Toolbar
    private lateinit var toobar_image: RelativeLayout
    private lateinit var image_info_privacy: ImageView
    private lateinit var btn_info_privacy: AXAButton
    private lateinit var btn_back: ImageButton
    private lateinit var btnContactCenter: AXAButton
    private lateinit var btnOpenCai: AXAButton
    private lateinit var text_info: TextView
    private lateinit var sub_text_info: TextView
    private lateinit var scroll: NestedScrollView
    private lateinit var divider: View
    private lateinit var vista_help: View
    private lateinit var footerBar: FooterView
    private lateinit var close_modify: ImageButton

    private lateinit var axaamf: FooterView
    private lateinit var axaamps: FooterView
    private lateinit var axaaai: FooterView
    private lateinit var footer: LinearLayout

    private lateinit var appbar_info_privacy: AppBarLayout

    /**
     * Set by the offset listener in setAlphaChange once the app bar has moved more than
     * 10.getToPx() pixels up from full expansion; nothing shown here reads it.
     */
    var isCollapsed = false

    lateinit var listener: OnFragmentInteractionListener

    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect;
     * true pins the app bar expanded instead of fading the image.
     */
    var blockScroll: Boolean = false

    /**
     * Zero means "use the default done label" for btn_info_privacy; any other value is passed to
     * getRemoteString as the label's resource id.
     */
    var idBackButton = 0

    var text: String? = null

    var idTitle: Int = 0

    var title: String? = null

    var idImage: Int = 0

    var idText: Int = 0

    var idSubText: Int = 0

    /**
     * Parsed in onViewCreated from the "claimType" argument; a non-null value switches checkClaim
     * to the claim layout.
     */
    var claimType: BenefitCategory? = null

    var showFooter = false

    /**
     * When a claim category is set, it hides the done button and shows the contact-center button
     * instead; with no category it restores the plain layout with only the done button.
     */
    private fun checkClaim() {
        claimType?.let { claimType ->
            btn_info_privacy.visibility = View.GONE
            btnContactCenter.visibility = View.VISIBLE
            btnContactCenter.setText(getRemoteString(resources, R.string.help_button_contact_assistance_1), R.drawable.ic_phone_white)
            btnOpenCai.setText(getRemoteString(resources, R.string.help_button_send_cai_1))
            image_info_privacy.setImageResource(R.drawable.generic)

            btnContactCenter.setOnClickListener {
                // Chooses which assistance number to dial from the stored profile flag, so the
                // same button dials a different number per profile type.
                val isAAI = ProfileStore.getInstance().isAai!!
                if (isAAI) {
                    Utils.openDialerWithResult(activity, getRemoteString(resources, R.string.help_send_contact_assistance_AAI_number))
                } else
                    Utils.openDialerWithResult(activity, getRemoteString(resources, R.string.help_send_contact_assistance_AMPS_number))
            }

            btnOpenCai.setOnClickListener {
                mFirebaseAnalytics?.let { logEvent(it, "blu_module_help_send", "Invio modulo Blu da pagina Help") }
                (targetFragment as? Listener)?.onOpenCAI()
                fragmentManager?.popBackStack()
            }

            // Each branch overrides the title and text that onViewCreated already set. AUTO_MOTO
            // leaves sub_text_info with whatever idSubText gave it, and other categories keep the
            // default content entirely.
            when (claimType) {
                BenefitCategory.HOME_PERSON -> {
                    btnOpenCai.visibility = View.GONE
                    setToolbar(toolbar_info_privacy, getRemoteString(resources, R.string.help_sh_title))
                    text_info.text = getRemoteString(resources, R.string.help_sh_descr)
                    sub_text_info.text = getRemoteString(resources, R.string.help_sh_descr_1)
                }
                BenefitCategory.AUTO_MOTO -> {
                    btnOpenCai.visibility = View.VISIBLE
                    setToolbar(toolbar_info_privacy, getRemoteString(resources, R.string.help_sm_title))
                    text_info.text = getRemoteString(resources, R.string.help_sm_descr)
                }
                BenefitCategory.INCIDENT -> {
                    btnOpenCai.visibility = View.GONE
                    setToolbar(toolbar_info_privacy, getRemoteString(resources, R.string.help_s1_title))
                    text_info.text = getRemoteString(resources, R.string.help_s1_descr)
                    sub_text_info.text = getRemoteString(resources, R.string.help_s1_descr_1)
                }
                BenefitCategory.PREVIDENZA -> {
                    btnOpenCai.visibility = View.GONE
                    setToolbar(toolbar_info_privacy, getRemoteString(resources, R.string.help_sp_title))
                    text_info.text = getRemoteString(resources, R.string.help_sp_descr)
                    // Uses the same sub text resource as the INCIDENT branch.
                    sub_text_info.text = getRemoteString(resources, R.string.help_s1_descr_1)
                }
                else -> {
                }
            }
        } ?: run {
            // Also covers a recreated view, resetting visibilities the layout may otherwise leave
            // on.
            btnContactCenter.visibility = View.GONE
            btnOpenCai.visibility = View.GONE
            btn_info_privacy.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the target fragment to receive the request that btnOpenCai sends before this
     * page pops itself.
     */
    interface Listener {
        fun onOpenCAI()
    }

    /**
     * Sets up the three contact bars shown in the help overlay: a bar is built with its phone
     * label, and its button opens its URL, only when that URL string is non-empty; otherwise the
     * bar is hidden.
     */
    private fun initHelpLayout() {
        val urlAAI = getRemoteString(resources, R.string.label_login_assistance_url_AAI)
        val urlAMPS = getRemoteString(resources, R.string.label_login_assistance_url_AMPS)
        val urlAMF = getRemoteString(resources, R.string.label_login_assistance_url_AMF)
        val phone_number_AAI = getRemoteString(resources, R.string.label_login_assistance_AAI)
        val phone_number_AMPS = getRemoteString(resources, R.string.label_login_assistance_AMPS)
        val phone_number_AMF = getRemoteString(resources, R.string.label_login_assistance_AMF)

        if (urlAAI.isNotEmpty()) {
            axaaai.createFooterBarLogin(true, phone_number_AAI)
            axaaai.contactButton.setOnClickListener {
                Utils.openWeb(context, urlAAI)
            }
        } else {
            axaaai.visibility = View.GONE
        }

        if (urlAMPS.isNotEmpty()) {
            axaamps.createFooterBarLogin(true, phone_number_AMPS)
            axaamps.contactButton.setOnClickListener {
                Utils.openWeb(context, urlAMPS)
            }
        } else {
            axaamps.visibility = View.GONE
        }

        if (urlAMF.isNotEmpty()) {
            axaamf.createFooterBarLogin(true, phone_number_AMF)
            axaamf.contactButton.setOnClickListener {
                Utils.openWeb(context, urlAMF)
            }
        } else {
            axaamf.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(idTitle: Int, idImage: Int, idText: Int, idSubText: Int, idBackButton: Int = 0, claimType: String? = null, showCloseBtn: Boolean = true, showFooter: Boolean = false): InfoPrivacyFragment {
            val fragmentFirst = InfoPrivacyFragment()

            val args = Bundle().apply {
                putInt("idTitle", idTitle)
                putInt("idImage", idImage)
                putInt("idText", idText)
                putInt("idSubText", idSubText)
                putInt("idBackButton", idBackButton)
                putString("claimType", claimType)
                putBoolean("showCloseBtn", showCloseBtn)
                putBoolean("showFooter", showFooter)
            }
            fragmentFirst.arguments = args
            return fragmentFirst
        }

        @JvmStatic
        fun newInstance(title: String, idImage: Int, text: String, idSubText: Int, idBackButton: Int = 0, claimType: String? = null, showCloseBtn: Boolean = true): InfoPrivacyFragment {
            val fragmentFirst = InfoPrivacyFragment()

            val args = Bundle().apply {
                putString("title", title)
                putInt("idImage", idImage)
                putString("text", text)
                putInt("idSubText", idSubText)
                putInt("idBackButton", idBackButton)
                putString("claimType", claimType)
                putBoolean("showCloseBtn", showCloseBtn)
            }
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must provide the navigation used by the back and done buttons;
        // listener stays uninitialised if it does not.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()
        collapsing_toolbar_info_privacy = view.findViewById(R.id.collapsing_toolbar_info_privacy)
        toolbar_info_privacy = view.findViewById(R.id.toolbar_info_privacy)
        toobar_image = view.findViewById(R.id.toobar_image)
        appbar_info_privacy = view.findViewById(R.id.appbar_info_privacy)
        image_info_privacy = view.findViewById(R.id.image_info_privacy)
        btn_back = view.findViewById(R.id.btn_back)
        btn_info_privacy = view.findViewById(R.id.btn_info_privacy)
        text_info = view.findViewById(R.id.text_info)
        sub_text_info = view.findViewById(R.id.sub_text_info)
        scroll = view.findViewById(R.id.scroll)
        divider = view.findViewById(R.id.divider)
        vista_help = view.findViewById(R.id.vista_help)
        footerBar = view.findViewById(R.id.footerBar)
        close_modify = view.findViewById(R.id.close_modify)
        btnOpenCai = view.findViewById(R.id.btnOpenCai)
        btnContactCenter = view.findViewById(R.id.btnContactCenter)
        axaamf = view.findViewById(R.id.axaamf)
        axaamps = view.findViewById(R.id.axaamps)
        axaaai = view.findViewById(R.id.axaaai)
        footer = view.findViewById(R.id.footer)

        // Shifts the header image up by five units converted with getToPx.
        image_info_privacy.translationY = -5.getToPx().toFloat()

        arguments?.let { bundle ->
            idTitle = bundle.getInt("idTitle")
            title = bundle.getString("title")
            idImage = bundle.getInt("idImage")
            idText = bundle.getInt("idText")
            text = bundle.getString("text")
            idSubText = bundle.getInt("idSubText")
            idBackButton = bundle.getInt("idBackButton")
            showFooter = bundle.getBoolean("showFooter")
            // Defaults to true so the back button shows when the key was never written.
            val closeButton = bundle.getBoolean("showCloseBtn", true)

            if (!closeButton)
                btn_back.visibility = View.GONE
            else
                btn_back.visibility = View.VISIBLE
        }
        arguments?.getString("claimType")?.let {
            // valueOf throws IllegalArgumentException when the string is not a constant name of
            // BenefitCategory.
            claimType = BenefitCategory.valueOf(it)
        }

        btn_info_privacy.setText(getRemoteString(resources, if (idBackButton == 0) R.string.help_button_done_text_1 else idBackButton))

        btn_info_privacy.setOnClickListener {
            listener.nav.goOneBack()
        }

        btn_back.setOnClickListener {
            listener.nav.goOneBack()
        }

        // A literal title overrides the resource title; for example, idTitle non-zero with title
        // "Aiuto" shows "Aiuto". With neither set, the toolbar title is empty.
        var rString = ""
        if (idTitle != 0)
            rString = getRemoteString(resources, idTitle)
        title?.let {
            rString = it
        }

        setToolbar(toolbar_info_privacy, rString)

        image_info_privacy.setImageResource(idImage)

        // Same precedence as the title: the literal text wins over idText.
        var text = ""
        if (this.idText != 0)
            text = getRemoteString(resources, idText)

        this.text?.let {
            text = it
        }

        // Newlines become <br/> because HTML rendering would otherwise fold them into spaces; for
        // example, "a\nb" renders as two lines.
        text = text.replace("\n", "<br/>")

        this.text_info.text = fromHtml(text)

        // With idSubText zero, sub_text_info keeps its layout text unless checkClaim later sets
        // one.
        if (this.idSubText != 0)
            this.sub_text_info.text = fromHtml(getRemoteString(resources, idSubText))

        if (blockScroll) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
            appbar_info_privacy.setExpanded(true)
            // Turning off nested scrolling stops the content scroll from collapsing the app bar,
            // and the drag callback below stops the user from dragging it directly.
            scroll.isNestedScrollingEnabled = false

            val params = appbar_info_privacy.layoutParams as CoordinatorLayout.LayoutParams
            // A behavior is created if the layout declared none, so the cast below cannot meet
            // null.
            if (params.behavior == null) params.behavior = AppBarLayout.Behavior()
            val behavior = params.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
            params.behavior = behavior
        } else {
            setAlphaChange()
        }

        // Runs on the first pre-draw only: it removes itself, asks for a fresh layout and returns
        // false, which cancels that frame's drawing.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                view.requestLayout()
                return false
            }
        })

        // setOnScrollChangeListener is only called at API 23 and above, so older devices keep the
        // divider in its layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener { nestedScrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (nestedScrollView == null) return@setOnScrollChangeListener
                // Hides the divider exactly at the bottom of the content; for example, child
                // bottom 1200, view height 800 and scrollY 400 gives 0, so the divider hides.
                if (nestedScrollView.getChildAt(0).bottom - (nestedScrollView.height + scrollY) == 0) divider.visibility = View.GONE else divider.visibility = View.VISIBLE
            }
        }

        // Must run after the default title and texts are set, since its branches overwrite them.
        checkClaim()

        if (showFooter) {
            footerBar.createFooterBarLogin(false, getRemoteString(resources, R.string.label_login_register_footer))

            initHelpLayout()

            footerBar.contactButton.setOnClickListener {
                // The visibility checks keep repeated taps from restarting a fade that is already
                // done; the overlay must start INVISIBLE in the layout for the first tap to show
                // it.
                if (vista_help.visibility == View.INVISIBLE) {
                    vista_help.fadeIn({}, 300)
                }
            }

            close_modify.setOnClickListener {
                if (vista_help.visibility == View.VISIBLE) {
                    vista_help.fadeOut({}, 300)
                }
            }

            footer.visibility = View.VISIBLE
        } else {
            footer.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_info_privacy, container, false)
    }

    /**
     * Makes the given toolbar the activity's support action bar on every call, so a later call
     * (such as from checkClaim) replaces the title. The bold font is applied to both title states
     * only when the context is attached and the font loads.
     */
    private fun setToolbar(toolbar: Toolbar, s: String) {
        val appcompatActivity = activity as AppCompatActivity
        appcompatActivity.setSupportActionBar(toolbar)
        appcompatActivity.supportActionBar?.setHomeButtonEnabled(true)
        appcompatActivity.supportActionBar?.title = s
        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let {
                collapsing_toolbar_info_privacy.setCollapsedTitleTypeface(it)
                collapsing_toolbar_info_privacy.setExpandedTitleTypeface(it)
            }
        }
    }

    /**
     * Fades toobar_image in step with the app bar offset. verticalOffset runs from 0 when expanded
     * down to minus the total scroll range when fully collapsed.
     */
    private fun setAlphaChange() {
        appbar_info_privacy.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks "not yet measured"; the range is read on the first callback, when the
            // layout has been measured.
            var scrollRange = -1
            var titleVerticalPosition = 0f

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // Skips the update once the fragment's view is gone, since the listener can still
                // fire.
                view?.let {
                    // Gives percent of expansion left; for example, scrollRange 300 and
                    // verticalOffset -150 gives (300 - 150) / 300 * 100 = 50, so the image alpha
                    // becomes 0.5.
                    val alpha: Float = (scrollRange.toFloat() + verticalOffset) / scrollRange.toFloat() * 100

                    toobar_image.alpha = alpha * 1f / 100f

                    // Simplifies to verticalOffset below minus 10.getToPx() pixels, so small moves
                    // near full expansion do not count as collapsed.
                    if (verticalOffset + scrollRange < scrollRange - 10.getToPx()) {
                        isCollapsed = true
                    } else if (isCollapsed) {
                        isCollapsed = false
                    }
                }
            }
        })
    }
}

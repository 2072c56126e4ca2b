/*
 * Shows a dialog with a collapsing toolbar, an image, up to four text blocks and one or two
 * buttons. Each newInstance factory packs texts and resource ids into the arguments Bundle,
 * turning integer string ids into text with getRemoteString at creation time. onViewCreated reads
 * those arguments back into the public fields and binds every view. setToolbar then installs the
 * toolbar as the host's action bar, and setAlphaChange fades the image as the app bar scrolls.
 * Button click actions live only in fields, while everything else survives recreation through the
 * Bundle.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInfoAnalyticsBinding

class InfoAnalyticsFragment : BaseDialogFragment() {

    /**
     * Written only by the offset listener in setAlphaChange: true once the app bar has scrolled
     * more than 10.toPx away from fully expanded.
     */
    var isCollapsed = false
    var title: String? = null
    var idImage: Int? = null
    var text: String? = null
    var subText: String? = null
    var text2: String? = null
    var subText2: String? = null
    var buttonText: String? = null
    var button2Text: String? = null
    var idButton2Img: Int? = null
    var idButtonImg: Int? = null
    /**
     * When true, the separate back button is hidden and the toolbar's navigation icon takes its
     * place, as handled in setToolbar.
     */
    var hideCrossExit: Boolean = true
    var centerText = false

    /**
     * A null buttonAction makes the main button just dismiss. A null button2Action makes the
     * second button do nothing.
     */
    var buttonAction: (() -> Unit)? = null
    var button2Action: (() -> Unit)? = null

    lateinit var listener: OnFragmentInteractionListener
    private lateinit var binding: FragmentInfoAnalyticsBinding

    companion object {
        /**
         * Takes ready-made strings. It stores no idText, idText2 or idSubText2, so those views
         * stay hidden, and no image ids, so the button text is set without an icon.
         */
        fun newInstance(idTitle: String, idImage: Int, idSubText: String, idButtonText: String, hideCrossExit: Boolean = true) =
            InfoAnalyticsFragment().apply {
                arguments = Bundle().apply {
                    putString("idTitle", idTitle)
                    putInt("idImage", idImage)
                    putString("idSubText", idSubText)
                    putString("idButtonText", idButtonText)
                    putBoolean("hideCrossExit", hideCrossExit)
                }
            }

        /**
         * Resolves each string resource through appContext at creation time, so the Bundle holds
         * text, not ids, and a later language change won't re-resolve it.
         */
        fun newInstance(titleRes: Int, imageRes: Int, subTextRes: Int, buttonTextRes: Int, hideCrossExit: Boolean = true) =
            InfoAnalyticsFragment().apply {
                arguments = Bundle().apply {
                    putString("idTitle", appContext!!.resources.getRemoteString(titleRes))
                    putInt("idImage", imageRes)
                    putString("idSubText", appContext!!.resources.getRemoteString(subTextRes))
                    putString("idButtonText", appContext!!.resources.getRemoteString(buttonTextRes))
                    putBoolean("hideCrossExit", hideCrossExit)
                }
            }


        /**
         * Sets no button text or hideCrossExit, so the main button keeps the default label set in
         * onViewCreated and hideCrossExit falls back to true.
         */
        @JvmStatic
        fun newInstance(titleRes: Int, imageRes: Int, textRes: Int, subTextRes: Int, text2Res: Int, subText2Res: Int) =
            InfoAnalyticsFragment().apply {
                arguments = Bundle().apply {
                    putString("idTitle", appContext!!.resources.getRemoteString(titleRes))
                    putInt("idImage", imageRes)
                    putString("idText", appContext!!.resources.getRemoteString(textRes))
                    putString("idSubText", appContext!!.resources.getRemoteString(subTextRes))
                    putString("idText2", appContext!!.resources.getRemoteString(text2Res))
                    putString("idSubText2", appContext!!.resources.getRemoteString(subText2Res))
                }
            }

        /**
         * The only factory that sets the second button, icons, centering and the hasActions flag.
         * Passing 0 for an image id means the button text is set without an icon.
         */
        fun newInstance(
            idTitle: String,
            idImage: Int,
            idSubText: String,
            idSubText2: String,
            idButtonText: String,
            button2Text: String? = null,
            hideCrossExit: Boolean = true,
            idButtonImg: Int = 0,
            idButton2Img: Int = 0,
            buttonAction: (() -> Unit)? = null,
            button2Action: (() -> Unit)? = null,
            centerText: Boolean = false
        ) =
            InfoAnalyticsFragment().apply {
                arguments = Bundle().apply {
                    putString("idTitle", idTitle)
                    putInt("idImage", idImage)
                    putString("idSubText", idSubText)
                    putString("idSubText2", idSubText2)
                    putString("idButtonText", idButtonText)
                    putBoolean("hideCrossExit", hideCrossExit)
                    putString("idButton2Text", button2Text)
                    putInt("idButton2Img", idButton2Img)
                    putInt("idButtonImg", idButtonImg)
                    putBoolean("centerText", centerText)
                    putBoolean("hasActions", buttonAction != null || button2Action != null)
                }
                // The actions are fields, not Bundle entries, so a recreated fragment has them
                // null: onViewCreated then closes it.
                this.buttonAction = buttonAction
                this.button2Action = button2Action
            }
    }

    /**
     * The host context must implement OnFragmentInteractionListener, otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only here, so onViewCreated, setToolbar and setAlphaChange must run
        // after onCreateView.
        binding = FragmentInfoAnalyticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning dismissAllowingStateLoss() yields Unit, which ends onViewCreated before any
        // view is bound.
        if (arguments?.getBoolean("hasActions") == true && buttonAction == null && button2Action == null) return dismissAllowingStateLoss()
        binding.imageAnalytics.translationY = -5.toPx.toFloat()

        title = arguments?.getString("idTitle")
        // getInt returns 0 for a missing key, so when arguments exist these image ids are 0 rather
        // than null unless a factory stored them.
        idImage = arguments?.getInt("idImage")
        text = arguments?.getString("idText")
        subText = arguments?.getString("idSubText")
        text2 = arguments?.getString("idText2")
        subText2 = arguments?.getString("idSubText2")
        buttonText = arguments?.getString("idButtonText")
        button2Text = arguments?.getString("idButton2Text")
        idButton2Img = arguments?.getInt("idButton2Img")
        idButtonImg = arguments?.getInt("idButtonImg")
        // Missing keys take these defaults. For example, the six-resource factory stores neither
        // key, giving hideCrossExit true and centerText false.
        hideCrossExit = arguments?.getBoolean("hideCrossExit", true)!!
        centerText = arguments?.getBoolean("centerText", false)!!

        if (buttonAction != null)
            binding.btnInfoAnalytics.setOnClickListener {
                buttonAction!!.invoke()
            }
        else
            binding.btnInfoAnalytics.setOnClickListener { dismiss() }
        binding.btnBackAnalytics.setOnClickListener { dismiss() }

        setToolbar(binding.toolbarAnalytics, title)
        idImage?.let { binding.imageAnalytics.setImageResource(it) }
        // Sets a default label first. The buttonText block below replaces it only when a factory
        // stored idButtonText.
        binding.btnInfoAnalytics.text = resources.getRemoteString(R.string.help_button_done_text_1)
        // All four text views start hidden, and each becomes visible only if its argument is
        // non-null.
        binding.textAnalytics.visibility = View.GONE
        binding.subTextAnalytics.visibility = View.GONE
        binding.textAnalytics1.visibility = View.GONE
        binding.subTextAnalytics1.visibility = View.GONE
        text?.let {
            binding.textAnalytics.visibility = View.VISIBLE
            binding.textAnalytics.text = it
        }
        subText?.let {
            binding.subTextAnalytics.visibility = View.VISIBLE
            binding.subTextAnalytics.text = it
        }
        text2?.let {
            binding.textAnalytics1.visibility = View.VISIBLE
            binding.textAnalytics1.text = it
        }
        subText2?.let {
            binding.subTextAnalytics1.visibility = View.VISIBLE
            binding.subTextAnalytics1.text = it
        }
        buttonText?.let {
            // A 0 or null id selects the one-argument setText. Any other id is passed to the
            // two-argument overload together with the text.
            if ((idButtonImg == 0 || idButtonImg == null)) {
                binding.btnInfoAnalytics.setText(it)
            } else {
                binding.btnInfoAnalytics.setText(it, idButtonImg!!)
            }
        }
        // The second button is shown, and gets a click handler, only when a button text was given.
        button2Text?.let {
            if ((idButton2Img == 0 || idButton2Img == null)) {
                binding.btn2.setText(it)
            } else {
                binding.btn2.setText(it, idButton2Img!!)
            }
            binding.btn2.visibility = View.VISIBLE
            binding.btn2.setOnClickListener {
                button2Action?.invoke()
            }
        }

        if (centerText) {
            binding.textAnalytics.gravity = Gravity.CENTER
            binding.subTextAnalytics.gravity = Gravity.CENTER
            binding.textAnalytics1.gravity = Gravity.CENTER
            binding.subTextAnalytics1.gravity = Gravity.CENTER
        }

        setAlphaChange()
        // Request one extra layout pass before the first draw
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                view.requestLayout()

                return false
            }
        })
    }

    private fun setToolbar(toolbar: Toolbar, title: String?) {
        // When hideCrossExit is false, the separate back button stays visible and the toolbar
        // keeps its default navigation icon. Both dismiss the dialog either way.
        if (hideCrossExit) {
            binding.btnBackAnalytics.visibility = View.GONE
            toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, context?.theme)
        }

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title ?: ""
        }
        context?.let {
            // The typeface is applied only if both a context and the font resource are available.
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let {
                binding.collapsingToolbarAnalytics.setCollapsedTitleTypeface(it)
                binding.collapsingToolbarAnalytics.setExpandedTitleTypeface(it)
            }
        }


        // Centering also moves the expanded toolbar title to the bottom center, matching the
        // centered body text.
        if (centerText) binding.collapsingToolbarAnalytics.expandedTitleGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun setAlphaChange() {
        // Captured once by the listener, so it stays at the app bar's totalScrollRange as of the
        // first offset callback.
        var scrollRange = -1
        binding.appbarAnalytics.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appbarlayout: AppBarLayout, verticalOffset: Int) {

                if (scrollRange == -1) {
                    scrollRange = appbarlayout.totalScrollRange
                }
                // scrollRange is captured before this check, so a callback that arrives when the
                // fragment has no view still fixes it.
                if (view == null) return

                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed, and the
                // *100f*1f/100 factors cancel. For example, with scrollRange 300 and offset -150,
                // alpha is 150/300 = 0.5, and at offset -300 it is 0.
                binding.imageAnalytics.alpha = ((scrollRange + verticalOffset) / scrollRange.toFloat() * 100f * 1f / 100)

                when {
                    // Both conditions reduce to verticalOffset < -10.toPx. The flag is written
                    // only when its value changes, so the same state is never set twice in a row.
                    scrollRange + verticalOffset < (scrollRange - (10).toPx) && !isCollapsed -> isCollapsed = true
                    (scrollRange + verticalOffset) >= (scrollRange - (10).toPx) && isCollapsed -> isCollapsed = false
                }
            }
        })
    }
}

/*
 * Shows an information screen with a collapsing toolbar, a header image and a paragraph assembled
 * from five remote strings, two of them in bold. newInstance stores the title string id and image
 * resource id in the arguments, and onViewCreated reads them back, so the fragment needs those
 * arguments before its view is created. The back and close buttons both go one step back through
 * the listener obtained in onAttach, and the operator button opens the dialer. An app bar offset
 * listener fades the toolbar image as the bar collapses and keeps isCollapsed up to date.
 */
package it.daltalor.app.axa.com.daltalor.registration

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInfoVatBinding

class InfoVatFragment : BaseFragment(), ICommonManager {

    private lateinit var binding: FragmentInfoVatBinding
    /**
     * Set to true by the offset listener once the app bar has scrolled more than 10.toPx from
     * fully expanded, and reset to false when it comes back.
     */
    var isCollapsed = false
    var idTitle = 0
    var idImage = 0
    lateinit var listener: OnFragmentInteractionListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInfoVatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageInfoVat.translationY = (-5.toPx).toFloat()

        // Bundle.getInt returns 0 for a missing key, so the !! only fails when no arguments bundle
        // was set at all.
        idTitle = arguments?.getInt("idTitle")!!
        idImage = arguments?.getInt("idImage")!!

        binding.imageInfoVat.setImageResource(idImage)

        binding.btnCloseVat.text=resources.getRemoteString(R.string.label_signup_tooltip_done_button)

        binding.btnBackVat.setOnClickListener { listener.nav.goOneBack() }

        binding.btnCloseVat.setOnClickListener { listener.nav.goOneBack() }

        binding.btnCallOperator.setOnClickListener {openDialer(resources.getRemoteString(R.string.label_signup_tooltip_value_number))}

        binding.btnCallOperator.setText(
            resources.getRemoteString(R.string.label_signup_tooltip_label_number),
            R.drawable.ic_phone_green
        )

        setToolbar(binding.toolbarInfoVat, resources.getRemoteString(idTitle))

        val mainText= resources.getRemoteString(R.string.label_signup_tooltip_main_text)
        val mainTextBold1= resources.getRemoteString(R.string.label_signup_tooltip_main_text_bold_1)
        val mainText2= resources.getRemoteString(R.string.label_signup_tooltip_main_text_2)
        val mainTextBold2= resources.getRemoteString(R.string.label_signup_tooltip_main_text_bold_2)
        val mainText3= resources.getRemoteString(R.string.label_signup_tooltip_main_text_3)

        val text=mainText + " " + mainTextBold1 + " " + mainText2 + " " + mainTextBold2 + " " + mainText3

        val string = SpannableString(text)

        // Bold spans cover the two bold fragments, each separated by a single space
        val bold = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!

        // The first bold range starts after mainText and its space; with every part two characters
        // long, as in "ab cd ef gh ij", it covers 3 to 5, which is "cd".
        string.setSpan(
            CustomTypefaceSpan("", bold),
            mainText.length+1,
            mainText.length+mainTextBold1.length+1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val bold1 = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // The second range skips mainText, bold1, mainText2 and three spaces; in the same example
        // it runs from 9 to 11, which is "gh".
        string.setSpan(
            CustomTypefaceSpan("", bold1),
            mainText.length+mainTextBold1.length+3+mainText2.length,
            mainText.length+mainTextBold1.length+2+mainText2.length+mainTextBold2.length+1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textInfoVat.text=string

        binding.disclaimerVat.text = resources.getRemoteString(R.string.label_signup_tooltip_service_text)
        setAlphaChange()

        // Runs only once, since it removes itself on the first pre-draw; returning false cancels
        // that frame so the requested layout is drawn instead.
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    view.requestLayout()
                    return false
                }
            })
    }

    /**
     * The fragment's activity is cast to AppCompatActivity, so it must be one; the bold font goes
     * on both collapsed and expanded titles only when it loads.
     */
    private fun setToolbar(toolbar: Toolbar, s: String) {
        val compatActivity = activity as AppCompatActivity
        compatActivity.setSupportActionBar(toolbar)
        compatActivity.supportActionBar?.setHomeButtonEnabled(true)
        compatActivity.supportActionBar?.title = s
        val font = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (font != null) {
            binding.collapsingToolbarVat.setCollapsedTitleTypeface(font)
            binding.collapsingToolbarVat.setExpandedTitleTypeface(font)
        }
    }

    private fun setAlphaChange() {
        binding.appbarVat.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Cached on the first callback so every later fade is measured against the same range.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                var fading: Float
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // The update is skipped when the fragment no longer has a view.
                view?.run {
                    // verticalOffset runs from 0 when expanded down to -scrollRange when
                    // collapsed; with a range of 200 and an offset of -50 this gives 75, so the
                    // image alpha is 0.75.
                    fading = ((scrollRange + verticalOffset).toFloat() / scrollRange * 100)
                    binding.toobarImageVat.alpha = fading * 1f / 100
                    if (scrollRange + verticalOffset < scrollRange - 10.toPx) {
                        isCollapsed = true
                    } else if (isCollapsed) {
                        isCollapsed = false
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(idTitle: Int, idImage: Int): InfoVatFragment {
            val fragment = InfoVatFragment()
            val args = Bundle()
            args.putInt("idTitle", idTitle)
            args.putInt("idImage", idImage)
            fragment.arguments = args
            return fragment
        }
    }

    override fun openEmail(email: String?) {
    }

    override fun openDialer(contact: String) {
        // The dialer is opened with the number text taken from the remote string in onViewCreated.
        Utils.openDialerWithResult(activity, contact)
    }

    override fun openNavigation(destination: String) {
    }
}

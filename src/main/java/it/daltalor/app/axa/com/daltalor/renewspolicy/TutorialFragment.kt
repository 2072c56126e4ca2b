/*
 * Shows a paged tutorial whose pages and finish callback come from newInstance, with a row of dash
 * indicators under the pager. onViewCreated builds the adapter and one indicator per page, tints
 * the current indicator blue and the others grey, and changes what the next button does as pages
 * are selected. On every page but the last the button advances the pager. On the last page it
 * calls onEnd with true, and the not-now button, shown only there, calls it with false. Without a
 * callback set, the view asks the navigation listener to pop back and builds nothing.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRenewTutorialBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.TutorialPage
import it.daltalor.app.axa.com.daltalor.widget.TouchableViewPager

class TutorialFragment: BaseFragment() {
    
    private lateinit var binding: FragmentRenewTutorialBinding

    private lateinit var tutorialPager: TouchableViewPager

    private var listPages = listOf<TutorialPage>()

    /**
     * Called with true when the user finishes from the last page and with false from not now.
     */
    private var onEnd: ((Boolean) -> Unit)? = null

    /**
     * Resolved in onViewCreated, so this and blueColor stay 0 until the view exists.
     */
    private var grayColor: Int = 0

    private var blueColor: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRenewTutorialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves tutorialPager unset and attaches no listeners.
        if (onEnd == null) {
            fragmentInteractionListener?.nav?.popBack()
            return
        }

        grayColor = ContextCompat.getColor(requireContext(), R.color.border_grey)
        blueColor = ContextCompat.getColor(requireContext(), R.color.main_blue)

        tutorialPager = binding.tutorialPager

        tutorialPager.adapter = TutorialAdapter(requireContext(), listPages)

        // This handler covers only the first page; onPageSelected replaces it on every selection.
        binding.buttonNext.setOnClickListener {
            tutorialPager.setCurrentItem(tutorialPager.currentItem + 1, true)
        }

        binding.buttonNext.text = resources.getRemoteString(R.string.label_tutorial_next).underline()

        binding.notNow.text = resources.getRemoteString(R.string.label_landing_not_now_prec_cai_button_title).underline()

        // Stays hidden until the last page is reached, either below for a single page or in
        // onPageSelected.
        binding.notNow.visibility = View.GONE

        binding.notNow.setOnClickListener {
            onEnd?.invoke(false)
        }

        binding.paginationLayout.removeAllViews()

        // Adds one indicator per page in page order, so child i matches pager position i, which
        // onPageSelected relies on when tinting. With an empty list no child is added and the
        // whole listener setup below is skipped.
        for (i in 0 until listPages.size) {
            val v = ImageView(view.context)
            // mutate() gives each indicator its own drawable state, so tinting one does not
            // recolour the others loaded from the same resource.
            v.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.tutorial_dash_shape)?.mutate())

            // Every indicator but the last gets an 8 px end margin as spacing; the last keeps its
            // default layout params.
            if(!isLast(i)) {
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
                params.marginEnd = 8
                v.layoutParams = params
            }

            binding.paginationLayout.addView(v)
        }

        // The first page starts selected, so its indicator is tinted blue here; the others keep
        // the drawable's own colour until the first selection.
        if(binding.paginationLayout.childCount > 0) {
            (binding.paginationLayout.getChildAt(0) as ImageView).drawable.setTint(blueColor)

            // A single page is already the last one, and no selection event will arrive for it.
            if(isLast(0)) {
                binding.notNow.visibility = View.VISIBLE
                binding.buttonNext.setOnClickListener {
                    onEnd?.invoke(true)
                }
            }

            tutorialPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) { }

                // Each selection sets a new listener on the next button. For example, with three
                // pages, selecting position 2 makes the button call onEnd(true), and swiping back
                // to 1 makes it advance again.
                override fun onPageSelected(position: Int) {
                    if(isLast(position)) {
                        binding.notNow.visibility = View.VISIBLE

                        binding.buttonNext.setOnClickListener {
                            onEnd?.invoke(true)
                        }
                    } else {
                        binding.notNow.visibility = View.GONE

                        binding.buttonNext.setOnClickListener {
                            tutorialPager.setCurrentItem(tutorialPager.currentItem + 1, true)
                        }
                    }
                    (binding.paginationLayout.getChildAt(position) as ImageView).drawable.setTint(blueColor)
                    // Tints every other indicator grey, so only the selected one stays blue
                    // whichever page was selected before.
                    for (i in 0 until binding.paginationLayout.childCount) {
                        if(i != position) {
                            (binding.paginationLayout.getChildAt(i) as ImageView).drawable.setTint(grayColor)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) { }
            })
        }
    }

    /**
     * With an empty list, size - 1 is -1, so no index counts as last.
     */
    private fun isLast(i: Int) = i == listPages.size - 1

    /**
     * Wraps the text with one UnderlineSpan over its full length; both button labels go through
     * it.
     */
    private fun String.underline(): SpannableString {
        val spannableString = SpannableString(this)
        spannableString.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    companion object {
        const val TAG = "TutorialFragment"

        /**
         * Pages and callback live only in fields set here, not in arguments, so a fragment
         * re-created by the system starts with an empty list and a null onEnd, and closes itself.
         */
        fun newInstance(pages : List<TutorialPage>, onEnd: (Boolean) -> Unit): TutorialFragment {
            return TutorialFragment().apply {
                this.listPages = pages
                this.onEnd = onEnd
            }
        }
    }
}

package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.customization.CustomizeAutoFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeHealthFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeHomeFragment
import it.daltalor.app.axa.com.daltalor.customization.CustomizeSimpleFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import java.util.ArrayList

class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {

    lateinit var policies: ArrayList<Policy>

    var currentPosition: Int = 0

    private lateinit var binding: FragmentPoliciesDetailsBinding

    private fun setUpUI() {

        // policies must be set and currentPosition must index into it before this runs, or this
        // throws.
        var policy = policies[currentPosition]

        mFirebaseAnalytics?.logEvent("policies_details", "Dettaglio Polizza", emptyMap(), true)

        val carouselLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        setUp(policy)

        binding.viewPager.adapter?.notifyDataSetChanged()
        carouselLayoutManager.scrollToPosition(currentPosition)

        var visibleLayoutCarositem: Rect = Rect()
        binding.carosel.getLocalVisibleRect(visibleLayoutCarositem)
        val centroTV = IntArray(2)
        binding.destinationtitlePolicy.getLocationOnScreen(centroTV)
        val centroTV1 = IntArray(2)
        binding.title.getLocationOnScreen(centroTV1)

        val visibleTitle: Rect = Rect()
        binding.title.getLocalVisibleRect(visibleTitle)

        binding.btnClosePolicy.setOnClickListener {
            fadeOut()
        }

        binding.prev.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            fadeOut()
        }

        binding.next.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            fadeOut()
        }

        binding.title.setOnClickListener {
            // Read again at click time so the screen opened matches the current position, not the
            // one at setup.
            policy = this.policies[currentPosition]
            // A policy without fullPolicyId makes the title click do nothing.
            val policyId = policy.fullPolicyId ?: return@setOnClickListener

            when (policy.type) {
                PolicyType.AUTO_PRODUCT -> {
                    val nextFragment = CustomizeAutoFragment.newInstance(policyId)
                    // All four branches share request code 8446, so a result alone does not tell
                    // which customize screen returned it.
                    nextFragment.setTargetFragment(this, 8446)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                PolicyType.HOME_PRODUCT -> {
                    val nextFragment = CustomizeHomeFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, 8446)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                PolicyType.HEALTH_PRODUCT -> {
                    val nextFragment = CustomizeHealthFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, 8446)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
                else -> {
                    val nextFragment = CustomizeSimpleFragment.newInstance(policyId)
                    nextFragment.setTargetFragment(this, 8446)
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(nextFragment)
                }
            }
        }
    }

    // Costruisce un elemento di fisarmonica (accordion) aggiornando gli elementi con quelli passati, e settando il titolo con quello passato
    private fun setupAccordion(accordionBox: Accordion, customLayout: Int, titleText: String?) {
        // Clearing first lets repeated setup replace the content instead of stacking copies.
        accordionBox.accordionBinding.content.removeAllViews()

        // Inflated with the content as parent so its layout params apply, then added explicitly.
        LayoutInflater.from(context).inflate(customLayout, accordionBox.accordionBinding.content, false)
                .also { accordionBox.accordionBinding.content.addView(it) }
        // Called after the content is added, so every rebuilt accordion starts collapsed.
        accordionBox.initClosed()

        // A null title keeps the title already shown.
        if (titleText != null) {
            accordionBox.accordionBinding.titleElement.text = titleText
        }
        accordionBox.postInvalidate()
    }
}

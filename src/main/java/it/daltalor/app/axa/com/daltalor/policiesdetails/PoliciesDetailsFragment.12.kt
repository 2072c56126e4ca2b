/*
 * Shows a looping, swipeable carousel of policies whose background colour blends between
 * neighbouring cards while scrolling, above a detail area whose header title shrinks as the app
 * bar collapses. onActivityCreated loads the policy list, pads it with wrap copies, and wires the
 * pager, page transformer, tap detection and app-bar listeners. currentPosition is the shared
 * state: onPageSelected writes it, and the idle scroll state reads it to run setUp on the chosen
 * policy. The sign button asks the sign view model for a response keyed by mPolicyId and mNdg, and
 * two observers route each result to an error screen or the sign web view.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentPoliciesDetailsBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignErrorCode
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import kotlin.math.max

@StabilityInferred(parameters = 0)
class PoliciesDetailsFragment : BaseFragment(), PolicyDetailsActions {
    /**
     * True from the start of a drag until the pager comes to rest again.
     */
    private var viewPagerScrolled: Boolean = false
    private var argbEvaluator: ArgbEvaluator = ArgbEvaluator()
    lateinit var policies: ArrayList<Policy>
    /**
     * Taken from the policy at the left edge of the current scroll; while true, the carousel is
     * painted grey90 instead of the blended colour.
     */
    private var isPerfectioning = false
    private lateinit var binding : FragmentPoliciesDetailsBinding
    var currentPosition: Int = 0
    /**
     * Holds a colour int already resolved by ContextCompat.getColor, not a resource id.
     */
    private var detailBackgroundResource = 0
    /**
     * Tracks whether swiping has been disabled, so that swiping is re-enabled only once when the
     * bar expands again.
     */
    private var isCollapsed = false
    private var mPolicyId: String? = null
    private var mNdg: String? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The Pos argument indexes the unpadded list. getInt gives 0 if the key is missing, and
        // the !! throws if the fragment has no arguments bundle.
        currentPosition = arguments?.getInt("Pos")!!


        if (ProfileStore.instance.policies.isNotEmpty()) {
            policies = ProfileStore.instance.policies
        } else {
            // The query's latest list, read without waiting: the main thread never blocks on it.
            policies = ArrayList(BFFService.getInstance(requireContext()).passivePolicyQuery.value.orEmpty())
        }
        // With no policy to show, the screen goes back as its own back step does.
        if (policies.isEmpty()) {
            onBack()
            return
        }
        // This is read before padding, while currentPosition still indexes the original list.
        mPolicyId = policies[currentPosition].fullPolicyId
        mNdg = policies[currentPosition].commondData?.ndg ?: ""

        // Wrap the list with the last and first policy so the carousel can loop
        if (policies.size > 1) {
            // Example: [A,B,C] with Pos 1 becomes [C,A,B,C,A], and the position moves to 2, which
            // is still B.
            currentPosition += 1
            val first = policies.first()
            val last = policies.last()
            policies = arrayListOf(last).apply {
                addAll(policies)
                add(first)
            }
        }
        // This is 4 for the padded five-page example.
        val lastPageIndex = policies.size - 1
        val carouselAdapter = CarouselAdapter(requireContext(), policies) { setUp(policies[currentPosition], false) }
        binding.viewPager.adapter = carouselAdapter
        binding.viewPager.currentItem = currentPosition
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        return
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        fadeOut()
                        viewPagerScrolled = true
                    }

                    ViewPager.SCROLL_STATE_IDLE -> {
                        viewPagerScrolled = false
                        if (view != null) {
                            // The refresh runs first, and setUp is posted so that it runs after
                            // the pager has laid out its pages again.
                            binding.viewPager.adapter?.notifyDataSetChanged()
                            view?.post {
                                val policy = policies[currentPosition]
                                setUp(policy)
                            }
                        }
                    }
                }
                // Jump from the wrapping copies back to the real pages
                if (currentPosition == 0) binding.viewPager.setCurrentItem(lastPageIndex - 1, false)
                // With lastPageIndex 4, resting on page 4 (the copy of A) jumps without animation
                // to page 1, and the check above sends page 0 (the copy of C) to page 3.
                if (currentPosition == lastPageIndex) binding.viewPager.setCurrentItem(1, false)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This is re-evaluated on every scroll frame, from the page left of the gap.
                isPerfectioning = policies[position].stateData?.isPerfectioning ?: false
                if (view != null) {
                    // This fallback applies only when the last page is on the left, since there is
                    // no next page to blend towards.
                    var prevColor = ContextCompat.getColor(requireContext(), policies.last().color.cardbackground)
                    if (position < carouselAdapter.count - 1) {
                        prevColor = ContextCompat.getColor(requireContext(), policies[position].color.cardbackground)
                        val nextColor = ContextCompat.getColor(requireContext(), policies[position + 1].color.cardbackground)
                        // At positionOffset 0.5, the result lies halfway between the two card
                        // colours.
                        val currentColor = argbEvaluator.evaluate(positionOffset, prevColor, nextColor) as Int?
                        if (isPerfectioning) binding.carosel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey90))
                        else currentColor?.let { binding.carosel.setBackgroundColor(it) }
                    } else {
                        binding.carosel.setBackgroundColor(prevColor)
                    }
                    // The colour saved is the left page's own colour, not the blended one.
                    detailBackgroundResource = prevColor
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        // Cards under the ids iconCardRecycle and amountUnit move at their own parallax rates
        // while pages slide.
        val transformer: ParallaxPageTransformer = (
                ParallaxPageTransformer()
                    .addViewToParallax(ParallaxPageTransformer.ParallaxTransformInformation(R.id.iconCardRecycle, 1.0f, 0.8f))
                    .addViewToParallax(ParallaxPageTransformer.ParallaxTransformInformation(R.id.amountUnit, 1.0f, 0.8f))
                )
        binding.viewPager.setPageTransformer(true, transformer)
        // The first setUp is posted so that it runs once the view has been laid out.
        view?.post { setUp(policies[currentPosition], false) }
        // The arrows appear only when there is more than one policy, which is exactly when the
        // list is padded for looping.
        if (policies.size > 1) {
            binding.prev.visibility = View.VISIBLE
            binding.next.visibility = View.VISIBLE
        } else {
            binding.prev.visibility = View.GONE
            binding.next.visibility = View.GONE
        }
        var initialYValue = 0f
        var diffY = 0f
        // A touch counts as a tap only when down and up share exactly the same y. Returning false
        // lets the scroll view still handle every event.
        binding.scrollview.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialYValue = event.y
                }

                MotionEvent.ACTION_UP -> {
                    diffY = event.y - initialYValue
                    if (diffY == 0f) {
                        v.performClick()
                        openDetails()
                    }
                }
            }
            false
        }
        // Shrinks and moves the title while the app bar collapses
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks the range as unread. It is captured on the first offset change, as is the
            // title's y on the next line.
            var scrollRange = -1
            var titleVerticalPosition = 0F
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (view != null) {
                    if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
                    if (titleVerticalPosition == 0F) titleVerticalPosition = binding.title.y
                    // Gives 100 when expanded and 0 when fully collapsed: with a range of 400 and
                    // an offset of -200, it is 50.
                    val percentage = ((verticalOffset.plus(scrollRange).toFloat()).div(scrollRange) * 100)
                    binding.viewPager.alpha = 1f * percentage / 100
                    binding.prev.alpha = 1f * percentage / 100
                    binding.next.alpha = 1f * percentage / 100
                    binding.subTitle.alpha = 1f * percentage / 100
                    // Scale never drops below 72% of the original: at 50 percent, max(0.72, 0.5)
                    // keeps 0.72.
                    binding.title.scaleY = max(titleYOrigin * 72 / 100, titleYOrigin * percentage / 100)
                    binding.title.scaleX = max(titleXOrigin * 72 / 100, titleXOrigin * percentage / 100)
                    // At 0 percent the title sits lower by half of destinationtitlePolicy's y; at
                    // 100 percent it is back at its start.
                    binding.title.y = titleVerticalPosition + (binding.destinationtitlePolicy.y / 2 - (binding.destinationtitlePolicy.y / 2) * percentage / 100)

                    // Once the bar has scrolled more than 10 dp from fully expanded, page swiping
                    // is blocked.
                    if (verticalOffset.plus(scrollRange) < scrollRange - 10.toPx) {
                        isCollapsed = true
                        binding.viewPager.disableSwipe(true)
                    } else if (isCollapsed) {
                        isCollapsed = false
                        binding.viewPager.disableSwipe(false)
                    }
                }
            }
        })

        binding.botbutton.setOnClickListener {
            // Null ids are sent as empty strings.
            getSignViewModel().getSignResponse(mPolicyId ?: "", mNdg ?: "")
        }
        // Every response hides the loader before routing.
        getSignViewModel().signResponse.observe(viewLifecycleOwner, Observer { signResponse ->
            fragmentInteractionListener?.hideLoading()
            // A null code is compared as "". The OTP and consent codes go to the error screen, any
            // other code to the generic error screen; only a response with no code opens embeddedLink.
            if (signResponse.error?.code ?: "" == SignErrorCode.OTP_ERROR.value || signResponse.error?.code ?: "" == SignErrorCode.CONSENSI_ERROR.value) {
                fragmentInteractionListener?.nav?.goTo(
                        ErrorSignFragment.newInstance(
                                "OtpError",
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            } else if (!signResponse.error?.code.isNullOrEmpty()) {
                // Any non-empty code other than the two above lands here.
                fragmentInteractionListener?.nav?.goTo(
                        ErrorSignFragment.newInstance(
                                "GenericError",
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            } else {
                // Reached when the code is null or empty, with the link passed on as is.
                fragmentInteractionListener?.nav?.goTo(
                        SignWebViewFragment.newInstance(
                                signResponse.embeddedLink,
                                mPolicyId ?: "",
                                mNdg ?: ""),
                        null,
                        null
                )
            }
        })

        // A failed request also hides the loader and opens the error screen, using the error's
        // name as the kind.
        getSignViewModel().errorResponse.observe(viewLifecycleOwner, Observer { error ->
            fragmentInteractionListener?.hideLoading()
            fragmentInteractionListener?.nav?.goTo(
                    ErrorSignFragment.newInstance(
                            error.name,
                            mPolicyId ?: "",
                            mNdg ?: ""
                    ),
                    null,
                    null
            )
        })
    }

}

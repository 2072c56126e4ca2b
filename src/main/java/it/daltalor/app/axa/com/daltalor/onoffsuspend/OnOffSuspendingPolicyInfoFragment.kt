/*
 * Shows suspension information for the Policy passed in arguments, with loading and an animated
 * collapsing header. On view creation it picks a remote JSON URL by the policy's data source and
 * fetches it on the IO scheduler. On the main thread, updateUi fills the title, cards and button
 * actions. The host must implement OnFragmentInteractionListener, and navigation goes through its
 * nav. The companion factories build the argument bundle, and newInstanceIfVisible returns the web
 * view fragment instead when the policy's flag is off.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyBoxElement
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class OnOffSuspendingPolicyInfoFragment : BaseFragment() {
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var loader: RelativeLayout
    private lateinit var btnBack: ImageView
    private lateinit var appbar: AppBarLayout
    private lateinit var onOffTitle: TextView
    private lateinit var destinationTitle: TextView

    /**
     * Fails fast with a RuntimeException when the host does not implement the interface, so the
     * back button's listener is set before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Assigns the lateinit views read later by onViewCreated and the offset listener, so they must
     * not be touched before this runs.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_on_off_suspending_policy_info, container, false)
        loader = view.findViewById(R.id.loader)
        btnBack = view.findViewById(R.id.backButton)
        appbar = view.findViewById(R.id.appbar)
        onOffTitle = view.findViewById(R.id.onoffTitle)
        destinationTitle = view.findViewById(R.id.destinationTitle)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Original scales are captured once, when the listener is created, as the base that
            // shrinking is measured against.
            val titleYOrigin: Float
            val titleXOrigin: Float

            init {
                titleYOrigin = onOffTitle.scaleY
                titleXOrigin = onOffTitle.scaleX
            }

            // Zero and -1 mean "not read yet", so each value is taken from layout on the first
            // offset callback and then reused.
            var diffYTitle = 0f
            var titleVerticalPosition = 0f
            var scrollRange = -1

            override
            fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (view != null) {

                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    if (titleVerticalPosition == 0f) {
                        titleVerticalPosition = onOffTitle.y
                    }
                    if (diffYTitle == 0f) {
                        diffYTitle = onOffTitle.y - destinationTitle.y
                    }

                    // Expanded progress is 100 at offset 0 and 0 when fully collapsed; with range
                    // 200 and offset -50, (−50 + 200) / 200 * 100 = 75.
                    val scrollProgressTemp = (verticalOffset.toFloat() + scrollRange.toFloat()) / scrollRange * 100
                    // Scale follows progress but never drops below 72% of the original: progress
                    // 75 gives 0.75 × origin, while progress 50 stays at 0.72 × origin.
                    onOffTitle.scaleY = Math.max((titleYOrigin * 72 / 100), (titleYOrigin * scrollProgressTemp / 100))
                    onOffTitle.scaleX = Math.max((72 * titleXOrigin / 100), (titleXOrigin * scrollProgressTemp / 100))
                    // Moves the title down by half of destinationTitle.y times the collapsed
                    // fraction; with destination y 100 and progress 75, it moves 12.5 past its
                    // start, and 50 when fully collapsed.
                    onOffTitle.y = titleVerticalPosition + ((destinationTitle.y / 2) - (destinationTitle.y / 2 * scrollProgressTemp / 100))
                }
            }
        })
        btnBack.setOnClickListener { listener?.nav?.popBack() }

        // With no policy the loader is shown and no request is made, so nothing hides it.
        val policy = arguments?.getParcelable<Policy>(POLICY)

        loader.visibility = View.VISIBLE
        if (policy != null) {
            // Only a data source equal to "aai", ignoring case, picks the aai URL; every other
            // value picks the amps URL.
            val onOffJsonUrl =
                    if (policy.dataSource.equals("aai", ignoreCase = true))
                        getRemoteString(resources, R.string.on_off_info_json_aai_url)
                    else
                        getRemoteString(resources, R.string.on_off_info_json_amps_url)

            // The subscription goes into the fragment's compositeDisposable, and the loader is
            // hidden on both success and error; an error leaves the content unfilled.
            compositeDisposable.add(
                    ApiOnOffImpl
                            .getInfo(onOffJsonUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(
                                     {
                                         // onNext
                                         updateUi(view, it, policy)
                                         loader.visibility = View.GONE
                                     },
                                     {
                                         // onError
                                         loader.visibility = View.GONE
                                     }
                            )
            )
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs once per emitted value; each call appends one OnOffSuspendingCard per box without
     * clearing the list. A null info gives an empty title and no cards.
     */
    fun updateUi(view: View, info: OnOffInfoAAI?, policy: Policy) {
        val list: LinearLayout = view.findViewById(R.id.list)
        val next: AXAButton = view.findViewById(R.id.next)
        val notShowAgain: TextView = view.findViewById(R.id.do_not_show_again)
        val close: AXAButton = view.findViewById(R.id.close_button)
        val title: TextView = view.findViewById(R.id.title)
        title.apply {
            text = info?.title ?: ""
        }

        info?.boxes?.forEach {
            OnOffSuspendingCard(context).apply {
                setUp(it)
                list.addView(this)
            }
        }
        // A missing key reads as false and missing arguments as null, and both take the else
        // branch.
        var hideYourInformationSection = arguments?.getBoolean(HIDE_YOUR_INFORMATION_SECTION)
        val pbe: PolicyBoxElement = view.findViewById(R.id.policy_box_element)
        val policyBoxContainer: LinearLayout = view.findViewById(R.id.policy_box_container)
        val defaultButtonsContainer: LinearLayout = view.findViewById(R.id.default_buttons_container)
        val closeButtonsContainer: LinearLayout = view.findViewById(R.id.close_buttons_container)

        // When true, the policy box and the default buttons are shown; otherwise only the close
        // button container is shown.
        if(hideYourInformationSection == true){
            policyBoxContainer.visibility=View.VISIBLE
            defaultButtonsContainer.visibility=View.VISIBLE
            closeButtonsContainer.visibility=View.GONE
        } else {
            policyBoxContainer.visibility=View.GONE
            defaultButtonsContainer.visibility=View.GONE
            closeButtonsContainer.visibility=View.VISIBLE
        }

        pbe.setup(policy)

        next.setOnClickListener {
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                OnOffSuspendingWebView.newInstance(policy = policy)
            )
        }

        notShowAgain.text = getRemoteString(resources, R.string.btn_detail_on_off_dont_show_again)
            .underline()

        // Clears the visibility flag on this Policy instance before navigating, passing false as
        // the web view's first argument.
        notShowAgain.setOnClickListener {
            policy.isOnOffSuspendingVisible = false
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                OnOffSuspendingWebView.newInstance(false, policy)
            )
        }

        close.setOnClickListener {  fragmentInteractionListener?.nav?.popBack() }
    }

    companion object {
        const val TAG = "OnOffSuspendPolicyInfo"
        const val HIDE_YOUR_INFORMATION_SECTION = "hideYourInformationSection"
        const val POLICY = "POLICY"


        /**
         * Defaults the flag to false, which gives the close-only layout.
         */
        @JvmStatic
        fun newInstance(hideYourInformationSection: Boolean = false, policy: Policy) = OnOffSuspendingPolicyInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean(HIDE_YOUR_INFORMATION_SECTION, hideYourInformationSection)
                putParcelable(POLICY, policy)
            }
        }

        /**
         * Defaults the flag to true; when the policy's isOnOffSuspendingVisible is false it skips
         * this screen and returns OnOffSuspendingWebView.newInstance(true, policy).
         */
        fun newInstanceIfVisible(hideYourInformationSection: Boolean = true, policy: Policy): BaseFragment {
            return if (policy.isOnOffSuspendingVisible) {
                OnOffSuspendingPolicyInfoFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(HIDE_YOUR_INFORMATION_SECTION, hideYourInformationSection)
                        putParcelable(POLICY, policy)
                    }
                }
            } else {
                OnOffSuspendingWebView.newInstance(true, policy)
            }
        }
    }
}

/*
 * Shows a screen of quote requests loaded once from BFFService.quotes() when the view is created.
 * The success callback stores the quote's state in quoteStateType and hands the quote to updateUi,
 * which shows either a normal list built by PreventiviAdapter (state PROPOSALLIST) or an
 * empty-state layout, optionally with a horizontal list of items. The adapter calls back into
 * onAddPreventivo and onSelectItem, which log an event and navigate; onAddPreventivo depends on
 * quoteStateType having been set by the load. An app bar offset listener shrinks and shifts the
 * title as the bar collapses.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import daltalor.graphql.api.QuotesRequestsQuery.Proposal
import daltalor.graphql.api.QuotesRequestsQuery.Quote
import daltalor.graphql.api.QuotesRequestsQuery.QuoteItem
import daltalor.graphql.api.type.QuoteProposalType
import daltalor.graphql.api.type.QuoteStateType

class PreventiviFragment : BaseFragment(), PreventiviAdapter.OnSelectItem {

    private lateinit var backButton: ImageView
    private lateinit var appbar: AppBarLayout
    private lateinit var title: TextView
    private lateinit var destinationTitle: TextView
    /**
     * Nullable, unlike the other views, so every use goes through a safe call and does nothing if
     * the id is absent from the layout.
     */
    private var documentItemContainer: RecyclerView? = null
    private var rvEmptyStateProposal: RecyclerView? = null
    private lateinit var emptyStateContainer: LinearLayout
    private lateinit var emptyStateTitle: TextView
    private lateinit var emptyStateDescription: TextView
    private lateinit var emptyStateContentcontainer: LinearLayout
    private lateinit var emptyStateLbl1: TextView
    private lateinit var emptyStateLbl2: TextView
    private lateinit var normalStateContainer: LinearLayout
    private lateinit var footer: LinearLayout
    private lateinit var bottomButton: AXAButton
    /**
     * Null until the load succeeds, and also when the service emits a null quote; onAddPreventivo
     * reads it to choose its event name.
     */
    private var quoteStateType: QuoteStateType? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_preventivi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = view.findViewById(R.id.backButton)
        appbar = view.findViewById(R.id.appbar)
        title = view.findViewById(R.id.title)
        destinationTitle = view.findViewById(R.id.destinationTitle)
        emptyStateContainer = view.findViewById(R.id.emptyStateContainer)
        emptyStateTitle = view.findViewById(R.id.emptyStateTitle)
        emptyStateDescription = view.findViewById(R.id.emptyStateDescription)
        emptyStateContentcontainer = view.findViewById(R.id.emptyStateContentcontainer)
        emptyStateLbl1 = view.findViewById(R.id.emptyStateLbl1)
        emptyStateLbl2 = view.findViewById(R.id.emptyStateLbl2)
        normalStateContainer = view.findViewById(R.id.normalStateContainer)
        footer = view.findViewById(R.id.footer)
        bottomButton = view.findViewById(R.id.btn_second)
        documentItemContainer = view.findViewById(R.id.documentItemContainer)
        rvEmptyStateProposal = view.findViewById(R.id.rvEmptyStateProposal)

        backButton.setOnClickListener {
            returnTransition = Slide(Gravity.END)
            fragmentInteractionListener?.nav?.setRootFragment(MenuFragment.newInstance())
        }

        // Defaults to false, so the button stays hidden unless the remote flag is set; updateUi
        // can still make it visible later when the quote has items.
        val quoteRequestEnable = getRemoteBoolean("feature_enable_quote_list_quote_request", false)
        if(quoteRequestEnable){
            bottomButton.visibility= View.VISIBLE
        }else{
            bottomButton.visibility= View.GONE
        }

        bottomButton.setOnClickListener {
            // Always logs the empty-state event name, whatever state the loaded quote is in.
            mFirebaseAnalytics?.logEvent("quotes_empty_new", "quotes_empty_new")

            val fragment = SxClippyFragment.newInstance(ClippyShortcut.PREVENTIVI)
            fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
        }

        // Looked up as nullable and wired with a safe call; opens the same destination as
        // bottomButton but logs no event.
        val button = view.findViewById<AXAButton>(R.id.btn_first)
        button?.setOnClickListener {
            val fragment = SxClippyFragment.newInstance(ClippyShortcut.PREVENTIVI)
            fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
        }

        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // The scale origins are captured once, when the listener object is created, so later
            // changes to the title's scale are measured against these values.
            val titleYOrigin = title.scaleY

            val titleXOrigin = title.scaleX

            var titleVerticalPosition = 0.0f

            var diffYTitle = 0.0f

            // -1 marks the range as not yet read; it is taken on the first offset callback, when
            // the app bar has been laid out.
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // Remember the title's starting position the first time through.
                if (titleVerticalPosition == 0.0f) {
                    titleVerticalPosition = title.y
                }

                if (diffYTitle == 0.0f) {
                    diffYTitle = title.y - destinationTitle.y
                }

                // 100 when fully expanded (offset 0) and 0 when fully collapsed (offset =
                // -scrollRange); e.g. range 200 and offset -100 give (200 - 100) / 200 * 100 = 50.
                val percentage = (scrollRange.toFloat() + verticalOffset) / scrollRange * 100

                // Scale follows the percentage but never drops below 72% of the origin: at 90 the
                // scale is 0.9 × origin, at 50 it stays at 0.72 × origin.
                title.scaleY = Math.max(titleYOrigin * 72 / 100, titleYOrigin * percentage / 100)
                title.scaleX = Math.max(titleXOrigin * 72 / 100, titleXOrigin * percentage / 100)
                // Moves the title down by up to half of destinationTitle.y as the bar collapses;
                // with destinationTitle.y = 80 and percentage 50, the title sits 20 below its
                // start.
                title.y =
                    titleVerticalPosition + ((destinationTitle.y / 2) - ((destinationTitle.y / 2) * percentage / 100))

            }

        })



        // The loader is hidden only in the error and completion callbacks, not after each success
        // emission.
        fragmentInteractionListener?.showLoading()
        // The subscription is added to compositeDisposable so it is held with the fragment's other
        // subscriptions.
        compositeDisposable.add(BFFService.getInstance(requireContext()).quotes()
            .subscribe({ quote: Quote? ->
                quoteStateType = quote?.state
                updateUi(quote)
            }, { e: Throwable ->
                fragmentInteractionListener?.hideLoading()

                // Any failure, whatever its cause, shows the maintenance title and description
                // dialog.
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_login_alert_error_maintenance_title,
                    )
                , getRemoteString(
                        resources,
                        R.string.label_login_alert_error_maintenance_description,
                    )
                )
            }, {
                fragmentInteractionListener?.hideLoading()

            })
        )
    }




     private fun updateUi(quote: Quote?) {

         // Branch order matters: PROPOSALLIST wins even when items exist, and a null quote falls
         // through to the empty event.
         if(quote?.state == QuoteStateType.PROPOSALLIST ){
             mFirebaseAnalytics?.logEvent("quotes_list_view", "quotes_list_view")
         }else if(quote?.quoteItems?.isNotEmpty() == true){
             mFirebaseAnalytics?.logEvent("quotes_sost_view", "quotes_sost_view")
         }else{
             mFirebaseAnalytics?.logEvent("quotes_empty_view", "quotes_empty_view")
         }

         // Covers a null quote and every state other than PROPOSALLIST, including a null state.
         if (quote?.state != QuoteStateType.PROPOSALLIST) {
            emptyStateContainer.visibility = View.VISIBLE
            normalStateContainer.visibility = View.GONE
            emptyStateTitle.text = getRemoteString(resources, R.string.label_quote_empty_title)
            emptyStateDescription.text = getRemoteString(resources, R.string.label_quote_empty_desc_1)
            // With items, the footer is replaced by bottomButton, which is shown here even if the
            // remote flag hid it, and the items go into a horizontal list.
            if (quote?.quoteItems != null && quote.quoteItems!!.isNotEmpty()) {
                footer.visibility = View.GONE
                bottomButton.visibility = View.VISIBLE
                rvEmptyStateProposal?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                rvEmptyStateProposal?.adapter = EmptyStatePreventiviAdapter(
                    quote.quoteItems!!,
                    requireContext()
                )
                rvEmptyStateProposal?.setHasFixedSize(true)
            } else {
                // Without items the footer is shown and the empty-state content area is hidden.
                footer.visibility = View.VISIBLE
                emptyStateContentcontainer.visibility= View.GONE
            }

        } else {
            emptyStateContainer.visibility = View.GONE
            normalStateContainer.visibility = View.VISIBLE
            footer.visibility = View.GONE
            // Runs only when quoteItems is non-null; otherwise no adapter is set and the normal
            // container stays empty.
            quote?.quoteItems?.run {
                documentItemContainer?.adapter = PreventiviAdapter(
                    this,
                    this@PreventiviFragment
                )
                documentItemContainer?.layoutManager = LinearLayoutManager(context)
            }
        }

    }

    /**
     * isEmpty comes from the adapter; the event choice mirrors updateUi, with the stored state
     * checked first.
     */
    override fun onAddPreventivo(isEmpty: Boolean) {
        if(quoteStateType == QuoteStateType.PROPOSALLIST ){
            mFirebaseAnalytics?.logEvent("quotes_list_new", "quotes_list_new")
        }else if(isEmpty != true){
            mFirebaseAnalytics?.logEvent("quotes_sost_new", "quotes_sost_new")
        }else{
            mFirebaseAnalytics?.logEvent("quotes_empty_new", "quotes_empty_new")
        }

        val fragment = SxClippyFragment.newInstance(ClippyShortcut.PREVENTIVI)
        fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
    }

    override fun onSelectItem(quote: QuoteItem, proposal: Proposal) {

        // POLICY and RENEW open the replaced policy's details; every other type opens
        // QuetesDetailController for the item and proposal.
        when (proposal.type) {
            QuoteProposalType.POLICY, QuoteProposalType.RENEW -> {
                // Nothing happens when the item has no substitutedPolicyId or when
                // PoliciesDetailsFragment.newInstance returns null.
                quote.substitutedPolicyId?.let { substitutedPolicyId ->
                        val fragment = PoliciesDetailsFragment.newInstance(substitutedPolicyId)
                        fragment?.let {
                            fragmentInteractionListener?.nav?.goWithHorizontalSlide(it)
                        }
                }
            }
            QuoteProposalType.POLICYPROPOSAL ->{
                // Only this type logs an event before opening the detail screen; the else branch
                // navigates the same way without logging.
                mFirebaseAnalytics?.logEvent("quotes_list_detail_arretrato", "Click polizza in arretrato")

                val fragment = QuetesDetailController.newInstance(quote, proposal)
                fragment.let {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
                }
            }
            else -> {
                val fragment = QuetesDetailController.newInstance(quote, proposal)
                fragment.let {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
                }
            }
        }

    }

    companion object {

        const val TAG = "PreventiviFragment"

        /**
         * Takes no arguments; all data is fetched in onViewCreated.
         */
        @JvmStatic
        fun newInstance() = PreventiviFragment()
    }
}

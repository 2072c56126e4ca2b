/*
 * Shows the empty state for quotes: it inflates a view binding, sets a back button that pops
 * navigation with an end-edge slide, and shrinks and moves the title as the app bar collapses. It
 * also fills a horizontal list from an adapter that starts with an empty list. The binding is
 * created in onCreateView and only read in onViewCreated, so onCreateView must run first.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentEmptyStatePreventiviBinding
import daltalor.graphql.api.QuotesRequestsQuery

class EmptyStatePreventiviFragment : BaseFragment() {
    companion object {
        val TAG: String = EmptyStatePreventiviFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = EmptyStatePreventiviFragment()
    }

    /**
     * Set in onCreateView; any read before that throws, since the property is lateinit.
     */
    private lateinit var binding: FragmentEmptyStatePreventiviBinding
    private lateinit var adapter: EmptyStatePreventiviAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmptyStatePreventiviBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            backButton.setOnClickListener {
                // The return transition is set just before popping, so this exit slides toward the
                // end edge.
                setReturnTransition(Slide(Gravity.END))
                fragmentInteractionListener?.nav?.popBack()
            }

            appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // -1 means the range is not measured yet; the first callback reads it from the app
                // bar and keeps it.
                var scrollRange = -1
                var titleVerticalPosition: Float = 0f
                var diffYTitle: Float = 0f
                val titleYOrigin = binding.title.scaleY
                val titleXOrigin = binding.title.scaleX
                override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                    if (view == null) return
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    //recover initial Y position
                    if (titleVerticalPosition == 0f) {
                        titleVerticalPosition = binding.title.y
                    }
                    if (diffYTitle == 0f) {
                        diffYTitle = binding.title.y - binding.destinationTitle.y
                    }

                    // The offset runs from 0 when fully expanded to -scrollRange when collapsed,
                    // so this runs from 100 down to 0. For example, with scrollRange 200 and
                    // offset -50: 150 / 200 * 100 = 75.
                    val realPercentage = (scrollRange + offset).toFloat() / scrollRange.toFloat() * 100

                    val destinationSize = 72f
                    val titleSize = 100f
                    // Scale follows the expanded percentage of the original scale but never drops
                    // below 72% of it. With an original of 1: at 90 it is max(0.72, 0.9) = 0.9,
                    // and at 50 it is max(0.72, 0.5) = 0.72.
                    binding.title.scaleY = maxOf(
                        (titleYOrigin * destinationSize) / titleSize,
                        (realPercentage / titleSize) * titleYOrigin
                    )//scale Y

                    binding.title.scaleX = maxOf(
                        (titleXOrigin * destinationSize) / titleSize,
                        (realPercentage / titleSize) * titleXOrigin
                    )//scale X

                    // The shift from the stored start is 0 when fully expanded and half of
                    // destinationTitle.y when collapsed. With destinationTitle.y 80 and 25%, this
                    // adds 40 - 10 = 30.
                    binding.title.y =
                        titleVerticalPosition + ((binding.destinationTitle.y / 2) -
                            ((binding.destinationTitle.y / 2) * realPercentage / titleSize))
                }
            })

            // The adapter starts from an empty list and its content then comes from the updateData
            // call below.
            adapter = EmptyStatePreventiviAdapter(ArrayList<QuotesRequestsQuery.QuoteItem>(), requireContext())
            // This tells RecyclerView that adapter changes do not resize the list itself.
            rvEmptyStateProposal.setHasFixedSize(true)
            rvEmptyStateProposal.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvEmptyStateProposal.adapter = adapter
            adapter.updateData()

            setupUi()
        }
    }

    fun setupUi() {
    }
}

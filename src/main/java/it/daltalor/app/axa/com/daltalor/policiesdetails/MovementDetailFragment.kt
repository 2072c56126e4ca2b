/*
 * Shows a screen listing policy movements that are passed in through the fragment arguments.
 * Either factory stores its array in the arguments bundle under one key. onCreateView inflates the
 * binding and reads that array back as an untyped array. onViewCreated sets up the toolbar and its
 * title font, and onActivityCreated hands the list to MovementAdapter. The list is only rendered
 * once both the binding and movementList have been set in onCreateView.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMovementDetailBinding
import it.daltalor.app.axa.com.daltalor.policiesdetails.adapters.MovementAdapter
import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData
import it.daltalor.app.axa.com.daltalor.viewmodels.MyMovements

@StabilityInferred(parameters = 0)
class MovementDetailFragment : BaseFragment() {

    /**
     * Typed as Any so that one field can hold either MovementData or MyMovements items, which
     * MovementAdapter receives unchanged.
     */
    private lateinit var movementList :Array<Any>
    private lateinit var binding: FragmentMovementDetailBinding
    /**
     * This is an instance property rather than a companion constant, so the factories read it from
     * the new fragment they just built.
     */
    private val MOVEMENTS_KEY = "MOVEMENTS_KEY"

    companion object {
        /**
         * Builds the fragment for MovementData items; the overload below does the same for
         * MyMovements.
         */
        fun newInstance(
            movementList: Array<MovementData>
        ): MovementDetailFragment {
            val fragment = MovementDetailFragment()
            val args = Bundle()
            args.putParcelableArray(fragment.MOVEMENTS_KEY, movementList)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            movementList: Array<MyMovements>
        ): MovementDetailFragment {
            val fragment = MovementDetailFragment()
            val args = Bundle()
            args.putParcelableArray(fragment.MOVEMENTS_KEY, movementList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentMovementDetailBinding.inflate(inflater, container, false)

        // The !! throws if the fragment has no arguments or no array under the key, for example
        // when it was created without newInstance. filterIsInstance<Any> drops any null entries.
        this.movementList = this.arguments?.getParcelableArray(MOVEMENTS_KEY).let {
            it?.filterIsInstance<Any>()?.toTypedArray()
        }!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar, R.string.label_policy_movements_header_title)

        // Set font style
        val semiBoldFont: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(semiBoldFont)
        binding.collapsingToolbar.setExpandedTitleTypeface(semiBoldFont)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so both binding and movementList are already initialised here.
        createMovementList(movementList)
    }

    private fun createMovementList(movements: Array<Any>) {
        val movementAdapter =
            MovementAdapter(requireContext(), movements)
        binding.movementRecycle.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.movementRecycle.adapter = movementAdapter
    }

    private fun setToolbar(toolbar: Toolbar, titleId: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        // The cast throws if the hosting activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)

        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)

        // The title text comes from getRemoteString for the given resource id, with its first
        // letter capitalised.
        appCompatActivity.supportActionBar?.title =
            resources.getRemoteString(titleId).capitalizeFirstLetter()

        // Back navigation is delegated to the shared listener; if that listener is null, the tap
        // does nothing.
        toolbar.setNavigationOnClickListener { fragmentInteractionListener?.nav?.goOneBack() }
    }
}

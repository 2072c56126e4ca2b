/*
 * Shows one tab and pager page for each Source handed in through the fragment arguments.
 * Args.newInstance packs the list into a Bundle, and deserialize reads it back in onViewCreated,
 * then hands it to a MultiMediaPagerAdapter. The tabLayout and viewPager getters read binding, so
 * they only work after onCreateView has inflated it.
 */
package com.lanmezo.mediacapture.presenter.views.multimedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanmezo.mediacapture.databinding.FragmentMultiMediaBinding
import com.lanmezo.mediacapture.presenter.Source

internal class MultiMediaFragment : Fragment() {

	class Args(val sources: List<Source>) {

		fun newInstance(): MultiMediaFragment {
			val fragment = MultiMediaFragment()
			val bundle = Bundle()
			bundle.putParcelableArrayList(MULTI_MEDIA_MODS, ArrayList(sources))
			fragment.arguments = bundle
			return fragment
		}

		companion object {
			private const val MULTI_MEDIA_MODS = "com.lanmezo.mediacapture.presenter.views.multimedia.MultiMediaFragment.MULTI_MEDIA_MODS"

			fun deserialize(bundle: Bundle?): Args {
				// A missing Bundle and a Bundle without the list both fail fast with an exception,
				// so the fragment cannot run with no sources.
				requireNotNull(bundle) { "An argument must be provided, use MultiMediaFragment.Args" }
				bundle.getParcelableArrayList<Source>(MULTI_MEDIA_MODS)?.let { return Args(it) }
					?: throw IllegalArgumentException("A mod list must be provided, use MultiMediaFragment.Args")
			}
		}
	}

	/**
	 * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding : FragmentMultiMediaBinding

	private val tabLayout : TabLayout
		get() = binding.tabLayout

	private val viewPager : ViewPager
		get() = binding.viewPager

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentMultiMediaBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With the default auto-refresh, TabLayout follows later adapter changes, so the tabs
		// still fill when the adapter is set on the next line.
		tabLayout.setupWithViewPager(viewPager)
		// childFragmentManager nests the page fragments under this one, and only the visible page
		// reaches RESUMED.
		viewPager.adapter = MultiMediaPagerAdapter(requireContext(), childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).apply {
			// Sources are set inside apply, before the adapter is attached, so the pager reads the
			// full count on its first pass.
			this.sources = Args.deserialize(arguments).sources
		}
	}

}

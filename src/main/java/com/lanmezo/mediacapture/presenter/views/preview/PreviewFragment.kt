/*
 * Shows one Media full-screen with send and cancel buttons, reading the Media from the fragment
 * arguments. The enter transition waits until the preview load calls back. The fragment shares
 * MediaCaptureViewModel with its parent fragment. The view model's previewState drives the
 * progress overlay and button states, and clicks go back to send or cancel.
 */
package com.lanmezo.mediacapture.presenter.views.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmezo.mediacapture.databinding.FragmentPreviewBinding
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.presenter.MediaCaptureViewModel
import com.lanmezo.mediacapture.presenter.PreviewState
import com.lanmezo.pratik.extensions.load
import com.lanmezo.pratik.misc.doNothing

internal class PreviewFragment : Fragment() {

	class Args constructor(val media: Media) {

		fun newInstance(): PreviewFragment {
			val fragment = PreviewFragment()
			val bundle = Bundle()
			bundle.putParcelable(MEDIA, media)
			fragment.arguments = bundle
			return fragment
		}

		companion object {
			private const val MEDIA = "com.lanmezo.mediacapture.presenter.views.preview.PreviewFragment.MEDIA"

			fun deserialize(bundle: Bundle?): Args {
				requireNotNull(bundle) { "An argument must be provided, use PreviewFragment.Args" }
				bundle.getParcelable<Media>(MEDIA)?.let { return Args(it) }
					?: throw IllegalArgumentException("A file must be provided, use PreviewFragment.Args")
			}
		}
	}

	private lateinit var binding : FragmentPreviewBinding

	/**
	 * Scoped to the parent fragment, so this fragment sees the same instance as its parent;
	 * requireParentFragment throws if the fragment is not nested.
	 */
	private val viewModel: MediaCaptureViewModel by viewModels(
		ownerProducer = { requireParentFragment() }
	)
	
	/**
	 * Deserialized on first use, which happens in onCreateView, and it throws there if the
	 * arguments lack a Media.
	 */
	private val media: Media by lazy { Args.deserialize(arguments).media }

	private val progressLayout : ConstraintLayout
		get() = binding.progressLayout

	/**
	 * Idle and Loading set the overlay and buttons to opposite states; Finished leaves the views
	 * exactly as they were.
	 */
	private fun onPreviewState(previewState: PreviewState) {
		when (previewState) {
			is PreviewState.Idle -> {
				progressLayout.isVisible = false
				binding.send.isEnabled = true
				binding.cancel.isEnabled = true
			}
			is PreviewState.Loading -> {
				// Disabling both buttons while loading keeps send or cancel from firing again
				// until the state returns to Idle.
				progressLayout.isVisible = true
				binding.send.isEnabled = false
				binding.cancel.isEnabled = false
			}
			is PreviewState.Finished -> doNothing()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Postponing must happen before the load starts, so the transition can wait for the image.
		postponeEnterTransition()

		binding = FragmentPreviewBinding.inflate(layoutInflater)
		with(binding.preview) {
			// The callback resumes the transition that onCreateView postponed.
			load(media.uri, { startPostponedEnterTransition() })
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The observer follows the view lifecycle, so state updates stop once the view is
		// destroyed.
		super.onViewCreated(view, savedInstanceState)

		// observers
		viewModel.previewState.observe(viewLifecycleOwner, ::onPreviewState)

		// listeners
		binding.send.setOnClickListener{ viewModel.send(media) }
		// Both clicks only notify the shared view model; the state that comes back updates this
		// screen through onPreviewState.
		binding.cancel.setOnClickListener{ viewModel.cancel() }
	}

}

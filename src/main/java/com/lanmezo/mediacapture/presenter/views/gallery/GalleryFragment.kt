/*
 * Base screen for a gallery list that swaps between a pending indicator and a grid of media. The
 * view binding is created in onCreateView, and onViewCreated attaches the shared adapter.
 * Subclasses then feed each GalleryState to onGalleryStateChange, which toggles visibility and
 * hands loaded media to the adapter.
 */
package com.lanmezo.mediacapture.presenter.views.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.lanmezo.mediacapture.databinding.FragmentGalleryBinding
import com.lanmezo.mediacapture.presenter.GalleryState
import com.lanmezo.mediacapture.presenter.MediaCaptureViewModel
import com.lanmezo.mediacapture.presenter.extensions.getViewModelOwner

abstract class GalleryFragment : Fragment() {
  /**
   * lateinit, so every view accessor below throws if read before onCreateView has run.
   */
  private lateinit var binding: FragmentGalleryBinding

  /**
   * Resolved lazily on first access, with its owner supplied by getViewModelOwner.
   */
  protected val viewModel: MediaCaptureViewModel by viewModels(ownerProducer = { getViewModelOwner() })

  protected val adapter: GalleryRecyclerAdapter = GalleryRecyclerAdapter()

  private val recyclerView:RecyclerView
    get() = binding.galleryRecyclerView

  protected val icon:AppCompatImageView
    get() = binding.icon

  private fun onLoadedState(state: GalleryState.Loaded) {
    recyclerView.isVisible = true
    pending.isVisible = false
    adapter.submitList(state.medias)
  }

  /**
   * The adapter keeps its last submitted list, so those items return as soon as the list becomes
   * visible again.
   */
  private fun onPendingState() {
    recyclerView.isVisible = false
    pending.isVisible = true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentGalleryBinding.inflate(layoutInflater)
    return binding.root
  }

  private val pending
    get() = binding.pending

  /**
   * As an expression, this when must cover every GalleryState, so a new state type needs its own
   * branch here.
   */
  protected fun onGalleryStateChange(state: GalleryState) = when (state) {
    GalleryState.Pending -> onPendingState()
    is GalleryState.Loaded -> onLoadedState(state)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recyclerView.adapter = adapter
  }
}

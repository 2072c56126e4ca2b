/*
 * Video version of the gallery: tapped items go to onVideoSelected, the header shows the
 * video-library icon, and videoGalleryState drives the list while the view lifecycle lasts.
 */
package com.lanmezo.mediacapture.presenter.views.gallery

import android.os.Bundle
import android.view.View

import com.lanmezo.mediacapture.R

class GalleryVideoFragment : GalleryFragment() {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    adapter.onItemClickListener = {
      viewModel.onVideoSelected(it)
    }

    icon.setImageResource(R.drawable.ic_video_library)

    viewModel.videoGalleryState.observe(viewLifecycleOwner, this::onGalleryStateChange)
  }
}

/*
 * Photo version of the gallery: tapped items go to onPhotoSelected, the header shows the
 * photo-library icon, and photoGalleryState drives the list while the view lifecycle lasts.
 */
package com.lanmezo.mediacapture.presenter.views.gallery

import android.os.Bundle
import android.view.View

import com.lanmezo.mediacapture.R

class GalleryPhotoFragment : GalleryFragment() {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    adapter.onItemClickListener = {
      viewModel.onPhotoSelected(it)
    }

    icon.setImageResource(R.drawable.ic_photo_library)

    viewModel.photoGalleryState.observe(viewLifecycleOwner, this::onGalleryStateChange)
  }
}

/*
 * Turns a list of Source values into pager pages, where position n shows the fragment and title
 * for sources[n]. The page count is the list size. Gallery titles change depending on whether
 * photo and video both appear in the list.
 */
package com.lanmezo.mediacapture.presenter.views.multimedia

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanmezo.mediacapture.R
import com.lanmezo.mediacapture.presenter.Source
import com.lanmezo.mediacapture.presenter.views.camera.CameraFragment
import com.lanmezo.mediacapture.presenter.views.gallery.GalleryPhotoFragment
import com.lanmezo.mediacapture.presenter.views.gallery.GalleryVideoFragment

internal class MultiMediaPagerAdapter constructor(
	private val context: Context,
	fragmentManager: FragmentManager,
	behavior: Int
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

	/**
	 * Every method reads this list by position, so it should be set before the adapter is attached
	 * to a pager.
	 */
	@Suppress("WeakerAccess")
	var sources = listOf<Source>()

	/**
	 * A new fragment is built on each call, and the state adapter only calls this when it holds no
	 * fragment for the position.
	 */
	override fun getItem(position: Int): Fragment = when (sources[position]) {
		Source.Camera -> CameraFragment()
		Source.GalleryPhoto -> GalleryPhotoFragment()
		Source.GalleryVideo -> GalleryVideoFragment()
	}

	override fun getPageTitle(position: Int): CharSequence = when (sources[position]) {
		Source.Camera -> getTitle(R.string.media_mod_camera)
		// For [Camera, GalleryPhoto, GalleryVideo], the tabs read photo and video; for [Camera,
		// GalleryPhoto], the photo tab gets the gallery title.
		Source.GalleryPhoto -> getTitle(if(isGalleryMultiSourced()) R.string.media_mod_photo else R.string.media_mod_gallery)
		Source.GalleryVideo -> getTitle(if(isGalleryMultiSourced()) R.string.media_mod_video else R.string.media_mod_gallery)
	}

	private fun getTitle(@StringRes id : Int) : String = context.getString(id)

	/**
	 * Duplicates do not change the result; only the presence of both gallery sources counts.
	 */
	private fun isGalleryMultiSourced() : Boolean = sources.contains(Source.GalleryPhoto) && sources.contains(Source.GalleryVideo)

	override fun getCount(): Int = sources.size
}

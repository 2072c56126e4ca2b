/*
 * Shows a list of Media in view_media cells, loading each uri into its image view. Each holder
 * keeps a reference to the adapter and reads onItemClickListener when a click happens. So a
 * listener set after holders were created still receives clicks. Item diffs compare instances by
 * identity and contents by equality.
 */
package com.lanmezo.mediacapture.presenter.views.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanmezo.mediacapture.R
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.pratik.extensions.load

class GalleryRecyclerAdapter :
  ListAdapter<Media, GalleryRecyclerAdapter.ViewHolder>(DiffCallback()) {

  /**
   * While this is null, taps on items are ignored.
   */
  var onItemClickListener: ((Media) -> Unit)? = null

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.view_media, parent, false)
    return ViewHolder(view, this)
  }

  class ViewHolder(view: View, private val adapter: GalleryRecyclerAdapter) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned in bind, which runs before the holder is displayed, so a click always finds a
     * value.
     */
    private lateinit var media: Media
    private val imageView: AppCompatImageView = view.findViewById(R.id.media)

    init {
      view.setOnClickListener {
        adapter.onItemClickListener?.invoke(media)
      }
    }

    fun bind(media: Media) {
      this.media = media
      imageView.load(media.uri)
    }
  }

  class DiffCallback : DiffUtil.ItemCallback<Media>() {
    /**
     * Identity check: an equal but newly created Media in a new list counts as a different item
     * and is animated as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean = oldItem == newItem
  }
}

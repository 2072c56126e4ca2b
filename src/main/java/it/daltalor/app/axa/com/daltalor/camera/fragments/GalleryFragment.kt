/*
 * Pages through the files found in the root_directory argument, one ImageView per page of a
 * RecyclerView-backed pager. The photos list is the only source the adapter reads. Delete removes
 * from that list and from disk together, then refreshes the pager.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.databinding.FragmentGalleryBinding
import java.io.File

/**
 * Shows the photos taken in this camera session (the root_directory argument): back returns to the
 * camera, delete drops the photo shown, share hands all of them to the caller.
 */
class GalleryFragment : Fragment() {

    private lateinit var binding: FragmentGalleryBinding
    private val photos = mutableListOf<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or missing root_directory key throws here.
        photos += photosIn(File(requireArguments().getString("root_directory")!!))
        binding.photoViewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = photos.size
            // Each page is a plain ImageView filling the pager, so the holder needs no fields of
            // its own.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                (holder.itemView as ImageView).setImageURI(android.net.Uri.fromFile(photos[position]))
        }
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.deleteButton.setOnClickListener {
            // Removes the entry at the visible page and deletes that file. When the last photo is
            // gone, the gallery closes.
            photos.removeAt(binding.photoViewPager.currentItem).delete()
            binding.photoViewPager.adapter?.notifyDataSetChanged()
            if (photos.isEmpty()) parentFragmentManager.popBackStack()
        }
        // Sends every remaining path, with null as the second argument. The activity must
        // implement CameraFragmentListener, or the cast throws.
        binding.shareButton.setOnClickListener {
            (requireActivity() as CameraFragmentListener).onPhotosTaken(photos.map { it.path }, null)
        }
    }
}

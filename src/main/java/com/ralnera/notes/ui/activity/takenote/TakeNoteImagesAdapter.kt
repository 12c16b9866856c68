/*
 * Shows a RecyclerView row for each image path in a list that setImages replaces as a whole.
 * Tapping a row opens ImageViewerActivity with a copy of the list under "images" and the row's
 * adapter position under "position". The click reads the list at tap time, not at bind time, so
 * the viewer gets whatever setImages last stored.
 */
package com.ralnera.notes.ui.activity.takenote

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnera.notes.R
import com.ralnera.notes.databinding.ItemTakeNoteImageBinding
import com.ralnera.notes.ui.activity.imageviewer.ImageViewerActivity
import com.ralnera.notes.util.setSafeOnClickListener

/**
 * The editor's horizontal image strip; a tap opens the image viewer at that image.
 */
class TakeNoteImagesAdapter : RecyclerView.Adapter<TakeNoteImagesAdapter.ImageViewHolder>() {

    private var images: List<String> = emptyList()

    fun setImages(list: List<String>) {
        images = list
        // The list is swapped with no diff, so every row must be redrawn; without this the
        // RecyclerView keeps showing the old item count and old paths.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_take_note_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Position is used directly as an index into images, which is in range because
        // getItemCount reports images.size.
        holder.onBind(images[position])
    }

    override fun getItemCount(): Int = images.size

    inner class ImageViewHolder(private val binding: ItemTakeNoteImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(imagePath: String) {
            binding.setImagePath(imagePath)
            // The path is applied at once rather than on the next frame, so a recycled row does
            // not briefly show its previous image.
            binding.executePendingBindings()
            binding.root.setSafeOnClickListener {
                it.context.startActivity(
                    Intent(it.context, ImageViewerActivity::class.java)
                        .putStringArrayListExtra("images", ArrayList(images))
                        .putExtra("position", adapterPosition)
                )
            }
        }
    }
}

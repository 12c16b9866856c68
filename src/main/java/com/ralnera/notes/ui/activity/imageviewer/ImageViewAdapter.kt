/*
 * RecyclerView adapter that shows one image per item by parsing each string in the list as a Uri
 * and setting it on the item's image view.
 */
package com.ralnera.notes.ui.activity.imageviewer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralnera.notes.R
import com.ralnera.notes.databinding.ItemImageViewBinding

/**
 * The list is held by reference, so a change to it needs a notify call before the views show it.
 */
class ImageViewAdapter(internal val images: MutableList<String>) : RecyclerView.Adapter<ImageViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemImageViewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_image_view,
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(images[position], position)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ViewHolder(val binding: ItemImageViewBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun onBind(image: String, position: Int) {
            // Uri.parse does not validate its input, so a malformed string reaches setImageURI
            // unchanged.
            binding.ivZoomImage.setImageURI(Uri.parse(image))
        }
    }
}

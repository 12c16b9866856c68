/*
 * Full-screen image pager that reads an image list and a start index from the launching Intent. It
 * passes the list to ImageViewAdapter and jumps to the index. It also ties a banner ad view's
 * pause, resume and destroy calls to the activity lifecycle.
 */
package com.ralnera.notes.ui.activity.imageviewer

import android.os.Bundle

import com.ralnera.notes.R
import com.ralnera.notes.base.BaseActivity
import com.ralnera.notes.databinding.ActivityImageViewerBinding
import com.ralnera.notes.util.ad.BannerAd

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerActivity : BaseActivity<ActivityImageViewerBinding>() {

    private var position: Int = 0
    private var images: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = intent.getIntExtra("position", 0)
        // If the "images" extra is missing, the pager opens empty instead of crashing; a missing
        // "position" extra defaults to 0.
        images = intent.getStringArrayListExtra("images")?.toMutableList() ?: mutableListOf()

        binding.vpImages.adapter = ImageViewAdapter(images)
        // Passing false skips the scroll animation, so the pager opens directly on the requested
        // item.
        binding.vpImages.setCurrentItem(position, false)
        BannerAd.attachView(binding.imageViewAdView).loadBannerAd()
    }

    override fun onPause() {
        binding.imageViewAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.imageViewAdView.resume()
        super.onResume()
    }

    override fun onDestroy() {
        binding.imageViewAdView.destroy()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_viewer
    }
}

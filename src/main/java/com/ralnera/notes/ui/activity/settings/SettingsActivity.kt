/*
 * Hosts the settings screen. onCreate makes the toolbar the action bar, adds SettingsFragment only
 * on first creation and loads a banner ad into settingAdView. The ad view's pause, resume and
 * destroy follow the activity's lifecycle, and leaving through the toolbar or back closes the
 * screen with a fade.
 */
package com.ralnera.notes.ui.activity.settings

import android.os.Bundle
import com.ralnera.notes.R
import com.ralnera.notes.base.BaseActivity
import com.ralnera.notes.databinding.ActivitySettingsBinding
import com.ralnera.notes.util.getClr
import com.ralnera.notes.util.ad.BannerAd
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionbar()
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would build a second instance.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment.getInstance()).commit()
        BannerAd.attachView(binding.settingAdView).loadBannerAd()
    }


    private fun setUpActionbar() {
        binding.settingToolbar.setNavigationIconTint(this.getClr(R.color.black))
        this.setSupportActionBar(binding.settingToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.settingToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The toolbar's navigation click also comes here, so both exits finish the activity and apply
     * the fade animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onPause() {
        binding.settingAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.settingAdView.resume()
        super.onResume()
    }

    override fun onDestroy() {
        binding.settingAdView.destroy()
        super.onDestroy()
    }


}

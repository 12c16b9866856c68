package com.ralnera.notes.util.ad

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Usage: BannerAd.attachView(adView).loadBannerAd(). The ad size and unit id come from the
 * AdView's layout attributes.
 */
object BannerAd {

    fun attachView(adView: AdView) = Loader(adView)

    class Loader(private val adView: AdView) {
        fun loadBannerAd() = adView.loadAd(AdRequest.Builder().build())
    }
}

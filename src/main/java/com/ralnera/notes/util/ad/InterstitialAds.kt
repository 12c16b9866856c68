package com.ralnera.notes.util.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.ralnera.notes.BuildConfig
import com.ralnera.notes.interfaces.InterstitialAdCalls

/**
 * Loads an interstitial and shows it as soon as it is ready. calls.onDismiss() runs when the ad
 * is closed, and also when no ad is loaded (a load error, or none within LOAD_TIMEOUT_MS), so the
 * caller's next step always happens, once.
 */
object InterstitialAds {

    private const val LOAD_TIMEOUT_MS = 5000L

    fun loadAd(activity: Activity, calls: InterstitialAdCalls) {
        val handler = Handler(Looper.getMainLooper())
        var settled = false
        val giveUp = Runnable {
            if (!settled) {
                settled = true
                calls.onDismiss()
            }
        }
        try {
            val ad = InterstitialAd(activity)
            ad.adUnitId = BuildConfig.interstitial
            ad.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (settled) return
                    settled = true
                    handler.removeCallbacks(giveUp)
                    ad.show()
                }

                override fun onAdFailedToLoad(errorCode: Int) = giveUp.run()
                override fun onAdClosed() = calls.onDismiss()
            }
            ad.loadAd(AdRequest.Builder().build())
            handler.postDelayed(giveUp, LOAD_TIMEOUT_MS)
        } catch (e: Exception) {
            giveUp.run()
        }
    }
}

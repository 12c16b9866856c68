package com.ralnera.notes.interfaces

interface InterstitialAdCalls {
    /** Called once the ad is closed, or when no ad could be loaded or shown. */
    fun onDismiss()
}

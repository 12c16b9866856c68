/*
 * Wraps a click callback so taps arriving within defaultInterval milliseconds of the last accepted
 * tap are dropped, timed with elapsedRealtime so wall-clock changes have no effect.
 */
package com.ralnera.notes.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 600,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}

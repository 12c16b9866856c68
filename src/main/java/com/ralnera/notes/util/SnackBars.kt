/*
 * Snackbar helpers: info shows the message briefly, and error shows it for longer in red text.
 */
package com.ralnera.notes.util

import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBars {

    fun info(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun error(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setTextColor(Color.RED).show()
    }
}

/*
 * Holds one shared, non-cancelable progress dialog: initDialog must run first and replaces any
 * earlier dialog with one tied to the given context, after which show and dismiss toggle it. Both
 * do nothing before initDialog and swallow any exception thrown.
 */
package com.ralnera.notes.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.ralnera.notes.R

object ShowProgress {
    private var instance: Dialog? = null

    internal fun initDialog(context: Context) {
        instance =
            Dialog(context, R.style.ProgressDialogTheme).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCancelable(false)
                it.setContentView(R.layout.layout_progress_indicator)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setWidth(0.5f)
            }
    }

    internal fun show() {
        try {
            instance?.let {
                // Checking isShowing keeps repeated show calls from reshowing an already visible
                // dialog.
                if (!it.isShowing)
                    it.show()
            }
        } catch (e: Exception) {
        }
    }

    internal fun dismiss() {
        try {
            instance?.let {
                if (it.isShowing)
                    it.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}

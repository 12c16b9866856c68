/*
 * Binding adapters render a label either as a Material chip or as plain text, dimming it to half
 * opacity and striking it through when it is marked expired.
 */
package com.ralnera.notes.util.binding

import android.graphics.Paint

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.google.android.material.chip.Chip
import com.ralnera.notes.R
import com.ralnera.notes.util.getFont

import kotlin.jvm.JvmStatic

object ChipsBinding {

    /**
     * Because requireAll defaults to true, data binding calls this only when the layout sets all
     * three attributes; hasIcon toggles the chip icon and the close icon together.
     */
    @JvmStatic
    @BindingAdapter("hasIcon", "setChipText", "expired")
    fun Chip.setChip(
        hasIcon: Boolean,
        chipText: String,
        expired: Boolean
    ) {
        isChipIconVisible = hasIcon
        isCloseIconVisible = hasIcon
        text = chipText
        typeface = this.context?.getFont(R.font.poppins_regular)
        if (expired) {
            alpha = 0.5f
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            alpha = 1f
            // Clearing only the strike-through bit keeps the other paint flags, and resetting
            // alpha here undoes the expired look when the same view is bound again with a
            // non-expired value.
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    @BindingAdapter("setChipTextNoteList", "expiredNoteList")
    fun AppCompatTextView.setChipNoteList(
        chipText: String,
        expiredNoteList: Boolean
    ) {
        text = chipText
        typeface = context?.getFont(R.font.poppins_regular)
        if (expiredNoteList) {
            alpha = 0.5f
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            alpha = 1f
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}

/*
 * Marks one given calendar day with a black-tinted selection background and black text. The
 * background drawable is loaded and tinted once at construction, and the same instance is reused
 * for each matching day.
 */
package com.ralnera.notes.util.decorator

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.ralnera.notes.R
import com.ralnera.notes.util.getClr

class TodayDecorator(
    private val context: Context,
    private val date: CalendarDay
) : DayViewDecorator {

    private val backgroundDrawable: Drawable?

    init {
        backgroundDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_calendar_selection, null)

        // SRC_ATOP paints black only where the drawable already has pixels, so its shape and
        // transparency stay while its colors become black.
        backgroundDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            context.getClr(R.color.black),
            BlendModeCompat.SRC_ATOP
        )
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Matches on the exact millisecond value of each day's Date rather than on CalendarDay
        // equality.
        return day.date.time == date.date.time
    }

    override fun decorate(view: DayViewFacade) {
        // Requires the drawable to have loaded in init; a null from getDrawable makes this throw.
        view.setBackgroundDrawable(backgroundDrawable!!)
        view.addSpan(ForegroundColorSpan(context.getClr(R.color.black)))
    }
}

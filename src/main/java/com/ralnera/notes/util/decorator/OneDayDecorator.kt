/*
 * Highlights a single calendar day with bold, black text 1.4 times the normal size.
 * MaterialCalendarView asks shouldDecorate for each visible day and applies decorate only where it
 * returns true.
 */
package com.ralnera.notes.util.decorator

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.ralnera.notes.R
import com.ralnera.notes.util.getClr

class OneDayDecorator(
    private val context: Context
) : DayViewDecorator {

    /**
     * Fixed to the current day when the decorator is constructed, so it does not move forward past
     * midnight by itself.
     */
    private var date: CalendarDay = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == date
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        view.addSpan(RelativeSizeSpan(1.4f))
        view.addSpan(ForegroundColorSpan(context.getClr(R.color.black)))
    }
}

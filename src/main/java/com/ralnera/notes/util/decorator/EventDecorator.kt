package com.ralnera.notes.util.decorator

import android.content.Context

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.ralnera.notes.R
import com.ralnera.notes.util.getClr

/**
 * Marks every day that has a reminder with a dot under its number.
 */
class EventDecorator(
    private val context: Context,
    dates: Collection<CalendarDay>
) : DayViewDecorator {

    // CalendarDay compares by year, month and day, so a set lookup matches whole days.
    private val dates: HashSet<CalendarDay> = HashSet(dates)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(5f, context.getClr(R.color.black)))
    }
}

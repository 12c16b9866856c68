package com.ralnera.notes.util.decorator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Base look for every day: the calendar's own selection circle is made transparent, so the
 * selected day is shown only by TodayDecorator's background.
 */
class CommonDecorator(
    @Suppress("UNUSED_PARAMETER") context: Context
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return true
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

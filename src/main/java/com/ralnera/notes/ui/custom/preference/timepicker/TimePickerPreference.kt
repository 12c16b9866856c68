/*
 * Keeps a daily reminder time as a minute count from midnight in this preference's storage, shows
 * it as the summary, and reschedules an alarm whenever it changes. saveReminderTime persists the
 * new value, cancels the alarm whose id was stored under "reminder fired", and then setDailyAlarm
 * stores a fresh id and schedules the next occurrence. The cancel must run before that id is
 * overwritten.
 */
package com.ralnera.notes.ui.custom.preference.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder
import com.ralnera.notes.R
import com.ralnera.notes.util.getFont
import com.ralnera.notes.util.prefGetInt
import com.ralnera.notes.util.prefSave
import com.ralnera.notes.util.removeDailyAlarm
import com.ralnera.notes.util.setDailyAlarm
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A DialogPreference which allows selecting a time of day.
 *
 * The time of day is saved as an integer representing the number of minutes from midnight.
 */
class TimePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    companion object {
        /** Default to 8pm if not set. */
        const val DEFAULT_MINUTES_FROM_MIDNIGHT = TimePickerPreference.DEFAULT_HOUR * 60
        private const val DEFAULT_HOUR = 20
    }

    /**
     * Applies the app font to the row's title and summary, and dims the summary to 65% opacity.
     * The null-safe lookups skip a layout that lacks either view.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.run {
            findViewById<TextView>(android.R.id.title)?.let {
                it.typeface = it.context.getFont(R.font.poppins_medium)
            }
            findViewById<TextView>(android.R.id.summary)?.let {
                it.typeface = it.context.getFont(R.font.poppins_medium)
                it.alpha = 0.65f
            }
        }
    }

    /**
     * Returns 1200 while nothing has been persisted yet.
     */
    internal fun getReminderTime(): Int = getPersistedInt(DEFAULT_MINUTES_FROM_MIDNIGHT)

    internal fun saveReminderTime(minutesFromMidnight: Int) {
        persistInt(minutesFromMidnight)
        notifyChanged()
        // Cancels by the id saved on the previous schedule, or 0 if none was saved. This has to
        // run before setDailyAlarm replaces that id.
        context.removeDailyAlarm(context.prefGetInt("reminder fired", 0))
        setDailyAlarm(this)
    }

    // Parses the minute count leniently as minutes, which rolls over into hours of the day.
    internal fun getFormattedTime(time: String): String {
        val sdf = SimpleDateFormat("mm", Locale.getDefault())
        return try {
            val dtStart = sdf.parse(time)
            val everyDayFormat = SimpleDateFormat("'Every day at' hh:mm a", Locale.getDefault())
            everyDayFormat.format(dtStart)
        } catch (e: ParseException) {
            DEFAULT_MINUTES_FROM_MIDNIGHT.toString()
        }
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        super.onSetInitialValue(defaultValue)
        // For example, a stored 1230 becomes the string "1230", which parses to 20:30 and shows as
        // "Every day at 08:30 PM".
        summary = getFormattedTime(getReminderTime().toString())
    }

    private fun setDailyAlarm(pref: TimePickerPreference) {
        // The current time in milliseconds, truncated to Int, becomes the alarm id. It is saved so
        // the next change can cancel this alarm.
        context.prefSave("reminder fired" to System.currentTimeMillis().toInt())
        val alarmTime = Calendar.getInstance()
        val minutesFromMidnight: Int = pref.getReminderTime()
        // Splits the count, for example 1230 into hour 20 and minute 30.
        val hour = minutesFromMidnight / 60
        val minute = minutesFromMidnight % 60

        alarmTime.timeInMillis = System.currentTimeMillis()
        alarmTime[Calendar.HOUR_OF_DAY] = hour
        alarmTime[Calendar.MINUTE] = minute
        // If today's slot has already passed, for example when 20:30 is chosen at 21:00, the alarm
        // moves to the same time tomorrow.
        if (System.currentTimeMillis() > alarmTime.timeInMillis) alarmTime.add(Calendar.DAY_OF_YEAR, 1)
        context.setDailyAlarm(alarmTime.timeInMillis, context.prefGetInt("reminder fired", 0))

    }


}

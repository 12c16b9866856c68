/*
 * Runs after the device finishes booting and rebuilds alarms that do not survive a restart. On an
 * IO coroutine it reads reminder notes from the database and schedules a notification again for
 * each one not yet fired. At the same time it reads the default shared preferences. If the daily
 * reminder is on, it cancels the alarm saved under the "reminder fired" key, stores a new id and
 * arms a daily alarm at the chosen time. Otherwise it only cancels that alarm.
 */
package com.ralnera.notes.core.service

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.preference.PreferenceManager
import com.ralnera.notes.database.AppDatabase
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.ui.custom.preference.timepicker.TimePickerPreference
import com.ralnera.notes.util.dateFromMillis
import com.ralnera.notes.util.prefGetInt
import com.ralnera.notes.util.prefSave
import com.ralnera.notes.util.removeDailyAlarm
import com.ralnera.notes.util.setDailyAlarm
import com.ralnera.notes.util.setReminderNotification
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootCompletedBroadCast : BroadcastReceiver() {
    /**
     * Assigned inside the IO coroutine, so it is only set once that coroutine has started.
     */
    lateinit var notesDao: NotesDao
    private val TAG = "BootCompletedBroadCast"
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("TAG", "onReceive: --------------------------- ${intent?.getAction()} -----------")
        if (intent?.getAction() == Intent.ACTION_BOOT_COMPLETED && context != null) {
            // The database work is launched and not awaited, so it runs alongside the preference
            // work below.
            GlobalScope.launch(Dispatchers.IO) {
                notesDao = AppDatabase.getInstance(context).getNotesDao();
                // map is used only for its side effect. Each note still waiting for its reminder
                // is scheduled at its stored date, with its id truncated to Int as the request
                // code.
                notesDao.getReminderNotes().map {
                    if(!it.reminderFired)  {
                        Log.e(TAG, "onReceive: ")
                        context.setReminderNotification(it.reminderDate, it.id.toInt())
                    }
                }
            }
            Log.e(TAG, "onReceive: ---->>>> here ")
            PreferenceManager.getDefaultSharedPreferences(context)?.let { prefs ->
                Log.e(TAG, "onReceive: ---->>>> in ")
                if (prefs.getBoolean("reminder", false).also {
                        Log.e(TAG, "onReceive: ---->>>> has reminder ")
                    }) {
                    // Cancel under the old stored id before it is overwritten below; otherwise
                    // that alarm could no longer be found by its id.
                    context.removeDailyAlarm(
                        context.prefGetInt("reminder fired", 0)
                    )
                    // The new alarm id is the current time in millis cut to Int, so it can wrap to
                    // a negative value; it only has to match between setDailyAlarm and a later
                    // removeDailyAlarm.
                    context.prefSave("reminder fired" to System.currentTimeMillis().toInt())
                    val calendar: Calendar = Calendar.getInstance()
                    // Stored as minutes since midnight; the default is 20:00.
                    val minutes = prefs.getInt("reminder_time", TimePickerPreference.DEFAULT_MINUTES_FROM_MIDNIGHT)
                    calendar.timeInMillis = System.currentTimeMillis()
                    // For example, 1230 minutes gives hour 20 and minute 30. The default of 1200
                    // gives 20:00. Seconds and milliseconds stay at the current time.
                    calendar[Calendar.HOUR_OF_DAY] = minutes / 60
                    calendar[Calendar.MINUTE] = minutes % 60
                    Log.e(
                        TAG, "onReceive: -> actual reminder time ---->>>> " +
                                dateFromMillis(
                                    calendar.timeInMillis, "dd-MM-yyyy  hh:mm a"
                                )
                    )
                    // If today's chosen time has already passed, the trigger time is moved later
                    // before the alarm is armed.
                    if (System.currentTimeMillis() > calendar.timeInMillis) {
                        Log.e(
                            TAG, "onReceive: -> actual reminder time before adding ---->>>> " +
                                    dateFromMillis(
                                        calendar.timeInMillis,
                                        "dd-MM-yyyy  hh:mm a"
                                    )
                        )
                        calendar.set(
                            Calendar.MILLISECOND,
                            AlarmManager.INTERVAL_DAY.toInt()
                        )///24 HRs
                        Log.e(
                            TAG, "onReceive: -> actual reminder time after adding ---->>>> " +
                                    dateFromMillis(
                                        calendar.timeInMillis,
                                        "dd-MM-yyyy  hh:mm a"
                                    )
                        )
                    }
                    // Reads back the id saved a few lines above, so the next boot can cancel this
                    // alarm.
                    context.setDailyAlarm(
                        calendar.timeInMillis,
                        context.prefGetInt("reminder fired", 0)
                    )
                } else {
                    // With the reminder preference off, only a stale alarm is cleared and nothing
                    // new is armed.
                    context.removeDailyAlarm(
                        context.prefGetInt("reminder fired", 0)
                    )
                }
            }
        }
    }

}

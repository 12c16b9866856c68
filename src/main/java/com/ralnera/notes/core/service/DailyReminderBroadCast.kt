package com.ralnera.notes.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnera.notes.R
import com.ralnera.notes.util.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fired by the daily alarm that setDailyAlarm schedules; posts the "Take Notes Reminder"
 * notification, which opens the app.
 */
@AndroidEntryPoint
class DailyReminderBroadCast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != context?.getString(R.string.daily_reminder_action)) return
        val notificationHelper = NotificationHelper(context, null, null, null)
        // One fixed id, so each day's reminder replaces the previous one.
        notificationHelper.manager?.notify(0, notificationHelper.dailyNotification.build())
    }
}

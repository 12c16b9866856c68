/*
 * Activity and Context helpers used across the app. The Material date and time pickers hand the
 * user's choice back through a GetValue map. changeTheme switches light or dark mode app-wide and
 * records the choice in THEME. Other helpers build colour arrays for switch states, format dates,
 * check today, tomorrow and yesterday, and schedule alarms. Each set/remove alarm pair builds
 * matching broadcast Intents (same receiver, action and request code), so the remove call can
 * rebuild an equal PendingIntent and cancel it. shareNote turns image paths into FileProvider URIs
 * and picks a single-text or multi-stream send.
 */
package com.ralnera.notes.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ralnera.notes.R
import com.ralnera.notes.core.service.DailyReminderBroadCast
import com.ralnera.notes.core.service.NoteReminderBroadCast
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.interfaces.GetValue
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * DateValidatorPointForward.now() limits the picker to today and later; it opens on longTime.
 */
fun Activity.selectDate(
    longTime: Long = System.currentTimeMillis(),
    getValue: GetValue
) {

    val materialDatePicker = MaterialDatePicker
        .Builder
        .datePicker()
        .setCalendarConstraints(
            CalendarConstraints
                .Builder()
                .setValidator(DateValidatorPointForward.now())
                .build()
        )
        .setTheme(R.style.DatePickerTheme)
        .setSelection(longTime)
        .build()

    // The cast throws ClassCastException if the receiver is not an AppCompatActivity.
    materialDatePicker.show((this as AppCompatActivity).supportFragmentManager, "")

    // The lambda parameter shadows longTime, so the map's "value" carries the user's selection in
    // millis, not the starting value.
    materialDatePicker.addOnPositiveButtonClickListener { longTime ->
        getValue.getValue(hashMapOf("value" to longTime))
    }
}

fun Activity.selectTime(
    longTime: Long = System.currentTimeMillis(),
    getValue: GetValue
) {
    // Hour and minute come from the default time zone; for example 14:05 local opens the clock at
    // 2:05 PM in 12-hour format.
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = longTime
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val picker =
        MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H).setHour(hour)
            .setMinute(minute).build()

    // Reading picker.hour and picker.minute at click time sends the adjusted values, with hour in
    // 0-23 form.
    picker.addOnPositiveButtonClickListener {
        getValue.getValue(hashMapOf("hour" to picker.hour, "minute" to picker.minute))
    }

    picker.show((this as AppCompatActivity).supportFragmentManager, "")
}

/**
 * Any value other than exactly "dark", including "Dark" or an empty string, selects light mode.
 */
fun changeTheme(string: String = "light") {
    if (string == "dark") {

        setDarkTheme()
    } else {
        setLightTheme()


    }
}

/**
 * THEME is set alongside the night mode, 1 for dark and 0 for light, so other code can read the
 * current choice.
 */
private fun setDarkTheme() {
    THEME = 1
    AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_YES
    )
}

private fun setLightTheme() {
    THEME = 0
    AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_NO
    )
}

/**
 * Index 0 matches unchecked (negated attribute) and index 1 checked; getThumbColor and
 * getTrackColor put the off colour first and the on colour second to line up by position.
 */
fun getStates(): Array<IntArray?> {
    return arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )
}

fun Context.getThumbColor(): IntArray {
    return intArrayOf(
        this.getClr(R.color.thumb_off),
        this.getClr(R.color.thumb_on)
    )
}

fun Context.getTrackColor(): IntArray {
    return intArrayOf(
        this.getClr(R.color.track_off),
        this.getClr(R.color.track_on)
    )
}

/**
 * A null time returns an empty string; otherwise the pattern is applied in the default locale and
 * time zone.
 */
fun dateFromMillis(dateInMilliseconds: Long?, dateFormat: String): String {
    dateInMilliseconds?.let {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        return sdf.format(Calendar.getInstance().apply {
            timeInMillis = it
        }.time).toString()
    }
    return ""
}


/**
 * requestCode serves as both the PendingIntent request code and, as a string, the note_id extra.
 * FLAG_UPDATE_CURRENT refreshes the extra, and setExact with an equal PendingIntent replaces the
 * earlier alarm, so rescheduling one note moves its alarm rather than adding another.
 */
fun Context.setReminderNotification(notificationTime: Long, requestCode: Int) {
    val alarmIntent = Intent(
        this, NoteReminderBroadCast::class.java
    )
    alarmIntent.action = getString(R.string.reminder_of_note_action)
    alarmIntent.putExtra("note_id", "$requestCode")
    val pendingIntent = PendingIntent.getBroadcast(
        this,
        requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
    )
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent)
}

/**
 * The Long is narrowed with toInt to match the Int used when setting; null does nothing. Extras do
 * not take part in PendingIntent matching, so cancelling depends on the receiver, action and
 * request code.
 */
fun Context.removeReminderNotification(requestCode: Long?) {
    requestCode?.let {
        val alarmIntent = Intent(
            this, NoteReminderBroadCast::class.java
        )
        alarmIntent.action = getString(R.string.reminder_of_note_action)
        alarmIntent.putExtra("note_id", "$requestCode")
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode.toInt(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}

/**
 * The alarm first fires near notificationTime and then roughly daily; being inexact, the system
 * may shift delivery.
 */
fun Context.setDailyAlarm(notificationTime: Long, requestCode: Int) {
    Log.e("TAG", "setDailyAlarm: ${dateFromMillis(notificationTime, "dd-MM-yyyy  hh:mm a")}", )
    val alarmIntent = Intent(
        this, DailyReminderBroadCast::class.java
    )
    alarmIntent.action = getString(R.string.daily_reminder_action)
    val pendingIntent = PendingIntent.getBroadcast(
        this,
        requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
    )
    val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, notificationTime, AlarmManager.INTERVAL_DAY, pendingIntent)
}

/**
 * The same requestCode and action as setDailyAlarm are needed for the cancel to match; null does
 * nothing.
 */
fun Context.removeDailyAlarm(requestCode: Int?) {
    requestCode?.let {
        val alarmIntent = Intent(
            this, DailyReminderBroadCast::class.java
        )
        alarmIntent.action = getString(R.string.daily_reminder_action)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}

/**
 * Children are deleted depth-first before their directory. The first failure returns false and
 * leaves the remaining entries. A plain file goes straight to delete, and null returns false.
 */
fun deleteDir(dir: File?): Boolean {
    if (dir != null && dir.isDirectory) {
        val children: Array<String?>? = dir.list()
        if (children != null) {
            for (i in children.indices) {
                val success: Boolean = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
    }
    return dir?.delete()?:false
}

fun isToday(whenInMillis: Long): Boolean {
    return DateUtils.isToday(whenInMillis)
}

fun isTomorrow(whenInMillis: Long): Boolean {
    // Shifting back one day turns "is tomorrow" into "is today"; for example, noon tomorrow minus
    // 24 hours is noon today.
    return DateUtils.isToday(whenInMillis - DateUtils.DAY_IN_MILLIS)
}

fun isYesterday(whenInMillis: Long): Boolean {
    // Adding one day maps yesterday onto today, the mirror of isTomorrow.
    return DateUtils.isToday(whenInMillis + DateUtils.DAY_IN_MILLIS)
}

fun Activity.rateApp() {
    try {
         // The market scheme targets an installed store app; if no app handles it, the catch opens
         // the web page instead.
         val  rateIntent: Intent =
            Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="
                        + this.packageName))
        startActivity(rateIntent)

    } catch (e: ActivityNotFoundException) {
        val rateIntent: Intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id="
                    + this.packageName))
        startActivity(rateIntent)
    }
}

fun Activity.shareNote(note: Notes){
    val imageUris: ArrayList<Uri?> = ArrayList()
    // Each path gets a content URI under the packageName.fileprovider authority; getUriForFile
    // throws IllegalArgumentException for paths that provider is not set up to serve.
    note.images.forEach {
        imageUris.add(
            FileProvider.getUriForFile(
                this,
                this.packageName + ".fileprovider",
                File(it)
            )

        )
    }
    lateinit var shareIntent: Intent
    val stringBuilder  =  StringBuilder()
    stringBuilder.append("Title : ${note.title}")
    stringBuilder.append("\n")
    stringBuilder.append("Text : ${note.text}")
    // A note without images goes as a single text send; with images, all URIs are attached as
    // multiple streams.
    if (imageUris.isEmpty()) {
        shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            stringBuilder.toString()
        )
        shareIntent.type = "text/plain"
    } else {
        shareIntent = Intent()
        shareIntent.action =  Intent.ACTION_SEND_MULTIPLE
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        shareIntent.type = "image/*"
        // This grants receiving apps read access to the attached content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(shareIntent, "Share to.."))
}

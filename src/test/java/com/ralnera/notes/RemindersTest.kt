package com.ralnera.notes

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.chip.Chip
import com.ralnera.notes.core.service.DailyReminderBroadCast
import com.ralnera.notes.core.service.NoteReminderBroadCast
import com.ralnera.notes.core.worker.DatabaseUpdateWorkManager
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.splash.SplashActivity
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.REMINDER_CHIP
import com.ralnera.notes.util.setDailyAlarm
import com.ralnera.notes.util.setReminderNotification
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager

/** Note reminder fires, daily reminder fires, boot completed, orphan image clean-up. */
@RunWith(RobolectricTestRunner::class)
// Native paths: the reminder chip's material shape is slow with the legacy (java.awt) ones.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemindersTest {

    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(app) }
    private val fired = mutableListOf<String?>()
    private val firedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fired += intent?.getStringExtra("note_id")
        }
    }

    @Before
    fun setUp() {
        initNativeConstants()
        freshDatabase()
        LocalBroadcastManager.getInstance(app).registerReceiver(firedReceiver, IntentFilter("reminder fired"))
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(firedReceiver)
        freshWorkManager()
    }

    @Test
    fun noteReminderMarksTheNoteFiredAndItsNotificationOpensTheNote() {
        val note = insert(Notes(title = "Dentist", text = "10 am", hasReminder = true, reminderDate = System.currentTimeMillis() + 60_000))
        app.setReminderNotification(note.reminderDate, note.id.toInt())
        fire(alarmManager.scheduledAlarms.single())

        waitFor("note marked fired") { stored(note.id).reminderFired && fired.isNotEmpty() }
        assertEquals(listOf(note.id.toString()), fired)
        val notification = shadowOf(notifications.single())
        assertEquals("Dentist" to "10 am", notification.contentTitle to notification.contentText)
        val open = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(TakeNoteActivity::class.java.name, open.component!!.className)
        val editor = Robolectric.buildActivity(TakeNoteActivity::class.java, open).setup().get()
        assertEquals("Dentist", editor.binding.etTakeNoteTitle.text.toString())
    }

    @Test
    fun reminderFiringWhileTheNoteIsOpen() {
        val note = insert(Notes(title = "Gym", hasReminder = true, reminderDate = System.currentTimeMillis() + 60_000))
        val editor = Robolectric.buildActivity(
            TakeNoteActivity::class.java, Intent(app, TakeNoteActivity::class.java).putExtra("note", note)
        ).setup().get()
        assertEquals(1f, editor.binding.chipGroup.findViewWithTag<Chip>(REMINDER_CHIP).alpha)
        app.setReminderNotification(note.reminderDate, note.id.toInt())
        fire(alarmManager.scheduledAlarms.single())
        waitFor("broadcast") { fired.isNotEmpty() }
        // The open editor shows the chip as expired and its later save keeps the note fired.
        assertEquals(0.5f, editor.binding.chipGroup.findViewWithTag<Chip>(REMINDER_CHIP).alpha)
        editor.binding.etTakeNoteText.setText("legs day")
        editor.onBackPressed()
        waitFor("edit saved") { stored(note.id).text == "legs day" }
        assertTrue(stored(note.id).reminderFired)
    }

    @Test
    fun dailyReminderPostsANotificationThatOpensTheApp() {
        prefs.edit().putInt("reminder fired", 77).commit()
        app.setDailyAlarm(System.currentTimeMillis() + 60_000, 77)
        fire(alarmManager.scheduledAlarms.single())
        waitFor("notification") { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("Take Notes Reminder", shadowOf(notification).contentTitle)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun bootSetsUnfiredRemindersAndTheDailyAlarmAgain() {
        val soon = System.currentTimeMillis() + 3_600_000
        val pending = insert(Notes(title = "pending", hasReminder = true, reminderDate = soon))
        insert(Notes(title = "fired", hasReminder = true, reminderDate = soon, reminderFired = true))
        insert(Notes(title = "trashed", hasReminder = true, reminderDate = soon, trash = true))
        insert(Notes(title = "plain"))
        // Daily reminder on, at a time an hour ago: its next time is tomorrow.
        val minutes = minutesFromNow(-60)
        prefs.edit().putBoolean("reminder", true).putInt("reminder_time", minutes).putInt("reminder fired", 5).commit()
        app.setDailyAlarm(System.currentTimeMillis(), 5)

        boot()
        waitFor("alarms set") { alarmsFor(NoteReminderBroadCast::class.java).isNotEmpty() }
        val noteAlarm = alarmsFor(NoteReminderBroadCast::class.java).single()
        assertEquals(soon, noteAlarm.triggerAtTime)
        assertEquals(pending.id.toString(), shadowOf(noteAlarm.operation).savedIntent.getStringExtra("note_id"))
        val daily = alarmsFor(DailyReminderBroadCast::class.java).single()
        assertAt(minutes, daily.triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval)
        assertEquals(prefs.getInt("reminder fired", 5), shadowOf(daily.operation).requestCode)
    }

    @Test
    fun bootKeepsALaterTimeTodayAndDropsTheDailyAlarmWhenItIsOff() {
        val minutes = minutesFromNow(60)
        prefs.edit().putBoolean("reminder", true).putInt("reminder_time", minutes).commit()
        boot()
        assertAt(minutes, alarmsFor(DailyReminderBroadCast::class.java).single().triggerAtTime)

        prefs.edit().putBoolean("reminder", false).commit()
        boot()
        assertTrue(alarmsFor(DailyReminderBroadCast::class.java).isEmpty())
    }

    @Test
    fun imageCleanUpThatTheAppStartsDeletesOnlyImagesNoNoteReferences() {
        val images = File(app.filesDir, "images").apply { mkdirs() }
        val kept = File(images, "kept.jpg")
        val inTrash = File(images, "in trash.jpg")
        insert(Notes(title = "photo", images = listOf(kept.absolutePath)))
        insert(Notes(title = "old photo", images = listOf(inTrash.absolutePath), trash = true))
        val orphan = File(images, "orphan.jpg")
        val outside = File(app.filesDir, "outside.jpg")
        listOf(kept, inTrash, orphan, outside).forEach { it.writeText("jpg") }

        // The app's start runs again, with a WorkManager of its own that runs work here. Its
        // database also holds the first start's request (stored at some point, and maybe never
        // run), so the clean-up's outcome is that of the first request that finishes. The main
        // looper's clock moves on while waiting, for work that WorkManager holds back until later.
        freshWorkManager()
        val work = { WorkManager.getInstance(app).getWorkInfosByTag(DatabaseUpdateWorkManager::class.java.name).get() }
        app.onCreate()
        val state = waitFor("clean-up done") {
            idle(1000)
            work().firstOrNull { it.state.isFinished }?.state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(listOf(true, true, false, true), listOf(kept, inTrash, orphan, outside).map { it.exists() })
    }

    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
    }

    /** What AlarmManager does when the alarm goes off. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        alarm.operation!!.send()
        idle()
    }

    private fun alarmsFor(receiver: Class<*>) =
        alarmManager.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    private fun minutesFromNow(delta: Int) =
        Calendar.getInstance().let { (it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) + delta + 1440) % 1440 }

    /** The next time of day at minutes from midnight (the receiver keeps the current seconds). */
    private fun assertAt(minutes: Int, time: Long) {
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60); set(Calendar.MINUTE, minutes % 60)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis
        assertTrue("${time - next} ms from $next", time - next in 0 until 60_000)
    }
}

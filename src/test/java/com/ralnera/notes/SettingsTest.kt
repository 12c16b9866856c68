/*
 * Drives the settings screen through clicks, preference change listeners and dialogs in
 * Robolectric, then checks what each choice leaves behind: stored preference values, global view
 * settings, scheduled alarms, started intents, files, and open activities such as the home screen.
 * Helpers open the settings or home activity, look up a preference by key on the fragment inside
 * R.id.settings, and narrow the shadow alarm manager down to daily reminder alarms.
 */
package com.ralnera.notes

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.ralnera.notes.core.service.DailyReminderBroadCast
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.imageviewer.ImageViewerActivity
import com.ralnera.notes.ui.activity.main.MainActivity
import com.ralnera.notes.ui.activity.search.SearchNotesActivity
import com.ralnera.notes.ui.activity.settings.SettingsActivity
import com.ralnera.notes.ui.activity.splash.SplashActivity
import com.ralnera.notes.ui.custom.preference.timepicker.TimePickerPreferenceDialog
import com.ralnera.notes.util.NOTE_VIEW
import com.ralnera.notes.util.THEME
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.Calendar

/** The settings screen, each preference clicked as a user would. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Read afresh on each access from the application's default shared preferences, the store the
     * assertions expect the screen to write to.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * The intent is optional so a test can open the screen with the exact intent the home menu
     * started.
     */
    private fun openSettings(intent: Intent? = null) =
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { idle() }

    private fun SettingsActivity.screen() = supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    /**
     * The !! makes a missing key fail at once with a NullPointerException.
     */
    private fun <T : Preference> SettingsActivity.pref(key: String): T = screen().findPreference<T>(key)!!

    /**
     * Each call builds a new home activity and switches its bottom navigation to the given tab
     * before idling.
     */
    private fun openHome(tab: Int = R.id.nav_notes): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            it.requireViewById<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = tab
            idle()
        }

    /**
     * Keeps only alarms whose pending intent targets DailyReminderBroadCast, so any other alarm in
     * the shadow manager is not counted.
     */
    private fun dailyAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.filter {
        it.operation?.let { op -> shadowOf(op).savedIntent.component?.className } == DailyReminderBroadCast::class.java.name
    }

    /**
     * Reads hour and minute in the default time zone; for example a trigger at 20:00 local time
     * gives 20 to 0.
     */
    private fun hourMinute(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.let { it[Calendar.HOUR_OF_DAY] to it[Calendar.MINUTE] }

    /**
     * A banner counts as loading only when it has a non-empty ad unit id and isLoading is true.
     */
    private fun adLoading(activity: Activity, id: Int) = activity.requireViewById<AdView>(id).let { it.adUnitId.isNotEmpty() && it.isLoading }

    @Test
    fun settingsOpensFromHomeWithItsScreenAndBackClosesIt() {
        val home = openHome()
        shadowOf(home).clickMenuItem(R.id.menu_settings)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = openSettings(intent)
        assertTrue(settings.screen().listView.adapter!!.itemCount > 10)
        assertEquals("Theme", settings.pref<Preference>("theme").title)
        assertTrue("settings banner", adLoading(settings, R.id.settingAdView))
        val toolbar = settings.requireViewById<Toolbar>(R.id.settingToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun darkThemeSetsNightModeAndSplashLogo() {
        val theme = openSettings().pref<ListPreference>("theme")
        theme.performClick()
        idle()
        // The choices are listed as the dialog shows them: Light, Dark.
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 1, it.getItemIdAtPosition(1)) }
        idle()
        assertEquals("dark", prefs.getString("theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Besides the stored string, the choice changes the process-wide night mode and the THEME
        // value, and a splash screen built afterwards shows the dark logo.
        assertEquals(1, THEME)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(R.drawable.bg_dark, shadowOf(splash.requireViewById<ImageView>(R.id.ivAppLogo).drawable).createdFromResId)
        // The night mode is process-wide: put it back for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun weekCalendarModeReachesTheHomeCalendar() {
        val calendar = openHome().requireViewById<MaterialCalendarView>(R.id.eventsCalendar)
        val mode = { view: MaterialCalendarView -> ReflectionHelpers.getField<CalendarMode>(view, "calendarMode") }
        assertEquals(CalendarMode.MONTHS, mode(calendar))
        // callChangeListener only runs the preference's listener and does not save the value, so
        // both the stored "week" and the calendar change come from the app's listener.
        openSettings().pref<ListPreference>("calendar_mode").callChangeListener("week")
        idle()
        assertEquals("week", prefs.getString("calendar_mode", null))
        // The home activity opened before the change is updated too, and one opened after it
        // starts in week mode.
        assertEquals(CalendarMode.WEEKS, mode(calendar))
        assertEquals(CalendarMode.WEEKS, mode(openHome().requireViewById(R.id.eventsCalendar)))
    }

    @Test
    fun listNotesViewRebindsEveryListWithOneColumn() {
        val lists = listOf(
            R.id.nav_notes to R.id.rvNotes, R.id.nav_all_notes to R.id.rvAllNotes, R.id.nav_favorite to R.id.rvFavoriteNotes,
            R.id.nav_archive to R.id.rvArchiveNotes, R.id.nav_trash to R.id.rvTrashNotes
        ).map { (tab, list) -> openHome(tab).requireViewById<RecyclerView>(list) }
        // A lambda, so the span counts are read again after the change instead of once.
        val columns = { lists.map { (it.layoutManager as StaggeredGridLayoutManager).spanCount } }
        // Every list starts as a two-column staggered grid; after the "list" choice all five,
        // already open, drop to one column and NOTE_VIEW becomes 1.
        assertEquals(listOf(2, 2, 2, 2, 2), columns())
        openSettings().pref<ListPreference>("notes_view").callChangeListener("list")
        idle()
        assertEquals("list", prefs.getString("notes_view", null))
        assertEquals(1, NOTE_VIEW)
        assertEquals(listOf(1, 1, 1, 1, 1), columns())
    }

    @Test
    fun dailyReminderSwitchAndTimeSetAndRemoveTheAlarm() {
        val settings = openSettings()
        val switch = settings.pref<SwitchPreferenceCompat>("reminder")
        val time = settings.pref<Preference>("reminder_time")
        assertFalse(time.isEnabled)
        switch.performClick()
        assertTrue(prefs.getBoolean("reminder", false))
        assertTrue(time.isEnabled)
        // single() also fails if switching on scheduled more than one daily alarm. The default
        // time is 20:00, repeated every day, with the first trigger within the next 24 hours.
        val alarm = dailyAlarms().single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(20 to 0, hourMinute(alarm.triggerAtTime))
        assertTrue(alarm.triggerAtTime in System.currentTimeMillis()..System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)

        time.performClick()
        idle()
        val picker = settings.supportFragmentManager.findFragmentByTag("Time Picker") as TimePickerPreferenceDialog
        picker.timepicker.hour = 9
        picker.timepicker.minute = 30
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The time is stored as minutes past midnight: 9 × 60 + 30 = 570. The alarm is replaced,
        // not added, since single() still holds afterwards.
        assertEquals(570, prefs.getInt("reminder_time", 0))
        assertEquals("Every day at 09:30 AM", time.summary)
        assertEquals(9 to 30, hourMinute(dailyAlarms().single().triggerAtTime))

        switch.performClick()
        assertFalse(prefs.getBoolean("reminder", true))
        // Switching off cancels the alarm as well as clearing the flag.
        assertTrue(dailyAlarms().isEmpty())
    }

    @Test
    fun clearDataRemovesNotesAndFilesOnlyAfterConfirmation() {
        // One live and one trashed note, plus a file in each of three folders, so the check covers
        // both notes and stored files.
        runBlocking { dao.insertAllNotes(listOf(Notes(title = "One"), Notes(title = "Two", trash = true))) }
        val files = listOf("images/a.jpg", "audios/b.mp3", "backup/Take Notes Backup.zip").map {
            File(app.filesDir, it).apply { parentFile!!.mkdirs(); writeText("x") }
        }
        val settings = openSettings()
        val clear = settings.pref<Preference>("clear_data")

        clear.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(500)
        assertTrue(storedNotes().map { it.title }.containsAll(listOf("One", "Two")))
        assertTrue(files.all { it.exists() })

        clear.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Success is told only once everything is gone.
        assertTrue("All data clear successfully" in texts(settings.window.decorView))
        assertTrue(storedNotes().isEmpty() && files.none { it.exists() })
    }

    @Test
    fun privacyPolicyAndRateOpenTheirPages() {
        val settings = openSettings()
        settings.pref<Preference>("privacy").performClick()
        // nextStartedActivity takes intents off a queue in order, so the second read gets the rate
        // intent and not the privacy one again.
        shadowOf(settings).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://privacy-policy.example/take-notes-privacy-policy.html", it.dataString)
        }
        settings.pref<Preference>("rate").performClick()
        shadowOf(settings).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // Robolectric does not check for a handling activity by default, so the store-app link
            // is started as is.
            assertEquals("market://details?id=com.ralnera.notes", it.dataString)
        }
    }

    @Test
    fun rateFallsBackToTheWebStoreWithoutAStoreApp() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ralnera.notes"))
        // Only the web store link gets a resolving activity. With checkActivities on, starting the
        // store-app link throws ActivityNotFoundException, and the rate click must fall back to
        // the web link.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadowOf(app).checkActivities(true)
        val settings = openSettings()
        settings.pref<Preference>("rate").performClick()
        assertEquals(web.dataString, shadowOf(settings).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(false)
    }

    @Test
    fun feedbackNeedsNameThenMessageAndIsStored() {
        // The record file below is named after the ANDROID_ID set here.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device1")
        // The controller is kept so the same activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        val open = {
            settings.pref<Preference>("feedback").performClick()
            idle()
            (settings.supportFragmentManager.findFragmentByTag("FeedBackDialogFragment") as DialogFragment).requireView()
        }
        val root = open()
        val name = root.requireViewById<EditText>(R.id.etName)
        val message = root.requireViewById<EditText>(R.id.etMessage)
        val send = { idle(1000); root.requireViewById<View>(R.id.btnSendFeedBack).performClick(); idle(200) }
        val record = File(app.filesDir, "firebase-database/Feedback/device1.json")

        send()
        // The name is checked first: with both fields empty only the name error is asserted, and
        // no record is written until the message is filled too.
        assertEquals("Please fill up your name", name.error?.toString())
        name.setText("Ann")
        send()
        assertEquals("Please fill up your feedback", message.error?.toString())
        assertFalse(record.exists())
        message.setText("Nice app")
        send()
        waitFor("feedback stored") { record.exists() && ShadowToast.getTextOfLatestToast() != null }
        val stored = Gson().fromJson(record.readText(), Map::class.java)
        assertEquals("Ann", stored["name"])
        assertEquals("Nice app", stored["feedback"])
        // Gson reads JSON booleans as Boolean, so see compares to false directly.
        assertEquals(false, stored["see"])
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        // The dialog fragment is dismissed once the feedback is stored.
        assertNull(settings.supportFragmentManager.findFragmentByTag("FeedBackDialogFragment"))

        // The screen turns while the record is written: the thanks still comes.
        record.delete()
        ShadowToast.reset()
        val again = open()
        again.requireViewById<EditText>(R.id.etName).setText("Bo")
        again.requireViewById<EditText>(R.id.etMessage).setText("Again")
        idle(1000)
        again.requireViewById<View>(R.id.btnSendFeedBack).performClick()
        // Polls up to 500 times at 10 ms, about five seconds, so the recreation happens once the
        // record file has appeared.
        repeat(500) { if (!record.exists()) Thread.sleep(10) }
        controller.recreate()
        assertEquals("Thank you for your feedback", waitFor("thanks after turning") { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun lockSwitchWritesThePreferenceTheSplashReads() {
        // The key contains a space and is used exactly as written.
        openSettings().pref<SwitchPreferenceCompat>("has lock").performClick()
        assertTrue(prefs.getBoolean("has lock", false))
    }

    @Test
    fun bannerAdsLoadOnSearchAndImageViewer() {
        val search = Robolectric.buildActivity(SearchNotesActivity::class.java).setup().get()
        assertTrue("search banner", adLoading(search, R.id.searchAdView))
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            Intent().putStringArrayListExtra("images", arrayListOf("a.jpg"))).setup().get()
        assertTrue("image viewer banner", adLoading(viewer, R.id.imageViewAdView))
    }
}

/*
 * Exercises the note editor in Robolectric: notes are inserted into the test database, the editor
 * is opened with them as intent extras, menus are driven through popup listeners and picker
 * fragments, and results are read back from stored notes, scheduled alarms, files, started intents
 * and bus events. The test instance subscribes to the global event bus for each test, so events
 * collects every EventBusModel posted during it and is checked against the actions taken.
 */
package com.ralnera.notes

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.imageviewer.ImageViewerActivity
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.REMINDER_CHIP
import com.ralnera.notes.util.setReminderNotification
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Note editor, reminder pickers, image viewer (opened from the editor's image strip). */
@RunWith(RobolectricTestRunner::class)
// The pickers' rounded material shapes take about a minute per picker with the legacy (java.awt) paths.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakeNoteTest {

    /**
     * A getter, so every read sees the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Filled by onEvent in posting order; tests read last() for the most recent action.
     */
    private val events = mutableListOf<EventBusModel>()

    /**
     * The bus finds this method through the annotation and its parameter type, and it has to stay
     * public for the bus to call it.
     */
    @Subscribe
    fun onEvent(event: EventBusModel) {
        events += event
    }

    @Before
    fun setUp() {
        initNativeConstants()
        freshDatabase()
        // Registered for each test and unregistered in tearDown, so a finished test instance
        // receives no later events.
        GlobalBus.getBus().register(this)
    }

    @After
    fun tearDown() = GlobalBus.getBus().unregister(this)

    @Test
    fun newNoteIsSavedOnBackAndListed() {
        val editor = open()
        editor.binding.etTakeNoteTitle.setText("Groceries")
        editor.binding.etTakeNoteText.setText("milk, eggs")
        back(editor)
        val listed = waitFor("note listed") { notes().singleOrNull() }
        assertEquals("Groceries" to "milk, eggs", listed.title to listed.text)
        assertTrue(System.currentTimeMillis() - listed.createdTime < 60_000)
    }

    @Test
    fun reopenedNoteShowsItsValuesAndAnEditIsSaved() {
        val dayAgo = System.currentTimeMillis() - 86_400_000
        val note = insert(Notes(title = "Trip", text = "tickets", createdTime = dayAgo, updatedTime = dayAgo))
        val editor = open(note)
        assertEquals("Trip", editor.binding.etTakeNoteTitle.text.toString())
        assertEquals("tickets", editor.binding.etTakeNoteText.text.toString())
        editor.binding.etTakeNoteText.setText("tickets, passport")
        back(editor)
        val saved = waitFor("edit saved") { stored(note.id).takeIf { it.text == "tickets, passport" } }
        assertEquals("Trip", saved.title)
        assertEquals(dayAgo, saved.createdTime)
        assertTrue(saved.updatedTime > dayAgo)
        // An edit to an existing note posts exactly one event, whose payload is the marker string
        // followed by the note id.
        assertEquals(listOf("update not event", note.id), events.single().whatHappen.toList())
    }

    @Test
    fun emptyUnchangedAndTrashedNotesAreNotSaved() {
        // A new note with only blanks is dropped.
        val empty = open()
        empty.binding.etTakeNoteTitle.setText("   ")
        back(empty)
        // An existing note closed without a change keeps its stored times and sends no event.
        val old = System.currentTimeMillis() - 86_400_000
        val kept = insert(Notes(title = "Kept", updatedTime = old))
        back(open(kept))
        // A trashed note is read-only: no menus, fields not editable, nothing saved on back.
        val trashed = insert(Notes(title = "Gone", text = "old", trash = true, location = "Paris"))
        val editor = open(trashed)
        // Neither field can take focus, so the user cannot edit them.
        assertFalse(editor.binding.etTakeNoteTitle.isFocusable || editor.binding.etTakeNoteText.isFocusable)
        assertFalse((editor.binding.chipGroup.findViewWithTag<Chip>("location chip")).isCloseIconVisible)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        editor.binding.btnTakeNoteAdd.performClick()
        editor.binding.btnTakeNoteMore.performClick()
        // The same latest popup before and after both clicks means neither button opened a menu.
        assertSame(popup, ShadowPopupMenu.getLatestPopupMenu())
        editor.binding.etTakeNoteText.setText("changed")
        back(editor)
        idle()
        // The blank new note was never stored, and the trashed note does not appear in getAllNotes
        // here, so only Kept is listed.
        assertEquals(listOf("Kept"), notes().map { it.title })
        assertEquals(old, stored(kept.id).updatedTime)
        assertEquals("old", stored(trashed.id).text)
        // None of the three closes posted an event.
        assertTrue(events.isEmpty())
    }

    @Test
    fun colourChoiceIsStored() {
        val editor = open()
        editor.binding.etTakeNoteTitle.setText("Colourful")
        menu(editor, editor.binding.btnTakeNoteMore, R.id.menu_take_note_color)
        val swatches = views(ShadowDialog.getLatestDialog().window!!.decorView).filter { it.id == R.id.mcvNoteColor }
        assertEquals(editor.noteColors.size, swatches.size)
        // The check mark sits on the new note's default colour, the first one.
        assertEquals(View.VISIBLE, swatches[0].findViewById<View>(R.id.ivNoteColor)!!.visibility)
        assertEquals(View.GONE, swatches[2].findViewById<View>(R.id.ivNoteColor)!!.visibility)
        // There is one swatch per entry in noteColors, in the same order, so index 2 maps to
        // noteColors[2].
        swatches[2].performClick()
        back(editor)
        val saved = waitFor("note saved") { notes().singleOrNull() }
        assertEquals(editor.noteColors[2], saved.color)
    }

    @Test
    fun moreMenuArchivesUnarchivesAndDeletes() {
        val reminder = System.currentTimeMillis() + 3_600_000
        val note = insert(Notes(title = "Plan", isFavorite = true, hasReminder = true, reminderDate = reminder))
        // The alarm is set up front so the delete step can show that trashing cancels it.
        app.setReminderNotification(reminder, note.id.toInt())

        val editor = open(note)
        menu(editor, editor.binding.btnTakeNoteMore, R.id.menu_take_note_archive)
        // takeIf gives null until both the archive flag and the finishing state hold.
        waitFor("archived") { stored(note.id).takeIf { it.archive && editor.isFinishing } }
        assertEquals("archive", events.last().whatHappen[0])

        // Reopened from the stored copy so the editor sees the archive flag; the same menu item
        // then reads Unarchive and undoes it.
        val archived = open(stored(note.id))
        val popup = menu(archived, archived.binding.btnTakeNoteMore, R.id.menu_take_note_archive)
        assertEquals(app.getString(R.string.menu_take_note_unarchive), popup.menu.findItem(R.id.menu_take_note_archive).title)
        waitFor("unarchived") { stored(note.id).takeIf { !it.archive && archived.isFinishing } }
        assertEquals("unarchive", events.last().whatHappen[0])

        val deleting = open(stored(note.id))
        menu(deleting, deleting.binding.btnTakeNoteMore, R.id.menu_take_note_delete)
        val trashed = waitFor("trashed") { stored(note.id).takeIf { it.trash } }
        // Trashing clears the favourite flag, the reminder flag and the date, and cancels the
        // alarm; the delete event carries the whole note as its second element.
        assertFalse(trashed.isFavorite || trashed.hasReminder)
        assertEquals(0L, trashed.reminderDate)
        assertTrue(alarms.isEmpty())
        assertEquals("delete", events.last().whatHappen[0])
        assertEquals(note.id, (events.last().whatHappen[1] as Notes).id)
    }

    @Test
    fun reminderForAFutureDaySetsTheAlarmWithTheNoteIdAndClearingRemovesIt() {
        val tomorrow = localMidnight(1)
        // The selected date extra makes the date picker start on tomorrow instead of today.
        val editor = open(day = tomorrow)
        editor.binding.etTakeNoteTitle.setText("Call mom")
        menu(editor, editor.binding.btnTakeNoteAdd, R.id.menu_take_note_reminder)
        val datePicker = picker<MaterialDatePicker<Long>>(editor)
        // Only today and later can be picked.
        val validator = datePicker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!.dateValidator
        // MaterialDatePicker works in UTC midnights, so the local days are converted before
        // validating and before comparing the selection.
        assertFalse(validator.isValid(utcMidnightOf(localMidnight(-1))))
        assertTrue(validator.isValid(utcMidnightOf(tomorrow)))
        assertEquals(utcMidnightOf(tomorrow), datePicker.selection)
        datePicker.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        idle()
        val timePicker = picker<MaterialTimePicker>(editor)
        // The hour and minute the time picker starts with, applied to tomorrow in local time, give
        // the expected trigger.
        val expected = Calendar.getInstance().apply {
            timeInMillis = tomorrow
            set(Calendar.HOUR_OF_DAY, timePicker.hour)
            set(Calendar.MINUTE, timePicker.minute)
        }.timeInMillis
        timePicker.requireView().findViewById<View>(R.id.material_timepicker_ok_button)!!.performClick()

        val alarm = waitFor("alarm set") { alarms.singleOrNull() }
        val saved = notes().single()
        assertEquals(expected, alarm.triggerAtTime)
        // The note id travels as a string extra on the alarm's pending intent.
        assertEquals(saved.id.toString(), shadowOf(alarm.operation).savedIntent.getStringExtra("note_id"))
        assertTrue(saved.hasReminder && !saved.reminderFired)
        assertEquals(expected, saved.reminderDate)
        val chip = editor.binding.chipGroup.findViewWithTag<Chip>(REMINDER_CHIP)
        assertEquals(1f, chip.alpha)

        // Removing the chip cancels the alarm at once, before the note is saved; the stored
        // reminder is cleared only after back.
        chip.performCloseIconClick()
        assertTrue(alarms.isEmpty())
        assertNull(editor.binding.chipGroup.findViewWithTag<Chip>(REMINDER_CHIP))
        back(editor)
        waitFor("reminder cleared") { stored(saved.id).takeIf { !it.hasReminder && it.reminderDate == 0L } }
    }

    @Test
    fun reminderPickerStartsAtTheNotesReminderDayAndRefusesAPastTime() {
        // Local midnight three days ahead plus 10 × 3 600 000 ms, that is 10:00 on that day.
        val inThreeDays = localMidnight(3) + 10 * 3_600_000
        val note = insert(Notes(title = "Dentist", hasReminder = true, reminderDate = inThreeDays))
        val existing = open(note)
        menu(existing, existing.binding.btnTakeNoteAdd, R.id.menu_take_note_reminder)
        // The date picker starts on the reminder's day, not on today.
        assertEquals(utcMidnightOf(localMidnight(3)), picker<MaterialDatePicker<Long>>(existing).selection)

        // A new note starts at today; today at the current minute is already past.
        val editor = open()
        menu(editor, editor.binding.btnTakeNoteAdd, R.id.menu_take_note_reminder)
        val datePicker = picker<MaterialDatePicker<Long>>(editor)
        assertEquals(utcMidnightOf(localMidnight(0)), datePicker.selection)
        datePicker.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        idle()
        picker<MaterialTimePicker>(editor).requireView().findViewById<View>(R.id.material_timepicker_ok_button)!!.performClick()
        idle()
        assertTrue(views(editor.window.decorView).any { (it as? TextView)?.text?.toString() == "Please choose a future time" })
        assertTrue(alarms.isEmpty())
        assertNull(editor.binding.chipGroup.findViewWithTag<Chip>(REMINDER_CHIP))
        // The new editor is never closed with back, so only the inserted note is stored.
        assertEquals(listOf(note.id), notes().map { it.id })
    }

    @Test
    fun imagesAddedInTheEditorOpenInTheViewerAtTheTappedOne() {
        val editor = open()
        val picked = listOf("content://media/picked/1", "content://media/picked/2")
        picked.forEachIndexed { index, uri ->
            menu(editor, editor.binding.btnTakeNoteAdd, R.id.menu_take_note_image)
            val request = shadowOf(editor).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            // Each picked URI's stream contains the URI's own text, so each copied file can be
            // matched to its source by its content.
            shadowOf(editor.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(uri.toByteArray()))
            shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
            // Waits until the strip holds index + 1 images: 1 after the first pick, 2 after the
            // second.
            waitFor("image copied") { editor.binding.rvTakeNoteImages.adapter!!.itemCount.takeIf { it == index + 1 } }
            Unit
        }
        // Sorting by name is taken to give pick order; the content check on the next line confirms
        // it.
        val files = File(app.filesDir, "images").listFiles()!!.sortedBy { it.name }
        assertEquals(picked, files.map { it.readText() })
        assertEquals(View.VISIBLE, editor.binding.rvTakeNoteImages.visibility)

        val second = waitFor("strip laid out") { editor.binding.rvTakeNoteImages.findViewHolderForAdapterPosition(1) }
        second.itemView.performClick()
        val viewerIntent = shadowOf(editor).nextStartedActivity
        assertEquals(files.map { it.absolutePath }, viewerIntent.getStringArrayListExtra("images"))
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, viewerIntent).setup().get()
        idle()
        assertEquals(2, viewer.binding.vpImages.adapter!!.itemCount)
        // The viewer opens at position 1, the tapped second image, with both images in its pager.
        assertEquals(1, viewer.binding.vpImages.currentItem)

        back(editor)
        // The saved note keeps the copied files' absolute paths, in pick order.
        assertEquals(files.map { it.absolutePath }, waitFor("note saved") { notes().singleOrNull() }.images)
    }

    private fun open(note: Notes? = null, day: Long? = null): TakeNoteActivity {
        val intent = Intent(app, TakeNoteActivity::class.java)
        // Each extra is added only when given; a call with neither opens a blank new note.
        note?.let { intent.putExtra("note", it) }
        day?.let { intent.putExtra("selected_date", it) }
        val activity = Robolectric.buildActivity(TakeNoteActivity::class.java, intent).setup().get()
        // SafeClickListener drops clicks in the first 600 ms of the (simulated) clock.
        idle(1000)
        return activity
    }

    private fun back(activity: AppCompatActivity) {
        activity.onBackPressed()
        // takeIf gives null while the activity is still open.
        waitFor("editor closed") { activity.isFinishing.takeIf { it } }
    }

    /**
     * Idles before clicking, as open does, so the button's click is not dropped; the item is then
     * fired through the popup's listener directly, and the popup is returned so tests can check
     * its items.
     */
    private fun menu(activity: AppCompatActivity, button: View, item: Int): android.widget.PopupMenu {
        idle(1000)
        button.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
        return popup
    }

    private inline fun <reified T> picker(activity: AppCompatActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Reads only the first emission of the DAO flow, a snapshot of the notes at that moment.
     */
    private fun notes() = runBlocking { dao.getAllNotes().first() }

    /**
     * Midnight of today plus the given number of days in the default time zone; negative days go
     * back, so -1 is yesterday.
     */
    private fun localMidnight(days: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Keeps the local calendar date and rebuilds it as UTC midnight: in a zone two hours ahead of
     * UTC, local midnight is 22:00 UTC the day before, and this returns 00:00 UTC of the local
     * date.
     */
    private fun utcMidnightOf(local: Long): Long {
        val day = Calendar.getInstance().apply { timeInMillis = local }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }
}

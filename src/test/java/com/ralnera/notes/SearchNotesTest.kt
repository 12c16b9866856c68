package com.ralnera.notes

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnera.notes.database.AppDatabase
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.search.SearchNotesActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPopupMenu

/** J15: search by title and content after a 600 ms pause in typing (a real java.util.Timer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h1800dp")
class SearchNotesTest {
    private val dao get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotesDao()
    private lateinit var search: SearchNotesActivity

    /** AppDatabase keeps its instance in a static: one left by an earlier test is emptied, and this one is dropped. */
    @Before
    fun emptyDatabase() = runBlocking { dao.deleteAll() }

    @After
    fun dropDatabase() {
        AppDatabase.INSTANCE = null
    }

    @Test
    fun searchMatchesTitleAndContentWithArchivedMatchesUnderTheHeader() {
        add(Notes(title = "Milk run", text = "errands"))
        add(Notes(title = "Ideas", text = "buy MILK"))
        val old = add(Notes(title = "Old milk", archive = true))
        add(Notes(title = "Milk bin", trash = true))
        add(Notes(title = "Bread", text = "flour"))
        open()
        type("milk")
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.ivSearchClear).visibility)
        Thread.sleep(300)
        idle(20)
        assertEquals(emptyList<String>(), titles())
        Thread.sleep(400)
        await(listOf("Ideas", "Milk run", "ARCHIVE", "Old milk")) { titles().let { it.take(2).sorted() + it.drop(2) } }

        // The card menu works from the results too: unarchiving moves the note above the header.
        assertEquals("Unarchive", cardMenu("Old milk", 2))
        await(listOf("Ideas", "Milk run", "Old milk")) { titles().sorted() }
        assertFalse(runBlocking { dao.getSingleNote(old.id) }.archive)
    }

    @Test
    fun noMatchShowsTheEmptyStateAndClearEmptiesTheResults() {
        add(Notes(title = "Milk run"))
        open()
        val empty = search.requireViewById<View>(R.id.tvEmptyAllNotes)
        type("qwerty")
        Thread.sleep(700)
        await(View.VISIBLE) { empty.visibility }
        assertEquals(emptyList<String>(), titles())

        type("milk")
        Thread.sleep(700)
        await(listOf("Milk run")) { titles() }
        assertEquals(View.GONE, empty.visibility)

        val clear = search.requireViewById<View>(R.id.ivSearchClear)
        idle(700)
        clear.performClick()
        assertEquals("", search.requireViewById<EditText>(R.id.etSearchNotes).text.toString())
        assertEquals(View.GONE, clear.visibility)
        Thread.sleep(700)
        await(emptyList<String>()) { titles() }
        await(View.VISIBLE) { empty.visibility }
    }

    private fun add(note: Notes): Notes = note.apply { id = runBlocking { dao.insertNote(note) } }

    private fun open() {
        search = Robolectric.buildActivity(SearchNotesActivity::class.java).setup().get()
        idle(1000)
    }

    private fun type(text: String) {
        search.requireViewById<EditText>(R.id.etSearchNotes).setText(text)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (actual() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(20)
        }
        assertEquals(expected, actual())
    }

    private fun rows(): List<View> = search.requireViewById<RecyclerView>(R.id.rvAllNotes).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { rv.getChildAdapterPosition(it) >= 0 }
            .sortedBy { rv.getChildAdapterPosition(it) }
    }
    private fun titles(): List<String> = rows().map { (it.findViewById<TextView>(R.id.tvNoteTitle) ?: it.requireViewById<TextView>(R.id.tvNoteDate)).text.toString() }

    private fun cardMenu(title: String, itemId: Int): String {
        idle(700)
        rows().first { it.findViewById<TextView>(R.id.tvNoteTitle)?.text?.toString() == title }
            .requireViewById<View>(R.id.ivNoteMore).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.findItem(itemId)
        Shadow.extract<ShadowPopupMenu>(popup).onMenuItemClickListener.onMenuItemClick(item)
        return item.title.toString()
    }
}

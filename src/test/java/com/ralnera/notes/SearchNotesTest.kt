/*
 * Checks the search screen end to end on a Robolectric-built activity: notes are inserted, a query
 * is typed, and results are read only after real sleeps, because the pause runs on a real timer
 * and not on the simulated clock. Each test starts from a fresh database and must call open before
 * it types or reads the list.
 */
package com.ralnera.notes

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.search.SearchNotesActivity
import com.ralnera.notes.ui.activity.search.SearchNotesViewModel
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search by title and content after a 600 ms pause in typing (a real java.util.Timer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h1800dp")
class SearchNotesTest {
    /**
     * Set by open; type and list fail with an uninitialised lateinit error if called before it.
     */
    private lateinit var search: SearchNotesActivity

    @Before
    fun setUp() = freshDatabase()

    @Test
    fun searchMatchesTitleAndContentWithArchivedMatchesUnderTheHeader() {
        insert(Notes(title = "Milk run", text = "errands"))
        insert(Notes(title = "Ideas", text = "buy MILK"))
        val old = insert(Notes(title = "Old milk", archive = true))
        insert(Notes(title = "Milk bin", trash = true))
        insert(Notes(title = "Bread", text = "flour"))
        open()
        type("milk")
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.ivSearchClear).visibility)
        // 300 ms is half of the 600 ms pause, so the list must still be empty here; the next 400
        // ms brings the total to 700, past the pause.
        Thread.sleep(300)
        idle(20)
        assertEquals(emptyList<String>(), list().titles())
        Thread.sleep(400)
        // Matching ignores case and also checks the text, so Ideas matches through "buy MILK",
        // while the trashed Milk bin and Bread stay out. The first two rows are sorted before
        // comparing because this test does not fix their order; the header and the archived row
        // must follow them.
        await(listOf("Ideas", "Milk run", "ARCHIVE", "Old milk")) { list().titles().let { it.take(2).sorted() + it.drop(2) } }

        // The card menu works from the results too: unarchiving moves the note above the header.
        assertEquals("Unarchive", list().cardMenu("Old milk", 2))
        await(listOf("Ideas", "Milk run", "Old milk")) { list().titles().sorted() }
        assertFalse(stored(old.id).archive)

        // Clear empties the query and, after the pause, the results.
        val empty = search.requireViewById<View>(R.id.tvEmptyAllNotes)
        assertEquals(View.GONE, empty.visibility)
        val clear = search.requireViewById<View>(R.id.ivSearchClear)
        tap(clear)
        assertEquals("", search.requireViewById<EditText>(R.id.etSearchNotes).text.toString())
        assertEquals(View.GONE, clear.visibility)
        Thread.sleep(700)
        await(emptyList<String>()) { list().titles() }
        await(View.VISIBLE) { empty.visibility }
    }

    @Test
    fun noMatchShowsTheEmptyState() {
        insert(Notes(title = "Milk run"))
        open()
        type("qwerty")
        Thread.sleep(700)
        // Reads the view model's live value directly, so the test waits for the search itself to
        // produce an empty list before it checks the empty view.
        await(emptyList<Notes>()) { ViewModelProvider(search)[SearchNotesViewModel::class.java].getLiveNotes.value }
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.tvEmptyAllNotes).visibility)
        assertEquals(emptyList<String>(), list().titles())
    }

    private fun open() {
        search = Robolectric.buildActivity(SearchNotesActivity::class.java).setup().get()
        idle(1000)
    }

    private fun type(text: String) {
        search.requireViewById<EditText>(R.id.etSearchNotes).setText(text)
    }

    private fun list(): RecyclerView = search.requireViewById(R.id.rvAllNotes)
}

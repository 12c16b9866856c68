package com.ralnera.notes

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.ralnera.notes.database.AppDatabase
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

// Helpers the tests share: the app's notes store, the main looper, and what a screen shows.

val app: Application get() = RuntimeEnvironment.getApplication()
val dao: NotesDao get() = AppDatabase.getInstance(app).getNotesDao()

/** AppDatabase keeps its instance in a static that outlives each test's app and data dir: each test opens its own. */
fun freshDatabase() {
    AppDatabase.INSTANCE = null
}

/**
 * Robolectric's native runtime looks up its JNI class constants on first use, and two threads that
 * get there together can abort the JVM ("JniConstants: Class not found"). Native-graphics tests do
 * that first use on the test thread, before the app's threads can.
 */
fun initNativeConstants() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

/**
 * WorkManager keeps its instance in statics that outlive each test's app, and runs work only in the
 * app's main process, which it finds by name (unset under Robolectric): the next one made runs work.
 */
fun freshWorkManager() {
    ShadowApplication.setProcessName(app.applicationInfo.processName)
    WorkManagerImpl.setDelegate(null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
}

fun insert(note: Notes): Notes = note.also { it.id = runBlocking { dao.insertNote(it) } }
fun stored(id: Long): Notes = runBlocking { dao.getSingleNote(id) }
fun storedNotes(): List<Notes> = runBlocking(Dispatchers.IO) { dao.getData() }

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [value] gives a result other than null or false: Room and the workers answer on their own threads. */
fun <T> waitFor(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        idle()
        value()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        Thread.sleep(20)
    }
}

/** Polls the main looper, moving its clock on, until actual() gives expected. */
fun <T> await(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 5000
    while (actual() != expected && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        idle(20)
    }
    assertEquals(expected, actual())
}

fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun texts(root: View): List<String> = views(root).mapNotNull { (it as? TextView)?.text?.toString() }

fun RecyclerView.rows(): List<View> =
    (0 until childCount).map { getChildAt(it) }.filter { getChildAdapterPosition(it) >= 0 }.sortedBy { getChildAdapterPosition(it) }

/** Card titles in list order; the archive header row shows its title in tvNoteDate. */
fun RecyclerView.titles(): List<String> =
    rows().map { (it.findViewById<TextView>(R.id.tvNoteTitle) ?: it.requireViewById<TextView>(R.id.tvNoteDate)).text.toString() }

fun RecyclerView.card(title: String): View = rows().first { it.findViewById<TextView>(R.id.tvNoteTitle)?.text?.toString() == title }

/** SafeClickListener drops a click that comes less than 600 ms after the last one. */
fun tap(view: View) {
    idle(700)
    view.performClick()
    idle(50)
}

/** Opens the card's popup menu, picks the item and returns its label. */
fun RecyclerView.cardMenu(title: String, itemId: Int): String {
    val before = ShadowPopupMenu.getLatestPopupMenu()
    tap(card(title).requireViewById(R.id.ivNoteMore))
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    assertTrue(popup !== before)
    val item = popup.menu.findItem(itemId)
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    return item.title.toString()
}

/*
 * Lists archived notes with NotesAdapter and keeps the list current by observing
 * ArchiveViewModel.archiveNotes. Single-note actions (unarchive, copy, trash) go through the
 * activity-scoped MainViewModel, while unarchive-all from the options menu goes through
 * ArchiveViewModel. Each action reports back with a result string, and showResult turns it into an
 * info or error snackbar. The fragment also listens on the event bus between onViewCreated and
 * onDestroyView so it can rebuild the grid when the notes view setting changes.
 */
package com.ralnera.notes.ui.fragments.archive

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import com.ralnera.notes.ui.activity.main.MainViewModel
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.ui.fragments.home.NotesAdapter
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.shareNote
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class ArchiveFragment : Hilt_ArchiveFragment(R.layout.fragment_archive) {

    /**
     * archiveViewModel is scoped to this fragment, while mainViewModel is shared with the host
     * activity and its other fragments.
     */
    private val archiveViewModel: ArchiveViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var notesAdapter: NotesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the unarchive-all item would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view and dropped in onDestroyView, since the handler touches binding.
        GlobalBus.getBus().register(this)
        binding.viewModel = archiveViewModel
        // The adapter callback's action string picks the behaviour: "open" edits the note in
        // TakeNoteActivity, "menu" shows the popup at the tapped anchor view; any other action is
        // ignored.
        notesAdapter = NotesAdapter(mContext) { _, action, note, anchor ->
            when (action) {
                "open" -> requireActivity().startActivity(
                    Intent(requireActivity(), TakeNoteActivity::class.java)
                        .putExtra("selected_date", note.noteDate)
                        .putExtra("note", note)
                )
                "menu" -> showNoteMenu(note, anchor)
            }
        }
        binding.adapter = notesAdapter
        // Tied to viewLifecycleOwner so the observer stops with the view and is not added twice
        // when the view is recreated.
        archiveViewModel.archiveNotes.observe(viewLifecycleOwner) { notesAdapter.setAllNotes(it) }
    }

    private fun showNoteMenu(note: Notes, anchor: View) {
        val delete = SpannableStringBuilder("Delete")
        // The red span covers the whole word, from index 0 to its length.
        delete.setSpan(ForegroundColorSpan(Color.RED), 0, delete.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val popup = PopupMenu(ContextThemeWrapper(mContext, R.style.ToolbarTheme), anchor)
        // Item ids 2 to 5 are the keys the click listener matches on, and each is also its sort
        // order, so the menu shows Unarchive, Make a copy, Share, Delete.
        popup.menu.add(0, 2, 2, "Unarchive")
        popup.menu.add(0, 3, 3, "Make a copy")
        popup.menu.add(0, 4, 4, "Share")
        popup.menu.add(0, 5, 5, delete)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                2 -> {
                    note.archive = false
                    updateNote(note, "Note unarchived")
                }
                // copyNote receives a copy of the note rather than the instance the list shows.
                3 -> mainViewModel.copyNote(note.copy()) { result -> showResult(result, "Made a copy of note") }
                4 -> requireActivity().shareNote(note)
                5 -> {
                    // Moving to trash cancels the alarm and clears every reminder field.
                    mContext.removeReminderNotification(note.id)
                    note.isFavorite = false
                    note.trash = true
                    note.reminderTitle = ""
                    note.reminderDate = 0L
                    note.reminderFired = false
                    note.hasReminder = false
                    updateNote(note, "Moved to trash")
                }
            }
            false
        }
        popup.show()
    }

    private fun updateNote(note: Notes, message: String) {
        mainViewModel.updateNote(note) { showResult(it, message) }
    }

    private fun showResult(result: String, message: String) {
        // Only the exact OPERATION.SUCCESS name counts as success; any other string is shown to
        // the user as the error text.
        if (result == OPERATION.SUCCESS.name) SnackBars.info(binding.root, message)
        else SnackBars.error(binding.root, result)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.archive_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_unarchive_all) {
            archiveViewModel.unArchiveAll { showResult(it, "All notes unarchived") }
            return true
        }
        return false
    }

    @Subscribe
    fun eventFired(msg: EventBusModel) {
        if (msg.whatHappen[0] == "notes view change") {
            // Setting the adapter again reruns setNotesAdapter, which rebuilds the grid with NOTE_VIEW.
            binding.adapter = notesAdapter
        }
    }

    override fun onDestroyView() {
        // Unregistered before the view is destroyed so eventFired cannot touch binding once the
        // view is gone.
        GlobalBus.getBus().unregister(this)
        super.onDestroyView()
    }
}

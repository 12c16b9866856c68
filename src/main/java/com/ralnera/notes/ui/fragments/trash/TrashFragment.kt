/*
 * Trash screen that lists trashed notes. A card's popup restores or permanently deletes one note,
 * and the options menu restores all notes or empties the trash. Notes arrive from TrashViewModel's
 * LiveData into a NotesAdapter. A single restore clears the trash flag and saves through the
 * activity-scoped MainViewModel, while the other actions go through TrashViewModel, and each
 * passes its result string to showResult.
 */
package com.ralnera.notes.ui.fragments.trash

import android.content.Intent
import android.os.Bundle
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
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class TrashFragment : Hilt_TrashFragment(R.layout.fragment_trash) {

    private val trashViewModel: TrashViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so this is the same MainViewModel instance that other
     * screens of that activity use.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var notesAdapter: NotesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view and dropped in onDestroyView, since the handler touches binding.
        GlobalBus.getBus().register(this)
        binding.viewModel = trashViewModel
        notesAdapter = NotesAdapter(mContext) { _, action, note, anchor ->
            when (action) {
                // The editor shows a trashed note read-only.
                "open" -> requireActivity().startActivity(
                    Intent(requireActivity(), TakeNoteActivity::class.java)
                        .putExtra("selected_date", note.noteDate)
                        .putExtra("note", note)
                )
                "menu" -> showNoteMenu(note, anchor)
            }
        }
        binding.adapter = notesAdapter
        // Tied to the view lifecycle, so a recreated view observes afresh and a destroyed view
        // stops receiving lists.
        trashViewModel.trashNotes.observe(viewLifecycleOwner) { notesAdapter.setAllNotes(it) }
    }

    private fun showNoteMenu(note: Notes, anchor: View) {
        // The wrapper applies ToolbarTheme to the popup; the item ids 1 and 2 added below are the
        // ones matched in the click listener.
        val popup = PopupMenu(ContextThemeWrapper(mContext, R.style.ToolbarTheme), anchor)
        popup.menu.add(0, 1, 1, "Restore")
        popup.menu.add(0, 2, 2, "Delete forever")
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                1 -> {
                    // The flag is cleared on the same Notes object the adapter shows, and then
                    // that object is saved.
                    note.trash = false
                    mainViewModel.updateNote(note) { result -> showResult(result, "Note restored") }
                }
                2 -> trashViewModel.deleteNoteForever(note) { result -> showResult(result, "Note deleted") }
            }
            false
        }
        popup.show()
    }

    private fun showResult(result: String, message: String) {
        // Any result other than OPERATION.SUCCESS.name, including TrashViewModel's "Error"
        // fallback, is shown as the message itself, in red.
        if (result == OPERATION.SUCCESS.name) SnackBars.info(binding.root, message)
        else SnackBars.error(binding.root, result)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.trash_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_restore_all -> trashViewModel.restoreAll { showResult(it, "All notes restored") }
            R.id.menu_empty_trash -> trashViewModel.deleteAll { showResult(it, "Trash emptied") }
            else -> return false
        }
        // Only the two trash actions are consumed; other items return false above so they reach
        // other handlers.
        return true
    }

    @Subscribe
    fun eventFired(msg: EventBusModel) {
        if (msg.whatHappen[0] == "notes view change") {
            // Setting the adapter again reruns setNotesAdapter, which rebuilds the grid with NOTE_VIEW.
            binding.adapter = notesAdapter
        }
    }

    override fun onDestroyView() {
        GlobalBus.getBus().unregister(this)
        super.onDestroyView()
    }
}

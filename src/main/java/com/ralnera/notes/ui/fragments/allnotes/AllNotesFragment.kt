/*
 * Shows every note in a staggered grid, sorted by a user-chosen order, with archived notes placed
 * after an ARCHIVE header, and lets each note be opened or acted on from a popup menu. Notes flow
 * from AllNotesViewModel.allNotes into showNotes, which sorts them through getSeparatedNotes,
 * splits archived from unarchived notes and hands the result to the adapter. Note actions write
 * through MainViewModel and report back with snackbars. Favoriting then requests a single-note
 * refresh, which is applied at actionPosition. EventBus messages can also trigger delete, archive
 * or a rebind of the list, but only between registration in onViewCreated and unregistration in
 * onDestroyView.
 */
package com.ralnera.notes.ui.fragments.allnotes

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import com.ralnera.notes.databinding.FragmentAllNotesBinding
import com.ralnera.notes.ui.activity.main.MainViewModel
import com.ralnera.notes.ui.activity.main.Sort
import com.ralnera.notes.ui.activity.search.SearchNoteAdapter
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.shareNote
import com.ralnera.notes.util.start
import com.ralnera.notes.util.binding.BindingUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class AllNotesFragment : Hilt_AllNotesFragment(R.layout.fragment_all_notes) {
  private lateinit var allNotesAdapter: SearchNoteAdapter
  private lateinit var menu: Menu
  /**
   * The starting order, and also the fallback that onOptionsItemSelected uses for any menu id it
   * does not match.
   */
  private var currentSort = Sort.DATE_DES


  private val mainViewModel: MainViewModel by activityViewModels()

  private val allNotesViewModel: AllNotesViewModel by viewModels()

  /**
   * Set on every adapter callback, open or menu, and read later when singleNoteUpdate fires. That
   * later update therefore lands on whichever row was touched last.
   */
  var actionPosition = RecyclerView.NO_POSITION

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    GlobalBus.bus.register(this)
    binding.viewModel = allNotesViewModel
    allNotesAdapter = SearchNoteAdapter(mContext) { position, action, note, noteView ->
      actionPosition = position
      when (action) {
        "open" -> {
          requireActivity().start<TakeNoteActivity>("selected_date" to note.noteDate, "note" to note)
        }
        "menu" -> {
          val span = SpannableStringBuilder("Delete")
          // Colours the whole "Delete" label red, from index 0 to its full length.
          span.setSpan(ForegroundColorSpan(Color.RED), 0, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
          val menu = PopupMenu(ContextThemeWrapper(context, R.style.ToolbarTheme), noteView)
          // The menu item ids 1 to 5 are the keys matched in the click listener below, so the
          // labels and ids must change together.
          menu.menu.add(0, 1, 1, if (note.isFavorite) "Un-favorite" else "Favorite")
          menu.menu.add(0, 2, 2, if (note.archive) "Unarchive" else "Archive")
          menu.menu.add(0, 3, 3, "Make a copy")
          menu.menu.add(0, 4, 4, "Share")
          menu.menu.add(0, 5, 5, span)
          menu.show()
          menu.setOnMenuItemClickListener {
            when (it.itemId) {
              1 -> {
                favoriteNote(note)
              }
              2 -> {
                if (note.archive)
                  unArchiveNote(note)
                else
                  archiveNote(note)
              }
              3 -> {
                copyNote(note)
              }
              4 -> {
                requireActivity().shareNote(note)
              }
              5 -> {
                deleteNote(note)
              }
            }
            // Returning false leaves the click unconsumed, whichever action ran.
            false
          }
        }
      }
    }
    allNotesAdapter.showAllNotes = true
    binding.adapter = allNotesAdapter
    observeData()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.all_notes_menu, menu)
    this.menu = menu
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The sort parent item only opens its submenu, so it is handed back unhandled and the checked
    // state is left alone.
    if (item.itemId == R.id.menu_all_note_sort) return false
    //this is based on user choice
    menu.getItem(0)?.subMenu?.forEach { it.isChecked = false }
    item.isChecked = true
    currentSort = when (item.itemId) {
      R.id.menu_newest_first -> Sort.NEWEST_FIRST
      R.id.menu_oldest_first -> Sort.OLDEST_FIRST
      R.id.menu_title_asc -> Sort.TITLE_ASC
      R.id.menu_title_dec -> Sort.TITLE_DES
      else -> Sort.DATE_DES
    }

    // The stored notes are sorted and grouped again, so archived ones stay under the header.
    allNotesViewModel.allNotes.value?.let { showNotes(it) }
    return true
  }


  private fun observeData() {
    allNotesViewModel.getAllNotes()
    allNotesViewModel.allNotes.observe(viewLifecycleOwner) { showNotes(it) }


    //update single note adapter item
    mainViewModel.singleNoteUpdate.observe(viewLifecycleOwner) {
      // Depends on actionPosition still pointing at the row whose note was refreshed, as it does
      // when favoriteNote is what requested the refresh.
      allNotesAdapter.updateNote(actionPosition, it)
    }

  }

  private fun showNotes(notes: List<Notes>) {
    lifecycleScope.launch {
      // toMutableList gives a separate list, so the in-place sort never reorders the ViewModel's
      // own list.
      val noteList = getSeparatedNotes(notes.toMutableList())
      //unarchived notes first, then an ARCHIVE header followed by the archived ones
      val tempList = arrayListOf<Notes>()
      withContext(Dispatchers.IO) {
        // The filters keep the sorted order inside each group. For example, sorted [A,
        // B(archived), C] becomes [A, C, header, B].
        val unArchiveNotes = noteList.filter { !it.archive }
        val archiveNotes = noteList.filter { it.archive }
        tempList.addAll(unArchiveNotes)
        if (archiveNotes.isNotEmpty())
          // The header is added only when at least one archived note exists. It carries id -1 and
          // noteDate -1 and is never saved through the ViewModel here.
          tempList.add(Notes(noteDate = -1L, createdTime = 0L, updatedTime = 0L, title = "ARCHIVE", archive = true).apply { id = -1L })
        tempList.addAll(archiveNotes)
      }
      // The list is cleared before the new one is set, so the new order is laid out afresh.
      allNotesAdapter.allNotes = arrayListOf()
      allNotesAdapter.allNotes = tempList

      // Runs 100 ms later on the main thread, after the adapter already holds the new list. The
      // cast assumes the grid uses StaggeredGridLayoutManager and throws otherwise.
      Handler(Looper.getMainLooper()).postDelayed({
        //refresh staggered grid position
        binding.rvAllNotes.apply {
          (layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
          invalidateItemDecorations()
        }
      }, 100)
    }
  }

  suspend fun getSeparatedNotes(notes: MutableList<Notes>): MutableList<Notes> {
    // Sorts in place on the IO dispatcher and returns the same list object. Kotlin's sortBy is
    // stable, so notes with equal keys keep their incoming order.
    withContext(Dispatchers.IO) {
      when (currentSort) {
        Sort.DATE_DES -> notes.sortByDescending { it.noteDate }
        Sort.DATE_ASC -> notes.sortBy { it.noteDate }
        Sort.TITLE_ASC -> notes.sortBy { it.title }
        Sort.TITLE_DES -> notes.sortByDescending { it.title }
        // Uses the same ordering as DATE_DES, and OLDEST_FIRST below matches DATE_ASC.
        Sort.NEWEST_FIRST -> notes.sortByDescending { it.noteDate }
        Sort.OLDEST_FIRST -> notes.sortBy { it.noteDate }
      }
    }

    return notes
  }

  fun archiveNote(note: Notes) {
    // Changes the passed note object directly before saving it, so the instance the adapter holds
    // shows the new flag whether or not the update succeeds.
    note.archive = true
    mainViewModel.updateNote(note) {
      if (it == OPERATION.SUCCESS.name) {
        SnackBars.info(binding.root, "Note archived")
      } else {
        SnackBars.error(binding.root, it)
      }
    }
  }

  fun unArchiveNote(note: Notes) {
    note.archive = false
    mainViewModel.updateNote(note) {
      if (it == OPERATION.SUCCESS.name) {
        SnackBars.info(binding.root, "Note unarchived")
      } else {
        SnackBars.error(binding.root, it)
      }
    }
  }

  fun copyNote(note: Notes) {
    // A data-class copy with every field the same, handed to MainViewModel.copyNote, which
    // produces the copy.
    val copiedNote = note.copy()
    mainViewModel.copyNote(copiedNote) {
      if (it == OPERATION.SUCCESS.name) {
        SnackBars.info(binding.root, "Made a copy of note")
      } else {
        SnackBars.error(binding.root, it)
      }
    }
  }

  fun favoriteNote(note: Notes) {
    // Toggles the flag instead of setting it, so the same menu item both favorites and
    // un-favorites.
    note.isFavorite = !note.isFavorite
    mainViewModel.updateNote(note) {
      if (it == OPERATION.SUCCESS.name) {
        // On success, reloads this note by id so the singleNoteUpdate observer can redraw just its
        // row.
        mainViewModel.getSingleNotes(note.id)
      } else {
        SnackBars.error(binding.root, it)
      }
    }
  }

  fun deleteNote(note: Notes) {
    // Cancels any scheduled reminder for the note before it is trashed. The reminder fields are
    // then cleared so the trashed note carries no reminder.
    mContext.removeReminderNotification(note.id)
    note.isFavorite = false
    note.trash = true
    note.reminderTitle = ""
    note.reminderDate = 0
    note.reminderFired = false
    note.hasReminder = false
    mainViewModel.updateNote(note) {
      if (it == OPERATION.SUCCESS.name) {
        SnackBars.info(binding.root, "Moved to trash")
      } else {
        SnackBars.error(binding.root, it)
      }
    }
  }

  @Subscribe
  fun eventFired(msg: EventBusModel) {
    // Index 0 holds the action name and index 1 the payload. The payload is cast to Notes, which
    // throws if another type is sent with these actions.
    if (msg.whatHappen[0] == "delete") {
      deleteNote(msg.whatHappen[1] as Notes)
    } else if (msg.whatHappen[0] == "archive") {
      archiveNote(msg.whatHappen[1] as Notes)
    } else if (msg.whatHappen[0] == "notes view change") {
      // Rebinds the grid through BindingUtils with the current adapter when the note view mode
      // changes elsewhere.
      BindingUtils.bindNoteListAdapter(binding.rvAllNotes, allNotesAdapter)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unregistering here stops bus events from reaching handlers that use binding after the view
    // is gone.
    GlobalBus.bus.unregister(this)
  }

}

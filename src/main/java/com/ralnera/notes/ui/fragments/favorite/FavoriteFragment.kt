/*
 * Shows the favorite notes in a list and handles the actions offered on each row.
 * FavoriteViewModel loads the notes into a NotesAdapter. Each row click either opens the editor or
 * shows a popup menu whose choices change the note and save it through the activity-scoped
 * MainViewModel. actionPosition keeps the last touched row, so a later single-note update from
 * MainViewModel lands on that row. Delete, archive and list-layout messages also arrive through
 * GlobalBus while the view exists.
 */
package com.ralnera.notes.ui.fragments.favorite

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import com.ralnera.notes.ui.activity.main.MainViewModel
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.ui.fragments.home.NotesAdapter
import com.ralnera.notes.util.ShowProgress
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.shareNote
import com.ralnera.notes.util.start
import com.ralnera.notes.util.binding.BindingUtils

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.fragment_favorite) {


    private val favoriteViewModel: FavoriteViewModel by viewModels()
    private val mainViewModel : MainViewModel by activityViewModels()

    private lateinit var notesAdapter: NotesAdapter

    /**
     * Holds -1 until the first row callback. Each callback overwrites it before acting, and the
     * singleNoteUpdate observer reads it to choose which row to refresh.
     */
    var actionPosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Makes this fragment receive options-menu callbacks from its host.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration is paired with the unregister in onDestroyView. eventFired touches binding,
        // so it must only receive events while the view exists.
        GlobalBus.bus.register(this)
        ShowProgress.initDialog(mContext)
        binding.viewModel = favoriteViewModel

        setUpRv()
        observeFavoriteNotes()
    }

    private fun setUpRv() {
        // The callback receives the row position, an action string ("menu" or "open"), the row's
        // note and the clicked view, which anchors the popup.
        notesAdapter =
            NotesAdapter(mContext) { position, action, note, view ->
                actionPosition = position

                when (action) {
                    "menu" -> {

                        // The span covers the whole word, from 0 to its length, so the Delete item
                        // is drawn in red.
                        val builderDelete: SpannableStringBuilder = SpannableStringBuilder("Delete")
                        val foregroundColorRed = ForegroundColorSpan(Color.RED)
                        builderDelete.setSpan(
                            foregroundColorRed,
                            0,
                            builderDelete.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        // Wrapping the context applies the toolbar style to the popup.
                        val contextWrapper = ContextThemeWrapper(mContext, R.style.ToolbarTheme)
                        val popupMenu = PopupMenu(contextWrapper, view)
                        // Item ids 1 to 5 match the branches of the click listener below. The
                        // first title follows the current state, so a note already marked favorite
                        // offers "Un-favorite".
                        popupMenu.menu.add(
                            0,
                            1,
                            1,
                            if (note.isFavorite) "Un-favorite" else "Favorite"
                        )
                        popupMenu.menu.add(0, 2, 2, "Archive")
                        popupMenu.menu.add(0, 3, 3, "Make a copy")
                        popupMenu.menu.add(0, 4, 4, "Share")
                        popupMenu.menu.add(0, 5, 5, builderDelete)
                        popupMenu.show()
                        popupMenu.setOnMenuItemClickListener {
                            when (it.itemId) {
                                1 ->{
                                    favoriteNote(note)
                                }
                                2 -> {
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

                            // Returns false, so the click is not reported as consumed.
                            false

                        }
                    }
                    "open" -> {
                        // Opens the editor with the note passed as intent extras
                        requireActivity().start<TakeNoteActivity>(
                            "selected_date" to note.noteDate,
                            "note" to note
                        )
                    }
                }
            }



        binding.adapter = notesAdapter
    }

    private fun observeFavoriteNotes() {
        // Requests the load first; the list arrives later through favoriteNotes.
        favoriteViewModel.getFavoritesNotes()
        favoriteViewModel.favoriteNotes.observe(viewLifecycleOwner, Observer {

            notesAdapter.setAllNotes(it)

        })

        mainViewModel.singleNoteUpdate.observe(viewLifecycleOwner,Observer{
            // Replaces the row at the remembered position with the updated note. If another row
            // was touched in between, this targets that newer row.
            notesAdapter.updateNote(actionPosition, it)
        })
    }


    /**
     * Sets the flag on the adapter's own note object, then saves it. The callback's string is
     * compared with OPERATION.SUCCESS.name, and any other value is shown as the error message.
     */
    fun archiveNote(note:Notes){
        note.archive = true
        mainViewModel.updateNote(note) {

            if (it == OPERATION.SUCCESS.name) {
                SnackBars.info(
                    binding.root,
                    "Note archived"
                )

            } else {
                SnackBars.error(binding.root, it)
            }

        }
    }

    fun copyNote(note:Notes){
        // Passes note.copy() rather than the row's object to the copy operation.
        mainViewModel.copyNote(note.copy()){
            if (it == OPERATION.SUCCESS.name) {
                SnackBars.info(
                    binding.root,
                    "Made a copy of note"
                )


            } else {
                SnackBars.error(binding.root, it)
            }

        }
    }

    fun favoriteNote(note:Notes){
        // Toggles the flag in place. Success is silent, and only a failure shows a snackbar.
        note.isFavorite = !note.isFavorite
        mainViewModel.updateNote(note) {

            if (it != OPERATION.SUCCESS.name) {
                SnackBars.error(binding.root, it)
            }

        }
    }

    fun deleteNote(note:Notes){
        // The reminder notification is cancelled by id first. The note then goes to trash
        // unfavorited, with every reminder field reset.
        mContext.removeReminderNotification(note.id)

        note.isFavorite = false
        note.trash = true
        note.reminderTitle = ""
        note.reminderDate = 0L
        note.reminderFired = false
        note.hasReminder = false
        mainViewModel.updateNote(note) {

            if (it == OPERATION.SUCCESS.name) {
                SnackBars.info(
                    binding.root,
                    "Moved to trash"
                )
            } else {
                SnackBars.error(binding.root, it)
            }

        }
    }


    @Subscribe
    public fun eventFired(msg: EventBusModel) {
        // whatHappen[0] names the event. For "delete" and "archive", whatHappen[1] is cast to
        // Notes, so it must hold a note.
        if (msg.whatHappen[0] != "update not event") {

            if(msg.whatHappen[0] == "delete"){

                deleteNote(msg.whatHappen[1] as Notes)


            }else if(msg.whatHappen[0] == "archive"){

                archiveNote(msg.whatHappen[1] as Notes)

            }else if (msg.whatHappen[0] == "notes view change") {
                // Rebinds the list through BindingUtils when the notes view mode changes.
                BindingUtils.bindNoteListAdapter(
                    binding.rvFavoriteNotes,
                    notesAdapter
                )


            }
        }
    }


    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no bus event reaches a destroyed binding.
        GlobalBus.bus.unregister(this)
        super.onDestroyView()
    }


}

package com.ralnera.notes.ui.activity.search

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import com.ralnera.notes.databinding.ActivitySearchNotesBinding
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.getClr
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.setSafeOnClickListener
import com.ralnera.notes.util.setVisible
import com.ralnera.notes.util.shareNote
import com.ralnera.notes.util.start
import com.ralnera.notes.util.ad.BannerAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

/**
 * A class representing the Search Notes screen.
 */
@AndroidEntryPoint
class SearchNotesActivity : Hilt_SearchNotesActivity() {
    internal val searchNotesViewModel: SearchNotesViewModel by viewModels()
    private lateinit var searchNoteAdapter: SearchNoteAdapter
    internal var timer: Timer? = null

    /** The actionPosition property in this class will be used to get the note details from position*/
    internal var actionPosition = -1

    /**
     * The layout resource used as content view for this activity.
     * @return Int  returns the layout resource id of this activity.
     */
    override fun getLayoutResId(): Int = R.layout.activity_search_notes

    /**
     * A callback function that is called when the activity is first created.
     * @param savedInstanceState Bundle? Bundle object containing the activity's previous state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the activity's
        // whole lifetime, including while paused.
        GlobalBus.getBus().register(this)

        //set search note view model in activity
        binding.viewModel = searchNotesViewModel

        //set up action bar
        setUpActionbar()

        //set up recycler view
        setUpRv()

        //observe data from database
        observeData()

        //on text changes
        binding.etSearchNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // show clear button on text
                val searchQuery = binding.etSearchNotes.text.toString().trim()
                binding.ivSearchClear.setVisible(searchQuery.isNotEmpty())
                //delay for 600ms to search notes in database
                timer?.cancel()
                // Each keystroke cancels the pending search and starts a new timer, so a search
                // only runs once typing pauses for 600 ms. The task runs on the Timer's own
                // thread, not the main thread.
                timer = Timer()
                timer?.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // The query was captured when the key was typed. An empty or all-blank
                            // query clears the results instead of searching.
                            if(searchQuery.isEmpty()) {
                                searchNotesViewModel.setEmptyNotes()
                            } else {
                                searchNotesViewModel.searchNotes(searchQuery)
                            }
                        }
                    },
                    600)
            }

            override fun afterTextChanged(text: Editable?) {}
        })

        //clear search view text when click on clear button
        binding.ivSearchClear.setSafeOnClickListener {
            // Clearing the text fires onTextChanged, which hides the clear button and empties the
            // results after the delay.
            binding.etSearchNotes.setText("")
        }

        //set up admob
        BannerAd.attachView(binding.searchAdView).loadBannerAd()
    }

    /**
     * A function that set up the actionBar
     */
    private fun setUpActionbar() {
        binding.searchNoteToolbar.setNavigationIconTint(getClr(R.color.black))
        setSupportActionBar(binding.searchNoteToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.searchNoteToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * A function that show search results in recycler view
     */
    private fun setUpRv() {
        //search note adapter initialization
        searchNoteAdapter = SearchNoteAdapter(mContext) { position, action, note, view ->
            // Get the position of the clicked view within the adapter.
            actionPosition = position
            when (action) {
                // Proceeds to TakeNoteActivity if user click on any note.
                "open" -> {
                    // The note's date is sent as its own extra next to the note.
                    start<TakeNoteActivity>("selected_date" to note.noteDate, "note" to note)
                }

                "menu" -> {
                    // The red span covers the whole "Delete" text, so only that menu entry is
                    // coloured.
                    val spannableStrDelete: Spannable = SpannableStringBuilder("Delete")
                    spannableStrDelete.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        spannableStrDelete.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    val popup = PopupMenu(
                        ContextThemeWrapper(mContext, R.style.ToolbarTheme), view
                    )
                    // Item ids 1 to 5 are matched in the click listener below. The order argument
                    // keeps them in the same sequence.
                    popup.menu.add(0, 1, 1, if (note.isFavorite) "Un-favorite" else "Favorite")
                    popup.menu.add(0, 2, 2, if (note.archive) "Unarchive" else "Archive")
                    popup.menu.add(0, 3, 3, "Make a copy")
                    popup.menu.add(0, 4, 4, "Share")
                    popup.menu.add(0, 5, 5, spannableStrDelete)

                    //show popup menu
                    popup.show()

                    //handle popup item click
                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            1 -> { favoriteNote(note) }
                            // Archive toggles based on the note's current flag, matching the label
                            // shown when the menu was built.
                            2 -> { if (note.archive) unArchiveNote(note) else archiveNote(note)}
                            3 -> { copyNote(note) }
                            4 -> { shareNote(note) }
                            5 -> { deleteNote(note) }
                        }
                        // Returning false reports the click as not consumed by this listener.
                        false
                    }
                }
            }
        }

        /** set show all notes flag true on the adapter */
        searchNoteAdapter.showAllNotes = true

        //set search note adapter in recycler view
        binding.adapter = searchNoteAdapter
    }

    /**
     * A function that observes the data from the SearchNotesViewModel and updates the UI accordingly.
     */
    private fun observeData() {
        //get Search notes and observe data
        searchNotesViewModel.getLiveNotes.observe(this) { notes ->
            lifecycleScope.launch {
                // The list is built on the IO dispatcher and then handed to the adapter back on
                // the main thread. Order is unarchived notes, then an optional header, then
                // archived notes.
                val bindingList = ArrayList<Notes>()
                withContext(Dispatchers.IO) {
                    val allNotes = notes.filter { !it.archive }
                    val archiveNotes = notes.filter { it.archive }
                    bindingList.addAll(allNotes)
                    // The header, with id -1L, is added only when at least one archived note
                    // matched. This avoids an empty ARCHIVE section.
                    if (archiveNotes.isNotEmpty()){
                        // header item placed before the archived notes
                        bindingList.add(Notes(noteDate = -1L, title = "ARCHIVE", archive = true).apply { id = -1L })
                    }
                    bindingList.addAll(archiveNotes)
                }
                // update data in search note adapter
                searchNoteAdapter.allNotes = ArrayList()
                searchNoteAdapter.allNotes = bindingList

                //refresh the staggered grid spans and decorations after the list update
                Handler(Looper.getMainLooper()).postDelayed({
                    (binding.rvAllNotes.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
                    binding.rvAllNotes.invalidateItemDecorations()
                }, 100)
            }
        }

        //update the changed note in search note adapter
        searchNotesViewModel.singleNoteUpdate.observe(this) {
            // actionPosition comes from the last adapter click. The refreshed note is written back
            // at that slot, and only favoriteNote triggers this reload.
            searchNoteAdapter.updateNote(actionPosition, it)
        }
    }

    /**
     * A function that allows to user to archive note
     * @param note Notes note data
     */
    internal fun archiveNote(note: Notes) {
        //update archive status in database
        note.archive = true
        searchNotesViewModel.updateNote(note) { operation ->
            if(operation == OPERATION.SUCCESS.name) {
                SnackBars.info(binding.root,"Note archived")
            } else SnackBars.error(binding.root, operation)
        }
    }

    /**
     * A function that allows to user to un-archive note
     * @param note Notes note data
     */
    internal fun unArchiveNote(note: Notes) {
        //update un-archive status in database
        note.archive = false
        searchNotesViewModel.updateNote(note) { operation ->
            if(operation == OPERATION.SUCCESS.name) {
                SnackBars.info(binding.root,"Note unarchived")
            } else SnackBars.error(binding.root, operation)
        }
    }

    /**
     * A function that allows to user to make a copy of a note
     * @param note Notes note data
     */
    internal fun copyNote(note: Notes) {
        //copy note and set properties
        val copyNote = note.copy()

        //insert copy note in database
        searchNotesViewModel.copyNote(copyNote) { operation ->
            if(operation == OPERATION.SUCCESS.name) {
                SnackBars.info(binding.root,"Made a copy of note")
            } else SnackBars.error(binding.root, operation)
        }
    }

    /**
     * A function that allows to user to set favourite of a note
     * @param note Notes note data
     */
    internal fun favoriteNote(note: Notes) {
        //update favorite status in database
        note.isFavorite = !note.isFavorite
        // The flag is flipped in place before saving. On success, the note is reloaded so the
        // singleNoteUpdate observer refreshes its grid item.
        searchNotesViewModel.updateNote(note) {
            if(it == OPERATION.SUCCESS.name) {
                searchNotesViewModel.getSingleNotes(note.id)
            } else SnackBars.error(binding.root, it)
        }
    }

    /**
     * A function that allows to user to delete note
     * @param note Notes note data
     */
    internal fun deleteNote(note: Notes) {
        //remove notification of note before deleting it
        mContext.removeReminderNotification(note.id)
        //update reminder status in database
        note.isFavorite = false
        // Deleting is a move to trash, not a removal. Favorite status and all reminder fields are
        // reset together, after the pending notification was cancelled above.
        note.trash = true
        note.reminderTitle = ""
        note.reminderDate = 0
        note.reminderFired = false
        note.hasReminder = false
        searchNotesViewModel.updateNote(note) {
            if(it == OPERATION.SUCCESS.name) {
                SnackBars.info(binding.root, "Moved to trash")
            } else SnackBars.error(binding.root, it)
        }
    }

    /**
     * A function that handles the event fired by the EventBus.
     * @param msg  containing a list of actions to be performed and the note object.
     */
    @Subscribe
    fun eventFired(msg: EventBusModel) {
        // whatHappen[0] names the action and whatHappen[1] must be a Notes, otherwise the cast
        // throws. Unknown actions are ignored.
        if (msg.whatHappen[0] == "delete") {
            deleteNote(msg.whatHappen[1] as Notes)
        } else if (msg.whatHappen[0] == "archive"){
            archiveNote(msg.whatHappen[1] as Notes)
        } else if (msg.whatHappen[0] == "unarchive"){
            unArchiveNote(msg.whatHappen[1] as Notes)
        }
    }

    /**
     * A Method which is called when the activity is destroyed.
     */
    override fun onDestroy() {
        // The banner is destroyed first, alongside the pause and resume calls that follow the
        // activity lifecycle.
        binding.searchAdView.destroy()
        // Unregistered before super.onDestroy so no event reaches this activity after it is torn
        // down.
        GlobalBus.getBus().unregister(this)
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * A Method which is called when the activity is paused.
     */
    override fun onPause() {
        binding.searchAdView.pause()
        super.onPause()
    }

    /**
     * A callback function that is called when the activity is resumed.
     */
    override fun onResume() {
        binding.searchAdView.resume()
        super.onResume()
    }

}

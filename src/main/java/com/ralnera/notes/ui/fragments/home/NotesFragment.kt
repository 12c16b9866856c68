/*
 * Shows the notes for one calendar day and lets the user open, favorite, archive, copy, share or
 * trash them. The fragment writes selectedDate on NotesViewModel from calendar taps, the today
 * menu item and the decorated-dates observer. It observes changeSelectionDate to move the
 * highlight, scroll the calendar and request that day's notes, which reach the adapter through
 * getLiveNotes. Edits go through the activity-scoped MainViewModel, and a refreshed note comes
 * back via singleNoteUpdate into the row recorded in actionPosition. GlobalBus events, delivered
 * between onViewCreated and onDestroyView, trigger refreshes, archiving, calendar-mode switches
 * and adapter rebinding.
 */
package com.ralnera.notes.ui.fragments.home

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
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.BaseFragment
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import com.ralnera.notes.databinding.FragmentNotesBinding
import com.ralnera.notes.ui.activity.main.MainViewModel
import com.ralnera.notes.ui.activity.search.SearchNotesActivity
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.binding.BindingUtils
import com.ralnera.notes.util.decorator.CommonDecorator
import com.ralnera.notes.util.decorator.EventDecorator
import com.ralnera.notes.util.decorator.OneDayDecorator
import com.ralnera.notes.util.decorator.TodayDecorator
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.setSafeOnClickListener
import com.ralnera.notes.util.shareNote
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class NotesFragment :
    Hilt_NotesFragment(R.layout.fragment_notes), ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Lazy, so the decorator is built on first use in setUpCalendarView, when mContext is
     * available.
     */
    private val oneDayDecorator by lazy { OneDayDecorator(mContext) }
    private val noteViewModel: NotesViewModel by viewModels()
    /**
     * Activity-scoped, so singleNoteUpdate and the update callbacks are shared with the host
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var notesAdapter:NotesAdapter
    /**
     * -1 means no row has been clicked yet; otherwise it keeps the position of the last adapter
     * callback, which is where singleNoteUpdate results are written.
     */
    internal var actionPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view and dropped again in onDestroyView.
        GlobalBus.getBus().register(this)
        binding.viewModel = noteViewModel
        // setUpNotes must run before observeData, because the getLiveNotes and singleNoteUpdate
        // observers use the lateinit notesAdapter.
        setUpNotes()
        observeData()
        setUpCalendarView()
        binding.btnAddNote.setSafeOnClickListener {
            // The selected day goes as epoch millis under "selected_date", or null when nothing is
            // selected yet.
            requireActivity().startActivity(
                Intent(
                    requireActivity(), TakeNoteActivity::class.java
                ).putExtra(
                    "selected_date", noteViewModel.changeSelectionDate.value?.date?.time
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                requireActivity().startActivity(Intent(requireActivity(), SearchNotesActivity::class.java))
                return true
            }

            R.id.menu_today -> {
                CalendarDay.today().also { noteViewModel.selectedDate = it }
                return true
            }
        }
        // Returning false for other ids leaves them to other menu handlers.
        return false
    }

    private fun observeData() {
        noteViewModel.loadDecorateNotes()
        noteViewModel.decorateNotes.observe(viewLifecycleOwner) {
            // Earlier EventDecorators are removed first, so each reload replaces the dots rather
            // than stacking new decorators on old ones.
            noteViewModel.eventDecoratedList.forEach { binding.eventsCalendar.removeDecorator(it) }
            noteViewModel.eventDecoratedList.clear()
            val dates: MutableList<CalendarDay> = mutableListOf()
            // Each emitted value is treated as epoch millis and turned into a CalendarDay.
            for (i in it) {
                dates.add(CalendarDay.from(java.util.Date(i)))
            }
            EventDecorator(mContext, dates).also { decorator ->
                noteViewModel.eventDecoratedList.add(decorator)
                binding.eventsCalendar.addDecorators(decorator)
                // Re-assigns the selection: the current day if one exists, otherwise today.
                noteViewModel.changeSelectionDate.value?.let { calendarDay ->
                    noteViewModel.selectedDate = calendarDay
                } ?: kotlin.run {
                    noteViewModel.selectedDate = CalendarDay.today()
                }
            }

        }

        noteViewModel.changeSelectionDate.observe(viewLifecycleOwner) {
            // Only one TodayDecorator is kept; the previous one is removed before the new day is
            // highlighted.
            noteViewModel.lastSelectedDayDecor?.let { binding.eventsCalendar.removeDecorator(it) }
            noteViewModel.lastSelectedDayDecor = TodayDecorator(mContext, CalendarDay.from(it.date))
            binding.eventsCalendar.addDecorator(noteViewModel.lastSelectedDayDecor!!)
            // Makes the calendar reapply all decorators after the add and remove above.
            binding.eventsCalendar.invalidateDecorators()
            binding.eventsCalendar.setCurrentDate(it, true)
            // Loads the notes for the chosen day by its millis value; results arrive in
            // getLiveNotes.
            noteViewModel.getAllNotes(it.date.time)
        }
        noteViewModel.getLiveNotes.observe(viewLifecycleOwner) {
            notesAdapter.setAllNotes(it)
        }

        mainViewModel.singleNoteUpdate.observe(viewLifecycleOwner) {
            // With no prior click the update is ignored; otherwise it replaces the row at the last
            // clicked position.
            if (actionPosition != -1) notesAdapter.updateNote(actionPosition, it)

        }

    }

    private fun setUpNotes() {
        // The callback gives the row position, an action key ("open" or "menu"), the note and the
        // anchor view.
        notesAdapter = NotesAdapter(mContext) { position, s, notes, view ->
            actionPosition = position
            when (s) {
                "open" -> {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(), TakeNoteActivity::class.java
                        ).putExtra("selected_date", notes.noteDate)
                            .putExtra("note", notes)
                    )
                }
                "menu" -> {
                    val text = SpannableStringBuilder("Delete")
                    // The red span covers the whole "Delete" label, from 0 to its length.
                    text.setSpan(
                        ForegroundColorSpan(Color.RED), 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    val popup = PopupMenu(ContextThemeWrapper(context, R.style.ToolbarTheme), view)
                    // Item ids 1 to 5 match the branches in the click listener below. The first
                    // label depends on the note's current favorite state.
                    popup.menu.add(0, 1, 1, if (notes.isFavorite) "Un-favorite" else "Favorite")
                    popup.menu.add(0, 2, 2, "Archive")
                    popup.menu.add(0, 3, 3, "Make a copy")
                    popup.menu.add(0, 4, 4, "Share")
                    popup.menu.add(0, 5, 5, text)
                    popup.show()
                    popup.setOnMenuItemClickListener { clickedItem ->
                        when (clickedItem.itemId) {
                            1 -> {
                                favoriteNote(notes)
                            }
                            2 -> {
                                archiveNote(notes)
                            }
                            3 -> {
                                copyNote(notes)
                            }
                            4 -> {
                                requireActivity().shareNote(notes)

                            }
                            5 -> {
                                deleteNote(notes)
                            }
                        }
                        // Returns false, so the click is reported as not consumed.
                        false
                    }

                }

            }
        }
        binding.setAdapter(notesAdapter)
    }

    internal fun archiveNote(notes: Notes) {
        // The passed note itself is changed before it is saved.
        notes.archive = true
        mainViewModel.updateNote(notes) {
            if (it == OPERATION.SUCCESS.name)
                SnackBars.info(binding.root, "Note archived")
            else SnackBars.error(binding.root, it)
        }
    }

    internal fun copyNote(notes: Notes) {
        // The copy, not the original object, is handed to MainViewModel.
        val copiedNote = notes.copy()
        mainViewModel.copyNote(copiedNote) {
            if (it == OPERATION.SUCCESS.name)
                SnackBars.info(binding.root, "Made a copy of note")
            else SnackBars.error(binding.root, it)
        }
    }

    internal fun favoriteNote(notes: Notes) {
        // On success the note is fetched again by id, so singleNoteUpdate redraws its row with the
        // new favorite state.
        notes.isFavorite = !notes.isFavorite
        mainViewModel.updateNote(notes) {
            if (it == OPERATION.SUCCESS.name)
                mainViewModel.getSingleNotes(notes.id)
            else SnackBars.error(binding.root, it)
        }
    }

    internal fun deleteNote(notes: Notes) {
        // The scheduled reminder notification is cancelled before the reminder fields are cleared.
        mContext.removeReminderNotification(notes.id)
        notes.isFavorite = false
        // Moving to trash is a flag update, not a row removal; favorite and all reminder fields
        // are reset with it.
        notes.trash = true
        notes.reminderTitle = ""
        notes.reminderDate = 0
        notes.reminderFired = false
        notes.hasReminder = false
        mainViewModel.updateNote(notes) {
            if (it == OPERATION.SUCCESS.name)
                SnackBars.info(binding.root, "Moved to trash")
            else SnackBars.error(binding.root, it)
        }

    }

    private fun setUpCalendarView() {
        binding.eventsCalendar.also {
            // Only a stored "week" value selects WEEKS; "month", a missing key or any other value
            // gives MONTHS.
            it.state().edit().setCalendarDisplayMode(
                if (PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("calendar_mode", "month") == "week"
                ) CalendarMode.WEEKS else CalendarMode.MONTHS
            ).commit()
            it.setDateTextAppearance(R.style.CustomDayTextAppearanceDated)
            it.setHeaderTextAppearance(R.style.CustomDayTextAppearanceHeader)
            it.setWeekDayTextAppearance(R.style.CustomDayTextAppearance)
            it.addDecorators(CommonDecorator(mContext), oneDayDecorator)
            // Today is selected on setup, and each later calendar tap replaces the selection.
            CalendarDay.today().also { today ->
                noteViewModel.selectedDate = today
                it.setOnDateChangedListener { _, date, _ ->
                    noteViewModel.selectedDate = date
                }
            }
        }

    }

    override fun onDestroyView() {
        // Matches the register call in onViewCreated, so bus events stop once the view is gone.
        GlobalBus.getBus().unregister(this)
        super.onDestroyView()
    }

    /**
     * whatHappen[0] is the event key and whatHappen[1] its payload, cast by branch. A payload of
     * the wrong type throws ClassCastException. Unknown keys are ignored.
     */
    @Subscribe
    fun eventFired(eventBusModel: EventBusModel) {
        when {
            eventBusModel.whatHappen[0] == "update not event" -> {
                // Refetches one note by id; the result updates the row through singleNoteUpdate.
                mainViewModel.getSingleNotes(eventBusModel.whatHappen[1] as Long)
            }
            eventBusModel.whatHappen[0] == "delete" -> {
                SnackBars.info(binding.root, "Moved to trash")
            }
            eventBusModel.whatHappen[0] == "archive" -> {
                archiveNote(eventBusModel.whatHappen[1] as Notes)
            }
            eventBusModel.whatHappen[0] == "calendar mode change" -> {
                binding.eventsCalendar.also {
                    // Applies the same "calendar_mode" preference rule as setUpCalendarView.
                    it.state().edit().setCalendarDisplayMode(
                        if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                .getString("calendar_mode", "month") == "week"
                        ) CalendarMode.WEEKS else CalendarMode.MONTHS
                    ).commit()
                }
            }
            eventBusModel.whatHappen[0] == "notes view change" -> {
                // Binds the existing adapter to the recycler view again, keeping its current
                // notes.
                BindingUtils.bindNoteListAdapter(binding.rvNotes, notesAdapter)
            }
        }
    }

}

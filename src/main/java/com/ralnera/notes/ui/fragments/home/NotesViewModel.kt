/*
 * Keeps calendar home-screen state as LiveData: the chosen CalendarDay, the notes for one date and
 * the Long list from getDecorateNotes. Setting selectedDate feeds changeSelectionDate; both
 * loaders collect repository flows on Dispatchers.IO and assign each result on the main thread, as
 * LiveData.value requires.
 */
package com.ralnera.notes.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.util.decorator.EventDecorator
import com.ralnera.notes.util.decorator.TodayDecorator

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class NotesViewModel @Inject constructor(
    private val notesRepository: NotesRepository
) : ViewModel() {

    private val _selectedDate = MutableLiveData<CalendarDay>()
    /**
     * Re-emits each posted day unchanged, so observers see the same values as _selectedDate.
     */
    internal val changeSelectionDate: LiveData<CalendarDay> = _selectedDate.switchMap {
        liveData {
            emit(it)
        }
    }

    internal var eventDecoratedList: MutableList<EventDecorator> = arrayListOf()
    internal var lastSelectedDayDecor: TodayDecorator? = null

    internal var selectedDate: CalendarDay? = null
        set(value) {
            field = value
            // Null is stored but not posted, so changeSelectionDate keeps its last day; postValue
            // allows setting off the main thread.
            value?.let { _selectedDate.postValue(it) }
        }


    private var _allNotes = MutableLiveData<List<Notes>>()
    var getLiveNotes: LiveData<List<Notes>> = _allNotes
    private var allNotesJob: Job? = null
    /**
     * The previous job is cancelled first, so an older date's notes cannot overwrite those of the
     * latest requested date.
     */
    internal fun getAllNotes(date: Long) {
        // Collection continues until another date is asked for or viewModelScope is cleared, so
        // later emissions for this date keep updating getLiveNotes.
        allNotesJob?.cancel()
        allNotesJob = viewModelScope.launch(Dispatchers.IO) {
            notesRepository.getAllNotes(date).collect {
                withContext(Dispatchers.Main) {
                    _allNotes.value = it
                }

            }
        }

    }

    private var _decorateNotes = MutableLiveData<List<Long>>()
    internal var decorateNotes: LiveData<List<Long>> = _decorateNotes
    internal fun loadDecorateNotes() {
        // Unlike getAllNotes, no job is kept here, so the collector runs until viewModelScope is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            notesRepository.getDecorateNotes().collect {
                withContext(Dispatchers.Main) {
                    _decorateNotes.value = it
                }

            }
        }
    }

}

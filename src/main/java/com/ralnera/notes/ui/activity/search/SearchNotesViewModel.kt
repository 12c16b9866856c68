/*
 * Holds the search screen's results: a query collects the repository's result flow into a LiveData
 * the screen observes, and clearing cancels that collection and posts an empty list. Updates,
 * copies and single-note reads go to the repository in viewModelScope, and a note read by id comes
 * back through singleNoteUpdate.
 */
package com.ralnera.notes.ui.activity.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * setEmptyNotes and searchNotes are called from a Timer thread. onDone callbacks run on the main
 * thread.
 */
@HiltViewModel
class SearchNotesViewModel @Inject constructor(
    private val searchNotesRepository: SearchNotesRepository
) : ViewModel() {

    private val _liveNotes = MutableLiveData<List<Notes>>()
    val getLiveNotes: LiveData<List<Notes>> = _liveNotes

    val singleNoteUpdate: LiveData<Notes> = searchNotesRepository.getSingleNote()

    private var searchJob: Job? = null

    fun setEmptyNotes() {
        searchJob?.cancel()
        // postValue is used because setValue needs the main thread; the cancel above keeps a
        // running collection from replacing the empty list.
        _liveNotes.postValue(emptyList())
    }

    /**
     * Only the newest query keeps collecting, so results of an older query cannot replace it.
     */
    fun searchNotes(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchNotesRepository.searchNotes(query).collect {
                // Assigning value directly is allowed because collection runs in viewModelScope on
                // the main thread.
                _liveNotes.value = it
            }
        }
    }

    fun updateNote(note: Notes, onDone: (String) -> Unit) {
        viewModelScope.launch {
            searchNotesRepository.update(note, onDone)
        }
    }

    fun copyNote(note: Notes, onDone: (String) -> Unit) {
        viewModelScope.launch {
            searchNotesRepository.copyNote(note, onDone)
        }
    }

    fun getSingleNotes(id: Long) {
        viewModelScope.launch {
            searchNotesRepository.getSingleNote(id)
        }
    }
}

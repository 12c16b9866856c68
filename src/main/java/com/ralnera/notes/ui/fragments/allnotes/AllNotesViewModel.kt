/*
 * Holds the note list for the screen in LiveData, filled only once getAllNotes runs: it collects
 * the repository flow on the IO dispatcher until the ViewModel is cleared, and each call starts
 * one more collector.
 */
package com.ralnera.notes.ui.fragments.allnotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllNotesViewModel @Inject constructor(private val allNotesRepository: AllNotesRepository): ViewModel() {

    private var _allNotes = MutableLiveData<List<Notes>>()

    var allNotes: LiveData<List<Notes>> = _allNotes

    internal fun getAllNotes(): Job = viewModelScope.launch(Dispatchers.IO) {
        allNotesRepository.getAllNotes().collect {
            // LiveData's value may only be set on the main thread, so each emitted list is handed
            // back there before being stored.
            withContext(Dispatchers.Main) {
                _allNotes.value = it
            }
        }
    }
}

/*
 * Backs the trash screen. trashNotes streams trashed notes from TrashRepository, and each action
 * launches its repository call in viewModelScope and turns the nullable result into a string for
 * the caller.
 */
package com.ralnera.notes.ui.fragments.trash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every onDone runs on the main thread.
 */
@HiltViewModel
class TrashViewModel @Inject constructor(private val trashRepository: TrashRepository) : ViewModel() {

    /**
     * Collects from the database while observed.
     */
    val trashNotes: LiveData<List<Notes>> = trashRepository.trashNotes.asLiveData()

    fun deleteNoteForever(note: Notes, onDone: (String) -> Unit) {
        viewModelScope.launch {
            // A null result becomes "Error", which TrashFragment.showResult shows as an error; any
            // non-null string is passed on unchanged.
            trashRepository.deleteNoteForever(note) { onDone(it ?: "Error") }
        }
    }

    fun restoreAll(onDone: (String) -> Unit) {
        viewModelScope.launch {
            trashRepository.restoreAll { onDone(it ?: "Error") }
        }
    }

    /**
     * Empties the trash; notes outside it stay.
     */
    fun deleteAll(onDone: (String) -> Unit) {
        viewModelScope.launch {
            trashRepository.deleteAll { onDone(it ?: "Error") }
        }
    }
}

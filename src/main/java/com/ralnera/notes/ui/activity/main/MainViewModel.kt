package com.ralnera.notes.ui.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the list screens of MainActivity. viewModelScope runs on the main thread and Room's
 * suspend calls move to its own threads, so every onDone is called on the main thread.
 */
@HiltViewModel
class MainViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    val singleNoteUpdate: LiveData<Notes?> = mainRepository.getSingleNote()

    fun updateNote(note: Notes, onDone: (String) -> Unit) {
        viewModelScope.launch {
            mainRepository.update(note, onDone)
        }
    }

    fun copyNote(note: Notes, onDone: (String) -> Unit) {
        viewModelScope.launch {
            mainRepository.copyNote(note, onDone)
        }
    }

    /**
     * The note read by id arrives through singleNoteUpdate.
     */
    fun getSingleNotes(id: Long) {
        viewModelScope.launch {
            mainRepository.getSingleNote(id)
        }
    }
}

/*
 * Exposes archived notes from ArchiveRepository as LiveData and runs unarchive-all inside
 * viewModelScope, so that work is cancelled when the ViewModel is cleared; the caller gets a
 * result string through onDone.
 */
package com.ralnera.notes.ui.fragments.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ArchiveViewModel @Inject constructor(private val archiveRepository: ArchiveRepository) : ViewModel() {

    /**
     * Collects from the database while observed.
     */
    val archiveNotes: LiveData<List<Notes>> = archiveRepository.getArchiveNotes().asLiveData()

    /**
     * onDone runs on the main thread.
     */
    fun unArchiveAll(onDone: (String) -> Unit) {
        // viewModelScope uses the main dispatcher by default, so ArchiveRepository.unArchiveAll is
        // started from the main thread.
        viewModelScope.launch {
            archiveRepository.unArchiveAll(onDone)
        }
    }
}

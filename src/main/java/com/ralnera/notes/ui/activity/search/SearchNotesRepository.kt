/*
 * Serves the search screen from NotesDao: pattern searches come back as a Flow, updates and copies
 * are reported through a callback, and one note loaded by id is shared through LiveData.
 */
package com.ralnera.notes.ui.activity.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchNotesRepository @Inject constructor(private val notesDao: NotesDao) {

    private var _singleNote = MutableLiveData<Notes>()

    /**
     * The query gets % on both sides before it reaches the DAO, so "cat" becomes "%cat%".
     */
    internal fun searchNotes(searchQuery: String): Flow<List<Notes>> = notesDao.searchNotes("%$searchQuery%")

    /**
     * Exceptions are not rethrown: onDone gets SUCCESS's name, the exception message, or "Error"
     * when the message is null; copyNote reports the same way.
     */
    internal suspend fun update(note: Notes, onDone: (String) -> Unit) {
        try {
            notesDao.updateNote(note)
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            onDone(e.message ?: "Error")
        }
    }


    suspend fun copyNote(note: Notes, onDone: (String) -> Unit) {
        try {
            notesDao.insertNote(note)
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            onDone(e.message ?: "Error")
        }
    }

    internal fun getSingleNote(): LiveData<Notes> {
        return _singleNote
    }

    /**
     * postValue allows this to run off the main thread, and observers of getSingleNote() then
     * receive the loaded note.
     */
    suspend fun getSingleNote(id: Long) {
        _singleNote.postValue(notesDao.getSingleNote(id))
    }

}

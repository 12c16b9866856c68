package com.ralnera.notes.ui.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Main repository class implementations showed here
 *
 * @property notesDao define the collection for which data handle by the Notes database
 */
class MainRepository @Inject constructor(
    private val notesDao: NotesDao
) {

    /**
     * Single note data
     *
     */
    private var _singleNote = MutableLiveData<Notes?>()

    /**
     * Update note
     *
     * @param note Notes data
     * @param onDone Callback on database operation done
     */
    internal suspend fun update(note: Notes, onDone: (operation: String) -> Unit) {
        try {
            notesDao.updateNote(note)
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            // Failures are reported through the callback instead of being thrown, so onDone gets
            // either OPERATION.SUCCESS.name or error text, and a message-less exception reports
            // "Error" rather than null.
            onDone(e.message ?: "Error")
        }
    }

    /**
     * Copy the note and made new entry
     *
     * @param note Notes data
     * @param onDone Callback on database operation done
     */
    suspend fun copyNote(note: Notes, onDone: (operation: String) -> Unit) {
        try {
            notesDao.insertNote(note)
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            onDone(e.message ?: "Error")
        }
    }

    /**
     * Getter for the single note live data
     *
     * @return Live data for the single note
     */
    internal fun getSingleNote(): LiveData<Notes?> {
        return _singleNote
    }

    /**
     * Getter for the single notes from the database
     *
     * @param id Long ID for the the note return
     */
    suspend fun getSingleNote(id: Long) {
        // postValue can be called off the main thread; if several values are posted before the
        // main thread runs, observers see only the last one.
        _singleNote.postValue(notesDao.getSingleNote(id = id))
    }

    /**
     * Getter for all the notes as the stream of the flow
     *
     * @return List of the notes live data
     */
    fun getLiveNotes(): Flow<List<Notes>> {
        // Drops an emission equal to the previous list, so re-emitting the same query result does
        // not push an identical list to collectors.
        return notesDao.getLiveNotes()
            .distinctUntilChanged()
    }
}

/*
 * Reads favorite notes from the DAO and runs the bulk unarchive, reporting its outcome through a
 * callback string.
 */
package com.ralnera.notes.ui.fragments.favorite

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FavoriteRepository @Inject constructor(
    private val notesDao: NotesDao
) {

    internal fun getFavoriteNotes(): Flow<List<Notes>> {
        // Identical consecutive lists are suppressed, so collectors react only to changes.
        return notesDao.getFavoriteNotes().distinctUntilChanged()
    }

    internal suspend fun unArchiveAll(onDone: (message: String) -> Unit) {
        return try {
            notesDao.unArchiveAll()
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            // Failures never propagate; the callback gets the message, or "Error" if none.
            onDone(e.message ?: "Error")
        }
    }

}

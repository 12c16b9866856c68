/*
 * Reads archived notes as a flow that skips a list equal to the one before, and runs the DAO's
 * unArchiveAll, reporting the result through a callback instead of throwing.
 */
package com.ralnera.notes.ui.fragments.archive

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ArchiveRepository(private val notesDao: NotesDao) {

    internal fun getArchiveNotes(): Flow<List<Notes>> {
        return notesDao.getArchiveNotes().distinctUntilChanged()
    }

    internal suspend fun unArchiveAll(onDone: (String) -> Unit) {
        try {
            notesDao.unArchiveAll()
            onDone(OPERATION.SUCCESS.name)
        } catch (e: Exception) {
            // A failure whose exception has no message is reported as the plain text Error.
            onDone(e.message ?: "Error")
        }
    }
}

/*
 * Wraps the notes DAO for the trash screen, exposing trashed notes as a flow and three suspend
 * operations that report their outcome through a callback.
 */
package com.ralnera.notes.ui.fragments.trash

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.database.entities.OPERATION
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class TrashRepository(private val notesDao: NotesDao) {

    /**
     * A new flow is built on each read, and distinctUntilChanged drops any emission equal to the
     * previous list.
     */
    internal val trashNotes: Flow<List<Notes>>
        get() {
            return notesDao.getTrashNotes().distinctUntilChanged()
        }

    /**
     * The callback gets OPERATION.SUCCESS.name when the DAO call returns, and otherwise the
     * exception message, or "Error" if it has none. restoreAll and deleteAll report the same way.
     */
    internal suspend fun deleteNoteForever(note: Notes, onDone: (operation: String?) -> Unit) {
        try {
            notesDao.deleteNote(note)
            onDone(OPERATION.SUCCESS.name)
        } catch (exception: Exception) {
            onDone(exception.message ?: "Error")
        }
    }

    internal suspend fun restoreAll(onDone: (operation: String?) -> Unit) {
        try {
            notesDao.restoreAll()
            onDone(OPERATION.SUCCESS.name)
        } catch (exception: Exception) {
            onDone(exception.message ?: "Error")
        }
    }

    internal suspend fun deleteAll(onDone: (operation: String?) -> Unit) {
        try {
            notesDao.removeAllData()
            onDone(OPERATION.SUCCESS.name)
        } catch (exception: Exception) {
            onDone(exception.message ?: "Error")
        }
    }
}

package com.ralnera.notes.ui.fragments.allnotes

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class AllNotesRepository @Inject constructor(private val notesDao: NotesDao) {
    internal fun getAllNotes(): Flow<List<Notes>> {
        // Drops emissions equal to the previous list, so observers see only real changes.
        return notesDao.getAllNotes().distinctUntilChanged()
    }
}

package com.ralnera.notes.ui.fragments.allnotes

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AllNotesRepository @Inject constructor(private val notesDao: NotesDao) {
    internal fun getAllNotes(): Flow<List<Notes>> {
        // No distinctUntilChanged: the fragment changes the emitted notes in place before saving
        // them, so the saved list would compare equal to the last one and never reach the screen.
        return notesDao.getAllNotes()
    }
}

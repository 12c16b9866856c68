package com.ralnera.notes.ui.fragments.allnotes

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AllNotesRepository @Inject constructor(private val notesDao: NotesDao) {
    internal fun getAllNotes(): Flow<List<Notes>> {
        // Every emission reaches the screen, also one equal to the last: the fragment changes the
        // emitted notes in place before saving them.
        return notesDao.getAllNotes()
    }
}

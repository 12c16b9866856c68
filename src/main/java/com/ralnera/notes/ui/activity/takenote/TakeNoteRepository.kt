/*
 * Passes note inserts and updates straight to NotesDao; TakeNoteViewModel.saveNote writes the row
 * id from insertNote back into the note's id.
 */
package com.ralnera.notes.ui.activity.takenote

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes

class TakeNoteRepository(private val notesDao: NotesDao) {

    /**
     * Returns the new row id.
     */
    suspend fun insertNote(note: Notes): Long = notesDao.insertNote(note)

    suspend fun updateNote(note: Notes) = notesDao.updateNote(note)
}

package com.ralnera.notes.ui.fragments.home

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import kotlinx.coroutines.flow.Flow

class NotesRepository(private val notesDao: NotesDao) {

    /**
     * Notes whose reminder falls within the day that starts at date.
     */
    internal fun getAllNotes(date: Long): Flow<List<Notes>> = notesDao.getSelectedDayNotes(date)

    internal fun getDecorateNotes(): Flow<List<Long>> = notesDao.getDecorateNotes()
}

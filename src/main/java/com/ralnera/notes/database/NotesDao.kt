/*
 * Declares the Room operations on the Notes table, filtering on the flags onTrash, onArchive,
 * onReminder and isPinned. Reads that return Flow emit again whenever the table changes, while
 * suspend methods run once. getData blocks, so it must be called off the main thread, as the
 * cleanup worker does.
 */
package com.ralnera.notes.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ralnera.notes.database.entities.Notes

import kotlinx.coroutines.flow.Flow

@Dao
interface NotesDao {

    //region Update and Insert Notes

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNotes(notes:List<Notes> )

    @Update
    suspend fun updateNote(notes: Notes)

    /**
     * On a key conflict the insert is skipped and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNote(notes: Notes):Long

    //endregion


    //region Read Notes

    @Query("select * from Notes where id = :id")
    suspend fun getSingleNote(id: Long): Notes

    /**
     * A non-zero onReminder marks a set reminder, and ascending order puts the earliest value
     * first.
     */
    @Query("select * from Notes where onReminder != 0 AND onTrash =0 ORDER BY onReminder ASC;")
    suspend fun getReminderNotes():List<Notes>

    @Query("Select * from Notes where (onArchive = 0 AND onTrash = 0) ORDER BY orderByPinned DESC;")
    fun getLiveNotes(): Flow<List<Notes>>

    @Query("Select * from Notes where onTrash = 0 ORDER BY orderByPinned DESC;")
    fun getAllNotes(): Flow<List<Notes>>

    @Query("Select * from Notes where (onArchive = 1 AND onTrash = 0) ORDER BY orderByPinned DESC ")
    fun getArchiveNotes(): Flow<List<Notes>>

    @Query("Select * from Notes where (onTrash = 1) ORDER BY orderByPinned DESC;")
    fun getTrashNotes(): Flow<List<Notes>>

    /**
     * Selects only notes that are archived, not trashed and pinned, sorted alphabetically by
     * title.
     */
    @Query("Select * from Notes where (onArchive = 1 AND onTrash = 0) AND isPinned = 1 ORDER BY noteTitle ASC;")
    fun getFavoriteNotes(): Flow<List<Notes>>

    /**
     * The caller must supply the LIKE wildcards; for example, "%milk%" matches any title or
     * content containing milk.
     */
    @Query("SELECT * FROM Notes WHERE (noteTitle LIKE :searchQuery OR noteContent LIKE :searchQuery) AND onTrash = 0 ORDER BY orderByPinned DESC")
    fun searchNotes(searchQuery:String):Flow<List<Notes>>

    @Query("SELECT * FROM NOTES")
    fun getData():List<Notes>

    @Query("SELECT onReminder from Notes where onReminder != 0 AND onTrash = 0")
    fun getDecorateNotes():Flow<List<Long>>

    /**
     * BETWEEN is inclusive, so for date = 0 this returns non-trashed reminders from 0 to 86400000,
     * one day in milliseconds, earliest first.
     */
    @Query("Select * from Notes where  onTrash = 0 AND onReminder != 0 AND onReminder between :date and :date+86400000 ORDER BY onReminder ASC")
    fun getSelectedDayNotes(date:Long):Flow<List<Notes>>

    //endregion


    //region Delete Notes

    @Delete
    suspend fun deleteNote(notes: Notes)

    /**
     * Empties only the trash, while deleteAll wipes every row.
     */
    @Query("DELETE FROM Notes where onTrash = 1")
    suspend fun removeAllData()

    @Query("DELETE FROM NOTES")
    suspend fun deleteAll()

    //endregion


    //region Other Notes Related

    @Query("UPDATE Notes SET onArchive = 0 where onArchive = 1 AND onTrash = 0")
    suspend fun unArchiveAll()

    @Query("UPDATE Notes SET onTrash = 0 where onTrash = 1")
    suspend fun restoreAll()

    //endregion
}

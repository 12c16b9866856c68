/*
 * Room entity for one note holding timestamps, title and text, location, a colour pair, media
 * paths, label names, and archive, trash, pin and reminder flags. Several properties are stored
 * under different column names set by ColumnInfo.
 */
package com.ralnera.notes.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralnera.notes.R
import java.io.Serializable

@Entity(tableName = "Notes")
data class Notes(
        var noteDate: Long = System.currentTimeMillis(),
        var createdTime: Long = System.currentTimeMillis(),
        var updatedTime: Long = System.currentTimeMillis(),
        @ColumnInfo(name = "noteTitle") var title: String = "",
        @ColumnInfo(name = "noteContent") var text: String = "",
        var location: String = "",
        var color: List<Int> = mutableListOf(R.color.color_1 , R.color.dark_color_1),
        var images: List<String> = ArrayList(),
        var audios: List<String> = ArrayList(),
        @ColumnInfo(name = "onArchive") var archive: Boolean = false,
        @ColumnInfo(name = "onTrash") var trash: Boolean = false,
        @ColumnInfo(name = "isPinned") var isFavorite: Boolean = false,
        @ColumnInfo(name = "orderByPinned") var hasPin: Boolean = false,
        var reminderTitle: String = "",
        @ColumnInfo(name = "onReminder") var reminderDate: Long = 0L,
        var reminderFired: Boolean = false,
        var hasReminder: Boolean = false,
        var labels: List<String> = ArrayList()
) : Serializable {
    /**
     * Declared outside the constructor, so equals and copy skip it; with autoGenerate, Room
     * assigns the value on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true) var id = 0L

}

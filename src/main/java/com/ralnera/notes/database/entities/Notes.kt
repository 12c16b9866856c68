package com.ralnera.notes.database.entities

import com.ralnera.notes.R
import java.io.Serializable

data class Notes(
        var noteDate: Long = System.currentTimeMillis(),
        var createdTime: Long = System.currentTimeMillis(),
        var updatedTime: Long = System.currentTimeMillis(),
        var title: String = "",
        var text: String = "",
        var location: String = "",
        var color: List<Int> = mutableListOf(R.color.color_1 , R.color.dark_color_1),
        var images: List<String> = ArrayList(),
        var audios: List<String> = ArrayList(),
        var archive: Boolean = false,
        var trash: Boolean = false,
        var isFavorite: Boolean = false,
        var hasPin: Boolean = false,
        var reminderTitle: String = "",
        var reminderDate: Long = 0L,
        var reminderFired: Boolean = false,
        var hasReminder: Boolean = false,
        var labels: List<String> = ArrayList()
) : Serializable {
    /**
     * Not a constructor property, so equals, hashCode and copy ignore it.
     */
    var id = 0L

}

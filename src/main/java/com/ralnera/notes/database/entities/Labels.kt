/*
 * Serializable label holding a name and an id.
 */
package com.ralnera.notes.database.entities

import java.io.Serializable

data class Labels(
        var labelName: String,
)  : Serializable {
    /**
     * Declared outside the constructor, so data-class equals ignores it.
     */
    var id: Long = 0L
        private set
}

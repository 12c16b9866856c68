/*
 * Outcome of a note action: either a reminder time or an error message.
 */
package com.ralnera.notes.interfaces

sealed class TakeNoteActions {
    data class ReminderSet(val reminderTime: Long): TakeNoteActions()
    data class Error(val error: String): TakeNoteActions()
}

/*
 * Handles the broadcast fired when a note's reminder is due. On an IO coroutine it loads the note
 * by id, marks it as fired and saves it. When that job completes, it shows a notification for the
 * note. It then sends a local "reminder fired" broadcast carrying the same note id, so in-app
 * listeners can react.
 */
package com.ralnera.notes.core.service

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralnera.notes.R
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.util.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NoteReminderBroadCast : Hilt_NoteReminderBroadCast() {
    @Inject
    lateinit var notesDao: NotesDao

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base class injects notesDao during this call, so it must run before the
        // DAO is used.
        super.onReceive(context, intent)
        // Broadcasts with any other action are ignored.
        if (intent?.action != context?.getString(R.string.reminder_of_note_action)) return
        val noteId = intent?.getStringExtra("note_id")
        var note: Notes? = null
        CoroutineScope(Dispatchers.IO + Job()).launch {
            // A missing id falls back to looking up 0L. If no note is found, nothing is updated.
            note = notesDao.getSingleNote(noteId?.toLong() ?: 0L)
            note?.reminderFired = true
            note?.let {
                notesDao.updateNote(it)
            }
        }.invokeOnCompletion {
            val notificationHelper = NotificationHelper(
                context, note?.title?.takeIf { !it.isNullOrEmpty() } ?: "Take Notes",
                note?.text?.takeIf { !it.isNullOrEmpty() } ?: "Take Notes",
                note
            )
            val builder = notificationHelper.channelNotification
            notificationHelper.manager
                ?.notify(
                    note?.id?.toInt() ?: System.currentTimeMillis().toInt(),
                    builder.build()
                )
            val intent = Intent()
            intent.putExtra("note_id", noteId)
            intent.action = "reminder fired"
            // Sent through LocalBroadcastManager, so only receivers in this process see it.
            val broadCast = LocalBroadcastManager.getInstance(context!!)
            broadCast.sendBroadcast(intent)
        }
    }
}

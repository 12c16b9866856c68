package com.ralnera.notes.core.worker

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.ralnera.notes.core.worker.BackupWorker.Companion.FILE_FOLDERS
import com.ralnera.notes.core.worker.BackupWorker.Companion.NOTES_ENTRY
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.database.entities.Notes
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a zip written by BackupWorker from the "selected_zip" Uri: its images and audios go back
 * under filesDir and its notes into the database (same ids replace). Outputs "error" on failure.
 */
@HiltWorker
class RestoreWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val notesDao: NotesDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            var notes: List<Notes>? = null
            val uri = Uri.parse(inputData.getString("selected_zip"))
            ZipInputStream(applicationContext.contentResolver.openInputStream(uri)).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    val folder = entry.name.substringBefore('/')
                    if (entry.name == NOTES_ENTRY) {
                        notes = Gson().fromJson(zip.reader().readText(), Array<Notes>::class.java).toList()
                    } else if (folder in FILE_FOLDERS && !entry.isDirectory) {
                        // Only the file name is kept, so an entry can never point outside its folder.
                        val target = File(File(applicationContext.filesDir, folder).apply { mkdirs() }, File(entry.name).name)
                        target.outputStream().use { zip.copyTo(it) }
                    }
                }
            }
            val restored = notes ?: return@withContext Result.failure(workDataOf("error" to "Not a Take Notes backup"))
            notesDao.insertAllNotes(restored)
            Result.success()
        } catch (e: Exception) {
            Result.failure(workDataOf("error" to (e.message ?: "Restore failed")))
        }
    }
}

/*
 * Builds the backup archive on the IO dispatcher, reading all notes through NotesDao and streaming
 * media files straight into the zip. Any exception is caught and becomes a failure result that
 * carries its message.
 */
package com.ralnera.notes.core.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.util.AUDIO_FOLDER
import com.ralnera.notes.util.BACKUP_FOLDER
import com.ralnera.notes.util.IMAGE_FOLDER
import com.ralnera.notes.util.ZIP_FILE
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes every note as JSON plus the files of the image and audio folders into
 * filesDir/backup/Take Notes Backup.zip. Outputs "path" and "time" (epoch millis as digits), or
 * "error".
 */
@HiltWorker
class BackupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val notesDao: NotesDao
) : CoroutineWorker(context, params) {

    companion object {
        /** Zip entry names, shared with RestoreWorker. */
        const val NOTES_ENTRY = "notes.json"
        /**
         * Both the backup and the restore check entry names against this list, so a folder added
         * here is written and read back.
         */
        val FILE_FOLDERS = listOf(IMAGE_FOLDER, AUDIO_FOLDER)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val zip = File(applicationContext.filesDir, "$BACKUP_FOLDER/$ZIP_FILE")
            // Creates the backup folder on first use; an archive already there is overwritten by
            // outputStream.
            zip.parentFile?.mkdirs()
            // use closes the stream on success or exception, which also writes the zip's central
            // directory.
            ZipOutputStream(zip.outputStream()).use { out ->
                out.putNextEntry(ZipEntry(NOTES_ENTRY))
                out.write(Gson().toJson(notesDao.getData()).toByteArray())
                // A folder that does not exist makes listFiles return null, and it is skipped.
                // Each putNextEntry closes the entry before it, so file bytes go to the right
                // entry.
                FILE_FOLDERS.forEach { folder ->
                    File(applicationContext.filesDir, folder).listFiles()?.forEach { file ->
                        out.putNextEntry(ZipEntry("$folder/${file.name}"))
                        file.inputStream().use { it.copyTo(out) }
                    }
                }
            }
            // The time is taken after the zip is closed, so it marks the end of the backup.
            Result.success(workDataOf("path" to zip.path, "time" to System.currentTimeMillis().toString()))
        } catch (e: Exception) {
            Result.failure(workDataOf("error" to (e.message ?: "Backup failed")))
        }
    }
}

/*
 * Runs as a Hilt-injected background job that deletes image files no note still references. doWork
 * moves the cleanup onto the IO dispatcher. The cleanup reads every note row through the DAO,
 * gathers their image strings, then walks the app's images folder and deletes each file not
 * listed.
 */
package com.ralnera.notes.core.worker

import android.content.Context
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralnera.notes.database.NotesDao

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class DatabaseUpdateWorkManager @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    val notesDao: NotesDao
) : CoroutineWorker(context, workerParameters) {

    private val TAG = "DatabaseUpdateWorkManag"

    override suspend fun doWork(): Result {
        return try {
            // getData is a blocking query, so it stays off the main thread here; errors inside the
            // cleanup are caught and logged there and never reach this catch.
            withContext(Dispatchers.IO) {
                deleteExtraImagesFromStorage()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    // Removes files in the images directory that no stored note references
    private fun deleteExtraImagesFromStorage(){
        try {
            val images = mutableListOf<String>()
            notesDao.getData().forEach {
                images.addAll(it.images)
            }
            File(context.filesDir, "images").listFiles()?.toMutableList()?.forEach {
                // A file survives only if its full path string equals an entry in some note's
                // images list.
                if (it.path !in images){
                    it.delete()
                }
            }

        } catch (e: Exception) {
            Log.e("DataUpdateWorkManager", "deleteExtraImagesFromStorage: ${e.message}")
        }
    }


}

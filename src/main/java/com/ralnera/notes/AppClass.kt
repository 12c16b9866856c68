package com.ralnera.notes

import androidx.hilt.work.HiltWorkerFactory
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp

import com.ralnera.notes.core.worker.DatabaseUpdateWorkManager
import com.ralnera.notes.util.NOTE_VIEW
import com.ralnera.notes.util.changeTheme

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
class AppClass : Hilt_AppClass(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Same reading as SettingsFragment: the stored value is lowercased before changeTheme.
        changeTheme(prefs.getString("theme", "light")?.lowercase() ?: "light")
        NOTE_VIEW = if (prefs.getString("notes_view", "grid") == "grid") 2 else 1
        // Removes image files that no note references any more.
        WorkManager.getInstance(this)
            .enqueue(OneTimeWorkRequestBuilder<DatabaseUpdateWorkManager>().build())
    }

    // The workers take a NotesDao, so WorkManager must create them through Hilt's factory.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}

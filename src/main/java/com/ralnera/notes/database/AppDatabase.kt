/*
 * Declares the Room database that holds the Notes table and hands out one shared instance per
 * process.
 */
package com.ralnera.notes.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ralnera.notes.database.entities.Notes

@Database(entities = [Notes::class], version = 1)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {

    abstract fun getNotesDao(): NotesDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            // Locking on the companion together with the volatile field means concurrent first
            // callers build only one database, and later callers get the stored one.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // With no migrations supplied, a schema version change rebuilds the tables and
                    // drops stored notes.
                    instance = Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        "notes_database"
                    ).fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }

}

/*
 * Hilt module that gives the app one database and one DAO taken from it, both singleton-scoped, so
 * every injection point shares them.
 */
package com.ralnera.notes.di

import android.app.Application
import com.ralnera.notes.database.AppDatabase
import com.ralnera.notes.database.NotesDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The same instance that AppDatabase.getInstance hands to callers outside Hilt.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase = AppDatabase.getInstance(application)

    /**
     * Takes the singleton database, so the DAO comes from that one instance.
     */
    @Provides
    @Singleton
    fun provideNotesDao(appDatabase: AppDatabase): NotesDao = appDatabase.getNotesDao()
}

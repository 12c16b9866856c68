/*
 * Hilt module that builds the four screen repositories around NotesDao. The providers are
 * unscoped, so each injection gets a new repository, while the DAO inside is the singleton one
 * from DatabaseModule.
 */
package com.ralnera.notes.di

import com.ralnera.notes.database.NotesDao
import com.ralnera.notes.ui.activity.takenote.TakeNoteRepository
import com.ralnera.notes.ui.fragments.archive.ArchiveRepository
import com.ralnera.notes.ui.fragments.home.NotesRepository
import com.ralnera.notes.ui.fragments.trash.TrashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    fun provideArchiveRepository(notesDao: NotesDao): ArchiveRepository = ArchiveRepository(notesDao)

    @Provides
    fun provideNotesRepository(notesDao: NotesDao): NotesRepository = NotesRepository(notesDao)

    @Provides
    fun provideTakeNoteRepository(notesDao: NotesDao): TakeNoteRepository = TakeNoteRepository(notesDao)

    @Provides
    fun provideTrashRepository(notesDao: NotesDao): TrashRepository = TrashRepository(notesDao)
}

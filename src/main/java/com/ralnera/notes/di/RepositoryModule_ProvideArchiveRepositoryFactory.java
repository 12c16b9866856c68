package com.ralnera.notes.di;

import com.ralnera.notes.database.NotesDao;
import com.ralnera.notes.ui.fragments.archive.ArchiveRepository;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class RepositoryModule_ProvideArchiveRepositoryFactory {
  public static ArchiveRepository provideArchiveRepository(NotesDao notesDao) {
    return RepositoryModule.INSTANCE.provideArchiveRepository(notesDao);
  }
}

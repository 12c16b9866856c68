package com.ralnera.notes.di;

import com.ralnera.notes.database.NotesDao;
import com.ralnera.notes.ui.fragments.home.NotesRepository;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class RepositoryModule_ProvideNotesRepositoryFactory {
  public static NotesRepository provideNotesRepository(NotesDao notesDao) {
    return RepositoryModule.INSTANCE.provideNotesRepository(notesDao);
  }
}

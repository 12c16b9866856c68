package com.ralnera.notes.di;

import com.ralnera.notes.database.NotesDao;
import com.ralnera.notes.ui.fragments.trash.TrashRepository;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class RepositoryModule_ProvideTrashRepositoryFactory {
  public static TrashRepository provideTrashRepository(NotesDao notesDao) {
    return RepositoryModule.INSTANCE.provideTrashRepository(notesDao);
  }
}

package com.ralnera.notes.di;

import com.ralnera.notes.database.AppDatabase;
import com.ralnera.notes.database.NotesDao;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class DatabaseModule_ProvideNotesDaoFactory {
  public static NotesDao provideNotesDao(AppDatabase appDatabase) {
    return DatabaseModule.INSTANCE.provideNotesDao(appDatabase);
  }
}

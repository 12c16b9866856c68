package com.ralnera.notes.di;

import com.ralnera.notes.database.NotesDao;
import com.ralnera.notes.ui.activity.takenote.TakeNoteRepository;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class RepositoryModule_ProvideTakeNoteRepositoryFactory {
  public static TakeNoteRepository provideTakeNoteRepository(NotesDao notesDao) {
    return RepositoryModule.INSTANCE.provideTakeNoteRepository(notesDao);
  }
}

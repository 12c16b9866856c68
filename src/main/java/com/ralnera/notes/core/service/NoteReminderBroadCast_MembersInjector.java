package com.ralnera.notes.core.service;

import com.ralnera.notes.database.NotesDao;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class NoteReminderBroadCast_MembersInjector {
  public static void injectNotesDao(NoteReminderBroadCast instance, NotesDao notesDao) {
    instance.notesDao = notesDao;
  }
}

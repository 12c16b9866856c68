package com.ralnera.notes.core.service;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface NoteReminderBroadCast_GeneratedInjector {
  void injectNoteReminderBroadCast(NoteReminderBroadCast noteReminderBroadCast);
}

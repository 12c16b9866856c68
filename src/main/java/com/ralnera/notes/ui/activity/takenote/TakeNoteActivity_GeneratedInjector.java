package com.ralnera.notes.ui.activity.takenote;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface TakeNoteActivity_GeneratedInjector {
  void injectTakeNoteActivity(TakeNoteActivity takeNoteActivity);
}

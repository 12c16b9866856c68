package com.ralnera.notes.ui.fragments.home;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}

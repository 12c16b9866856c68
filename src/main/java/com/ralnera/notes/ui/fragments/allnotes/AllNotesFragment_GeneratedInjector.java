package com.ralnera.notes.ui.fragments.allnotes;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface AllNotesFragment_GeneratedInjector {
  void injectAllNotesFragment(AllNotesFragment allNotesFragment);
}

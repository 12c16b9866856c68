package com.ralnera.notes.ui.activity.search;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface SearchNotesActivity_GeneratedInjector {
  void injectSearchNotesActivity(SearchNotesActivity searchNotesActivity);
}

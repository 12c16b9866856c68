package com.ralnera.notes.ui.activity.takenote;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class TakeNoteViewModel_Factory {
  public static TakeNoteViewModel newInstance() {
    return new TakeNoteViewModel();
  }
}

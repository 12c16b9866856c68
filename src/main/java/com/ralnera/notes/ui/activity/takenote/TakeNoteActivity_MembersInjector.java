package com.ralnera.notes.ui.activity.takenote;

import java.util.List;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class TakeNoteActivity_MembersInjector {
  public static void injectNoteColors(TakeNoteActivity instance, List<List<Integer>> noteColors) {
    instance.noteColors = noteColors;
  }
}

package com.ralnera.notes.ui.activity.takenote;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
// AppClass_HiltComponents names the two nested modules only as class literals; the bindings
// they stand for are written out in DaggerAppClass_HiltComponents_SingletonC.
public final class TakeNoteViewModel_HiltModules {
  private TakeNoteViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
  }

  public static final class KeyModule {
  }
}
